package gjj.account.account_api;

import com.squareup.wire.Message$Builder;

/**
 * Builder with no declared fields, so build makes a new response with no field values on each
 * call.
 */
public final class GetMobileRegisterTokenRsp$Builder extends Message$Builder<GetMobileRegisterTokenRsp> {
    public GetMobileRegisterTokenRsp$Builder() {}
    
    public GetMobileRegisterTokenRsp$Builder(final GetMobileRegisterTokenRsp getMobileRegisterTokenRsp) {
        super(getMobileRegisterTokenRsp);
    }
    
    @Override
    public GetMobileRegisterTokenRsp build() {
        return new GetMobileRegisterTokenRsp(this);
    }
}
