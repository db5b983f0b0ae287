/*
 * Carries one photo-upload measurement as an immutable Wire protobuf message with twenty-two
 * optional fields tagged 1 to 22: network and endpoint data, timing costs, a retry count, original
 * and compressed image figures, a digest, a token and result codes. A Builder collects values,
 * starting from the DEFAULT_ constants. build() sends the builder through the package-private
 * constructor into the public twenty-two-argument constructor, and the builder then goes to the
 * base class. equals and hashCode walk the same fields in tag order, so adding, removing or
 * reordering a field means changing every constructor, the copy constructor, equals and hashCode
 * in step.
 */
package gjj.monitor.monitor_api;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class AppPhotoUploadReport extends Message {

    /**
     * Fixed Java serialization identifier; changing it stops earlier serialized instances from
     * being read back.
     */
    private static final long serialVersionUID = 0L;

    /**
     * The builder starts each numeric field from these constants, so a report built without
     * setting a field still carries 0 there, not null; the public constructor ignores them.
     */
    public static final Integer DEFAULT_UI_NETWORK = 0;
    public static final String DEFAULT_STR_SERVER_IP = "";
    /**
     * Like the other numeric defaults this is 0, so once a report is built, an unset port cannot
     * be told apart from an explicit 0.
     */
    public static final Integer DEFAULT_UI_SERVER_PORT = 0;
    public static final String DEFAULT_STR_CLIENT_IP = "";
    public static final Long DEFAULT_UI_TIME = 0L;
    public static final Integer DEFAULT_UI_CONNECT_COST = 0;
    public static final Integer DEFAULT_UI_PREPARE_UPLOAD_COST = 0;
    public static final Integer DEFAULT_UI_SERVER_UPLOAD_COST = 0;
    public static final Integer DEFAULT_UI_RETRY_TIMES = 0;
    /**
     * Size, width and height come in original and compressed sets that all default to 0, so a
     * report with none of them set shows 0 on both sides.
     */
    public static final Integer DEFAULT_UI_ORIGINAL_SIZE = 0;
    public static final Integer DEFAULT_UI_ORIGINAL_WIDTH = 0;
    public static final Integer DEFAULT_UI_ORIGINAL_HEIGHT = 0;
    public static final Integer DEFAULT_UI_COMPRESS_COST = 0;
    public static final Integer DEFAULT_UI_COMPRESS_QUALITY = 0;
    public static final Integer DEFAULT_UI_COMPRESS_SIZE = 0;
    public static final Integer DEFAULT_UI_COMPRESSED_WIDTH = 0;
    public static final Integer DEFAULT_UI_COMPRESSED_HEIGHT = 0;
    public static final String DEFAULT_STR_COMPRESS_MD5 = "";
    public static final String DEFAULT_STR_TOKEN = "";
    public static final Integer DEFAULT_I_CLIENT_ERRCODE = 0;
    public static final Integer DEFAULT_I_SERVER_ERRCODE = 0;
    public static final String DEFAULT_STR_MSG = "";

    /**
     * Tags identify fields in the encoded bytes, so they must stay unique and unchanged for data
     * already encoded to decode into the same fields.
     */
    @ProtoField(tag = 1, type = Message.Datatype.UINT32)
    public final Integer ui_network;

    /**
     * Stored as plain strings; nothing here parses or checks them.
     */
    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String str_server_ip;

    @ProtoField(tag = 3, type = Message.Datatype.UINT32)
    public final Integer ui_server_port;

    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public final String str_client_ip;

    /**
     * ui_time is UINT64 held in a signed Long, so the upper half of the unsigned range cannot be
     * held as positive numbers.
     */
    @ProtoField(tag = 5, type = Message.Datatype.UINT64)
    public final Long ui_time;

    /**
     * The cost, retry, size, width, height and quality fields are all UINT32 in signed Integers:
     * values above 2147483647 cannot be stored as positive numbers, and nothing here rejects a
     * negative value.
     */
    @ProtoField(tag = 6, type = Message.Datatype.UINT32)
    public final Integer ui_connect_cost;

    @ProtoField(tag = 7, type = Message.Datatype.UINT32)
    public final Integer ui_prepare_upload_cost;

    @ProtoField(tag = 8, type = Message.Datatype.UINT32)
    public final Integer ui_server_upload_cost;

    @ProtoField(tag = 9, type = Message.Datatype.UINT32)
    public final Integer ui_retry_times;

    @ProtoField(tag = 10, type = Message.Datatype.UINT32)
    public final Integer ui_original_size;

    @ProtoField(tag = 11, type = Message.Datatype.UINT32)
    public final Integer ui_original_width;

    @ProtoField(tag = 12, type = Message.Datatype.UINT32)
    public final Integer ui_original_height;

    @ProtoField(tag = 13, type = Message.Datatype.UINT32)
    public final Integer ui_compress_cost;

    @ProtoField(tag = 14, type = Message.Datatype.UINT32)
    public final Integer ui_compress_quality;

    @ProtoField(tag = 15, type = Message.Datatype.UINT32)
    public final Integer ui_compress_size;

    @ProtoField(tag = 16, type = Message.Datatype.UINT32)
    public final Integer ui_compressed_width;

    @ProtoField(tag = 17, type = Message.Datatype.UINT32)
    public final Integer ui_compressed_height;

    /**
     * Both strings are stored exactly as given; nothing here checks the length or format of
     * str_compress_md5.
     */
    @ProtoField(tag = 18, type = Message.Datatype.STRING)
    public final String str_compress_md5;

    @ProtoField(tag = 19, type = Message.Datatype.STRING)
    public final String str_token;

    /**
     * The two error codes are INT32, the only signed 32-bit wire type in this message, so negative
     * codes are within their range.
     */
    @ProtoField(tag = 20, type = Message.Datatype.INT32)
    public final Integer i_client_errcode;

    @ProtoField(tag = 21, type = Message.Datatype.INT32)
    public final Integer i_server_errcode;

    @ProtoField(tag = 22, type = Message.Datatype.STRING)
    public final String str_msg;

    /**
     * Assigns all twenty-two arguments unchanged, with no defaulting or checks, so a direct caller
     * can leave any field null. The argument order must match the order in which the
     * package-private constructor passes builder fields, because many adjacent parameters are
     * Integer and a swap would still compile.
     */
    public AppPhotoUploadReport(Integer ui_network, String str_server_ip, Integer ui_server_port, String str_client_ip, Long ui_time, Integer ui_connect_cost, Integer ui_prepare_upload_cost, Integer ui_server_upload_cost, Integer ui_retry_times, Integer ui_original_size, Integer ui_original_width, Integer ui_original_height, Integer ui_compress_cost, Integer ui_compress_quality, Integer ui_compress_size, Integer ui_compressed_width, Integer ui_compressed_height, String str_compress_md5, String str_token, Integer i_client_errcode, Integer i_server_errcode, String str_msg) {
        this.ui_network = ui_network;
        this.str_server_ip = str_server_ip;
        this.ui_server_port = ui_server_port;
        this.str_client_ip = str_client_ip;
        this.ui_time = ui_time;
        this.ui_connect_cost = ui_connect_cost;
        this.ui_prepare_upload_cost = ui_prepare_upload_cost;
        this.ui_server_upload_cost = ui_server_upload_cost;
        this.ui_retry_times = ui_retry_times;
        this.ui_original_size = ui_original_size;
        this.ui_original_width = ui_original_width;
        this.ui_original_height = ui_original_height;
        this.ui_compress_cost = ui_compress_cost;
        this.ui_compress_quality = ui_compress_quality;
        this.ui_compress_size = ui_compress_size;
        this.ui_compressed_width = ui_compressed_width;
        this.ui_compressed_height = ui_compressed_height;
        this.str_compress_md5 = str_compress_md5;
        this.str_token = str_token;
        this.i_client_errcode = i_client_errcode;
        this.i_server_errcode = i_server_errcode;
        this.str_msg = str_msg;
    }

    /**
     * Package-private, so outside this package a report is made either through Builder.build() or
     * through the public constructor with every field listed.
     */
    AppPhotoUploadReport(Builder builder) {
        // Reads the builder's public fields as they are at this moment, so changes made to the
        // builder after build() never reach this message.
        this(builder.ui_network, builder.str_server_ip, builder.ui_server_port, builder.str_client_ip, builder.ui_time, builder.ui_connect_cost, builder.ui_prepare_upload_cost, builder.ui_server_upload_cost, builder.ui_retry_times, builder.ui_original_size, builder.ui_original_width, builder.ui_original_height, builder.ui_compress_cost, builder.ui_compress_quality, builder.ui_compress_size, builder.ui_compressed_width, builder.ui_compressed_height, builder.str_compress_md5, builder.str_token, builder.i_client_errcode, builder.i_server_errcode, builder.str_msg);
        // Runs only after every field is assigned, because a this(...) call has to be the first
        // statement of a Java constructor.
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof AppPhotoUploadReport)) return false;
        AppPhotoUploadReport o = (AppPhotoUploadReport) obj;
        // Checks identity first, then type, then each field with the inherited two-argument equals
        // in tag order, and && stops at the first difference. Because the class is final,
        // instanceof matches only AppPhotoUploadReport itself.
        return equals(ui_network, o.ui_network)
                && equals(str_server_ip, o.str_server_ip)
                && equals(ui_server_port, o.ui_server_port)
                && equals(str_client_ip, o.str_client_ip)
                && equals(ui_time, o.ui_time)
                && equals(ui_connect_cost, o.ui_connect_cost)
                && equals(ui_prepare_upload_cost, o.ui_prepare_upload_cost)
                && equals(ui_server_upload_cost, o.ui_server_upload_cost)
                && equals(ui_retry_times, o.ui_retry_times)
                && equals(ui_original_size, o.ui_original_size)
                && equals(ui_original_width, o.ui_original_width)
                && equals(ui_original_height, o.ui_original_height)
                && equals(ui_compress_cost, o.ui_compress_cost)
                && equals(ui_compress_quality, o.ui_compress_quality)
                && equals(ui_compress_size, o.ui_compress_size)
                && equals(ui_compressed_width, o.ui_compressed_width)
                && equals(ui_compressed_height, o.ui_compressed_height)
                && equals(str_compress_md5, o.str_compress_md5)
                && equals(str_token, o.str_token)
                && equals(i_client_errcode, o.i_client_errcode)
                && equals(i_server_errcode, o.i_server_errcode)
                && equals(str_msg, o.str_msg);
    }

    @Override
    public int hashCode() {
        // Uses the hashCode field inherited from Message as a cache, with 0 meaning not computed
        // yet. A report whose fields are all null computes to 0, never fills the cache, and
        // recomputes the same 0 on every call.
        int result = hashCode;
        if (result == 0) {
            // Each later line multiplies the running value by 37, wrapping on int overflow, and
            // adds the next field's hash, with null adding 0. Example with only i_server_errcode =
            // 2 and all else null: the value stays 0 through tag 20, becomes 0 * 37 + 2 = 2 at tag
            // 21, then 2 * 37 + 0 = 74 at tag 22.
            result = ui_network != null ? ui_network.hashCode() : 0;
            result = result * 37 + (str_server_ip != null ? str_server_ip.hashCode() : 0);
            result = result * 37 + (ui_server_port != null ? ui_server_port.hashCode() : 0);
            result = result * 37 + (str_client_ip != null ? str_client_ip.hashCode() : 0);
            result = result * 37 + (ui_time != null ? ui_time.hashCode() : 0);
            result = result * 37 + (ui_connect_cost != null ? ui_connect_cost.hashCode() : 0);
            result = result * 37 + (ui_prepare_upload_cost != null ? ui_prepare_upload_cost.hashCode() : 0);
            result = result * 37 + (ui_server_upload_cost != null ? ui_server_upload_cost.hashCode() : 0);
            result = result * 37 + (ui_retry_times != null ? ui_retry_times.hashCode() : 0);
            result = result * 37 + (ui_original_size != null ? ui_original_size.hashCode() : 0);
            result = result * 37 + (ui_original_width != null ? ui_original_width.hashCode() : 0);
            result = result * 37 + (ui_original_height != null ? ui_original_height.hashCode() : 0);
            result = result * 37 + (ui_compress_cost != null ? ui_compress_cost.hashCode() : 0);
            result = result * 37 + (ui_compress_quality != null ? ui_compress_quality.hashCode() : 0);
            result = result * 37 + (ui_compress_size != null ? ui_compress_size.hashCode() : 0);
            result = result * 37 + (ui_compressed_width != null ? ui_compressed_width.hashCode() : 0);
            result = result * 37 + (ui_compressed_height != null ? ui_compressed_height.hashCode() : 0);
            result = result * 37 + (str_compress_md5 != null ? str_compress_md5.hashCode() : 0);
            result = result * 37 + (str_token != null ? str_token.hashCode() : 0);
            result = result * 37 + (i_client_errcode != null ? i_client_errcode.hashCode() : 0);
            result = result * 37 + (i_server_errcode != null ? i_server_errcode.hashCode() : 0);
            result = result * 37 + (str_msg != null ? str_msg.hashCode() : 0);
            // Stored once computed; the fields are final and their boxed and string values
            // immutable, so the cached value stays correct for the object's lifetime.
            hashCode = result;
        }
        return result;
    }

    /**
     * Builder for one photo-upload report. Numeric fields start at the message's declared defaults and
     * string fields start empty, so a builder that is never set still builds a complete report.
     */
    public static final class Builder extends Message.Builder<AppPhotoUploadReport> {
        /**
         * The builder declares its fields in a different order from the message, which changes
         * nothing, because every constructor and copy reads them by name.
         */
        public Integer i_client_errcode = AppPhotoUploadReport.DEFAULT_I_CLIENT_ERRCODE;
        public Integer i_server_errcode = AppPhotoUploadReport.DEFAULT_I_SERVER_ERRCODE;
        public String str_client_ip = "";
        public String str_compress_md5 = "";
        public String str_msg = "";
        public String str_server_ip = "";
        public String str_token = "";
        public Integer ui_compress_cost = AppPhotoUploadReport.DEFAULT_UI_COMPRESS_COST;
        public Integer ui_compress_quality = AppPhotoUploadReport.DEFAULT_UI_COMPRESS_QUALITY;
        public Integer ui_compress_size = AppPhotoUploadReport.DEFAULT_UI_COMPRESS_SIZE;
        public Integer ui_compressed_height = AppPhotoUploadReport.DEFAULT_UI_COMPRESSED_HEIGHT;
        public Integer ui_compressed_width = AppPhotoUploadReport.DEFAULT_UI_COMPRESSED_WIDTH;
        public Integer ui_connect_cost = AppPhotoUploadReport.DEFAULT_UI_CONNECT_COST;
        /**
         * ui_time is the only Long field; every other number is an Integer.
         */
        public Long ui_time = AppPhotoUploadReport.DEFAULT_UI_TIME;
        /**
         * Each field keeps the same name as the message field it feeds, and the package-private
         * message constructor reads them by those names, so renaming only one side does not
         * compile.
         */
        public Integer ui_network = AppPhotoUploadReport.DEFAULT_UI_NETWORK;
        public Integer ui_server_port = AppPhotoUploadReport.DEFAULT_UI_SERVER_PORT;
        public Integer ui_prepare_upload_cost = AppPhotoUploadReport.DEFAULT_UI_PREPARE_UPLOAD_COST;
        public Integer ui_server_upload_cost = AppPhotoUploadReport.DEFAULT_UI_SERVER_UPLOAD_COST;
        public Integer ui_retry_times = AppPhotoUploadReport.DEFAULT_UI_RETRY_TIMES;
        public Integer ui_original_size = AppPhotoUploadReport.DEFAULT_UI_ORIGINAL_SIZE;
        public Integer ui_original_width = AppPhotoUploadReport.DEFAULT_UI_ORIGINAL_WIDTH;
        public Integer ui_original_height = AppPhotoUploadReport.DEFAULT_UI_ORIGINAL_HEIGHT;

        /**
         * Leaves every field at its starting value, so a report built straight from here has 0 in
         * every numeric field.
         */
        public Builder() {
        }

        /**
         * A null source gives a builder holding only the defaults. Otherwise every field is copied by
         * reference. Boxed numbers and strings are immutable, so the builder and the source cannot
         * change each other's values.
         */
        public Builder(AppPhotoUploadReport report) {
            // Called before the null check so the base builder sees the source as well.
            super(report);
            if (report == null) {
                return;
            }
            // Copies the fields one by one; a field added to the message must also be copied here,
            // or a rebuilt copy silently falls back to that field's starting value.
            this.ui_network = report.ui_network;
            this.str_server_ip = report.str_server_ip;
            this.ui_server_port = report.ui_server_port;
            this.str_client_ip = report.str_client_ip;
            this.ui_time = report.ui_time;
            this.ui_connect_cost = report.ui_connect_cost;
            this.ui_prepare_upload_cost = report.ui_prepare_upload_cost;
            this.ui_server_upload_cost = report.ui_server_upload_cost;
            this.ui_retry_times = report.ui_retry_times;
            this.ui_original_size = report.ui_original_size;
            this.ui_original_width = report.ui_original_width;
            this.ui_original_height = report.ui_original_height;
            this.ui_compress_cost = report.ui_compress_cost;
            this.ui_compress_quality = report.ui_compress_quality;
            this.ui_compress_size = report.ui_compress_size;
            this.ui_compressed_width = report.ui_compressed_width;
            this.ui_compressed_height = report.ui_compressed_height;
            this.str_compress_md5 = report.str_compress_md5;
            this.str_token = report.str_token;
            this.i_client_errcode = report.i_client_errcode;
            this.i_server_errcode = report.i_server_errcode;
            this.str_msg = report.str_msg;
        }

        /**
         * These setters never validate their input, and each returns this so calls can be chained.
         * Passing null replaces the default with null rather than restoring it.
         */
        public Builder ui_network(Integer ui_network) {
            this.ui_network = ui_network;
            return this;
        }

        public Builder str_server_ip(String str_server_ip) {
            this.str_server_ip = str_server_ip;
            return this;
        }

        public Builder ui_server_port(Integer ui_server_port) {
            this.ui_server_port = ui_server_port;
            return this;
        }

        public Builder str_client_ip(String str_client_ip) {
            this.str_client_ip = str_client_ip;
            return this;
        }

        /**
         * Takes a Long, unlike the other numeric setters, matching the UINT64 field.
         */
        public Builder ui_time(Long ui_time) {
            this.ui_time = ui_time;
            return this;
        }

        public Builder ui_connect_cost(Integer ui_connect_cost) {
            this.ui_connect_cost = ui_connect_cost;
            return this;
        }

        public Builder ui_prepare_upload_cost(Integer ui_prepare_upload_cost) {
            this.ui_prepare_upload_cost = ui_prepare_upload_cost;
            return this;
        }

        public Builder ui_server_upload_cost(Integer ui_server_upload_cost) {
            this.ui_server_upload_cost = ui_server_upload_cost;
            return this;
        }

        public Builder ui_retry_times(Integer ui_retry_times) {
            this.ui_retry_times = ui_retry_times;
            return this;
        }

        public Builder ui_original_size(Integer ui_original_size) {
            this.ui_original_size = ui_original_size;
            return this;
        }

        public Builder ui_original_width(Integer ui_original_width) {
            this.ui_original_width = ui_original_width;
            return this;
        }

        public Builder ui_original_height(Integer ui_original_height) {
            this.ui_original_height = ui_original_height;
            return this;
        }

        public Builder ui_compress_cost(Integer ui_compress_cost) {
            this.ui_compress_cost = ui_compress_cost;
            return this;
        }

        public Builder ui_compress_quality(Integer ui_compress_quality) {
            this.ui_compress_quality = ui_compress_quality;
            return this;
        }

        public Builder ui_compress_size(Integer ui_compress_size) {
            this.ui_compress_size = ui_compress_size;
            return this;
        }

        public Builder ui_compressed_width(Integer ui_compressed_width) {
            this.ui_compressed_width = ui_compressed_width;
            return this;
        }

        public Builder ui_compressed_height(Integer ui_compressed_height) {
            this.ui_compressed_height = ui_compressed_height;
            return this;
        }

        public Builder str_compress_md5(String str_compress_md5) {
            this.str_compress_md5 = str_compress_md5;
            return this;
        }

        public Builder str_token(String str_token) {
            this.str_token = str_token;
            return this;
        }

        public Builder i_client_errcode(Integer i_client_errcode) {
            this.i_client_errcode = i_client_errcode;
            return this;
        }

        public Builder i_server_errcode(Integer i_server_errcode) {
            this.i_server_errcode = i_server_errcode;
            return this;
        }

        /**
         * Like the other setters, this replaces only this builder's field and does not touch
         * reports already built.
         */
        public Builder str_msg(String str_msg) {
            this.str_msg = str_msg;
            return this;
        }

        @Override
        public AppPhotoUploadReport build() {
            // Each call makes a new message from the builder's current fields, so one builder can
            // produce several reports.
            return new AppPhotoUploadReport(this);
        }
    }
}
