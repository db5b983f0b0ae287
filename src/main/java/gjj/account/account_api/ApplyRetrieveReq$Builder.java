package gjj.account.account_api;

import com.squareup.wire.Message$Builder;

/**
 * Builder fields start at the message defaults, so a field is null only if a setter passes null.
 */
public final class ApplyRetrieveReq$Builder extends Message$Builder<ApplyRetrieveReq> {
    public Integer ui_type;
    public String str_id;
    
    public ApplyRetrieveReq$Builder() {
        this.ui_type = ApplyRetrieveReq.DEFAULT_UI_TYPE;
        this.str_id = "";
    }
    
    public ApplyRetrieveReq$Builder(final ApplyRetrieveReq applyRetrieveReq) {
        super(applyRetrieveReq);
        this.ui_type = ApplyRetrieveReq.DEFAULT_UI_TYPE;
        this.str_id = "";
        // The defaults are assigned before this check, so a null source leaves the builder at
        // those defaults.
        if (applyRetrieveReq == null) {
            return;
        }
        this.ui_type = applyRetrieveReq.ui_type;
        this.str_id = applyRetrieveReq.str_id;
    }
    
    public ApplyRetrieveReq$Builder ui_type(final Integer ui_type) {
        this.ui_type = ui_type;
        return this;
    }
    
    public ApplyRetrieveReq$Builder str_id(final String str_id) {
        this.str_id = str_id;
        return this;
    }
    
    @Override
    public ApplyRetrieveReq build() {
        return new ApplyRetrieveReq(this);
    }
}
