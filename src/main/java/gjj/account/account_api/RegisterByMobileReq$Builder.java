package gjj.account.account_api;

import com.squareup.wire.Message$Builder;

import okio.ByteString;

public final class RegisterByMobileReq$Builder extends Message$Builder<RegisterByMobileReq> {
    public String str_mobile;
    public ByteString bt_password;
    public String str_nickname;
    public String str_token;
    
    /**
     * All four fields start at the message defaults, so an untouched builder has no null fields.
     */
    public RegisterByMobileReq$Builder() {
        this.str_mobile = "";
        this.bt_password = RegisterByMobileReq.DEFAULT_BT_PASSWORD;
        this.str_nickname = "";
        this.str_token = "";
    }
    
    public RegisterByMobileReq$Builder(final RegisterByMobileReq registerByMobileReq) {
        super(registerByMobileReq);
        this.str_mobile = "";
        this.bt_password = RegisterByMobileReq.DEFAULT_BT_PASSWORD;
        this.str_nickname = "";
        this.str_token = "";
        // A null source returns here with those defaults. Otherwise every field is taken from the
        // source as it is.
        if (registerByMobileReq == null) {
            return;
        }
        this.str_mobile = registerByMobileReq.str_mobile;
        this.bt_password = registerByMobileReq.bt_password;
        this.str_nickname = registerByMobileReq.str_nickname;
        this.str_token = registerByMobileReq.str_token;
    }
    
    public RegisterByMobileReq$Builder str_mobile(final String str_mobile) {
        this.str_mobile = str_mobile;
        return this;
    }
    
    public RegisterByMobileReq$Builder bt_password(final ByteString bt_password) {
        this.bt_password = bt_password;
        return this;
    }
    
    public RegisterByMobileReq$Builder str_nickname(final String str_nickname) {
        this.str_nickname = str_nickname;
        return this;
    }
    
    public RegisterByMobileReq$Builder str_token(final String str_token) {
        this.str_token = str_token;
        return this;
    }
    
    @Override
    public RegisterByMobileReq build() {
        return new RegisterByMobileReq(this);
    }
}
