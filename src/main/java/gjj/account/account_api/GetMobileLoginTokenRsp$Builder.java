package gjj.account.account_api;

import com.squareup.wire.Message$Builder;

/**
 * Builder with no declared fields; copying from an existing response only passes it to super.
 */
public final class GetMobileLoginTokenRsp$Builder extends Message$Builder<GetMobileLoginTokenRsp> {
    public GetMobileLoginTokenRsp$Builder() {}
    
    public GetMobileLoginTokenRsp$Builder(final GetMobileLoginTokenRsp getMobileLoginTokenRsp) {
        super(getMobileLoginTokenRsp);
    }
    
    @Override
    public GetMobileLoginTokenRsp build() {
        return new GetMobileLoginTokenRsp(this);
    }
}
