/*
 * Holds a password-retrieval request (a token string, new password bytes, an unsigned type number
 * and an id string) as an immutable Wire protobuf message. A nested Builder gathers the values
 * through chained setters and build() passes it to the package-private constructor, while the
 * public constructor accepts the four values directly. The ui_type field is encoded as UINT32 but
 * held in a Java Integer. equals and hashCode walk the fields in tag order 1 to 4, and the hash is
 * cached after its first computation.
 */
package gjj.account.account_api;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

public final class RetrievePasswordReq extends Message
{

    public static final String DEFAULT_STR_TOKEN = "";
    public static final ByteString DEFAULT_BT_PASSWORD = ByteString.EMPTY;
    public static final Integer DEFAULT_UI_TYPE = Integer.valueOf(0);
    public static final String DEFAULT_STR_ID = "";
    private static final long serialVersionUID = 0L;

    /**
     * Keeps null arguments as null; absent fields are not replaced by the DEFAULT_ constants here,
     * only in the Builder constructors.
     */
    public RetrievePasswordReq(String str_token, ByteString bt_password, Integer ui_type, String str_id)
    {
        this.str_token = str_token;
        this.bt_password = bt_password;
        this.ui_type = ui_type;
        this.str_id = str_id;
    }

    RetrievePasswordReq(Builder builder)
    {
        // Values are taken from the builder once, so later builder changes leave this message
        // untouched.
        this(builder.str_token, builder.bt_password, builder.ui_type, builder.str_id);
        setBuilder(builder);
    }

    public boolean equals(Object obj)
    {
        if(obj == this)
            return true;
        if(!(obj instanceof RetrievePasswordReq))
        {
            return false;
        } else
        {
            RetrievePasswordReq other = (RetrievePasswordReq)obj;
            // All four fields must match for equality, and the check ends at the first mismatch.
            return equals(str_token, other.str_token) && equals(bt_password, other.bt_password) && equals(ui_type, other.ui_type) && equals(str_id, other.str_id);
        }
    }

    public int hashCode()
    {
        // The cached value 0 doubles as "not computed", so a message whose hash really is 0
        // repeats the work on every call.
        int result = hashCode;
        if(result == 0)
        {
            int fieldHash;
            int acc;
            if(str_token != null)
                fieldHash = str_token.hashCode();
            else
                fieldHash = 0;
            // Each field after the first is added to a total that has been multiplied by 37, and
            // the last is added without a multiply: with only ui_type set to 2, acc stays 0, then
            // becomes 37 * 2 = 74, and the result is 74.
            acc = 37 * (fieldHash + 0);
            if(bt_password != null)
                fieldHash = bt_password.hashCode();
            else
                fieldHash = 0;
            acc = 37 * (fieldHash + acc);
            if(ui_type != null)
                fieldHash = ui_type.hashCode();
            else
                fieldHash = 0;
            acc = 37 * (fieldHash + acc);
            if(str_id != null)
                fieldHash = str_id.hashCode();
            else
                fieldHash = 0;
            hashCode = acc + fieldHash;
            result = hashCode;
        }
        return result;
    }

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String str_token;
    @ProtoField(tag = 2, type = Message.Datatype.BYTES)
    public final ByteString bt_password;
    @ProtoField(tag = 3, type = Message.Datatype.UINT32)
    public final Integer ui_type;
    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public final String str_id;

    public static final class Builder extends Message.Builder<RetrievePasswordReq>
    {

        public String str_token;
        public ByteString bt_password;
        public Integer ui_type;
        public String str_id;

        /**
         * Fills every field with its empty or zero default, so a builder used without setters
         * produces "", ByteString.EMPTY, 0 and "".
         */
        public Builder()
        {
            str_token = "";
            bt_password = RetrievePasswordReq.DEFAULT_BT_PASSWORD;
            ui_type = RetrievePasswordReq.DEFAULT_UI_TYPE;
            str_id = "";
        }

        public Builder(RetrievePasswordReq req)
        {
            super(req);
            str_token = "";
            bt_password = RetrievePasswordReq.DEFAULT_BT_PASSWORD;
            ui_type = RetrievePasswordReq.DEFAULT_UI_TYPE;
            str_id = "";
            // When the source is null the defaults set above stay; otherwise each field is copied
            // over as it is, null values included.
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

        public Builder str_token(String str_token)
        {
            this.str_token = str_token;
            return this;
        }

        public Builder bt_password(ByteString bt_password)
        {
            this.bt_password = bt_password;
            return this;
        }

        public Builder ui_type(Integer ui_type)
        {
            this.ui_type = ui_type;
            return this;
        }

        public Builder str_id(String str_id)
        {
            this.str_id = str_id;
            return this;
        }
    }
}
