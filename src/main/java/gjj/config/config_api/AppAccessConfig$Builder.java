package gjj.config.config_api;

import com.squareup.wire.Message$Builder;

import java.util.List;

/**
 * Mutable staging for AppAccessConfig. Scalars start at the message's DEFAULT_ constants, while
 * the list starts null.
 */
public final class AppAccessConfig$Builder extends Message$Builder<AppAccessConfig> {
    public Integer ui_heartbeat_interval = AppAccessConfig.DEFAULT_UI_HEARTBEAT_INTERVAL;
    public Integer ui_timeout = AppAccessConfig.DEFAULT_UI_TIMEOUT;
    public Integer ui_retry_times = AppAccessConfig.DEFAULT_UI_RETRY_TIMES;
    public List<String> rpt_msg_server_ip;
    public Integer ui_port = AppAccessConfig.DEFAULT_UI_PORT;

    public AppAccessConfig$Builder ui_heartbeat_interval(Integer ui_heartbeat_interval) {
        this.ui_heartbeat_interval = ui_heartbeat_interval;
        return this;
    }

    public AppAccessConfig$Builder ui_timeout(Integer ui_timeout) {
        this.ui_timeout = ui_timeout;
        return this;
    }

    public AppAccessConfig$Builder ui_retry_times(Integer ui_retry_times) {
        this.ui_retry_times = ui_retry_times;
        return this;
    }

    public AppAccessConfig$Builder rpt_msg_server_ip(List<String> rpt_msg_server_ip) {
        // Only the list goes through checkForNulls; the scalar setters store whatever they get,
        // null included.
        this.rpt_msg_server_ip = checkForNulls(rpt_msg_server_ip);
        return this;
    }

    public AppAccessConfig$Builder ui_port(Integer ui_port) {
        this.ui_port = ui_port;
        return this;
    }

    public AppAccessConfig$Builder() {
    }

    /**
     * A null message leaves every default in place. Otherwise the list goes through copyOf and the
     * scalars are assigned directly.
     */
    public AppAccessConfig$Builder(AppAccessConfig message) {
        super(message);
        if (message != null) {
            this.ui_heartbeat_interval = message.ui_heartbeat_interval;
            this.ui_timeout = message.ui_timeout;
            this.ui_retry_times = message.ui_retry_times;
            this.rpt_msg_server_ip = AppAccessConfig.copyOf(message.rpt_msg_server_ip);
            this.ui_port = message.ui_port;
        }
    }

    public AppAccessConfig build() {
        return new AppAccessConfig(this);
    }
}
