package gjj.construct.patrol_api;

import com.squareup.wire.Message$Builder;

/**
 * Builder for GetAcceptanceReportReq. str_project_id starts as "" and the two Integer fields start
 * at the message's DEFAULT_ constants.
 */
public final class GetAcceptanceReportReq$Builder extends Message$Builder<GetAcceptanceReportReq> {

    public String str_project_id = "";

    public Integer ui_node_cate_id = GetAcceptanceReportReq.DEFAULT_UI_NODE_CATE_ID;

    /**
     * This builder puts no limit on the value, null included.
     */
    public Integer ui_get_previous_node = GetAcceptanceReportReq.DEFAULT_UI_GET_PREVIOUS_NODE;

    public GetAcceptanceReportReq$Builder() {
    }

    /**
     * A null message keeps the defaults; otherwise all three fields are taken from it.
     */
    public GetAcceptanceReportReq$Builder(GetAcceptanceReportReq message) {
        super(message);
        if (message == null) return;
        this.str_project_id = message.str_project_id;
        this.ui_node_cate_id = message.ui_node_cate_id;
        this.ui_get_previous_node = message.ui_get_previous_node;
    }

    public GetAcceptanceReportReq$Builder str_project_id(String str_project_id) {
        this.str_project_id = str_project_id;
        return this;
    }

    public GetAcceptanceReportReq$Builder ui_node_cate_id(Integer ui_node_cate_id) {
        this.ui_node_cate_id = ui_node_cate_id;
        return this;
    }

    public GetAcceptanceReportReq$Builder ui_get_previous_node(Integer ui_get_previous_node) {
        this.ui_get_previous_node = ui_get_previous_node;
        return this;
    }

    @Override
    public GetAcceptanceReportReq build() {
        return new GetAcceptanceReportReq(this);
    }
}
