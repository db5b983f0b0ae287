/*
 * Offers one static call that adds FLAG_LAYOUT_NO_LIMITS to an activity's window.
 */
package com.alteza.common.biz.widget;

import android.app.Activity;
import android.view.WindowManager;

/**
 * Window setup shared by full-screen pages.
 */
public class WindowHelper {

    /**
     * Lets the activity's content extend under the status bar.
     */
    public static void apply(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }
}
