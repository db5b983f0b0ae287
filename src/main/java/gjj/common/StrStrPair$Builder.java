package gjj.common;

import com.squareup.wire.Message$Builder;

/**
 * Key and value start as "" rather than null. The setters accept null, which replaces that
 * default.
 */
public final class StrStrPair$Builder extends Message$Builder<StrStrPair> {

    public String str_key = "";
    public String str_value = "";

    public StrStrPair$Builder() {
    }

    public StrStrPair$Builder(StrStrPair message) {
        super(message);
        if (message == null) return;
        str_key = message.str_key;
        str_value = message.str_value;
    }

    public StrStrPair$Builder str_key(String str_key) {
        this.str_key = str_key;
        return this;
    }

    public StrStrPair$Builder str_value(String str_value) {
        this.str_value = str_value;
        return this;
    }

    @Override
    public StrStrPair build() {
        return new StrStrPair(this);
    }
}
