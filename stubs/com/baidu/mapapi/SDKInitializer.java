/* Stand-in for Baidu's map SDK (not served by any registry): only the members this app calls. */
package com.baidu.mapapi;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

/**
 * There is no API key and no key server, so the key check always fails: initialize reports it
 * by broadcasting SDK_BROADTCAST_ACTION_STRING_PERMISSION_CHECK_ERROR. The broadcast is posted to
 * the main looper, so like the real SDK's network check it arrives after initialize returns; it is
 * sticky, so a receiver registered later (MainActivity's, after splash and login) still gets it.
 */
public class SDKInitializer {

    /** Sent when the key check is refused (always, in this stand-in). */
    public static final String SDK_BROADTCAST_ACTION_STRING_PERMISSION_CHECK_ERROR =
            "permission check error";

    private SDKInitializer() {
    }

    public static void initialize(Context context) {
        final Context appContext = context.getApplicationContext() != null
                ? context.getApplicationContext() : context;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                appContext.sendStickyBroadcast(
                        new Intent(SDK_BROADTCAST_ACTION_STRING_PERMISSION_CHECK_ERROR));
            }
        });
    }
}
