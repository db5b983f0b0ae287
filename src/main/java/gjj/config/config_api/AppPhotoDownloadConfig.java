/*
 * Holds photo download settings as an immutable protobuf message: two repeated lists of
 * AppSourceIpTable and AppPhotoResolution entries, plus a maximum concurrency and a retry count.
 * Values enter through the four-argument constructor, or through Builder.build(), which calls it.
 * A Builder seeded from an existing message copies both lists and shares the two Integers. equals
 * compares the four fields, and hashCode caches their 37-based combination.
 */
package gjj.config.config_api;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class AppPhotoDownloadConfig extends Message {
    public static final List<AppSourceIpTable> DEFAULT_RPT_MSG_IP_DOMAIN = Collections.emptyList();
    public static final Integer DEFAULT_UI_MAX_CONCURRENCY = Integer.valueOf(0);
    public static final List<AppPhotoResolution> DEFAULT_RPT_MSG_RESOLUTION = Collections.emptyList();
    public static final Integer DEFAULT_UI_RETRY_TIMES = Integer.valueOf(0);
    private static final long serialVersionUID = 0;
    /**
     * Tags run list 1, concurrency 2, list 3, retry 4, and the constructor takes values in that
     * order; the tag numbers, not the field names, identify values on the wire.
     */
    @ProtoField(label = Message.Label.REPEATED, messageType = AppSourceIpTable.class, tag = 1)
    public final List<AppSourceIpTable> rpt_msg_ip_domain;
    @ProtoField(label = Message.Label.REPEATED, messageType = AppPhotoResolution.class, tag = 3)
    public final List<AppPhotoResolution> rpt_msg_resolution;
    /**
     * A UINT32 held in a signed Integer, so a sent value above 2147483647 reads as negative.
     */
    @ProtoField(tag = 2, type = Message.Datatype.UINT32)
    public final Integer ui_max_concurrency;
    @ProtoField(tag = 4, type = Message.Datatype.UINT32)
    public final Integer ui_retry_times;

    /**
     * Both lists go through immutableCopyOf, while the Integers are stored as passed, so a null
     * ui_max_concurrency stays null.
     */
    public AppPhotoDownloadConfig(List<AppSourceIpTable> rpt_msg_ip_domain, Integer ui_max_concurrency, List<AppPhotoResolution> rpt_msg_resolution, Integer ui_retry_times) {
        this.rpt_msg_ip_domain = immutableCopyOf(rpt_msg_ip_domain);
        this.ui_max_concurrency = ui_max_concurrency;
        this.rpt_msg_resolution = immutableCopyOf(rpt_msg_resolution);
        this.ui_retry_times = ui_retry_times;
    }

    AppPhotoDownloadConfig(Builder builder) {
        this(builder.rpt_msg_ip_domain, builder.ui_max_concurrency, builder.rpt_msg_resolution, builder.ui_retry_times);
        setBuilder(builder);
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof AppPhotoDownloadConfig)) {
            return false;
        }
        AppPhotoDownloadConfig other = (AppPhotoDownloadConfig) o;
        if (equals(this.rpt_msg_ip_domain, other.rpt_msg_ip_domain) && equals(this.ui_max_concurrency, other.ui_max_concurrency) && equals(this.rpt_msg_resolution, other.rpt_msg_resolution) && equals(this.ui_retry_times, other.ui_retry_times)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // The first term has no multiplier, so a null rpt_msg_ip_domain seeds 1. With every field
        // null the steps are 1, 37, 1370, 50690. An empty list also hashes to 1 and Integer 0 to
        // 0, so empty lists with zero counts give the same 50690.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        result = this.rpt_msg_ip_domain != null ? this.rpt_msg_ip_domain.hashCode() : 1;
        result = result * 37 + (this.ui_max_concurrency != null ? this.ui_max_concurrency.hashCode() : 0);
        result = result * 37 + (this.rpt_msg_resolution != null ? this.rpt_msg_resolution.hashCode() : 1);
        result = result * 37 + (this.ui_retry_times != null ? this.ui_retry_times.hashCode() : 0);
        this.hashCode = result;
        return result;
    }

    public static final class Builder extends Message.Builder<AppPhotoDownloadConfig> {
        /**
         * Lists have no default and stay null until set; the Integers start at the DEFAULT_
         * constants, which are 0.
         */
        public List<AppSourceIpTable> rpt_msg_ip_domain;
        public Integer ui_max_concurrency = AppPhotoDownloadConfig.DEFAULT_UI_MAX_CONCURRENCY;
        public List<AppPhotoResolution> rpt_msg_resolution;
        public Integer ui_retry_times = AppPhotoDownloadConfig.DEFAULT_UI_RETRY_TIMES;

        public Builder rpt_msg_ip_domain(List<AppSourceIpTable> rpt_msg_ip_domain) {
            // Lists pass through checkForNulls, unlike the Integer setters, which store null as
            // given.
            this.rpt_msg_ip_domain = checkForNulls(rpt_msg_ip_domain);
            return this;
        }

        public Builder ui_max_concurrency(Integer ui_max_concurrency) {
            this.ui_max_concurrency = ui_max_concurrency;
            return this;
        }

        public Builder rpt_msg_resolution(List<AppPhotoResolution> rpt_msg_resolution) {
            this.rpt_msg_resolution = checkForNulls(rpt_msg_resolution);
            return this;
        }

        public Builder ui_retry_times(Integer ui_retry_times) {
            this.ui_retry_times = ui_retry_times;
            return this;
        }

        public Builder() {
        }

        /**
         * A null message keeps the defaults; otherwise both lists are taken through copyOf, while
         * the Integers are shared.
         */
        public Builder(AppPhotoDownloadConfig message) {
            super(message);
            if (message != null) {
                this.rpt_msg_ip_domain = AppPhotoDownloadConfig.copyOf(message.rpt_msg_ip_domain);
                this.ui_max_concurrency = message.ui_max_concurrency;
                this.rpt_msg_resolution = AppPhotoDownloadConfig.copyOf(message.rpt_msg_resolution);
                this.ui_retry_times = message.ui_retry_times;
            }
        }

        public AppPhotoDownloadConfig build() {
            return new AppPhotoDownloadConfig(this);
        }
    }
}
