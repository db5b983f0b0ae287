package gjj.common;

import com.squareup.wire.Message$Builder;

import java.util.List;

public final class IpInfo$Builder extends Message$Builder<IpInfo> {

    public Integer ui_type = IpInfo.DEFAULT_UI_TYPE;
    public Integer ui_port = IpInfo.DEFAULT_UI_PORT;
    public Integer ui_ip_v4 = IpInfo.DEFAULT_UI_IP_V4;
    /**
     * Stays null until set. The IpInfo constructor stores an unmodifiable copy of whatever list is
     * passed.
     */
    public List<Integer> rpt_ui_ip_v6;

    public IpInfo$Builder() {
    }

    public IpInfo$Builder(IpInfo message) {
        super(message);
        if (message == null) return;
        ui_type = message.ui_type;
        ui_port = message.ui_port;
        ui_ip_v4 = message.ui_ip_v4;
        // The builder gets its own mutable copy, so edits do not reach the message.
        rpt_ui_ip_v6 = IpInfo.copyOf(message.rpt_ui_ip_v6);
    }

    public IpInfo$Builder ui_type(Integer ui_type) {
        this.ui_type = ui_type;
        return this;
    }

    public IpInfo$Builder ui_port(Integer ui_port) {
        this.ui_port = ui_port;
        return this;
    }

    public IpInfo$Builder ui_ip_v4(Integer ui_ip_v4) {
        this.ui_ip_v4 = ui_ip_v4;
        return this;
    }

    public IpInfo$Builder rpt_ui_ip_v6(List<Integer> rpt_ui_ip_v6) {
        // A list containing a null element is rejected here, not at build time.
        this.rpt_ui_ip_v6 = checkForNulls(rpt_ui_ip_v6);
        return this;
    }

    @Override
    public IpInfo build() {
        return new IpInfo(this);
    }
}
