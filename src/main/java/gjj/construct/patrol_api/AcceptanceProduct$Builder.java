package gjj.construct.patrol_api;

import com.squareup.wire.Message$Builder;

/**
 * Builder for AcceptanceProduct with fourteen fields. Numeric fields start at AcceptanceProduct's
 * DEFAULT_ constants, while the three String fields start as "" literals instead of constants.
 */
public final class AcceptanceProduct$Builder extends Message$Builder<AcceptanceProduct> {

    public Integer ui_acceptance_id = AcceptanceProduct.DEFAULT_UI_ACCEPTANCE_ID;

    public Integer ui_sequence = AcceptanceProduct.DEFAULT_UI_SEQUENCE;

    public Integer ui_sku_id = AcceptanceProduct.DEFAULT_UI_SKU_ID;

    public String str_sku_name = "";

    public Integer ui_product_id = AcceptanceProduct.DEFAULT_UI_PRODUCT_ID;

    public String str_product_name = "";

    public Integer ui_price_unit = AcceptanceProduct.DEFAULT_UI_PRICE_UNIT;

    /**
     * Price, quantity and cost are separate Double fields; nothing here derives a cost from price
     * and quantity, so callers must keep them consistent.
     */
    public Double d_quote_price = AcceptanceProduct.DEFAULT_D_QUOTE_PRICE;

    public Double d_quote_quantity = AcceptanceProduct.DEFAULT_D_QUOTE_QUANTITY;

    public Double d_actual_quantity = AcceptanceProduct.DEFAULT_D_ACTUAL_QUANTITY;

    public Double d_quote_cost = AcceptanceProduct.DEFAULT_D_QUOTE_COST;

    public Double d_actual_cost = AcceptanceProduct.DEFAULT_D_ACTUAL_COST;

    public String str_description = "";

    /**
     * An Integer rather than a boolean; the setter takes any value, null included.
     */
    public Integer ui_is_accepted = AcceptanceProduct.DEFAULT_UI_IS_ACCEPTED;

    public AcceptanceProduct$Builder() {
    }

    /**
     * A null message keeps all defaults. Otherwise all fourteen fields are copied one by one, so a
     * field added to the message must be added here too, or it is dropped when a message is
     * rebuilt.
     */
    public AcceptanceProduct$Builder(AcceptanceProduct message) {
        super(message);
        if (message == null) return;
        this.ui_acceptance_id = message.ui_acceptance_id;
        this.ui_sequence = message.ui_sequence;
        this.ui_sku_id = message.ui_sku_id;
        this.str_sku_name = message.str_sku_name;
        this.ui_product_id = message.ui_product_id;
        this.str_product_name = message.str_product_name;
        this.ui_price_unit = message.ui_price_unit;
        this.d_quote_price = message.d_quote_price;
        this.d_quote_quantity = message.d_quote_quantity;
        this.d_actual_quantity = message.d_actual_quantity;
        this.d_quote_cost = message.d_quote_cost;
        this.d_actual_cost = message.d_actual_cost;
        this.str_description = message.str_description;
        this.ui_is_accepted = message.ui_is_accepted;
    }

    public AcceptanceProduct$Builder ui_acceptance_id(Integer ui_acceptance_id) {
        this.ui_acceptance_id = ui_acceptance_id;
        return this;
    }

    public AcceptanceProduct$Builder ui_sequence(Integer ui_sequence) {
        this.ui_sequence = ui_sequence;
        return this;
    }

    public AcceptanceProduct$Builder ui_sku_id(Integer ui_sku_id) {
        this.ui_sku_id = ui_sku_id;
        return this;
    }

    public AcceptanceProduct$Builder str_sku_name(String str_sku_name) {
        this.str_sku_name = str_sku_name;
        return this;
    }

    public AcceptanceProduct$Builder ui_product_id(Integer ui_product_id) {
        this.ui_product_id = ui_product_id;
        return this;
    }

    public AcceptanceProduct$Builder str_product_name(String str_product_name) {
        this.str_product_name = str_product_name;
        return this;
    }

    public AcceptanceProduct$Builder ui_price_unit(Integer ui_price_unit) {
        this.ui_price_unit = ui_price_unit;
        return this;
    }

    public AcceptanceProduct$Builder d_quote_price(Double d_quote_price) {
        this.d_quote_price = d_quote_price;
        return this;
    }

    public AcceptanceProduct$Builder d_quote_quantity(Double d_quote_quantity) {
        this.d_quote_quantity = d_quote_quantity;
        return this;
    }

    public AcceptanceProduct$Builder d_actual_quantity(Double d_actual_quantity) {
        this.d_actual_quantity = d_actual_quantity;
        return this;
    }

    public AcceptanceProduct$Builder d_quote_cost(Double d_quote_cost) {
        this.d_quote_cost = d_quote_cost;
        return this;
    }

    public AcceptanceProduct$Builder d_actual_cost(Double d_actual_cost) {
        this.d_actual_cost = d_actual_cost;
        return this;
    }

    public AcceptanceProduct$Builder str_description(String str_description) {
        this.str_description = str_description;
        return this;
    }

    public AcceptanceProduct$Builder ui_is_accepted(Integer ui_is_accepted) {
        this.ui_is_accepted = ui_is_accepted;
        return this;
    }

    @Override
    public AcceptanceProduct build() {
        return new AcceptanceProduct(this);
    }
}
