package com.alteza.pricetool.biz.quote;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Same as the first route plan listener. Both share one onClick, which must distinguish views
 * itself.
 */
class RoutePlanClickListener2 extends DebouncingOnClickListener {
  final RoutePlanActivity$$ViewInjector injector;
  final RoutePlanActivity activity;

  RoutePlanClickListener2(RoutePlanActivity$$ViewInjector injector, RoutePlanActivity activity) {
    this.injector = injector;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
