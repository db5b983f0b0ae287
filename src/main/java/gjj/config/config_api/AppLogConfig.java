/*
 * Holds three unsigned log settings, ui_level, ui_max_keep_days and ui_max_size, as an immutable
 * Wire message. Values reach it through the public constructor or through Builder. Builder's
 * build() calls the package-private constructor, which assigns the fields and then calls
 * setBuilder. equals and hashCode both read all three fields.
 */
package gjj.config.config_api;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class AppLogConfig extends Message {

    private static final long serialVersionUID = 0L;

    public static final Integer DEFAULT_UI_LEVEL = 0;
    public static final Integer DEFAULT_UI_MAX_KEEP_DAYS = 0;
    public static final Integer DEFAULT_UI_MAX_SIZE = 0;

    @ProtoField(tag = 1, type = Message.Datatype.UINT32)
    public final Integer ui_level;

    @ProtoField(tag = 2, type = Message.Datatype.UINT32)
    public final Integer ui_max_keep_days;

    @ProtoField(tag = 3, type = Message.Datatype.UINT32)
    public final Integer ui_max_size;

    /**
     * No range check is made. Because the fields are Java Integers holding UINT32 values, an
     * unsigned value above Integer.MAX_VALUE is held as a negative number.
     */
    public AppLogConfig(Integer ui_level, Integer ui_max_keep_days, Integer ui_max_size) {
        this.ui_level = ui_level;
        this.ui_max_keep_days = ui_max_keep_days;
        this.ui_max_size = ui_max_size;
    }

    /**
     * Reads the builder's fields once, at call time, so later setter calls on the same builder do
     * not change this message.
     */
    AppLogConfig(Builder builder) {
        this(builder.ui_level, builder.ui_max_keep_days, builder.ui_max_size);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof AppLogConfig)) return false;
        // A message made with null fields differs here from one built by a default Builder, whose
        // fields hold 0.
        AppLogConfig o = (AppLogConfig) obj;
        return equals(ui_level, o.ui_level)
                && equals(ui_max_keep_days, o.ui_max_keep_days)
                && equals(ui_max_size, o.ui_max_size);
    }

    @Override
    public int hashCode() {
        // The cached value is reused only when it is non-zero. For level 2, keep days 7 and size 0
        // the hash is (2*37+7)*37+0 = 2997.
        int result = hashCode;
        if (result == 0) {
            result = ui_level != null ? ui_level.hashCode() : 0;
            result = result * 37 + (ui_max_keep_days != null ? ui_max_keep_days.hashCode() : 0);
            result = result * 37 + (ui_max_size != null ? ui_max_size.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * All three fields start at AppLogConfig's DEFAULT_ constants, and the setters accept null without
     * any check.
     */
    public static final class Builder extends Message.Builder<AppLogConfig> {
        public Integer ui_level = AppLogConfig.DEFAULT_UI_LEVEL;
        public Integer ui_max_keep_days = AppLogConfig.DEFAULT_UI_MAX_KEEP_DAYS;
        public Integer ui_max_size = AppLogConfig.DEFAULT_UI_MAX_SIZE;

        public Builder ui_level(Integer ui_level) {
            this.ui_level = ui_level;
            return this;
        }

        public Builder ui_max_keep_days(Integer ui_max_keep_days) {
            this.ui_max_keep_days = ui_max_keep_days;
            return this;
        }

        public Builder ui_max_size(Integer ui_max_size) {
            this.ui_max_size = ui_max_size;
            return this;
        }

        public Builder() {
        }

        /**
         * A null message leaves those defaults; otherwise each field is copied as is.
         */
        public Builder(AppLogConfig message) {
            super(message);
            if (message != null) {
                this.ui_level = message.ui_level;
                this.ui_max_keep_days = message.ui_max_keep_days;
                this.ui_max_size = message.ui_max_size;
            }
        }

        public AppLogConfig build() {
            return new AppLogConfig(this);
        }
    }
}
