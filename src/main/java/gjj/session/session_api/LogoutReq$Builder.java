package gjj.session.session_api;

import com.squareup.wire.Message$Builder;

/**
 * Holds no fields of its own. Copying a request only reaches the base class.
 */
public final class LogoutReq$Builder extends Message$Builder<LogoutReq> {
    public LogoutReq$Builder() {
        super();
    }

    public LogoutReq$Builder(LogoutReq req) {
        super(req);
    }

    public LogoutReq build() {
        return new LogoutReq(this);
    }
}
