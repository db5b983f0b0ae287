/*
 * Wire message with no fields: any two instances are equal and each hashes to 0.
 */
package gjj.account.account_api;

import com.squareup.wire.Message;

public final class GetMobileLoginTokenRsp extends Message {

    private static final long serialVersionUID = 0L;

    public GetMobileLoginTokenRsp() {
    }

    GetMobileLoginTokenRsp(Builder builder) {
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        // Type alone decides equality, which agrees with the constant hashCode of 0.
        return obj instanceof GetMobileLoginTokenRsp;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    /**
     * Builder with no declared fields; copying from an existing response only passes it to super.
     */
    public static final class Builder extends Message.Builder<GetMobileLoginTokenRsp> {
        public Builder() {}
    
        public Builder(final GetMobileLoginTokenRsp getMobileLoginTokenRsp) {
            super(getMobileLoginTokenRsp);
        }
    
        @Override
        public GetMobileLoginTokenRsp build() {
            return new GetMobileLoginTokenRsp(this);
        }
    }
}
