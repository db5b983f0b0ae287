/*
 * Forwards a debounced click on the free-design view to freeDesign() on the held activity, which
 * opens the price-sum screen for the current plan. The injector reference is only stored.
 */
package com.alteza.pricetool.biz.photo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FreeDesignClickListener extends DebouncingOnClickListener {
  final BigPhotoViewActivity$$ViewInjector injector;
  final BigPhotoViewActivity activity;
  FreeDesignClickListener(BigPhotoViewActivity$$ViewInjector injector, BigPhotoViewActivity activity) {
    this.injector = injector;
    this.activity = activity;
  }
  @Override public void doClick(View view) {
    activity.freeDesign();
  }
}
