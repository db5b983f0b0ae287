package gjj.config.config_api;

import com.squareup.wire.Message$Builder;

/**
 * All three fields start at AppLogConfig's DEFAULT_ constants, and the setters accept null without
 * any check.
 */
public final class AppLogConfig$Builder extends Message$Builder<AppLogConfig> {
    public Integer ui_level = AppLogConfig.DEFAULT_UI_LEVEL;
    public Integer ui_max_keep_days = AppLogConfig.DEFAULT_UI_MAX_KEEP_DAYS;
    public Integer ui_max_size = AppLogConfig.DEFAULT_UI_MAX_SIZE;

    public AppLogConfig$Builder ui_level(Integer ui_level) {
        this.ui_level = ui_level;
        return this;
    }

    public AppLogConfig$Builder ui_max_keep_days(Integer ui_max_keep_days) {
        this.ui_max_keep_days = ui_max_keep_days;
        return this;
    }

    public AppLogConfig$Builder ui_max_size(Integer ui_max_size) {
        this.ui_max_size = ui_max_size;
        return this;
    }

    public AppLogConfig$Builder() {
    }

    /**
     * A null message leaves those defaults; otherwise each field is copied as is.
     */
    public AppLogConfig$Builder(AppLogConfig message) {
        super(message);
        if (message != null) {
            this.ui_level = message.ui_level;
            this.ui_max_keep_days = message.ui_max_keep_days;
            this.ui_max_size = message.ui_max_size;
        }
    }

    public AppLogConfig build() {
        return new AppLogConfig(this);
    }
}
