/*
 * Builds a price quote from a PlanSearchData passed in the starting Intent and lets the user
 * reprice it by choosing another package. onCreate binds the views. loadPlanData then derives a
 * PriceData with default options and runs calculatePrice, and setupPackageSpinner fills the
 * spinner and shows the first figures. Each spinner selection stores its position as packageIndex,
 * recomputes through calculatePrice and redraws through updatePriceViews; all of these share the
 * priceData field. If no planData arrived, priceData stays null and nothing is priced or
 * displayed.
 */
package com.alteza.pricetool.biz.quote;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.alteza.pricetool.R;
import com.alteza.pricetool.biz.main.MainActivity;
import com.alteza.pricetool.biz.plansearch.PlanSearchData;
import com.alteza.pricetool.util.DigestUtil;

import java.math.BigDecimal;

public class PriceSumActivity extends Activity implements AdapterView.OnItemSelectedListener {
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
    @InjectView(R.id.d7)
    TextView mPriceApartmentLayoutTv;
    @InjectView(R.id.d8)
    TextView mPriceCountTv;
    @InjectView(R.id.dl)
    TextView mBackBtn;

    @InjectView(R.id.dm)
    TextView mPriceSumTitle;
    @InjectView(R.id.dn)
    TextView mPriceDo;

    @InjectView(R.id.cf)
    Spinner mPackageSpinner;
    @InjectView(R.id.cu)
    LinearLayout mPriceSumPackageLayout;


    /**
     * Comes from the same R.array.h that supplies the package label in updatePriceViews.
     */
    private String[] packageNames;
    private SpinnerAdapter packageAdapter;

    private PlanSearchData planData;
    /**
     * Stays null unless loadPlanData found planData. updatePriceViews and onItemSelected check for
     * null, while calculatePrice assumes the field is set.
     */
    private PriceData priceData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a0);
        // The views must be bound before setupPackageSpinner touches the spinner and the
        // TextViews.
        ButterKnife.inject(this);

        loadPlanData();
        // This runs after loadPlanData, so the updatePriceViews call inside it already has
        // computed figures to show.
        setupPackageSpinner();
    }

    private void setupPackageSpinner() {
        packageNames = getResources().getStringArray(R.array.h);
        packageAdapter = new SpinnerAdapter(this, packageNames);
        mPackageSpinner.setAdapter(packageAdapter);
        // A Spinner usually reports its initial selection, so onItemSelected may run once with
        // position 0 and recompute the same default quote.
        mPackageSpinner.setOnItemSelectedListener(this);
        mPriceSumPackageLayout.setVisibility(View.VISIBLE);
        updatePriceViews();
    }

    /**
     * Uses setText throughout, so calling this again after every recalculation replaces the old
     * figures instead of adding to them.
     */
    private void updatePriceViews() {
        if (priceData != null) {
            mPriceExperienceStoreTv.setText(DigestUtil.getStringFromArray(this,
                    R.array.g, priceData.experienceStore));
            mPricePackageTv.setText(DigestUtil.getStringFromArray(this,
                    R.array.h, priceData.packageIndex));
            mPriceValuationAreaTv.setText(Double.toString(priceData.area));
            mPriceElevatorTv.setText(DigestUtil.getStringFromArray(this,
                    R.array.e, priceData.elevator));
            mPriceFloorTv.setText(Integer.toString(priceData.floor));
            mPriceDistanceTv.setText(Double.toString(priceData.distance));

            mPriceTermiteTv.setText(Double.toString(priceData.termite) + getResources().getString(R.string.bu));
            mPriceDismantleTv.setText(Double.toString(priceData.dismantle) + getResources().getString(R.string.bu));
            mPriceHydropowerTv.setText(Double.toString(priceData.hydropower) + getResources().getString(R.string.bu));
            mPriceProjectCountValueTv.setText(Double.toString(priceData.projectCountValue) + getResources().getString(R.string.bu));
            mPriceManageValueTv.setText(Double.toString(priceData.manageValue) + getResources().getString(R.string.bu));
            mPriceTaxationValueTv.setText(Double.toString(priceData.taxValue) + getResources().getString(R.string.bu));

            mPriceCountTv.setText(Double.toString(priceData.totalPrice));

            if (planData != null) {
                // Shows the plan's specName in place of the room counts that PriceResultFragment
                // builds up.
                mPriceApartmentLayoutTv.setText(planData.specName);
            }
        }
    }

    private void loadPlanData() {
        planData = getIntent().getParcelableExtra("planData");
        if (planData != null) {
            priceData = new PriceData();
            priceData.packageIndex = 0;
            double valuationArea = planData.area / 0.75;// 计费面积 = 实际面积/0.75
            // new BigDecimal(double) keeps the exact binary value, and setScale then rounds half
            // up to two places. For example, an area of 100 gives 133.333… and becomes 133.33.
            BigDecimal b = new BigDecimal(valuationArea);
            valuationArea = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            priceData.area = valuationArea;
            priceData.bigPipeCount = 0;
            priceData.smallPipeCount = 0;
            priceData.basicEquipCount = 0;
            // A distance of 0 falls below every distance tier in calculatePrice, so no distance
            // charge applies.
            priceData.distance = 0.0;
            // Under calculatePrice's rules, elevator 3 matches neither case 1 nor case 2, so the
            // floor charge is 0. Option value 2 leaves termite, dismantle and hydropower at 0, and
            // value 1 turns on the management fee and the tax.
            priceData.elevator = 3;
            priceData.termiteOption = 2;
            priceData.dismantleOption = 2;
            priceData.hydropowerOption = 2;
            priceData.manageOption = 1;
            priceData.taxOption = 1;

            calculatePrice();
        }
    }

    private boolean calculatePrice() {
        // The per-square-metre price is read from R.array.i at packageIndex, so that array must
        // list packages in the same order as R.array.h.
        int packagePricePerSquareMeter = DigestUtil.getIntFromArray(this, R.array.i, priceData.packageIndex);// 套餐价格
        double packageValuationAreaPrice = 0.0;
        double packageValuationArea = priceData.area;
        // below 90 m² the 90 m² price applies, less 500 for each missing m²
        if (packageValuationArea >= 90.0) {
            packageValuationAreaPrice = packageValuationArea * packagePricePerSquareMeter;
        } else {
            // With 80 m² and a per-m² price of 1000: 90 × 1000 − 10 × 500 = 85000.
            packageValuationAreaPrice = 90 * packagePricePerSquareMeter -
                    (90.0 - packageValuationArea) * 500;
        }
        // Each count multiplies its own fixed unit price; all counts start at 0 in loadPlanData,
        // so this term is 0 until something changes them.
        double packageRoomPrice = priceData.bigPipeCount * 6500 +
                priceData.smallPipeCount * 3000 + priceData.basicEquipCount * 8800;
        int distancePrice = 0;
        // Exactly 30 still costs 0. Values between 30 and 40 cost 1500, and each started 10 beyond
        // 40 adds 500: 40 gives 1500 + (0 + 1) × 500 = 2000, and 55 gives 1500 + (1 + 1) × 500 =
        // 2500.
        if (priceData.distance > 30.0 && priceData.distance < 40.0) {
            distancePrice = 1500;
        } else if (priceData.distance >= 40.0) {
            distancePrice = 1500 + ((int)((priceData.distance - 40.0) / 10.0) + 1) * 500;
        }

        int floorPrice = 0;
        // Floors above the first cost 200 each with elevator 1 and 100 each with elevator 2; any
        // other value costs nothing. For example, floor 6 with elevator 1 gives 5 × 200 = 1000.
        if (priceData.elevator == 1) {
            floorPrice = (priceData.floor - 1) * 200;
        } else if (priceData.elevator == 2) {
            floorPrice = (priceData.floor - 1) * 100;
        }

        double termitePrice = 0.0;
        if (priceData.termiteOption == 1) {
            // The termite, dismantle and hydropower charges all use the billing area stored in
            // priceData.area, not the plan's raw area. They are stored unrounded.
            termitePrice = priceData.area * 10;
        }
        priceData.termite = termitePrice;

        double dismantlePrice = 0.0;
        if (priceData.dismantleOption == 1) {
            dismantlePrice = priceData.area * 117;
        }
        priceData.dismantle = dismantlePrice;

        double hydropowerPrice = 0.0;
        if (priceData.hydropowerOption == 1) {
            hydropowerPrice = priceData.area * 80;
        }
        priceData.hydropower = hydropowerPrice;

        // The sum is rounded once, half up to two places. The management fee and the tax below are
        // computed from this rounded figure.
        BigDecimal projectCountExact = new BigDecimal(packageValuationAreaPrice +
                packageRoomPrice + distancePrice + floorPrice +
                termitePrice + dismantlePrice + hydropowerPrice);
        double projectCountValue = projectCountExact.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        priceData.projectCountValue = projectCountValue;

        double manageValue = 0.0;
        double manageValueRate = 0.12;
        // A saved rate is stored as a percentage string, so "15" becomes 0.15; without a saved
        // value the rate stays 0.12. A saved value that does not parse as a number makes
        // Double.valueOf throw.
        SharedPreferences prefer = getSharedPreferences("manage_value",
                Context.MODE_PRIVATE);
        String manageValueString = prefer.getString("manage_value_key", null);
        if (manageValueString != null) {
            manageValueRate = Double.valueOf(manageValueString) / 100.0;
        }
        if (priceData.manageOption == 1) {
            BigDecimal manageValueExact = new BigDecimal(projectCountValue * manageValueRate);
            // For example, a project total of 100000 at the default rate gives 12000.00.
            manageValue = manageValueExact.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        }
        priceData.manageValue = manageValue;

        double taxValue = 0.0;
        double taxRate = 0.036;
        if (priceData.taxOption == 1) {
            // Tax is charged on the project total plus the management fee: (100000 + 12000) ×
            // 0.036 = 4032.00, so the total comes to 116032.00.
            BigDecimal taxValueExact = new BigDecimal((projectCountValue + manageValue) * taxRate);
            taxValue = taxValueExact.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        }
        priceData.taxValue = taxValue;

        BigDecimal totalPriceExact = new BigDecimal(projectCountValue + manageValue + taxValue);
        double totalPrice = totalPriceExact.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        priceData.totalPrice = totalPrice;

        // Always returns true, and both callers ignore the result.
        return true;
    }

    @OnClick({R.id.dl, R.id.dn})
    public void onClick(View view) {
        switch (view.getId()) {
            // The back view simply closes this screen.
            case R.id.dl:
                finish();
                break;
            case R.id.dn:
                // Without planData, this tap does nothing.
                if (planData != null) {
                    Intent intent = new Intent(this, MainActivity.class);
                    intent.putExtra("index", R.id.ay);
                    intent.putExtra("planData", planData);
                    // FLAG_ACTIVITY_CLEAR_TOP brings back an existing MainActivity in the task and
                    // closes everything above it, instead of stacking a new MainActivity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                }
                break;
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        if (priceData != null) {
            // The position indexes the names array shown in the spinner and, as packageIndex, the
            // price array R.array.i.
            priceData.packageIndex = position;

            // The quote must be recomputed before the redraw, because updatePriceViews only reads
            // the fields that calculatePrice writes.
            calculatePrice();
            updatePriceViews();
        }
    }

    /**
     * With no selection, the last computed quote stays on screen unchanged.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
