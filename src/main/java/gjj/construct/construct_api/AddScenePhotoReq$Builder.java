package gjj.construct.construct_api;

import com.squareup.wire.Message$Builder;

import java.util.List;

/**
 * Mutable builder for AddScenePhotoReq. The scalar fields start at the message's DEFAULT_
 * constants.
 */
public final class AddScenePhotoReq$Builder extends Message$Builder<AddScenePhotoReq> {

    public String str_project_id = AddScenePhotoReq.DEFAULT_STR_PROJECT_ID;

    public Integer ui_node_cate_id = AddScenePhotoReq.DEFAULT_UI_NODE_CATE_ID;

    public Integer ui_category_id = AddScenePhotoReq.DEFAULT_UI_CATEGORY_ID;

    /**
     * Left null until set; unlike the other fields, no default is assigned here.
     */
    public List<String> rpt_str_photo_url;

    public String str_description = AddScenePhotoReq.DEFAULT_STR_DESCRIPTION;

    public AddScenePhotoReq$Builder() {
    }

    /**
     * A null message leaves every default in place. Otherwise the list goes through copyOf and the
     * other fields are shared with the source.
     */
    public AddScenePhotoReq$Builder(AddScenePhotoReq message) {
        super(message);
        if (message == null) return;
        this.str_project_id = message.str_project_id;
        this.ui_node_cate_id = message.ui_node_cate_id;
        this.ui_category_id = message.ui_category_id;
        this.rpt_str_photo_url = AddScenePhotoReq.copyOf(message.rpt_str_photo_url);
        this.str_description = message.str_description;
    }

    public AddScenePhotoReq$Builder str_project_id(String str_project_id) {
        this.str_project_id = str_project_id;
        return this;
    }

    public AddScenePhotoReq$Builder ui_node_cate_id(Integer ui_node_cate_id) {
        this.ui_node_cate_id = ui_node_cate_id;
        return this;
    }

    public AddScenePhotoReq$Builder ui_category_id(Integer ui_category_id) {
        this.ui_category_id = ui_category_id;
        return this;
    }

    public AddScenePhotoReq$Builder rpt_str_photo_url(List<String> rpt_str_photo_url) {
        // Only this setter passes its value through checkForNulls; the others store what they get,
        // null included.
        this.rpt_str_photo_url = checkForNulls(rpt_str_photo_url);
        return this;
    }

    public AddScenePhotoReq$Builder str_description(String str_description) {
        this.str_description = str_description;
        return this;
    }

    @Override
    public AddScenePhotoReq build() {
        return new AddScenePhotoReq(this);
    }
}
