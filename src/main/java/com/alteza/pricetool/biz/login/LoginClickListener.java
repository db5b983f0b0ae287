/*
 * Click listener for the login button that forwards each accepted click to LoginActivity.login.
 */
package com.alteza.pricetool.biz.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginClickListener extends DebouncingOnClickListener {
  final LoginActivity$$ViewInjector injector;
  final LoginActivity activity;

  LoginClickListener( LoginActivity$$ViewInjector injector,  LoginActivity activity) {
    this.injector = injector;
    this.activity = activity;
  }

  /**
   * The debouncing base class drops rapid repeat clicks, so one tap starts one login check.
   */
  @Override public void doClick(View view) {
    activity.login();
  }
}
