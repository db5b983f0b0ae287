package gjj.common;

import com.squareup.wire.Message$Builder;

import java.util.List;

/**
 * Nested messages start as built default instances, so msg_version and msg_ip_info are null only
 * if a setter passes null.
 */
public final class ClientInfo$Builder extends Message$Builder<ClientInfo> {

    public Version msg_version = new Version$Builder().build();
    public IpInfo msg_ip_info = new IpInfo$Builder().build();
    public List<StrStrPair> rpt_msg_device_info;
    public List<StrStrPair> rpt_msg_extra_info;
    public Integer ui_mid = ClientInfo.DEFAULT_UI_MID;

    public ClientInfo$Builder() {
    }

    public ClientInfo$Builder(ClientInfo message) {
        super(message);
        if (message == null) return;
        msg_version = message.msg_version;
        msg_ip_info = message.msg_ip_info;
        // Each list gets its own mutable copy, so the builder can change it without touching the
        // message's unmodifiable list.
        rpt_msg_device_info = ClientInfo.copyOf(message.rpt_msg_device_info);
        rpt_msg_extra_info = ClientInfo.copyOf(message.rpt_msg_extra_info);
        ui_mid = message.ui_mid;
    }

    public ClientInfo$Builder msg_version(Version msg_version) {
        this.msg_version = msg_version;
        return this;
    }

    public ClientInfo$Builder msg_ip_info(IpInfo msg_ip_info) {
        this.msg_ip_info = msg_ip_info;
        return this;
    }

    public ClientInfo$Builder rpt_msg_device_info(List<StrStrPair> rpt_msg_device_info) {
        // checkForNulls rejects a list that holds a null element. A null list itself is accepted.
        this.rpt_msg_device_info = checkForNulls(rpt_msg_device_info);
        return this;
    }

    public ClientInfo$Builder rpt_msg_extra_info(List<StrStrPair> rpt_msg_extra_info) {
        this.rpt_msg_extra_info = checkForNulls(rpt_msg_extra_info);
        return this;
    }

    public ClientInfo$Builder ui_mid(Integer ui_mid) {
        this.ui_mid = ui_mid;
        return this;
    }

    @Override
    public ClientInfo build() {
        return new ClientInfo(this);
    }
}
