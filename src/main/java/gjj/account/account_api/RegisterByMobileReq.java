/*
 * Defines an immutable Wire protobuf request carrying a mobile string, a byte-string password, a
 * nickname and a token, all as plain optional fields. The nested Builder collects these values,
 * and build() hands it to the package-private constructor, which stores the fields through the
 * public constructor and then calls setBuilder. equals compares the four fields in order, and
 * hashCode folds them with a multiplier of 37 and caches the result.
 */
package gjj.account.account_api;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

public final class RegisterByMobileReq extends Message {
    public static final String DEFAULT_STR_MOBILE = "";
    public static final ByteString DEFAULT_BT_PASSWORD = ByteString.EMPTY;
    public static final String DEFAULT_STR_NICKNAME = "";
    public static final String DEFAULT_STR_TOKEN = "";
    private static final long serialVersionUID = 0L;
    /**
     * Tags 1 to 4 fix each field's position on the wire; renumbering one breaks decoding of data
     * written with the old numbers.
     */
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String str_mobile;
    @ProtoField(tag = 2, type = Message.Datatype.BYTES)
    public final ByteString bt_password;
    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public final String str_nickname;
    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public final String str_token;
    
    /**
     * Every argument is stored as given; no defaults are applied on this path, so nulls stay null.
     */
    public RegisterByMobileReq(final String str_mobile, final ByteString bt_password, final String str_nickname, final String str_token) {
        this.str_mobile = str_mobile;
        this.bt_password = bt_password;
        this.str_nickname = str_nickname;
        this.str_token = str_token;
    }
    
    RegisterByMobileReq(final Builder builder) {
        this(builder.str_mobile, builder.bt_password, builder.str_nickname, builder.str_token);
        this.setBuilder(builder);
    }
    
    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof RegisterByMobileReq)) {
            return false;
        }
        final RegisterByMobileReq registerByMobileReq = (RegisterByMobileReq)o;
        // Each comparison goes through the inherited null-tolerant equals helper, and evaluation
        // stops at the first field that differs.
        return this.equals(this.str_mobile, registerByMobileReq.str_mobile) && this.equals(this.bt_password, registerByMobileReq.bt_password) && this.equals(this.str_nickname, registerByMobileReq.str_nickname) && this.equals(this.str_token, registerByMobileReq.str_token);
    }
    
    @Override
    public int hashCode() {
        int hashCode = this.hashCode;
        // Zero means "not cached", so a message with all four fields null folds to 0 and is
        // rehashed on every call.
        if (hashCode == 0) {
            // Null fields add 0 here, so two messages that differ only in which field is null can
            // still hash the same.
            hashCode = this.str_mobile != null ? this.str_mobile.hashCode() : 0;
            hashCode = hashCode * 37 + (this.bt_password != null ? this.bt_password.hashCode() : 0);
            hashCode = hashCode * 37 + (this.str_nickname != null ? this.str_nickname.hashCode() : 0);
            hashCode = hashCode * 37 + (this.str_token != null ? this.str_token.hashCode() : 0);
            this.hashCode = hashCode;
        }
        return hashCode;
    }

    public static final class Builder extends Message.Builder<RegisterByMobileReq> {
        public String str_mobile;
        public ByteString bt_password;
        public String str_nickname;
        public String str_token;
    
        /**
         * Every field starts non-null, so a message built without setters carries empty strings
         * and an empty password rather than nulls.
         */
        public Builder() {
            this.str_mobile = "";
            this.bt_password = RegisterByMobileReq.DEFAULT_BT_PASSWORD;
            this.str_nickname = "";
            this.str_token = "";
        }
    
        /**
         * Defaults are assigned before the null check, so a null message gives the no-arg state; a
         * non-null one replaces all four fields, even with nulls.
         */
        public Builder(final RegisterByMobileReq registerByMobileReq) {
            super(registerByMobileReq);
            this.str_mobile = "";
            this.bt_password = RegisterByMobileReq.DEFAULT_BT_PASSWORD;
            this.str_nickname = "";
            this.str_token = "";
            if (registerByMobileReq == null) {
                return;
            }
            this.str_mobile = registerByMobileReq.str_mobile;
            this.bt_password = registerByMobileReq.bt_password;
            this.str_nickname = registerByMobileReq.str_nickname;
            this.str_token = registerByMobileReq.str_token;
        }
    
        public Builder str_mobile(final String str_mobile) {
            this.str_mobile = str_mobile;
            return this;
        }
    
        /**
         * Stores the ByteString reference directly with no null check, so passing null clears the
         * default.
         */
        public Builder bt_password(final ByteString bt_password) {
            this.bt_password = bt_password;
            return this;
        }
    
        public Builder str_nickname(final String str_nickname) {
            this.str_nickname = str_nickname;
            return this;
        }
    
        public Builder str_token(final String str_token) {
            this.str_token = str_token;
            return this;
        }
    
        @Override
        public RegisterByMobileReq build() {
            return new RegisterByMobileReq(this);
        }
    }
}
