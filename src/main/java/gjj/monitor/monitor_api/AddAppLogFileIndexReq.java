/*
 * Defines an immutable Wire protobuf request carrying a time string, a file URL string and a
 * repeated list of AppLogFileMsg entries, tagged 1 to 3. Instances come from the public
 * constructor or from a filled Builder whose build call routes through the package-private
 * constructor. Equality and hashing cover all three fields.
 */
package gjj.monitor.monitor_api;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class AddAppLogFileIndexReq extends Message
{

  @ProtoField(tag=1, type=Message.Datatype.STRING)
  public final String str_time;

  @ProtoField(tag=2, type=Message.Datatype.STRING)
  public final String str_file_url;

  @ProtoField(label=Message.Label.REPEATED, messageType=AppLogFileMsg.class, tag=3)
  public final List<AppLogFileMsg> rpt_msg_file_info;
  private static final long serialVersionUID = 0L;
  /**
   * The Builder starts its string fields at these same empty values, but its list starts as null.
   */
  public static final String DEFAULT_STR_TIME = "";
  public static final String DEFAULT_STR_FILE_URL = "";
  public static final List<AppLogFileMsg> DEFAULT_RPT_MSG_FILE_INFO = Collections.emptyList();

  public AddAppLogFileIndexReq(String str_time, String str_file_url, List<AppLogFileMsg> rpt_msg_file_info)
  {
    this.str_time = str_time;
    this.str_file_url = str_file_url;
    this.rpt_msg_file_info = immutableCopyOf(rpt_msg_file_info);
  }

  AddAppLogFileIndexReq(Builder builder) {
    this(builder.str_time, builder.str_file_url, builder.rpt_msg_file_info);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other)
  {
    boolean result;
    if (other == this) {
      result = true;
    } else {
      // A null or differently typed argument returns false here; otherwise the fields are compared
      // in tag order, stopping at the first mismatch.
      if (!(other instanceof AddAppLogFileIndexReq))
        return false;
      result = (equals(this.str_time, ((AddAppLogFileIndexReq)other).str_time)) && (equals(this.str_file_url, ((AddAppLogFileIndexReq)other).str_file_url)) && (equals(this.rpt_msg_file_info, ((AddAppLogFileIndexReq)other).rpt_msg_file_info));
    }
    return result;
  }

  @Override
  public int hashCode()
  {
    int result = this.hashCode;
    // Zero marks the inherited cache as unset, so a message whose fields hash to exactly 0
    // recomputes on every call.
    if (result == 0) {
      result = this.str_time != null ? this.str_time.hashCode() : 0;
      // Combines as (time*37 + url)*37 + list, with null strings counting 0 and a null list 1;
      // all-null fields give 0, then 0, then 1.
      int partial = 37 * (result * 37 + (this.str_file_url != null ? this.str_file_url.hashCode() : 0));
      int listHash = this.rpt_msg_file_info != null ? this.rpt_msg_file_info.hashCode() : 1;
      this.hashCode = (partial + listHash);
    }
    return this.hashCode;
  }

  public static final class Builder extends Message.Builder<AddAppLogFileIndexReq>
  {
    public String str_time = "";
    public String str_file_url = "";
    public List<AppLogFileMsg> rpt_msg_file_info;

    public Builder()
    {
    }

    public Builder(AddAppLogFileIndexReq req)
    {
      super(req);
      // A null source leaves the builder at its defaults.
      if (req == null)
        return;
      this.str_time = req.str_time;
      this.str_file_url = req.str_file_url;
      this.rpt_msg_file_info = AddAppLogFileIndexReq.copyOf(req.rpt_msg_file_info);
    }

    public Builder str_time(String str_time)
    {
      this.str_time = str_time;
      return this;
    }

    public Builder str_file_url(String str_file_url)
    {
      this.str_file_url = str_file_url;
      return this;
    }

    public Builder rpt_msg_file_info(List<AppLogFileMsg> list)
    {
      // The list passes through checkForNulls when it is set, before build is called.
      this.rpt_msg_file_info = checkForNulls(list);
      return this;
    }

    @Override
    public AddAppLogFileIndexReq build()
    {
      return new AddAppLogFileIndexReq(this);
    }
  }
}
