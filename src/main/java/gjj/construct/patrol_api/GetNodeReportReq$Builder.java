package gjj.construct.patrol_api;

import com.squareup.wire.Message$Builder;

/**
 * Two fields: str_project_id starts as "" and ui_node_type starts at
 * GetNodeReportReq.DEFAULT_UI_NODE_TYPE.
 */
public final class GetNodeReportReq$Builder extends Message$Builder<GetNodeReportReq> {

    public String str_project_id = "";

    public Integer ui_node_type = GetNodeReportReq.DEFAULT_UI_NODE_TYPE;

    public GetNodeReportReq$Builder() {
    }

    /**
     * A null message keeps both defaults; otherwise both fields are taken from it.
     */
    public GetNodeReportReq$Builder(GetNodeReportReq message) {
        super(message);
        if (message == null) return;
        this.str_project_id = message.str_project_id;
        this.ui_node_type = message.ui_node_type;
    }

    public GetNodeReportReq$Builder str_project_id(String str_project_id) {
        this.str_project_id = str_project_id;
        return this;
    }

    public GetNodeReportReq$Builder ui_node_type(Integer ui_node_type) {
        this.ui_node_type = ui_node_type;
        return this;
    }

    @Override
    public GetNodeReportReq build() {
        return new GetNodeReportReq(this);
    }
}
