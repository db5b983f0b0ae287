/*
 * Immutable Wire protobuf request carrying a token string (tag 1) and an unsigned 32-bit type code
 * (tag 2). Builder starts from an empty token and DEFAULT_UI_TYPE, and the setters overwrite
 * either field. build() feeds both through the package constructor before setBuilder attaches the
 * builder. equals and hashCode cover exactly these two fields, and the hash is cached after its
 * first computation.
 */
package gjj.account.account_api;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class VerifyRetrieveReq extends Message
{

    private static final long serialVersionUID = 0L;

    public static final String DEFAULT_STR_TOKEN = "";
    public static final Integer DEFAULT_UI_TYPE = 0;

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String str_token;

    /**
     * Declared UINT32 but held in a signed Integer, so wire values above Integer.MAX_VALUE appear
     * here as negative numbers.
     */
    @ProtoField(tag = 2, type = Message.Datatype.UINT32)
    public final Integer ui_type;

    /**
     * No defaults are applied here: null arguments stay null in the message and leave those tags
     * unset.
     */
    public VerifyRetrieveReq(String str_token, Integer ui_type)
    {
        this.str_token = str_token;
        this.ui_type = ui_type;
    }

    VerifyRetrieveReq(Builder builder)
    {
        this(builder.str_token, builder.ui_type);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj)
    {
        if (obj == this) return true;
        if (!(obj instanceof VerifyRetrieveReq)) return false;
        VerifyRetrieveReq o = (VerifyRetrieveReq) obj;
        return equals(str_token, o.str_token)
                && equals(ui_type, o.ui_type);
    }

    @Override
    public int hashCode()
    {
        int result = hashCode;
        if (result == 0)
        {
            result = str_token != null ? str_token.hashCode() : 0;
            // Example: token "" and type 0 give 0*37+0 = 0. That matches the "not computed"
            // marker, so the default request recomputes its hash on each call.
            result = result * 37 + (ui_type != null ? ui_type.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<VerifyRetrieveReq>
    {

        public String str_token;
        public Integer ui_type;

        /**
         * Without setters, build() sends an empty token and DEFAULT_UI_TYPE.
         */
        public Builder()
        {
            str_token = "";
            ui_type = VerifyRetrieveReq.DEFAULT_UI_TYPE;
        }

        /**
         * Defaults are set first so a null req matches the no-arg builder. Otherwise the req's fields,
         * nulls included, replace them.
         */
        public Builder(VerifyRetrieveReq req)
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

        public Builder str_token(String str_token)
        {
            this.str_token = str_token;
            return this;
        }

        public Builder ui_type(Integer ui_type)
        {
            this.ui_type = ui_type;
            return this;
        }
    }
}
