package gjj.common;

import com.squareup.wire.Message$Builder;

/**
 * All four parts start from the Version defaults, and each setter returns this so calls can be
 * chained.
 */
public final class Version$Builder extends Message$Builder<Version> {

    public Integer ui_major_version = Version.DEFAULT_UI_MAJOR_VERSION;
    public Integer ui_minor_version = Version.DEFAULT_UI_MINOR_VERSION;
    public Integer ui_revision_version = Version.DEFAULT_UI_REVISION_VERSION;
    public Integer ui_build_version = Version.DEFAULT_UI_BUILD_VERSION;

    public Version$Builder() {
    }

    /**
     * A null message keeps the defaults. Otherwise all four parts are taken as they are, including
     * nulls.
     */
    public Version$Builder(Version message) {
        super(message);
        if (message == null) return;
        ui_major_version = message.ui_major_version;
        ui_minor_version = message.ui_minor_version;
        ui_revision_version = message.ui_revision_version;
        ui_build_version = message.ui_build_version;
    }

    public Version$Builder ui_major_version(Integer ui_major_version) {
        this.ui_major_version = ui_major_version;
        return this;
    }

    public Version$Builder ui_minor_version(Integer ui_minor_version) {
        this.ui_minor_version = ui_minor_version;
        return this;
    }

    public Version$Builder ui_revision_version(Integer ui_revision_version) {
        this.ui_revision_version = ui_revision_version;
        return this;
    }

    public Version$Builder ui_build_version(Integer ui_build_version) {
        this.ui_build_version = ui_build_version;
        return this;
    }

    @Override
    public Version build() {
        return new Version(this);
    }
}
