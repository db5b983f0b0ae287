/*
 * Immutable protobuf message with one optional string, str_token, under tag 1, which
 * Ext_upload_api attaches to ExtendHeader as an extension. build() passes the builder's token to
 * the constructor and then to setBuilder. equals and hashCode cover only the token.
 */
package gjj.upload.upload_api;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Header extension of an upload packet, carrying the token from PrepareRsp.
 */
public final class ExtHeaderUpload extends Message {

    private static final long serialVersionUID = 0L;

    public static final String DEFAULT_STR_TOKEN = "";

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String str_token;

    /**
     * Accepts null, which leaves the token unset.
     */
    public ExtHeaderUpload(String str_token) {
        this.str_token = str_token;
    }

    ExtHeaderUpload(Builder builder) {
        this(builder.str_token);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof ExtHeaderUpload)) return false;
        ExtHeaderUpload o = (ExtHeaderUpload) obj;
        // Null-aware, so a null token equals only a null token, and the empty default string
        // differs from null.
        return equals(str_token, o.str_token);
    }

    @Override
    public int hashCode() {
        // Cached in the inherited field. A null or empty token hashes to 0, so those cases are
        // recomputed on every call.
        int result = hashCode;
        if (result == 0) {
            result = str_token != null ? str_token.hashCode() : 0;
            hashCode = result;
        }
        return result;
    }

    /**
     * Every field starts null, so a field that is not set is left out of the encoded message.
     */
    public static final class Builder extends Message.Builder<ExtHeaderUpload> {

        public String str_token;

        public Builder() {
        }

        public Builder(ExtHeaderUpload message) {
            super(message);
            if (message == null) return;
            str_token = message.str_token;
        }

        public Builder str_token(String str_token) {
            this.str_token = str_token;
            return this;
        }

        @Override
        public ExtHeaderUpload build() {
            return new ExtHeaderUpload(this);
        }
    }
}
