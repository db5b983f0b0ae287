/*
 * Wire protobuf message with no fields of its own, used as an empty response body. Any two
 * instances compare equal and every instance hashes to 0, which keeps equals and hashCode
 * consistent.
 */
package gjj.account.account_api;

import com.squareup.wire.Message;

public final class RetrievePasswordRsp extends Message
{

    private static final long serialVersionUID = 0L;

    public RetrievePasswordRsp()
    {
    }

    RetrievePasswordRsp(Builder builder)
    {
        // Hands the builder to the base Message; there are no fields to assign before it.
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj)
    {
        // Only the runtime type is checked, so any base Message state the instances carry plays no
        // part in equality.
        return obj instanceof RetrievePasswordRsp;
    }

    @Override
    public int hashCode()
    {
        return 0;
    }

    /**
     * The response has no fields of its own, so this builder carries only base Message state.
     */
    public static final class Builder extends Message.Builder<RetrievePasswordRsp>
    {

        public Builder()
        {
        }

        public Builder(RetrievePasswordRsp rsp)
        {
            super(rsp);
        }

        public RetrievePasswordRsp build()
        {
            return new RetrievePasswordRsp(this);
        }
    }
}
