package gjj.common;

import com.squareup.wire.Message;
import com.squareup.wire.Message$Datatype;
import com.squareup.wire.Message$Label;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * Immutable client record carried in a header. Every field is final, and the two lists are kept as
 * unmodifiable copies.
 */
public final class ClientInfo extends Message {

    private static final long serialVersionUID = 0L;

    public static final List<StrStrPair> DEFAULT_RPT_MSG_DEVICE_INFO = Collections.emptyList();
    public static final List<StrStrPair> DEFAULT_RPT_MSG_EXTRA_INFO = Collections.emptyList();
    public static final Integer DEFAULT_UI_MID = 0;

    @ProtoField(tag = 1)
    public final Version msg_version;

    @ProtoField(tag = 2)
    public final IpInfo msg_ip_info;

    @ProtoField(tag = 3, messageType = StrStrPair.class, label = Message$Label.REPEATED)
    public final List<StrStrPair> rpt_msg_device_info;

    @ProtoField(tag = 4, messageType = StrStrPair.class, label = Message$Label.REPEATED)
    public final List<StrStrPair> rpt_msg_extra_info;

    /**
     * UINT32 is read into a signed Integer, so values above 2147483647 show up negative.
     */
    @ProtoField(tag = 5, type = Message$Datatype.UINT32)
    public final Integer ui_mid;

    ClientInfo(ClientInfo$Builder builder) {
        this(builder.msg_version, builder.msg_ip_info, builder.rpt_msg_device_info, builder.rpt_msg_extra_info, builder.ui_mid);
        // setBuilder runs after every field is assigned and carries over the builder's unknown
        // fields.
        setBuilder(builder);
    }

    public ClientInfo(Version msg_version, IpInfo msg_ip_info, List<StrStrPair> rpt_msg_device_info, List<StrStrPair> rpt_msg_extra_info, Integer ui_mid) {
        this.msg_version = msg_version;
        this.msg_ip_info = msg_ip_info;
        // The lists are copied, so later changes to the caller's list do not reach this message.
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
        // A cached 0 means not yet computed, so a message whose hash really is 0 recomputes it on
        // every call.
        int result = hashCode;
        if (result == 0) {
            result = msg_version != null ? msg_version.hashCode() : 0;
            result = result * 37 + (msg_ip_info != null ? msg_ip_info.hashCode() : 0);
            // A null list adds 1 where a null scalar adds 0, so the two cases hash differently.
            result = result * 37 + (rpt_msg_device_info != null ? rpt_msg_device_info.hashCode() : 1);
            result = result * 37 + (rpt_msg_extra_info != null ? rpt_msg_extra_info.hashCode() : 1);
            result = result * 37 + (ui_mid != null ? ui_mid.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
}
