/*
 * Immutable message with one optional field, the Signature under tag 1. A builder collects the
 * field, and build() passes it to the constructor and then to setBuilder. equals and hashCode both
 * look only at msg_signature.
 */
package gjj.session.session_api;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import gjj.common.Signature;

/**
 * Answer to RefreshSkeyReq carrying the new signature.
 */
public final class RefreshSkeyRsp extends Message {

    private static final long serialVersionUID = 0L;

    @ProtoField(tag = 1)
    public final Signature msg_signature;

    public RefreshSkeyRsp(Signature msg_signature) {
        this.msg_signature = msg_signature;
    }

    RefreshSkeyRsp(Builder builder) {
        this(builder.msg_signature);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof RefreshSkeyRsp)) return false;
        RefreshSkeyRsp o = (RefreshSkeyRsp) obj;
        // Uses the base class's null-aware comparison, so two responses with a null signature are
        // equal.
        return equals(msg_signature, o.msg_signature);
    }

    @Override
    public int hashCode() {
        // The inherited hashCode field caches the result, with 0 meaning not yet computed. A null
        // signature hashes to 0, so that case is recomputed on every call.
        int result = hashCode;
        if (result == 0) {
            result = msg_signature != null ? msg_signature.hashCode() : 0;
            hashCode = result;
        }
        return result;
    }

    /**
     * Every field starts null, so a field that is not set is left out of the encoded message.
     */
    public static final class Builder extends Message.Builder<RefreshSkeyRsp> {

        public Signature msg_signature;

        public Builder() {
        }

        public Builder(RefreshSkeyRsp message) {
            super(message);
            // A null message leaves msg_signature null.
            if (message == null) return;
            msg_signature = message.msg_signature;
        }

        public Builder msg_signature(Signature msg_signature) {
            this.msg_signature = msg_signature;
            return this;
        }

        @Override
        public RefreshSkeyRsp build() {
            return new RefreshSkeyRsp(this);
        }
    }
}
