package gjj.config.config_api;

import com.squareup.wire.Message$Builder;

/**
 * Builder with no fields of its own. Both constructors only defer to the superclass.
 */
public final class CheckUpgradeReq$Builder extends Message$Builder<CheckUpgradeReq> {
    public CheckUpgradeReq$Builder() {
    }

    public CheckUpgradeReq$Builder(CheckUpgradeReq message) {
        super(message);
    }

    @Override
    public CheckUpgradeReq build() {
        return new CheckUpgradeReq(this);
    }
}
