package gjj.account.account_api;

import com.squareup.wire.Message$Builder;

import gjj.common.Signature;
import gjj.common.Signature$Builder;

import java.util.List;

public final class LoginRsp$Builder extends Message$Builder<LoginRsp> {
    public String str_uid;
    public Signature msg_signature;
    public List<Integer> rpt_ui_role_id;
    public List<Integer> rpt_ui_privilege_group;
    
    /**
     * Only the uid and the signature get defaults; both repeated fields stay null until a setter
     * fills them.
     */
    public LoginRsp$Builder() {
        this.str_uid = "";
        // A separately built default Signature per builder keeps msg_signature non-null from the
        // start.
        this.msg_signature = new Signature$Builder().build();
    }
    
    public LoginRsp$Builder(final LoginRsp loginRsp) {
        super(loginRsp);
        this.str_uid = "";
        this.msg_signature = new Signature$Builder().build();
        // A null source returns here with the defaults set and both lists still null.
        if (loginRsp == null) {
            return;
        }
        this.str_uid = loginRsp.str_uid;
        this.msg_signature = loginRsp.msg_signature;
        this.rpt_ui_role_id = LoginRsp.copyOf(loginRsp.rpt_ui_role_id);
        this.rpt_ui_privilege_group = LoginRsp.copyOf(loginRsp.rpt_ui_privilege_group);
    }
    
    public LoginRsp$Builder str_uid(final String str_uid) {
        this.str_uid = str_uid;
        return this;
    }
    
    public LoginRsp$Builder msg_signature(final Signature msg_signature) {
        this.msg_signature = msg_signature;
        return this;
    }
    
    public LoginRsp$Builder rpt_ui_role_id(final List<Integer> list) {
        this.rpt_ui_role_id = checkForNulls(list);
        return this;
    }
    
    public LoginRsp$Builder rpt_ui_privilege_group(final List<Integer> list) {
        this.rpt_ui_privilege_group = checkForNulls(list);
        return this;
    }
    
    @Override
    public LoginRsp build() {
        return new LoginRsp(this);
    }
}
