package gjj.account.account_api;

import com.squareup.wire.Message$Builder;

import okio.ByteString;

public final class RetrievePasswordReq$Builder extends Message$Builder<RetrievePasswordReq>
{

    public String str_token;
    public ByteString bt_password;
    public Integer ui_type;
    public String str_id;

    /**
     * Every field starts at its default, so build() without setters sends empty strings, an empty
     * password and DEFAULT_UI_TYPE.
     */
    public RetrievePasswordReq$Builder()
    {
        str_token = "";
        bt_password = RetrievePasswordReq.DEFAULT_BT_PASSWORD;
        ui_type = RetrievePasswordReq.DEFAULT_UI_TYPE;
        str_id = "";
    }

    /**
     * Defaults are set first so a null req behaves like the no-arg builder. Otherwise the req's
     * fields are copied as they are, nulls included.
     */
    public RetrievePasswordReq$Builder(RetrievePasswordReq req)
    {
        super(req);
        str_token = "";
        bt_password = RetrievePasswordReq.DEFAULT_BT_PASSWORD;
        ui_type = RetrievePasswordReq.DEFAULT_UI_TYPE;
        str_id = "";
        if(req != null)
        {
            str_token = req.str_token;
            bt_password = req.bt_password;
            ui_type = req.ui_type;
            str_id = req.str_id;
        }
    }

    public RetrievePasswordReq build()
    {
        return new RetrievePasswordReq(this);
    }

    public RetrievePasswordReq$Builder str_token(String str_token)
    {
        this.str_token = str_token;
        return this;
    }

    public RetrievePasswordReq$Builder bt_password(ByteString bt_password)
    {
        this.bt_password = bt_password;
        return this;
    }

    /**
     * Null is accepted and passed unchanged into the built message.
     */
    public RetrievePasswordReq$Builder ui_type(Integer ui_type)
    {
        this.ui_type = ui_type;
        return this;
    }

    public RetrievePasswordReq$Builder str_id(String str_id)
    {
        this.str_id = str_id;
        return this;
    }
}
