/*
 * Binds the photo, caption and row layout of one plan row into a PlanListAdapter.ViewHolder.
 * ButterKnife.inject in the holder's constructor runs inject, and reset clears those same fields
 * again.
 */
package com.alteza.pricetool.biz.plansearch;

import android.view.View;

import butterknife.ButterKnife;

import com.alteza.pricetool.R;

public class PlanListAdapter$ViewHolder$$ViewInjector<T extends PlanListAdapter.ViewHolder>
    implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
      View view;
      // findRequiredView throws if the id is absent from the row layout, naming the field in its
      // message. castView then casts the view to the type of the target field.
      view = (View) finder.findRequiredView(source, R.id.c9, "field 'mPlanPhoto'");
      target.mPlanPhoto = finder.castView(view, R.id.c9, "field 'mPlanPhoto'");
      view = (View) finder.findRequiredView(source, R.id.c_, "field 'mPlanDescribe'");
      target.mPlanDescribe = finder.castView(view, R.id.c_, "field 'mPlanDescribe'");
      view = (View) finder.findRequiredView(source, R.id.c8, "field 'plan_item_layout'");
      target.plan_item_layout = finder.castView(view, R.id.c8, "field 'plan_item_layout'");
    }

    /**
     * After this the holder keeps no references to its views.
     */
    @Override public void reset(T target) {
      target.mPlanPhoto = null;
      target.mPlanDescribe = null;
      target.plan_item_layout = null;
    }
}
