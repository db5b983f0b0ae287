/*
 * Wire request with no fields, so every instance equals every other one and all hash to 0.
 */
package gjj.account.account_api;

import com.squareup.wire.Message;

public final class GetUserInfoReq extends Message {

    private static final long serialVersionUID = 0L;

    public GetUserInfoReq() {
    }

    GetUserInfoReq(Builder builder) {
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        // Type alone decides equality, which keeps hashCode's constant 0 consistent.
        return obj instanceof GetUserInfoReq;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    /**
     * Request with no declared fields; the builder only wraps super.
     */
    public static final class Builder extends Message.Builder<GetUserInfoReq> {
        public Builder() {}
    
        public Builder(final GetUserInfoReq getUserInfoReq) {
            super(getUserInfoReq);
        }
    
        @Override
        public GetUserInfoReq build() {
            return new GetUserInfoReq(this);
        }
    }
}
