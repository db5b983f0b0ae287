/*
 * Immutable Wire protobuf message carrying a four-part version number: major, minor, revision and
 * build, each UINT32 with tags 1 to 4 in that order. Builder starts all four at 0 and build()
 * passes them to the package constructor and then setBuilder. equals requires all four parts to
 * match. hashCode folds them in the same order with factor 37 and caches the result in the
 * inherited field.
 */
package gjj.common;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class Version extends Message {

    private static final long serialVersionUID = 0L;

    public static final Integer DEFAULT_UI_MAJOR_VERSION = 0;
    public static final Integer DEFAULT_UI_MINOR_VERSION = 0;
    public static final Integer DEFAULT_UI_REVISION_VERSION = 0;
    public static final Integer DEFAULT_UI_BUILD_VERSION = 0;

    @ProtoField(tag = 1, type = Message.Datatype.UINT32)
    public final Integer ui_major_version;

    @ProtoField(tag = 2, type = Message.Datatype.UINT32)
    public final Integer ui_minor_version;

    @ProtoField(tag = 3, type = Message.Datatype.UINT32)
    public final Integer ui_revision_version;

    @ProtoField(tag = 4, type = Message.Datatype.UINT32)
    public final Integer ui_build_version;

    /**
     * Arguments go in major, minor, revision, build order. All four are Integer, so a swapped pair
     * compiles and silently yields a different version. Null arguments are kept as null.
     */
    public Version(Integer ui_major_version, Integer ui_minor_version, Integer ui_revision_version, Integer ui_build_version) {
        this.ui_major_version = ui_major_version;
        this.ui_minor_version = ui_minor_version;
        this.ui_revision_version = ui_revision_version;
        this.ui_build_version = ui_build_version;
    }

    Version(Builder builder) {
        this(builder.ui_major_version, builder.ui_minor_version, builder.ui_revision_version, builder.ui_build_version);
        // Runs after the four parts are assigned, so the base Message takes the builder's
        // remaining state.
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof Version)) return false;
        Version o = (Version) obj;
        // Equality is exact per part. Nothing here orders versions or treats a null part as equal
        // to 0.
        return equals(ui_major_version, o.ui_major_version)
                && equals(ui_minor_version, o.ui_minor_version)
                && equals(ui_revision_version, o.ui_revision_version)
                && equals(ui_build_version, o.ui_build_version);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = ui_major_version != null ? ui_major_version.hashCode() : 0;
            result = result * 37 + (ui_minor_version != null ? ui_minor_version.hashCode() : 0);
            result = result * 37 + (ui_revision_version != null ? ui_revision_version.hashCode() : 0);
            result = result * 37 + (ui_build_version != null ? ui_build_version.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * All four parts start from the Version defaults, and each setter returns this so calls can be
     * chained.
     */
    public static final class Builder extends Message.Builder<Version> {

        public Integer ui_major_version = Version.DEFAULT_UI_MAJOR_VERSION;
        public Integer ui_minor_version = Version.DEFAULT_UI_MINOR_VERSION;
        public Integer ui_revision_version = Version.DEFAULT_UI_REVISION_VERSION;
        public Integer ui_build_version = Version.DEFAULT_UI_BUILD_VERSION;

        public Builder() {
        }

        /**
         * A null message keeps the defaults. Otherwise all four parts are taken as they are, including
         * nulls.
         */
        public Builder(Version message) {
            super(message);
            if (message == null) return;
            ui_major_version = message.ui_major_version;
            ui_minor_version = message.ui_minor_version;
            ui_revision_version = message.ui_revision_version;
            ui_build_version = message.ui_build_version;
        }

        /**
         * A null here leaves that part unset in the built Version rather than 0. The same holds
         * for the other three setters.
         */
        public Builder ui_major_version(Integer ui_major_version) {
            this.ui_major_version = ui_major_version;
            return this;
        }

        public Builder ui_minor_version(Integer ui_minor_version) {
            this.ui_minor_version = ui_minor_version;
            return this;
        }

        public Builder ui_revision_version(Integer ui_revision_version) {
            this.ui_revision_version = ui_revision_version;
            return this;
        }

        public Builder ui_build_version(Integer ui_build_version) {
            this.ui_build_version = ui_build_version;
            return this;
        }

        /**
         * Each call returns a new Version from the current fields, so the builder can be reused
         * for further versions.
         */
        @Override
        public Version build() {
            return new Version(this);
        }
    }
}
