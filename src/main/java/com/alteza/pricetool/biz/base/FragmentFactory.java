/*
 * Returns a page for a class: with reuse, the one already added under the class name, otherwise a
 * new instance made through the class's public no-argument constructor.
 */
package com.alteza.pricetool.biz.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.alteza.common.module.log.Logger;

/**
 * Makes the pages of one activity.
 */
public class FragmentFactory {

    private final FragmentActivity activity;

    FragmentFactory(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * @param reuse true to return the page of this class already added under its class name
     * @return the page, or null when the class cannot be instantiated
     */
    public <T extends Fragment> T createFragment(Class<T> clz, boolean reuse) {
        if (reuse) {
            Fragment added = activity.getSupportFragmentManager().findFragmentByTag(clz.getName());
            if (added != null) {
                // cast throws ClassCastException if a page of another class holds this tag.
                return clz.cast(added);
            }
        }
        try {
            return clz.newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            // The error is logged and null returned, so callers must check for null.
            Logger.error(e);
            return null;
        }
    }
}
