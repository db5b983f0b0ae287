package gjj.monitor.monitor_api;

import com.squareup.wire.Message$Builder;

/**
 * Builder for AppPhotoDownloadReport. Strings start empty and numeric fields start at the
 * message's DEFAULT_ constants, so unset fields build with those values.
 */
public final class AppPhotoDownloadReport$Builder extends Message$Builder<AppPhotoDownloadReport>
{
  public Integer ui_network = AppPhotoDownloadReport.DEFAULT_UI_NETWORK;
  public String str_server_ip = "";
  public String str_client_ip = "";
  /**
   * ui_time is a Long, matching AppBizReport but not AppClickReport. Keep it matched to this
   * message's field type.
   */
  public Long ui_time = AppPhotoDownloadReport.DEFAULT_UI_TIME;
  public String str_photo_url = "";
  public Integer ui_photo_size = AppPhotoDownloadReport.DEFAULT_UI_PHOTO_SIZE;
  public Integer ui_download_cost = AppPhotoDownloadReport.DEFAULT_UI_DOWNLOAD_COST;
  public Integer i_client_errcode = AppPhotoDownloadReport.DEFAULT_I_CLIENT_ERRCODE;
  public Integer i_server_errcode = AppPhotoDownloadReport.DEFAULT_I_SERVER_ERRCODE;
  public String str_msg = "";

  public AppPhotoDownloadReport$Builder()
  {
  }

  public AppPhotoDownloadReport$Builder(AppPhotoDownloadReport report)
  {
    super(report);
    // A null report gives a builder holding only the defaults.
    if (report == null)
      return;
    this.ui_network = report.ui_network;
    this.str_server_ip = report.str_server_ip;
    this.str_client_ip = report.str_client_ip;
    this.ui_time = report.ui_time;
    this.str_photo_url = report.str_photo_url;
    this.ui_photo_size = report.ui_photo_size;
    this.ui_download_cost = report.ui_download_cost;
    this.i_client_errcode = report.i_client_errcode;
    this.i_server_errcode = report.i_server_errcode;
    this.str_msg = report.str_msg;
  }

  /**
   * Setters store null as given, with no range check on size or cost, and return this for
   * chaining.
   */
  public AppPhotoDownloadReport$Builder ui_network(Integer ui_network)
  {
    this.ui_network = ui_network;
    return this;
  }

  public AppPhotoDownloadReport$Builder str_server_ip(String str_server_ip)
  {
    this.str_server_ip = str_server_ip;
    return this;
  }

  public AppPhotoDownloadReport$Builder str_client_ip(String str_client_ip)
  {
    this.str_client_ip = str_client_ip;
    return this;
  }

  public AppPhotoDownloadReport$Builder ui_time(Long ui_time)
  {
    this.ui_time = ui_time;
    return this;
  }

  public AppPhotoDownloadReport$Builder str_photo_url(String str_photo_url)
  {
    this.str_photo_url = str_photo_url;
    return this;
  }

  public AppPhotoDownloadReport$Builder ui_photo_size(Integer ui_photo_size)
  {
    this.ui_photo_size = ui_photo_size;
    return this;
  }

  public AppPhotoDownloadReport$Builder ui_download_cost(Integer ui_download_cost)
  {
    this.ui_download_cost = ui_download_cost;
    return this;
  }

  public AppPhotoDownloadReport$Builder i_client_errcode(Integer i_client_errcode)
  {
    this.i_client_errcode = i_client_errcode;
    return this;
  }

  public AppPhotoDownloadReport$Builder i_server_errcode(Integer i_server_errcode)
  {
    this.i_server_errcode = i_server_errcode;
    return this;
  }

  public AppPhotoDownloadReport$Builder str_msg(String str_msg)
  {
    this.str_msg = str_msg;
    return this;
  }

  @Override
  public AppPhotoDownloadReport build()
  {
    // Every call builds a new message from the current fields. The builder can be changed and used
    // again.
    return new AppPhotoDownloadReport(this);
  }
}
