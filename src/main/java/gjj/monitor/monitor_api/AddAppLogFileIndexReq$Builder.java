package gjj.monitor.monitor_api;

import com.squareup.wire.Message$Builder;

import java.util.List;

public final class AddAppLogFileIndexReq$Builder extends Message$Builder<AddAppLogFileIndexReq>
{
  public String str_time = "";
  public String str_file_url = "";
  /**
   * The list has no initializer and stays null until it is set. build() passes that null to the
   * message constructor.
   */
  public List<AppLogFileMsg> rpt_msg_file_info;

  public AddAppLogFileIndexReq$Builder()
  {
  }

  public AddAppLogFileIndexReq$Builder(AddAppLogFileIndexReq req)
  {
    super(req);
    if (req == null)
      return;
    this.str_time = req.str_time;
    this.str_file_url = req.str_file_url;
    // copyOf gives the builder its own list, so edits made through this builder do not touch req.
    this.rpt_msg_file_info = AddAppLogFileIndexReq.copyOf(req.rpt_msg_file_info);
  }

  public AddAppLogFileIndexReq$Builder str_time(String str_time)
  {
    this.str_time = str_time;
    return this;
  }

  public AddAppLogFileIndexReq$Builder str_file_url(String str_file_url)
  {
    this.str_file_url = str_file_url;
    return this;
  }

  public AddAppLogFileIndexReq$Builder rpt_msg_file_info(List<AppLogFileMsg> list)
  {
    // The list passes through checkForNulls before it is stored.
    this.rpt_msg_file_info = checkForNulls(list);
    return this;
  }

  @Override
  public AddAppLogFileIndexReq build()
  {
    return new AddAppLogFileIndexReq(this);
  }
}
