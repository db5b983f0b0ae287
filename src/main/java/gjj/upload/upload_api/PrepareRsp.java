/*
 * Immutable protobuf message answering PrepareReq with a token, a resume offset and an
 * existing-file URL under tags 1 to 3, all optional. Builder collects them starting from null, and
 * build() runs the package-private constructor, which calls setBuilder. equals and hashCode span
 * the three fields in tag order.
 */
package gjj.upload.upload_api;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Answer to PrepareReq: the upload token and the offset to resume from, or the URL of a file the
 * server already has.
 */
public final class PrepareRsp extends Message {

    private static final long serialVersionUID = 0L;

    public static final String DEFAULT_STR_TOKEN = "";
    /**
     * These constants document the unset values. The Builder keeps null rather than these.
     */
    public static final Integer DEFAULT_UI_OFFSET = 0;
    public static final String DEFAULT_STR_EXIST_URL = "";

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String str_token;

    /**
     * Held in a signed Integer, so uint32 offsets from 2^31 up read as negative.
     */
    @ProtoField(tag = 2, type = Message.Datatype.UINT32)
    public final Integer ui_offset;

    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public final String str_exist_url;

    public PrepareRsp(String str_token, Integer ui_offset, String str_exist_url) {
        this.str_token = str_token;
        this.ui_offset = ui_offset;
        this.str_exist_url = str_exist_url;
    }

    PrepareRsp(Builder builder) {
        // The parameter order token, offset, URL must match the public constructor. The two
        // Strings could be swapped without a compile error.
        this(builder.str_token, builder.ui_offset, builder.str_exist_url);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof PrepareRsp)) return false;
        PrepareRsp o = (PrepareRsp) obj;
        // Null-aware per field, so an unset offset (null) and an offset of 0 are not equal.
        return equals(str_token, o.str_token)
                && equals(ui_offset, o.ui_offset)
                && equals(str_exist_url, o.str_exist_url);
    }

    @Override
    public int hashCode() {
        // Cached in the inherited field. Example: null token, offset 5 and null URL give 0, then
        // 5, then 185.
        int result = hashCode;
        if (result == 0) {
            result = str_token != null ? str_token.hashCode() : 0;
            result = result * 37 + (ui_offset != null ? ui_offset.hashCode() : 0);
            result = result * 37 + (str_exist_url != null ? str_exist_url.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * Every field starts null, so a field that is not set is left out of the encoded message.
     */
    public static final class Builder extends Message.Builder<PrepareRsp> {

        public String str_token;
        public Integer ui_offset;
        public String str_exist_url;

        public Builder() {
        }

        public Builder(PrepareRsp message) {
            super(message);
            // A null source leaves all three fields null.
            if (message == null) return;
            str_token = message.str_token;
            ui_offset = message.ui_offset;
            str_exist_url = message.str_exist_url;
        }

        public Builder str_token(String str_token) {
            this.str_token = str_token;
            return this;
        }

        /**
         * Setters accept null, which unsets the field again.
         */
        public Builder ui_offset(Integer ui_offset) {
            this.ui_offset = ui_offset;
            return this;
        }

        public Builder str_exist_url(String str_exist_url) {
            this.str_exist_url = str_exist_url;
            return this;
        }

        @Override
        public PrepareRsp build() {
            return new PrepareRsp(this);
        }
    }
}
