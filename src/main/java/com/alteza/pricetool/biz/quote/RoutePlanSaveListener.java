/*
 * Click listener that forwards each accepted click to the activity's onClickSave; the ButterKnife
 * debouncing base class drops rapid repeat clicks before doClick runs.
 */
package com.alteza.pricetool.biz.quote;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RoutePlanSaveListener extends DebouncingOnClickListener {
  final RoutePlanActivity$$ViewInjector injector;
  final RoutePlanActivity activity;

  RoutePlanSaveListener(RoutePlanActivity$$ViewInjector injector, RoutePlanActivity activity) {
    this.injector = injector;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClickSave();
  }
}
