/*
 * Holds shared constants for the network layer. These are command names in module.Method form that
 * GjjOperationFactory maps to operation classes, cache policy values that GjjOperation reads,
 * server result codes and the app's MID.
 */
package com.alteza.common.module.net.request;

import com.alteza.common.app.App;
import com.alteza.pricetool.MidId;

public class NetConstants
{
    /**
     * The text after the dot names the operation class, so each command needs a matching class;
     * for example, session.Logout needs LogoutOperation.
     */
    public static final String CMD_APP_GET_CONFIG = "config.AppGetConfig";
    public static final String CMD_APP_REPORT = "monitor.AppReport";
    public static final String CMD_CHECK_UPGRADE = "config.CheckUpgrade";
    public static final String CMD_GET_MOBILE_LOGIN_TOKEN = "account.GetMobileLoginToken";
    public static final String CMD_GET_MOBILE_REGISTER_TOKEN = "account.GetMobileRegisterToken";
    public static final String CMD_HEARTBEAT = "session.Heartbeat";
    public static final String CMD_LOGIN_BY_MOBILE_TOKEN = "account.LoginByMobileToken";
    public static final String CMD_LOGOUT = "session.Logout";
    public static final String CMD_REFRESH_SKEY = "session.RefreshSkey";
    public static final String CMD_REGISTER_BY_MOBILE = "account.RegisterByMobile";
    public static final String CMD_SEND_ONLINE_NOTICE = "access.SendOnlineNotice";
    /**
     * RequestRouter sends a request whose service name equals either of these two to
     * GjjRequestServiceForUpload, and every other request to GjjRequestService.
     */
    public static final String CMD_UPLOAD = "upload.Upload";
    public static final String CMD_UPLOAD_PREPARE = "upload.Prepare";
    /**
     * In GjjOperation, 1 answers from the cache or reports a miss and never uses the network. 4
     * sends the cached result and still queries the network. 2 skips the lookup, and its reply is
     * never stored. 3 takes the default path, with no lookup, and its reply is stored.
     */
    public static final int CACHE_POLICY_CACHE_ONLY = 1;
    public static final int CACHE_POLICY_NO_CACHE = 2;
    public static final int CACHE_POLICY_NETWORK_FIRST = 3;
    public static final int CACHE_POLICY_CACHE_THEN_NETWORK = 4;
    public static final int RESULT_CODE_200000 = 200000;
    public static final int RESULT_CODE_200101 = 200101;
    public static final int RESULT_CODE_200102 = 200102;
    public static final int RESULT_CODE_200001 = 200001;
    public static final int RESULT_CODE_200002 = 200002;
    public static final int RESULT_CODE_200100 = 200100;
    public static final int RESULT_CODE_200104 = 200104;
    public static final int RESULT_CODE_200105 = 200105;
    public static final int RESULT_CODE_200106 = 200106;
    /**
     * GjjOperation.onFinish calls relogin on 208000 to 208003, as well as on 200101 and 200102.
     */
    public static final int RESULT_CODE_208000 = 208000;

    public static final int RESULT_CODE_208001 = 208001;

    public static final int RESULT_CODE_208002 = 208002;

    public static final int RESULT_CODE_208003 = 208003;

    public static final int RESULT_CODE_102001 = 102001;
    public static final int RESULT_CODE_102002 = 102002;
    public static final int RESULT_CODE_102003 = 102003;
    public static final int RESULT_CODE_102004 = 102004;
    public static final int RESULT_CODE_102005 = 102005;
    public static final int RESULT_CODE_102006 = 102006;
    public static final int RESULT_CODE_102007 = 102007;

    public static final int RESULT_CODE_21403 = 21403;
    public static final int RESULT_CODE_206108 = 206108;

    public static final int    RESULT_FAILURE = -1;
    public static final int    RESULT_SUCCESS = 0;
    /**
     * This value is read from the app resources when NetConstants is initialised, so
     * App.getInstance() must already have a context by then.
     */
    public static final int APP_MID = App.getInstance().getContext().getResources().getInteger(MidId.MID);

}
