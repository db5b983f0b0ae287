/*
 * Holds fourteen fields describing one request as an immutable Wire protobuf message with tags 1
 * to 14. These are the request uid, serial number and command, the network value, server and
 * client addresses with the port, a UINT64 time, cost and sizes, two signed error codes and a
 * message string. Values are set on the nested Builder; build() calls the package-private
 * constructor, which delegates to the public one and then calls setBuilder. equals and hashCode
 * read all fourteen fields in tag order, and the hash is cached in the inherited hashCode field.
 */
package gjj.monitor.monitor_api;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class AppBizReport extends Message
{

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_STR_REQ_UID = "";
  public static final Integer DEFAULT_UI_REQ_SERIAL_NUMBER = 0;
  public static final String DEFAULT_STR_REQ_CMD = "";
  public static final Integer DEFAULT_UI_NETWORK = 0;
  public static final String DEFAULT_STR_SERVER_IP = "";
  public static final Integer DEFAULT_UI_SERVER_PORT = 0;
  public static final String DEFAULT_STR_CLIENT_IP = "";
  /**
   * The default is 0L, not 0, because ui_time is a Long, and an Integer constant cannot be
   * assigned to the builder's Long field.
   */
  public static final Long DEFAULT_UI_TIME = 0L;
  public static final Integer DEFAULT_UI_REQUEST_COST = 0;
  public static final Integer DEFAULT_UI_REQUEST_SIZE = 0;
  public static final Integer DEFAULT_UI_RESPONSE_SIZE = 0;
  public static final Integer DEFAULT_I_CLIENT_ERRCODE = 0;
  public static final Integer DEFAULT_I_SERVER_ERRCODE = 0;
  public static final String DEFAULT_STR_MSG = "";

  @ProtoField(tag = 1, type = Message.Datatype.STRING)
  public final String str_req_uid;

  @ProtoField(tag = 2, type = Message.Datatype.UINT32)
  public final Integer ui_req_serial_number;

  @ProtoField(tag = 3, type = Message.Datatype.STRING)
  public final String str_req_cmd;

  @ProtoField(tag = 4, type = Message.Datatype.UINT32)
  public final Integer ui_network;

  @ProtoField(tag = 5, type = Message.Datatype.STRING)
  public final String str_server_ip;

  @ProtoField(tag = 6, type = Message.Datatype.UINT32)
  public final Integer ui_server_port;

  @ProtoField(tag = 7, type = Message.Datatype.STRING)
  public final String str_client_ip;

  /**
   * UINT64 is held in a signed Long, so a wire value above 9223372036854775807 shows up as
   * negative here.
   */
  @ProtoField(tag = 8, type = Message.Datatype.UINT64)
  public final Long ui_time;

  @ProtoField(tag = 9, type = Message.Datatype.UINT32)
  public final Integer ui_request_cost;

  @ProtoField(tag = 10, type = Message.Datatype.UINT32)
  public final Integer ui_request_size;

  @ProtoField(tag = 11, type = Message.Datatype.UINT32)
  public final Integer ui_response_size;

  /**
   * Both error codes are INT32, so negative codes keep their sign. The UINT32 fields, by contrast,
   * are read as unsigned on the wire.
   */
  @ProtoField(tag = 12, type = Message.Datatype.INT32)
  public final Integer i_client_errcode;

  @ProtoField(tag = 13, type = Message.Datatype.INT32)
  public final Integer i_server_errcode;

  @ProtoField(tag = 14, type = Message.Datatype.STRING)
  public final String str_msg;

  /**
   * Arguments are positional, and several neighbouring parameters share the type Integer or
   * String. Two swapped values still compile, whereas the Builder's named setters make each
   * assignment explicit.
   */
  public AppBizReport(String str_req_uid, Integer ui_req_serial_number, String str_req_cmd, Integer ui_network, String str_server_ip, Integer ui_server_port, String str_client_ip, Long ui_time, Integer ui_request_cost, Integer ui_request_size, Integer ui_response_size, Integer i_client_errcode, Integer i_server_errcode, String str_msg)
  {
    this.str_req_uid = str_req_uid;
    this.ui_req_serial_number = ui_req_serial_number;
    this.str_req_cmd = str_req_cmd;
    this.ui_network = ui_network;
    this.str_server_ip = str_server_ip;
    this.ui_server_port = ui_server_port;
    this.str_client_ip = str_client_ip;
    this.ui_time = ui_time;
    this.ui_request_cost = ui_request_cost;
    this.ui_request_size = ui_request_size;
    this.ui_response_size = ui_response_size;
    this.i_client_errcode = i_client_errcode;
    this.i_server_errcode = i_server_errcode;
    this.str_msg = str_msg;
  }

  AppBizReport(Builder builder)
  {
    this(builder.str_req_uid, builder.ui_req_serial_number, builder.str_req_cmd, builder.ui_network, builder.str_server_ip, builder.ui_server_port, builder.str_client_ip, builder.ui_time, builder.ui_request_cost, builder.ui_request_size, builder.ui_response_size, builder.i_client_errcode, builder.i_server_errcode, builder.str_msg);
    // this(...) must be the first statement, so setBuilder runs only after all fourteen final
    // fields hold their values.
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object obj)
  {
    if (obj == this) return true;
    // instanceof also rejects null, so the cast on the next line only runs on a real AppBizReport.
    if (!(obj instanceof AppBizReport)) return false;
    AppBizReport o = (AppBizReport) obj;
    // The fields are compared in tag order, and evaluation stops at the first mismatch. A null
    // field matches only another null, so a report built through the public constructor with nulls
    // differs from one built with the Builder's defaults.
    return equals(str_req_uid, o.str_req_uid)
        && equals(ui_req_serial_number, o.ui_req_serial_number)
        && equals(str_req_cmd, o.str_req_cmd)
        && equals(ui_network, o.ui_network)
        && equals(str_server_ip, o.str_server_ip)
        && equals(ui_server_port, o.ui_server_port)
        && equals(str_client_ip, o.str_client_ip)
        && equals(ui_time, o.ui_time)
        && equals(ui_request_cost, o.ui_request_cost)
        && equals(ui_request_size, o.ui_request_size)
        && equals(ui_response_size, o.ui_response_size)
        && equals(i_client_errcode, o.i_client_errcode)
        && equals(i_server_errcode, o.i_server_errcode)
        && equals(str_msg, o.str_msg);
  }

  @Override
  public int hashCode()
  {
    int result = hashCode;
    if (result == 0)
    {
      // Each step multiplies by 37 and adds the next field's hash, with null counted as 0. For
      // example, str_req_uid "a" (97) with everything else at its default gives 97 times 37 to the
      // 13th power, wrapped to 32 bits.
      result = str_req_uid != null ? str_req_uid.hashCode() : 0;
      result = result * 37 + (ui_req_serial_number != null ? ui_req_serial_number.hashCode() : 0);
      result = result * 37 + (str_req_cmd != null ? str_req_cmd.hashCode() : 0);
      result = result * 37 + (ui_network != null ? ui_network.hashCode() : 0);
      result = result * 37 + (str_server_ip != null ? str_server_ip.hashCode() : 0);
      result = result * 37 + (ui_server_port != null ? ui_server_port.hashCode() : 0);
      result = result * 37 + (str_client_ip != null ? str_client_ip.hashCode() : 0);
      // Long.hashCode XORs the upper and lower 32 bits, so a ui_time of 4294967296, which is 1
      // shifted left 32, adds 1 here, just as a ui_time of 1 would.
      result = result * 37 + (ui_time != null ? ui_time.hashCode() : 0);
      result = result * 37 + (ui_request_cost != null ? ui_request_cost.hashCode() : 0);
      result = result * 37 + (ui_request_size != null ? ui_request_size.hashCode() : 0);
      result = result * 37 + (ui_response_size != null ? ui_response_size.hashCode() : 0);
      result = result * 37 + (i_client_errcode != null ? i_client_errcode.hashCode() : 0);
      result = result * 37 + (i_server_errcode != null ? i_server_errcode.hashCode() : 0);
      result = result * 37 + (str_msg != null ? str_msg.hashCode() : 0);
      // Only a nonzero result can be cached. A report whose fields all hash to 0 runs this block
      // on every call.
      hashCode = result;
    }
    return result;
  }

  /**
   * Builder for AppBizReport. Strings start empty and numeric fields start at the message's DEFAULT_
   * constants, so any field left unset builds with the message's default.
   */
  public static final class Builder extends Message.Builder<AppBizReport>
  {
    public String str_req_uid = "";
    public Integer ui_req_serial_number = AppBizReport.DEFAULT_UI_REQ_SERIAL_NUMBER;
    public String str_req_cmd = "";
    public Integer ui_network = AppBizReport.DEFAULT_UI_NETWORK;
    public String str_server_ip = "";
    public Integer ui_server_port = AppBizReport.DEFAULT_UI_SERVER_PORT;
    public String str_client_ip = "";
    /**
     * ui_time is a Long here but an Integer in AppClickReport. Each builder's field types must match
     * its own message.
     */
    public Long ui_time = AppBizReport.DEFAULT_UI_TIME;
    public Integer ui_request_cost = AppBizReport.DEFAULT_UI_REQUEST_COST;
    public Integer ui_request_size = AppBizReport.DEFAULT_UI_REQUEST_SIZE;
    public Integer ui_response_size = AppBizReport.DEFAULT_UI_RESPONSE_SIZE;
    public Integer i_client_errcode = AppBizReport.DEFAULT_I_CLIENT_ERRCODE;
    public Integer i_server_errcode = AppBizReport.DEFAULT_I_SERVER_ERRCODE;
    public String str_msg = "";

    public Builder()
    {
    }

    public Builder(AppBizReport report)
    {
      // super(report) must precede any other statement, so the null test follows it.
      super(report);
      // A null report gives a builder holding only the defaults. super(report) has already run.
      if (report == null)
        return;
      // References are copied unchanged. String, Integer and Long are immutable, so the builder
      // and the source report cannot change each other's values.
      this.str_req_uid = report.str_req_uid;
      this.ui_req_serial_number = report.ui_req_serial_number;
      this.str_req_cmd = report.str_req_cmd;
      this.ui_network = report.ui_network;
      this.str_server_ip = report.str_server_ip;
      this.ui_server_port = report.ui_server_port;
      this.str_client_ip = report.str_client_ip;
      this.ui_time = report.ui_time;
      this.ui_request_cost = report.ui_request_cost;
      this.ui_request_size = report.ui_request_size;
      this.ui_response_size = report.ui_response_size;
      this.i_client_errcode = report.i_client_errcode;
      this.i_server_errcode = report.i_server_errcode;
      this.str_msg = report.str_msg;
    }

    /**
     * Setters store null as given and check nothing, such as port or size ranges. Each returns this
     * for chaining.
     */
    public Builder str_req_uid(String str_req_uid)
    {
      this.str_req_uid = str_req_uid;
      return this;
    }

    public Builder ui_req_serial_number(Integer ui_req_serial_number)
    {
      this.ui_req_serial_number = ui_req_serial_number;
      return this;
    }

    public Builder str_req_cmd(String str_req_cmd)
    {
      this.str_req_cmd = str_req_cmd;
      return this;
    }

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

    public Builder ui_server_port(Integer ui_server_port)
    {
      this.ui_server_port = ui_server_port;
      return this;
    }

    public Builder str_client_ip(String str_client_ip)
    {
      this.str_client_ip = str_client_ip;
      return this;
    }

    /**
     * The parameter is a Long, so a plain int literal such as 5 does not compile here. Callers
     * pass 5L or a long variable.
     */
    public Builder ui_time(Long ui_time)
    {
      this.ui_time = ui_time;
      return this;
    }

    public Builder ui_request_cost(Integer ui_request_cost)
    {
      this.ui_request_cost = ui_request_cost;
      return this;
    }

    public Builder ui_request_size(Integer ui_request_size)
    {
      this.ui_request_size = ui_request_size;
      return this;
    }

    public Builder ui_response_size(Integer ui_response_size)
    {
      this.ui_response_size = ui_response_size;
      return this;
    }

    /**
     * INT32 error codes accept any int, negative values included.
     */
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
    public AppBizReport build()
    {
      // Each call builds a new AppBizReport from the current fields, so one builder can produce
      // several messages.
      return new AppBizReport(this);
    }
  }
}
