/*
 * Click listener for the back control: it forwards each click to the activity's back(), and the
 * debouncing base class drops rapid repeat clicks.
 */
package com.alteza.pricetool.biz.base;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackClickListener extends DebouncingOnClickListener {
  final TopNavSubActivity$$ViewInjector injector;
  final TopNavSubActivity activity;

  BackClickListener(TopNavSubActivity$$ViewInjector injector, TopNavSubActivity activity){
    this.injector = injector;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.back();
  }
}
