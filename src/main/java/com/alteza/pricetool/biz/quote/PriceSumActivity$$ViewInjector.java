/*
 * Connects PriceSumActivity's nineteen fields to views found in source and sends taps on two of
 * those views to target.onClick. inject looks up and casts each required view, and attaches a
 * DebouncingOnClickListener to the mBackBtn and mPriceDo views right after looking each one up.
 * reset nulls the same nineteen fields but leaves the listeners on the views.
 */
package com.alteza.pricetool.biz.quote;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;
import butterknife.internal.DebouncingOnClickListener;

import com.alteza.pricetool.R;

public class PriceSumActivity$$ViewInjector<T extends PriceSumActivity> implements Injector<T> {
    /**
     * target is final because the anonymous click listeners below capture it.
     */
    @Override public void inject(Finder finder, final T target, Object source) {
      View view;
      target.mPriceExperienceStoreTv = finder.castView(view = finder.findRequiredView(source, R.id.cv, "field 'mPriceExperienceStoreTv'"), R.id.cv, "field 'mPriceExperienceStoreTv'");
      target.mPricePackageTv = finder.castView(view = finder.findRequiredView(source, R.id.cw, "field 'mPricePackageTv'"), R.id.cw, "field 'mPricePackageTv'");
      target.mPriceValuationAreaTv = finder.castView(view = finder.findRequiredView(source, R.id.cx, "field 'mPriceValuationAreaTv'"), R.id.cx, "field 'mPriceValuationAreaTv'");
      target.mPriceElevatorTv = finder.castView(view = finder.findRequiredView(source, R.id.cy, "field 'mPriceElevatorTv'"), R.id.cy, "field 'mPriceElevatorTv'");
      target.mPriceFloorTv = finder.castView(view = finder.findRequiredView(source, R.id.cz, "field 'mPriceFloorTv'"), R.id.cz, "field 'mPriceFloorTv'");
      target.mPriceDistanceTv = finder.castView(view = finder.findRequiredView(source, R.id.d0, "field 'mPriceDistanceTv'"), R.id.d0, "field 'mPriceDistanceTv'");
      target.mPriceTermiteTv = finder.castView(view = finder.findRequiredView(source, R.id.d1, "field 'mPriceTermiteTv'"), R.id.d1, "field 'mPriceTermiteTv'");
      target.mPriceDismantleTv = finder.castView(view = finder.findRequiredView(source, R.id.d2, "field 'mPriceDismantleTv'"), R.id.d2, "field 'mPriceDismantleTv'");
      target.mPriceHydropowerTv = finder.castView(view = finder.findRequiredView(source, R.id.d3, "field 'mPriceHydropowerTv'"), R.id.d3, "field 'mPriceHydropowerTv'");
      target.mPriceProjectCountValueTv = finder.castView(view = finder.findRequiredView(source, R.id.d4, "field 'mPriceProjectCountValueTv'"), R.id.d4, "field 'mPriceProjectCountValueTv'");
      target.mPriceManageValueTv = finder.castView(view = finder.findRequiredView(source, R.id.d5, "field 'mPriceManageValueTv'"), R.id.d5, "field 'mPriceManageValueTv'");
      target.mPriceTaxationValueTv = finder.castView(view = finder.findRequiredView(source, R.id.d6, "field 'mPriceTaxationValueTv'"), R.id.d6, "field 'mPriceTaxationValueTv'");
      target.mPriceApartmentLayoutTv = finder.castView(view = finder.findRequiredView(source, R.id.d7, "field 'mPriceApartmentLayoutTv'"), R.id.d7, "field 'mPriceApartmentLayoutTv'");
      target.mPriceCountTv = finder.castView(view = finder.findRequiredView(source, R.id.d8, "field 'mPriceCountTv'"), R.id.d8, "field 'mPriceCountTv'");
      // The description names both the field and the onClick method, so a missing view reports
      // both bindings.
      target.mBackBtn = finder.castView(view = finder.findRequiredView(source, R.id.dl, "field 'mBackBtn' and method 'onClick'"), R.id.dl, "field 'mBackBtn'");
      (view).setOnClickListener(new DebouncingOnClickListener() {
        // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
        // thread, so a rapid double tap reaches onClick only once.
        @Override public void doClick(
          View p0
        ) {
          // The clicked view is passed on, and onClick switches on its id to choose the action.
          target.onClick(p0);
        }
      });
      // This lookup reassigns view. Each listener therefore has to be attached immediately after
      // its own lookup, as it is for mPriceDo next.
      target.mPriceSumTitle = finder.castView(view = finder.findRequiredView(source, R.id.dm, "field 'mPriceSumTitle'"), R.id.dm, "field 'mPriceSumTitle'");
      target.mPriceDo = finder.castView(view = finder.findRequiredView(source, R.id.dn, "field 'mPriceDo' and method 'onClick'"), R.id.dn, "field 'mPriceDo'");
      (view).setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
      // castView checks the view against the field's type, so this id must refer to a Spinner and
      // the next one to a LinearLayout.
      target.mPackageSpinner = finder.castView(view = finder.findRequiredView(source, R.id.cf, "field 'mPackageSpinner'"), R.id.cf, "field 'mPackageSpinner'");
      target.mPriceSumPackageLayout = finder.castView(view = finder.findRequiredView(source, R.id.cu, "field 'mPriceSumPackageLayout'"), R.id.cu, "field 'mPriceSumPackageLayout'");
    }
    
    /**
     * Clears all nineteen references, including the two clickable views, whose listeners stay
     * attached.
     */
    @Override public void reset(T target) {
      target.mPriceExperienceStoreTv = null;
      target.mPricePackageTv = null;
      target.mPriceValuationAreaTv = null;
      target.mPriceElevatorTv = null;
      target.mPriceFloorTv = null;
      target.mPriceDistanceTv = null;
      target.mPriceTermiteTv = null;
      target.mPriceDismantleTv = null;
      target.mPriceHydropowerTv = null;
      target.mPriceProjectCountValueTv = null;
      target.mPriceManageValueTv = null;
      target.mPriceTaxationValueTv = null;
      target.mPriceApartmentLayoutTv = null;
      target.mPriceCountTv = null;
      target.mBackBtn = null;
      target.mPriceSumTitle = null;
      target.mPriceDo = null;
      target.mPackageSpinner = null;
      target.mPriceSumPackageLayout = null;
    }
  }
