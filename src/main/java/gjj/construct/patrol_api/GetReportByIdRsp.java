/*
 * Returns a report looked up by id as an immutable Wire message holding a nested PatrolReport and
 * a nested AcceptanceReport. The Builder starts both from freshly built empty reports or copies
 * them from an existing response, and build() passes it to the package-private constructor. equals
 * and hashCode delegate to the two nested reports' own equals and hashCode.
 */
package gjj.construct.patrol_api;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class GetReportByIdRsp extends Message {

  private static final long serialVersionUID = 0L;

  @ProtoField(tag = 1)
  public final PatrolReport msg_patrol_report;

  @ProtoField(tag = 2)
  public final AcceptanceReport msg_acceptance_report;

  /**
   * Accepts null for either report; only the Builder supplies non-null defaults.
   */
  public GetReportByIdRsp(PatrolReport msg_patrol_report, AcceptanceReport msg_acceptance_report) {
    this.msg_patrol_report = msg_patrol_report;
    this.msg_acceptance_report = msg_acceptance_report;
  }

  GetReportByIdRsp(Builder builder) {
    this(builder.msg_patrol_report, builder.msg_acceptance_report);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) return true;
    if (!(obj instanceof GetReportByIdRsp)) return false;
    GetReportByIdRsp o = (GetReportByIdRsp) obj;
    // Equality depends on both nested reports, so two responses differ if either report differs.
    return equals(msg_patrol_report, o.msg_patrol_report)
        && equals(msg_acceptance_report, o.msg_acceptance_report);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // The nested hashes combine as patrol*37 + acceptance; for example, hashes 2 and 5 give 79.
      result = msg_patrol_report != null ? msg_patrol_report.hashCode() : 0;
      result = result * 37 + (msg_acceptance_report != null ? msg_acceptance_report.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<GetReportByIdRsp> {
    /**
     * Both reports start as empty built messages rather than null, so calling build() without either
     * setter still passes two non-null reports.
     */
    public PatrolReport msg_patrol_report = new PatrolReport.Builder().build();

    public AcceptanceReport msg_acceptance_report = new AcceptanceReport.Builder().build();

    public Builder(GetReportByIdRsp message) {
      super(message);
      // A null message leaves those empty defaults in place.
      if (message == null) {
        return;
      }
      // Both reports are shared by reference with the source response.
      this.msg_patrol_report = message.msg_patrol_report;
      this.msg_acceptance_report = message.msg_acceptance_report;
    }

    public Builder() {
    }

    public Builder msg_patrol_report(PatrolReport msg_patrol_report) {
      this.msg_patrol_report = msg_patrol_report;
      return this;
    }

    public Builder msg_acceptance_report(AcceptanceReport msg_acceptance_report) {
      this.msg_acceptance_report = msg_acceptance_report;
      return this;
    }

    @Override
    public GetReportByIdRsp build() {
      return new GetReportByIdRsp(this);
    }
  }
}
