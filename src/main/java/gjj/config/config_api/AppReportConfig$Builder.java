package gjj.config.config_api;

import com.squareup.wire.Message$Builder;

/**
 * Builder for AppReportConfig with three integer settings. Each setter returns this, so calls can
 * be chained.
 */
public final class AppReportConfig$Builder extends Message$Builder<AppReportConfig> {
    public Integer ui_frequency;
    public Integer ui_count;
    public Integer ui_interval;

    public AppReportConfig$Builder() {
        this.ui_frequency = AppReportConfig.DEFAULT_UI_FREQUENCY;
        this.ui_count = AppReportConfig.DEFAULT_UI_COUNT;
        this.ui_interval = AppReportConfig.DEFAULT_UI_INTERVAL;
    }

    /**
     * Defaults are assigned first, so a null message keeps them. A non-null message overwrites all
     * three, including with any null it holds.
     */
    public AppReportConfig$Builder(AppReportConfig message) {
        super(message);
        this.ui_frequency = AppReportConfig.DEFAULT_UI_FREQUENCY;
        this.ui_count = AppReportConfig.DEFAULT_UI_COUNT;
        this.ui_interval = AppReportConfig.DEFAULT_UI_INTERVAL;
        if (message != null) {
            this.ui_frequency = message.ui_frequency;
            this.ui_count = message.ui_count;
            this.ui_interval = message.ui_interval;
        }
    }

    public AppReportConfig$Builder ui_frequency(Integer uiFrequency) {
        this.ui_frequency = uiFrequency;
        return this;
    }

    public AppReportConfig$Builder ui_count(Integer uiCount) {
        this.ui_count = uiCount;
        return this;
    }

    public AppReportConfig$Builder ui_interval(Integer uiInterval) {
        this.ui_interval = uiInterval;
        return this;
    }

    @Override
    public AppReportConfig build() {
        return new AppReportConfig(this);
    }
}
