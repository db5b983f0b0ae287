/*
 * Represents the empty reply to a report: a Wire message with no fields, so every instance is
 * interchangeable.
 */
package gjj.monitor.monitor_api;

import com.squareup.wire.Message;

public final class AppReportRsp extends Message {

    private static final long serialVersionUID = 0L;

    public AppReportRsp() {
    }

    AppReportRsp(Builder builder) {
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        // With no fields to compare, any AppReportRsp equals any other, and the constant hashCode
        // of 0 stays consistent with that.
        return obj instanceof AppReportRsp;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    /**
     * The response declares no fields, so this builder only constructs it.
     */
    public static final class Builder extends Message.Builder<AppReportRsp> {
        public Builder() {
        }

        public Builder(AppReportRsp appReportRsp) {
            super(appReportRsp);
        }

        @Override
        public AppReportRsp build() {
            return new AppReportRsp(this);
        }
    }
}
