package gjj.account.account_api;

import com.squareup.wire.Message$Builder;

import okio.ByteString;

public final class RegisterReq$Builder extends Message$Builder<RegisterReq>
{

    public String str_email;
    public ByteString bt_password;
    public String str_nickname;
    public String str_mobile;

    /**
     * Every field starts at its empty default, so build() with no setters gives empty strings and
     * an empty password rather than nulls.
     */
    public RegisterReq$Builder()
    {
        str_email = "";
        bt_password = RegisterReq.DEFAULT_BT_PASSWORD;
        str_nickname = "";
        str_mobile = "";
    }

    /**
     * Defaults are set first so a null req gives the same state as the no-arg builder. A non-null
     * req copies its fields as they are, nulls included.
     */
    public RegisterReq$Builder(RegisterReq req)
    {
        super(req);
        str_email = "";
        bt_password = RegisterReq.DEFAULT_BT_PASSWORD;
        str_nickname = "";
        str_mobile = "";
        if(req != null)
        {
            str_email = req.str_email;
            bt_password = req.bt_password;
            str_nickname = req.str_nickname;
            str_mobile = req.str_mobile;
        }
    }

    public RegisterReq build()
    {
        return new RegisterReq(this);
    }

    public RegisterReq$Builder str_email(String str_email)
    {
        this.str_email = str_email;
        return this;
    }

    public RegisterReq$Builder bt_password(ByteString bt_password)
    {
        this.bt_password = bt_password;
        return this;
    }

    public RegisterReq$Builder str_nickname(String str_nickname)
    {
        this.str_nickname = str_nickname;
        return this;
    }

    public RegisterReq$Builder str_mobile(String str_mobile)
    {
        this.str_mobile = str_mobile;
        return this;
    }
}
