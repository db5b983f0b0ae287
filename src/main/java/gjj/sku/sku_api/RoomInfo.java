/*
 * Immutable protobuf message pairing a HouseRoom (tag 1) with three double measurements: wall
 * area, floor area and perimeter (tags 2 to 4). Builder fills these, and build() passes them to
 * the package-private constructor, which also runs setBuilder. equals and hashCode reach into the
 * nested HouseRoom through its own equals and hashCode.
 */
package gjj.sku.sku_api;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class RoomInfo extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * These Double defaults start the Builder's three measurements. This code fixes no unit for
     * them.
     */
    public static final Double DEFAULT_D_WALL_AREA = 0.0d;
    public static final Double DEFAULT_D_FLOOR_AREA = 0.0d;
    public static final Double DEFAULT_D_PERIMETER = 0.0d;

    @ProtoField(tag = 1)
    public final HouseRoom msg_house_room;

    @ProtoField(tag = 2, type = Message.Datatype.DOUBLE)
    public final Double d_wall_area;

    @ProtoField(tag = 3, type = Message.Datatype.DOUBLE)
    public final Double d_floor_area;

    @ProtoField(tag = 4, type = Message.Datatype.DOUBLE)
    public final Double d_perimeter;

    /**
     * Stores references as given. The HouseRoom is shared, not copied, and nulls are accepted.
     */
    public RoomInfo(HouseRoom msg_house_room, Double d_wall_area, Double d_floor_area, Double d_perimeter) {
        this.msg_house_room = msg_house_room;
        this.d_wall_area = d_wall_area;
        this.d_floor_area = d_floor_area;
        this.d_perimeter = d_perimeter;
    }

    RoomInfo(Builder builder) {
        // The three Double arguments share one type, so the order wall, floor, perimeter must stay
        // aligned with the public constructor.
        this(builder.msg_house_room, builder.d_wall_area, builder.d_floor_area, builder.d_perimeter);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof RoomInfo)) return false;
        RoomInfo o = (RoomInfo) obj;
        // Doubles compare with Double.equals, so 0.0 and -0.0 are unequal while NaN equals NaN.
        // The room compares through HouseRoom.equals.
        return equals(msg_house_room, o.msg_house_room)
                && equals(d_wall_area, o.d_wall_area)
                && equals(d_floor_area, o.d_floor_area)
                && equals(d_perimeter, o.d_perimeter);
    }

    @Override
    public int hashCode() {
        // Cached in the inherited hashCode field. A default builder gives a default HouseRoom
        // hashing to 0 and 0.0 doubles hashing to 0, so the total is 0 and is recomputed on every
        // call. The nested room's own hash is recomputed as well.
        int result = hashCode;
        if (result == 0) {
            result = msg_house_room != null ? msg_house_room.hashCode() : 0;
            result = result * 37 + (d_wall_area != null ? d_wall_area.hashCode() : 0);
            result = result * 37 + (d_floor_area != null ? d_floor_area.hashCode() : 0);
            result = result * 37 + (d_perimeter != null ? d_perimeter.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * Mutable builder for RoomInfo. The three area and length values start at the RoomInfo defaults.
     */
    public static final class Builder extends Message.Builder<RoomInfo> {
        /**
         * Each new builder builds its own default HouseRoom, so msg_house_room is non-null unless it
         * is set or copied as null.
         */
        public HouseRoom msg_house_room = new HouseRoom.Builder().build();
        public Double d_wall_area = RoomInfo.DEFAULT_D_WALL_AREA;
        public Double d_floor_area = RoomInfo.DEFAULT_D_FLOOR_AREA;
        public Double d_perimeter = RoomInfo.DEFAULT_D_PERIMETER;

        public Builder() {
            super();
        }

        public Builder(RoomInfo info) {
            super(info);
            if(info != null) {
                // The source's HouseRoom reference is reused as is; no new HouseRoom is built.
                this.msg_house_room = info.msg_house_room;
                this.d_wall_area = info.d_wall_area;
                this.d_floor_area = info.d_floor_area;
                this.d_perimeter = info.d_perimeter;
            }
        }

        /**
         * Each build() makes a new RoomInfo, but all RoomInfos from one builder share the same
         * HouseRoom instance unless msg_house_room is replaced in between.
         */
        public RoomInfo build() {
            return new RoomInfo(this);
        }

        /**
         * Setters store whatever is passed, negative values or null included.
         */
        public Builder d_floor_area(Double d_floor_area) {
            this.d_floor_area = d_floor_area;
            return this;
        }

        public Builder d_perimeter(Double d_perimeter) {
            this.d_perimeter = d_perimeter;
            return this;
        }

        public Builder d_wall_area(Double d_wall_area) {
            this.d_wall_area = d_wall_area;
            return this;
        }

        public Builder msg_house_room(HouseRoom msg_house_room) {
            this.msg_house_room = msg_house_room;
            return this;
        }
    }
}
