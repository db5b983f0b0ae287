/*
 * A second debounced click listener for PriceSumActivity; it calls the same onClick as the back
 * listener, so both routes end in one handler.
 */
package com.alteza.pricetool.biz.quote;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Same forwarding as the back listener. onClick must tell the source views apart by the view it
 * receives.
 */
class PriceSumQuoteClickListener extends DebouncingOnClickListener {
  final PriceSumActivity$$ViewInjector injector;
  final PriceSumActivity activity;

  PriceSumQuoteClickListener(PriceSumActivity$$ViewInjector injector, PriceSumActivity activity) {
    this.injector = injector;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // Passing the view itself is what lets onClick tell this source apart from the back one.
    activity.onClick(view);
  }
}
