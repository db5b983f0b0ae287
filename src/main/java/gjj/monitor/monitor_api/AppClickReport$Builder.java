package gjj.monitor.monitor_api;

import com.squareup.wire.Message$Builder;

/**
 * Builder for AppClickReport. Numeric fields start at the message's defaults and str_msg starts
 * empty.
 */
public final class AppClickReport$Builder extends Message$Builder<AppClickReport>
{
  public Integer ui_id = AppClickReport.DEFAULT_UI_ID;
  public Integer ui_count = AppClickReport.DEFAULT_UI_COUNT;
  /**
   * ui_time is an Integer here, unlike the Long ui_time in AppBizReport and
   * AppPhotoDownloadReport.
   */
  public Integer ui_time = AppClickReport.DEFAULT_UI_TIME;
  public String str_msg = "";

  public AppClickReport$Builder()
  {
  }

  public AppClickReport$Builder(AppClickReport report)
  {
    super(report);
    // A null report leaves every field at its default.
    if (report == null)
      return;
    this.ui_id = report.ui_id;
    this.ui_count = report.ui_count;
    this.ui_time = report.ui_time;
    this.str_msg = report.str_msg;
  }

  public AppClickReport$Builder ui_id(Integer ui_id)
  {
    this.ui_id = ui_id;
    return this;
  }

  public AppClickReport$Builder ui_count(Integer ui_count)
  {
    this.ui_count = ui_count;
    return this;
  }

  public AppClickReport$Builder ui_time(Integer ui_time)
  {
    this.ui_time = ui_time;
    return this;
  }

  public AppClickReport$Builder str_msg(String str_msg)
  {
    this.str_msg = str_msg;
    return this;
  }

  @Override
  public AppClickReport build()
  {
    return new AppClickReport(this);
  }
}
