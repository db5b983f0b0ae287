/*
 * Relays a debounced click to PriceFragment.onClickMap() and ignores the clicked view; the base
 * class drops rapid repeat taps, so a double tap calls onClickMap once.
 */
package com.alteza.pricetool.biz.quote;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PriceMapClickListener extends DebouncingOnClickListener {
    final PriceFragment$$ViewInjector injector;
    final PriceFragment fragment;

    PriceMapClickListener(PriceFragment$$ViewInjector injector, PriceFragment target) {
        super();
        this.injector = injector;
        this.fragment = target;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onClickMap();
    }
}
