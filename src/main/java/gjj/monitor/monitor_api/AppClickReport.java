/*
 * Holds four fields as an immutable Wire protobuf message with tags 1 to 4: three UINT32 values
 * (ui_id, ui_count, ui_time) and a message string. The nested Builder collects the values. Its
 * build() calls the package-private constructor, which delegates to the public one and then calls
 * setBuilder. equals and hashCode use the same four fields, and the hash is cached in the
 * inherited hashCode field after its first nonzero result.
 */
package gjj.monitor.monitor_api;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class AppClickReport extends Message
{

  private static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_UI_ID = 0;
  public static final Integer DEFAULT_UI_COUNT = 0;
  public static final Integer DEFAULT_UI_TIME = 0;
  public static final String DEFAULT_STR_MSG = "";

  @ProtoField(tag = 1, type = Message.Datatype.UINT32)
  public final Integer ui_id;

  @ProtoField(tag = 2, type = Message.Datatype.UINT32)
  public final Integer ui_count;

  /**
   * UINT32 is held in a signed Integer, so a wire value above 2147483647 reads as negative in
   * Java.
   */
  @ProtoField(tag = 3, type = Message.Datatype.UINT32)
  public final Integer ui_time;

  @ProtoField(tag = 4, type = Message.Datatype.STRING)
  public final String str_msg;

  public AppClickReport(Integer ui_id, Integer ui_count, Integer ui_time, String str_msg)
  {
    this.ui_id = ui_id;
    this.ui_count = ui_count;
    this.ui_time = ui_time;
    this.str_msg = str_msg;
  }

  AppClickReport(Builder builder)
  {
    this(builder.ui_id, builder.ui_count, builder.ui_time, builder.str_msg);
    // setBuilder must follow this(...), which Java requires to be the first statement in the
    // constructor.
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object obj)
  {
    if (obj == this) return true;
    if (!(obj instanceof AppClickReport)) return false;
    AppClickReport o = (AppClickReport) obj;
    // Fields are compared in tag order, and the first mismatch returns false.
    return equals(ui_id, o.ui_id)
        && equals(ui_count, o.ui_count)
        && equals(ui_time, o.ui_time)
        && equals(str_msg, o.str_msg);
  }

  @Override
  public int hashCode()
  {
    int result = hashCode;
    // Worked example: ui_id 1 with the rest at their defaults gives 1, then 37, then 1369, then
    // 50653. An all-default report hashes to 0 and is recomputed on each call.
    if (result == 0)
    {
      result = ui_id != null ? ui_id.hashCode() : 0;
      result = result * 37 + (ui_count != null ? ui_count.hashCode() : 0);
      result = result * 37 + (ui_time != null ? ui_time.hashCode() : 0);
      result = result * 37 + (str_msg != null ? str_msg.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  /**
   * Builder for AppClickReport. Numeric fields start at the message's defaults and str_msg starts
   * empty.
   */
  public static final class Builder extends Message.Builder<AppClickReport>
  {
    public Integer ui_id = AppClickReport.DEFAULT_UI_ID;
    public Integer ui_count = AppClickReport.DEFAULT_UI_COUNT;
    /**
     * ui_time is an Integer here, unlike the Long ui_time in AppBizReport and
     * AppPhotoDownloadReport.
     */
    public Integer ui_time = AppClickReport.DEFAULT_UI_TIME;
    public String str_msg = "";

    public Builder()
    {
    }

    public Builder(AppClickReport report)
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

    public Builder ui_id(Integer ui_id)
    {
      this.ui_id = ui_id;
      return this;
    }

    public Builder ui_count(Integer ui_count)
    {
      this.ui_count = ui_count;
      return this;
    }

    /**
     * This setter takes an Integer, so a long timestamp has to be narrowed by the caller before it
     * is passed.
     */
    public Builder ui_time(Integer ui_time)
    {
      this.ui_time = ui_time;
      return this;
    }

    public Builder str_msg(String str_msg)
    {
      this.str_msg = str_msg;
      return this;
    }

    @Override
    public AppClickReport build()
    {
      // Each call produces a new report, so later setter calls leave reports that were already
      // built unchanged.
      return new AppClickReport(this);
    }
  }
}
