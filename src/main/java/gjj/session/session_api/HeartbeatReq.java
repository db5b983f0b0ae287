/*
 * Empty heartbeat request that declares no fields, so any two instances are equal and share one
 * hash. build() only hands the builder to the base class through setBuilder.
 */
package gjj.session.session_api;

import com.squareup.wire.Message;

public final class HeartbeatReq extends Message {

    private static final long serialVersionUID = 0L;

    public HeartbeatReq() {
    }

    HeartbeatReq(Builder builder) {
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        // Equality depends on the type alone. State held by the base class plays no part.
        return obj instanceof HeartbeatReq;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    /**
     * Holds no fields of its own. Copying a request only reaches the base class.
     */
    public static final class Builder extends Message.Builder<HeartbeatReq> {
        public Builder() {
            super();
        }

        public Builder(HeartbeatReq req) {
            super(req);
        }

        public HeartbeatReq build() {
            return new HeartbeatReq(this);
        }
    }
}
