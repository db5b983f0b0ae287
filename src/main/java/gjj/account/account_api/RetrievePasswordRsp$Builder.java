package gjj.account.account_api;

import com.squareup.wire.Message$Builder;

/**
 * The response has no fields of its own, so this builder carries only base Message state.
 */
public final class RetrievePasswordRsp$Builder extends Message$Builder<RetrievePasswordRsp>
{

    public RetrievePasswordRsp$Builder()
    {
    }

    public RetrievePasswordRsp$Builder(RetrievePasswordRsp rsp)
    {
        super(rsp);
    }

    public RetrievePasswordRsp build()
    {
        return new RetrievePasswordRsp(this);
    }
}
