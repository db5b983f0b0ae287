package gjj.account.account_api;

import com.squareup.wire.Message$Builder;

import gjj.common.Signature;
import gjj.common.Signature$Builder;

import java.util.List;

public final class LoginByMobileTokenRsp$Builder extends Message$Builder<LoginByMobileTokenRsp> {
    public String str_uid;
    public Signature msg_signature;
    public List<Integer> rpt_ui_role_id;
    public List<Integer> rpt_ui_privilege_group;
    
    /**
     * Only the string and the signature get defaults here; both repeated fields stay null until
     * set.
     */
    public LoginByMobileTokenRsp$Builder() {
        this.str_uid = "";
        // Each builder builds its own default Signature, so msg_signature starts out non-null.
        this.msg_signature = new Signature$Builder().build();
    }
    
    public LoginByMobileTokenRsp$Builder(final LoginByMobileTokenRsp loginByMobileTokenRsp) {
        super(loginByMobileTokenRsp);
        this.str_uid = "";
        this.msg_signature = new Signature$Builder().build();
        // A null source keeps the defaults above and leaves both lists null.
        if (loginByMobileTokenRsp == null) {
            return;
        }
        this.str_uid = loginByMobileTokenRsp.str_uid;
        this.msg_signature = loginByMobileTokenRsp.msg_signature;
        this.rpt_ui_role_id = LoginByMobileTokenRsp.copyOf(loginByMobileTokenRsp.rpt_ui_role_id);
        this.rpt_ui_privilege_group = LoginByMobileTokenRsp.copyOf(loginByMobileTokenRsp.rpt_ui_privilege_group);
    }
    
    public LoginByMobileTokenRsp$Builder str_uid(final String str_uid) {
        this.str_uid = str_uid;
        return this;
    }
    
    public LoginByMobileTokenRsp$Builder msg_signature(final Signature msg_signature) {
        this.msg_signature = msg_signature;
        return this;
    }
    
    public LoginByMobileTokenRsp$Builder rpt_ui_role_id(final List<Integer> list) {
        this.rpt_ui_role_id = checkForNulls(list);
        return this;
    }
    
    public LoginByMobileTokenRsp$Builder rpt_ui_privilege_group(final List<Integer> list) {
        this.rpt_ui_privilege_group = checkForNulls(list);
        return this;
    }
    
    @Override
    public LoginByMobileTokenRsp build() {
        return new LoginByMobileTokenRsp(this);
    }
}
