/*
 * Forwards a debounced click to ChangeRoomFragment.onClickCreate(); ButterKnife's
 * DebouncingOnClickListener drops rapid repeat taps, so a double tap calls it once.
 */
package com.alteza.pricetool.biz.quote;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChangeRoomCreateListener extends DebouncingOnClickListener {
    final ChangeRoomFragment$$ViewInjector injector;
    final ChangeRoomFragment fragment;

    ChangeRoomCreateListener(ChangeRoomFragment$$ViewInjector injector, ChangeRoomFragment target) {
        super();
        this.injector = injector;
        this.fragment = target;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onClickCreate();
    }
}
