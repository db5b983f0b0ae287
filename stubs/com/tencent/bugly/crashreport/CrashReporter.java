/* Stand-in for Tencent Bugly's crash reporter (served by no registry): its init, keeping what it is given; it reports nothing. */
package com.tencent.bugly.crashreport;

import android.content.Context;

/**
 * The crash reporter's entry point.
 */
public class CrashReporter {

    public static String appId;
    public static boolean debug;
    public static UserStrategy strategy;

    /** Starts the reporter for appId with the strategy. */
    public static void init(Context context, String appId, boolean debug, UserStrategy strategy) {
        CrashReporter.appId = appId;
        CrashReporter.debug = debug;
        CrashReporter.strategy = strategy;
    }
}
