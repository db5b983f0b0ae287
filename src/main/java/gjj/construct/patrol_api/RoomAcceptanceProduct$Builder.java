package gjj.construct.patrol_api;

import com.squareup.wire.Message$Builder;

import gjj.sku.sku_api.RoomInfo;
import gjj.sku.sku_api.RoomInfo$Builder;

import java.util.List;

public final class RoomAcceptanceProduct$Builder extends Message$Builder<RoomAcceptanceProduct> {
  /**
   * The room defaults to an empty built message, and the list stays null until it is set or
   * copied.
   */
  public RoomInfo msg_room = new RoomInfo$Builder().build();

  public List<AcceptanceProduct> rpt_msg_product;

  public RoomAcceptanceProduct$Builder(RoomAcceptanceProduct message) {
    super(message);
    if (message == null) {
      return;
    }
    // Fields are copied as they are, so a message with a null room puts null here instead of the
    // empty default.
    this.msg_room = message.msg_room;
    this.rpt_msg_product = RoomAcceptanceProduct.copyOf(message.rpt_msg_product);
  }

  public RoomAcceptanceProduct$Builder() {
  }

  public RoomAcceptanceProduct$Builder msg_room(RoomInfo msg_room) {
    this.msg_room = msg_room;
    return this;
  }

  public RoomAcceptanceProduct$Builder rpt_msg_product(List<AcceptanceProduct> rpt_msg_product) {
    // Elements are checked for null when the list is set, because build() passes it on without
    // checking.
    this.rpt_msg_product = checkForNulls(rpt_msg_product);
    return this;
  }

  @Override
  public RoomAcceptanceProduct build() {
    return new RoomAcceptanceProduct(this);
  }
}
