/*
 * Immutable protobuf message holding one optional string, str_file_url, under tag 1. A Builder
 * starting from null collects it, and build() passes it to the constructor and then to setBuilder.
 * equals and hashCode look at the URL alone.
 */
package gjj.upload.upload_api;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Answer to an upload: the URL of the stored file.
 */
public final class UploadRsp extends Message {

    private static final long serialVersionUID = 0L;

    public static final String DEFAULT_STR_FILE_URL = "";

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String str_file_url;

    /**
     * Accepts null and skips setBuilder.
     */
    public UploadRsp(String str_file_url) {
        this.str_file_url = str_file_url;
    }

    UploadRsp(Builder builder) {
        this(builder.str_file_url);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof UploadRsp)) return false;
        UploadRsp o = (UploadRsp) obj;
        // Null-aware, so a missing URL and an empty one are different values.
        return equals(str_file_url, o.str_file_url);
    }

    @Override
    public int hashCode() {
        // Cached in the inherited field. A null or empty URL hashes to 0 and is recomputed on each
        // call.
        int result = hashCode;
        if (result == 0) {
            result = str_file_url != null ? str_file_url.hashCode() : 0;
            hashCode = result;
        }
        return result;
    }

    /**
     * Every field starts null, so a field that is not set is left out of the encoded message.
     */
    public static final class Builder extends Message.Builder<UploadRsp> {

        public String str_file_url;

        public Builder() {
        }

        public Builder(UploadRsp message) {
            super(message);
            // A null source keeps str_file_url null.
            if (message == null) return;
            str_file_url = message.str_file_url;
        }

        public Builder str_file_url(String str_file_url) {
            this.str_file_url = str_file_url;
            return this;
        }

        @Override
        public UploadRsp build() {
            return new UploadRsp(this);
        }
    }
}
