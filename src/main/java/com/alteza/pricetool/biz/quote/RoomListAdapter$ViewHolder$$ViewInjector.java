/*
 * Binds the two row views of a RoomListAdapter.ViewHolder by id and casts each to its field's
 * type; findRequiredView throws when a view is missing from the row, and reset nulls both fields
 * so the holder stops referencing them.
 */
package com.alteza.pricetool.biz.quote;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.alteza.pricetool.R;

public class RoomListAdapter$ViewHolder$$ViewInjector<T extends RoomListAdapter.ViewHolder> implements Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.dz, "field 'roomName'");
    target.roomName = finder.castView(view, R.id.dz, "field 'roomName'");
    view = finder.findRequiredView(source, R.id.e0, "field 'roomDelete'");
    target.roomDelete = finder.castView(view, R.id.e0, "field 'roomDelete'");
  }

  @Override public void reset(T target) {
    target.roomName = null;
    target.roomDelete = null;
  }
}
