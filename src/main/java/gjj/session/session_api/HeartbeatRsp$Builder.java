package gjj.session.session_api;

import com.squareup.wire.Message$Builder;

/**
 * Holds no fields of its own. Copying a response only reaches the base class.
 */
public final class HeartbeatRsp$Builder extends Message$Builder<HeartbeatRsp> {
    public HeartbeatRsp$Builder() {
        super();
    }

    public HeartbeatRsp$Builder(HeartbeatRsp rsp) {
        super(rsp);
    }

    public HeartbeatRsp build() {
        return new HeartbeatRsp(this);
    }
}
