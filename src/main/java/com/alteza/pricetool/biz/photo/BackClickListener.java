/*
 * Forwards a click on the view it is attached to, through ButterKnife's debouncing of rapid repeat
 * clicks, to back() on the held activity. The injector reference is only stored.
 */
package com.alteza.pricetool.biz.photo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The back button is handled by this listener.
 */
class BackClickListener extends DebouncingOnClickListener {
  final BigPhotoViewActivity$$ViewInjector injector;
  final BigPhotoViewActivity activity;
  BackClickListener(BigPhotoViewActivity$$ViewInjector injector, BigPhotoViewActivity activity) {
    this.injector = injector;
    this.activity = activity;
  }
  @Override public void doClick(View view) {
    activity.back();
  }
}
