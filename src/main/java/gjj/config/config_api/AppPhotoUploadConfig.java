/*
 * Holds a protobuf message of photo upload settings: an auto-wifi flag, a list of AppStandardTable
 * entries, supported photo type strings, a maximum width, height and size, the string list
 * rpt_msg_ip, and a port. All fields are final and are normally filled through the nested Builder.
 * The Builder's build passes every field to the eight-argument constructor and then records the
 * builder on the message. Equality compares all eight fields, and hashCode computes a combined
 * hash once and keeps it in the inherited hashCode field.
 */
package gjj.config.config_api;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class AppPhotoUploadConfig extends Message {

    /**
     * The DEFAULT_ constants are the values the Builder seeds into its scalar fields; the message
     * constructor does not apply them, so a field passed to it as null stays null.
     */
    public static final Boolean DEFAULT_B_AUTO_WIFI = Boolean.valueOf(false);

    /**
     * Empty-list defaults exist for the repeated fields, but neither Builder constructor assigns
     * them, so builder lists start as null unless set or copied from a message.
     */
    public static final List<AppStandardTable> DEFAULT_RPT_MSG_STANDARD = Collections.emptyList();

    public static final List<String> DEFAULT_RPT_MSG_SUPPORT_PHOTO_TYPE = Collections.emptyList();

    public static final Integer DEFAULT_UI_MAX_WIDTH = 0;

    public static final Integer DEFAULT_UI_MAX_HEIGHT = 0;

    public static final Integer DEFAULT_UI_MAX_SIZE = 0;

    public static final List<String> DEFAULT_RPT_MSG_IP = Collections.emptyList();

    public static final Integer DEFAULT_UI_PORT = 0;

    private static final long serialVersionUID = 0;

    /**
     * Each ProtoField tag fixes the field's number on the wire, so changing a tag or datatype
     * breaks compatibility with data encoded before the change.
     */
    @ProtoField(tag = 1, type = Message.Datatype.BOOL)
    public final Boolean b_auto_wifi;

    @ProtoField(label = Message.Label.REPEATED, messageType = AppStandardTable.class, tag = 2)
    public final List<AppStandardTable> rpt_msg_standard;

    @ProtoField(label = Message.Label.REPEATED, tag = 3, type = Message.Datatype.STRING)
    public final List<String> rpt_msg_support_photo_type;

    /**
     * UINT32 values are carried in a signed Java Integer, so a value above Integer.MAX_VALUE shows
     * up here as negative.
     */
    @ProtoField(tag = 4, type = Message.Datatype.UINT32)
    public final Integer ui_max_width;

    @ProtoField(tag = 5, type = Message.Datatype.UINT32)
    public final Integer ui_max_height;

    @ProtoField(tag = 6, type = Message.Datatype.UINT32)
    public final Integer ui_max_size;

    @ProtoField(label = Message.Label.REPEATED, tag = 7, type = Message.Datatype.STRING)
    public final List<String> rpt_msg_ip;

    @ProtoField(tag = 8, type = Message.Datatype.UINT32)
    public final Integer ui_port;

    /**
     * Arguments follow tag order 1 to 8; the three repeated fields go through immutableCopyOf,
     * while scalars are stored exactly as given.
     */
    public AppPhotoUploadConfig(Boolean bAutoWifi, List<AppStandardTable> rptMsgStandard, List<String> rptMsgSupportPhotoType, Integer uiMaxWidth, Integer uiMaxHeight, Integer uiMaxSize, List<String> rptMsgIp, Integer uiPort) {
        this.b_auto_wifi = bAutoWifi;
        this.rpt_msg_standard = immutableCopyOf(rptMsgStandard);
        this.rpt_msg_support_photo_type = immutableCopyOf(rptMsgSupportPhotoType);
        this.ui_max_width = uiMaxWidth;
        this.ui_max_height = uiMaxHeight;
        this.ui_max_size = uiMaxSize;
        this.rpt_msg_ip = immutableCopyOf(rptMsgIp);
        this.ui_port = uiPort;
    }

    /**
     * Used by Builder.build; setBuilder runs only after the delegated constructor has assigned
     * every field.
     */
    AppPhotoUploadConfig(Builder builder) {
        this(builder.b_auto_wifi, builder.rpt_msg_standard, builder.rpt_msg_support_photo_type, builder.ui_max_width, builder.ui_max_height, builder.ui_max_size, builder.rpt_msg_ip, builder.ui_port);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // The class is final, so this test accepts only AppPhotoUploadConfig itself; a null
        // argument also fails it and yields false.
        if (!(obj instanceof AppPhotoUploadConfig)) {
            return false;
        }
        AppPhotoUploadConfig msg = (AppPhotoUploadConfig) obj;
        // Uses Message's two-argument equals helper for each field and stops at the first
        // mismatch.
        return equals(this.b_auto_wifi, msg.b_auto_wifi) && equals(this.rpt_msg_standard, msg.rpt_msg_standard) && equals(this.rpt_msg_support_photo_type, msg.rpt_msg_support_photo_type) && equals(this.ui_max_width, msg.ui_max_width) && equals(this.ui_max_height, msg.ui_max_height) && equals(this.ui_max_size, msg.ui_max_size) && equals(this.rpt_msg_ip, msg.rpt_msg_ip) && equals(this.ui_port, msg.ui_port);
    }

    @Override
    public int hashCode() {
        // A cached value of 0 means the hash has not been computed yet, so a message whose hash
        // really is 0 is recomputed on every call.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        // Null scalars add 0 and null lists add 1, with each step multiplying the running value by
        // 37. With every field null the first three steps give 0, 1 and 38, and overflow wraps
        // silently in int arithmetic.
        result = this.b_auto_wifi != null ? this.b_auto_wifi.hashCode() : 0;
        result = result * 37 + (this.rpt_msg_standard != null ? this.rpt_msg_standard.hashCode() : 1);
        result = result * 37 + (this.rpt_msg_support_photo_type != null ? this.rpt_msg_support_photo_type.hashCode() : 1);
        result = result * 37 + (this.ui_max_width != null ? this.ui_max_width.hashCode() : 0);
        result = result * 37 + (this.ui_max_height != null ? this.ui_max_height.hashCode() : 0);
        result = result * 37 + (this.ui_max_size != null ? this.ui_max_size.hashCode() : 0);
        result = result * 37 + (this.rpt_msg_ip != null ? this.rpt_msg_ip.hashCode() : 1);
        result = result * 37 + (this.ui_port != null ? this.ui_port.hashCode() : 0);
        // The result is stored so later calls return at once through the check above.
        this.hashCode = result;
        return result;
    }

    /**
     * A mutable holder for the eight fields. Its setters return this for chaining, and each call
     * to build makes a new message from the current values.
     */
    public static final class Builder extends Message.Builder<AppPhotoUploadConfig> {
        public Boolean b_auto_wifi;
        public List<AppStandardTable> rpt_msg_standard;
        public List<String> rpt_msg_support_photo_type;
        public Integer ui_max_width;
        public Integer ui_max_height;
        public Integer ui_max_size;
        public List<String> rpt_msg_ip;
        public Integer ui_port;

        public Builder() {
            this.b_auto_wifi = AppPhotoUploadConfig.DEFAULT_B_AUTO_WIFI;
            this.ui_max_width = AppPhotoUploadConfig.DEFAULT_UI_MAX_WIDTH;
            this.ui_max_height = AppPhotoUploadConfig.DEFAULT_UI_MAX_HEIGHT;
            this.ui_max_size = AppPhotoUploadConfig.DEFAULT_UI_MAX_SIZE;
            this.ui_port = AppPhotoUploadConfig.DEFAULT_UI_PORT;
        }

        /**
         * Scalars are first seeded with defaults and then overwritten from message when it is
         * non-null, so a null field in message replaces the default with null. With a null
         * message, the result matches the no-argument builder.
         */
        public Builder(AppPhotoUploadConfig message) {
            super(message);
            this.b_auto_wifi = AppPhotoUploadConfig.DEFAULT_B_AUTO_WIFI;
            this.ui_max_width = AppPhotoUploadConfig.DEFAULT_UI_MAX_WIDTH;
            this.ui_max_height = AppPhotoUploadConfig.DEFAULT_UI_MAX_HEIGHT;
            this.ui_max_size = AppPhotoUploadConfig.DEFAULT_UI_MAX_SIZE;
            this.ui_port = AppPhotoUploadConfig.DEFAULT_UI_PORT;
            if (message != null) {
                this.b_auto_wifi = message.b_auto_wifi;
                this.rpt_msg_standard = AppPhotoUploadConfig.copyOf(message.rpt_msg_standard);
                this.rpt_msg_support_photo_type = AppPhotoUploadConfig.copyOf(message.rpt_msg_support_photo_type);
                this.ui_max_width = message.ui_max_width;
                this.ui_max_height = message.ui_max_height;
                this.ui_max_size = message.ui_max_size;
                this.rpt_msg_ip = AppPhotoUploadConfig.copyOf(message.rpt_msg_ip);
                this.ui_port = message.ui_port;
            }
        }

        public Builder b_auto_wifi(Boolean bAutoWifi) {
            this.b_auto_wifi = bAutoWifi;
            return this;
        }

        public Builder rpt_msg_standard(List<AppStandardTable> rptMsgStandard) {
            // The list setters pass through checkForNulls, while the scalar setters store their
            // value unchecked.
            this.rpt_msg_standard = checkForNulls(rptMsgStandard);
            return this;
        }

        public Builder rpt_msg_support_photo_type(List<String> rptMsgSupportPhotoType) {
            this.rpt_msg_support_photo_type = checkForNulls(rptMsgSupportPhotoType);
            return this;
        }

        public Builder ui_max_width(Integer uiMaxWidth) {
            this.ui_max_width = uiMaxWidth;
            return this;
        }

        public Builder ui_max_height(Integer uiMaxHeight) {
            this.ui_max_height = uiMaxHeight;
            return this;
        }

        public Builder ui_max_size(Integer uiMaxSize) {
            this.ui_max_size = uiMaxSize;
            return this;
        }

        public Builder rpt_msg_ip(List<String> rptMsgIp) {
            this.rpt_msg_ip = checkForNulls(rptMsgIp);
            return this;
        }

        public Builder ui_port(Integer uiPort) {
            this.ui_port = uiPort;
            return this;
        }

        @Override
        public AppPhotoUploadConfig build() {
            return new AppPhotoUploadConfig(this);
        }
    }
}
