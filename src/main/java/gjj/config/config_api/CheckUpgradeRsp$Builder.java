package gjj.config.config_api;

import com.squareup.wire.Message$Builder;

import gjj.common.Version;
import gjj.common.Version$Builder;

/**
 * Builder for CheckUpgradeRsp. The strings start empty and msg_version starts as a Version built
 * from an empty builder, not null.
 */
public final class CheckUpgradeRsp$Builder extends Message$Builder<CheckUpgradeRsp> {
    public Integer ui_upgrade_type;
    public String str_name;
    public String str_description;
    public String str_url;
    public Integer ui_package_size;
    public Integer ui_release_time;
    public Version msg_version;

    public CheckUpgradeRsp$Builder() {
        this.ui_upgrade_type = CheckUpgradeRsp.DEFAULT_UI_UPGRADE_TYPE;
        this.str_name = "";
        this.str_description = "";
        this.str_url = "";
        this.ui_package_size = CheckUpgradeRsp.DEFAULT_UI_PACKAGE_SIZE;
        this.ui_release_time = CheckUpgradeRsp.DEFAULT_UI_RELEASE_TIME;
        // Each builder gets its own default Version instance.
        this.msg_version = new Version$Builder().build();
    }

    public CheckUpgradeRsp$Builder(CheckUpgradeRsp message) {
        super(message);
        this.ui_upgrade_type = CheckUpgradeRsp.DEFAULT_UI_UPGRADE_TYPE;
        this.str_name = "";
        this.str_description = "";
        this.str_url = "";
        this.ui_package_size = CheckUpgradeRsp.DEFAULT_UI_PACKAGE_SIZE;
        this.ui_release_time = CheckUpgradeRsp.DEFAULT_UI_RELEASE_TIME;
        // Defaults are set first, so a null message leaves them in place.
        this.msg_version = new Version$Builder().build();
        if (message != null) {
            this.ui_upgrade_type = message.ui_upgrade_type;
            this.str_name = message.str_name;
            this.str_description = message.str_description;
            this.str_url = message.str_url;
            this.ui_package_size = message.ui_package_size;
            this.ui_release_time = message.ui_release_time;
            // The message's Version reference is reused, not rebuilt. A null version in the
            // message replaces the default.
            this.msg_version = message.msg_version;
        }
    }

    public CheckUpgradeRsp$Builder ui_upgrade_type(Integer uiUpgradeType) {
        this.ui_upgrade_type = uiUpgradeType;
        return this;
    }

    public CheckUpgradeRsp$Builder str_name(String strName) {
        this.str_name = strName;
        return this;
    }

    public CheckUpgradeRsp$Builder str_description(String strDescription) {
        this.str_description = strDescription;
        return this;
    }

    public CheckUpgradeRsp$Builder str_url(String strUrl) {
        this.str_url = strUrl;
        return this;
    }

    public CheckUpgradeRsp$Builder ui_package_size(Integer uiPackageSize) {
        this.ui_package_size = uiPackageSize;
        return this;
    }

    public CheckUpgradeRsp$Builder ui_release_time(Integer uiReleaseTime) {
        this.ui_release_time = uiReleaseTime;
        return this;
    }

    public CheckUpgradeRsp$Builder msg_version(Version msgVersion) {
        this.msg_version = msgVersion;
        return this;
    }

    @Override
    public CheckUpgradeRsp build() {
        return new CheckUpgradeRsp(this);
    }
}
