/*
 * Binds the main screen's title bar, tab radio group, title text, news button and count, both tab
 * buttons and the back text onto a MainActivity. inject finds each view by id in source, casts it
 * into the matching field and attaches the title and back click listeners. reset sets all eight
 * fields back to null. inject must run after the layout is set, because each lookup is required.
 */
package com.alteza.pricetool.biz.main;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.alteza.pricetool.R;

public class MainActivity$$ViewInjector<T extends MainActivity> implements Injector<T> {

  /**
   * A missing id makes findRequiredView throw, and the description string names the field or
   * method in that error.
   */
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.aj, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.aj, "field 'mTitleBar'");
    view = (View) finder.findRequiredView(source, R.id.au, "field 'mRadioGroup'");
    target.mRadioGroup = finder.castView(view, R.id.au, "field 'mRadioGroup'");
    // The title view is stored in a field and also gets the listener that calls clickTitleTV.
    view = (View) finder.findRequiredView(source, R.id.aq, "field 'mTitleTV' and method 'clickTitleTV'");
    target.mTitleTV = finder.castView(view, R.id.aq, "field 'mTitleTV'");
    view.setOnClickListener(new TitleClickListener(this, target));
    view = (View) finder.findRequiredView(source, R.id.ar, "field 'mNewsBtn'");
    target.mNewsBtn = finder.castView(view, R.id.ar, "field 'mNewsBtn'");
    view = (View) finder.findRequiredView(source, R.id.as, "field 'mNewsCountTV'");
    target.mNewsCountTV = finder.castView(view, R.id.as, "field 'mNewsCountTV'");
    view = (View) finder.findRequiredView(source, R.id.aw, "field 'mGdp'");
    target.mGdp = finder.castView(view, R.id.aw, "field 'mGdp'");
    view = (View) finder.findRequiredView(source, R.id.ay, "field 'mPrice_table'");
    target.mPrice_table = finder.castView(view, R.id.ay, "field 'mPrice_table'");
    // The back text is both stored and given the listener that calls onClickBack.
    view = (View) finder.findRequiredView(source, R.id.ap, "field 'mBackTv' and method 'onClickBack'");
    target.mBackTv = finder.castView(view, R.id.ap, "field 'mBackTv'");
    view.setOnClickListener(new BackClickListener(this, target));
  }

  /**
   * Only the fields are cleared; the click listeners set in inject stay on their views.
   */
  @Override public void reset(T target) {
    target.mTitleBar = null;
    target.mRadioGroup = null;
    target.mTitleTV = null;
    target.mNewsBtn = null;
    target.mNewsCountTV = null;
    target.mGdp = null;
    target.mPrice_table = null;
    target.mBackTv = null;
  }
}
