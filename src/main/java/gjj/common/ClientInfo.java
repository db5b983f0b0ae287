/*
 * Holds one immutable protobuf message of five fields, which the Wire runtime encodes and decodes
 * through the tag numbers in the ProtoField annotations. Callers fill a ClientInfo.Builder, and
 * its build step passes the builder to the package-private constructor. That constructor assigns
 * the fields through the public constructor and then calls setBuilder. The two repeated fields are
 * stored through immutableCopyOf, and equals and hashCode cover the same five fields, so messages
 * that are equal also hash alike.
 */
package gjj.common;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class ClientInfo extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * These empty lists are the declared defaults for the repeated tags, but the Builder leaves
     * its list fields null instead of starting from them.
     */
    public static final List<StrStrPair> DEFAULT_RPT_MSG_DEVICE_INFO = Collections.emptyList();
    public static final List<StrStrPair> DEFAULT_RPT_MSG_EXTRA_INFO = Collections.emptyList();
    public static final Integer DEFAULT_UI_MID = 0;

    @ProtoField(tag = 1)
    public final Version msg_version;

    @ProtoField(tag = 2)
    public final IpInfo msg_ip_info;

    @ProtoField(tag = 3, messageType = StrStrPair.class, label = Message.Label.REPEATED)
    public final List<StrStrPair> rpt_msg_device_info;

    @ProtoField(tag = 4, messageType = StrStrPair.class, label = Message.Label.REPEATED)
    public final List<StrStrPair> rpt_msg_extra_info;

    /**
     * Declared UINT32 but held in a signed Integer, so values from 2^31 upward read as negative in
     * Java.
     */
    @ProtoField(tag = 5, type = Message.Datatype.UINT32)
    public final Integer ui_mid;

    ClientInfo(Builder builder) {
        this(builder.msg_version, builder.msg_ip_info, builder.rpt_msg_device_info, builder.rpt_msg_extra_info, builder.ui_mid);
        setBuilder(builder);
    }

    public ClientInfo(Version msg_version, IpInfo msg_ip_info, List<StrStrPair> rpt_msg_device_info, List<StrStrPair> rpt_msg_extra_info, Integer ui_mid) {
        this.msg_version = msg_version;
        this.msg_ip_info = msg_ip_info;
        this.rpt_msg_device_info = immutableCopyOf(rpt_msg_device_info);
        this.rpt_msg_extra_info = immutableCopyOf(rpt_msg_extra_info);
        this.ui_mid = ui_mid;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof ClientInfo)) return false;
        ClientInfo o = (ClientInfo) obj;
        return equals(msg_version, o.msg_version)
                && equals(msg_ip_info, o.msg_ip_info)
                && equals(rpt_msg_device_info, o.rpt_msg_device_info)
                && equals(rpt_msg_extra_info, o.rpt_msg_extra_info)
                && equals(ui_mid, o.ui_mid);
    }

    @Override
    public int hashCode() {
        // The hash is cached in the inherited hashCode field, where 0 means not yet computed, so a
        // message whose real hash is 0 recomputes it on every call. A null repeated field adds 1
        // and a null scalar adds 0, so with every field null the trace is 0, 0, 1, 38, 1406.
        int result = hashCode;
        if (result == 0) {
            result = msg_version != null ? msg_version.hashCode() : 0;
            result = result * 37 + (msg_ip_info != null ? msg_ip_info.hashCode() : 0);
            result = result * 37 + (rpt_msg_device_info != null ? rpt_msg_device_info.hashCode() : 1);
            result = result * 37 + (rpt_msg_extra_info != null ? rpt_msg_extra_info.hashCode() : 1);
            result = result * 37 + (ui_mid != null ? ui_mid.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<ClientInfo> {

        /**
         * Nested messages start as instances built from their own Builder defaults, so a
         * ClientInfo built without setting them has non-null, default-valued children rather than
         * null ones.
         */
        public Version msg_version = new Version.Builder().build();
        public IpInfo msg_ip_info = new IpInfo.Builder().build();
        public List<StrStrPair> rpt_msg_device_info;
        public List<StrStrPair> rpt_msg_extra_info;
        public Integer ui_mid = ClientInfo.DEFAULT_UI_MID;

        public Builder() {
        }

        public Builder(ClientInfo message) {
            super(message);
            // A null message leaves every builder field at its default.
            if (message == null) return;
            msg_version = message.msg_version;
            msg_ip_info = message.msg_ip_info;
            rpt_msg_device_info = ClientInfo.copyOf(message.rpt_msg_device_info);
            rpt_msg_extra_info = ClientInfo.copyOf(message.rpt_msg_extra_info);
            ui_mid = message.ui_mid;
        }

        public Builder msg_version(Version msg_version) {
            this.msg_version = msg_version;
            return this;
        }

        public Builder msg_ip_info(IpInfo msg_ip_info) {
            this.msg_ip_info = msg_ip_info;
            return this;
        }

        public Builder rpt_msg_device_info(List<StrStrPair> rpt_msg_device_info) {
            // A list that holds a null element is rejected here with a NullPointerException.
            this.rpt_msg_device_info = checkForNulls(rpt_msg_device_info);
            return this;
        }

        public Builder rpt_msg_extra_info(List<StrStrPair> rpt_msg_extra_info) {
            this.rpt_msg_extra_info = checkForNulls(rpt_msg_extra_info);
            return this;
        }

        public Builder ui_mid(Integer ui_mid) {
            this.ui_mid = ui_mid;
            return this;
        }

        @Override
        public ClientInfo build() {
            return new ClientInfo(this);
        }
    }
}
