/*
 * Reads the app's own PackageInfo and returns its version code or version name.
 */
package com.alteza.common.lib.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * 应用的版本信息.
 */
public final class AppUtils {

    private AppUtils() {
    }

    /** The version code, as text. */
    public static String getBuildVersion(Context context) {
        // The numeric versionCode is turned into text.
        return String.valueOf(packageInfo(context).versionCode);
    }

    public static String getVersionName(Context context) {
        return packageInfo(context).versionName;
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // The app's own package should always be found, so this case becomes an unchecked
            // exception rather than a return value.
            throw new IllegalStateException(e);
        }
    }
}
