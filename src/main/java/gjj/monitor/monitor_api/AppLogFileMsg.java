/*
 * Holds a file name and two UINT32 times as an immutable Wire protobuf message with tags 1 to 3.
 * Values go through the nested Builder. Its build() calls the package-private constructor, which
 * delegates to the public one and then calls setBuilder. equals compares the name first, then the
 * start and end times. hashCode combines the same three fields and caches the result.
 */
package gjj.monitor.monitor_api;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class AppLogFileMsg extends Message
{

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_STR_FILE_NAME = "";
  public static final Integer DEFAULT_UI_LOG_START_TIME = 0;
  public static final Integer DEFAULT_UI_LOG_END_TIME = 0;

  @ProtoField(tag = 1, type = Message.Datatype.STRING)
  public final String str_file_name;

  /**
   * Both times are UINT32 held in signed Integers, so a wire value above 2147483647 reads as
   * negative here.
   */
  @ProtoField(tag = 2, type = Message.Datatype.UINT32)
  public final Integer ui_log_start_time;

  @ProtoField(tag = 3, type = Message.Datatype.UINT32)
  public final Integer ui_log_end_time;

  public AppLogFileMsg(String str_file_name, Integer ui_log_start_time, Integer ui_log_end_time)
  {
    this.str_file_name = str_file_name;
    this.ui_log_start_time = ui_log_start_time;
    this.ui_log_end_time = ui_log_end_time;
  }

  AppLogFileMsg(Builder builder)
  {
    this(builder.str_file_name, builder.ui_log_start_time, builder.ui_log_end_time);
    // setBuilder comes after this(...), because that call has to be the first statement.
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object obj)
  {
    if (obj == this) return true;
    // A null argument fails instanceof and returns false, so the cast is reached only with an
    // AppLogFileMsg.
    if (!(obj instanceof AppLogFileMsg)) return false;
    AppLogFileMsg o = (AppLogFileMsg) obj;
    return equals(str_file_name, o.str_file_name)
        && equals(ui_log_start_time, o.ui_log_start_time)
        && equals(ui_log_end_time, o.ui_log_end_time);
  }

  @Override
  public int hashCode()
  {
    int result = hashCode;
    // Worked example: an empty file name with start 1 and end 2 gives 0, then 0*37+1 = 1, then
    // 1*37+2 = 39. Swapping the two times gives 0, 2, 76 instead, so the order of the fields
    // matters.
    if (result == 0)
    {
      result = str_file_name != null ? str_file_name.hashCode() : 0;
      result = result * 37 + (ui_log_start_time != null ? ui_log_start_time.hashCode() : 0);
      result = result * 37 + (ui_log_end_time != null ? ui_log_end_time.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  /**
   * Builder for AppLogFileMsg. The start and end times are set independently, and nothing here
   * checks that end is not before start.
   */
  public static final class Builder extends Message.Builder<AppLogFileMsg>
  {
    public String str_file_name = "";
    public Integer ui_log_start_time = AppLogFileMsg.DEFAULT_UI_LOG_START_TIME;
    public Integer ui_log_end_time = AppLogFileMsg.DEFAULT_UI_LOG_END_TIME;

    public Builder()
    {
    }

    public Builder(AppLogFileMsg msg)
    {
      super(msg);
      // A null msg leaves every field at its default.
      if (msg == null)
        return;
      // Copying all three references, nulls included, means an unchanged copy builds a message
      // equal to the source.
      this.str_file_name = msg.str_file_name;
      this.ui_log_start_time = msg.ui_log_start_time;
      this.ui_log_end_time = msg.ui_log_end_time;
    }

    public Builder str_file_name(String str_file_name)
    {
      this.str_file_name = str_file_name;
      return this;
    }

    public Builder ui_log_start_time(Integer ui_log_start_time)
    {
      this.ui_log_start_time = ui_log_start_time;
      return this;
    }

    public Builder ui_log_end_time(Integer ui_log_end_time)
    {
      this.ui_log_end_time = ui_log_end_time;
      return this;
    }

    @Override
    public AppLogFileMsg build()
    {
      // Each call makes a new message from the current fields. Builders can be reused, and earlier
      // results are unaffected.
      return new AppLogFileMsg(this);
    }
  }
}
