package gjj.config.config_api;

import com.squareup.wire.Message$Builder;

import java.util.List;

/**
 * Both lists start null, while the two Integers start at AppPhotoDownloadConfig's DEFAULT_
 * constants.
 */
public final class AppPhotoDownloadConfig$Builder extends Message$Builder<AppPhotoDownloadConfig> {
    public List<AppSourceIpTable> rpt_msg_ip_domain;
    public Integer ui_max_concurrency = AppPhotoDownloadConfig.DEFAULT_UI_MAX_CONCURRENCY;
    public List<AppPhotoResolution> rpt_msg_resolution;
    public Integer ui_retry_times = AppPhotoDownloadConfig.DEFAULT_UI_RETRY_TIMES;

    public AppPhotoDownloadConfig$Builder rpt_msg_ip_domain(List<AppSourceIpTable> rpt_msg_ip_domain) {
        // Both list setters pass their argument through checkForNulls; the Integer setters store
        // null unchecked.
        this.rpt_msg_ip_domain = checkForNulls(rpt_msg_ip_domain);
        return this;
    }

    public AppPhotoDownloadConfig$Builder ui_max_concurrency(Integer ui_max_concurrency) {
        this.ui_max_concurrency = ui_max_concurrency;
        return this;
    }

    public AppPhotoDownloadConfig$Builder rpt_msg_resolution(List<AppPhotoResolution> rpt_msg_resolution) {
        this.rpt_msg_resolution = checkForNulls(rpt_msg_resolution);
        return this;
    }

    public AppPhotoDownloadConfig$Builder ui_retry_times(Integer ui_retry_times) {
        this.ui_retry_times = ui_retry_times;
        return this;
    }

    public AppPhotoDownloadConfig$Builder() {
    }

    /**
     * A null message keeps the defaults. Otherwise both lists go through copyOf and the two
     * Integers are assigned directly.
     */
    public AppPhotoDownloadConfig$Builder(AppPhotoDownloadConfig message) {
        super(message);
        if (message != null) {
            this.rpt_msg_ip_domain = AppPhotoDownloadConfig.copyOf(message.rpt_msg_ip_domain);
            this.ui_max_concurrency = message.ui_max_concurrency;
            this.rpt_msg_resolution = AppPhotoDownloadConfig.copyOf(message.rpt_msg_resolution);
            this.ui_retry_times = message.ui_retry_times;
        }
    }

    public AppPhotoDownloadConfig build() {
        return new AppPhotoDownloadConfig(this);
    }
}
