/*
 * Wire protobuf request with two string fields, str_mobile (tag 1) and str_token (tag 2), both
 * defaulting to empty. The Builder starts at those defaults, its setters chain, and build passes
 * both fields to the constructor. equals compares both fields, and hashCode is computed once and
 * cached.
 */
package gjj.account.account_api;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class LoginByMobileTokenReq extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * The Builder starts from equal empty literals rather than these constants.
     */
    public static final String DEFAULT_STR_MOBILE = "";
    public static final String DEFAULT_STR_TOKEN = "";

    /**
     * Final, so the value cannot change once the message is built.
     */
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String str_mobile;

    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String str_token;

    public LoginByMobileTokenReq(String str_mobile, String str_token) {
        this.str_mobile = str_mobile;
        this.str_token = str_token;
    }

    LoginByMobileTokenReq(Builder builder) {
        // this(...) must come first, so the fields are set before setBuilder runs.
        this(builder.str_mobile, builder.str_token);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof LoginByMobileTokenReq)) return false;
        LoginByMobileTokenReq o = (LoginByMobileTokenReq) obj;
        // Both strings must match; two nulls count as equal through Message.equals.
        return equals(str_mobile, o.str_mobile)
                && equals(str_token, o.str_token);
    }

    @Override
    public int hashCode() {
        // The hash is cached in the inherited field; 0 means not yet computed, so a message that
        // hashes to 0 recomputes on each call.
        int result = hashCode;
        if (result == 0) {
            result = str_mobile != null ? str_mobile.hashCode() : 0;
            // Example: with str_mobile null, the result is 0 × 37 + str_token's hash, so only the
            // token counts.
            result = result * 37 + (str_token != null ? str_token.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * Mutable counterpart of the message; fields are public and can be set directly or through the
     * chaining setters.
     */
    public static final class Builder extends Message.Builder<LoginByMobileTokenReq> {
        public String str_mobile;
        public String str_token;
    
        /**
         * Both strings default to empty rather than null, matching the message defaults.
         */
        public Builder() {
            this.str_mobile = "";
            this.str_token = "";
        }
    
        public Builder(final LoginByMobileTokenReq loginByMobileTokenReq) {
            // Defaults are assigned before the null check, so a null source gives a builder with empty
            // strings, not null fields.
            super(loginByMobileTokenReq);
            this.str_mobile = "";
            this.str_token = "";
            if (loginByMobileTokenReq == null) {
                return;
            }
            // Copies the source's values as they are, so a null field in the source stays null
            // here.
            this.str_mobile = loginByMobileTokenReq.str_mobile;
            this.str_token = loginByMobileTokenReq.str_token;
        }
    
        public Builder str_mobile(final String str_mobile) {
            // Stores whatever is passed, null included; no format check on the number.
            this.str_mobile = str_mobile;
            return this;
        }
    
        public Builder str_token(final String str_token) {
            // Returns this so the token can be set in the same chain.
            this.str_token = str_token;
            return this;
        }
    
        @Override
        public LoginByMobileTokenReq build() {
            // Each call makes a new message from the current builder values.
            return new LoginByMobileTokenReq(this);
        }
    }
}
