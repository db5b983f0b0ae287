/*
 * Immutable Wire protobuf message pairing two unsigned 32-bit integers, a key (tag 1) and a value
 * (tag 2). Builder starts from the class defaults, the setters replace them, and build() passes
 * both through the package constructor and then setBuilder. equals compares the fields
 * null-safely, and hashCode combines them with factor 37, caching the result.
 */
package gjj.common;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class UiUiPair extends Message {

    private static final long serialVersionUID = 0L;

    public static final Integer DEFAULT_UI_KEY = 0;
    public static final Integer DEFAULT_UI_VALUE = 0;

    @ProtoField(tag = 1, type = Message.Datatype.UINT32)
    public final Integer ui_key;

    @ProtoField(tag = 2, type = Message.Datatype.UINT32)
    public final Integer ui_value;

    /**
     * The arguments are both Integer, so swapping key and value compiles and silently builds a
     * different pair.
     */
    public UiUiPair(Integer ui_key, Integer ui_value) {
        this.ui_key = ui_key;
        this.ui_value = ui_value;
    }

    UiUiPair(Builder builder) {
        this(builder.ui_key, builder.ui_value);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof UiUiPair)) return false;
        UiUiPair o = (UiUiPair) obj;
        return equals(ui_key, o.ui_key)
                && equals(ui_value, o.ui_value);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = ui_key != null ? ui_key.hashCode() : 0;
            // Example: key 1 and value 2 give 1*37+2 = 39. Key 0 and value 0 give 0, which is
            // recomputed on each call because 0 marks an uncomputed hash.
            result = result * 37 + (ui_value != null ? ui_value.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * Both fields start from the UiUiPair defaults. Passing a null message to the copy constructor
     * keeps them.
     */
    public static final class Builder extends Message.Builder<UiUiPair> {

        public Integer ui_key = UiUiPair.DEFAULT_UI_KEY;
        public Integer ui_value = UiUiPair.DEFAULT_UI_VALUE;

        public Builder() {
        }

        public Builder(UiUiPair message) {
            super(message);
            if (message == null) return;
            ui_key = message.ui_key;
            ui_value = message.ui_value;
        }

        /**
         * Both fields are UINT32 on the wire, so a negative Integer stands for a value above
         * Integer.MAX_VALUE.
         */
        public Builder ui_key(Integer ui_key) {
            this.ui_key = ui_key;
            return this;
        }

        public Builder ui_value(Integer ui_value) {
            this.ui_value = ui_value;
            return this;
        }

        @Override
        public UiUiPair build() {
            return new UiUiPair(this);
        }
    }
}
