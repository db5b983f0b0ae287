/*
 * Binds every widget field of a PriceFragment to its view by resource id and hooks up two click
 * listeners, as the ButterKnife.Injector for that fragment type. PriceFragment.onCreateView calls
 * ButterKnife.inject with the inflated root, which leads to inject here. Each lookup uses
 * findRequiredView, so a layout lacking one of these ids fails at injection time. The description
 * strings name the field being bound. reset clears the same fields so the fragment stops holding
 * its views.
 */
package com.alteza.pricetool.biz.quote;

import android.view.View;

import butterknife.ButterKnife;

import com.alteza.pricetool.R;

public class PriceFragment$$ViewInjector<T extends PriceFragment> implements ButterKnife.Injector<T> {

	@Override
	public void inject(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.ce, "field 'mExpandActivitiesSpinner'");
		target.mExpandActivitiesSpinner = finder.castView(view, R.id.ce, "field 'mExpandActivitiesSpinner'");
		view = finder.findRequiredView(source, R.id.cf, "field 'mPackageSpinner'");
		target.mPackageSpinner = finder.castView(view, R.id.cf, "field 'mPackageSpinner'");
		view = finder.findRequiredView(source, R.id.cg, "field 'mAreaEdit'");
		target.mAreaEdit = finder.castView(view, R.id.cg, "field 'mAreaEdit'");
		view = finder.findRequiredView(source, R.id.ch, "field 'mValuationAreaTv'");
		target.mValuationAreaTv = finder.castView(view, R.id.ch, "field 'mValuationAreaTv'");
		view = finder.findRequiredView(source, R.id.ci, "field 'mElevatorSpinner'");
		target.mElevatorSpinner = finder.castView(view, R.id.ci, "field 'mElevatorSpinner'");
		view = finder.findRequiredView(source, R.id.cj, "field 'mFloorEdit'");
		target.mFloorEdit = finder.castView(view, R.id.cj, "field 'mFloorEdit'");
		view = finder.findRequiredView(source, R.id.ck, "field 'mDistanceEdit'");
		target.mDistanceEdit = finder.castView(view, R.id.ck, "field 'mDistanceEdit'");
		// The description names onClickMap as this view's click handler. The listener is attached
		// to the found view as well as stored in mDistanceBtn.
		view = finder.findRequiredView(source, R.id.cl, "field 'mDistanceBtn' and method 'onClickMap'");
		target.mDistanceBtn = finder.castView(view, R.id.cl, "field 'mDistanceBtn'");
		view.setOnClickListener(new PriceMapClickListener(this, target));
		view = finder.findRequiredView(source, R.id.ct, "field 'mNextBtn'");
		target.mNextBtn = finder.castView(view, R.id.ct, "field 'mNextBtn'");
		// mNextLayout, not mNextBtn, receives the click listener. Taps on the row reach onClick.
		view = finder.findRequiredView(source, R.id.cs, "field 'mNextLayout' and method 'onClick'");
		target.mNextLayout = finder.castView(view, R.id.cs, "field 'mNextLayout'");
		view.setOnClickListener(new PriceClickListener(this, target));
		view = finder.findRequiredView(source, R.id.cm, "field 'mTermiteCheckbox'");
		target.mTermiteCheckbox = finder.castView(view, R.id.cm, "field 'mTermiteCheckbox'");
		view = finder.findRequiredView(source, R.id.cn, "field 'mDismantleCheckbox'");
		target.mDismantleCheckbox = finder.castView(view, R.id.cn, "field 'mDismantleCheckbox'");
		view = finder.findRequiredView(source, R.id.co, "field 'mHydropowerCheckbox'");
		target.mHydropowerCheckbox = finder.castView(view, R.id.co, "field 'mHydropowerCheckbox'");
		view = finder.findRequiredView(source, R.id.cq, "field 'mManagementexpenseCheckbox'");
		target.mManagementexpenseCheckbox = finder.castView(view, R.id.cq, "field 'mManagementexpenseCheckbox'");
		view = finder.findRequiredView(source, R.id.cp, "field 'mTaxationCheckbox'");
		target.mTaxationCheckbox = finder.castView(view, R.id.cp, "field 'mTaxationCheckbox'");
		view = finder.findRequiredView(source, R.id.cr, "field 'mOtherSpnner'");
		target.mOtherSpnner = finder.castView(view, R.id.cr, "field 'mOtherSpnner'");
	}

	@Override
	public void reset(T target) {
		target.mExpandActivitiesSpinner = null;
		target.mPackageSpinner = null;
		target.mAreaEdit = null;
		target.mValuationAreaTv = null;
		target.mElevatorSpinner = null;
		target.mFloorEdit = null;
		target.mDistanceEdit = null;
		target.mDistanceBtn = null;
		target.mNextBtn = null;
		target.mNextLayout = null;
		target.mTermiteCheckbox = null;
		target.mDismantleCheckbox = null;
		target.mHydropowerCheckbox = null;
		target.mManagementexpenseCheckbox = null;
		target.mTaxationCheckbox = null;
		target.mOtherSpnner = null;
	}
}
