/*
 * Immutable protobuf message for a house room with an id, a name, a type and a status under tags 1
 * to 4. Values come either straight through the public constructor or through Builder, whose
 * build() also calls setBuilder. equals and hashCode each cover the four fields, and RoomInfo
 * embeds one of these messages as msg_house_room.
 */
package gjj.sku.sku_api;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class HouseRoom extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * The Builder copies these defaults into its integer fields, and str_name starts from an equal
     * literal.
     */
    public static final Integer DEFAULT_UI_HOUSE_ROOM_ID = 0;
    public static final String DEFAULT_STR_NAME = "";
    public static final Integer DEFAULT_UI_TYPE = 0;
    public static final Integer DEFAULT_UI_STATUS = 0;

    @ProtoField(tag = 1, type = Message.Datatype.UINT32)
    public final Integer ui_house_room_id;

    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String str_name;

    @ProtoField(tag = 3, type = Message.Datatype.UINT32)
    public final Integer ui_type;

    @ProtoField(tag = 4, type = Message.Datatype.UINT32)
    public final Integer ui_status;

    /**
     * Does no checks and makes no setBuilder call, so nulls pass through unchanged.
     */
    public HouseRoom(Integer ui_house_room_id, String str_name, Integer ui_type, Integer ui_status) {
        this.ui_house_room_id = ui_house_room_id;
        this.str_name = str_name;
        this.ui_type = ui_type;
        this.ui_status = ui_status;
    }

    HouseRoom(Builder builder) {
        // Argument order matches the public constructor. ui_type and ui_status are both Integer,
        // so swapping them would compile unnoticed.
        this(builder.ui_house_room_id, builder.str_name, builder.ui_type, builder.ui_status);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof HouseRoom)) return false;
        HouseRoom o = (HouseRoom) obj;
        // Null-aware comparison, field by field, in which 0 and null count as different values.
        return equals(ui_house_room_id, o.ui_house_room_id)
                && equals(str_name, o.str_name)
                && equals(ui_type, o.ui_type)
                && equals(ui_status, o.ui_status);
    }

    @Override
    public int hashCode() {
        // Cached in the inherited hashCode field. Example: id 1, null name, type 2 and status 0
        // give 1, 37, 1371, 50727. In a default room every part hashes to 0, since Integer 0 and
        // the empty string both hash to 0, so its hash is never cached and is recomputed on each
        // call.
        int result = hashCode;
        if (result == 0) {
            result = ui_house_room_id != null ? ui_house_room_id.hashCode() : 0;
            result = result * 37 + (str_name != null ? str_name.hashCode() : 0);
            result = result * 37 + (ui_type != null ? ui_type.hashCode() : 0);
            result = result * 37 + (ui_status != null ? ui_status.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * Mutable builder for HouseRoom. The integer fields start at the message defaults and str_name
     * starts empty. Setters return this for chaining.
     */
    public static final class Builder extends Message.Builder<HouseRoom> {
        /**
         * Starting values are non-null, so even an untouched builder yields a room whose fields
         * are all set.
         */
        public Integer ui_house_room_id = HouseRoom.DEFAULT_UI_HOUSE_ROOM_ID;
        public String str_name = "";
        public Integer ui_type = HouseRoom.DEFAULT_UI_TYPE;
        public Integer ui_status = HouseRoom.DEFAULT_UI_STATUS;

        public Builder() {
        }

        /**
         * Copies all four fields of an existing room. A null room keeps the defaults.
         */
        public Builder(HouseRoom room) {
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

        public Builder str_name(String str_name) {
            this.str_name = str_name;
            return this;
        }

        public Builder ui_house_room_id(Integer ui_house_room_id) {
            this.ui_house_room_id = ui_house_room_id;
            return this;
        }

        public Builder ui_status(Integer ui_status) {
            this.ui_status = ui_status;
            return this;
        }

        public Builder ui_type(Integer ui_type) {
            this.ui_type = ui_type;
            return this;
        }
    }
}
