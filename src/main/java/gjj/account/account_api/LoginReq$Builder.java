package gjj.account.account_api;

import com.squareup.wire.Message$Builder;

import okio.ByteString;

public final class LoginReq$Builder extends Message$Builder<LoginReq> {
    public Integer ui_type;
    public String str_id;
    public ByteString bt_password;
    
    /**
     * Starts from the message defaults: type 0, an empty id, and ByteString.EMPTY for the
     * password.
     */
    public LoginReq$Builder() {
        this.ui_type = LoginReq.DEFAULT_UI_TYPE;
        this.str_id = "";
        this.bt_password = LoginReq.DEFAULT_BT_PASSWORD;
    }
    
    public LoginReq$Builder(final LoginReq loginReq) {
        super(loginReq);
        this.ui_type = LoginReq.DEFAULT_UI_TYPE;
        this.str_id = "";
        this.bt_password = LoginReq.DEFAULT_BT_PASSWORD;
        // With a null source the builder keeps the defaults assigned just above instead of null
        // fields.
        if (loginReq == null) {
            return;
        }
        this.ui_type = loginReq.ui_type;
        this.str_id = loginReq.str_id;
        this.bt_password = loginReq.bt_password;
    }
    
    public LoginReq$Builder ui_type(final Integer ui_type) {
        this.ui_type = ui_type;
        return this;
    }
    
    public LoginReq$Builder str_id(final String str_id) {
        this.str_id = str_id;
        return this;
    }
    
    public LoginReq$Builder bt_password(final ByteString bt_password) {
        this.bt_password = bt_password;
        return this;
    }
    
    @Override
    public LoginReq build() {
        return new LoginReq(this);
    }
}
