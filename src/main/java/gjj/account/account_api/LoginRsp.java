/*
 * Defines an immutable Wire protobuf response with the same four fields and tags as
 * LoginByMobileTokenRsp: uid, Signature and two repeated uint32 lists. Data moves through Builder
 * setters, then build(), then the package-private constructor, which delegates field storage to
 * the public constructor before calling setBuilder. Edits to an existing response go through the
 * copying Builder constructor and then build() again.
 */
package gjj.account.account_api;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import gjj.common.Signature;

import java.util.Collections;
import java.util.List;

public final class LoginRsp extends Message {
    public static final String DEFAULT_STR_UID = "";
    public static final List<Integer> DEFAULT_RPT_UI_ROLE_ID = Collections.emptyList();
    public static final List<Integer> DEFAULT_RPT_UI_PRIVILEGE_GROUP = Collections.emptyList();
    private static final long serialVersionUID = 0L;
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String str_uid;
    @ProtoField(tag = 2)
    public final Signature msg_signature;
    /**
     * Held as Integer although declared UINT32, so elements above 2147483647 show up negative.
     */
    @ProtoField(tag = 3, type = Message.Datatype.UINT32, label = Message.Label.REPEATED)
    public final List<Integer> rpt_ui_role_id;
    @ProtoField(tag = 4, type = Message.Datatype.UINT32, label = Message.Label.REPEATED)
    public final List<Integer> rpt_ui_privilege_group;
    
    /**
     * Only the lists are routed through immutableCopyOf; the uid and Signature are stored as
     * passed, null included.
     */
    public LoginRsp(final String str_uid, final Signature msg_signature, final List<Integer> rpt_ui_role_id, final List<Integer> rpt_ui_privilege_group) {
        this.str_uid = str_uid;
        this.msg_signature = msg_signature;
        this.rpt_ui_role_id = immutableCopyOf(rpt_ui_role_id);
        this.rpt_ui_privilege_group = immutableCopyOf(rpt_ui_privilege_group);
    }
    
    LoginRsp(final Builder builder) {
        this(builder.str_uid, builder.msg_signature, builder.rpt_ui_role_id, builder.rpt_ui_privilege_group);
        this.setBuilder(builder);
    }
    
    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof LoginRsp)) {
            return false;
        }
        final LoginRsp loginRsp = (LoginRsp)o;
        // Uses the inherited null-tolerant equals helper per field and stops at the first
        // differing field.
        return this.equals(this.str_uid, loginRsp.str_uid) && this.equals(this.msg_signature, loginRsp.msg_signature) && this.equals(this.rpt_ui_role_id, loginRsp.rpt_ui_role_id) && this.equals(this.rpt_ui_privilege_group, loginRsp.rpt_ui_privilege_group);
    }
    
    @Override
    public int hashCode() {
        int hashCode = this.hashCode;
        // The cache field doubles as a "computed" flag, so a real hash of 0 is never cached and is
        // worked out again on each call.
        if (hashCode == 0) {
            hashCode = this.str_uid != null ? this.str_uid.hashCode() : 0;
            hashCode = hashCode * 37 + (this.msg_signature != null ? this.msg_signature.hashCode() : 0);
            // A null list adds 1 rather than 0; for example, with only the uid set and hashing to
            // h, the result is ((h*37+0)*37+1)*37+1.
            hashCode = hashCode * 37 + (this.rpt_ui_role_id != null ? this.rpt_ui_role_id.hashCode() : 1);
            hashCode = hashCode * 37 + (this.rpt_ui_privilege_group != null ? this.rpt_ui_privilege_group.hashCode() : 1);
            this.hashCode = hashCode;
        }
        return hashCode;
    }

    public static final class Builder extends Message.Builder<LoginRsp> {
        public String str_uid;
        public Signature msg_signature;
        public List<Integer> rpt_ui_role_id;
        public List<Integer> rpt_ui_privilege_group;
    
        /**
         * The lists are left null here, unlike the uid and signature, which get an empty string
         * and a default-built Signature.
         */
        public Builder() {
            this.str_uid = "";
            this.msg_signature = new Signature.Builder().build();
        }
    
        /**
         * Defaults are set before the null return, so a null message gives a default builder;
         * otherwise the message's values replace them even when null, and the lists are passed
         * through copyOf.
         */
        public Builder(final LoginRsp loginRsp) {
            super(loginRsp);
            this.str_uid = "";
            this.msg_signature = new Signature.Builder().build();
            if (loginRsp == null) {
                return;
            }
            this.str_uid = loginRsp.str_uid;
            this.msg_signature = loginRsp.msg_signature;
            this.rpt_ui_role_id = LoginRsp.copyOf(loginRsp.rpt_ui_role_id);
            this.rpt_ui_privilege_group = LoginRsp.copyOf(loginRsp.rpt_ui_privilege_group);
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
            // The list is run through checkForNulls, and the stored value is that helper's result.
            this.rpt_ui_role_id = checkForNulls(list);
            return this;
        }
    
        public Builder rpt_ui_privilege_group(final List<Integer> list) {
            this.rpt_ui_privilege_group = checkForNulls(list);
            return this;
        }
    
        @Override
        public LoginRsp build() {
            // Each call makes a fresh message from the current builder fields, so one builder can
            // be changed and built again.
            return new LoginRsp(this);
        }
    }
}
