/*
 * Immutable protobuf message holding a craft category's id, name, code, parent id, image URL,
 * description and status, all optional and tagged 1 to 7. It is made either through the public
 * seven-argument constructor or through Builder, whose build() goes through the package-private
 * constructor so that setBuilder also runs. equals compares all seven fields and hashCode folds
 * the same fields, which keeps the two consistent.
 */
package gjj.sku.sku_api;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class CraftCategory extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * The DEFAULT_ constants give the value to assume for an unset field. The Builder starts its
     * integer fields from these constants and its string fields from literals equal to them.
     */
    public static final Integer DEFAULT_UI_CRAFT_CATEGORY_ID = 0;
    public static final String DEFAULT_STR_NAME = "";
    public static final String DEFAULT_STR_CODE = "";
    public static final Integer DEFAULT_UI_PARENT_ID = 0;
    public static final String DEFAULT_STR_IMAGE_URL = "";
    public static final String DEFAULT_STR_DESCRIPTION = "";
    public static final Integer DEFAULT_UI_STATUS = 0;

    /**
     * Held as a signed Integer, so uint32 values from 2^31 upward show up as negative in Java.
     */
    @ProtoField(tag = 1, type = Message.Datatype.UINT32)
    public final Integer ui_craft_category_id;

    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String str_name;

    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public final String str_code;

    @ProtoField(tag = 4, type = Message.Datatype.UINT32)
    public final Integer ui_parent_id;

    @ProtoField(tag = 5, type = Message.Datatype.STRING)
    public final String str_image_url;

    @ProtoField(tag = 6, type = Message.Datatype.STRING)
    public final String str_description;

    @ProtoField(tag = 7, type = Message.Datatype.UINT32)
    public final Integer ui_status;

    /**
     * Stores the arguments as given, nulls included, and never calls setBuilder.
     */
    public CraftCategory(Integer ui_craft_category_id, String str_name, String str_code, Integer ui_parent_id, String str_image_url, String str_description, Integer ui_status) {
        this.ui_craft_category_id = ui_craft_category_id;
        this.str_name = str_name;
        this.str_code = str_code;
        this.ui_parent_id = ui_parent_id;
        this.str_image_url = str_image_url;
        this.str_description = str_description;
        this.ui_status = ui_status;
    }

    CraftCategory(Builder builder) {
        // The argument order here must match the public constructor's parameter order. Swapping
        // two arguments of the same type, such as str_name and str_code, would still compile.
        this(builder.ui_craft_category_id, builder.str_name, builder.str_code, builder.ui_parent_id, builder.str_image_url, builder.str_description, builder.ui_status);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof CraftCategory)) return false;
        CraftCategory o = (CraftCategory) obj;
        // Each pair goes through the null-aware base helper, so a null field equals only null, and
        // an empty string and null differ.
        return equals(ui_craft_category_id, o.ui_craft_category_id)
                && equals(str_name, o.str_name)
                && equals(str_code, o.str_code)
                && equals(ui_parent_id, o.ui_parent_id)
                && equals(str_image_url, o.str_image_url)
                && equals(str_description, o.str_description)
                && equals(ui_status, o.ui_status);
    }

    @Override
    public int hashCode() {
        // The result is cached in the inherited hashCode field, with 0 treated as not yet
        // computed. Example: id 2 with every other field null gives 2, then 74, 2738, 101306 and
        // so on, multiplying by 37 at each step. A builder left at its defaults yields 0 for every
        // part, so that hash is recomputed on every call.
        int result = hashCode;
        if (result == 0) {
            result = ui_craft_category_id != null ? ui_craft_category_id.hashCode() : 0;
            result = result * 37 + (str_name != null ? str_name.hashCode() : 0);
            result = result * 37 + (str_code != null ? str_code.hashCode() : 0);
            result = result * 37 + (ui_parent_id != null ? ui_parent_id.hashCode() : 0);
            result = result * 37 + (str_image_url != null ? str_image_url.hashCode() : 0);
            result = result * 37 + (str_description != null ? str_description.hashCode() : 0);
            result = result * 37 + (ui_status != null ? ui_status.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * Mutable builder for CraftCategory. The integer fields start at the message defaults and the
     * string fields start empty. Each setter returns this so calls can be chained.
     */
    public static final class Builder extends Message.Builder<CraftCategory> {
        /**
         * Unlike the builders whose fields start null, every field here starts non-null, so a
         * category built without calling any setter still holds 0s and empty strings.
         */
        public Integer ui_craft_category_id = CraftCategory.DEFAULT_UI_CRAFT_CATEGORY_ID;
        public String str_name = "";
        public String str_code = "";
        public Integer ui_parent_id = CraftCategory.DEFAULT_UI_PARENT_ID;
        public String str_image_url = "";
        public String str_description = "";
        public Integer ui_status = CraftCategory.DEFAULT_UI_STATUS;

        public Builder() {
        }

        /**
         * Copies all seven fields of an existing category. A null category leaves every default in
         * place.
         */
        public Builder(CraftCategory category) {
            super(category);
            if(category != null) {
                this.ui_craft_category_id = category.ui_craft_category_id;
                this.str_name = category.str_name;
                this.str_code = category.str_code;
                this.ui_parent_id = category.ui_parent_id;
                this.str_image_url = category.str_image_url;
                this.str_description = category.str_description;
                this.ui_status = category.ui_status;
            }
        }

        /**
         * Nothing is checked before building. A null passed to any setter reaches the new
         * CraftCategory as null.
         */
        public CraftCategory build() {
            return new CraftCategory(this);
        }

        /**
         * Setters follow alphabetical order rather than tag order, and a later call to the same
         * setter overwrites the earlier value.
         */
        public Builder str_code(String str_code) {
            this.str_code = str_code;
            return this;
        }

        public Builder str_description(String str_description) {
            this.str_description = str_description;
            return this;
        }

        public Builder str_image_url(String str_image_url) {
            this.str_image_url = str_image_url;
            return this;
        }

        public Builder str_name(String str_name) {
            this.str_name = str_name;
            return this;
        }

        public Builder ui_craft_category_id(Integer ui_craft_category_id) {
            this.ui_craft_category_id = ui_craft_category_id;
            return this;
        }

        public Builder ui_parent_id(Integer ui_parent_id) {
            this.ui_parent_id = ui_parent_id;
            return this;
        }

        public Builder ui_status(Integer ui_status) {
            this.ui_status = ui_status;
            return this;
        }
    }
}
