/*
 * Immutable Wire protobuf message mapping an unsigned 32-bit key (tag 1) to a string value (tag
 * 2). Builder fills in the starting values, the setters replace them, and build() passes both
 * through the package constructor and then setBuilder. equals compares the two fields null-safely,
 * and hashCode combines them with factor 37, caching the result.
 */
package gjj.common;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class UiStrPair extends Message {

    private static final long serialVersionUID = 0L;

    public static final Integer DEFAULT_UI_KEY = 0;
    public static final String DEFAULT_STR_VALUE = "";

    @ProtoField(tag = 1, type = Message.Datatype.UINT32)
    public final Integer ui_key;

    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String str_value;

    /**
     * No defaults are applied here; a null key or value stays null and leaves that tag unset.
     */
    public UiStrPair(Integer ui_key, String str_value) {
        this.ui_key = ui_key;
        this.str_value = str_value;
    }

    UiStrPair(Builder builder) {
        this(builder.ui_key, builder.str_value);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof UiStrPair)) return false;
        UiStrPair o = (UiStrPair) obj;
        return equals(ui_key, o.ui_key)
                && equals(str_value, o.str_value);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = ui_key != null ? ui_key.hashCode() : 0;
            // Example: key 5 and value "" give 5*37+0 = 185. The default pair (0, "") gives 0, the
            // not-computed marker, so its hash is recomputed on each call.
            result = result * 37 + (str_value != null ? str_value.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * ui_key starts from UiStrPair.DEFAULT_UI_KEY and str_value from "". A null message in the copy
     * constructor keeps both.
     */
    public static final class Builder extends Message.Builder<UiStrPair> {

        public Integer ui_key = UiStrPair.DEFAULT_UI_KEY;
        public String str_value = "";

        public Builder() {
        }

        public Builder(UiStrPair message) {
            super(message);
            if (message == null) return;
            ui_key = message.ui_key;
            str_value = message.str_value;
        }

        /**
         * The key is UINT32 on the wire, so a negative Integer here stands for a value above
         * Integer.MAX_VALUE.
         */
        public Builder ui_key(Integer ui_key) {
            this.ui_key = ui_key;
            return this;
        }

        public Builder str_value(String str_value) {
            this.str_value = str_value;
            return this;
        }

        @Override
        public UiStrPair build() {
            return new UiStrPair(this);
        }
    }
}
