/*
 * Debounced click listener that, like the back listener, calls RoutePlanActivity.onClick, so both
 * clicks meet in one method.
 */
package com.alteza.pricetool.biz.quote;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Same as the route plan back listener. Both share one onClick, which must distinguish views
 * itself.
 */
class RoutePlanDriveClickListener extends DebouncingOnClickListener {
  final RoutePlanActivity$$ViewInjector injector;
  final RoutePlanActivity activity;

  RoutePlanDriveClickListener(RoutePlanActivity$$ViewInjector injector, RoutePlanActivity activity) {
    this.injector = injector;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // Only the view's identity separates this click from the back click inside onClick.
    activity.onClick(view);
  }
}
