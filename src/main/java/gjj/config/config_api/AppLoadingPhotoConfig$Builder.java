package gjj.config.config_api;

import com.squareup.wire.Message$Builder;

/**
 * Both strings start as "" rather than null. The integer fields take their starting values from
 * AppLoadingPhotoConfig's DEFAULT_ constants.
 */
public final class AppLoadingPhotoConfig$Builder extends Message$Builder<AppLoadingPhotoConfig> {
    public String str_url = "";
    public Integer ui_begin_time = AppLoadingPhotoConfig.DEFAULT_UI_BEGIN_TIME;
    public Integer ui_end_time = AppLoadingPhotoConfig.DEFAULT_UI_END_TIME;
    public Integer ui_action_type = AppLoadingPhotoConfig.DEFAULT_UI_ACTION_TYPE;
    public String str_action_url = "";

    /**
     * Setters store null as given; nothing here puts back the "" default.
     */
    public AppLoadingPhotoConfig$Builder str_url(String str_url) {
        this.str_url = str_url;
        return this;
    }

    public AppLoadingPhotoConfig$Builder ui_begin_time(Integer ui_begin_time) {
        this.ui_begin_time = ui_begin_time;
        return this;
    }

    public AppLoadingPhotoConfig$Builder ui_end_time(Integer ui_end_time) {
        this.ui_end_time = ui_end_time;
        return this;
    }

    public AppLoadingPhotoConfig$Builder ui_action_type(Integer ui_action_type) {
        this.ui_action_type = ui_action_type;
        return this;
    }

    public AppLoadingPhotoConfig$Builder str_action_url(String str_action_url) {
        this.str_action_url = str_action_url;
        return this;
    }

    public AppLoadingPhotoConfig$Builder() {
    }

    /**
     * A null message keeps the defaults. Otherwise all five fields are assigned directly, since
     * String and Integer values are immutable.
     */
    public AppLoadingPhotoConfig$Builder(AppLoadingPhotoConfig message) {
        super(message);
        if (message != null) {
            this.str_url = message.str_url;
            this.ui_begin_time = message.ui_begin_time;
            this.ui_end_time = message.ui_end_time;
            this.ui_action_type = message.ui_action_type;
            this.str_action_url = message.str_action_url;
        }
    }

    public AppLoadingPhotoConfig build() {
        return new AppLoadingPhotoConfig(this);
    }
}
