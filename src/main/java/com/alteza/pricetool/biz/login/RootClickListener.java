/*
 * Click listener for the login root layout that forwards each accepted click to
 * LoginActivity.onRootClick, which hides the soft keyboard.
 */
package com.alteza.pricetool.biz.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RootClickListener extends DebouncingOnClickListener {
  final LoginActivity$$ViewInjector injector;
  final LoginActivity activity;

  RootClickListener( LoginActivity$$ViewInjector injector,  LoginActivity activity) {
    this.injector = injector;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.onRootClick();
  }
}
