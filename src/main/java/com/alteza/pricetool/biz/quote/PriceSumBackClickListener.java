/*
 * DebouncingOnClickListener runs doClick only for clicks that pass its debounce, and this listener
 * hands the clicked view to PriceSumActivity.onClick.
 */
package com.alteza.pricetool.biz.quote;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards debounced clicks to the activity's onClick with the clicked view, so one handler serves
 * several views.
 */
class PriceSumBackClickListener extends DebouncingOnClickListener {
  final PriceSumActivity$$ViewInjector injector;
  final PriceSumActivity activity;

  PriceSumBackClickListener(PriceSumActivity$$ViewInjector injector, PriceSumActivity activity) {
    this.injector = injector;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // The view is passed unchanged, so onClick can branch on its id.
    activity.onClick(view);
  }
}
