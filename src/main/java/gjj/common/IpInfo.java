/*
 * Holds an immutable protobuf record of an address type, a port, an IPv4 value and a repeated list
 * of IPv6 values, which Wire reads and writes through the ProtoField tags. Values flow from a
 * Builder, which starts with a type of 1 and zeros for port and IPv4. The builder goes to the
 * package-private constructor, which calls the public one and then setBuilder. equals and hashCode
 * cover the same four fields.
 */
package gjj.common;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class IpInfo extends Message {

    private static final long serialVersionUID = 0L;

    public static final Integer DEFAULT_UI_TYPE = 1;
    public static final Integer DEFAULT_UI_PORT = 0;
    public static final Integer DEFAULT_UI_IP_V4 = 0;
    public static final List<Integer> DEFAULT_RPT_UI_IP_V6 = Collections.emptyList();

    @ProtoField(tag = 1, type = Message.Datatype.UINT32)
    public final Integer ui_type;

    @ProtoField(tag = 2, type = Message.Datatype.UINT32)
    public final Integer ui_port;

    /**
     * FIXED32 is always written as four bytes, whatever the value, unlike the varint-encoded
     * UINT32 fields.
     */
    @ProtoField(tag = 3, type = Message.Datatype.FIXED32)
    public final Integer ui_ip_v4;

    /**
     * Repeated UINT32 held as signed Integers, so elements at or above 2^31 appear negative in
     * Java.
     */
    @ProtoField(tag = 4, type = Message.Datatype.UINT32, label = Message.Label.REPEATED)
    public final List<Integer> rpt_ui_ip_v6;

    IpInfo(Builder builder) {
        this(builder.ui_type, builder.ui_port, builder.ui_ip_v4, builder.rpt_ui_ip_v6);
        setBuilder(builder);
    }

    public IpInfo(Integer ui_type, Integer ui_port, Integer ui_ip_v4, List<Integer> rpt_ui_ip_v6) {
        this.ui_type = ui_type;
        this.ui_port = ui_port;
        this.ui_ip_v4 = ui_ip_v4;
        this.rpt_ui_ip_v6 = immutableCopyOf(rpt_ui_ip_v6);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof IpInfo)) return false;
        IpInfo o = (IpInfo) obj;
        return equals(ui_type, o.ui_type)
                && equals(ui_port, o.ui_port)
                && equals(ui_ip_v4, o.ui_ip_v4)
                && equals(rpt_ui_ip_v6, o.rpt_ui_ip_v6);
    }

    @Override
    public int hashCode() {
        // With the Builder defaults (type 1, port 0, IPv4 0, and an empty list whose hash is 1)
        // the trace is 1, 37, 1369, then 1369*37+1 = 50654, which is cached in the inherited
        // hashCode field.
        int result = hashCode;
        if (result == 0) {
            result = ui_type != null ? ui_type.hashCode() : 0;
            result = result * 37 + (ui_port != null ? ui_port.hashCode() : 0);
            result = result * 37 + (ui_ip_v4 != null ? ui_ip_v4.hashCode() : 0);
            result = result * 37 + (rpt_ui_ip_v6 != null ? rpt_ui_ip_v6.hashCode() : 1);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<IpInfo> {

        public Integer ui_type = IpInfo.DEFAULT_UI_TYPE;
        public Integer ui_port = IpInfo.DEFAULT_UI_PORT;
        public Integer ui_ip_v4 = IpInfo.DEFAULT_UI_IP_V4;
        /**
         * Left null unless set, unlike the scalars, and does not start from DEFAULT_RPT_UI_IP_V6.
         */
        public List<Integer> rpt_ui_ip_v6;

        public Builder() {
        }

        public Builder(IpInfo message) {
            super(message);
            // A null message keeps every default.
            if (message == null) return;
            ui_type = message.ui_type;
            ui_port = message.ui_port;
            ui_ip_v4 = message.ui_ip_v4;
            rpt_ui_ip_v6 = IpInfo.copyOf(message.rpt_ui_ip_v6);
        }

        public Builder ui_type(Integer ui_type) {
            this.ui_type = ui_type;
            return this;
        }

        public Builder ui_port(Integer ui_port) {
            this.ui_port = ui_port;
            return this;
        }

        public Builder ui_ip_v4(Integer ui_ip_v4) {
            this.ui_ip_v4 = ui_ip_v4;
            return this;
        }

        public Builder rpt_ui_ip_v6(List<Integer> rpt_ui_ip_v6) {
            // A list that holds a null element is rejected here with a NullPointerException.
            this.rpt_ui_ip_v6 = checkForNulls(rpt_ui_ip_v6);
            return this;
        }

        @Override
        public IpInfo build() {
            return new IpInfo(this);
        }
    }
}
