/*
 * Relays a debounced click to PriceFragment.onClick() without regard to which view was tapped; the
 * ButterKnife base class drops repeat taps that come in quick succession.
 */
package com.alteza.pricetool.biz.quote;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PriceClickListener extends DebouncingOnClickListener {
    final PriceFragment$$ViewInjector injector;
    final PriceFragment fragment;

    PriceClickListener(PriceFragment$$ViewInjector injector, PriceFragment target) {
        super();
        this.injector = injector;
        this.fragment = target;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onClick();
    }
}
