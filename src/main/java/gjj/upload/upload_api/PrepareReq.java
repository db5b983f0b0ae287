/*
 * Immutable protobuf message that opens an upload, with app id, file name, file size, file MD5, an
 * opaque byte blob and a watermark flag under tags 1 to 6. A Builder with all-null fields collects
 * the values, and build() passes them to the package-private constructor, which also runs
 * setBuilder. equals and hashCode cover all six fields. PrepareRsp answers with a token that later
 * travels in ExtHeaderUpload.
 */
package gjj.upload.upload_api;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

/**
 * First step of an upload. ui_app_id holds an UploadAppId value. ui_watermark_flag is sent only
 * when set: 0 asks the server not to add a watermark, and leaving it unset keeps the server default.
 */
public final class PrepareReq extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * These defaults describe unset fields for readers. The Builder does not start from them, so
     * fields it never sets stay null.
     */
    public static final Integer DEFAULT_UI_APP_ID = 0;
    public static final String DEFAULT_STR_FILE_NAME = "";
    public static final Integer DEFAULT_UI_FILE_SIZE = 0;
    public static final String DEFAULT_STR_FILE_MD5 = "";
    public static final ByteString DEFAULT_BT_EXTEND = ByteString.EMPTY;
    public static final Integer DEFAULT_UI_WATERMARK_FLAG = 0;

    /**
     * Any int is accepted here; the code does not check that it matches an UploadAppId value.
     */
    @ProtoField(tag = 1, type = Message.Datatype.UINT32)
    public final Integer ui_app_id;

    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String str_file_name;

    /**
     * Stored as a signed Integer, so a uint32 size of 2^31 bytes or more reads as negative in
     * Java.
     */
    @ProtoField(tag = 3, type = Message.Datatype.UINT32)
    public final Integer ui_file_size;

    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public final String str_file_md5;

    /**
     * ByteString is immutable, so sharing one between messages cannot change either of them.
     */
    @ProtoField(tag = 5, type = Message.Datatype.BYTES)
    public final ByteString bt_extend;

    @ProtoField(tag = 6, type = Message.Datatype.UINT32)
    public final Integer ui_watermark_flag;

    public PrepareReq(Integer ui_app_id, String str_file_name, Integer ui_file_size, String str_file_md5, ByteString bt_extend, Integer ui_watermark_flag) {
        this.ui_app_id = ui_app_id;
        this.str_file_name = str_file_name;
        this.ui_file_size = ui_file_size;
        this.str_file_md5 = str_file_md5;
        this.bt_extend = bt_extend;
        this.ui_watermark_flag = ui_watermark_flag;
    }

    PrepareReq(Builder builder) {
        // The two String and four Integer parameters must keep the public constructor's order,
        // since swapped arguments of the same type would still compile.
        this(builder.ui_app_id, builder.str_file_name, builder.ui_file_size, builder.str_file_md5, builder.bt_extend, builder.ui_watermark_flag);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof PrepareReq)) return false;
        PrepareReq o = (PrepareReq) obj;
        // bt_extend compares by byte content through ByteString.equals, so null and an empty
        // ByteString differ.
        return equals(ui_app_id, o.ui_app_id)
                && equals(str_file_name, o.str_file_name)
                && equals(ui_file_size, o.ui_file_size)
                && equals(str_file_md5, o.str_file_md5)
                && equals(bt_extend, o.bt_extend)
                && equals(ui_watermark_flag, o.ui_watermark_flag);
    }

    @Override
    public int hashCode() {
        // Cached in the inherited field, with 0 meaning not yet computed. Example: app id 1 with
        // the other fields null gives 1, 37, 1369, 50653, 1874161, 69343957.
        int result = hashCode;
        if (result == 0) {
            result = ui_app_id != null ? ui_app_id.hashCode() : 0;
            result = result * 37 + (str_file_name != null ? str_file_name.hashCode() : 0);
            result = result * 37 + (ui_file_size != null ? ui_file_size.hashCode() : 0);
            result = result * 37 + (str_file_md5 != null ? str_file_md5.hashCode() : 0);
            result = result * 37 + (bt_extend != null ? bt_extend.hashCode() : 0);
            result = result * 37 + (ui_watermark_flag != null ? ui_watermark_flag.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * Every field starts null, so a field that is not set is left out of the encoded message.
     */
    public static final class Builder extends Message.Builder<PrepareReq> {

        public Integer ui_app_id;
        public String str_file_name;
        public Integer ui_file_size;
        public String str_file_md5;
        public ByteString bt_extend;
        public Integer ui_watermark_flag;

        public Builder() {
        }

        /**
         * Copies all six references, so the ByteString is shared with the source message.
         */
        public Builder(PrepareReq message) {
            super(message);
            if (message == null) return;
            ui_app_id = message.ui_app_id;
            str_file_name = message.str_file_name;
            ui_file_size = message.ui_file_size;
            str_file_md5 = message.str_file_md5;
            bt_extend = message.bt_extend;
            ui_watermark_flag = message.ui_watermark_flag;
        }

        /**
         * Setters take any value, nulls included, and do no range checks. A later call overwrites
         * an earlier one.
         */
        public Builder ui_app_id(Integer ui_app_id) {
            this.ui_app_id = ui_app_id;
            return this;
        }

        public Builder str_file_name(String str_file_name) {
            this.str_file_name = str_file_name;
            return this;
        }

        public Builder ui_file_size(Integer ui_file_size) {
            this.ui_file_size = ui_file_size;
            return this;
        }

        public Builder str_file_md5(String str_file_md5) {
            this.str_file_md5 = str_file_md5;
            return this;
        }

        public Builder bt_extend(ByteString bt_extend) {
            this.bt_extend = bt_extend;
            return this;
        }

        public Builder ui_watermark_flag(Integer ui_watermark_flag) {
            this.ui_watermark_flag = ui_watermark_flag;
            return this;
        }

        @Override
        public PrepareReq build() {
            return new PrepareReq(this);
        }
    }
}
