/*
 * Click listener the view injector puts on the search button. Through DebouncingOnClickListener, a
 * click arriving before the previous one has cleared the debounce is dropped. Otherwise doClick
 * calls the fragment's onClick.
 */
package com.alteza.pricetool.biz.plansearch;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchClickListener extends DebouncingOnClickListener {
    final PlanSearchMainFragment$$ViewInjector injector;
    final PlanSearchMainFragment fragment;

    SearchClickListener(PlanSearchMainFragment$$ViewInjector injector, PlanSearchMainFragment fragment) {
        super();
        this.injector = injector;
        this.fragment = fragment;
    }

    @Override public void doClick(View view) {
        fragment.onClick();
    }
}
