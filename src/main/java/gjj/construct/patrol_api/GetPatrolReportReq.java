/*
 * Carries a patrol report request as an immutable Wire message with a project id String and two
 * UINT32 ids, ui_node_cate_id and ui_category_id. Values go through the nested Builder, which
 * starts from defaults or copies an existing request. build() passes the builder to the
 * package-private constructor, which assigns the fields and hands the builder to the superclass.
 * equals and hashCode both walk the three fields in tag order.
 */
package gjj.construct.patrol_api;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class GetPatrolReportReq extends Message {

    private static final long serialVersionUID = 0L;

    public static final String DEFAULT_STR_PROJECT_ID = "";
    public static final Integer DEFAULT_UI_NODE_CATE_ID = 0;
    public static final Integer DEFAULT_UI_CATEGORY_ID = 0;

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String str_project_id;

    @ProtoField(tag = 2, type = Message.Datatype.UINT32)
    public final Integer ui_node_cate_id;

    @ProtoField(tag = 3, type = Message.Datatype.UINT32)
    public final Integer ui_category_id;

    /**
     * Stores the arguments as given; no DEFAULT_ constant replaces a null.
     */
    public GetPatrolReportReq(String str_project_id, Integer ui_node_cate_id, Integer ui_category_id) {
        this.str_project_id = str_project_id;
        this.ui_node_cate_id = ui_node_cate_id;
        this.ui_category_id = ui_category_id;
    }

    GetPatrolReportReq(Builder builder) {
        this(builder.str_project_id, builder.ui_node_cate_id, builder.ui_category_id);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof GetPatrolReportReq)) return false;
        GetPatrolReportReq o = (GetPatrolReportReq) obj;
        // Stops at the first field pair that differs, in tag order.
        return equals(str_project_id, o.str_project_id)
                && equals(ui_node_cate_id, o.ui_node_cate_id)
                && equals(ui_category_id, o.ui_category_id);
    }

    @Override
    public int hashCode() {
        // For example, str_project_id null, ui_node_cate_id 2 and ui_category_id 3 give 0, then
        // 0*37+2 = 2, then 2*37+3 = 77, which is stored in the inherited cache field.
        int result = hashCode;
        if (result == 0) {
            result = str_project_id != null ? str_project_id.hashCode() : 0;
            result = result * 37 + (ui_node_cate_id != null ? ui_node_cate_id.hashCode() : 0);
            // Swapping the two ids to 3 and 2 gives 3*37+2 = 113 instead, so the hash depends on
            // field order.
            result = result * 37 + (ui_category_id != null ? ui_category_id.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * Builder for GetPatrolReportReq. str_project_id starts as "" and the two Integer ids start at the
     * message's DEFAULT_ constants.
     */
    public static final class Builder extends Message.Builder<GetPatrolReportReq> {

        public String str_project_id = "";

        public Integer ui_node_cate_id = GetPatrolReportReq.DEFAULT_UI_NODE_CATE_ID;

        public Integer ui_category_id = GetPatrolReportReq.DEFAULT_UI_CATEGORY_ID;

        public Builder() {
        }

        /**
         * A null message keeps the defaults; otherwise all three fields are taken from it.
         */
        public Builder(GetPatrolReportReq message) {
            super(message);
            if (message == null) return;
            this.str_project_id = message.str_project_id;
            this.ui_node_cate_id = message.ui_node_cate_id;
            this.ui_category_id = message.ui_category_id;
        }

        /**
         * Setters take any value, null included, and return this builder.
         */
        public Builder str_project_id(String str_project_id) {
            this.str_project_id = str_project_id;
            return this;
        }

        public Builder ui_node_cate_id(Integer ui_node_cate_id) {
            this.ui_node_cate_id = ui_node_cate_id;
            return this;
        }

        public Builder ui_category_id(Integer ui_category_id) {
            this.ui_category_id = ui_category_id;
            return this;
        }

        @Override
        public GetPatrolReportReq build() {
            return new GetPatrolReportReq(this);
        }
    }
}
