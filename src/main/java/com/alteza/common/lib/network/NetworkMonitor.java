/*
 * Tracks the current connection as one of the NetworkInfo constants. The first getInstance call
 * detects the connection through ConnectivityManager and registers a RefreshReceiver for
 * connectivity broadcasts. detectNetwork maps the active connection to Wi-Fi or to a mobile
 * generation by its subtype, and copies Android's description into that constant. All the getters
 * read the same volatile field.
 */
package com.alteza.common.lib.network;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.telephony.TelephonyManager;

import com.alteza.common.app.App;

/**
 * 网络状态监听: 网络变化时 RefreshReceiver 更新 currentNetwork 并在事件总线上发出.
 */
public final class NetworkMonitor {

    /**
     * volatile makes the double-checked locking in getInstance publish a fully built monitor.
     */
    private static volatile NetworkMonitor instance;

    /**
     * Package-private so code in this package can replace it. volatile so other threads see the
     * new constant.
     */
    volatile NetworkInfo currentNetwork;

    private NetworkMonitor(Context context) {
        // Detected before the receiver is registered, so the field is never null; detectNetwork
        // always returns a constant.
        currentNetwork = detectNetwork(this, context);
        context.registerReceiver(new RefreshReceiver(this),
                new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public static NetworkMonitor getInstance() {
        if (instance == null) {
            synchronized (NetworkMonitor.class) {
                if (instance == null) {
                    instance = new NetworkMonitor(App.getInstance().getContext());
                }
            }
        }
        return instance;
    }

    static NetworkInfo detectNetwork(NetworkMonitor monitor, Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo active = cm == null ? null : cm.getActiveNetworkInfo();
        // No connectivity service, no active network, or one not connected gives UNAVAILABLE, and
        // its fields are left untouched.
        if (active == null || !active.isConnected()) {
            return NetworkInfo.UNAVAILABLE;
        }
        NetworkInfo result;
        if (active.getType() == ConnectivityManager.TYPE_WIFI) {
            result = NetworkInfo.WIFI;
        } else {
            // The five listed subtypes count as 2G, and LTE and NR count as 4G. Every other case
            // is 3G, including subtype 0 and any non-Wi-Fi type such as Ethernet.
            switch (active.getSubtype()) {
                case TelephonyManager.NETWORK_TYPE_GPRS:
                case TelephonyManager.NETWORK_TYPE_EDGE:
                case TelephonyManager.NETWORK_TYPE_CDMA:
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                case TelephonyManager.NETWORK_TYPE_IDEN:
                    result = NetworkInfo.MOBILE_2G;
                    break;
                case TelephonyManager.NETWORK_TYPE_LTE:
                case TelephonyManager.NETWORK_TYPE_NR:
                    result = NetworkInfo.MOBILE_4G;
                    break;
                default:
                    result = NetworkInfo.MOBILE_3G;
                    break;
            }
        }
        // Writes into the shared constant, so anyone holding WIFI sees the new label at once.
        result.label = active.getTypeName();
        result.subtype = active.getSubtypeName();
        result.extra = active.getExtraInfo();
        result.detail = String.valueOf(active.getDetailedState());
        return result;
    }

    public static boolean isConnected(NetworkInfo info) {
        // null counts as not connected, as does UNAVAILABLE.
        return info != null && info != NetworkInfo.UNAVAILABLE;
    }

    public NetworkInfo getCurrentNetwork() {
        return currentNetwork;
    }

    public NetworkInfo getNetworkInfo() {
        return currentNetwork;
    }

    public NetworkInfo getNetworkState() {
        return currentNetwork;
    }

    public NetworkInfo getNetworkType() {
        return currentNetwork;
    }

    public String getNetworkName() {
        return currentNetwork.getName();
    }

    public boolean isAvailable() {
        return isConnected(currentNetwork);
    }

    public boolean isConnected() {
        return isConnected(currentNetwork);
    }

    public boolean isNetworkAvailable() {
        return isConnected(currentNetwork);
    }
}
