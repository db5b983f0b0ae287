package gjj.account.account_api;

import com.squareup.wire.Message$Builder;

public final class VerifyRetrieveReq$Builder extends Message$Builder<VerifyRetrieveReq>
{

    public String str_token;
    public Integer ui_type;

    /**
     * Without setters, build() sends an empty token and DEFAULT_UI_TYPE.
     */
    public VerifyRetrieveReq$Builder()
    {
        str_token = "";
        ui_type = VerifyRetrieveReq.DEFAULT_UI_TYPE;
    }

    /**
     * Defaults are set first so a null req matches the no-arg builder. Otherwise the req's fields,
     * nulls included, replace them.
     */
    public VerifyRetrieveReq$Builder(VerifyRetrieveReq req)
    {
        super(req);
        str_token = "";
        ui_type = VerifyRetrieveReq.DEFAULT_UI_TYPE;
        if(req != null)
        {
            str_token = req.str_token;
            ui_type = req.ui_type;
        }
    }

    public VerifyRetrieveReq build()
    {
        return new VerifyRetrieveReq(this);
    }

    public VerifyRetrieveReq$Builder str_token(String str_token)
    {
        this.str_token = str_token;
        return this;
    }

    public VerifyRetrieveReq$Builder ui_type(Integer ui_type)
    {
        this.ui_type = ui_type;
        return this;
    }
}
