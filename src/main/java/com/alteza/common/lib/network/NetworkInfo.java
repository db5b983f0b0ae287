/*
 * Defines one constant per connection class, each with a fixed type number and name.
 * NetworkMonitor.detectNetwork writes Android's label, subtype, extra info and detailed state into
 * the chosen constant. The constants are shared, so those fields hold the latest detection for
 * that class and change for every holder at once. writeToParcel writes the ordinal and then those
 * fields; CREATOR is a ParcelCreator.
 */
package com.alteza.common.lib.network;

import android.os.Parcel;
import android.os.Parcelable;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.Enumeration;

/**
 * 网络状态. type 是上报与上传配置 (ui_network) 使用的网络类型编号.
 */
public enum NetworkInfo implements Parcelable {
    UNAVAILABLE(0, "none"),
    WIFI(1, "wifi"),
    MOBILE_2G(2, "2g"),
    MOBILE_3G(3, "3g"),
    MOBILE_4G(4, "4g");

    public static final Creator<NetworkInfo> CREATOR = new ParcelCreator();

    /** Android's name of the connection, such as WIFI or MOBILE. */
    String label;
    /**
     * Set from the constructor argument, the number that getType and getNetworkType return.
     */
    int type;
    /** Android's subtype name, such as LTE. */
    String subtype;
    /**
     * From android.net.NetworkInfo.getExtraInfo, which may be null.
     */
    String extra;
    /**
     * String.valueOf of the DetailedState, so "null" when the state was null.
     */
    String detail;

    private final String name;

    NetworkInfo(int type, String name) {
        this.type = type;
        this.name = name;
    }

    public int getType() {
        return type;
    }

    /**
     * Same value as getType; getTypeName likewise returns the same as getName.
     */
    public int getNetworkType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getTypeName() {
        return name;
    }

    /** The first IPv4 address of an interface that is up, or "" without one. */
    public String getClientIp() {
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            // getNetworkInterfaces may return null when the device has no interfaces.
            while (interfaces != null && interfaces.hasMoreElements()) {
                for (InetAddress address : Collections.list(interfaces.nextElement().getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            // no interface list
        }
        return "";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The ordinal comes first and the fields follow in this fixed order, so reading them back
        // has to use the same order.
        dest.writeInt(ordinal());
        dest.writeString(label);
        dest.writeInt(type);
        dest.writeString(subtype);
        dest.writeString(extra);
        dest.writeString(detail);
    }
}
