/*
 * Binds the four views of ChangeRoomFragment's layout to its fields. inject looks up each id in
 * source, casts it to the field's type and hooks a click listener onto the ca view. reset clears
 * the same four fields so the fragment no longer holds the views.
 */
package com.alteza.pricetool.biz.quote;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.alteza.pricetool.R;

public class ChangeRoomFragment$$ViewInjector<T extends ChangeRoomFragment> implements Injector<T> {

  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source, and the quoted text names the
    // field in that error.
    view = finder.findRequiredView(source, R.id.cd, "field 'mRoomList'");
    target.mRoomList = finder.castView(view, R.id.cd, "field 'mRoomList'");
    view = finder.findRequiredView(source, R.id.cc, "field 'mAddRoom'");
    target.mAddRoom = finder.castView(view, R.id.cc, "field 'mAddRoom'");
    view = finder.findRequiredView(source, R.id.cb, "field 'mCreateBtn'");
    target.mCreateBtn = finder.castView(view, R.id.cb, "field 'mCreateBtn'");
    view = finder.findRequiredView(source, R.id.ca, "field 'mCreateLayout' and method 'onClickCreate'");
    target.mCreateLayout = finder.castView(view, R.id.ca, "field 'mCreateLayout'");
    // The listener is built with both this injector and the target fragment.
    view.setOnClickListener(
      new ChangeRoomCreateListener(this, target)
    );
  }

  @Override public void reset(T target) {
    target.mRoomList = null;
    target.mAddRoom = null;
    target.mCreateBtn = null;
    target.mCreateLayout = null;
  }
}
