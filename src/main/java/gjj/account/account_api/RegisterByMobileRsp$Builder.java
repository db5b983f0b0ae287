package gjj.account.account_api;

import com.squareup.wire.Message$Builder;

import gjj.common.Signature;
import gjj.common.Signature$Builder;

public final class RegisterByMobileRsp$Builder extends Message$Builder<RegisterByMobileRsp> {
    public String str_uid;
    public Signature msg_signature;
    
    /**
     * Defaults are an empty uid and a newly built Signature, so neither field starts null.
     */
    public RegisterByMobileRsp$Builder() {
        this.str_uid = "";
        this.msg_signature = new Signature$Builder().build();
    }
    
    public RegisterByMobileRsp$Builder(final RegisterByMobileRsp registerByMobileRsp) {
        super(registerByMobileRsp);
        this.str_uid = "";
        this.msg_signature = new Signature$Builder().build();
        // With a null source the builder keeps these defaults; otherwise both fields come from the
        // source.
        if (registerByMobileRsp == null) {
            return;
        }
        this.str_uid = registerByMobileRsp.str_uid;
        this.msg_signature = registerByMobileRsp.msg_signature;
    }
    
    public RegisterByMobileRsp$Builder str_uid(final String str_uid) {
        this.str_uid = str_uid;
        return this;
    }
    
    public RegisterByMobileRsp$Builder msg_signature(final Signature msg_signature) {
        this.msg_signature = msg_signature;
        return this;
    }
    
    @Override
    public RegisterByMobileRsp build() {
        return new RegisterByMobileRsp(this);
    }
}
