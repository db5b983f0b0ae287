/*
 * Defines an immutable Wire protobuf message combining a repeated list of PatrolReport messages
 * with one AcceptanceReport message. The nested Builder gathers both, and build() routes through a
 * package-private constructor to the public one and then calls setBuilder. equals and the cached
 * hashCode cover both fields in declaration order.
 */
package gjj.construct.patrol_api;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class GetNodeReportRsp extends Message {

    public static final List<PatrolReport> DEFAULT_RPT_MSG_PATROL_REPORT = Collections.emptyList();

    private static final long serialVersionUID = 0L;

    @ProtoField(tag = 1, label = Message.Label.REPEATED, messageType = PatrolReport.class)
    public final List<PatrolReport> rpt_msg_patrol_report;

    @ProtoField(tag = 2)
    public final AcceptanceReport msg_acceptance_report;

    public GetNodeReportRsp(List<PatrolReport> rpt_msg_patrol_report, AcceptanceReport msg_acceptance_report) {
        this.rpt_msg_patrol_report = immutableCopyOf(rpt_msg_patrol_report);
        // The nested report is stored by reference as given, while the list is passed through
        // immutableCopyOf.
        this.msg_acceptance_report = msg_acceptance_report;
    }

    GetNodeReportRsp(Builder builder) {
        this(builder.rpt_msg_patrol_report, builder.msg_acceptance_report);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof GetNodeReportRsp)) return false;
        GetNodeReportRsp o = (GetNodeReportRsp) other;
        return equals(rpt_msg_patrol_report, o.rpt_msg_patrol_report)
                && equals(msg_acceptance_report, o.msg_acceptance_report);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = rpt_msg_patrol_report != null ? rpt_msg_patrol_report.hashCode() : 1;
            // A null list adds 1 but a null report adds 0; with both null the hash is 1*37+0=37.
            result = result * 37 + (msg_acceptance_report != null ? msg_acceptance_report.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<GetNodeReportRsp> {

        public List<PatrolReport> rpt_msg_patrol_report;

        /**
         * The report defaults to an AcceptanceReport built from a default builder, so build() on
         * an untouched builder yields a non-null report while the list stays null.
         */
        public AcceptanceReport msg_acceptance_report = new AcceptanceReport.Builder().build();

        public Builder() {
        }

        public Builder(GetNodeReportRsp message) {
            super(message);
            if (message == null) return;
            this.rpt_msg_patrol_report = GetNodeReportRsp.copyOf(message.rpt_msg_patrol_report);
            // Copying from a message replaces that default with the message's own report, which
            // may be null.
            this.msg_acceptance_report = message.msg_acceptance_report;
        }

        public Builder rpt_msg_patrol_report(List<PatrolReport> rpt_msg_patrol_report) {
            this.rpt_msg_patrol_report = checkForNulls(rpt_msg_patrol_report);
            return this;
        }

        public Builder msg_acceptance_report(AcceptanceReport msg_acceptance_report) {
            this.msg_acceptance_report = msg_acceptance_report;
            return this;
        }

        @Override
        public GetNodeReportRsp build() {
            return new GetNodeReportRsp(this);
        }
    }
}
