/*
 * Packs three unsigned reporting settings, ui_frequency, ui_count and ui_interval, into a Wire
 * message. Builder seeds them from the DEFAULT_ constants and can copy an existing message over
 * those seeds. On build() it hands itself to the package-private constructor, which assigns the
 * fields and then calls setBuilder. equals and hashCode read the same three fields in the same
 * order.
 */
package gjj.config.config_api;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class AppReportConfig extends Message {

    private static final long serialVersionUID = 0L;

    public static final Integer DEFAULT_UI_FREQUENCY = 0;
    public static final Integer DEFAULT_UI_COUNT = 0;
    public static final Integer DEFAULT_UI_INTERVAL = 0;

    @ProtoField(tag = 1, type = Message.Datatype.UINT32)
    public final Integer ui_frequency;

    @ProtoField(tag = 2, type = Message.Datatype.UINT32)
    public final Integer ui_count;

    @ProtoField(tag = 3, type = Message.Datatype.UINT32)
    public final Integer ui_interval;

    /**
     * Values are stored as passed, with no check of their ranges or of how they relate to one
     * another.
     */
    public AppReportConfig(Integer ui_frequency, Integer ui_count, Integer ui_interval) {
        this.ui_frequency = ui_frequency;
        this.ui_count = ui_count;
        this.ui_interval = ui_interval;
    }

    /**
     * Delegates field assignment to the public constructor first. setBuilder can only be called
     * afterwards, because a this(...) call must be the first statement.
     */
    AppReportConfig(Builder builder) {
        this(builder.ui_frequency, builder.ui_count, builder.ui_interval);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof AppReportConfig)) return false;
        AppReportConfig o = (AppReportConfig) obj;
        // The && chain stops the comparison at the first differing field.
        return equals(ui_frequency, o.ui_frequency)
                && equals(ui_count, o.ui_count)
                && equals(ui_interval, o.ui_interval);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Frequency 1, count 10 and interval 60 give (1*37+10)*37+60 = 1799, which is stored
            // so later calls skip the arithmetic. A result that happens to be 0 is recomputed
            // every time.
            result = ui_frequency != null ? ui_frequency.hashCode() : 0;
            result = result * 37 + (ui_count != null ? ui_count.hashCode() : 0);
            result = result * 37 + (ui_interval != null ? ui_interval.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * Builder for AppReportConfig with three integer settings. Each setter returns this, so calls can
     * be chained.
     */
    public static final class Builder extends Message.Builder<AppReportConfig> {
        public Integer ui_frequency;
        public Integer ui_count;
        public Integer ui_interval;

        public Builder() {
            this.ui_frequency = AppReportConfig.DEFAULT_UI_FREQUENCY;
            this.ui_count = AppReportConfig.DEFAULT_UI_COUNT;
            this.ui_interval = AppReportConfig.DEFAULT_UI_INTERVAL;
        }

        /**
         * Defaults are assigned first, so a null message keeps them. A non-null message overwrites all
         * three, including with any null it holds.
         */
        public Builder(AppReportConfig message) {
            super(message);
            this.ui_frequency = AppReportConfig.DEFAULT_UI_FREQUENCY;
            this.ui_count = AppReportConfig.DEFAULT_UI_COUNT;
            this.ui_interval = AppReportConfig.DEFAULT_UI_INTERVAL;
            if (message != null) {
                this.ui_frequency = message.ui_frequency;
                this.ui_count = message.ui_count;
                this.ui_interval = message.ui_interval;
            }
        }

        /**
         * Passing null stores null, so the built message has a null ui_frequency instead of 0.
         */
        public Builder ui_frequency(Integer uiFrequency) {
            this.ui_frequency = uiFrequency;
            return this;
        }

        public Builder ui_count(Integer uiCount) {
            this.ui_count = uiCount;
            return this;
        }

        public Builder ui_interval(Integer uiInterval) {
            this.ui_interval = uiInterval;
            return this;
        }

        @Override
        public AppReportConfig build() {
            return new AppReportConfig(this);
        }
    }
}
