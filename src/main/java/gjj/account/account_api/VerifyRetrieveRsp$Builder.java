package gjj.account.account_api;

import com.squareup.wire.Message$Builder;

public final class VerifyRetrieveRsp$Builder extends Message$Builder<VerifyRetrieveRsp>
{

    public UserInfo msg_user_info;
    public String str_mobile_new_token;

    public VerifyRetrieveRsp$Builder()
    {
        // The default is a built empty UserInfo rather than null, so build() without setters still
        // carries a user info message.
        msg_user_info = (new UserInfo$Builder()).build();
        str_mobile_new_token = "";
    }

    public VerifyRetrieveRsp$Builder(VerifyRetrieveRsp rsp)
    {
        super(rsp);
        // A fresh empty UserInfo is built here even when rsp replaces it straight after.
        msg_user_info = (new UserInfo$Builder()).build();
        str_mobile_new_token = "";
        if(rsp != null)
        {
            msg_user_info = rsp.msg_user_info;
            str_mobile_new_token = rsp.str_mobile_new_token;
        }
    }

    public VerifyRetrieveRsp build()
    {
        return new VerifyRetrieveRsp(this);
    }

    public VerifyRetrieveRsp$Builder msg_user_info(UserInfo msg_user_info)
    {
        this.msg_user_info = msg_user_info;
        return this;
    }

    public VerifyRetrieveRsp$Builder str_mobile_new_token(String str_mobile_new_token)
    {
        this.str_mobile_new_token = str_mobile_new_token;
        return this;
    }
}
