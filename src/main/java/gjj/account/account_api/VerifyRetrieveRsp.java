/*
 * Immutable Wire protobuf response pairing a nested UserInfo message (tag 1) with a token string
 * (tag 2). Builder defaults to an empty token and a built UserInfo, and the setters replace either
 * field. build() routes both through the package constructor and then setBuilder. equals compares
 * the two fields null-safely, and hashCode combines them with factor 37, caching the value in the
 * inherited field.
 */
package gjj.account.account_api;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class VerifyRetrieveRsp extends Message
{

    private static final long serialVersionUID = 0L;

    /**
     * Published default only. The builder assigns "" directly, and the public constructor never
     * substitutes it for a null token.
     */
    public static final String DEFAULT_STR_MOBILE_NEW_TOKEN = "";

    @ProtoField(tag = 1)
    public final UserInfo msg_user_info;

    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String str_mobile_new_token;

    public VerifyRetrieveRsp(UserInfo msg_user_info, String str_mobile_new_token)
    {
        this.msg_user_info = msg_user_info;
        this.str_mobile_new_token = str_mobile_new_token;
    }

    VerifyRetrieveRsp(Builder builder)
    {
        this(builder.msg_user_info, builder.str_mobile_new_token);
        // Runs after both fields are assigned, so the base Message picks up the builder's
        // remaining state.
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj)
    {
        if (obj == this) return true;
        if (!(obj instanceof VerifyRetrieveRsp)) return false;
        VerifyRetrieveRsp o = (VerifyRetrieveRsp) obj;
        return equals(msg_user_info, o.msg_user_info)
                && equals(str_mobile_new_token, o.str_mobile_new_token);
    }

    @Override
    public int hashCode()
    {
        int result = hashCode;
        if (result == 0)
        {
            // The nested UserInfo's own hashCode drives this term. Two responses with equal user
            // info and equal tokens therefore hash alike, matching equals.
            result = msg_user_info != null ? msg_user_info.hashCode() : 0;
            result = result * 37 + (str_mobile_new_token != null ? str_mobile_new_token.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<VerifyRetrieveRsp>
    {

        public UserInfo msg_user_info;
        public String str_mobile_new_token;

        public Builder()
        {
            // The default is a built empty UserInfo rather than null, so build() without setters still
            // carries a user info message.
            msg_user_info = (new UserInfo.Builder()).build();
            str_mobile_new_token = "";
        }

        public Builder(VerifyRetrieveRsp rsp)
        {
            super(rsp);
            // A fresh empty UserInfo is built here even when rsp replaces it straight after.
            msg_user_info = (new UserInfo.Builder()).build();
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

        /**
         * Stores the reference as given. A null here leaves tag 1 unset in the built response
         * instead of restoring the empty default.
         */
        public Builder msg_user_info(UserInfo msg_user_info)
        {
            this.msg_user_info = msg_user_info;
            return this;
        }

        public Builder str_mobile_new_token(String str_mobile_new_token)
        {
            this.str_mobile_new_token = str_mobile_new_token;
            return this;
        }
    }
}
