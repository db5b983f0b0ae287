/*
 * Describes an upgrade reply as a Wire message: an upgrade type, name, description, url, package
 * size, release time and a nested Version message. Builder starts every field at a non-null
 * default, including a freshly built Version, and can copy an existing message over those
 * defaults. build() hands itself to the package-private constructor, which assigns the seven
 * fields and calls setBuilder. equals and hashCode walk the seven fields in tag order, and
 * msg_version is compared and hashed by calling its own equals and hashCode.
 */
package gjj.config.config_api;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import gjj.common.Version;

public final class CheckUpgradeRsp extends Message {

    private static final long serialVersionUID = 0L;

    public static final Integer DEFAULT_UI_UPGRADE_TYPE = 0;
    public static final String DEFAULT_STR_NAME = "";
    public static final String DEFAULT_STR_DESCRIPTION = "";
    public static final String DEFAULT_STR_URL = "";
    public static final Integer DEFAULT_UI_PACKAGE_SIZE = 0;
    public static final Integer DEFAULT_UI_RELEASE_TIME = 0;

    /**
     * The value is held as a Java Integer, so an unsigned value above Integer.MAX_VALUE shows up
     * as negative. The same holds for ui_package_size and ui_release_time.
     */
    @ProtoField(tag = 1, type = Message.Datatype.UINT32)
    public final Integer ui_upgrade_type;

    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String str_name;

    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public final String str_description;

    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public final String str_url;

    @ProtoField(tag = 5, type = Message.Datatype.UINT32)
    public final Integer ui_package_size;

    @ProtoField(tag = 6, type = Message.Datatype.UINT32)
    public final Integer ui_release_time;

    @ProtoField(tag = 7)
    public final Version msg_version;

    /**
     * Arguments are stored as given. msg_version is kept by reference, so the message shares that
     * Version instance with whoever passed it.
     */
    public CheckUpgradeRsp(Integer ui_upgrade_type, String str_name, String str_description, String str_url, Integer ui_package_size, Integer ui_release_time, Version msg_version) {
        this.ui_upgrade_type = ui_upgrade_type;
        this.str_name = str_name;
        this.str_description = str_description;
        this.str_url = str_url;
        this.ui_package_size = ui_package_size;
        this.ui_release_time = ui_release_time;
        this.msg_version = msg_version;
    }

    /**
     * Builder fields are copied once, so changing the builder after build() leaves this response
     * untouched.
     */
    CheckUpgradeRsp(Builder builder) {
        this(builder.ui_upgrade_type, builder.str_name, builder.str_description, builder.str_url, builder.ui_package_size, builder.ui_release_time, builder.msg_version);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof CheckUpgradeRsp)) return false;
        CheckUpgradeRsp o = (CheckUpgradeRsp) obj;
        // msg_version is compared last, so a difference in any scalar field settles the result
        // without calling Version's equals.
        return equals(ui_upgrade_type, o.ui_upgrade_type)
                && equals(str_name, o.str_name)
                && equals(str_description, o.str_description)
                && equals(str_url, o.str_url)
                && equals(ui_package_size, o.ui_package_size)
                && equals(ui_release_time, o.ui_release_time)
                && equals(msg_version, o.msg_version);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // The result is cached in the inherited hashCode field. An all-null response hashes to 0
        // and is recomputed on every call.
        if (result == 0) {
            result = ui_upgrade_type != null ? ui_upgrade_type.hashCode() : 0;
            result = result * 37 + (str_name != null ? str_name.hashCode() : 0);
            result = result * 37 + (str_description != null ? str_description.hashCode() : 0);
            result = result * 37 + (str_url != null ? str_url.hashCode() : 0);
            result = result * 37 + (ui_package_size != null ? ui_package_size.hashCode() : 0);
            result = result * 37 + (ui_release_time != null ? ui_release_time.hashCode() : 0);
            // Take ui_upgrade_type 1 with empty strings and zero integers. The running value
            // reaches 37^5 = 69343957 before this step, and multiplying by 37 here overflows int
            // to -1729240887. msg_version's hash is then added, so negative hashes are normal.
            result = result * 37 + (msg_version != null ? msg_version.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * Builder for CheckUpgradeRsp. The strings start empty and msg_version starts as a Version built
     * from an empty builder, not null.
     */
    public static final class Builder extends Message.Builder<CheckUpgradeRsp> {
        public Integer ui_upgrade_type;
        public String str_name;
        public String str_description;
        public String str_url;
        public Integer ui_package_size;
        public Integer ui_release_time;
        public Version msg_version;

        public Builder() {
            // The integer fields come from the DEFAULT_ constants, while the three strings are set
            // from literals rather than from DEFAULT_STR_NAME and its siblings.
            this.ui_upgrade_type = CheckUpgradeRsp.DEFAULT_UI_UPGRADE_TYPE;
            this.str_name = "";
            this.str_description = "";
            this.str_url = "";
            this.ui_package_size = CheckUpgradeRsp.DEFAULT_UI_PACKAGE_SIZE;
            this.ui_release_time = CheckUpgradeRsp.DEFAULT_UI_RELEASE_TIME;
            // Each builder gets its own default Version instance.
            this.msg_version = new Version.Builder().build();
        }

        /**
         * Version.Builder().build() runs here even when a message is given, so each copy builds
         * one Version that the message's value then replaces.
         */
        public Builder(CheckUpgradeRsp message) {
            super(message);
            this.ui_upgrade_type = CheckUpgradeRsp.DEFAULT_UI_UPGRADE_TYPE;
            this.str_name = "";
            this.str_description = "";
            this.str_url = "";
            this.ui_package_size = CheckUpgradeRsp.DEFAULT_UI_PACKAGE_SIZE;
            this.ui_release_time = CheckUpgradeRsp.DEFAULT_UI_RELEASE_TIME;
            // Defaults are set first, so a null message leaves them in place.
            this.msg_version = new Version.Builder().build();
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

        /**
         * Setters accept null. msg_version(null) leaves the built response without a nested
         * Version, unlike the default.
         */
        public Builder ui_upgrade_type(Integer uiUpgradeType) {
            this.ui_upgrade_type = uiUpgradeType;
            return this;
        }

        public Builder str_name(String strName) {
            this.str_name = strName;
            return this;
        }

        public Builder str_description(String strDescription) {
            this.str_description = strDescription;
            return this;
        }

        public Builder str_url(String strUrl) {
            this.str_url = strUrl;
            return this;
        }

        public Builder ui_package_size(Integer uiPackageSize) {
            this.ui_package_size = uiPackageSize;
            return this;
        }

        public Builder ui_release_time(Integer uiReleaseTime) {
            this.ui_release_time = uiReleaseTime;
            return this;
        }

        /**
         * The Version is stored by reference and not copied.
         */
        public Builder msg_version(Version msgVersion) {
            this.msg_version = msgVersion;
            return this;
        }

        @Override
        public CheckUpgradeRsp build() {
            return new CheckUpgradeRsp(this);
        }
    }
}
