package gjj.session.session_api;

import com.squareup.wire.Message$Builder;

/**
 * Holds no fields of its own. Copying a request only reaches the base class.
 */
public final class HeartbeatReq$Builder extends Message$Builder<HeartbeatReq> {
    public HeartbeatReq$Builder() {
        super();
    }

    public HeartbeatReq$Builder(HeartbeatReq req) {
        super(req);
    }

    public HeartbeatReq build() {
        return new HeartbeatReq(this);
    }
}
