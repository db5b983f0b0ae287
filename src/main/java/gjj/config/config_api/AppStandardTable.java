/*
 * Bundles six unsigned settings, from ui_network through ui_retry_interval, into one Wire message.
 * Builder fills each field from its DEFAULT_ constant and can overwrite them from an existing
 * message. build() passes the builder to the package-private constructor, which copies the six
 * values through the public constructor and then calls setBuilder. equals compares the six fields
 * in tag order and hashCode folds them in the same order, so two equal messages always share a
 * hash.
 */
package gjj.config.config_api;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class AppStandardTable extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * All six defaults are 0, so a message from a fresh Builder has every field set to 0 rather
     * than null.
     */
    public static final Integer DEFAULT_UI_NETWORK = 0;
    public static final Integer DEFAULT_UI_PHOTO_QUALITY = 0;
    public static final Integer DEFAULT_UI_MAX_CONCURRENCY = 0;
    public static final Integer DEFAULT_UI_TIMEOUT = 0;
    public static final Integer DEFAULT_UI_RETRY_TIMES = 0;
    public static final Integer DEFAULT_UI_RETRY_INTERVAL = 0;

    @ProtoField(tag = 1, type = Message.Datatype.UINT32)
    public final Integer ui_network;

    @ProtoField(tag = 2, type = Message.Datatype.UINT32)
    public final Integer ui_photo_quality;

    @ProtoField(tag = 3, type = Message.Datatype.UINT32)
    public final Integer ui_max_concurrency;

    @ProtoField(tag = 4, type = Message.Datatype.UINT32)
    public final Integer ui_timeout;

    @ProtoField(tag = 5, type = Message.Datatype.UINT32)
    public final Integer ui_retry_times;

    @ProtoField(tag = 6, type = Message.Datatype.UINT32)
    public final Integer ui_retry_interval;

    /**
     * The arguments are positional and all Integer, so swapping two of them still compiles without
     * warning. The Builder setters avoid that by naming each field.
     */
    public AppStandardTable(Integer ui_network, Integer ui_photo_quality, Integer ui_max_concurrency, Integer ui_timeout, Integer ui_retry_times, Integer ui_retry_interval) {
        this.ui_network = ui_network;
        this.ui_photo_quality = ui_photo_quality;
        this.ui_max_concurrency = ui_max_concurrency;
        this.ui_timeout = ui_timeout;
        this.ui_retry_times = ui_retry_times;
        this.ui_retry_interval = ui_retry_interval;
    }

    /**
     * The this(...) call must come first, so setBuilder runs only after all six fields are
     * assigned.
     */
    AppStandardTable(Builder builder) {
        this(builder.ui_network, builder.ui_photo_quality, builder.ui_max_concurrency, builder.ui_timeout, builder.ui_retry_times, builder.ui_retry_interval);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof AppStandardTable)) return false;
        AppStandardTable o = (AppStandardTable) obj;
        // A null field equals only null here, so a message built with nulls differs from one built
        // with zeros, even though both hash the same.
        return equals(ui_network, o.ui_network)
                && equals(ui_photo_quality, o.ui_photo_quality)
                && equals(ui_max_concurrency, o.ui_max_concurrency)
                && equals(ui_timeout, o.ui_timeout)
                && equals(ui_retry_times, o.ui_retry_times)
                && equals(ui_retry_interval, o.ui_retry_interval);
    }

    @Override
    public int hashCode() {
        // A cached value of 0 means not computed, so caching saves work only once a call has
        // produced a non-zero hash.
        int result = hashCode;
        // With a one in each of the six fields, the running value goes 1, 38, 1407, 52060, 1926221
        // and 71270178. Larger inputs simply wrap around in int arithmetic.
        if (result == 0) {
            result = ui_network != null ? ui_network.hashCode() : 0;
            result = result * 37 + (ui_photo_quality != null ? ui_photo_quality.hashCode() : 0);
            result = result * 37 + (ui_max_concurrency != null ? ui_max_concurrency.hashCode() : 0);
            result = result * 37 + (ui_timeout != null ? ui_timeout.hashCode() : 0);
            result = result * 37 + (ui_retry_times != null ? ui_retry_times.hashCode() : 0);
            result = result * 37 + (ui_retry_interval != null ? ui_retry_interval.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * Builder for AppStandardTable. Its six integer settings each start from the matching
     * AppStandardTable default.
     */
    public static final class Builder extends Message.Builder<AppStandardTable> {
        public Integer ui_network;
        public Integer ui_photo_quality;
        public Integer ui_max_concurrency;
        public Integer ui_timeout;
        public Integer ui_retry_times;
        public Integer ui_retry_interval;

        /**
         * These assignments match the ones in the copy constructor. A new field's default must be
         * added in both places to keep the two starting states equal.
         */
        public Builder() {
            this.ui_network = AppStandardTable.DEFAULT_UI_NETWORK;
            this.ui_photo_quality = AppStandardTable.DEFAULT_UI_PHOTO_QUALITY;
            this.ui_max_concurrency = AppStandardTable.DEFAULT_UI_MAX_CONCURRENCY;
            this.ui_timeout = AppStandardTable.DEFAULT_UI_TIMEOUT;
            this.ui_retry_times = AppStandardTable.DEFAULT_UI_RETRY_TIMES;
            this.ui_retry_interval = AppStandardTable.DEFAULT_UI_RETRY_INTERVAL;
        }

        /**
         * Defaults are written before the null check, so passing null gives the same state as the
         * no-argument constructor.
         */
        public Builder(AppStandardTable message) {
            super(message);
            this.ui_network = AppStandardTable.DEFAULT_UI_NETWORK;
            this.ui_photo_quality = AppStandardTable.DEFAULT_UI_PHOTO_QUALITY;
            this.ui_max_concurrency = AppStandardTable.DEFAULT_UI_MAX_CONCURRENCY;
            this.ui_timeout = AppStandardTable.DEFAULT_UI_TIMEOUT;
            this.ui_retry_times = AppStandardTable.DEFAULT_UI_RETRY_TIMES;
            this.ui_retry_interval = AppStandardTable.DEFAULT_UI_RETRY_INTERVAL;
            // All six values are taken from the message as they are, so a null field there overrides
            // its default.
            if (message != null) {
                this.ui_network = message.ui_network;
                this.ui_photo_quality = message.ui_photo_quality;
                this.ui_max_concurrency = message.ui_max_concurrency;
                this.ui_timeout = message.ui_timeout;
                this.ui_retry_times = message.ui_retry_times;
                this.ui_retry_interval = message.ui_retry_interval;
            }
        }

        /**
         * Each setter replaces the current value, whether a default or a copied one, and accepts
         * null.
         */
        public Builder ui_network(Integer uiNetwork) {
            this.ui_network = uiNetwork;
            return this;
        }

        public Builder ui_photo_quality(Integer uiPhotoQuality) {
            this.ui_photo_quality = uiPhotoQuality;
            return this;
        }

        public Builder ui_max_concurrency(Integer uiMaxConcurrency) {
            this.ui_max_concurrency = uiMaxConcurrency;
            return this;
        }

        /**
         * The value is stored unchanged, and no unit or bound is applied to it here.
         */
        public Builder ui_timeout(Integer uiTimeout) {
            this.ui_timeout = uiTimeout;
            return this;
        }

        public Builder ui_retry_times(Integer uiRetryTimes) {
            this.ui_retry_times = uiRetryTimes;
            return this;
        }

        public Builder ui_retry_interval(Integer uiRetryInterval) {
            this.ui_retry_interval = uiRetryInterval;
            return this;
        }

        @Override
        public AppStandardTable build() {
            // The fields are read at call time, so the builder can be changed and built again to get
            // another message.
            return new AppStandardTable(this);
        }
    }
}
