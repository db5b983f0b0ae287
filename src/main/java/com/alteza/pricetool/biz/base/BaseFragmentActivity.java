/*
 * Activity base that calls loadInitialPage after super.onCreate, when the fragment manager has
 * already restored pages on recreation, and lazily makes one FragmentFactory per activity.
 */
package com.alteza.pricetool.biz.base;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import in.srain.cube.app.lifecycle.ComponentContainer;

/**
 * Base of the activities that host pages; also the image loader's component container.
 */
public class BaseFragmentActivity extends FragmentActivity implements ComponentContainer {

    private FragmentFactory fragmentFactory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadInitialPage(savedInstanceState);
    }

    /**
     * Puts the first page in place; savedInstanceState is non-null after recreation.
     */
    protected void loadInitialPage(Bundle savedInstanceState) {
    }

    public FragmentFactory getFragmentFactory() {
        // Created on first use and reused afterwards; not synchronized, so calls are expected from
        // the main thread.
        if (fragmentFactory == null) {
            fragmentFactory = new FragmentFactory(this);
        }
        return fragmentFactory;
    }
}
