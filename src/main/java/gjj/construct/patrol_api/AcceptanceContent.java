/*
 * Defines an immutable Wire protobuf message holding two repeated lists, one of
 * HouseAcceptanceProduct messages and one of RoomAcceptanceProduct messages. The nested Builder
 * collects the lists, and build() passes the builder to a package-private constructor. That
 * constructor forwards both lists to the public constructor, which stores immutableCopyOf results,
 * and then calls setBuilder. equals and the cached hashCode consider both lists in declaration
 * order.
 */
package gjj.construct.patrol_api;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class AcceptanceContent extends Message {

    public static final List<HouseAcceptanceProduct> DEFAULT_RPT_MSG_HOUSE_PRODUCT = Collections.emptyList();
    public static final List<RoomAcceptanceProduct> DEFAULT_RPT_MSG_ROOM_PRODUCT = Collections.emptyList();

    private static final long serialVersionUID = 0L;

    /**
     * Each element is encoded as a nested message of the class named by messageType under tag 1;
     * the room list uses tag 2.
     */
    @ProtoField(tag = 1, label = Message.Label.REPEATED, messageType = HouseAcceptanceProduct.class)
    public final List<HouseAcceptanceProduct> rpt_msg_house_product;

    @ProtoField(tag = 2, label = Message.Label.REPEATED, messageType = RoomAcceptanceProduct.class)
    public final List<RoomAcceptanceProduct> rpt_msg_room_product;

    public AcceptanceContent(List<HouseAcceptanceProduct> rpt_msg_house_product, List<RoomAcceptanceProduct> rpt_msg_room_product) {
        this.rpt_msg_house_product = immutableCopyOf(rpt_msg_house_product);
        this.rpt_msg_room_product = immutableCopyOf(rpt_msg_room_product);
    }

    AcceptanceContent(Builder builder) {
        this(builder.rpt_msg_house_product, builder.rpt_msg_room_product);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof AcceptanceContent)) return false;
        AcceptanceContent o = (AcceptanceContent) other;
        return equals(rpt_msg_house_product, o.rpt_msg_house_product)
                && equals(rpt_msg_room_product, o.rpt_msg_room_product);
    }

    @Override
    public int hashCode() {
        // A cached 0 means the hash is not yet computed. If both lists were null the result would
        // be 1, then 1*37+1=38, since a null list counts as 1 here.
        int result = hashCode;
        if (result == 0) {
            result = rpt_msg_house_product != null ? rpt_msg_house_product.hashCode() : 1;
            result = result * 37 + (rpt_msg_room_product != null ? rpt_msg_room_product.hashCode() : 1);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<AcceptanceContent> {

        /**
         * Both builder lists start null and stay null until a setter or the copying constructor
         * assigns them.
         */
        public List<HouseAcceptanceProduct> rpt_msg_house_product;

        public List<RoomAcceptanceProduct> rpt_msg_room_product;

        public Builder() {
        }

        public Builder(AcceptanceContent message) {
            super(message);
            if (message == null) return;
            this.rpt_msg_house_product = AcceptanceContent.copyOf(message.rpt_msg_house_product);
            this.rpt_msg_room_product = AcceptanceContent.copyOf(message.rpt_msg_room_product);
        }

        public Builder rpt_msg_house_product(List<HouseAcceptanceProduct> rpt_msg_house_product) {
            // The setter stores whatever checkForNulls returns, so the argument is never kept
            // without going through that check.
            this.rpt_msg_house_product = checkForNulls(rpt_msg_house_product);
            return this;
        }

        public Builder rpt_msg_room_product(List<RoomAcceptanceProduct> rpt_msg_room_product) {
            this.rpt_msg_room_product = checkForNulls(rpt_msg_room_product);
            return this;
        }

        @Override
        public AcceptanceContent build() {
            return new AcceptanceContent(this);
        }
    }
}
