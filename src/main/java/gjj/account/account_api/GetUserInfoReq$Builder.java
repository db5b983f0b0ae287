package gjj.account.account_api;

import com.squareup.wire.Message$Builder;

/**
 * Request with no declared fields; the builder only wraps super.
 */
public final class GetUserInfoReq$Builder extends Message$Builder<GetUserInfoReq> {
    public GetUserInfoReq$Builder() {}
    
    public GetUserInfoReq$Builder(final GetUserInfoReq getUserInfoReq) {
        super(getUserInfoReq);
    }
    
    @Override
    public GetUserInfoReq build() {
        return new GetUserInfoReq(this);
    }
}
