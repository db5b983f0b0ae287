/*
 * Holds one photo-download measurement as an immutable Wire protobuf message with ten optional
 * fields, tagged 1 to 10. Callers fill a Builder, whose fields start at the DEFAULT_ values, and
 * build() passes the builder to the package-private constructor. That constructor copies each
 * field through the public ten-argument constructor and then hands the builder to the base class.
 * equals and hashCode read the same ten fields in the same order, so adding or removing a field
 * means changing the constructors, the copy constructor, equals and hashCode together.
 */
package gjj.monitor.monitor_api;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class AppPhotoDownloadReport extends Message
{

  /**
   * Fixed Java serialization identifier; changing it makes instances serialized earlier
   * unreadable.
   */
  private static final long serialVersionUID = 0L;

  /**
   * The builder seeds its numeric fields from these constants, so a field that is never set reads
   * 0 in the built report rather than null.
   */
  public static final Integer DEFAULT_UI_NETWORK = 0;
  public static final String DEFAULT_STR_SERVER_IP = "";
  public static final String DEFAULT_STR_CLIENT_IP = "";
  public static final Long DEFAULT_UI_TIME = 0L;
  public static final String DEFAULT_STR_PHOTO_URL = "";
  public static final Integer DEFAULT_UI_PHOTO_SIZE = 0;
  public static final Integer DEFAULT_UI_DOWNLOAD_COST = 0;
  public static final Integer DEFAULT_I_CLIENT_ERRCODE = 0;
  public static final Integer DEFAULT_I_SERVER_ERRCODE = 0;
  public static final String DEFAULT_STR_MSG = "";

  /**
   * The tag number, not the Java name, identifies the field in encoded bytes, so changing a tag
   * breaks reading data encoded before. UINT32 is carried in a signed Integer, so values above
   * 2147483647 cannot be held as positive numbers.
   */
  @ProtoField(tag = 1, type = Message.Datatype.UINT32)
  public final Integer ui_network;

  @ProtoField(tag = 2, type = Message.Datatype.STRING)
  public final String str_server_ip;

  @ProtoField(tag = 3, type = Message.Datatype.STRING)
  public final String str_client_ip;

  @ProtoField(tag = 4, type = Message.Datatype.UINT64)
  public final Long ui_time;

  @ProtoField(tag = 5, type = Message.Datatype.STRING)
  public final String str_photo_url;

  @ProtoField(tag = 6, type = Message.Datatype.UINT32)
  public final Integer ui_photo_size;

  @ProtoField(tag = 7, type = Message.Datatype.UINT32)
  public final Integer ui_download_cost;

  /**
   * The error codes are INT32, a signed wire type, unlike the UINT32 network, size and cost
   * fields, so negative codes are within range.
   */
  @ProtoField(tag = 8, type = Message.Datatype.INT32)
  public final Integer i_client_errcode;

  @ProtoField(tag = 9, type = Message.Datatype.INT32)
  public final Integer i_server_errcode;

  @ProtoField(tag = 10, type = Message.Datatype.STRING)
  public final String str_msg;

  /**
   * Stores each argument as given, with no defaulting or validation, so a direct caller can leave
   * any field null; the Builder path instead starts every field from a default.
   */
  public AppPhotoDownloadReport(Integer ui_network, String str_server_ip, String str_client_ip, Long ui_time, String str_photo_url, Integer ui_photo_size, Integer ui_download_cost, Integer i_client_errcode, Integer i_server_errcode, String str_msg)
  {
    this.ui_network = ui_network;
    this.str_server_ip = str_server_ip;
    this.str_client_ip = str_client_ip;
    this.ui_time = ui_time;
    this.str_photo_url = str_photo_url;
    this.ui_photo_size = ui_photo_size;
    this.ui_download_cost = ui_download_cost;
    this.i_client_errcode = i_client_errcode;
    this.i_server_errcode = i_server_errcode;
    this.str_msg = str_msg;
  }

  AppPhotoDownloadReport(Builder builder)
  {
    this(builder.ui_network, builder.str_server_ip, builder.str_client_ip, builder.ui_time, builder.str_photo_url, builder.ui_photo_size, builder.ui_download_cost, builder.i_client_errcode, builder.i_server_errcode, builder.str_msg);
    // Runs only after the ten-argument constructor has assigned every field, since a this(...)
    // call must be the first statement of a Java constructor.
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object obj)
  {
    if (obj == this) return true;
    if (!(obj instanceof AppPhotoDownloadReport)) return false;
    AppPhotoDownloadReport o = (AppPhotoDownloadReport) obj;
    // Compares field by field in declaration order with the inherited two-argument equals, and &&
    // stops at the first mismatch. The class is final, so instanceof cannot admit a subclass with
    // extra state.
    return equals(ui_network, o.ui_network)
        && equals(str_server_ip, o.str_server_ip)
        && equals(str_client_ip, o.str_client_ip)
        && equals(ui_time, o.ui_time)
        && equals(str_photo_url, o.str_photo_url)
        && equals(ui_photo_size, o.ui_photo_size)
        && equals(ui_download_cost, o.ui_download_cost)
        && equals(i_client_errcode, o.i_client_errcode)
        && equals(i_server_errcode, o.i_server_errcode)
        && equals(str_msg, o.str_msg);
  }

  @Override
  public int hashCode()
  {
    // The inherited hashCode field caches the result, with 0 meaning not yet computed. A report
    // whose fields are all null hashes to 0, so it never fills the cache and is recomputed on
    // every call, with the same answer.
    int result = hashCode;
    if (result == 0)
    {
      // Each later step multiplies by 37 and adds the next field's hash, with null counting as 0
      // and int overflow wrapping. Example: with only i_server_errcode = 1 and everything else
      // null, the value is 1 after the ninth field, then 1 * 37 + 0 = 37 after str_msg.
      result = ui_network != null ? ui_network.hashCode() : 0;
      result = result * 37 + (str_server_ip != null ? str_server_ip.hashCode() : 0);
      result = result * 37 + (str_client_ip != null ? str_client_ip.hashCode() : 0);
      result = result * 37 + (ui_time != null ? ui_time.hashCode() : 0);
      result = result * 37 + (str_photo_url != null ? str_photo_url.hashCode() : 0);
      result = result * 37 + (ui_photo_size != null ? ui_photo_size.hashCode() : 0);
      result = result * 37 + (ui_download_cost != null ? ui_download_cost.hashCode() : 0);
      result = result * 37 + (i_client_errcode != null ? i_client_errcode.hashCode() : 0);
      result = result * 37 + (i_server_errcode != null ? i_server_errcode.hashCode() : 0);
      result = result * 37 + (str_msg != null ? str_msg.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  /**
   * Builder for AppPhotoDownloadReport. Strings start empty and numeric fields start at the
   * message's DEFAULT_ constants, so unset fields build with those values.
   */
  public static final class Builder extends Message.Builder<AppPhotoDownloadReport>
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

    public Builder()
    {
    }

    public Builder(AppPhotoDownloadReport report)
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
    public Builder ui_network(Integer ui_network)
    {
      this.ui_network = ui_network;
      return this;
    }

    public Builder str_server_ip(String str_server_ip)
    {
      this.str_server_ip = str_server_ip;
      return this;
    }

    public Builder str_client_ip(String str_client_ip)
    {
      this.str_client_ip = str_client_ip;
      return this;
    }

    public Builder ui_time(Long ui_time)
    {
      this.ui_time = ui_time;
      return this;
    }

    public Builder str_photo_url(String str_photo_url)
    {
      this.str_photo_url = str_photo_url;
      return this;
    }

    public Builder ui_photo_size(Integer ui_photo_size)
    {
      this.ui_photo_size = ui_photo_size;
      return this;
    }

    public Builder ui_download_cost(Integer ui_download_cost)
    {
      this.ui_download_cost = ui_download_cost;
      return this;
    }

    public Builder i_client_errcode(Integer i_client_errcode)
    {
      this.i_client_errcode = i_client_errcode;
      return this;
    }

    public Builder i_server_errcode(Integer i_server_errcode)
    {
      this.i_server_errcode = i_server_errcode;
      return this;
    }

    public Builder str_msg(String str_msg)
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
}
