/*
 * Immutable Wire protobuf message pairing one CraftCategory (tag 1) with a repeated list of
 * AcceptanceProduct entries (tag 2). Callers fill the nested Builder and call build(). build()
 * hands the builder to the package-private constructor, which passes its fields to the public
 * constructor and then registers the builder with the Message base. equals and hashCode both work
 * over the same two fields.
 */
package gjj.construct.patrol_api;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import gjj.sku.sku_api.CraftCategory;

import java.util.Collections;
import java.util.List;

public final class HouseAcceptanceProduct extends Message {

  private static final long serialVersionUID = 0L;

  public static final List<AcceptanceProduct> DEFAULT_RPT_MSG_PRODUCT = Collections.emptyList();

  @ProtoField(tag = 1)
  public final CraftCategory msg_category;

  @ProtoField(label = Message.Label.REPEATED, messageType = AcceptanceProduct.class, tag = 2)
  public final List<AcceptanceProduct> rpt_msg_product;

  HouseAcceptanceProduct(Builder builder) {
    this(builder.msg_category, builder.rpt_msg_product);
    setBuilder(builder);
  }

  public HouseAcceptanceProduct(CraftCategory msg_category, List<AcceptanceProduct> rpt_msg_product) {
    this.msg_category = msg_category;
    // immutableCopyOf stores an unmodifiable copy, so later changes to the caller's list do not
    // alter this message.
    this.rpt_msg_product = Message.immutableCopyOf(rpt_msg_product);
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof HouseAcceptanceProduct)) {
      return false;
    }
    HouseAcceptanceProduct o = (HouseAcceptanceProduct) obj;
    return (equals(this.msg_category, o.msg_category) && equals(this.rpt_msg_product, o.rpt_msg_product));
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // The hash is cached in the inherited hashCode field, where 0 means not yet computed. For
    // example, a null category and an empty list give 0*37 + 1 = 1, which is then stored. A result
    // of exactly 0 would be recomputed on each call.
    if (result == 0) {
      result = (this.msg_category != null ? this.msg_category.hashCode() : 0);
      result = result * 37 + (this.rpt_msg_product != null ? this.rpt_msg_product.hashCode() : 1);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<HouseAcceptanceProduct> {
    /**
     * Unlike the message constructor, a new Builder starts with a built default CraftCategory
     * rather than null.
     */
    public CraftCategory msg_category = new CraftCategory.Builder().build();

    public List<AcceptanceProduct> rpt_msg_product;

    public Builder(HouseAcceptanceProduct message) {
      super(message);
      if (message == null) {
        return;
      }
      this.msg_category = message.msg_category;
      this.rpt_msg_product = HouseAcceptanceProduct.copyOf(message.rpt_msg_product);
    }

    public Builder() {
    }

    public Builder msg_category(CraftCategory msg_category) {
      this.msg_category = msg_category;
      return this;
    }

    public Builder rpt_msg_product(List<AcceptanceProduct> rpt_msg_product) {
      // checkForNulls rejects a list holding a null element before it is stored.
      this.rpt_msg_product = checkForNulls(rpt_msg_product);
      return this;
    }

    @Override
    public HouseAcceptanceProduct build() {
      return new HouseAcceptanceProduct(this);
    }
  }
}
