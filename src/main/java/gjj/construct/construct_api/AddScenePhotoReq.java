/*
 * Defines an immutable Wire protobuf message with a string identifier, two unsigned 32-bit integer
 * fields, a repeated list of URL strings and a description string. Values are gathered in the
 * mutable nested Builder, whose build() hands itself to a package-private constructor. That
 * constructor forwards every field to the public constructor and then calls setBuilder. equals
 * compares all five fields, and hashCode computes a combined value once and caches it in the
 * inherited hashCode field.
 */
package gjj.construct.construct_api;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class AddScenePhotoReq extends Message {

    public static final String DEFAULT_STR_PROJECT_ID = "";
    public static final Integer DEFAULT_UI_NODE_CATE_ID = 0;
    public static final Integer DEFAULT_UI_CATEGORY_ID = 0;
    public static final List<String> DEFAULT_RPT_STR_PHOTO_URL = Collections.emptyList();
    public static final String DEFAULT_STR_DESCRIPTION = "";

    private static final long serialVersionUID = 0L;

    /**
     * Tags 1 to 5 are the field numbers on the wire; renumbering them breaks decoding against any
     * peer using the same schema.
     */
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String str_project_id;

    /**
     * UINT32 is held in a signed Integer, so values above Integer.MAX_VALUE show up as negative
     * numbers in Java.
     */
    @ProtoField(tag = 2, type = Message.Datatype.UINT32)
    public final Integer ui_node_cate_id;

    @ProtoField(tag = 3, type = Message.Datatype.UINT32)
    public final Integer ui_category_id;

    @ProtoField(tag = 4, type = Message.Datatype.STRING, label = Message.Label.REPEATED)
    public final List<String> rpt_str_photo_url;

    @ProtoField(tag = 5, type = Message.Datatype.STRING)
    public final String str_description;

    public AddScenePhotoReq(String str_project_id, Integer ui_node_cate_id,
                            Integer ui_category_id, List<String> rpt_str_photo_url,
                            String str_description) {
        this.str_project_id = str_project_id;
        this.ui_node_cate_id = ui_node_cate_id;
        this.ui_category_id = ui_category_id;
        // Only the list is passed through immutableCopyOf; the other fields are stored as given,
        // including null.
        this.rpt_str_photo_url = immutableCopyOf(rpt_str_photo_url);
        this.str_description = str_description;
    }

    AddScenePhotoReq(Builder builder) {
        this(builder.str_project_id, builder.ui_node_cate_id, builder.ui_category_id, builder.rpt_str_photo_url, builder.str_description);
        // setBuilder can only run after this(...), because Java requires the delegating
        // constructor call to be the first statement.
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof AddScenePhotoReq)) return false;
        AddScenePhotoReq o = (AddScenePhotoReq) other;
        return equals(str_project_id, o.str_project_id)
                && equals(ui_node_cate_id, o.ui_node_cate_id)
                && equals(ui_category_id, o.ui_category_id)
                && equals(rpt_str_photo_url, o.rpt_str_photo_url)
                && equals(str_description, o.str_description);
    }

    @Override
    public int hashCode() {
        // Zero marks the cache as empty, so a message whose combined hash is exactly 0 recomputes
        // it on each call. With every field null the steps give 0, 0, 0, then 0*37+1=1, then
        // 1*37+0=37, because a null list contributes 1 while other null fields contribute 0.
        int result = hashCode;
        if (result == 0) {
            result = str_project_id != null ? str_project_id.hashCode() : 0;
            result = result * 37 + (ui_node_cate_id != null ? ui_node_cate_id.hashCode() : 0);
            result = result * 37 + (ui_category_id != null ? ui_category_id.hashCode() : 0);
            result = result * 37 + (rpt_str_photo_url != null ? rpt_str_photo_url.hashCode() : 1);
            result = result * 37 + (str_description != null ? str_description.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<AddScenePhotoReq> {

        public String str_project_id = AddScenePhotoReq.DEFAULT_STR_PROJECT_ID;

        public Integer ui_node_cate_id = AddScenePhotoReq.DEFAULT_UI_NODE_CATE_ID;

        public Integer ui_category_id = AddScenePhotoReq.DEFAULT_UI_CATEGORY_ID;

        /**
         * Unlike the other builder fields, the list has no initializer, so an untouched builder
         * passes null to the constructor rather than DEFAULT_RPT_STR_PHOTO_URL.
         */
        public List<String> rpt_str_photo_url;

        public String str_description = AddScenePhotoReq.DEFAULT_STR_DESCRIPTION;

        public Builder() {
        }

        public Builder(AddScenePhotoReq message) {
            super(message);
            // A null message leaves every field at its initial default instead of throwing.
            if (message == null) return;
            this.str_project_id = message.str_project_id;
            this.ui_node_cate_id = message.ui_node_cate_id;
            this.ui_category_id = message.ui_category_id;
            // The list goes through copyOf, while the scalar fields are taken directly from the
            // message.
            this.rpt_str_photo_url = AddScenePhotoReq.copyOf(message.rpt_str_photo_url);
            this.str_description = message.str_description;
        }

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

        public Builder rpt_str_photo_url(List<String> rpt_str_photo_url) {
            this.rpt_str_photo_url = checkForNulls(rpt_str_photo_url);
            return this;
        }

        public Builder str_description(String str_description) {
            this.str_description = str_description;
            return this;
        }

        @Override
        public AddScenePhotoReq build() {
            return new AddScenePhotoReq(this);
        }
    }
}
