/*
 * Describes one loading photo as a Wire message: a str_url, a begin and end time, an action type
 * and an action URL, all optional. Builder starts from default values and takes changes through
 * chained setters. On build() it passes itself to the package-private constructor, which copies
 * the five fields and then calls setBuilder. equals and hashCode cover all five fields in the same
 * order, so the two stay consistent.
 */
package gjj.config.config_api;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class AppLoadingPhotoConfig extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * The constructors never apply these DEFAULT_ constants. Only Builder reads the integer ones,
     * and it writes its own "" literals for the strings.
     */
    public static final String DEFAULT_STR_URL = "";
    public static final Integer DEFAULT_UI_BEGIN_TIME = 0;
    public static final Integer DEFAULT_UI_END_TIME = 0;
    public static final Integer DEFAULT_UI_ACTION_TYPE = 0;
    public static final String DEFAULT_STR_ACTION_URL = "";

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String str_url;

    @ProtoField(tag = 2, type = Message.Datatype.UINT32)
    public final Integer ui_begin_time;

    @ProtoField(tag = 3, type = Message.Datatype.UINT32)
    public final Integer ui_end_time;

    @ProtoField(tag = 4, type = Message.Datatype.UINT32)
    public final Integer ui_action_type;

    @ProtoField(tag = 5, type = Message.Datatype.STRING)
    public final String str_action_url;

    /**
     * Stores the arguments as given with no checks, so null fields stay null. A message made with
     * nulls is not equal to one from a fresh Builder, whose fields are 0 and empty strings. Both
     * still have the same hashCode, because null, 0 and "" each add 0.
     */
    public AppLoadingPhotoConfig(String str_url, Integer ui_begin_time, Integer ui_end_time, Integer ui_action_type, String str_action_url) {
        this.str_url = str_url;
        this.ui_begin_time = ui_begin_time;
        this.ui_end_time = ui_end_time;
        this.ui_action_type = ui_action_type;
        this.str_action_url = str_action_url;
    }

    AppLoadingPhotoConfig(Builder builder) {
        this(builder.str_url, builder.ui_begin_time, builder.ui_end_time, builder.ui_action_type, builder.str_action_url);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof AppLoadingPhotoConfig)) return false;
        AppLoadingPhotoConfig o = (AppLoadingPhotoConfig) obj;
        // Fields are compared in declaration order through the helper inherited from Message, and
        // the first mismatch ends the check.
        return equals(str_url, o.str_url)
                && equals(ui_begin_time, o.ui_begin_time)
                && equals(ui_end_time, o.ui_end_time)
                && equals(ui_action_type, o.ui_action_type)
                && equals(str_action_url, o.str_action_url);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // Each step multiplies the running value by 37 and adds the next field's hash. An empty
        // str_url, begin 1, end 2, type 3 and an empty action URL give 0, then 1, 39, 1446 and
        // finally 53502, which is then cached.
        if (result == 0) {
            result = str_url != null ? str_url.hashCode() : 0;
            result = result * 37 + (ui_begin_time != null ? ui_begin_time.hashCode() : 0);
            result = result * 37 + (ui_end_time != null ? ui_end_time.hashCode() : 0);
            result = result * 37 + (ui_action_type != null ? ui_action_type.hashCode() : 0);
            result = result * 37 + (str_action_url != null ? str_action_url.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * Both strings start as "" rather than null. The integer fields take their starting values from
     * AppLoadingPhotoConfig's DEFAULT_ constants.
     */
    public static final class Builder extends Message.Builder<AppLoadingPhotoConfig> {
        public String str_url = "";
        public Integer ui_begin_time = AppLoadingPhotoConfig.DEFAULT_UI_BEGIN_TIME;
        public Integer ui_end_time = AppLoadingPhotoConfig.DEFAULT_UI_END_TIME;
        public Integer ui_action_type = AppLoadingPhotoConfig.DEFAULT_UI_ACTION_TYPE;
        public String str_action_url = "";

        /**
         * Setters store null as given; nothing here puts back the "" default.
         */
        public Builder str_url(String str_url) {
            this.str_url = str_url;
            return this;
        }

        public Builder ui_begin_time(Integer ui_begin_time) {
            this.ui_begin_time = ui_begin_time;
            return this;
        }

        public Builder ui_end_time(Integer ui_end_time) {
            this.ui_end_time = ui_end_time;
            return this;
        }

        public Builder ui_action_type(Integer ui_action_type) {
            this.ui_action_type = ui_action_type;
            return this;
        }

        public Builder str_action_url(String str_action_url) {
            this.str_action_url = str_action_url;
            return this;
        }

        public Builder() {
        }

        /**
         * A null message keeps the defaults. Otherwise all five fields are assigned directly, since
         * String and Integer values are immutable.
         */
        public Builder(AppLoadingPhotoConfig message) {
            super(message);
            if (message != null) {
                this.str_url = message.str_url;
                this.ui_begin_time = message.ui_begin_time;
                this.ui_end_time = message.ui_end_time;
                this.ui_action_type = message.ui_action_type;
                this.str_action_url = message.str_action_url;
            }
        }

        public AppLoadingPhotoConfig build() {
            return new AppLoadingPhotoConfig(this);
        }
    }
}
