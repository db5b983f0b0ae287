package gjj.session.session_api;

import com.squareup.wire.Message$Builder;

/**
 * Holds no fields of its own. Copying a response only reaches the base class.
 */
public final class LogoutRsp$Builder extends Message$Builder<LogoutRsp> {
    public LogoutRsp$Builder() {
        super();
    }

    public LogoutRsp$Builder(LogoutRsp rsp) {
        super(rsp);
    }

    public LogoutRsp build() {
        return new LogoutRsp(this);
    }
}
