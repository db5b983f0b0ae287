/*
 * Binds the login screen's views and click handlers onto a LoginActivity. inject looks up each
 * view by id in source, casts it into the matching activity field and attaches click listeners for
 * close, login and root taps. reset clears those fields again. inject must run after the layout is
 * set, because every lookup is required and fails when the view is absent.
 */
package com.alteza.pricetool.biz.login;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.alteza.pricetool.R;

public class LoginActivity$$ViewInjector<T extends LoginActivity> implements Injector<T> {

    /**
     * Each lookup throws when its id is missing from source, and the description string names the
     * field or method in that error.
     */
    @Override public void inject(final Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.am, "field 'mAccountET'");
        target.mAccountET = finder.castView(view, R.id.am, "field 'mAccountET'");
        view = (View) finder.findRequiredView(source, R.id.an, "field 'mPwdET'");
        target.mPwdET = finder.castView(view, R.id.an, "field 'mPwdET'");
        view = (View) finder.findRequiredView(source, R.id.aj, "field 'mContentLayout'");
        target.mContentLayout = finder.castView(view, R.id.aj, "field 'mContentLayout'");
        view = (View) finder.findRequiredView(source, R.id.ak, "field 'mIconImg'");
        target.mIconImg = finder.castView(view, R.id.ak, "field 'mIconImg'");
        view = (View) finder.findRequiredView(source, R.id.ai, "field 'mCloseIV' and method 'close'");
        target.mCloseIV = finder.castView(view, R.id.ai, "field 'mCloseIV'");
        view.setOnClickListener(new CloseClickListener(this, target));
        // The login button and the root are not kept in fields; only their click handlers are
        // attached.
        view = (View) finder.findRequiredView(source, R.id.ao, "method 'login'");
        view.setOnClickListener(new LoginClickListener(this, target));
        view = (View) finder.findRequiredView(source, R.id.ag, "method 'onRootClick'");
        view.setOnClickListener(new RootClickListener(this, target));
    }

    /**
     * Only the five view fields are cleared here; the listeners set in inject are not removed.
     */
    @Override public void reset(T target) {
        target.mAccountET = null;
        target.mPwdET = null;
        target.mContentLayout = null;
        target.mIconImg = null;
        target.mCloseIV = null;
    }
}
