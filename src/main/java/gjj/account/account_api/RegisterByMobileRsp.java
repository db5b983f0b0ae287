/*
 * Immutable Wire protobuf message holding a uid string (tag 1) and a nested Signature (tag 2).
 * Instances come from the public constructor, which stores its arguments as given, or from
 * Builder.build(), which passes the builder's fields through the package constructor and then
 * calls setBuilder. equals compares both fields null-safely. hashCode folds them with a factor of
 * 37 and caches the result in the inherited hashCode field.
 */
package gjj.account.account_api;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import gjj.common.Signature;

public final class RegisterByMobileRsp extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * Nothing shown here applies this constant. The builder assigns the literal "" itself, and the
     * public constructor keeps a null uid as null.
     */
    public static final String DEFAULT_STR_UID = "";

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String str_uid;

    @ProtoField(tag = 2)
    public final Signature msg_signature;

    public RegisterByMobileRsp(String str_uid, Signature msg_signature) {
        this.str_uid = str_uid;
        this.msg_signature = msg_signature;
    }

    RegisterByMobileRsp(Builder builder) {
        this(builder.str_uid, builder.msg_signature);
        // Runs only after both final fields are assigned, so the base Message takes its remaining
        // state from the same builder that supplied the fields.
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof RegisterByMobileRsp)) return false;
        RegisterByMobileRsp o = (RegisterByMobileRsp) obj;
        return equals(str_uid, o.str_uid)
                && equals(msg_signature, o.msg_signature);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // Zero marks "not yet computed", so a response whose hash really is 0 is recomputed on
        // every call. For example, an empty uid ("".hashCode() is 0) with a null signature gives
        // 0*37+0 = 0.
        if (result == 0) {
            result = str_uid != null ? str_uid.hashCode() : 0;
            result = result * 37 + (msg_signature != null ? msg_signature.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<RegisterByMobileRsp> {
        public String str_uid;
        public Signature msg_signature;
    
        /**
         * Defaults are an empty uid and a newly built Signature, so neither field starts null.
         */
        public Builder() {
            this.str_uid = "";
            this.msg_signature = new Signature.Builder().build();
        }
    
        public Builder(final RegisterByMobileRsp registerByMobileRsp) {
            // The base builder receives the source first. The field defaults below are then
            // assigned whether or not a source was given.
            super(registerByMobileRsp);
            this.str_uid = "";
            this.msg_signature = new Signature.Builder().build();
            // With a null source the builder keeps these defaults; otherwise both fields come from the
            // source.
            if (registerByMobileRsp == null) {
                return;
            }
            this.str_uid = registerByMobileRsp.str_uid;
            this.msg_signature = registerByMobileRsp.msg_signature;
        }
    
        public Builder str_uid(final String str_uid) {
            this.str_uid = str_uid;
            return this;
        }
    
        public Builder msg_signature(final Signature msg_signature) {
            this.msg_signature = msg_signature;
            return this;
        }
    
        @Override
        public RegisterByMobileRsp build() {
            return new RegisterByMobileRsp(this);
        }
    }
}
