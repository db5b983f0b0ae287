/*
 * Displays a price breakdown that was already calculated and handed in as a PriceData argument.
 * onCreateView inflates the layout into the rootView field inherited from BaseFragment, binds the
 * annotated TextViews through ButterKnife, and fills them in bindPriceData before returning what
 * BaseFragment.onCreateView yields. Index fields of PriceData become labels through
 * DigestUtil.getStringFromArray over string-array resources. Amounts appear as raw Double.toString
 * values followed by one shared resource string.
 */
package com.alteza.pricetool.biz.quote;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alteza.pricetool.R;
import com.alteza.pricetool.biz.base.BaseFragment;
import com.alteza.pricetool.util.DigestUtil;

public class PriceResultFragment extends BaseFragment {
    @InjectView(R.id.cv)
    TextView mPriceExperienceStoreTv;
    @InjectView(R.id.cw)
    TextView mPricePackageTv;
    @InjectView(R.id.cx)
    TextView mPriceValuationAreaTv;
    @InjectView(R.id.cy)
    TextView mPriceElevatorTv;
    @InjectView(R.id.cz)
    TextView mPriceFloorTv;
    @InjectView(R.id.d0)
    TextView mPriceDistanceTv;
    @InjectView(R.id.d1)
    TextView mPriceTermiteTv;
    @InjectView(R.id.d7)
    TextView mPriceApartmentLayoutTv;
    @InjectView(R.id.d8)
    TextView mPriceCountTv;

    @InjectView(R.id.d2)
    TextView mPriceDismantleTv;
    @InjectView(R.id.d3)
    TextView mPriceHydropowerTv;
    @InjectView(R.id.d4)
    TextView mPriceProjectCountValueTv;
    @InjectView(R.id.d5)
    TextView mPriceManageValueTv;
    @InjectView(R.id.d6)
    TextView mPriceTaxationValueTv;

    /**
     * Read once from the arguments in bindPriceData and not used anywhere else in this class.
     */
    private PriceData priceData;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated into rootView before ButterKnife.inject, because inject looks
        // every annotated id up inside rootView.
        rootView = inflater.inflate(R.layout.y, container, false);
        ButterKnife.inject(this, rootView);

        // This call must come after inject; otherwise every TextView field would still be null
        // when it is filled.
        bindPriceData();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    private void bindPriceData() {
        // The fragment must be created with an arguments Bundle, because getArguments() is
        // dereferenced directly. If the Bundle lacks the "priceData" key, the whole block below is
        // skipped and the views keep their layout text.
        priceData = getArguments().getParcelable("priceData");
        if (priceData != null) {
            mPriceExperienceStoreTv.setText(DigestUtil.getStringFromArray(getActivity(),
                    R.array.g, priceData.experienceStore));
            mPricePackageTv.setText(DigestUtil.getStringFromArray(getActivity(),
                    R.array.h, priceData.packageIndex));
            // Double.toString prints the shortest round-trip form: an area of 120 shows as
            // "120.0", and values of ten million or more switch to exponent notation such as
            // "1.2E7".
            mPriceValuationAreaTv.setText(Double.toString(priceData.area));
            mPriceElevatorTv.setText(DigestUtil.getStringFromArray(getActivity(),
                    R.array.e, priceData.elevator));
            mPriceFloorTv.setText(Integer.toString(priceData.floor));
            mPriceDistanceTv.setText(Double.toString(priceData.distance));

            // All six cost lines append the same R.string.bu resource after the number.
            mPriceTermiteTv.setText(Double.toString(priceData.termite) + getResources().getString(R.string.bu));
            mPriceDismantleTv.setText(Double.toString(priceData.dismantle) + getResources().getString(R.string.bu));
            mPriceHydropowerTv.setText(Double.toString(priceData.hydropower) + getResources().getString(R.string.bu));
            mPriceProjectCountValueTv.setText(Double.toString(priceData.projectCountValue) + getResources().getString(R.string.bu));
            mPriceManageValueTv.setText(Double.toString(priceData.manageValue) + getResources().getString(R.string.bu));
            mPriceTaxationValueTv.setText(Double.toString(priceData.taxValue) + getResources().getString(R.string.bu));

            // The text is built with append, so every piece is added after whatever the layout
            // already put in this view. The first number is the sum of three counts; for example,
            // bigPipeCount 1, smallPipeCount 1 and roomCount 2 give "4".
            mPriceApartmentLayoutTv.append(Integer.toString(priceData.bigPipeCount + priceData.smallPipeCount +
                    priceData.roomCount));
            mPriceApartmentLayoutTv.append(getResources().getString(R.string.c5));
            // The literals 2 and 1 are written as they stand, whatever PriceData holds.
            mPriceApartmentLayoutTv.append(Integer.toString(2));
            mPriceApartmentLayoutTv.append(getResources().getString(R.string.b1));
            mPriceApartmentLayoutTv.append(Integer.toString(1));
            mPriceApartmentLayoutTv.append(getResources().getString(R.string.ay));
            // The last number is mode plus basicEquipCount, followed by one more resource string.
            mPriceApartmentLayoutTv.append(Integer.toString(priceData.mode + priceData.basicEquipCount));
            mPriceApartmentLayoutTv.append(getResources().getString(R.string.q));
            mPriceCountTv.setText(Double.toString(priceData.totalPrice));
        }
    }


}
