/*
 * Wires the fourteen TextView fields of PriceResultFragment to views found in a given source, and
 * clears them again. inject looks up each id through the Finder, which throws when the view is
 * missing, and casts the view to the field's type. reset sets the same fields back to null so the
 * fragment no longer holds the views. inject has to run before PriceResultFragment reads any of
 * these fields in bindPriceData.
 */
package com.alteza.pricetool.biz.quote;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.alteza.pricetool.R;

public class PriceResultFragment$$ViewInjector<T extends PriceResultFragment> implements Injector<T> {
    /**
     * The Finder hides whether source is a View, an Activity or a Dialog. Each description string
     * is used only in the Finder's error message when an id is missing or has the wrong type.
     */
    @Override public void inject(Finder finder, final T target, Object source) {
      // view is assigned on every lookup but never read afterwards, because none of these views
      // gets a listener.
      View view;
      target.mPriceExperienceStoreTv = finder.castView(view = finder.findRequiredView(source, R.id.cv, "field 'mPriceExperienceStoreTv'"), R.id.cv, "field 'mPriceExperienceStoreTv'");
      target.mPricePackageTv = finder.castView(view = finder.findRequiredView(source, R.id.cw, "field 'mPricePackageTv'"), R.id.cw, "field 'mPricePackageTv'");
      target.mPriceValuationAreaTv = finder.castView(view = finder.findRequiredView(source, R.id.cx, "field 'mPriceValuationAreaTv'"), R.id.cx, "field 'mPriceValuationAreaTv'");
      target.mPriceElevatorTv = finder.castView(view = finder.findRequiredView(source, R.id.cy, "field 'mPriceElevatorTv'"), R.id.cy, "field 'mPriceElevatorTv'");
      target.mPriceFloorTv = finder.castView(view = finder.findRequiredView(source, R.id.cz, "field 'mPriceFloorTv'"), R.id.cz, "field 'mPriceFloorTv'");
      target.mPriceDistanceTv = finder.castView(view = finder.findRequiredView(source, R.id.d0, "field 'mPriceDistanceTv'"), R.id.d0, "field 'mPriceDistanceTv'");
      target.mPriceTermiteTv = finder.castView(view = finder.findRequiredView(source, R.id.d1, "field 'mPriceTermiteTv'"), R.id.d1, "field 'mPriceTermiteTv'");
      // The lookups are independent of each other, so their order (the d7 and d8 fields before d2)
      // has no effect on the result.
      target.mPriceApartmentLayoutTv = finder.castView(view = finder.findRequiredView(source, R.id.d7, "field 'mPriceApartmentLayoutTv'"), R.id.d7, "field 'mPriceApartmentLayoutTv'");
      target.mPriceCountTv = finder.castView(view = finder.findRequiredView(source, R.id.d8, "field 'mPriceCountTv'"), R.id.d8, "field 'mPriceCountTv'");
      target.mPriceDismantleTv = finder.castView(view = finder.findRequiredView(source, R.id.d2, "field 'mPriceDismantleTv'"), R.id.d2, "field 'mPriceDismantleTv'");
      target.mPriceHydropowerTv = finder.castView(view = finder.findRequiredView(source, R.id.d3, "field 'mPriceHydropowerTv'"), R.id.d3, "field 'mPriceHydropowerTv'");
      target.mPriceProjectCountValueTv = finder.castView(view = finder.findRequiredView(source, R.id.d4, "field 'mPriceProjectCountValueTv'"), R.id.d4, "field 'mPriceProjectCountValueTv'");
      target.mPriceManageValueTv = finder.castView(view = finder.findRequiredView(source, R.id.d5, "field 'mPriceManageValueTv'"), R.id.d5, "field 'mPriceManageValueTv'");
      target.mPriceTaxationValueTv = finder.castView(view = finder.findRequiredView(source, R.id.d6, "field 'mPriceTaxationValueTv'"), R.id.d6, "field 'mPriceTaxationValueTv'");
    }
    
    /**
     * Drops exactly the references that inject filled. The views themselves are left untouched, so
     * calling a setter through these fields afterwards would throw a NullPointerException.
     */
    @Override public void reset(T target) {
      target.mPriceExperienceStoreTv = null;
      target.mPricePackageTv = null;
      target.mPriceValuationAreaTv = null;
      target.mPriceElevatorTv = null;
      target.mPriceFloorTv = null;
      target.mPriceDistanceTv = null;
      target.mPriceTermiteTv = null;
      target.mPriceApartmentLayoutTv = null;
      target.mPriceCountTv = null;
      target.mPriceDismantleTv = null;
      target.mPriceHydropowerTv = null;
      target.mPriceProjectCountValueTv = null;
      target.mPriceManageValueTv = null;
      target.mPriceTaxationValueTv = null;
    }
  }
