/*
 * Holds one immutable protobuf message of connection settings: a heartbeat interval, a timeout, a
 * retry count, a port and a repeated list of server address strings. Values enter through the
 * five-argument constructor, or through the nested Builder, whose build() feeds that same
 * constructor. equals compares the five fields one by one, and hashCode folds them with a
 * multiplier of 37 and caches the sum. A Builder seeded from an existing message takes over its
 * values, so a changed copy can be built while the original stays as it was.
 */
package gjj.config.config_api;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class AppAccessConfig extends Message {
    public static final Integer DEFAULT_UI_HEARTBEAT_INTERVAL = Integer.valueOf(0);
    public static final List<String> DEFAULT_RPT_MSG_SERVER_IP = Collections.emptyList();
    public static final Integer DEFAULT_UI_PORT = Integer.valueOf(0);
    public static final Integer DEFAULT_UI_RETRY_TIMES = Integer.valueOf(0);
    public static final Integer DEFAULT_UI_TIMEOUT = Integer.valueOf(0);
    private static final long serialVersionUID = 0;
    /**
     * The tag, not the field name or its position here, identifies each value on the wire, so a
     * changed tag no longer matches data encoded with the old number.
     */
    @ProtoField(label = Message.Label.REPEATED, tag = 4, type = Message.Datatype.STRING)
    public final List<String> rpt_msg_server_ip;
    /**
     * UINT32 values are held in a signed Integer, so a sent value above 2147483647 shows up here
     * as negative.
     */
    @ProtoField(tag = 1, type = Message.Datatype.UINT32)
    public final Integer ui_heartbeat_interval;
    @ProtoField(tag = 5, type = Message.Datatype.UINT32)
    public final Integer ui_port;
    @ProtoField(tag = 3, type = Message.Datatype.UINT32)
    public final Integer ui_retry_times;
    @ProtoField(tag = 2, type = Message.Datatype.UINT32)
    public final Integer ui_timeout;

    /**
     * Parameters follow tag order 1 to 5, not the declaration order above; only the list is
     * copied, and the Integers are stored as passed, null included.
     */
    public AppAccessConfig(Integer ui_heartbeat_interval, Integer ui_timeout, Integer ui_retry_times, List<String> rpt_msg_server_ip, Integer ui_port) {
        this.ui_heartbeat_interval = ui_heartbeat_interval;
        this.ui_timeout = ui_timeout;
        this.ui_retry_times = ui_retry_times;
        this.rpt_msg_server_ip = immutableCopyOf(rpt_msg_server_ip);
        this.ui_port = ui_port;
    }

    AppAccessConfig(Builder builder) {
        this(builder.ui_heartbeat_interval, builder.ui_timeout, builder.ui_retry_times, builder.rpt_msg_server_ip, builder.ui_port);
        setBuilder(builder);
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof AppAccessConfig)) {
            return false;
        }
        AppAccessConfig other = (AppAccessConfig) o;
        if (equals(this.ui_heartbeat_interval, other.ui_heartbeat_interval) && equals(this.ui_timeout, other.ui_timeout) && equals(this.ui_retry_times, other.ui_retry_times) && equals(this.rpt_msg_server_ip, other.rpt_msg_server_ip) && equals(this.ui_port, other.ui_port)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // A cached 0 means not yet computed, so a combination that really sums to 0 is recomputed
        // on every call. Integer 0 and null both add 0, and a null list adds 1, the same as an
        // empty list's hashCode: zero counts with an empty list run 0, 0, 0, 1, then 1*37+0 = 37.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        result = this.ui_heartbeat_interval != null ? this.ui_heartbeat_interval.hashCode() : 0;
        result = result * 37 + (this.ui_timeout != null ? this.ui_timeout.hashCode() : 0);
        result = result * 37 + (this.ui_retry_times != null ? this.ui_retry_times.hashCode() : 0);
        result = result * 37 + (this.rpt_msg_server_ip != null ? this.rpt_msg_server_ip.hashCode() : 1);
        result = result * 37 + (this.ui_port != null ? this.ui_port.hashCode() : 0);
        this.hashCode = result;
        return result;
    }

    public static final class Builder extends Message.Builder<AppAccessConfig> {
        public Integer ui_heartbeat_interval = AppAccessConfig.DEFAULT_UI_HEARTBEAT_INTERVAL;
        public Integer ui_timeout = AppAccessConfig.DEFAULT_UI_TIMEOUT;
        public Integer ui_retry_times = AppAccessConfig.DEFAULT_UI_RETRY_TIMES;
        /**
         * Unlike the Integer fields, this has no default and stays null until its setter or the
         * copying constructor assigns it.
         */
        public List<String> rpt_msg_server_ip;
        public Integer ui_port = AppAccessConfig.DEFAULT_UI_PORT;

        public Builder ui_heartbeat_interval(Integer ui_heartbeat_interval) {
            this.ui_heartbeat_interval = ui_heartbeat_interval;
            return this;
        }

        public Builder ui_timeout(Integer ui_timeout) {
            this.ui_timeout = ui_timeout;
            return this;
        }

        public Builder ui_retry_times(Integer ui_retry_times) {
            this.ui_retry_times = ui_retry_times;
            return this;
        }

        public Builder rpt_msg_server_ip(List<String> rpt_msg_server_ip) {
            this.rpt_msg_server_ip = checkForNulls(rpt_msg_server_ip);
            return this;
        }

        public Builder ui_port(Integer ui_port) {
            this.ui_port = ui_port;
            return this;
        }

        public Builder() {
        }

        /**
         * A null message leaves every field at its default; otherwise the Integers are shared
         * directly and the list is taken through copyOf.
         */
        public Builder(AppAccessConfig message) {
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
}
