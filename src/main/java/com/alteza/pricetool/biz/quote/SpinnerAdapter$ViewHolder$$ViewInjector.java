/*
 * Binds the single text view of a SpinnerAdapter.ViewHolder by id, throwing if the row layout
 * lacks it; reset clears the field so the holder no longer references the view.
 */
package com.alteza.pricetool.biz.quote;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.alteza.pricetool.R;

public class SpinnerAdapter$ViewHolder$$ViewInjector<T extends SpinnerAdapter.ViewHolder> implements Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.e6, "field 'spinnerItemTv'");
    target.spinnerItemTv = finder.castView(view, R.id.e6, "field 'spinnerItemTv'");
  }

  @Override public void reset(T target) {
    target.spinnerItemTv = null;
  }
}
