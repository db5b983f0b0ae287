/*
 * Switches the page in R.id.at: the wanted page is looked up by its class name or made new, the
 * current page is detached, and the wanted one is attached again or added under its class name.
 */
package com.alteza.pricetool.biz.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.alteza.pricetool.R;

/**
 * Base of the main screen: one page at a time in R.id.at. A page that is switched away from is
 * detached and kept, and comes back with its state when it is shown again.
 */
public class BaseMainActivity extends BaseFragmentActivity {

    public void showFragment(Class<? extends Fragment> clz) {
        showFragment(clz, null);
    }

    /**
     * @param args the page's arguments, used when the page is first made
     */
    public void showFragment(Class<? extends Fragment> clz, Bundle args) {
        FragmentManager fm = getSupportFragmentManager();
        Fragment current = fm.findFragmentById(R.id.at);
        Fragment fragment = getFragmentFactory().createFragment(clz, true);
        // Null means the class could not be instantiated; a page equal to the current one means
        // there is nothing to switch.
        if (fragment == null || fragment == current) {
            return;
        }
        FragmentTransaction ft = fm.beginTransaction();
        if (current != null) {
            ft.detach(current);
        }
        if (fragment.isDetached()) {
            ft.attach(fragment);
        } else {
            fragment.setArguments(args);
            ft.add(R.id.at, fragment, clz.getName());
        }
        // commit schedules the transaction, so findFragmentById sees the new page only after the
        // manager runs it.
        ft.commit();
    }
}
