/*
 * Binds TopNavSubActivity's five top-bar views by id and hooks the back, title and right views to
 * their handlers; reset clears the fields again.
 */
package com.alteza.pricetool.biz.base;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.alteza.pricetool.R;

public class TopNavSubActivity$$ViewInjector<T extends TopNavSubActivity> implements Injector<T> {

  /**
   * The back, title and right views also get debounced click listeners.
   */
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing, naming the field and method given in this
    // text; castView then casts the view to the field's type.
    view = finder.findRequiredView(source, R.id.b4, "field 'mTopBackTV' and method 'back'");
    target.mTopBackTV = finder.castView(view, R.id.b4, "field 'mTopBackTV'");
    // Each listener holds this injector and the target; b7 and b_ get only their fields, no
    // listener.
    view.setOnClickListener(new BackClickListener(this, target));
    view = finder.findRequiredView(source, R.id.b6, "field 'mTopTitleTV' and method 'titleBtnClick'");
    target.mTopTitleTV = finder.castView(view, R.id.b6, "field 'mTopTitleTV'");
    view.setOnClickListener(new TitleClickListener(this, target));
    view = finder.findRequiredView(source, R.id.b7, "field 'mBottomTitleTV'");
    target.mBottomTitleTV = finder.castView(view, R.id.b7, "field 'mBottomTitleTV'");
    view = finder.findRequiredView(source, R.id.b9, "field 'mTopRightTV' and method 'rightBtnClick'");
    target.mTopRightTV = finder.castView(view, R.id.b9, "field 'mTopRightTV'");
    view.setOnClickListener(new RightClickListener(this, target));
    view = finder.findRequiredView(source, R.id.b_, "field 'mTopRightDeputyTV'");
    target.mTopRightDeputyTV = finder.castView(view, R.id.b_, "field 'mTopRightDeputyTV'");
  }

  /**
   * Nulls the references so the activity no longer holds the views after reset; listeners already
   * set on those views stay in place.
   */
  @Override public void reset(T target) {
    target.mTopBackTV = null;
    target.mTopTitleTV = null;
    target.mBottomTitleTV = null;
    target.mTopRightTV = null;
    target.mTopRightDeputyTV = null;
  }
}
