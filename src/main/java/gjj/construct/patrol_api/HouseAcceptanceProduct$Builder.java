package gjj.construct.patrol_api;

import com.squareup.wire.Message$Builder;

import gjj.sku.sku_api.CraftCategory;
import gjj.sku.sku_api.CraftCategory$Builder;

import java.util.List;

public final class HouseAcceptanceProduct$Builder extends Message$Builder<HouseAcceptanceProduct> {
  /**
   * The category defaults to an empty built message, while the list stays null until it is set or
   * copied.
   */
  public CraftCategory msg_category = new CraftCategory$Builder().build();

  public List<AcceptanceProduct> rpt_msg_product;

  public HouseAcceptanceProduct$Builder(HouseAcceptanceProduct message) {
    super(message);
    if (message == null) {
      return;
    }
    // Fields are copied as they are, so a message holding a null category puts null here in place
    // of the empty default.
    this.msg_category = message.msg_category;
    this.rpt_msg_product = HouseAcceptanceProduct.copyOf(message.rpt_msg_product);
  }

  public HouseAcceptanceProduct$Builder() {
  }

  public HouseAcceptanceProduct$Builder msg_category(CraftCategory msg_category) {
    this.msg_category = msg_category;
    return this;
  }

  public HouseAcceptanceProduct$Builder rpt_msg_product(List<AcceptanceProduct> rpt_msg_product) {
    // Elements are checked for null when the list is set, because build() hands the list on
    // without checking again.
    this.rpt_msg_product = checkForNulls(rpt_msg_product);
    return this;
  }

  @Override
  public HouseAcceptanceProduct build() {
    return new HouseAcceptanceProduct(this);
  }
}
