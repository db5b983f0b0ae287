/*
 * A quote-entry screen: it takes the house area, elevator choice, floor, distance, extra-cost
 * checkboxes and a percentage choice, and turns them into a PriceData for the next page. The area
 * can be prefilled from a "planData" argument and is shown a second time as a valuation area,
 * which is the input divided by 0.75. The distance can be filled from the route screen via
 * onActivityResult. The percentage spinner's choice is saved to and restored from
 * SharedPreferences. onClick validates the inputs in order, fills the quote items by area band and
 * opens ChangeRoomFragment.
 */
package com.alteza.pricetool.biz.quote;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.alteza.pricetool.R;
import com.alteza.pricetool.util.DigestUtil;
import com.alteza.pricetool.biz.base.ActivityNavigator;
import com.alteza.pricetool.biz.base.BaseFragment;
import com.alteza.pricetool.biz.plansearch.PlanSearchData;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * The item-selected callbacks are registered only on mOtherSpnner, so position always indexes
 * percentOptions.
 */
public class PriceFragment extends BaseFragment implements AdapterView.OnItemSelectedListener {

	private String[] expandOptions;

	private String[] packageOptions;

	/**
	 * Holds "5%" through "12%", filled by buildPercentOptions. The spinner positions, the saved
	 * value and the default index 7 all refer to this array.
	 */
	private String[] percentOptions;

	private String[] dismantleOptions;

	private String[] elevatorOptions;

	private SpinnerAdapter otherAdapter;

	private SpinnerAdapter expandAdapter;

	private SpinnerAdapter packageAdapter;

	private SpinnerAdapter elevatorAdapter;

	/**
	 * Set from the arguments and null when there are none. When present it is forwarded to the
	 * route screen.
	 */
	private PlanSearchData planData;

	/**
	 * 拓展活动选择
	 */
	@InjectView(R.id.ce)
	Spinner mExpandActivitiesSpinner;

	/**
	 * 服务包选择
	 */
	@InjectView(R.id.cf)
	Spinner mPackageSpinner;

	/**
	 * 基础部分的面积（输入）
	 */
	@InjectView(R.id.cg)
	EditText mAreaEdit;

	/**
	 * 基础部分的面积（输出）
	 */
	@InjectView(R.id.ch)
	TextView mValuationAreaTv;

	/**
	 * 电梯楼层
	 */
	@InjectView(R.id.ci)
	Spinner mElevatorSpinner;

	/**
	 * 楼层
	 */
	@InjectView(R.id.cj)
	EditText mFloorEdit;

	/**
	 * 离家用家距离
	 */
	@InjectView(R.id.ck)
	EditText mDistanceEdit;

	/**
	 * 导航
	 */
	@InjectView(R.id.cl)
	Button mDistanceBtn;

	/**
	 * 白蚁防治
	 */
	@InjectView(R.id.cm)
	CheckBox mTermiteCheckbox;

	/**
	 * 拆改人工费
	 */
	@InjectView(R.id.cn)
	CheckBox mDismantleCheckbox;

	/**
	 * 水电人工费
	 */
	@InjectView(R.id.co)
	CheckBox mHydropowerCheckbox;

	/**
	 * 税金
	 */
	@InjectView(R.id.cp)
	CheckBox mTaxationCheckbox;

	/**
	 * 管理费
	 */
	@InjectView(R.id.cq)
	CheckBox mManagementexpenseCheckbox;

	/**
	 * 其他比例选择
	 */
	@InjectView(R.id.cr)
	Spinner mOtherSpnner;

	/**
	 * 下一步
	 */
	@InjectView(R.id.ct)
	TextView mNextBtn;

	/**
	 * 下一步布局
	 */
	@InjectView(R.id.cs)
	LinearLayout mNextLayout;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.x, container, false);
		// Injection must come after inflation and before initData, because initData writes to the
		// injected widgets.
		ButterKnife.inject(this, rootView);
		initData();
		// The window resizes when the keyboard shows, and the keyboard starts hidden.
		getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	private void initData() {
		Bundle bundle = getArguments();
		if (null != bundle) {
			planData = bundle.getParcelable("planData");
			if (null != planData) {
				double area = planData.area;
				BigDecimal bd = new BigDecimal(area);
				// Rounds half-up to two decimals, e.g. 89.456 becomes 89.46, which calcValuation
				// turns into 119.28.
				bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);
				double areaDouble = bd.doubleValue();
				mAreaEdit.setText(Double.toString(areaDouble));
				// The text is set before the AreaTextWatcher is added further down, so the
				// valuation has to be computed directly here.
				double textArea = calcValuation(Double.toString(areaDouble));
				mValuationAreaTv.setText(Double.toString(textArea));
			}
		} else {
			planData = null;
		}
		expandOptions = getResources().getStringArray(R.array.g);
		packageOptions = getResources().getStringArray(R.array.h);
		dismantleOptions = getResources().getStringArray(R.array.i);
		elevatorOptions = getResources().getStringArray(R.array.e);
		expandAdapter = new SpinnerAdapter(getActivity(), expandOptions);
		// This call must run before otherAdapter is built and before restoreManageSelection, since
		// both read percentOptions.
		buildPercentOptions();
		otherAdapter = new SpinnerAdapter(getActivity(), percentOptions);
		packageAdapter = new SpinnerAdapter(getActivity(), packageOptions);
		elevatorAdapter = new SpinnerAdapter(getActivity(), elevatorOptions);
		mExpandActivitiesSpinner.setAdapter(expandAdapter);
		mPackageSpinner.setAdapter(packageAdapter);
		mElevatorSpinner.setAdapter(elevatorAdapter);
		mOtherSpnner.setAdapter(otherAdapter);
		mOtherSpnner.setOnItemSelectedListener(this);
		mAreaEdit.addTextChangedListener(new AreaTextWatcher(this));
		// The item-selected listener is already set at this point. Restoring the selection can
		// therefore write the same value back to preferences.
		restoreManageSelection();
		mManagementexpenseCheckbox.setOnCheckedChangeListener(new OtherSpinnerToggleListener(this));
	}

	private void buildPercentOptions() {
		percentOptions = new String[8];
		for (int i = 0; i < percentOptions.length; i++) {
			// Evaluates left to right: the int sum comes first, then string concatenation. So i=0
			// gives "5%" and i=7 gives "12%".
			percentOptions[i] = i + 5 + "%";
		}
	}

	/**
	 * The saved value is stored without "%", so "%" is appended before matching, e.g. "8" becomes
	 * "8%" and selects index 3.
	 */
	public void restoreManageSelection() {
		SharedPreferences sp = getActivity().getSharedPreferences("manage_value", Context.MODE_PRIVATE);
		int selection = 0;
		String manageValueString = sp.getString("manage_value_key", null);
		if (null != manageValueString) {
			manageValueString += "%";
			// 遍历备选选项，若找到已选项，则设为当前值
			for (int i = 0; i < percentOptions.length; i++) {
				if (manageValueString.equals(percentOptions[i])) {
					selection = i;
					mOtherSpnner.setSelection(selection);
					return;
				}
			}
		}
		// Reached when nothing is saved or the saved value is not in the list. Index 7 is "12%".
		selection = 7;
		mOtherSpnner.setSelection(selection);
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		String manageValueStr = percentOptions[position];
		if (null != manageValueStr && !"".equals(manageValueStr)) {
			SharedPreferences sp = getActivity().getSharedPreferences("manage_value", Context.MODE_PRIVATE);
			// Saves the bare number, e.g. "10%" is stored as "10".
			manageValueStr = manageValueStr.replace("%", "");
			sp.edit().putString("manage_value_key", manageValueStr).commit();
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}

	/**
	 * Strips spaces, divides by 0.75 and rounds half-up to two decimals, e.g. "100" gives 133.33
	 * and "90" gives 120.0. Text that is not a number makes Double.valueOf throw
	 * NumberFormatException.
	 */
	double calcValuation(String valuationAreaStr) {
		valuationAreaStr = valuationAreaStr.trim().replace(" ", "");
		double valuationArea = Double.valueOf(valuationAreaStr);
		valuationArea = valuationArea / 0.75;
		// 四舍五入保留2位小数
		BigDecimal bd = new BigDecimal(valuationArea);
		bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);
		return bd.doubleValue();
	}

	@OnClick(R.id.cl)
	public void onClickMap() {
		Intent intent = new Intent(getActivity(), RoutePlanActivity.class);
		// The selected position of the first spinner is passed under the key "mExperenceStoreId".
		intent.putExtra("mExperenceStoreId", mExpandActivitiesSpinner.getSelectedItemPosition());
		if (null != planData) {
			intent.putExtra("planData", planData);
		}
		// The distance comes back through onActivityResult under the same request code.
		startActivityForResult(intent, PriceData.ROUTE_REQUEST_CODE);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		if (PriceData.ROUTE_REQUEST_CODE == requestCode) {
			// Returns early when the fragment is detached or the route screen returned no data.
			if (null == getActivity() || null == intent) {
				return;
			}
			String distance = intent.getStringExtra("distance");
			if (null != distance) {
				// The text is stored as returned; it is only checked when onClick runs.
				mDistanceEdit.setText(distance);
			}
		}

	};

	@OnClick(R.id.cs)
	public void onClick() {
		// The checks run in a fixed order: area, floor, distance, elevator. The first empty, zero
		// or unreadable field shows its toast and stops.
		String areaStr = mAreaEdit.getText().toString().trim().replaceAll(" ", "");
		double areaDouble = 0;
		if (null == areaStr || "".equals(areaStr)) {
			Toast.makeText(getActivity(), getResources().getString(R.string.m), Toast.LENGTH_SHORT).show();
			return;
		}
		try {
			areaDouble = Double.valueOf(areaStr);
		} catch (NumberFormatException e) {
			// no number (such as "." alone): it stays 0 and gets the toast below
		}
		if (areaDouble == 0) {
			Toast.makeText(getActivity(), getResources().getString(R.string.m), Toast.LENGTH_SHORT).show();
			return;
		}

		String floorStr = mFloorEdit.getText().toString().trim().replaceAll(" ", "");
		int floorInt = 0;
		if (null == floorStr || "".equals(floorStr)) {
			Toast.makeText(getActivity(), getResources().getString(R.string.an), Toast.LENGTH_SHORT).show();
			return;
		}
		try {
			floorInt = Integer.valueOf(floorStr);
		} catch (NumberFormatException e) {
			// no int (such as too many digits): it stays 0 and gets the toast below
		}
		// A decimal floor such as "2.5" also fails Integer.valueOf and ends here.
		if (floorInt == 0) {
			Toast.makeText(getActivity(), getResources().getString(R.string.an), Toast.LENGTH_SHORT).show();
			return;
		}

		String distanceStr = mDistanceEdit.getText().toString().trim().replaceAll(" ", "");
		double distanceDouble = 0;
		if (null == distanceStr || "".equals(distanceStr)) {
			Toast.makeText(getActivity(), getResources().getString(R.string.aa), Toast.LENGTH_SHORT).show();
			return;
		}
		try {
			distanceDouble = Double.valueOf(distanceStr);
		} catch (NumberFormatException e) {
			// no number (such as "." alone): it stays 0 and gets the toast below
		}
		if (distanceDouble == 0) {
			Toast.makeText(getActivity(), getResources().getString(R.string.aa), Toast.LENGTH_SHORT).show();
			return;
		}

		// Position 0 of the elevator list counts as no choice made.
		if (mElevatorSpinner.getSelectedItemPosition() == 0) {
			Toast.makeText(getActivity(), getResources().getString(R.string.ag), Toast.LENGTH_SHORT).show();
			return;
		}

		// 组装数据后，传递给下一步
		PriceData data = new PriceData();
		data.experienceStore = mExpandActivitiesSpinner.getSelectedItemPosition();
		data.packageIndex = mPackageSpinner.getSelectedItemPosition();
		// Uses the valuation area (input / 0.75), not the typed area, so the area bands below
		// apply to it.
		data.area = Double.valueOf(mValuationAreaTv.getText().toString());
		data.elevator = mElevatorSpinner.getSelectedItemPosition();
		data.floor = Integer.valueOf(floorStr);
		data.distance = Double.valueOf(distanceStr);
		// Each extra-cost option is coded 1 when checked and 2 when unchecked.
		if (mTermiteCheckbox.isChecked()) {
			data.termiteOption = 1;
		} else {
			data.termiteOption = 2;
		}
		if (mDismantleCheckbox.isChecked()) {
			data.dismantleOption = 1;
		} else {
			data.dismantleOption = 2;
		}
		if (mHydropowerCheckbox.isChecked()) {
			data.hydropowerOption = 1;
		} else {
			data.hydropowerOption = 2;
		}
		if (mManagementexpenseCheckbox.isChecked()) {
			data.manageOption = 1;
		} else {
			data.manageOption = 2;
		}
		if (mTaxationCheckbox.isChecked()) {
			data.taxOption = 1;
		} else {
			data.taxOption = 2;
		}
		data.items = new ArrayList<QuoteItem>();
		// Example: a typed area of 80 gives a valuation of 106.67, which falls in the band up to
		// 115 and sets roomCount 3. A typed area of 90 gives 120, which falls in the band up to
		// 140 and sets roomCount 4.
		if (data.area <= 90) {
			fillQuoteItems(data);
			data.roomCount = 2;
			data.mode = 1;
		} else if (data.area <= 115) {
			fillQuoteItems(data);
			DigestUtil.addTypedItems(getActivity(), data, data.packageIndex, QuoteItem.TYPE_SUITE);
			data.roomCount = 3;
			data.mode = 1;
		} else if (data.area <= 140) {
			fillQuoteItems(data);
			DigestUtil.addTypedItems(getActivity(), data, 0, QuoteItem.TYPE_BEDROOM);
			DigestUtil.addTypedItems(getActivity(), data, data.packageIndex, QuoteItem.TYPE_SUITE);
			data.roomCount = 4;
			data.mode = 1;
		} else {
			fillQuoteItems(data);
			DigestUtil.addTypedItems(getActivity(), data, 0, QuoteItem.TYPE_BEDROOM);
			DigestUtil.addTypedItems(getActivity(), data, data.packageIndex, QuoteItem.TYPE_SUITE);
			// In this band addItems runs here on top of its call inside fillQuoteItems. Only this
			// band sets mode 2.
			DigestUtil.addItems(getActivity(), data);
			data.roomCount = 4;
			data.mode = 2;
		}
		Bundle bundle = new Bundle();
		bundle.putParcelable("priceData", data);
		// The page title is R.string.n. The subtitle is the entry of array h at packageIndex, the
		// same array that feeds the package spinner.
		ActivityNavigator.startPage(getActivity(), ChangeRoomFragment.class, bundle, getResources().getString(R.string.n),
				DigestUtil.getArrayString(getActivity(), R.array.h, data.packageIndex), null);
	}

	/**
	 * 生成报价表
	 */
	private void fillQuoteItems(PriceData data) {
		// Adds four fixed items, then the shared items and the bedroom items for the chosen
		// package. When packageIndex is 1, the first two items get the aw suffix and SIZE_LARGE;
		// otherwise they get SIZE_SMALL.
		QuoteItem quoteItem = null;
		String label = null;

		quoteItem = new QuoteItem();
		label = getResources().getString(R.string.b0);
		if (data.packageIndex == 1) {
			label += getResources().getString(R.string.aw);
			quoteItem.price = QuoteItem.SIZE_LARGE;
		} else {
			quoteItem.price = QuoteItem.SIZE_SMALL;
		}
		quoteItem.label = label;
		// count receives a QuoteItem type constant rather than a quantity.
		quoteItem.count = QuoteItem.TYPE_LIVING_ROOM;
		data.items.add(quoteItem);

		quoteItem = new QuoteItem();
		label = getResources().getString(R.string.bd);
		if (data.packageIndex == 1) {
			label += getResources().getString(R.string.aw);
			quoteItem.price = QuoteItem.SIZE_LARGE;
		} else {
			quoteItem.price = QuoteItem.SIZE_SMALL;
		}
		quoteItem.label = label;
		quoteItem.count = QuoteItem.TYPE_ROOM;
		data.items.add(quoteItem);

		// The kitchen and balcony items get a label and type but no price here.
		quoteItem = new QuoteItem();
		quoteItem.label = getResources().getString(R.string.ax);
		quoteItem.count = QuoteItem.TYPE_KITCHEN;
		data.items.add(quoteItem);

		quoteItem = new QuoteItem();
		quoteItem.label = getResources().getString(R.string.o);
		quoteItem.count = QuoteItem.TYPE_BALCONY;
		data.items.add(quoteItem);

		DigestUtil.addItems(getActivity(), data);

		// This bedroom batch uses packageIndex. The two largest bands in onClick add a second
		// bedroom batch with index 0.
		DigestUtil.addTypedItems(getActivity(), data, data.packageIndex, QuoteItem.TYPE_BEDROOM);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
}
