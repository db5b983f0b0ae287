/*
 * Binds the fragment's search views by id when ButterKnife.inject runs in onCreateView. It also
 * gives the search button a debouncing listener that calls onClick. reset, run from onDestroyView,
 * sets those fields back to null.
 */
package com.alteza.pricetool.biz.plansearch;

import android.view.View;

import butterknife.ButterKnife;

import com.alteza.pricetool.R;

public class PlanSearchMainFragment$$ViewInjector<T extends PlanSearchMainFragment>
    implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
      View view;
      view = (View) finder.findRequiredView(source, R.id.c5, "field 'mCitySpinner'");
      target.mCitySpinner = finder.castView(view, R.id.c5, "field 'mCitySpinner'");
      // The same view is stored as mPlanSearchBtn and given the click listener, so the button
      // works as soon as inject returns.
      view = (View) finder.findRequiredView(source, R.id.c6, "field 'mPlanSearchBtn' and method 'onClick'");
      target.mPlanSearchBtn = finder.castView(view, R.id.c6, "field 'mPlanSearchBtn'");
      view.setOnClickListener(
        new SearchClickListener(this, target));
      view = (View) finder.findRequiredView(source, R.id.c4, "field 'mSearchCenterLayout'");
      target.mSearchCenterLayout = finder.castView(view, R.id.c4, "field 'mSearchCenterLayout'");
      view = (View) finder.findRequiredView(source, R.id.c7, "field 'mPlanSearchEdit'");
      target.mPlanSearchEdit = finder.castView(view, R.id.c7, "field 'mPlanSearchEdit'");
      // This is the pull-to-refresh wrapper; the RecyclerView inside it is reached through
      // getRefreshableView.
      view = (View) finder.findRequiredView(source, R.id.n, "field 'mRecyclerview'");
      target.mRecyclerview = finder.castView(view, R.id.n, "field 'mRecyclerview'");
    }

    /**
     * After this the fields are null, so code running after onDestroyView must not touch them.
     */
    @Override public void reset(T target) {
      target.mCitySpinner = null;
      target.mPlanSearchBtn = null;
      target.mSearchCenterLayout = null;
      target.mPlanSearchEdit = null;
      target.mRecyclerview = null;
    }
}
