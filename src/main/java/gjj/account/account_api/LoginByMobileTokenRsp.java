/*
 * Defines an immutable Wire protobuf message holding a uid string, a Signature message and two
 * repeated uint32 lists, with a mutable Builder that gathers fields. build() passes the builder to
 * the package-private constructor, which delegates to the public one and then calls setBuilder.
 * The copying Builder constructor turns a message back into an editable builder.
 */
package gjj.account.account_api;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import gjj.common.Signature;

import java.util.Collections;
import java.util.List;

public final class LoginByMobileTokenRsp extends Message {
    public static final String DEFAULT_STR_UID = "";
    public static final List<Integer> DEFAULT_RPT_UI_ROLE_ID = Collections.emptyList();
    public static final List<Integer> DEFAULT_RPT_UI_PRIVILEGE_GROUP = Collections.emptyList();
    private static final long serialVersionUID = 0L;
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String str_uid;
    @ProtoField(tag = 2)
    public final Signature msg_signature;
    /**
     * Declared UINT32 but held as Integer, so a wire value above 2147483647 appears here as a
     * negative int.
     */
    @ProtoField(tag = 3, type = Message.Datatype.UINT32, label = Message.Label.REPEATED)
    public final List<Integer> rpt_ui_role_id;
    @ProtoField(tag = 4, type = Message.Datatype.UINT32, label = Message.Label.REPEATED)
    public final List<Integer> rpt_ui_privilege_group;
    
    /**
     * The uid and Signature are stored as given, null included; only the two lists go through
     * immutableCopyOf.
     */
    public LoginByMobileTokenRsp(final String str_uid, final Signature msg_signature, final List<Integer> rpt_ui_role_id, final List<Integer> rpt_ui_privilege_group) {
        this.str_uid = str_uid;
        this.msg_signature = msg_signature;
        this.rpt_ui_role_id = immutableCopyOf(rpt_ui_role_id);
        this.rpt_ui_privilege_group = immutableCopyOf(rpt_ui_privilege_group);
    }
    
    LoginByMobileTokenRsp(final Builder builder) {
        this(builder.str_uid, builder.msg_signature, builder.rpt_ui_role_id, builder.rpt_ui_privilege_group);
        // Runs after the field assignments because Java requires the delegating this(...) call to
        // come first.
        this.setBuilder(builder);
    }
    
    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof LoginByMobileTokenRsp)) {
            return false;
        }
        final LoginByMobileTokenRsp loginByMobileTokenRsp = (LoginByMobileTokenRsp)o;
        // Compares fields in declaration order with the inherited two-argument equals helper and
        // stops at the first mismatch.
        return this.equals(this.str_uid, loginByMobileTokenRsp.str_uid) && this.equals(this.msg_signature, loginByMobileTokenRsp.msg_signature) && this.equals(this.rpt_ui_role_id, loginByMobileTokenRsp.rpt_ui_role_id) && this.equals(this.rpt_ui_privilege_group, loginByMobileTokenRsp.rpt_ui_privilege_group);
    }
    
    @Override
    public int hashCode() {
        int hashCode = this.hashCode;
        // Zero means "not yet computed", so a message whose hash really is 0 is recomputed on
        // every call.
        if (hashCode == 0) {
            hashCode = this.str_uid != null ? this.str_uid.hashCode() : 0;
            hashCode = hashCode * 37 + (this.msg_signature != null ? this.msg_signature.hashCode() : 0);
            // Null lists add 1 where null scalars add 0; with all four fields null the steps run
            // 0, 0, 0*37+1 = 1, then 1*37+1 = 38.
            hashCode = hashCode * 37 + (this.rpt_ui_role_id != null ? this.rpt_ui_role_id.hashCode() : 1);
            hashCode = hashCode * 37 + (this.rpt_ui_privilege_group != null ? this.rpt_ui_privilege_group.hashCode() : 1);
            this.hashCode = hashCode;
        }
        return hashCode;
    }

    public static final class Builder extends Message.Builder<LoginByMobileTokenRsp> {
        public String str_uid;
        public Signature msg_signature;
        public List<Integer> rpt_ui_role_id;
        public List<Integer> rpt_ui_privilege_group;
    
        /**
         * The uid starts empty and the signature starts as a freshly built default Signature, but
         * both lists stay null until a setter assigns them.
         */
        public Builder() {
            this.str_uid = "";
            this.msg_signature = new Signature.Builder().build();
        }
    
        /**
         * Defaults come first, so a null message yields a default builder; otherwise every field
         * is overwritten from the message, nulls included, with the Signature taken by reference
         * and the lists passed through copyOf.
         */
        public Builder(final LoginByMobileTokenRsp loginByMobileTokenRsp) {
            super(loginByMobileTokenRsp);
            this.str_uid = "";
            this.msg_signature = new Signature.Builder().build();
            if (loginByMobileTokenRsp == null) {
                return;
            }
            this.str_uid = loginByMobileTokenRsp.str_uid;
            this.msg_signature = loginByMobileTokenRsp.msg_signature;
            this.rpt_ui_role_id = LoginByMobileTokenRsp.copyOf(loginByMobileTokenRsp.rpt_ui_role_id);
            this.rpt_ui_privilege_group = LoginByMobileTokenRsp.copyOf(loginByMobileTokenRsp.rpt_ui_privilege_group);
        }
    
        public Builder str_uid(final String str_uid) {
            this.str_uid = str_uid;
            return this;
        }
    
        public Builder msg_signature(final Signature msg_signature) {
            this.msg_signature = msg_signature;
            return this;
        }
    
        public Builder rpt_ui_role_id(final List<Integer> list) {
            // Keeps whatever checkForNulls returns for the list and returns this for chaining.
            this.rpt_ui_role_id = checkForNulls(list);
            return this;
        }
    
        public Builder rpt_ui_privilege_group(final List<Integer> list) {
            this.rpt_ui_privilege_group = checkForNulls(list);
            return this;
        }
    
        @Override
        public LoginByMobileTokenRsp build() {
            return new LoginByMobileTokenRsp(this);
        }
    }
}
