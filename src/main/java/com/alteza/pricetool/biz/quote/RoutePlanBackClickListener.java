/*
 * Debounced click listener for RoutePlanActivity; only clicks that pass the debounce in
 * DebouncingOnClickListener reach doClick, which calls the activity's single onClick handler.
 */
package com.alteza.pricetool.biz.quote;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards debounced clicks to RoutePlanActivity.onClick, passing the clicked view so the activity
 * can branch on it.
 */
class RoutePlanBackClickListener extends DebouncingOnClickListener {
  final RoutePlanActivity$$ViewInjector injector;
  final RoutePlanActivity activity;

  RoutePlanBackClickListener(RoutePlanActivity$$ViewInjector injector, RoutePlanActivity activity) {
    this.injector = injector;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // The clicked view goes through as is, so the handler can branch on it.
    activity.onClick(view);
  }
}
