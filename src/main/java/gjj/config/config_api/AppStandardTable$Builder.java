package gjj.config.config_api;

import com.squareup.wire.Message$Builder;

/**
 * Builder for AppStandardTable. Its six integer settings each start from the matching
 * AppStandardTable default.
 */
public final class AppStandardTable$Builder extends Message$Builder<AppStandardTable> {
    public Integer ui_network;
    public Integer ui_photo_quality;
    public Integer ui_max_concurrency;
    public Integer ui_timeout;
    public Integer ui_retry_times;
    public Integer ui_retry_interval;

    public AppStandardTable$Builder() {
        this.ui_network = AppStandardTable.DEFAULT_UI_NETWORK;
        this.ui_photo_quality = AppStandardTable.DEFAULT_UI_PHOTO_QUALITY;
        this.ui_max_concurrency = AppStandardTable.DEFAULT_UI_MAX_CONCURRENCY;
        this.ui_timeout = AppStandardTable.DEFAULT_UI_TIMEOUT;
        this.ui_retry_times = AppStandardTable.DEFAULT_UI_RETRY_TIMES;
        this.ui_retry_interval = AppStandardTable.DEFAULT_UI_RETRY_INTERVAL;
    }

    /**
     * Defaults are written before the null check, so passing null gives the same state as the
     * no-argument constructor.
     */
    public AppStandardTable$Builder(AppStandardTable message) {
        super(message);
        this.ui_network = AppStandardTable.DEFAULT_UI_NETWORK;
        this.ui_photo_quality = AppStandardTable.DEFAULT_UI_PHOTO_QUALITY;
        this.ui_max_concurrency = AppStandardTable.DEFAULT_UI_MAX_CONCURRENCY;
        this.ui_timeout = AppStandardTable.DEFAULT_UI_TIMEOUT;
        this.ui_retry_times = AppStandardTable.DEFAULT_UI_RETRY_TIMES;
        this.ui_retry_interval = AppStandardTable.DEFAULT_UI_RETRY_INTERVAL;
        // All six values are taken from the message as they are, so a null field there overrides
        // its default.
        if (message != null) {
            this.ui_network = message.ui_network;
            this.ui_photo_quality = message.ui_photo_quality;
            this.ui_max_concurrency = message.ui_max_concurrency;
            this.ui_timeout = message.ui_timeout;
            this.ui_retry_times = message.ui_retry_times;
            this.ui_retry_interval = message.ui_retry_interval;
        }
    }

    public AppStandardTable$Builder ui_network(Integer uiNetwork) {
        this.ui_network = uiNetwork;
        return this;
    }

    public AppStandardTable$Builder ui_photo_quality(Integer uiPhotoQuality) {
        this.ui_photo_quality = uiPhotoQuality;
        return this;
    }

    public AppStandardTable$Builder ui_max_concurrency(Integer uiMaxConcurrency) {
        this.ui_max_concurrency = uiMaxConcurrency;
        return this;
    }

    public AppStandardTable$Builder ui_timeout(Integer uiTimeout) {
        this.ui_timeout = uiTimeout;
        return this;
    }

    public AppStandardTable$Builder ui_retry_times(Integer uiRetryTimes) {
        this.ui_retry_times = uiRetryTimes;
        return this;
    }

    public AppStandardTable$Builder ui_retry_interval(Integer uiRetryInterval) {
        this.ui_retry_interval = uiRetryInterval;
        return this;
    }

    @Override
    public AppStandardTable build() {
        // The fields are read at call time, so the builder can be changed and built again to get
        // another message.
        return new AppStandardTable(this);
    }
}
