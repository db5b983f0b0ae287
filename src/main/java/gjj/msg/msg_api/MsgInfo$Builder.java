package gjj.msg.msg_api;

import com.squareup.wire.Message$Builder;

/**
 * Mutable builder for MsgInfo. The public fields start at the message defaults, with the string
 * fields starting empty, so unset fields still build.
 */
public final class MsgInfo$Builder extends Message$Builder<MsgInfo> {
    public Integer ui_msg_id = MsgInfo.DEFAULT_UI_MSG_ID;
    public Integer ui_state = MsgInfo.DEFAULT_UI_STATE;
    public Integer ui_time = MsgInfo.DEFAULT_UI_TIME;
    public String str_content = "";
    public Integer ui_msg_type = MsgInfo.DEFAULT_UI_MSG_TYPE;
    public String str_title = "";

    public MsgInfo$Builder() {
    }

    /**
     * Copies every field of an existing message so it can be edited and rebuilt. A null message
     * leaves all the defaults in place.
     */
    public MsgInfo$Builder(MsgInfo info) {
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

    public MsgInfo$Builder str_content(String str_content) {
        this.str_content = str_content;
        return this;
    }

    public MsgInfo$Builder str_title(String str_title) {
        this.str_title = str_title;
        return this;
    }

    public MsgInfo$Builder ui_msg_id(Integer ui_msg_id) {
        this.ui_msg_id = ui_msg_id;
        return this;
    }

    public MsgInfo$Builder ui_msg_type(Integer ui_msg_type) {
        this.ui_msg_type = ui_msg_type;
        return this;
    }

    public MsgInfo$Builder ui_state(Integer ui_state) {
        this.ui_state = ui_state;
        return this;
    }

    public MsgInfo$Builder ui_time(Integer ui_time) {
        this.ui_time = ui_time;
        return this;
    }
}
