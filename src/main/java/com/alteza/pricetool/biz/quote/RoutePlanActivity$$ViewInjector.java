/*
 * Binds the 13 view fields of RoutePlanActivity by id, casting each to its field's type, and
 * attaches debounced click handlers to four of them. Back (d9) and drive (di) share onClick(View),
 * which branches on the view id; search (dj) calls onClickSearch and mTitleRightTv (da) calls
 * onClickSave. findRequiredView throws if an id is absent from the layout, so inject has to run
 * after the content view is set.
 */
package com.alteza.pricetool.biz.quote;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;
import butterknife.internal.DebouncingOnClickListener;

import com.alteza.pricetool.R;

public class RoutePlanActivity$$ViewInjector<T extends RoutePlanActivity> implements Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.d9, "field 'mTitleBack' and method 'onClick'");
    target.mTitleBack = finder.castView(view, R.id.d9, "field 'mTitleBack'");
    // The listener goes on the same view just found; it captures target, so the view keeps the
    // activity reachable for as long as the listener stays attached.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    // Label and display views get only their field set and no listener.
    view = finder.findRequiredView(source, R.id.d_, "field 'mTitleTv'");
    target.mTitleTv = finder.castView(view, R.id.d_, "field 'mTitleTv'");
    view = finder.findRequiredView(source, R.id.db, "field 'mStartLabel'");
    target.mStartLabel = finder.castView(view, R.id.db, "field 'mStartLabel'");
    view = finder.findRequiredView(source, R.id.dc, "field 'mStart'");
    target.mStart = finder.castView(view, R.id.dc, "field 'mStart'");
    view = finder.findRequiredView(source, R.id.dd, "field 'mEndLabel'");
    target.mEndLabel = finder.castView(view, R.id.dd, "field 'mEndLabel'");
    view = finder.findRequiredView(source, R.id.de, "field 'mEnd'");
    target.mEnd = finder.castView(view, R.id.de, "field 'mEnd'");
    view = finder.findRequiredView(source, R.id.df, "field 'mDistanceHint'");
    target.mDistanceHint = finder.castView(view, R.id.df, "field 'mDistanceHint'");
    view = finder.findRequiredView(source, R.id.dg, "field 'mDistance'");
    target.mDistance = finder.castView(view, R.id.dg, "field 'mDistance'");
    view = finder.findRequiredView(source, R.id.dh, "field 'mDistanceUnitHint'");
    target.mDistanceUnitHint = finder.castView(view, R.id.dh, "field 'mDistanceUnitHint'");
    view = finder.findRequiredView(source, R.id.di, "field 'mDrive' and method 'onClick'");
    target.mDrive = finder.castView(view, R.id.di, "field 'mDrive'");
    // Passes the clicked view on so onClick can tell the drive button from back by its id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.dk, "field 'mMap'");
    target.mMap = finder.castView(view, R.id.dk, "field 'mMap'");
    // The search and save handlers take no view argument because each method serves a single
    // button.
    view = finder.findRequiredView(source, R.id.dj, "field 'mSearchBtn' and method 'onClickSearch'");
    target.mSearchBtn = finder.castView(view, R.id.dj, "field 'mSearchBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClickSearch();
        }
      });
    view = finder.findRequiredView(source, R.id.da, "field 'mTitleRightTv' and method 'onClickSave'");
    target.mTitleRightTv = finder.castView(view, R.id.da, "field 'mTitleRightTv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClickSave();
        }
      });
  }

  /**
   * Nulls every bound field; the click listeners set in inject stay attached to their views.
   */
  @Override public void reset(T target) {
    target.mTitleBack = null;
    target.mTitleTv = null;
    target.mStartLabel = null;
    target.mStart = null;
    target.mEndLabel = null;
    target.mEnd = null;
    target.mDistanceHint = null;
    target.mDistance = null;
    target.mDistanceUnitHint = null;
    target.mDrive = null;
    target.mMap = null;
    target.mSearchBtn = null;
    target.mTitleRightTv = null;
  }
}
