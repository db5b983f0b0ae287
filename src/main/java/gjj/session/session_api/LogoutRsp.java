/*
 * Empty reply to a logout request. It has no declared fields, so equality depends on the type
 * alone and the hash is fixed at 0.
 */
package gjj.session.session_api;

import com.squareup.wire.Message;

public final class LogoutRsp extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * This constructor never calls setBuilder, so only builder-made responses receive builder
     * state.
     */
    public LogoutRsp() {
    }

    LogoutRsp(Builder builder) {
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof LogoutRsp;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    /**
     * Holds no fields of its own. Copying a response only reaches the base class.
     */
    public static final class Builder extends Message.Builder<LogoutRsp> {
        public Builder() {
            super();
        }

        public Builder(LogoutRsp rsp) {
            super(rsp);
        }

        public LogoutRsp build() {
            return new LogoutRsp(this);
        }
    }
}
