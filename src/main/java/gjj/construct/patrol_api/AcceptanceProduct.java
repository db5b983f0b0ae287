/*
 * Holds one product line of an acceptance record as an immutable Wire message with fourteen tagged
 * fields: ids, names, a price unit, quoted and actual quantities and costs, a description and
 * ui_is_accepted. Values are staged in the nested Builder, either from defaults or copied from an
 * existing message. Then build() passes the builder to the package-private constructor, which
 * copies every field through the public constructor and hands the builder to the superclass.
 * equals and hashCode read the same fourteen fields in the same order, so the two stay consistent,
 * and the hash is cached in the inherited hashCode field after its first nonzero result.
 */
package gjj.construct.patrol_api;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class AcceptanceProduct extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * The Builder uses these defaults for its numeric fields. The message's own constructors never
     * fall back to them, so a field passed as null stays null.
     */
    public static final Integer DEFAULT_UI_ACCEPTANCE_ID = 0;
    public static final Integer DEFAULT_UI_SEQUENCE = 0;
    public static final Integer DEFAULT_UI_SKU_ID = 0;
    public static final String DEFAULT_STR_SKU_NAME = "";
    public static final Integer DEFAULT_UI_PRODUCT_ID = 0;
    public static final String DEFAULT_STR_PRODUCT_NAME = "";
    public static final Integer DEFAULT_UI_PRICE_UNIT = 0;
    public static final Double DEFAULT_D_QUOTE_PRICE = 0.0d;
    public static final Double DEFAULT_D_QUOTE_QUANTITY = 0.0d;
    public static final Double DEFAULT_D_ACTUAL_QUANTITY = 0.0d;
    public static final Double DEFAULT_D_QUOTE_COST = 0.0d;
    public static final Double DEFAULT_D_ACTUAL_COST = 0.0d;
    public static final String DEFAULT_STR_DESCRIPTION = "";
    public static final Integer DEFAULT_UI_IS_ACCEPTED = 0;

    /**
     * Each tag number fixes the field's identity on the wire and the Datatype fixes its encoding.
     * A UINT32 field is held in a signed Java Integer, so values of 2^31 or more appear negative
     * in Java.
     */
    @ProtoField(tag = 1, type = Message.Datatype.UINT32)
    public final Integer ui_acceptance_id;

    @ProtoField(tag = 2, type = Message.Datatype.UINT32)
    public final Integer ui_sequence;

    @ProtoField(tag = 3, type = Message.Datatype.UINT32)
    public final Integer ui_sku_id;

    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public final String str_sku_name;

    @ProtoField(tag = 5, type = Message.Datatype.UINT32)
    public final Integer ui_product_id;

    @ProtoField(tag = 6, type = Message.Datatype.STRING)
    public final String str_product_name;

    @ProtoField(tag = 7, type = Message.Datatype.UINT32)
    public final Integer ui_price_unit;

    @ProtoField(tag = 8, type = Message.Datatype.DOUBLE)
    public final Double d_quote_price;

    @ProtoField(tag = 9, type = Message.Datatype.DOUBLE)
    public final Double d_quote_quantity;

    @ProtoField(tag = 10, type = Message.Datatype.DOUBLE)
    public final Double d_actual_quantity;

    @ProtoField(tag = 11, type = Message.Datatype.DOUBLE)
    public final Double d_quote_cost;

    @ProtoField(tag = 12, type = Message.Datatype.DOUBLE)
    public final Double d_actual_cost;

    @ProtoField(tag = 13, type = Message.Datatype.STRING)
    public final String str_description;

    @ProtoField(tag = 14, type = Message.Datatype.UINT32)
    public final Integer ui_is_accepted;

    /**
     * Assigns every argument as given, with no null check or default substitution; the arguments
     * follow tag order 1 to 14.
     */
    public AcceptanceProduct(Integer ui_acceptance_id, Integer ui_sequence, Integer ui_sku_id, String str_sku_name, Integer ui_product_id, String str_product_name, Integer ui_price_unit, Double d_quote_price, Double d_quote_quantity, Double d_actual_quantity, Double d_quote_cost, Double d_actual_cost, String str_description, Integer ui_is_accepted) {
        this.ui_acceptance_id = ui_acceptance_id;
        this.ui_sequence = ui_sequence;
        this.ui_sku_id = ui_sku_id;
        this.str_sku_name = str_sku_name;
        this.ui_product_id = ui_product_id;
        this.str_product_name = str_product_name;
        this.ui_price_unit = ui_price_unit;
        this.d_quote_price = d_quote_price;
        this.d_quote_quantity = d_quote_quantity;
        this.d_actual_quantity = d_actual_quantity;
        this.d_quote_cost = d_quote_cost;
        this.d_actual_cost = d_actual_cost;
        this.str_description = str_description;
        this.ui_is_accepted = ui_is_accepted;
    }

    /**
     * Reads the builder's public fields in tag order, so values assigned directly to those fields,
     * bypassing the setters, are used too; setBuilder runs only after all final fields are
     * assigned.
     */
    AcceptanceProduct(Builder builder) {
        this(builder.ui_acceptance_id, builder.ui_sequence, builder.ui_sku_id, builder.str_sku_name, builder.ui_product_id, builder.str_product_name, builder.ui_price_unit, builder.d_quote_price, builder.d_quote_quantity, builder.d_actual_quantity, builder.d_quote_cost, builder.d_actual_cost, builder.str_description, builder.ui_is_accepted);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        // Identity short-circuit; after it, a null argument or one that is not an
        // AcceptanceProduct fails the instanceof test.
        if (obj == this) return true;
        if (!(obj instanceof AcceptanceProduct)) return false;
        AcceptanceProduct o = (AcceptanceProduct) obj;
        // Compares the fourteen fields pairwise with the inherited two-argument equals and stops
        // at the first mismatch. Double fields compare by Double.equals, so two NaN prices count
        // as equal while 0.0 and -0.0 do not.
        return equals(ui_acceptance_id, o.ui_acceptance_id)
                && equals(ui_sequence, o.ui_sequence)
                && equals(ui_sku_id, o.ui_sku_id)
                && equals(str_sku_name, o.str_sku_name)
                && equals(ui_product_id, o.ui_product_id)
                && equals(str_product_name, o.str_product_name)
                && equals(ui_price_unit, o.ui_price_unit)
                && equals(d_quote_price, o.d_quote_price)
                && equals(d_quote_quantity, o.d_quote_quantity)
                && equals(d_actual_quantity, o.d_actual_quantity)
                && equals(d_quote_cost, o.d_quote_cost)
                && equals(d_actual_cost, o.d_actual_cost)
                && equals(str_description, o.str_description)
                && equals(ui_is_accepted, o.ui_is_accepted);
    }

    @Override
    public int hashCode() {
        // The inherited hashCode field caches the result, and 0 means not yet computed, so a
        // message whose fields hash to 0 recomputes on every call.
        int result = hashCode;
        if (result == 0) {
            result = ui_acceptance_id != null ? ui_acceptance_id.hashCode() : 0;
            // Each step multiplies by 37 and adds the next field's hash, with null counting as 0
            // and int overflow wrapping silently. For example, with ui_acceptance_id 1 and
            // ui_sequence 2, the running value after two steps is 1*37+2 = 39; each later null
            // field then only multiplies it by 37.
            result = result * 37 + (ui_sequence != null ? ui_sequence.hashCode() : 0);
            result = result * 37 + (ui_sku_id != null ? ui_sku_id.hashCode() : 0);
            result = result * 37 + (str_sku_name != null ? str_sku_name.hashCode() : 0);
            result = result * 37 + (ui_product_id != null ? ui_product_id.hashCode() : 0);
            result = result * 37 + (str_product_name != null ? str_product_name.hashCode() : 0);
            result = result * 37 + (ui_price_unit != null ? ui_price_unit.hashCode() : 0);
            result = result * 37 + (d_quote_price != null ? d_quote_price.hashCode() : 0);
            result = result * 37 + (d_quote_quantity != null ? d_quote_quantity.hashCode() : 0);
            result = result * 37 + (d_actual_quantity != null ? d_actual_quantity.hashCode() : 0);
            result = result * 37 + (d_quote_cost != null ? d_quote_cost.hashCode() : 0);
            result = result * 37 + (d_actual_cost != null ? d_actual_cost.hashCode() : 0);
            result = result * 37 + (str_description != null ? str_description.hashCode() : 0);
            result = result * 37 + (ui_is_accepted != null ? ui_is_accepted.hashCode() : 0);
            // The value is stored only after all fourteen fields are folded in, so a partial value
            // is never cached.
            hashCode = result;
        }
        return result;
    }

    /**
     * Builder for AcceptanceProduct with fourteen fields. Numeric fields start at AcceptanceProduct's
     * DEFAULT_ constants, while the three String fields start as "" literals instead of constants.
     */
    public static final class Builder extends Message.Builder<AcceptanceProduct> {

        public Integer ui_acceptance_id = AcceptanceProduct.DEFAULT_UI_ACCEPTANCE_ID;

        public Integer ui_sequence = AcceptanceProduct.DEFAULT_UI_SEQUENCE;

        public Integer ui_sku_id = AcceptanceProduct.DEFAULT_UI_SKU_ID;

        /**
         * Editing DEFAULT_STR_SKU_NAME does not change this starting value, nor that of the other
         * two String fields.
         */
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

        public Builder() {
        }

        /**
         * A null message keeps all defaults. Otherwise all fourteen fields are copied one by one, so a
         * field added to the message must be added here too, or it is dropped when a message is
         * rebuilt.
         */
        public Builder(AcceptanceProduct message) {
            // The superclass receives the message before the null check, so it is also passed null
            // when no message is given.
            super(message);
            if (message == null) return;
            // Values are copied by reference, and all fourteen are immutable Integer, String or
            // Double objects, so later changes to the builder never reach the source message.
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

        /**
         * Setters store any value, null included, and return the same builder so calls can chain;
         * the last call for a field wins.
         */
        public Builder ui_acceptance_id(Integer ui_acceptance_id) {
            this.ui_acceptance_id = ui_acceptance_id;
            return this;
        }

        public Builder ui_sequence(Integer ui_sequence) {
            this.ui_sequence = ui_sequence;
            return this;
        }

        public Builder ui_sku_id(Integer ui_sku_id) {
            this.ui_sku_id = ui_sku_id;
            return this;
        }

        /**
         * A null name is stored as null rather than replaced by "", and the built message then
         * carries null for this field.
         */
        public Builder str_sku_name(String str_sku_name) {
            this.str_sku_name = str_sku_name;
            return this;
        }

        public Builder ui_product_id(Integer ui_product_id) {
            this.ui_product_id = ui_product_id;
            return this;
        }

        public Builder str_product_name(String str_product_name) {
            this.str_product_name = str_product_name;
            return this;
        }

        public Builder ui_price_unit(Integer ui_price_unit) {
            this.ui_price_unit = ui_price_unit;
            return this;
        }

        /**
         * There is no range check, so negative or NaN prices pass through to the message
         * unchanged.
         */
        public Builder d_quote_price(Double d_quote_price) {
            this.d_quote_price = d_quote_price;
            return this;
        }

        public Builder d_quote_quantity(Double d_quote_quantity) {
            this.d_quote_quantity = d_quote_quantity;
            return this;
        }

        public Builder d_actual_quantity(Double d_actual_quantity) {
            this.d_actual_quantity = d_actual_quantity;
            return this;
        }

        public Builder d_quote_cost(Double d_quote_cost) {
            this.d_quote_cost = d_quote_cost;
            return this;
        }

        public Builder d_actual_cost(Double d_actual_cost) {
            this.d_actual_cost = d_actual_cost;
            return this;
        }

        public Builder str_description(String str_description) {
            this.str_description = str_description;
            return this;
        }

        public Builder ui_is_accepted(Integer ui_is_accepted) {
            this.ui_is_accepted = ui_is_accepted;
            return this;
        }

        @Override
        public AcceptanceProduct build() {
            // Each call makes a new message from the current field values, so one builder can
            // build several messages, with fields changed in between.
            return new AcceptanceProduct(this);
        }
    }
}
