/*
 * Holds one message entry as an immutable Wire protobuf message with six optional fields, tagged 1
 * to 6: four UINT32 numbers held in Integers and two strings. The Builder starts from the DEFAULT_
 * constants, and build() passes it to the package-private constructor. That constructor forwards
 * each field to the public six-argument constructor and then hands the builder to the base class.
 * equals and hashCode read the fields in tag order, so a new field has to be added to both
 * constructors, the copy constructor, equals and hashCode.
 */
package gjj.msg.msg_api;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MsgInfo extends Message {

    private static final long serialVersionUID = 0L;

    public static final Integer DEFAULT_UI_MSG_ID = 0;
    public static final Integer DEFAULT_UI_STATE = 0;
    public static final Integer DEFAULT_UI_TIME = 0;
    public static final String DEFAULT_STR_CONTENT = "";
    public static final Integer DEFAULT_UI_MSG_TYPE = 0;
    public static final String DEFAULT_STR_TITLE = "";

    @ProtoField(tag = 1, type = Message.Datatype.UINT32)
    public final Integer ui_msg_id;

    @ProtoField(tag = 2, type = Message.Datatype.UINT32)
    public final Integer ui_state;

    /**
     * ui_time is UINT32 in an Integer here, not a UINT64 Long as in the monitor reports, so values
     * above 2147483647 cannot be held as positive numbers.
     */
    @ProtoField(tag = 3, type = Message.Datatype.UINT32)
    public final Integer ui_time;

    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public final String str_content;

    @ProtoField(tag = 5, type = Message.Datatype.UINT32)
    public final Integer ui_msg_type;

    @ProtoField(tag = 6, type = Message.Datatype.STRING)
    public final String str_title;

    /**
     * Takes values unchanged with no defaulting, so any field may be null when this is called
     * directly.
     */
    public MsgInfo(Integer ui_msg_id, Integer ui_state, Integer ui_time, String str_content, Integer ui_msg_type, String str_title) {
        this.ui_msg_id = ui_msg_id;
        this.ui_state = ui_state;
        this.ui_time = ui_time;
        this.str_content = str_content;
        this.ui_msg_type = ui_msg_type;
        this.str_title = str_title;
    }

    MsgInfo(Builder builder) {
        this(builder.ui_msg_id, builder.ui_state, builder.ui_time, builder.str_content, builder.ui_msg_type, builder.str_title);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof MsgInfo)) return false;
        MsgInfo o = (MsgInfo) obj;
        // Compares field by field through the inherited two-argument equals, stopping at the first
        // mismatch; because the class is final, instanceof admits only MsgInfo.
        return equals(ui_msg_id, o.ui_msg_id)
                && equals(ui_state, o.ui_state)
                && equals(ui_time, o.ui_time)
                && equals(str_content, o.str_content)
                && equals(ui_msg_type, o.ui_msg_type)
                && equals(str_title, o.str_title);
    }

    @Override
    public int hashCode() {
        // Cached in the inherited hashCode field, with 0 meaning not yet computed. Example with
        // ui_msg_type = 3 and every other field null: the value is 0 through tag 4, 3 at tag 5,
        // then 3 * 37 + 0 = 111 at tag 6.
        int result = hashCode;
        if (result == 0) {
            result = ui_msg_id != null ? ui_msg_id.hashCode() : 0;
            result = result * 37 + (ui_state != null ? ui_state.hashCode() : 0);
            result = result * 37 + (ui_time != null ? ui_time.hashCode() : 0);
            result = result * 37 + (str_content != null ? str_content.hashCode() : 0);
            result = result * 37 + (ui_msg_type != null ? ui_msg_type.hashCode() : 0);
            result = result * 37 + (str_title != null ? str_title.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * Mutable builder for MsgInfo. The public fields start at the message defaults, with the string
     * fields starting empty, so unset fields still build.
     */
    public static final class Builder extends Message.Builder<MsgInfo> {
        public Integer ui_msg_id = MsgInfo.DEFAULT_UI_MSG_ID;
        public Integer ui_state = MsgInfo.DEFAULT_UI_STATE;
        public Integer ui_time = MsgInfo.DEFAULT_UI_TIME;
        public String str_content = "";
        public Integer ui_msg_type = MsgInfo.DEFAULT_UI_MSG_TYPE;
        public String str_title = "";

        public Builder() {
        }

        /**
         * Copies every field of an existing message so it can be edited and rebuilt. A null message
         * leaves all the defaults in place.
         */
        public Builder(MsgInfo info) {
            super(info);
            if(info != null) {
                this.ui_msg_id = info.ui_msg_id;
                this.ui_state = info.ui_state;
                this.ui_time = info.ui_time;
                this.str_content = info.str_content;
                this.ui_msg_type = info.ui_msg_type;
                this.str_title = info.str_title;
            }
        }

        /**
         * Each call makes a new MsgInfo from whatever the fields hold now, including any nulls set
         * through the setters.
         */
        public MsgInfo build() {
            return new MsgInfo(this);
        }

        /**
         * Setters come in alphabetical order rather than tag order; each stores null as given and
         * returns this for chaining.
         */
        public Builder str_content(String str_content) {
            this.str_content = str_content;
            return this;
        }

        public Builder str_title(String str_title) {
            this.str_title = str_title;
            return this;
        }

        public Builder ui_msg_id(Integer ui_msg_id) {
            this.ui_msg_id = ui_msg_id;
            return this;
        }

        public Builder ui_msg_type(Integer ui_msg_type) {
            this.ui_msg_type = ui_msg_type;
            return this;
        }

        public Builder ui_state(Integer ui_state) {
            this.ui_state = ui_state;
            return this;
        }

        /**
         * Takes an Integer, matching this message's UINT32 ui_time.
         */
        public Builder ui_time(Integer ui_time) {
            this.ui_time = ui_time;
            return this;
        }
    }
}
