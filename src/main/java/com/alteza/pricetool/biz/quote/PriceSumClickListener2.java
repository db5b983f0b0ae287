package com.alteza.pricetool.biz.quote;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Same forwarding as the first listener. onClick must tell the source views apart by the view it
 * receives.
 */
class PriceSumClickListener2 extends DebouncingOnClickListener {
  final PriceSumActivity$$ViewInjector injector;
  final PriceSumActivity activity;

  PriceSumClickListener2(PriceSumActivity$$ViewInjector injector, PriceSumActivity activity) {
    this.injector = injector;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
