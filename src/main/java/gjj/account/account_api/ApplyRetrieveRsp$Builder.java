package gjj.account.account_api;

import com.squareup.wire.Message$Builder;

/**
 * Builder for a response with no declared fields; the copy constructor only hands the source to
 * super.
 */
public final class ApplyRetrieveRsp$Builder extends Message$Builder<ApplyRetrieveRsp> {
    public ApplyRetrieveRsp$Builder() {}
    
    public ApplyRetrieveRsp$Builder(final ApplyRetrieveRsp applyRetrieveRsp) {
        super(applyRetrieveRsp);
    }
    
    @Override
    public ApplyRetrieveRsp build() {
        return new ApplyRetrieveRsp(this);
    }
}
