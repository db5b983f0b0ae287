/*
 * Empty logout request with no declared fields. All instances are equal and hash to 0, whether
 * they come from the public constructor or from a builder.
 */
package gjj.session.session_api;

import com.squareup.wire.Message;

public final class LogoutReq extends Message {

    private static final long serialVersionUID = 0L;

    public LogoutReq() {
    }

    LogoutReq(Builder builder) {
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        // Any LogoutReq equals any other, whichever constructor made it.
        return obj instanceof LogoutReq;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    /**
     * Holds no fields of its own. Copying a request only reaches the base class.
     */
    public static final class Builder extends Message.Builder<LogoutReq> {
        public Builder() {
            super();
        }

        public Builder(LogoutReq req) {
            super(req);
        }

        public LogoutReq build() {
            return new LogoutReq(this);
        }
    }
}
