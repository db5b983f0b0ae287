package gjj.monitor.monitor_api;

import com.squareup.wire.Message$Builder;

import java.util.List;

public final class AppReportReq$Builder extends Message$Builder<AppReportReq> {
    public List<AppBizReport> rpt_msg_biz_report;
    public List<AppClickReport> rpt_msg_click_report;
    public List<AppPhotoDownloadReport> rpt_msg_photo_download_report;
    public List<AppPhotoUploadReport> rpt_msg_photo_upload_report;

    public AppReportReq$Builder() {
    }

    /**
     * A null source leaves all four lists null.
     */
    public AppReportReq$Builder(AppReportReq appReportReq) {
        super(appReportReq);
        if (appReportReq == null) {
            return;
        }
        this.rpt_msg_photo_upload_report = AppReportReq.copyOf(appReportReq.rpt_msg_photo_upload_report);
        this.rpt_msg_photo_download_report = AppReportReq.copyOf(appReportReq.rpt_msg_photo_download_report);
        this.rpt_msg_click_report = AppReportReq.copyOf(appReportReq.rpt_msg_click_report);
        this.rpt_msg_biz_report = AppReportReq.copyOf(appReportReq.rpt_msg_biz_report);
    }

    @Override // com.squareup.wire.Message.Builder
    public AppReportReq build() {
        return new AppReportReq(this);
    }

    public AppReportReq$Builder rpt_msg_biz_report(List<AppBizReport> list) {
        // checkForNulls rejects a list that holds null elements, so bad entries fail here instead
        // of at build time. A list that is never set stays null.
        this.rpt_msg_biz_report = checkForNulls(list);
        return this;
    }

    public AppReportReq$Builder rpt_msg_click_report(List<AppClickReport> list) {
        this.rpt_msg_click_report = checkForNulls(list);
        return this;
    }

    public AppReportReq$Builder rpt_msg_photo_download_report(List<AppPhotoDownloadReport> list) {
        this.rpt_msg_photo_download_report = checkForNulls(list);
        return this;
    }

    public AppReportReq$Builder rpt_msg_photo_upload_report(List<AppPhotoUploadReport> list) {
        this.rpt_msg_photo_upload_report = checkForNulls(list);
        return this;
    }
}
