/*
 * Click listener for the main screen's back text that forwards each accepted click to
 * MainActivity.onClickBack.
 */
package com.alteza.pricetool.biz.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackClickListener extends DebouncingOnClickListener {
    final MainActivity$$ViewInjector injector;
    final MainActivity activity;

    BackClickListener(MainActivity$$ViewInjector injector, MainActivity activity) {
        this.injector = injector;
        this.activity = activity;
    }

    /**
     * Clicks arriving in quick succession are dropped by the debouncing base class before doClick.
     */
    @Override
    public void doClick(View view) {
        activity.onClickBack();
    }
}
