package gjj.common;

import com.squareup.wire.Message$Builder;

/**
 * Both fields start from the UiUiPair defaults. Passing a null message to the copy constructor
 * keeps them.
 */
public final class UiUiPair$Builder extends Message$Builder<UiUiPair> {

    public Integer ui_key = UiUiPair.DEFAULT_UI_KEY;
    public Integer ui_value = UiUiPair.DEFAULT_UI_VALUE;

    public UiUiPair$Builder() {
    }

    public UiUiPair$Builder(UiUiPair message) {
        super(message);
        if (message == null) return;
        ui_key = message.ui_key;
        ui_value = message.ui_value;
    }

    public UiUiPair$Builder ui_key(Integer ui_key) {
        this.ui_key = ui_key;
        return this;
    }

    public UiUiPair$Builder ui_value(Integer ui_value) {
        this.ui_value = ui_value;
        return this;
    }

    @Override
    public UiUiPair build() {
        return new UiUiPair(this);
    }
}
