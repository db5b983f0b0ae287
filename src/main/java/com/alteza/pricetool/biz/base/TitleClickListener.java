/*
 * Click listener for the title control: it forwards each click to the activity's titleBtnClick(),
 * and the debouncing base class drops rapid repeat clicks.
 */
package com.alteza.pricetool.biz.base;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TitleClickListener extends DebouncingOnClickListener {
  final TopNavSubActivity$$ViewInjector injector;
  final TopNavSubActivity activity;

  TitleClickListener(TopNavSubActivity$$ViewInjector injector, TopNavSubActivity activity){
    this.injector = injector;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.titleBtnClick();
  }
}
