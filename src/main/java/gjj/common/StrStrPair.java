/*
 * Immutable Wire protobuf message holding one string key (tag 1) and one string value (tag 2) as a
 * key/value entry. Builder supplies the starting values and build() passes them through the
 * package constructor and then setBuilder. equals compares key and value null-safely, and hashCode
 * combines them with factor 37, caching the result in the inherited field.
 */
package gjj.common;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class StrStrPair extends Message {

    private static final long serialVersionUID = 0L;

    public static final String DEFAULT_STR_KEY = "";
    public static final String DEFAULT_STR_VALUE = "";

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String str_key;

    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String str_value;

    /**
     * No defaults are applied here. Null arguments stay null and then equal only other nulls in
     * equals.
     */
    public StrStrPair(String str_key, String str_value) {
        this.str_key = str_key;
        this.str_value = str_value;
    }

    StrStrPair(Builder builder) {
        this(builder.str_key, builder.str_value);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof StrStrPair)) return false;
        StrStrPair o = (StrStrPair) obj;
        return equals(str_key, o.str_key)
                && equals(str_value, o.str_value);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = str_key != null ? str_key.hashCode() : 0;
            // Example: key "a" and value "b" give 97*37+98 = 3687. An all-empty pair hashes to 0,
            // the not-computed marker, so its hash is recomputed on each call.
            result = result * 37 + (str_value != null ? str_value.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * Key and value start as "" rather than null. The setters accept null, which replaces that
     * default.
     */
    public static final class Builder extends Message.Builder<StrStrPair> {

        public String str_key = "";
        public String str_value = "";

        public Builder() {
        }

        public Builder(StrStrPair message) {
            super(message);
            // A null message returns here with the "" defaults still in place.
            if (message == null) return;
            str_key = message.str_key;
            str_value = message.str_value;
        }

        public Builder str_key(String str_key) {
            this.str_key = str_key;
            return this;
        }

        public Builder str_value(String str_value) {
            this.str_value = str_value;
            return this;
        }

        @Override
        public StrStrPair build() {
            return new StrStrPair(this);
        }
    }
}
