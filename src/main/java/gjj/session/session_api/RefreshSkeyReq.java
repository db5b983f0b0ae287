/*
 * Empty request whose answer, RefreshSkeyRsp, carries the signature. It has no fields of its own,
 * so any two instances are equal and hash to 0.
 */
package gjj.session.session_api;

import com.squareup.wire.Message;

public final class RefreshSkeyReq extends Message {

    private static final long serialVersionUID = 0L;

    public RefreshSkeyReq() {
    }

    RefreshSkeyReq(Builder builder) {
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof RefreshSkeyReq;
    }

    @Override
    public int hashCode() {
        // Fixed at 0 so that hashing agrees with equals, which looks at nothing but the type.
        return 0;
    }

    /**
     * Holds no fields of its own. Copying a request only reaches the base class, nothing else.
     */
    public static final class Builder extends Message.Builder<RefreshSkeyReq> {
        public Builder() {
            super();
        }

        public Builder(RefreshSkeyReq req) {
            super(req);
        }

        public RefreshSkeyReq build() {
            return new RefreshSkeyReq(this);
        }
    }
}
