/*
 * Holds a registration request of four optional fields (email, password bytes, nickname and
 * mobile) as an immutable Wire protobuf message. Callers fill the nested Builder through chained
 * setters and call build(), which hands the builder to the package-private constructor; the public
 * constructor takes the same four values directly. Tags 1 to 4 fix the wire numbering, and equals
 * and hashCode visit the fields in that tag order, not in declaration order. The hash is computed
 * on first use and cached in the inherited hashCode field.
 */
package gjj.account.account_api;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

public final class RegisterReq extends Message
{

    public static final String DEFAULT_STR_EMAIL = "";
    public static final ByteString DEFAULT_BT_PASSWORD = ByteString.EMPTY;
    public static final String DEFAULT_STR_NICKNAME = "";
    public static final String DEFAULT_STR_MOBILE = "";
    private static final long serialVersionUID = 0L;

    /**
     * Stores each argument exactly as given, null included; nothing here swaps null for a DEFAULT_
     * constant, which is why hashCode tests every field for null.
     */
    public RegisterReq(String str_email, ByteString bt_password, String str_nickname, String str_mobile)
    {
        this.str_email = str_email;
        this.bt_password = bt_password;
        this.str_nickname = str_nickname;
        this.str_mobile = str_mobile;
    }

    RegisterReq(Builder builder)
    {
        // Reads the builder's fields at build time, so setters called on the builder afterwards do
        // not reach this message.
        this(builder.str_email, builder.bt_password, builder.str_nickname, builder.str_mobile);
        setBuilder(builder);
    }

    public boolean equals(Object obj)
    {
        if(obj == this)
            return true;
        if(!(obj instanceof RegisterReq))
        {
            return false;
        } else
        {
            RegisterReq other = (RegisterReq)obj;
            // Equal only when all four fields match; the && chain stops at the first field that
            // differs.
            return equals(str_email, other.str_email) && equals(bt_password, other.bt_password) && equals(str_nickname, other.str_nickname) && equals(str_mobile, other.str_mobile);
        }
    }

    public int hashCode()
    {
        // Zero marks the cache as empty, so a request with every field null hashes to 0 and is
        // recomputed on each call.
        int result = hashCode;
        if(result == 0)
        {
            int fieldHash;
            int acc;
            if(str_email != null)
                fieldHash = str_email.hashCode();
            else
                fieldHash = 0;
            // The running total is multiplied by 37 before each following field is added, and the
            // last field is added unmultiplied: with an email hashing to 1 and the rest null, acc
            // goes 37, 1369, 50653 and the result is 50653.
            acc = 37 * (fieldHash + 0);
            if(bt_password != null)
                fieldHash = bt_password.hashCode();
            else
                fieldHash = 0;
            acc = 37 * (fieldHash + acc);
            if(str_nickname != null)
                fieldHash = str_nickname.hashCode();
            else
                fieldHash = 0;
            acc = 37 * (fieldHash + acc);
            if(str_mobile != null)
                fieldHash = str_mobile.hashCode();
            else
                fieldHash = 0;
            hashCode = acc + fieldHash;
            result = hashCode;
        }
        return result;
    }

    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public final String str_nickname;
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String str_email;
    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public final String str_mobile;
    @ProtoField(tag = 2, type = Message.Datatype.BYTES)
    public final ByteString bt_password;

    public static final class Builder extends Message.Builder<RegisterReq>
    {

        public String str_email;
        public ByteString bt_password;
        public String str_nickname;
        public String str_mobile;

        /**
         * Starts every field at an empty value rather than null, so build() with no setters yields
         * empty strings and ByteString.EMPTY.
         */
        public Builder()
        {
            str_email = "";
            bt_password = RegisterReq.DEFAULT_BT_PASSWORD;
            str_nickname = "";
            str_mobile = "";
        }

        public Builder(RegisterReq req)
        {
            super(req);
            str_email = "";
            bt_password = RegisterReq.DEFAULT_BT_PASSWORD;
            str_nickname = "";
            str_mobile = "";
            // A null source keeps the empty defaults; otherwise all four fields come from the
            // source, nulls included.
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

        public Builder str_email(String str_email)
        {
            this.str_email = str_email;
            return this;
        }

        public Builder bt_password(ByteString bt_password)
        {
            this.bt_password = bt_password;
            return this;
        }

        public Builder str_nickname(String str_nickname)
        {
            this.str_nickname = str_nickname;
            return this;
        }

        public Builder str_mobile(String str_mobile)
        {
            this.str_mobile = str_mobile;
            return this;
        }
    }
}
