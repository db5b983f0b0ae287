/* Stand-in for Tencent Bugly's crash reporter (served by no registry): its init, keeping what it is given; it reports nothing. */
package com.tencent.bugly.crashreport;

import android.content.Context;

/**
 * The crash reporter's entry point.
 */
public class b_2 {

    public static String appId;
    public static boolean debug;
    public static d strategy;

    /** Starts the reporter for appId with the strategy. */
    public static void a(Context context, String appId, boolean debug, d strategy) {
        b_2.appId = appId;
        b_2.debug = debug;
        b_2.strategy = strategy;
    }
}
