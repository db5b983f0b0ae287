package gjj.construct.patrol_api;

import com.squareup.wire.Message$Builder;

import java.util.List;

public final class GetNodeReportRsp$Builder extends Message$Builder<GetNodeReportRsp> {

    public List<PatrolReport> rpt_msg_patrol_report;

    /**
     * Defaults to an AcceptanceReport built from an empty builder rather than null, so build()
     * without this setter still carries a report message.
     */
    public AcceptanceReport msg_acceptance_report = new AcceptanceReport$Builder().build();

    public GetNodeReportRsp$Builder() {
    }

    /**
     * A null message keeps the defaults. Otherwise the list goes through copyOf and the report is
     * shared by reference with the source.
     */
    public GetNodeReportRsp$Builder(GetNodeReportRsp message) {
        super(message);
        if (message == null) return;
        this.rpt_msg_patrol_report = GetNodeReportRsp.copyOf(message.rpt_msg_patrol_report);
        this.msg_acceptance_report = message.msg_acceptance_report;
    }

    public GetNodeReportRsp$Builder rpt_msg_patrol_report(List<PatrolReport> rpt_msg_patrol_report) {
        this.rpt_msg_patrol_report = checkForNulls(rpt_msg_patrol_report);
        return this;
    }

    public GetNodeReportRsp$Builder msg_acceptance_report(AcceptanceReport msg_acceptance_report) {
        this.msg_acceptance_report = msg_acceptance_report;
        return this;
    }

    @Override
    public GetNodeReportRsp build() {
        return new GetNodeReportRsp(this);
    }
}
