package gjj.config.config_api;

import com.squareup.wire.Message$Builder;

/**
 * Builder for AppSourceIpTable. Both strings start as empty strings, not null.
 */
public final class AppSourceIpTable$Builder extends Message$Builder<AppSourceIpTable> {
    public String str_domain;
    public String str_ip;

    public AppSourceIpTable$Builder() {
        this.str_domain = "";
        this.str_ip = "";
    }

    public AppSourceIpTable$Builder(AppSourceIpTable message) {
        super(message);
        this.str_domain = "";
        this.str_ip = "";
        // A non-null message replaces both values, even where its own value is null.
        if (message != null) {
            this.str_domain = message.str_domain;
            this.str_ip = message.str_ip;
        }
    }

    public AppSourceIpTable$Builder str_domain(String strDomain) {
        this.str_domain = strDomain;
        return this;
    }

    public AppSourceIpTable$Builder str_ip(String strIp) {
        this.str_ip = strIp;
        return this;
    }

    @Override
    public AppSourceIpTable build() {
        return new AppSourceIpTable(this);
    }
}
