package gjj.construct.patrol_api;

import com.squareup.wire.Message;
import com.squareup.wire.Message$Label;
import com.squareup.wire.ProtoField;

import gjj.sku.sku_api.RoomInfo;

import java.util.Collections;
import java.util.List;

public final class RoomAcceptanceProduct extends Message {

  private static final long serialVersionUID = 0L;

  public static final List<AcceptanceProduct> DEFAULT_RPT_MSG_PRODUCT = Collections.emptyList();

  @ProtoField(tag = 1)
  public final RoomInfo msg_room;

  @ProtoField(label = Message$Label.REPEATED, messageType = AcceptanceProduct.class, tag = 2)
  public final List<AcceptanceProduct> rpt_msg_product;

  RoomAcceptanceProduct(RoomAcceptanceProduct$Builder builder) {
    this(builder.msg_room, builder.rpt_msg_product);
    setBuilder(builder);
  }

  public RoomAcceptanceProduct(RoomInfo msg_room, List<AcceptanceProduct> rpt_msg_product) {
    this.msg_room = msg_room;
    this.rpt_msg_product = Message.immutableCopyOf(rpt_msg_product);
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof RoomAcceptanceProduct)) {
      return false;
    }
    RoomAcceptanceProduct o = (RoomAcceptanceProduct) obj;
    // Equality covers the room and the whole product list. Both fields must also stay in hashCode.
    return (equals(this.msg_room, o.msg_room) && equals(this.rpt_msg_product, o.rpt_msg_product));
  }

  @Override
  public int hashCode() {
    // The inherited hashCode field is the cache, and 0 means not computed. A real hash of 0 is
    // recomputed each time.
    int result = hashCode;
    if (result == 0) {
      result = (this.msg_room != null ? this.msg_room.hashCode() : 0);
      // A null list adds 1 and a null room adds 0, so with both null the hash is 0*37+1 = 1. The
      // order of the fields fixes the result.
      result = result * 37 + (this.rpt_msg_product != null ? this.rpt_msg_product.hashCode() : 1);
      hashCode = result;
    }
    return result;
  }
}
