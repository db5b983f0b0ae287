/*
 * Click listener for the login close image that forwards each accepted click to
 * LoginActivity.close, which finishes the screen.
 */
package com.alteza.pricetool.biz.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CloseClickListener extends DebouncingOnClickListener {
  final LoginActivity$$ViewInjector injector;
  final LoginActivity activity;

  CloseClickListener( LoginActivity$$ViewInjector injector,  LoginActivity activity) {
    this.injector = injector;
    this.activity = activity;
  }

  /**
   * The debouncing base class drops clicks that arrive in quick succession, so close runs once per
   * tap.
   */
  @Override public void doClick(View view) {
    activity.close();
  }
}
