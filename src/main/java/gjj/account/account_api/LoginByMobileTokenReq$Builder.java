package gjj.account.account_api;

import com.squareup.wire.Message$Builder;

public final class LoginByMobileTokenReq$Builder extends Message$Builder<LoginByMobileTokenReq> {
    public String str_mobile;
    public String str_token;
    
    /**
     * Both strings default to empty rather than null, matching the message defaults.
     */
    public LoginByMobileTokenReq$Builder() {
        this.str_mobile = "";
        this.str_token = "";
    }
    
    public LoginByMobileTokenReq$Builder(final LoginByMobileTokenReq loginByMobileTokenReq) {
        // Defaults are assigned before the null check, so a null source gives a builder with empty
        // strings, not null fields.
        super(loginByMobileTokenReq);
        this.str_mobile = "";
        this.str_token = "";
        if (loginByMobileTokenReq == null) {
            return;
        }
        this.str_mobile = loginByMobileTokenReq.str_mobile;
        this.str_token = loginByMobileTokenReq.str_token;
    }
    
    public LoginByMobileTokenReq$Builder str_mobile(final String str_mobile) {
        this.str_mobile = str_mobile;
        return this;
    }
    
    public LoginByMobileTokenReq$Builder str_token(final String str_token) {
        this.str_token = str_token;
        return this;
    }
    
    @Override
    public LoginByMobileTokenReq build() {
        return new LoginByMobileTokenReq(this);
    }
}
