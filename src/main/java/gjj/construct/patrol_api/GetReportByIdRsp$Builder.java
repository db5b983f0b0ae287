package gjj.construct.patrol_api;

import com.squareup.wire.Message$Builder;

public final class GetReportByIdRsp$Builder extends Message$Builder<GetReportByIdRsp> {
  /**
   * Both reports start as empty built messages rather than null, so calling build() without either
   * setter still passes two non-null reports.
   */
  public PatrolReport msg_patrol_report = new PatrolReport$Builder().build();

  public AcceptanceReport msg_acceptance_report = new AcceptanceReport$Builder().build();

  public GetReportByIdRsp$Builder(GetReportByIdRsp message) {
    super(message);
    // A null message leaves those empty defaults in place.
    if (message == null) {
      return;
    }
    this.msg_patrol_report = message.msg_patrol_report;
    this.msg_acceptance_report = message.msg_acceptance_report;
  }

  public GetReportByIdRsp$Builder() {
  }

  public GetReportByIdRsp$Builder msg_patrol_report(PatrolReport msg_patrol_report) {
    this.msg_patrol_report = msg_patrol_report;
    return this;
  }

  public GetReportByIdRsp$Builder msg_acceptance_report(AcceptanceReport msg_acceptance_report) {
    this.msg_acceptance_report = msg_acceptance_report;
    return this;
  }

  @Override
  public GetReportByIdRsp build() {
    return new GetReportByIdRsp(this);
  }
}
