/*
 * Wire message with no fields; instances are interchangeable, since equals checks only the type
 * and hashCode always returns 0.
 */
package gjj.account.account_api;

import com.squareup.wire.Message;

public final class GetMobileRegisterTokenRsp extends Message {

    private static final long serialVersionUID = 0L;

    public GetMobileRegisterTokenRsp() {
    }

    GetMobileRegisterTokenRsp(Builder builder) {
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        // With no fields, type is the only thing to compare; this matches the constant hashCode.
        return obj instanceof GetMobileRegisterTokenRsp;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    /**
     * Builder with no declared fields, so build makes a new response with no field values on each
     * call.
     */
    public static final class Builder extends Message.Builder<GetMobileRegisterTokenRsp> {
        public Builder() {}
    
        public Builder(final GetMobileRegisterTokenRsp getMobileRegisterTokenRsp) {
            super(getMobileRegisterTokenRsp);
        }
    
        @Override
        public GetMobileRegisterTokenRsp build() {
            return new GetMobileRegisterTokenRsp(this);
        }
    }
}
