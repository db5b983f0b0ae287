/*
 * Immutable Wire protobuf message pairing one RoomInfo (tag 1) with a repeated list of
 * AcceptanceProduct entries (tag 2). It has the same shape as HouseAcceptanceProduct, with a
 * RoomInfo in place of the CraftCategory. Values come from the nested Builder through build() and
 * both constructors, and equals and hashCode cover the two fields.
 */
package gjj.construct.patrol_api;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import gjj.sku.sku_api.RoomInfo;

import java.util.Collections;
import java.util.List;

public final class RoomAcceptanceProduct extends Message {

  private static final long serialVersionUID = 0L;

  public static final List<AcceptanceProduct> DEFAULT_RPT_MSG_PRODUCT = Collections.emptyList();

  @ProtoField(tag = 1)
  public final RoomInfo msg_room;

  @ProtoField(label = Message.Label.REPEATED, messageType = AcceptanceProduct.class, tag = 2)
  public final List<AcceptanceProduct> rpt_msg_product;

  RoomAcceptanceProduct(Builder builder) {
    this(builder.msg_room, builder.rpt_msg_product);
    setBuilder(builder);
  }

  public RoomAcceptanceProduct(RoomInfo msg_room, List<AcceptanceProduct> rpt_msg_product) {
    this.msg_room = msg_room;
    // The stored list is an unmodifiable copy, detached from the caller's list.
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
    return (equals(this.msg_room, o.msg_room) && equals(this.rpt_msg_product, o.rpt_msg_product));
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // The hash is computed once and cached. For example, a room whose hash is h plus an empty list
    // gives h*37 + 1.
    if (result == 0) {
      result = (this.msg_room != null ? this.msg_room.hashCode() : 0);
      result = result * 37 + (this.rpt_msg_product != null ? this.rpt_msg_product.hashCode() : 1);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<RoomAcceptanceProduct> {
    /**
     * A new builder starts with a built default RoomInfo, so build() without a msg_room(...) call
     * yields a non-null room. The public constructor, by contrast, keeps whatever room it is
     * given, including null.
     */
    public RoomInfo msg_room = new RoomInfo.Builder().build();

    public List<AcceptanceProduct> rpt_msg_product;

    public Builder(RoomAcceptanceProduct message) {
      super(message);
      // A null message leaves the builder at its defaults.
      if (message == null) {
        return;
      }
      this.msg_room = message.msg_room;
      this.rpt_msg_product = RoomAcceptanceProduct.copyOf(message.rpt_msg_product);
    }

    public Builder() {
    }

    public Builder msg_room(RoomInfo msg_room) {
      this.msg_room = msg_room;
      return this;
    }

    public Builder rpt_msg_product(List<AcceptanceProduct> rpt_msg_product) {
      // checkForNulls rejects a list holding a null element before it is stored.
      this.rpt_msg_product = checkForNulls(rpt_msg_product);
      return this;
    }

    @Override
    public RoomAcceptanceProduct build() {
      return new RoomAcceptanceProduct(this);
    }
  }
}
