/*
 * Click listener for the main screen's title that forwards each accepted click to
 * MainActivity.clickTitleTV to refresh the current fragment.
 */
package com.alteza.pricetool.biz.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TitleClickListener extends DebouncingOnClickListener {
    final MainActivity$$ViewInjector injector;
    final MainActivity activity;

    TitleClickListener(MainActivity$$ViewInjector injector, MainActivity activity) {
        this.injector = injector;
        this.activity = activity;
    }

    /**
     * The debouncing base class drops rapid repeat clicks, so one tap triggers one refresh.
     */
    @Override
    public void doClick(View view) {
        activity.clickTitleTV();
    }
}
