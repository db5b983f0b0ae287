package gjj.sku.sku_api;

import com.squareup.wire.Message$Builder;

/**
 * Mutable builder for HouseRoom. The integer fields start at the message defaults and str_name
 * starts empty. Setters return this for chaining.
 */
public final class HouseRoom$Builder extends Message$Builder<HouseRoom> {
    public Integer ui_house_room_id = HouseRoom.DEFAULT_UI_HOUSE_ROOM_ID;
    public String str_name = "";
    public Integer ui_type = HouseRoom.DEFAULT_UI_TYPE;
    public Integer ui_status = HouseRoom.DEFAULT_UI_STATUS;

    public HouseRoom$Builder() {
    }

    /**
     * Copies all four fields of an existing room. A null room keeps the defaults.
     */
    public HouseRoom$Builder(HouseRoom room) {
        super(room);
        if(room != null) {
            this.ui_house_room_id = room.ui_house_room_id;
            this.str_name = room.str_name;
            this.ui_type = room.ui_type;
            this.ui_status = room.ui_status;
        }
    }

    /**
     * Values are passed on unchecked, nulls included.
     */
    public HouseRoom build() {
        return new HouseRoom(this);
    }

    public HouseRoom$Builder str_name(String str_name) {
        this.str_name = str_name;
        return this;
    }

    public HouseRoom$Builder ui_house_room_id(Integer ui_house_room_id) {
        this.ui_house_room_id = ui_house_room_id;
        return this;
    }

    public HouseRoom$Builder ui_status(Integer ui_status) {
        this.ui_status = ui_status;
        return this;
    }

    public HouseRoom$Builder ui_type(Integer ui_type) {
        this.ui_type = ui_type;
        return this;
    }
}
