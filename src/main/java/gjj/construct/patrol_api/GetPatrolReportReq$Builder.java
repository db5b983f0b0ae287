package gjj.construct.patrol_api;

import com.squareup.wire.Message$Builder;

/**
 * Builder for GetPatrolReportReq. str_project_id starts as "" and the two Integer ids start at the
 * message's DEFAULT_ constants.
 */
public final class GetPatrolReportReq$Builder extends Message$Builder<GetPatrolReportReq> {

    public String str_project_id = "";

    public Integer ui_node_cate_id = GetPatrolReportReq.DEFAULT_UI_NODE_CATE_ID;

    public Integer ui_category_id = GetPatrolReportReq.DEFAULT_UI_CATEGORY_ID;

    public GetPatrolReportReq$Builder() {
    }

    /**
     * A null message keeps the defaults; otherwise all three fields are taken from it.
     */
    public GetPatrolReportReq$Builder(GetPatrolReportReq message) {
        super(message);
        if (message == null) return;
        this.str_project_id = message.str_project_id;
        this.ui_node_cate_id = message.ui_node_cate_id;
        this.ui_category_id = message.ui_category_id;
    }

    public GetPatrolReportReq$Builder str_project_id(String str_project_id) {
        this.str_project_id = str_project_id;
        return this;
    }

    public GetPatrolReportReq$Builder ui_node_cate_id(Integer ui_node_cate_id) {
        this.ui_node_cate_id = ui_node_cate_id;
        return this;
    }

    public GetPatrolReportReq$Builder ui_category_id(Integer ui_category_id) {
        this.ui_category_id = ui_category_id;
        return this;
    }

    @Override
    public GetPatrolReportReq build() {
        return new GetPatrolReportReq(this);
    }
}
