package gjj.common;

import com.squareup.wire.Message$Builder;

/**
 * ui_key starts from UiStrPair.DEFAULT_UI_KEY and str_value from "". A null message in the copy
 * constructor keeps both.
 */
public final class UiStrPair$Builder extends Message$Builder<UiStrPair> {

    public Integer ui_key = UiStrPair.DEFAULT_UI_KEY;
    public String str_value = "";

    public UiStrPair$Builder() {
    }

    public UiStrPair$Builder(UiStrPair message) {
        super(message);
        if (message == null) return;
        ui_key = message.ui_key;
        str_value = message.str_value;
    }

    public UiStrPair$Builder ui_key(Integer ui_key) {
        this.ui_key = ui_key;
        return this;
    }

    public UiStrPair$Builder str_value(String str_value) {
        this.str_value = str_value;
        return this;
    }

    @Override
    public UiStrPair build() {
        return new UiStrPair(this);
    }
}
