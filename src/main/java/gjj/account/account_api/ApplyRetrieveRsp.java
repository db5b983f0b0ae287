/*
 * Wire message with no fields; every instance equals every other one, and all hash to 0.
 */
package gjj.account.account_api;

import com.squareup.wire.Message;

public final class ApplyRetrieveRsp extends Message {

    private static final long serialVersionUID = 0L;

    public ApplyRetrieveRsp() {
    }

    ApplyRetrieveRsp(Builder builder) {
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        // Nothing to compare, so type alone decides equality, matching the constant hashCode.
        return obj instanceof ApplyRetrieveRsp;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    /**
     * Builder for a response with no declared fields; the copy constructor only hands the source to
     * super.
     */
    public static final class Builder extends Message.Builder<ApplyRetrieveRsp> {
        public Builder() {}
    
        public Builder(final ApplyRetrieveRsp applyRetrieveRsp) {
            super(applyRetrieveRsp);
        }
    
        @Override
        public ApplyRetrieveRsp build() {
            return new ApplyRetrieveRsp(this);
        }
    }
}
