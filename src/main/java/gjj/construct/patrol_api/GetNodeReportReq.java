/*
 * Carries a node report request as an immutable Wire message holding a project id String and a
 * UINT32 ui_node_type. The nested Builder collects both values, from defaults or from an existing
 * request, and build() creates the message through the package-private constructor. equals and
 * hashCode compare and hash the same two fields.
 */
package gjj.construct.patrol_api;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class GetNodeReportReq extends Message {

    private static final long serialVersionUID = 0L;

    public static final String DEFAULT_STR_PROJECT_ID = "";
    public static final Integer DEFAULT_UI_NODE_TYPE = 0;

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String str_project_id;

    @ProtoField(tag = 2, type = Message.Datatype.UINT32)
    public final Integer ui_node_type;

    /**
     * Assigns both arguments unchanged, null included.
     */
    public GetNodeReportReq(String str_project_id, Integer ui_node_type) {
        this.str_project_id = str_project_id;
        this.ui_node_type = ui_node_type;
    }

    GetNodeReportReq(Builder builder) {
        this(builder.str_project_id, builder.ui_node_type);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof GetNodeReportReq)) return false;
        GetNodeReportReq o = (GetNodeReportReq) obj;
        // Both fields must match, so a request with ui_node_type null is not equal to one with 0.
        return equals(str_project_id, o.str_project_id)
                && equals(ui_node_type, o.ui_node_type);
    }

    @Override
    public int hashCode() {
        // For example, str_project_id null and ui_node_type 5 give 0*37+5 = 5. A result of 0 is
        // never cached, so it is recomputed on each call.
        int result = hashCode;
        if (result == 0) {
            result = str_project_id != null ? str_project_id.hashCode() : 0;
            result = result * 37 + (ui_node_type != null ? ui_node_type.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * Two fields: str_project_id starts as "" and ui_node_type starts at
     * GetNodeReportReq.DEFAULT_UI_NODE_TYPE.
     */
    public static final class Builder extends Message.Builder<GetNodeReportReq> {

        public String str_project_id = "";

        public Integer ui_node_type = GetNodeReportReq.DEFAULT_UI_NODE_TYPE;

        public Builder() {
        }

        /**
         * A null message keeps both defaults; otherwise both fields are taken from it.
         */
        public Builder(GetNodeReportReq message) {
            super(message);
            if (message == null) return;
            this.str_project_id = message.str_project_id;
            this.ui_node_type = message.ui_node_type;
        }

        /**
         * Setters store null as given and return this builder.
         */
        public Builder str_project_id(String str_project_id) {
            this.str_project_id = str_project_id;
            return this;
        }

        public Builder ui_node_type(Integer ui_node_type) {
            this.ui_node_type = ui_node_type;
            return this;
        }

        @Override
        public GetNodeReportReq build() {
            return new GetNodeReportReq(this);
        }
    }
}
