/*
 * Holds the configuration reply as one immutable protobuf message: a config version, a repeated
 * list of loading photo configs, and eight nested messages for photo download, photo upload,
 * logging, access and four kinds of report settings. Values enter through the ten-argument
 * constructor, or through Builder, whose build() routes to it. equals compares each nested message
 * through the inherited equals helper, and hashCode calls each nested message's own hashCode. A
 * Builder copied from an existing reply shares the nested message objects and copies only the
 * list.
 */
package gjj.config.config_api;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class AppGetConfigRsp extends Message {
    public static final Integer DEFAULT_UI_CONFIG_VERSION = Integer.valueOf(0);
    public static final List<AppLoadingPhotoConfig> DEFAULT_RPT_MSG_LOADING_PHOTO_CONFIG = Collections.emptyList();
    private static final long serialVersionUID = 0;
    /**
     * Tag 2 but declared first; the constructor and equals both follow tag order 1 to 10, and
     * changing a tag breaks decoding of replies encoded with the old number.
     */
    @ProtoField(label = Message.Label.REPEATED, messageType = AppLoadingPhotoConfig.class, tag = 2)
    public final List<AppLoadingPhotoConfig> rpt_msg_loading_photo_config;
    @ProtoField(tag = 6)
    public final AppAccessConfig msg_access_config;
    /**
     * Four fields share type AppReportConfig (tags 7 to 10), so swapping two of them in the
     * positional constructor call still compiles; the builder's named setters keep them apart.
     */
    @ProtoField(tag = 10)
    public final AppReportConfig msg_biz_report_config;
    @ProtoField(tag = 9)
    public final AppReportConfig msg_click_report_config;
    @ProtoField(tag = 5)
    public final AppLogConfig msg_log_config;
    @ProtoField(tag = 8)
    public final AppReportConfig msg_photo_download_report_config;
    @ProtoField(tag = 3)
    public final AppPhotoDownloadConfig msg_photo_download_config;
    @ProtoField(tag = 7)
    public final AppReportConfig msg_photo_upload_report_config;
    @ProtoField(tag = 4)
    public final AppPhotoUploadConfig msg_photo_upload_config;
    /**
     * A uint32 on the wire held in a signed Integer, so values above 2147483647 read as negative.
     */
    @ProtoField(tag = 1, type = Message.Datatype.UINT32)
    public final Integer ui_config_version;

    /**
     * Stores the nested messages by reference and copies only the list; a null nested argument
     * stays null here, unlike the non-null defaults the Builder supplies.
     */
    public AppGetConfigRsp(Integer ui_config_version, List<AppLoadingPhotoConfig> rpt_msg_loading_photo_config, AppPhotoDownloadConfig msg_photo_download_config, AppPhotoUploadConfig msg_photo_upload_config, AppLogConfig msg_log_config, AppAccessConfig msg_access_config, AppReportConfig msg_photo_upload_report_config, AppReportConfig msg_photo_download_report_config, AppReportConfig msg_click_report_config, AppReportConfig msg_biz_report_config) {
        this.ui_config_version = ui_config_version;
        this.rpt_msg_loading_photo_config = immutableCopyOf(rpt_msg_loading_photo_config);
        this.msg_photo_download_config = msg_photo_download_config;
        this.msg_photo_upload_config = msg_photo_upload_config;
        this.msg_log_config = msg_log_config;
        this.msg_access_config = msg_access_config;
        this.msg_photo_upload_report_config = msg_photo_upload_report_config;
        this.msg_photo_download_report_config = msg_photo_download_report_config;
        this.msg_click_report_config = msg_click_report_config;
        this.msg_biz_report_config = msg_biz_report_config;
    }

    /**
     * Reached from Builder.build() within the package; it delegates to the public constructor so
     * the list copy applies to builder values too, then passes the builder to setBuilder.
     */
    AppGetConfigRsp(Builder builder) {
        this(builder.ui_config_version, builder.rpt_msg_loading_photo_config, builder.msg_photo_download_config, builder.msg_photo_upload_config, builder.msg_log_config, builder.msg_access_config, builder.msg_photo_upload_report_config, builder.msg_photo_download_report_config, builder.msg_click_report_config, builder.msg_biz_report_config);
        setBuilder(builder);
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof AppGetConfigRsp)) {
            return false;
        }
        AppGetConfigRsp other = (AppGetConfigRsp) o;
        // Checks fields in tag order and stops at the first mismatch, so nested messages are
        // compared only once the version and every earlier field agree.
        if (equals(this.ui_config_version, other.ui_config_version) && equals(this.rpt_msg_loading_photo_config, other.rpt_msg_loading_photo_config) && equals(this.msg_photo_download_config, other.msg_photo_download_config) && equals(this.msg_photo_upload_config, other.msg_photo_upload_config) && equals(this.msg_log_config, other.msg_log_config) && equals(this.msg_access_config, other.msg_access_config) && equals(this.msg_photo_upload_report_config, other.msg_photo_upload_report_config) && equals(this.msg_photo_download_report_config, other.msg_photo_download_report_config) && equals(this.msg_click_report_config, other.msg_click_report_config) && equals(this.msg_biz_report_config, other.msg_biz_report_config)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Cached in the inherited hashCode field; a null nested message adds 0, while a null list
        // adds 1. Multiplying by 37 ten times can wrap past the int range, which Java int
        // arithmetic allows silently. A reply whose terms sum to exactly 0 caches 0 and is
        // recomputed on each call.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        result = this.ui_config_version != null ? this.ui_config_version.hashCode() : 0;
        result = result * 37 + (this.rpt_msg_loading_photo_config != null ? this.rpt_msg_loading_photo_config.hashCode() : 1);
        result = result * 37 + (this.msg_photo_download_config != null ? this.msg_photo_download_config.hashCode() : 0);
        result = result * 37 + (this.msg_photo_upload_config != null ? this.msg_photo_upload_config.hashCode() : 0);
        result = result * 37 + (this.msg_log_config != null ? this.msg_log_config.hashCode() : 0);
        result = result * 37 + (this.msg_access_config != null ? this.msg_access_config.hashCode() : 0);
        result = result * 37 + (this.msg_photo_upload_report_config != null ? this.msg_photo_upload_report_config.hashCode() : 0);
        result = result * 37 + (this.msg_photo_download_report_config != null ? this.msg_photo_download_report_config.hashCode() : 0);
        result = result * 37 + (this.msg_click_report_config != null ? this.msg_click_report_config.hashCode() : 0);
        result = result * 37 + (this.msg_biz_report_config != null ? this.msg_biz_report_config.hashCode() : 0);
        this.hashCode = result;
        return result;
    }

    public static final class Builder extends Message.Builder<AppGetConfigRsp> {
        public Integer ui_config_version = AppGetConfigRsp.DEFAULT_UI_CONFIG_VERSION;
        /**
         * Has no default and stays null until its setter or the copying constructor assigns it.
         */
        public List<AppLoadingPhotoConfig> rpt_msg_loading_photo_config;
        /**
         * Each nested field starts as an empty message built from its own Builder, so build() with
         * no setters yields non-null sub-configs. Creating one Builder therefore builds eight
         * nested messages, and a setter given null replaces that default with null.
         */
        public AppPhotoDownloadConfig msg_photo_download_config = new AppPhotoDownloadConfig.Builder().build();
        public AppPhotoUploadConfig msg_photo_upload_config = new AppPhotoUploadConfig.Builder().build();
        public AppLogConfig msg_log_config = new AppLogConfig.Builder().build();
        public AppAccessConfig msg_access_config = new AppAccessConfig.Builder().build();
        public AppReportConfig msg_photo_upload_report_config = new AppReportConfig.Builder().build();
        public AppReportConfig msg_photo_download_report_config = new AppReportConfig.Builder().build();
        public AppReportConfig msg_click_report_config = new AppReportConfig.Builder().build();
        public AppReportConfig msg_biz_report_config = new AppReportConfig.Builder().build();

        public Builder ui_config_version(Integer ui_config_version) {
            this.ui_config_version = ui_config_version;
            return this;
        }

        public Builder rpt_msg_loading_photo_config(List<AppLoadingPhotoConfig> rpt_msg_loading_photo_config) {
            // Only the list setter passes its argument through checkForNulls; the message setters
            // store whatever they receive, null included.
            this.rpt_msg_loading_photo_config = checkForNulls(rpt_msg_loading_photo_config);
            return this;
        }

        public Builder msg_photo_download_config(AppPhotoDownloadConfig msg_photo_download_config) {
            this.msg_photo_download_config = msg_photo_download_config;
            return this;
        }

        public Builder msg_photo_upload_config(AppPhotoUploadConfig msg_photo_upload_config) {
            this.msg_photo_upload_config = msg_photo_upload_config;
            return this;
        }

        public Builder msg_log_config(AppLogConfig msg_log_config) {
            this.msg_log_config = msg_log_config;
            return this;
        }

        public Builder msg_access_config(AppAccessConfig msg_access_config) {
            this.msg_access_config = msg_access_config;
            return this;
        }

        public Builder msg_photo_upload_report_config(AppReportConfig msg_photo_upload_report_config) {
            this.msg_photo_upload_report_config = msg_photo_upload_report_config;
            return this;
        }

        public Builder msg_photo_download_report_config(AppReportConfig msg_photo_download_report_config) {
            this.msg_photo_download_report_config = msg_photo_download_report_config;
            return this;
        }

        public Builder msg_click_report_config(AppReportConfig msg_click_report_config) {
            this.msg_click_report_config = msg_click_report_config;
            return this;
        }

        public Builder msg_biz_report_config(AppReportConfig msg_biz_report_config) {
            this.msg_biz_report_config = msg_biz_report_config;
            return this;
        }

        public Builder() {
        }

        /**
         * With a null message the defaults above remain, including the eight freshly built nested
         * messages. Otherwise the nested messages are shared with the source rather than copied,
         * while the list goes through copyOf.
         */
        public Builder(AppGetConfigRsp message) {
            super(message);
            if (message != null) {
                this.ui_config_version = message.ui_config_version;
                this.rpt_msg_loading_photo_config = AppGetConfigRsp.copyOf(message.rpt_msg_loading_photo_config);
                this.msg_photo_download_config = message.msg_photo_download_config;
                this.msg_photo_upload_config = message.msg_photo_upload_config;
                this.msg_log_config = message.msg_log_config;
                this.msg_access_config = message.msg_access_config;
                this.msg_photo_upload_report_config = message.msg_photo_upload_report_config;
                this.msg_photo_download_report_config = message.msg_photo_download_report_config;
                this.msg_click_report_config = message.msg_click_report_config;
                this.msg_biz_report_config = message.msg_biz_report_config;
            }
        }

        public AppGetConfigRsp build() {
            return new AppGetConfigRsp(this);
        }
    }
}
