package gjj.sku.sku_api;

import com.squareup.wire.Message$Builder;

/**
 * Mutable builder for RoomInfo. The three area and length values start at the RoomInfo defaults.
 */
public final class RoomInfo$Builder extends Message$Builder<RoomInfo> {
    /**
     * Each new builder builds its own default HouseRoom, so msg_house_room is non-null unless it
     * is set or copied as null.
     */
    public HouseRoom msg_house_room = new HouseRoom$Builder().build();
    public Double d_wall_area = RoomInfo.DEFAULT_D_WALL_AREA;
    public Double d_floor_area = RoomInfo.DEFAULT_D_FLOOR_AREA;
    public Double d_perimeter = RoomInfo.DEFAULT_D_PERIMETER;

    public RoomInfo$Builder() {
        super();
    }

    public RoomInfo$Builder(RoomInfo info) {
        super(info);
        if(info != null) {
            // The source's HouseRoom reference is reused as is; no new HouseRoom is built.
            this.msg_house_room = info.msg_house_room;
            this.d_wall_area = info.d_wall_area;
            this.d_floor_area = info.d_floor_area;
            this.d_perimeter = info.d_perimeter;
        }
    }

    public RoomInfo build() {
        return new RoomInfo(this);
    }

    public RoomInfo$Builder d_floor_area(Double d_floor_area) {
        this.d_floor_area = d_floor_area;
        return this;
    }

    public RoomInfo$Builder d_perimeter(Double d_perimeter) {
        this.d_perimeter = d_perimeter;
        return this;
    }

    public RoomInfo$Builder d_wall_area(Double d_wall_area) {
        this.d_wall_area = d_wall_area;
        return this;
    }

    public RoomInfo$Builder msg_house_room(HouseRoom msg_house_room) {
        this.msg_house_room = msg_house_room;
        return this;
    }
}
