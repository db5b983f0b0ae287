/*
 * Wire message with no fields; every instance equals every other one, and all hash to 0.
 */
package gjj.access.access_api;

import com.squareup.wire.Message;

public final class SendOnlineNoticeRsp extends Message {

    private static final long serialVersionUID = 0L;

    public SendOnlineNoticeRsp() {
    }

    SendOnlineNoticeRsp(Builder builder) {
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        // With no fields there is nothing to compare, which keeps the constant hashCode consistent
        // with equals.
        return obj instanceof SendOnlineNoticeRsp;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    /**
     * Builder for a response with no declared fields; build returns a new instance on every call.
     */
    public static final class Builder extends Message.Builder<SendOnlineNoticeRsp> {
        public Builder() {}
    
        public Builder(SendOnlineNoticeRsp message) {
            super(message);
        }
    
        @Override
        public SendOnlineNoticeRsp build() {
            return new SendOnlineNoticeRsp(this);
        }
    }
}
