package gjj.access.access_api;

import com.squareup.wire.Message$Builder;

/**
 * Builder for a response with no declared fields; build returns a new instance on every call.
 */
public final class SendOnlineNoticeRsp$Builder extends Message$Builder<SendOnlineNoticeRsp> {
    public SendOnlineNoticeRsp$Builder() {}
    
    public SendOnlineNoticeRsp$Builder(SendOnlineNoticeRsp message) {
        super(message);
    }
    
    @Override
    public SendOnlineNoticeRsp build() {
        return new SendOnlineNoticeRsp(this);
    }
}
