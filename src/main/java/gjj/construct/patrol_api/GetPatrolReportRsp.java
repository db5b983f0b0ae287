/*
 * Defines an immutable Wire protobuf message with a single repeated list of PatrolReport messages
 * under tag 1, assembled through the nested Builder. build() hands the builder to a private
 * constructor, which forwards the list to the public constructor and then calls setBuilder.
 */
package gjj.construct.patrol_api;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class GetPatrolReportRsp extends Message {

    public static final List<PatrolReport> DEFAULT_RPT_MSG_REPORT = Collections.emptyList();

    private static final long serialVersionUID = 0L;

    @ProtoField(tag = 1, label = Message.Label.REPEATED, messageType = PatrolReport.class)
    public final List<PatrolReport> rpt_msg_report;

    public GetPatrolReportRsp(List<PatrolReport> rpt_msg_report) {
        this.rpt_msg_report = immutableCopyOf(rpt_msg_report);
    }

    /**
     * Because it is private, this constructor can be reached only from the nested Builder's
     * build(), not from elsewhere in the package.
     */
    private GetPatrolReportRsp(Builder builder) {
        this(builder.rpt_msg_report);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof GetPatrolReportRsp)) return false;
        GetPatrolReportRsp o = (GetPatrolReportRsp) other;
        return equals(rpt_msg_report, o.rpt_msg_report);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // The list is the only field, so the cached hash is just the list's hash, or 1 when it
            // is null. An empty list's hash is also 1, because List.hashCode starts at 1.
            result = rpt_msg_report != null ? rpt_msg_report.hashCode() : 1;
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<GetPatrolReportRsp> {

        public List<PatrolReport> rpt_msg_report;

        public Builder() {
        }

        public Builder(GetPatrolReportRsp message) {
            super(message);
            if (message == null) return;
            rpt_msg_report = GetPatrolReportRsp.copyOf(message.rpt_msg_report);
        }

        public Builder rpt_msg_report(List<PatrolReport> rpt_msg_report) {
            this.rpt_msg_report = checkForNulls(rpt_msg_report);
            return this;
        }

        @Override
        public GetPatrolReportRsp build() {
            return new GetPatrolReportRsp(this);
        }
    }
}
