/*
 * Empty answer to a heartbeat with no declared fields. build() hands the builder to setBuilder and
 * nothing more, so a built response and one from the public constructor compare equal.
 */
package gjj.session.session_api;

import com.squareup.wire.Message;

public final class HeartbeatRsp extends Message {

    private static final long serialVersionUID = 0L;

    public HeartbeatRsp() {
    }

    HeartbeatRsp(Builder builder) {
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof HeartbeatRsp;
    }

    @Override
    public int hashCode() {
        // The constant 0 agrees with equals, which treats every HeartbeatRsp as the same value.
        return 0;
    }

    /**
     * Holds no fields of its own. Copying a response only reaches the base class.
     */
    public static final class Builder extends Message.Builder<HeartbeatRsp> {
        public Builder() {
            super();
        }

        public Builder(HeartbeatRsp rsp) {
            super(rsp);
        }

        public HeartbeatRsp build() {
            return new HeartbeatRsp(this);
        }
    }
}
