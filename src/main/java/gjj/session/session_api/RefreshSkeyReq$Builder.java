package gjj.session.session_api;

import com.squareup.wire.Message$Builder;

/**
 * Holds no fields of its own. Copying a request only reaches the base class, nothing else.
 */
public final class RefreshSkeyReq$Builder extends Message$Builder<RefreshSkeyReq> {
    public RefreshSkeyReq$Builder() {
        super();
    }

    public RefreshSkeyReq$Builder(RefreshSkeyReq req) {
        super(req);
    }

    public RefreshSkeyReq build() {
        return new RefreshSkeyReq(this);
    }
}
