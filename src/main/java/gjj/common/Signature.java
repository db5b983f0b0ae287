/*
 * Carries an immutable protobuf message of a type code, raw signature bytes, an expiry value and a
 * key string, which Wire encodes and decodes through the ProtoField tags. A Signature.Builder
 * collects the values, and build passes it to the package-private constructor, which delegates to
 * the public one and then calls setBuilder. The public constructor takes nulls as given, so only
 * messages made through the Builder are sure to have the defaults. equals and hashCode both accept
 * null fields.
 */
package gjj.common;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

/**
 * Immutable signature record. All four fields are final and start from non-null defaults in
 * Signature.Builder.
 */
public final class Signature extends Message {

    private static final long serialVersionUID = 0L;

    public static final Integer DEFAULT_UI_TYPE = 0;
    public static final ByteString DEFAULT_BT_SIGN = ByteString.EMPTY;
    public static final Integer DEFAULT_UI_EXPIRE_TIME = 0;
    public static final String DEFAULT_STR_SKEY = "";

    @ProtoField(tag = 1, type = Message.Datatype.UINT32)
    public final Integer ui_type;

    /**
     * Okio's ByteString is immutable, so the message and any builder copied from it can share the
     * same instance.
     */
    @ProtoField(tag = 2, type = Message.Datatype.BYTES)
    public final ByteString bt_sign;

    /**
     * UINT32 in a signed Integer, so values from 2^31 upward read as negative in Java.
     */
    @ProtoField(tag = 3, type = Message.Datatype.UINT32)
    public final Integer ui_expire_time;

    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public final String str_skey;

    Signature(Builder builder) {
        this(builder.ui_type, builder.bt_sign, builder.ui_expire_time, builder.str_skey);
        setBuilder(builder);
    }

    public Signature(Integer ui_type, ByteString bt_sign, Integer ui_expire_time, String str_skey) {
        this.ui_type = ui_type;
        this.bt_sign = bt_sign;
        this.ui_expire_time = ui_expire_time;
        this.str_skey = str_skey;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof Signature)) return false;
        Signature o = (Signature) obj;
        return equals(ui_type, o.ui_type)
                && equals(bt_sign, o.bt_sign)
                && equals(ui_expire_time, o.ui_expire_time)
                && equals(str_skey, o.str_skey);
    }

    @Override
    public int hashCode() {
        // Cached in the inherited hashCode field, with 0 meaning not computed. A null field adds
        // 0, the same as an Integer field set to 0, so nulling ui_type or ui_expire_time leaves
        // the hash unchanged even though equals tells the two messages apart.
        int result = hashCode;
        if (result == 0) {
            result = ui_type != null ? ui_type.hashCode() : 0;
            result = result * 37 + (bt_sign != null ? bt_sign.hashCode() : 0);
            result = result * 37 + (ui_expire_time != null ? ui_expire_time.hashCode() : 0);
            result = result * 37 + (str_skey != null ? str_skey.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<Signature> {

        public Integer ui_type = Signature.DEFAULT_UI_TYPE;
        public ByteString bt_sign = Signature.DEFAULT_BT_SIGN;
        public Integer ui_expire_time = Signature.DEFAULT_UI_EXPIRE_TIME;
        /**
         * Starts equal to DEFAULT_STR_SKEY, though written as a literal rather than through the
         * constant.
         */
        public String str_skey = "";

        public Builder() {
        }

        /**
         * Copies field references directly, since Integer, ByteString and String values are
         * immutable. A null message leaves the defaults in place.
         */
        public Builder(Signature message) {
            super(message);
            if (message == null) return;
            ui_type = message.ui_type;
            bt_sign = message.bt_sign;
            ui_expire_time = message.ui_expire_time;
            str_skey = message.str_skey;
        }

        public Builder ui_type(Integer ui_type) {
            this.ui_type = ui_type;
            return this;
        }

        public Builder bt_sign(ByteString bt_sign) {
            this.bt_sign = bt_sign;
            return this;
        }

        public Builder ui_expire_time(Integer ui_expire_time) {
            this.ui_expire_time = ui_expire_time;
            return this;
        }

        public Builder str_skey(String str_skey) {
            this.str_skey = str_skey;
            return this;
        }

        @Override
        public Signature build() {
            return new Signature(this);
        }
    }
}
