/*
 * Binds SplashActivity's root layout and two image fields to views looked up by id, in the
 * Injector form that ButterKnife.inject calls, and reset sets the same three fields back to null.
 */
package com.alteza.pricetool.biz.splash;

import android.view.View;

import butterknife.ButterKnife;

import com.alteza.pricetool.R;

public class SplashActivity$$ViewInjector<T extends SplashActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name when the id is absent from the layout;
    // castView then casts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.az, "field 'mRootView'");
    target.mRootView = finder.castView(view, R.id.az, "field 'mRootView'");
    view = finder.findRequiredView(source, R.id.b0, "field 'mSplashLogo'");
    target.mSplashLogo = finder.castView(view, R.id.b0, "field 'mSplashLogo'");
    view = finder.findRequiredView(source, R.id.b1, "field 'mCompanyIV'");
    target.mCompanyIV = finder.castView(view, R.id.b1, "field 'mCompanyIV'");
  }

  @Override public void reset(T target) {
    target.mRootView = null;
    target.mSplashLogo = null;
    target.mCompanyIV = null;
  }
}
