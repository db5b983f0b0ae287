package gjj.monitor.monitor_api;

import com.squareup.wire.Message$Builder;

/**
 * Builder for one photo-upload report. Numeric fields start at the message's declared defaults and
 * string fields start empty, so a builder that is never set still builds a complete report.
 */
public final class AppPhotoUploadReport$Builder extends Message$Builder<AppPhotoUploadReport> {
    public Integer i_client_errcode = AppPhotoUploadReport.DEFAULT_I_CLIENT_ERRCODE;
    public Integer i_server_errcode = AppPhotoUploadReport.DEFAULT_I_SERVER_ERRCODE;
    public String str_client_ip = "";
    public String str_compress_md5 = "";
    public String str_msg = "";
    public String str_server_ip = "";
    public String str_token = "";
    public Integer ui_compress_cost = AppPhotoUploadReport.DEFAULT_UI_COMPRESS_COST;
    public Integer ui_compress_quality = AppPhotoUploadReport.DEFAULT_UI_COMPRESS_QUALITY;
    public Integer ui_compress_size = AppPhotoUploadReport.DEFAULT_UI_COMPRESS_SIZE;
    public Integer ui_compressed_height = AppPhotoUploadReport.DEFAULT_UI_COMPRESSED_HEIGHT;
    public Integer ui_compressed_width = AppPhotoUploadReport.DEFAULT_UI_COMPRESSED_WIDTH;
    public Integer ui_connect_cost = AppPhotoUploadReport.DEFAULT_UI_CONNECT_COST;
    /**
     * ui_time is the only Long field; every other number is an Integer.
     */
    public Long ui_time = AppPhotoUploadReport.DEFAULT_UI_TIME;
    public Integer ui_network = AppPhotoUploadReport.DEFAULT_UI_NETWORK;
    public Integer ui_server_port = AppPhotoUploadReport.DEFAULT_UI_SERVER_PORT;
    public Integer ui_prepare_upload_cost = AppPhotoUploadReport.DEFAULT_UI_PREPARE_UPLOAD_COST;
    public Integer ui_server_upload_cost = AppPhotoUploadReport.DEFAULT_UI_SERVER_UPLOAD_COST;
    public Integer ui_retry_times = AppPhotoUploadReport.DEFAULT_UI_RETRY_TIMES;
    public Integer ui_original_size = AppPhotoUploadReport.DEFAULT_UI_ORIGINAL_SIZE;
    public Integer ui_original_width = AppPhotoUploadReport.DEFAULT_UI_ORIGINAL_WIDTH;
    public Integer ui_original_height = AppPhotoUploadReport.DEFAULT_UI_ORIGINAL_HEIGHT;

    public AppPhotoUploadReport$Builder() {
    }

    /**
     * A null source gives a builder holding only the defaults. Otherwise every field is copied by
     * reference. Boxed numbers and strings are immutable, so the builder and the source cannot
     * change each other's values.
     */
    public AppPhotoUploadReport$Builder(AppPhotoUploadReport report) {
        // Called before the null check so the base builder sees the source as well.
        super(report);
        if (report == null) {
            return;
        }
        this.ui_network = report.ui_network;
        this.str_server_ip = report.str_server_ip;
        this.ui_server_port = report.ui_server_port;
        this.str_client_ip = report.str_client_ip;
        this.ui_time = report.ui_time;
        this.ui_connect_cost = report.ui_connect_cost;
        this.ui_prepare_upload_cost = report.ui_prepare_upload_cost;
        this.ui_server_upload_cost = report.ui_server_upload_cost;
        this.ui_retry_times = report.ui_retry_times;
        this.ui_original_size = report.ui_original_size;
        this.ui_original_width = report.ui_original_width;
        this.ui_original_height = report.ui_original_height;
        this.ui_compress_cost = report.ui_compress_cost;
        this.ui_compress_quality = report.ui_compress_quality;
        this.ui_compress_size = report.ui_compress_size;
        this.ui_compressed_width = report.ui_compressed_width;
        this.ui_compressed_height = report.ui_compressed_height;
        this.str_compress_md5 = report.str_compress_md5;
        this.str_token = report.str_token;
        this.i_client_errcode = report.i_client_errcode;
        this.i_server_errcode = report.i_server_errcode;
        this.str_msg = report.str_msg;
    }

    /**
     * These setters never validate their input, and each returns this so calls can be chained.
     * Passing null replaces the default with null rather than restoring it.
     */
    public AppPhotoUploadReport$Builder ui_network(Integer ui_network) {
        this.ui_network = ui_network;
        return this;
    }

    public AppPhotoUploadReport$Builder str_server_ip(String str_server_ip) {
        this.str_server_ip = str_server_ip;
        return this;
    }

    public AppPhotoUploadReport$Builder ui_server_port(Integer ui_server_port) {
        this.ui_server_port = ui_server_port;
        return this;
    }

    public AppPhotoUploadReport$Builder str_client_ip(String str_client_ip) {
        this.str_client_ip = str_client_ip;
        return this;
    }

    public AppPhotoUploadReport$Builder ui_time(Long ui_time) {
        this.ui_time = ui_time;
        return this;
    }

    public AppPhotoUploadReport$Builder ui_connect_cost(Integer ui_connect_cost) {
        this.ui_connect_cost = ui_connect_cost;
        return this;
    }

    public AppPhotoUploadReport$Builder ui_prepare_upload_cost(Integer ui_prepare_upload_cost) {
        this.ui_prepare_upload_cost = ui_prepare_upload_cost;
        return this;
    }

    public AppPhotoUploadReport$Builder ui_server_upload_cost(Integer ui_server_upload_cost) {
        this.ui_server_upload_cost = ui_server_upload_cost;
        return this;
    }

    public AppPhotoUploadReport$Builder ui_retry_times(Integer ui_retry_times) {
        this.ui_retry_times = ui_retry_times;
        return this;
    }

    public AppPhotoUploadReport$Builder ui_original_size(Integer ui_original_size) {
        this.ui_original_size = ui_original_size;
        return this;
    }

    public AppPhotoUploadReport$Builder ui_original_width(Integer ui_original_width) {
        this.ui_original_width = ui_original_width;
        return this;
    }

    public AppPhotoUploadReport$Builder ui_original_height(Integer ui_original_height) {
        this.ui_original_height = ui_original_height;
        return this;
    }

    public AppPhotoUploadReport$Builder ui_compress_cost(Integer ui_compress_cost) {
        this.ui_compress_cost = ui_compress_cost;
        return this;
    }

    public AppPhotoUploadReport$Builder ui_compress_quality(Integer ui_compress_quality) {
        this.ui_compress_quality = ui_compress_quality;
        return this;
    }

    public AppPhotoUploadReport$Builder ui_compress_size(Integer ui_compress_size) {
        this.ui_compress_size = ui_compress_size;
        return this;
    }

    public AppPhotoUploadReport$Builder ui_compressed_width(Integer ui_compressed_width) {
        this.ui_compressed_width = ui_compressed_width;
        return this;
    }

    public AppPhotoUploadReport$Builder ui_compressed_height(Integer ui_compressed_height) {
        this.ui_compressed_height = ui_compressed_height;
        return this;
    }

    public AppPhotoUploadReport$Builder str_compress_md5(String str_compress_md5) {
        this.str_compress_md5 = str_compress_md5;
        return this;
    }

    public AppPhotoUploadReport$Builder str_token(String str_token) {
        this.str_token = str_token;
        return this;
    }

    public AppPhotoUploadReport$Builder i_client_errcode(Integer i_client_errcode) {
        this.i_client_errcode = i_client_errcode;
        return this;
    }

    public AppPhotoUploadReport$Builder i_server_errcode(Integer i_server_errcode) {
        this.i_server_errcode = i_server_errcode;
        return this;
    }

    public AppPhotoUploadReport$Builder str_msg(String str_msg) {
        this.str_msg = str_msg;
        return this;
    }

    @Override // com.squareup.wire.Message.Builder
    public AppPhotoUploadReport build() {
        // Each call makes a new message from the builder's current fields, so one builder can
        // produce several reports.
        return new AppPhotoUploadReport(this);
    }
}
