/*
 * Wire protobuf message with one field, msg_notice at tag 1, made through the constructor or the
 * Builder. Fields are final, so a message never changes after it is built. equals and the cached
 * hashCode look only at msg_notice.
 */
package gjj.access.access_api;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import gjj.push.push_comm_api.Notice;

/**
 * Online notice pushed by the server; the reply is a SendOnlineNoticeRsp.
 */
public final class SendOnlineNoticeReq extends Message {

    private static final long serialVersionUID = 0L;

    @ProtoField(tag = 1)
    public final Notice msg_notice;

    public SendOnlineNoticeReq(Notice msg_notice) {
        this.msg_notice = msg_notice;
    }

    SendOnlineNoticeReq(Builder builder) {
        this(builder.msg_notice);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof SendOnlineNoticeReq)) return false;
        SendOnlineNoticeReq o = (SendOnlineNoticeReq) obj;
        // Message.equals compares two possibly null values, so two messages with null notices are
        // equal.
        return equals(msg_notice, o.msg_notice);
    }

    @Override
    public int hashCode() {
        // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed, so
        // a message whose notice is null recomputes 0 on each call.
        int result = hashCode;
        if (result == 0) {
            result = msg_notice != null ? msg_notice.hashCode() : 0;
            hashCode = result;
        }
        return result;
    }

    /**
     * Every field starts null, so a field that is not set is left out of the encoded message.
     */
    public static final class Builder extends Message.Builder<SendOnlineNoticeReq> {

        public Notice msg_notice;

        public Builder() {
        }

        public Builder(SendOnlineNoticeReq message) {
            super(message);
            // A null source leaves msg_notice null.
            if (message == null) return;
            msg_notice = message.msg_notice;
        }

        public Builder msg_notice(Notice msg_notice) {
            // Returns this so setters can be chained before build.
            this.msg_notice = msg_notice;
            return this;
        }

        @Override
        public SendOnlineNoticeReq build() {
            return new SendOnlineNoticeReq(this);
        }
    }
}
