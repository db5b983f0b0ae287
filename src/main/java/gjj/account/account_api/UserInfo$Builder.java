package gjj.account.account_api;

import com.squareup.wire.Message$Builder;

import java.util.List;

public final class UserInfo$Builder extends Message$Builder<UserInfo>
{

    public String str_uid;
    public String str_email;
    public String str_mobile;
    public String str_nickname;
    public Integer ui_avatar_id;
    public String str_bind_mobile;
    public Integer ui_status;
    public List<String> rpt_str_aid;

    /**
     * rpt_str_aid is left null here, while every other field starts at its empty default.
     */
    public UserInfo$Builder()
    {
        str_uid = "";
        str_email = "";
        str_mobile = "";
        str_nickname = "";
        ui_avatar_id = UserInfo.DEFAULT_UI_AVATAR_ID;
        str_bind_mobile = "";
        ui_status = UserInfo.DEFAULT_UI_STATUS;
    }

    /**
     * Defaults are set first so a null info matches the no-arg builder. A non-null info copies its
     * fields as they are, nulls included.
     */
    public UserInfo$Builder(UserInfo info)
    {
        super(info);
        str_uid = "";
        str_email = "";
        str_mobile = "";
        str_nickname = "";
        ui_avatar_id = UserInfo.DEFAULT_UI_AVATAR_ID;
        str_bind_mobile = "";
        ui_status = UserInfo.DEFAULT_UI_STATUS;
        if(info != null)
        {
            str_uid = info.str_uid;
            str_email = info.str_email;
            str_mobile = info.str_mobile;
            str_nickname = info.str_nickname;
            ui_avatar_id = info.ui_avatar_id;
            str_bind_mobile = info.str_bind_mobile;
            ui_status = info.ui_status;
            // The builder gets its own list, separate from the one held inside info.
            rpt_str_aid = UserInfo.copyOf(info.rpt_str_aid);
        }
    }

    public UserInfo build()
    {
        return new UserInfo(this);
    }

    public UserInfo$Builder str_uid(String str_uid)
    {
        this.str_uid = str_uid;
        return this;
    }

    public UserInfo$Builder str_email(String str_email)
    {
        this.str_email = str_email;
        return this;
    }

    public UserInfo$Builder str_mobile(String str_mobile)
    {
        this.str_mobile = str_mobile;
        return this;
    }

    public UserInfo$Builder str_nickname(String str_nickname)
    {
        this.str_nickname = str_nickname;
        return this;
    }

    public UserInfo$Builder ui_avatar_id(Integer ui_avatar_id)
    {
        this.ui_avatar_id = ui_avatar_id;
        return this;
    }

    public UserInfo$Builder str_bind_mobile(String str_bind_mobile)
    {
        this.str_bind_mobile = str_bind_mobile;
        return this;
    }

    public UserInfo$Builder ui_status(Integer ui_status)
    {
        this.ui_status = ui_status;
        return this;
    }

    /**
     * checkForNulls rejects a list holding null elements. build() later copies whatever list is
     * stored here.
     */
    public UserInfo$Builder rpt_str_aid(List<String> list)
    {
        rpt_str_aid = checkForNulls(list);
        return this;
    }
}
