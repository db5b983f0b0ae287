/*
 * Clears the activity's fragment back stack when a ClearPagesEvent is delivered, reading the entry
 * count once and then popping that many times.
 */
package com.alteza.pricetool.biz.base;

import android.support.v4.app.FragmentManager;

import com.alteza.common.event.ClearPagesEvent;

/**
 * Description: roll back stack
 */
class BackStackCleaner {

    final BaseSubActivity activity;

    BackStackCleaner(BaseSubActivity activity) {
        this.activity = activity;
    }

    public void onEventBackgroundThread(ClearPagesEvent event) {
        FragmentManager fm = activity.getSupportFragmentManager();
        // Skipping a missing or destroyed manager keeps pops from being queued on a torn-down
        // activity; with three entries, three pops are requested.
        if (fm != null && !fm.isDestroyed()) {
            int count = fm.getBackStackEntryCount();
            for (int i = 0; i < count; i++) {
                fm.popBackStack();
            }
        }
    }
}
