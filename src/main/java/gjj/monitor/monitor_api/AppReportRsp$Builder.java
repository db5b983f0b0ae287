package gjj.monitor.monitor_api;

import com.squareup.wire.Message$Builder;

/**
 * The response declares no fields, so this builder only constructs it.
 */
public final class AppReportRsp$Builder extends Message$Builder<AppReportRsp> {
    public AppReportRsp$Builder() {
    }

    public AppReportRsp$Builder(AppReportRsp appReportRsp) {
        super(appReportRsp);
    }

    @Override // com.squareup.wire.Message.Builder
    public AppReportRsp build() {
        return new AppReportRsp(this);
    }
}
