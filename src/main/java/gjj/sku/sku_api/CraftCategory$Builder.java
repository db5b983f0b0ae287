package gjj.sku.sku_api;

import com.squareup.wire.Message$Builder;

/**
 * Mutable builder for CraftCategory. The integer fields start at the message defaults and the
 * string fields start empty. Each setter returns this so calls can be chained.
 */
public final class CraftCategory$Builder extends Message$Builder<CraftCategory> {
    public Integer ui_craft_category_id = CraftCategory.DEFAULT_UI_CRAFT_CATEGORY_ID;
    public String str_name = "";
    public String str_code = "";
    public Integer ui_parent_id = CraftCategory.DEFAULT_UI_PARENT_ID;
    public String str_image_url = "";
    public String str_description = "";
    public Integer ui_status = CraftCategory.DEFAULT_UI_STATUS;

    public CraftCategory$Builder() {
    }

    /**
     * Copies all seven fields of an existing category. A null category leaves every default in
     * place.
     */
    public CraftCategory$Builder(CraftCategory category) {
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

    public CraftCategory$Builder str_code(String str_code) {
        this.str_code = str_code;
        return this;
    }

    public CraftCategory$Builder str_description(String str_description) {
        this.str_description = str_description;
        return this;
    }

    public CraftCategory$Builder str_image_url(String str_image_url) {
        this.str_image_url = str_image_url;
        return this;
    }

    public CraftCategory$Builder str_name(String str_name) {
        this.str_name = str_name;
        return this;
    }

    public CraftCategory$Builder ui_craft_category_id(Integer ui_craft_category_id) {
        this.ui_craft_category_id = ui_craft_category_id;
        return this;
    }

    public CraftCategory$Builder ui_parent_id(Integer ui_parent_id) {
        this.ui_parent_id = ui_parent_id;
        return this;
    }

    public CraftCategory$Builder ui_status(Integer ui_status) {
        this.ui_status = ui_status;
        return this;
    }
}
