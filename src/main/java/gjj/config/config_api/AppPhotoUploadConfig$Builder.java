package gjj.config.config_api;

import com.squareup.wire.Message$Builder;

import java.util.List;

/**
 * Builder for AppPhotoUploadConfig. The three list fields get no default and stay null until they
 * are set or copied from a message.
 */
public final class AppPhotoUploadConfig$Builder extends Message$Builder<AppPhotoUploadConfig> {
    public Boolean b_auto_wifi;
    public List<AppStandardTable> rpt_msg_standard;
    public List<String> rpt_msg_support_photo_type;
    public Integer ui_max_width;
    public Integer ui_max_height;
    public Integer ui_max_size;
    public List<String> rpt_msg_ip;
    public Integer ui_port;

    public AppPhotoUploadConfig$Builder() {
        this.b_auto_wifi = AppPhotoUploadConfig.DEFAULT_B_AUTO_WIFI;
        this.ui_max_width = AppPhotoUploadConfig.DEFAULT_UI_MAX_WIDTH;
        this.ui_max_height = AppPhotoUploadConfig.DEFAULT_UI_MAX_HEIGHT;
        this.ui_max_size = AppPhotoUploadConfig.DEFAULT_UI_MAX_SIZE;
        this.ui_port = AppPhotoUploadConfig.DEFAULT_UI_PORT;
    }

    public AppPhotoUploadConfig$Builder(AppPhotoUploadConfig message) {
        super(message);
        // Scalar defaults are set before the null check, so a null message leaves the builder as
        // the no-argument constructor would.
        this.b_auto_wifi = AppPhotoUploadConfig.DEFAULT_B_AUTO_WIFI;
        this.ui_max_width = AppPhotoUploadConfig.DEFAULT_UI_MAX_WIDTH;
        this.ui_max_height = AppPhotoUploadConfig.DEFAULT_UI_MAX_HEIGHT;
        this.ui_max_size = AppPhotoUploadConfig.DEFAULT_UI_MAX_SIZE;
        this.ui_port = AppPhotoUploadConfig.DEFAULT_UI_PORT;
        if (message != null) {
            this.b_auto_wifi = message.b_auto_wifi;
            // Lists are taken through copyOf, while scalars are assigned directly. A null scalar
            // in the message replaces its default.
            this.rpt_msg_standard = AppPhotoUploadConfig.copyOf(message.rpt_msg_standard);
            this.rpt_msg_support_photo_type = AppPhotoUploadConfig.copyOf(message.rpt_msg_support_photo_type);
            this.ui_max_width = message.ui_max_width;
            this.ui_max_height = message.ui_max_height;
            this.ui_max_size = message.ui_max_size;
            this.rpt_msg_ip = AppPhotoUploadConfig.copyOf(message.rpt_msg_ip);
            this.ui_port = message.ui_port;
        }
    }

    public AppPhotoUploadConfig$Builder b_auto_wifi(Boolean bAutoWifi) {
        this.b_auto_wifi = bAutoWifi;
        return this;
    }

    public AppPhotoUploadConfig$Builder rpt_msg_standard(List<AppStandardTable> rptMsgStandard) {
        this.rpt_msg_standard = checkForNulls(rptMsgStandard);
        return this;
    }

    public AppPhotoUploadConfig$Builder rpt_msg_support_photo_type(List<String> rptMsgSupportPhotoType) {
        this.rpt_msg_support_photo_type = checkForNulls(rptMsgSupportPhotoType);
        return this;
    }

    public AppPhotoUploadConfig$Builder ui_max_width(Integer uiMaxWidth) {
        this.ui_max_width = uiMaxWidth;
        return this;
    }

    public AppPhotoUploadConfig$Builder ui_max_height(Integer uiMaxHeight) {
        this.ui_max_height = uiMaxHeight;
        return this;
    }

    public AppPhotoUploadConfig$Builder ui_max_size(Integer uiMaxSize) {
        this.ui_max_size = uiMaxSize;
        return this;
    }

    public AppPhotoUploadConfig$Builder rpt_msg_ip(List<String> rptMsgIp) {
        this.rpt_msg_ip = checkForNulls(rptMsgIp);
        return this;
    }

    public AppPhotoUploadConfig$Builder ui_port(Integer uiPort) {
        this.ui_port = uiPort;
        return this;
    }

    @Override
    public AppPhotoUploadConfig build() {
        // The constructor reads the builder's fields when build is called, so one builder can be
        // changed and built again.
        return new AppPhotoUploadConfig(this);
    }
}
