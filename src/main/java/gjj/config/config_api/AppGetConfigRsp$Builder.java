package gjj.config.config_api;

import com.squareup.wire.Message$Builder;

import java.util.List;

/**
 * Nested configs start as freshly built empty messages rather than null, so a response built
 * without setting them still carries eight default sub-configs. Only the loading-photo list starts
 * null.
 */
public final class AppGetConfigRsp$Builder extends Message$Builder<AppGetConfigRsp> {
    public Integer ui_config_version = AppGetConfigRsp.DEFAULT_UI_CONFIG_VERSION;
    public List<AppLoadingPhotoConfig> rpt_msg_loading_photo_config;
    public AppPhotoDownloadConfig msg_photo_download_config = new AppPhotoDownloadConfig$Builder().build();
    public AppPhotoUploadConfig msg_photo_upload_config = new AppPhotoUploadConfig$Builder().build();
    public AppLogConfig msg_log_config = new AppLogConfig$Builder().build();
    public AppAccessConfig msg_access_config = new AppAccessConfig$Builder().build();
    public AppReportConfig msg_photo_upload_report_config = new AppReportConfig$Builder().build();
    public AppReportConfig msg_photo_download_report_config = new AppReportConfig$Builder().build();
    public AppReportConfig msg_click_report_config = new AppReportConfig$Builder().build();
    public AppReportConfig msg_biz_report_config = new AppReportConfig$Builder().build();

    public AppGetConfigRsp$Builder ui_config_version(Integer ui_config_version) {
        this.ui_config_version = ui_config_version;
        return this;
    }

    public AppGetConfigRsp$Builder rpt_msg_loading_photo_config(List<AppLoadingPhotoConfig> rpt_msg_loading_photo_config) {
        // The list goes through checkForNulls; none of the nested-message setters check their
        // argument.
        this.rpt_msg_loading_photo_config = checkForNulls(rpt_msg_loading_photo_config);
        return this;
    }

    /**
     * Passing null replaces the empty default, and the built response then holds null for this
     * field.
     */
    public AppGetConfigRsp$Builder msg_photo_download_config(AppPhotoDownloadConfig msg_photo_download_config) {
        this.msg_photo_download_config = msg_photo_download_config;
        return this;
    }

    public AppGetConfigRsp$Builder msg_photo_upload_config(AppPhotoUploadConfig msg_photo_upload_config) {
        this.msg_photo_upload_config = msg_photo_upload_config;
        return this;
    }

    public AppGetConfigRsp$Builder msg_log_config(AppLogConfig msg_log_config) {
        this.msg_log_config = msg_log_config;
        return this;
    }

    public AppGetConfigRsp$Builder msg_access_config(AppAccessConfig msg_access_config) {
        this.msg_access_config = msg_access_config;
        return this;
    }

    public AppGetConfigRsp$Builder msg_photo_upload_report_config(AppReportConfig msg_photo_upload_report_config) {
        this.msg_photo_upload_report_config = msg_photo_upload_report_config;
        return this;
    }

    public AppGetConfigRsp$Builder msg_photo_download_report_config(AppReportConfig msg_photo_download_report_config) {
        this.msg_photo_download_report_config = msg_photo_download_report_config;
        return this;
    }

    public AppGetConfigRsp$Builder msg_click_report_config(AppReportConfig msg_click_report_config) {
        this.msg_click_report_config = msg_click_report_config;
        return this;
    }

    public AppGetConfigRsp$Builder msg_biz_report_config(AppReportConfig msg_biz_report_config) {
        this.msg_biz_report_config = msg_biz_report_config;
        return this;
    }

    public AppGetConfigRsp$Builder() {
    }

    /**
     * A null message keeps the defaults built above. Otherwise every field is overwritten: nested
     * messages are shared by reference and the list goes through copyOf.
     */
    public AppGetConfigRsp$Builder(AppGetConfigRsp message) {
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

    /**
     * Each call makes a new message from the current state, so one builder can produce several
     * responses.
     */
    public AppGetConfigRsp build() {
        return new AppGetConfigRsp(this);
    }
}
