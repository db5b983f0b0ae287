package gjj.monitor.monitor_api;

import com.squareup.wire.Message$Builder;

/**
 * Builder for AppLogFileMsg. The start and end times are set independently, and nothing here
 * checks that end is not before start.
 */
public final class AppLogFileMsg$Builder extends Message$Builder<AppLogFileMsg>
{
  public String str_file_name = "";
  public Integer ui_log_start_time = AppLogFileMsg.DEFAULT_UI_LOG_START_TIME;
  public Integer ui_log_end_time = AppLogFileMsg.DEFAULT_UI_LOG_END_TIME;

  public AppLogFileMsg$Builder()
  {
  }

  public AppLogFileMsg$Builder(AppLogFileMsg msg)
  {
    super(msg);
    // A null msg leaves every field at its default.
    if (msg == null)
      return;
    this.str_file_name = msg.str_file_name;
    this.ui_log_start_time = msg.ui_log_start_time;
    this.ui_log_end_time = msg.ui_log_end_time;
  }

  public AppLogFileMsg$Builder str_file_name(String str_file_name)
  {
    this.str_file_name = str_file_name;
    return this;
  }

  public AppLogFileMsg$Builder ui_log_start_time(Integer ui_log_start_time)
  {
    this.ui_log_start_time = ui_log_start_time;
    return this;
  }

  public AppLogFileMsg$Builder ui_log_end_time(Integer ui_log_end_time)
  {
    this.ui_log_end_time = ui_log_end_time;
    return this;
  }

  @Override
  public AppLogFileMsg build()
  {
    return new AppLogFileMsg(this);
  }
}
