package gjj.monitor.monitor_api;

import com.squareup.wire.Message$Builder;

/**
 * Builder for AppBizReport. Strings start empty and numeric fields start at the message's DEFAULT_
 * constants, so any field left unset builds with the message's default.
 */
public final class AppBizReport$Builder extends Message$Builder<AppBizReport>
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

  public AppBizReport$Builder()
  {
  }

  public AppBizReport$Builder(AppBizReport report)
  {
    super(report);
    // A null report gives a builder holding only the defaults. super(report) has already run.
    if (report == null)
      return;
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
  public AppBizReport$Builder str_req_uid(String str_req_uid)
  {
    this.str_req_uid = str_req_uid;
    return this;
  }

  public AppBizReport$Builder ui_req_serial_number(Integer ui_req_serial_number)
  {
    this.ui_req_serial_number = ui_req_serial_number;
    return this;
  }

  public AppBizReport$Builder str_req_cmd(String str_req_cmd)
  {
    this.str_req_cmd = str_req_cmd;
    return this;
  }

  public AppBizReport$Builder ui_network(Integer ui_network)
  {
    this.ui_network = ui_network;
    return this;
  }

  public AppBizReport$Builder str_server_ip(String str_server_ip)
  {
    this.str_server_ip = str_server_ip;
    return this;
  }

  public AppBizReport$Builder ui_server_port(Integer ui_server_port)
  {
    this.ui_server_port = ui_server_port;
    return this;
  }

  public AppBizReport$Builder str_client_ip(String str_client_ip)
  {
    this.str_client_ip = str_client_ip;
    return this;
  }

  public AppBizReport$Builder ui_time(Long ui_time)
  {
    this.ui_time = ui_time;
    return this;
  }

  public AppBizReport$Builder ui_request_cost(Integer ui_request_cost)
  {
    this.ui_request_cost = ui_request_cost;
    return this;
  }

  public AppBizReport$Builder ui_request_size(Integer ui_request_size)
  {
    this.ui_request_size = ui_request_size;
    return this;
  }

  public AppBizReport$Builder ui_response_size(Integer ui_response_size)
  {
    this.ui_response_size = ui_response_size;
    return this;
  }

  public AppBizReport$Builder i_client_errcode(Integer i_client_errcode)
  {
    this.i_client_errcode = i_client_errcode;
    return this;
  }

  public AppBizReport$Builder i_server_errcode(Integer i_server_errcode)
  {
    this.i_server_errcode = i_server_errcode;
    return this;
  }

  public AppBizReport$Builder str_msg(String str_msg)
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
