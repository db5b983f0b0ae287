/*
 * Holds one report request as a Wire protobuf message with four repeated sub-report lists: photo
 * upload (tag 1), photo download (tag 2), click (tag 3) and business (tag 4). Messages are built
 * either through the public constructor or through Builder, whose build() passes its public list
 * fields into the message. Equality and hashing cover only these four lists. The hash is cached in
 * the message's inherited hashCode field after the first computation.
 */
package gjj.monitor.monitor_api;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * The DEFAULT_ lists are empty defaults for each repeated field; nothing in this class reads them.
 */
public final class AppReportReq extends Message {
    public static final List<AppBizReport> DEFAULT_RPT_MSG_BIZ_REPORT = Collections.emptyList();
    public static final List<AppClickReport> DEFAULT_RPT_MSG_CLICK_REPORT = Collections.emptyList();
    public static final List<AppPhotoDownloadReport> DEFAULT_RPT_MSG_PHOTO_DOWNLOAD_REPORT = Collections.emptyList();
    public static final List<AppPhotoUploadReport> DEFAULT_RPT_MSG_PHOTO_UPLOAD_REPORT = Collections.emptyList();
    private static final long serialVersionUID = 0;
    @ProtoField(label = Message.Label.REPEATED, messageType = AppBizReport.class, tag = 4)
    public final List<AppBizReport> rpt_msg_biz_report;
    @ProtoField(label = Message.Label.REPEATED, messageType = AppClickReport.class, tag = 3)
    public final List<AppClickReport> rpt_msg_click_report;
    @ProtoField(label = Message.Label.REPEATED, messageType = AppPhotoDownloadReport.class, tag = 2)
    public final List<AppPhotoDownloadReport> rpt_msg_photo_download_report;
    @ProtoField(label = Message.Label.REPEATED, messageType = AppPhotoUploadReport.class, tag = 1)
    public final List<AppPhotoUploadReport> rpt_msg_photo_upload_report;

    /**
     * Parameters come in tag order 1 to 4, which is the reverse of the field declaration order, so
     * callers must match positions carefully.
     */
    public AppReportReq(List<AppPhotoUploadReport> rpt_msg_photo_upload_report, List<AppPhotoDownloadReport> rpt_msg_photo_download_report, List<AppClickReport> rpt_msg_click_report, List<AppBizReport> rpt_msg_biz_report) {
        this.rpt_msg_photo_upload_report = immutableCopyOf(rpt_msg_photo_upload_report);
        this.rpt_msg_photo_download_report = immutableCopyOf(rpt_msg_photo_download_report);
        this.rpt_msg_click_report = immutableCopyOf(rpt_msg_click_report);
        this.rpt_msg_biz_report = immutableCopyOf(rpt_msg_biz_report);
    }

    /**
     * Runs the list constructor first, then setBuilder hands the builder to the base Message once
     * the fields are assigned.
     */
    AppReportReq(Builder builder) {
        this(builder.rpt_msg_photo_upload_report, builder.rpt_msg_photo_download_report, builder.rpt_msg_click_report, builder.rpt_msg_biz_report);
        setBuilder(builder);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof AppReportReq)) {
            return false;
        }
        AppReportReq appReportReq = (AppReportReq) obj;
        // Two requests are equal only if all four lists match pairwise, each compared through the
        // base class's equals helper.
        return equals(this.rpt_msg_photo_upload_report, appReportReq.rpt_msg_photo_upload_report) && equals(this.rpt_msg_photo_download_report, appReportReq.rpt_msg_photo_download_report) && equals(this.rpt_msg_click_report, appReportReq.rpt_msg_click_report) && equals(this.rpt_msg_biz_report, appReportReq.rpt_msg_biz_report);
    }

    public final int hashCode() {
        // A cached value of 0 means the hash has not been computed yet. A message whose real hash
        // is 0 is therefore recomputed on every call.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        // A null list contributes 1. Worked example: four empty lists each hash to 1, giving 1,
        // then 38, then 1407, then 52060.
        result = this.rpt_msg_photo_upload_report != null ? this.rpt_msg_photo_upload_report.hashCode() : 1;
        result = result * 37 + (this.rpt_msg_photo_download_report != null ? this.rpt_msg_photo_download_report.hashCode() : 1);
        result = result * 37 + (this.rpt_msg_click_report != null ? this.rpt_msg_click_report.hashCode() : 1);
        result = result * 37 + (this.rpt_msg_biz_report != null ? this.rpt_msg_biz_report.hashCode() : 1);
        this.hashCode = result;
        return result;
    }

    /**
     * Mutable, non-thread-safe staging area whose public fields are read directly by the
     * AppReportReq(Builder) constructor.
     */
    public static final class Builder extends Message.Builder<AppReportReq> {
        public List<AppBizReport> rpt_msg_biz_report;
        public List<AppClickReport> rpt_msg_click_report;
        public List<AppPhotoDownloadReport> rpt_msg_photo_download_report;
        public List<AppPhotoUploadReport> rpt_msg_photo_upload_report;

        public Builder() {
        }

        /**
         * A null source yields an empty builder whose lists all stay null.
         */
        public Builder(AppReportReq appReportReq) {
            super(appReportReq);
            if (appReportReq == null) {
                return;
            }
            // Each list is taken through copyOf, so later edits to the builder's lists are kept
            // apart from the source message's lists.
            this.rpt_msg_photo_upload_report = AppReportReq.copyOf(appReportReq.rpt_msg_photo_upload_report);
            this.rpt_msg_photo_download_report = AppReportReq.copyOf(appReportReq.rpt_msg_photo_download_report);
            this.rpt_msg_click_report = AppReportReq.copyOf(appReportReq.rpt_msg_click_report);
            this.rpt_msg_biz_report = AppReportReq.copyOf(appReportReq.rpt_msg_biz_report);
        }

        @Override
        public AppReportReq build() {
            return new AppReportReq(this);
        }

        /**
         * Each setter replaces the whole list rather than appending to it, and returns this so
         * calls can be chained before build().
         */
        public Builder rpt_msg_biz_report(List<AppBizReport> list) {
            this.rpt_msg_biz_report = checkForNulls(list);
            return this;
        }

        public Builder rpt_msg_click_report(List<AppClickReport> list) {
            this.rpt_msg_click_report = checkForNulls(list);
            return this;
        }

        public Builder rpt_msg_photo_download_report(List<AppPhotoDownloadReport> list) {
            this.rpt_msg_photo_download_report = checkForNulls(list);
            return this;
        }

        public Builder rpt_msg_photo_upload_report(List<AppPhotoUploadReport> list) {
            this.rpt_msg_photo_upload_report = checkForNulls(list);
            return this;
        }
    }
}
