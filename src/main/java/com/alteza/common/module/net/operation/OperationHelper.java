/*
 * Builds the protobuf request header sent with each network command. Each header gets a fresh
 * transaction id, the stored aid, a signature taken from the current user session, and a client
 * description. The client description and its version are built once and kept in static fields for
 * the life of the process, so device and version data are read only when the first header is
 * built. updateHeaderSeqId copies an existing header and changes only the command, the sequence
 * and, in one overload, the extended header. getDeviceUUID keeps a random id in the app
 * preferences, so the same id is used across launches.
 */
package com.alteza.common.module.net.operation;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

import com.alteza.common.app.App;
import com.alteza.common.lib.util.AppUtils;
import com.alteza.common.module.config.ChannelManager;
import com.alteza.common.module.session.UserSession;
import com.alteza.common.module.log.Logger;
import com.alteza.common.module.net.request.NetConstants;

import gjj.common.ClientInfo;
import gjj.common.CompressType;
import gjj.common.ExtendHeader;
import gjj.common.Header;
import gjj.common.HeaderType;
import gjj.common.Signature;
import gjj.common.SignatureType;
import gjj.common.StrStrPair;
import gjj.common.Version;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class OperationHelper {

    private static Version version = null;
    /**
     * Cache for the client description. getClientInfo is private and is called only from the
     * synchronized buildHeader, so both this cache and the version cache are filled under the
     * class lock.
     */
    private static ClientInfo clientInfo = null;

    public static Header buildHeader(String cmd, int seq) {
        return buildHeader(cmd, seq, null);
    }

    /**
     * Synchronized on the class. Every call draws a new random transaction id, so two headers with
     * the same cmd and seq still differ in str_tid. With no session, the signature has the skey
     * type but no key, and str_uid is left unset. extendHeader may be null.
     */
    public static synchronized Header buildHeader(String cmd, int seq, ExtendHeader extendHeader) {
        Header.Builder headerBuilder = new Header.Builder();
        headerBuilder.ui_header_type = HeaderType.HEADER_TYPE_REQ.getValue();
        headerBuilder.ui_mid = NetConstants.APP_MID;
        headerBuilder.str_tid = UUID.randomUUID().toString();
        headerBuilder.ui_compress_type = CompressType.COMPRESS_NONE.getValue();// protobuf对象不压缩
        headerBuilder.str_aid = App.getInstance().getPreferences().getString("pref_key_aid", null);
        // The code, message and prompt fields are explicitly null in an outgoing request.
        headerBuilder.i_code = null;
        headerBuilder.str_msg = null;
        headerBuilder.str_prompt = null;

        UserSession userSession = App.getSessionManager().getSession();
        Signature.Builder signatureBuilder = new Signature.Builder();
        if (userSession != null) {
            signatureBuilder.ui_type = userSession.signatureType;
            signatureBuilder.bt_sign = null;
            signatureBuilder.str_skey = userSession.skey;

            headerBuilder.str_uid = userSession.uid;
        } else {
            signatureBuilder.ui_type = SignatureType.SIGNATURE_SKEY.getValue();
        }
        headerBuilder.msg_signature = signatureBuilder.build();

        headerBuilder.str_cmd = cmd;
        headerBuilder.ui_seq = seq;
        headerBuilder.msg_client_info = getClientInfo();
        headerBuilder.msg_ext_header = extendHeader;
        return headerBuilder.build();
    }

    /**
     * Returns a copy of header with a new command and sequence. The transaction id, aid, signature
     * and client info all come from the original, so a resent request keeps its str_tid.
     */
    public static Header updateHeaderSeqId(Header header, String cmd, int seq) {
        Header.Builder builder = new Header.Builder(header);
        builder.str_cmd = cmd;
        builder.ui_seq = seq;
        return builder.build();
    }

    public static Header updateHeaderSeqId(Header header, String cmd, int seq, ExtendHeader ext) {
        Header.Builder builder = new Header.Builder(header);
        builder.str_cmd = cmd;
        builder.ui_seq = seq;
        // Replaces the extended header even when ext is null. The three-argument overload keeps
        // the original one.
        builder.msg_ext_header = ext;
        return builder.build();
    }

    private static ClientInfo getClientInfo() {
        if (clientInfo == null) {
            ClientInfo.Builder clientInfoBuilder = new ClientInfo.Builder();
            clientInfoBuilder.msg_version = getVersion();
            List<StrStrPair> deviceInfos = new ArrayList<StrStrPair>(2);
            clientInfoBuilder.rpt_msg_device_info = deviceInfos;

            // One builder is reused for all four pairs. Each build() runs before the next key and
            // value are set.
            StrStrPair.Builder strStrbuilder = new StrStrPair.Builder();

            // sdk
            strStrbuilder.str_key = "sdk";
            strStrbuilder.str_value = String.valueOf(Build.VERSION.SDK_INT);
            deviceInfos.add(strStrbuilder.build());

            // uuid
            strStrbuilder.str_key = "device_id";
            // Calls getDeviceUUID, which creates and stores the id on first use.
            strStrbuilder.str_value = getDeviceUUID();
            deviceInfos.add(strStrbuilder.build());

            // device model
            strStrbuilder.str_key = "model";
            strStrbuilder.str_value = Build.MODEL;
            deviceInfos.add(strStrbuilder.build());

            // 渠道号
            strStrbuilder.str_key = "ch";
            strStrbuilder.str_value = ChannelManager.getInstance().getChannel();
            deviceInfos.add(strStrbuilder.build());

            clientInfo = clientInfoBuilder.build();
        }

        return clientInfo;
    }

    private static Version getVersion() {
        if (version == null) {
            Context appContext = App.getInstance().getContext();

            Version.Builder versionBuilder = new Version.Builder();

            // 内部版本号
            versionBuilder.ui_build_version = Integer.parseInt(AppUtils.getBuildVersion(appContext));

            // 版本号
            String[] vs = AppUtils.getVersionName(appContext).split("\\.");
            // Example: "2.5" gives major 2 and minor 5 and leaves the revision unset, while
            // "1.2.3" fills all three. A part such as "3-beta" makes parseInt throw.
            if (vs != null) {
                if (vs.length > 0) {
                    versionBuilder.ui_major_version = Integer.parseInt(vs[0]);
                }
                if (vs.length > 1) {
                    versionBuilder.ui_minor_version = Integer.parseInt(vs[1]);
                }
                if (vs.length > 2) {
                    versionBuilder.ui_revision_version = Integer.parseInt(vs[2]);
                }
            }

            version = versionBuilder.build();
        }
        return version;
    }

    /**
     * An empty stored value counts as missing and is replaced. commit writes synchronously, so the
     * new id is on disk before it is returned.
     */
    public static String getDeviceUUID() {
        String DEVICE_UUID_KEY = "deviceUUID";

        SharedPreferences preferences = App.getInstance().getPreferences();
        String deviceUUID = preferences.getString(DEVICE_UUID_KEY, null);

        if (TextUtils.isEmpty(deviceUUID)) {
            deviceUUID = UUID.randomUUID().toString();
            preferences.edit().putString(DEVICE_UUID_KEY, deviceUUID).commit();
        }

        Logger.debug("DEVICE_UUID: %s", deviceUUID);

        return deviceUUID;
    }
}
