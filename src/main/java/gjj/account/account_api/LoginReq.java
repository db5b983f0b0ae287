/*
 * Defines an immutable Wire protobuf request made of a uint32 type code, a string id and a
 * byte-string password. The nested Builder collects these, and build() hands it to the
 * package-private constructor, which delegates to the public one and then calls setBuilder. equals
 * and a lazily cached hashCode both cover the same three fields.
 */
package gjj.account.account_api;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

public final class LoginReq extends Message {
    public static final Integer DEFAULT_UI_TYPE = 0;
    public static final String DEFAULT_STR_ID = "";
    public static final ByteString DEFAULT_BT_PASSWORD = ByteString.EMPTY;
    private static final long serialVersionUID = 0L;
    /**
     * On the wire this is UINT32, but in Java it is an Integer, so any value above 2147483647
     * reads as negative.
     */
    @ProtoField(tag = 1, type = Message.Datatype.UINT32)
    public final Integer ui_type;
    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String str_id;
    @ProtoField(tag = 3, type = Message.Datatype.BYTES)
    public final ByteString bt_password;
    
    /**
     * Stores all three values as given with no null checks; nulls are only smoothed over when the
     * Builder path is used.
     */
    public LoginReq(final Integer ui_type, final String str_id, final ByteString bt_password) {
        this.ui_type = ui_type;
        this.str_id = str_id;
        this.bt_password = bt_password;
    }
    
    LoginReq(final Builder builder) {
        this(builder.ui_type, builder.str_id, builder.bt_password);
        this.setBuilder(builder);
    }
    
    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof LoginReq)) {
            return false;
        }
        final LoginReq loginReq = (LoginReq)o;
        return this.equals(this.ui_type, loginReq.ui_type) && this.equals(this.str_id, loginReq.str_id) && this.equals(this.bt_password, loginReq.bt_password);
    }
    
    @Override
    public int hashCode() {
        int hashCode = this.hashCode;
        // If every field is null the fold stays 0, so the hash is never cached and is recomputed
        // on each call.
        if (hashCode == 0) {
            hashCode = this.ui_type != null ? this.ui_type.hashCode() : 0;
            hashCode = hashCode * 37 + (this.str_id != null ? this.str_id.hashCode() : 0);
            hashCode = hashCode * 37 + (this.bt_password != null ? this.bt_password.hashCode() : 0);
            this.hashCode = hashCode;
        }
        return hashCode;
    }

    public static final class Builder extends Message.Builder<LoginReq> {
        public Integer ui_type;
        public String str_id;
        public ByteString bt_password;
    
        /**
         * All three fields start non-null, so building straight away gives type 0, an empty id and
         * an empty password.
         */
        public Builder() {
            this.ui_type = LoginReq.DEFAULT_UI_TYPE;
            this.str_id = "";
            this.bt_password = LoginReq.DEFAULT_BT_PASSWORD;
        }
    
        /**
         * Defaults come before the null check, so a null message matches the no-arg builder; a
         * non-null one overwrites all three fields, nulls included.
         */
        public Builder(final LoginReq loginReq) {
            super(loginReq);
            this.ui_type = LoginReq.DEFAULT_UI_TYPE;
            this.str_id = "";
            this.bt_password = LoginReq.DEFAULT_BT_PASSWORD;
            if (loginReq == null) {
                return;
            }
            this.ui_type = loginReq.ui_type;
            this.str_id = loginReq.str_id;
            this.bt_password = loginReq.bt_password;
        }
    
        public Builder ui_type(final Integer ui_type) {
            this.ui_type = ui_type;
            return this;
        }
    
        public Builder str_id(final String str_id) {
            this.str_id = str_id;
            return this;
        }
    
        public Builder bt_password(final ByteString bt_password) {
            this.bt_password = bt_password;
            return this;
        }
    
        @Override
        public LoginReq build() {
            return new LoginReq(this);
        }
    }
}
