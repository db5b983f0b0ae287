/*
 * Builds a price quote from the PriceData parcel passed in the fragment arguments. onCreateView
 * binds the views, then wires a spinner of room names and a list of priceData.items. Each spinner
 * pick goes through addRoom, which appends an item and raises one of three counters on priceData;
 * onRoomItemRemoved lowers them again. Tapping the create layout validates the items, writes every
 * computed amount into priceData and opens PriceResultFragment with it. priceData is the state all
 * methods share, so setupAdapters must set it before any other method runs.
 */
package com.alteza.pricetool.biz.quote;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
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

import java.math.BigDecimal;
import java.util.Iterator;

public class ChangeRoomFragment extends BaseFragment implements AdapterView.OnItemSelectedListener {

    @InjectView(R.id.cd)
    ListView mRoomList;
    @InjectView(R.id.cc)
    Spinner mAddRoom;
    @InjectView(R.id.cb)
    TextView mCreateBtn;
    @InjectView(R.id.ca)
    LinearLayout mCreateLayout;

    /**
     * Shared with RoomListAdapter through priceData.items and handed on whole to the result page.
     * calculatePrice writes its amounts straight into it.
     */
    private PriceData priceData;
    /**
     * Loaded from arrays a and b; packageIndex picks which one feeds the spinner.
     */
    private String[] roomNames;
    private String[] altRoomNames;

    private RoomListAdapter roomAdapter;
    private SpinnerAdapter spinnerAdapter;
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.w, container, false);
        // Injection must come before setupAdapters, because setupAdapters uses mAddRoom and
        // mRoomList.
        ButterKnife.inject(this, rootView);

        setupAdapters();

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    private void setupAdapters() {
        roomNames = getResources().getStringArray(R.array.a);
        altRoomNames = getResources().getStringArray(R.array.b);

        // getArguments() is dereferenced directly, so the fragment must be created with an
        // arguments Bundle.
        priceData = getArguments().getParcelable("priceData");
        if (priceData != null) {
            // packageIndex 0 and 1 each choose their own room name list for the spinner. Without
            // priceData in the arguments, neither the spinner nor the list is wired.
            if (priceData.packageIndex == 0) {
                spinnerAdapter = new SpinnerAdapter(getActivity(), roomNames);
            } else if (priceData.packageIndex == 1) {
                spinnerAdapter = new SpinnerAdapter(getActivity(), altRoomNames);
            }
            // If packageIndex is neither 0 nor 1, spinnerAdapter keeps whatever it held, null on
            // first run, and the spinner gets that.
            mAddRoom.setAdapter(spinnerAdapter);
            mAddRoom.setOnItemSelectedListener(this);

            // The adapter works on priceData.items itself, so items that addRoom appends show up
            // after notifyDataSetChanged.
            roomAdapter = new RoomListAdapter(getActivity(), this, priceData.items);
            mRoomList.setAdapter(roomAdapter);
        }
    }

    @OnClick(R.id.ca)
    public void onClickCreate() {
        // priceData is passed on only after calculatePrice has filled in its amounts. The subtitle
        // is picked from array h by packageIndex.
        boolean checkOk = calculatePrice();
        // When calculatePrice returns false, checkRoomRequirements has already shown a toast and
        // nothing else happens.
        if (checkOk) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("priceData", priceData);
            ActivityNavigator.startPage(getActivity(),
                    PriceResultFragment.class,
                    bundle,
                    getResources().getString(R.string.n),
                    DigestUtil.getStringArrayItem(getActivity(), R.array.h, priceData.packageIndex),
                    null);
        }
    }

    /**
     * Undoes the counter change made when an item was added. Bedroom and suite items lower
     * bigPipeCount or smallPipeCount by their price value, and TYPE_BASIC_EQUIP lowers
     * basicEquipCount. Other types and a null item change nothing.
     */
    public void onRoomItemRemoved(QuoteItem roomInfo) {
        if (roomInfo != null) {
            if (roomInfo.count == QuoteItem.TYPE_BEDROOM || roomInfo.count == QuoteItem.TYPE_SUITE) {
                if (roomInfo.price == QuoteItem.SIZE_LARGE) {
                    priceData.bigPipeCount--;
                } else if (roomInfo.price == QuoteItem.SIZE_SMALL) {
                    priceData.smallPipeCount--;
                }
            } else if (roomInfo.count == QuoteItem.TYPE_BASIC_EQUIP) {
                priceData.basicEquipCount--;
            }
        }
    }

    // 计算价格
    private boolean calculatePrice() {
        // A failed rule returns false before priceData is written, so a rejected quote leaves the
        // amounts from an earlier run in place.
        boolean requirementsMet = true;
        requirementsMet = checkRoomRequirements();
        if (!requirementsMet) {
            return requirementsMet;
        }
        int packageIndex = priceData.packageIndex;
        int unitPerSquareMeter = 0;
        double grossSquares = 0;
        double baseAmount = 0;
        int equipAmount = 0;
        int additionalAmount = 0;
        int lowerFloorAmount = 0;
        double termiteAmount = 0;
        double dismantleAmount = 0;
        double hydropowerAmount = 0;
        double extraAmount = 0;
        double taxAmount = 0;

        double total = 0;

        // The per-square-meter rate comes from int array i at packageIndex.
        unitPerSquareMeter = DigestUtil.getIntArrayItem(getActivity(), R.array.i, packageIndex);
        // Area is billed at no less than 90, and below that 500 is taken back for each missing
        // square meter. For area 80 and rate r: 90r - 10 × 500 = 90r - 5000.
        grossSquares = priceData.area >= 90.0 ?
                priceData.area : 90;
        baseAmount = grossSquares * unitPerSquareMeter;
        if (priceData.area < 90.0) {
            baseAmount -= (90.0 - priceData.area) * 500.0;
        }
        // equip amount calc
        int bigPipeTotal = 0;
        int smallPipeTotal = 0;
        int basicEquipTotal = 0;
        // For 2 big, 1 small and 1 basic: 13000 + 3000 + 8800 = 24800.
        bigPipeTotal = priceData.bigPipeCount * 6500;
        smallPipeTotal = priceData.smallPipeCount * 3000;
        basicEquipTotal = priceData.basicEquipCount * 8800;
        equipAmount = bigPipeTotal + smallPipeTotal + basicEquipTotal;
        // additional amount calc
        if (priceData.distance > 30.0 && priceData.distance < 40.0) {
            additionalAmount = 1500;
        } else if (priceData.distance >= 40.0) {
            int addTimes = (int) ((priceData.distance - 40.0) / 10.0) + 1;
            additionalAmount = addTimes * 500 + 1500;
        }
        // lower floor amount calc
        if (priceData.elevator == 1) {
            // Charging starts above the first floor. On floor 6, elevator 1 adds 1000 and elevator 2 adds
            // 500.
            lowerFloorAmount = (priceData.floor - 1) * 200;
        } else if (priceData.elevator == 2) {
            lowerFloorAmount = (priceData.floor - 1) * 100;
        }

        if (priceData.termiteOption == 1) {
            // Each optional extra is area times a fixed per-square-meter rate, rounded half up to
            // two decimals. It is stored on priceData even when 0, so a cleared option overwrites
            // an old value.
            termiteAmount = priceData.area * 10.0;
            // new BigDecimal(double) keeps the exact binary value of the double, so the rounding
            // acts on that value and not on its printed decimal form.
            BigDecimal termiteTmp = new BigDecimal(termiteAmount);
            termiteAmount = termiteTmp.setScale(
                    2, BigDecimal.ROUND_HALF_UP)
                    .doubleValue();
        }
        priceData.termite = termiteAmount;

        if (priceData.dismantleOption == 1) {
            dismantleAmount =
                    priceData.area * 117.0;
            BigDecimal tmp = new BigDecimal(dismantleAmount);
            dismantleAmount = tmp.setScale(
                    2, BigDecimal.ROUND_HALF_UP)
                    .doubleValue();
        }
        priceData.dismantle = dismantleAmount;

        if (priceData.hydropowerOption == 1) {
            hydropowerAmount =
                    priceData.area * 80.0;
            BigDecimal tmp = new BigDecimal(hydropowerAmount);
            hydropowerAmount = tmp.setScale(
                    2, BigDecimal.ROUND_HALF_UP)
                    .doubleValue();
        }
        priceData.hydropower = hydropowerAmount;

        // This sum, rounded to cents, becomes projectCountValue. It leaves out the manage fee and
        // tax added below.
        BigDecimal total_tmp = new BigDecimal(
                baseAmount + equipAmount + additionalAmount + lowerFloorAmount
                        + termiteAmount + dismantleAmount
                        + hydropowerAmount);
        total_tmp = total_tmp.setScale(2,
                BigDecimal.ROUND_HALF_UP);
        total = total_tmp.doubleValue();
        priceData.projectCountValue = total;

        double manageFeeRate = 0.12;
        SharedPreferences manageValue =
                getActivity().getSharedPreferences("manage_value", Context.MODE_PRIVATE);
        // The stored string is a percent: "10" gives 0.10. With no stored value the rate stays
        // 0.12. A string that is not a number makes Double.valueOf throw NumberFormatException.
        String value = manageValue.getString("manage_value_key", null);
        if (value != null) {
            double rate = Double.valueOf(value);
            manageFeeRate = rate / 100;
        }
        if (priceData.manageOption == 1) {
            // The manage fee is taken on total, which already holds every extra. The tax is
            // 3.6% of total plus the fee. For example, 100000 + 12000 gives 4032.00 tax and a
            // totalPrice of 116032.00.
            double manageFeeTmp = manageFeeRate * total;
            BigDecimal manageFeeAmount = new BigDecimal(manageFeeTmp);
            manageFeeAmount = manageFeeAmount.setScale(
                    2, BigDecimal.ROUND_HALF_UP);
            extraAmount = manageFeeAmount.doubleValue();
        }
        // Written even when manageOption isn't 1, in which case it is 0.
        priceData.manageValue = extraAmount;
        // taxes amount cal
        if (priceData.taxOption == 1) {
            // With manageOption off, extraAmount is 0 and the tax falls on total alone.
            BigDecimal taxAmountTmp = new BigDecimal((total + extraAmount) * 0.036);
            taxAmountTmp =
                    taxAmountTmp.setScale(2,
                            BigDecimal.ROUND_HALF_UP);
            taxAmount = taxAmountTmp.doubleValue();
        }
        priceData.taxValue = taxAmount;
        // The sum of three rounded doubles can carry binary error, so totalPrice is rounded to
        // cents again.
        BigDecimal printTotal = new BigDecimal(total + extraAmount + taxAmount);
        priceData.totalPrice = printTotal.setScale(
                2, BigDecimal.ROUND_HALF_UP)
                .doubleValue();

        return requirementsMet;
    }

    /**
     * Returns false with a toast at the first broken rule. String bi is shown when no item is
     * TYPE_BASIC_EQUIP, and string bj when a size rule fails under packageIndex 1. Any other
     * packageIndex only needs the basic item.
     */
    public boolean checkRoomRequirements() {
        boolean checkSuccess = false;
        boolean hasBathroom = false;
        int pipeRoomCount = 0;
        int nonPipeRoomCount = 0;
        Iterator<QuoteItem> iter = priceData.items.iterator();
        QuoteItem info = null;
        while (iter.hasNext()) {
            info = iter.next();
            // At least one TYPE_BASIC_EQUIP item is required for every packageIndex.
            if (info.count == QuoteItem.TYPE_BASIC_EQUIP) {
                hasBathroom = true;
            }
            // TYPE_ROOM items are counted along with bedrooms and suites. A price value other than
            // SIZE_LARGE or SIZE_SMALL counts toward neither tally.
            if (info.count == QuoteItem.TYPE_ROOM || info.count == QuoteItem.TYPE_BEDROOM || info.count == QuoteItem.TYPE_SUITE) {
                if (info.price == QuoteItem.SIZE_LARGE) {
                    pipeRoomCount++;
                } else if (info.price == QuoteItem.SIZE_SMALL) {
                    nonPipeRoomCount++;
                }
            }
        }
        if (!hasBathroom) {
            Toast.makeText(getActivity(), getResources().getString(R.string.bi), Toast.LENGTH_SHORT).show();
            return checkSuccess;
        }

        int totalPipesRooms = pipeRoomCount + nonPipeRoomCount;

        // Only packageIndex 1 has size rules. Only TYPE_ROOM, TYPE_BEDROOM and TYPE_SUITE items of
        // SIZE_LARGE or SIZE_SMALL are counted. A list below a band's room threshold may not hold
        // any small item.
        if (priceData.packageIndex == 1) {
            // Area 100 falls in the second band. With 2 large and 1 small, the total is 3, so 3
            // large are needed and the check fails. With 2 large alone, the total is below 3 and
            // passes because no small item is present.
            if (priceData.area <= 90.0) {
                if (totalPipesRooms >= 2) {
                    if (pipeRoomCount < 2) {
                        Toast.makeText(getActivity(), getResources().getString(R.string.bj), Toast.LENGTH_SHORT).show();
                        return checkSuccess;
                    }
                } else {
                    if (nonPipeRoomCount > 0) {
                        Toast.makeText(getActivity(), getResources().getString(R.string.bj), Toast.LENGTH_SHORT).show();
                        return checkSuccess;
                    }
                }
            } else if (priceData.area <= 115.0) {
                if (totalPipesRooms >= 3) {
                    if (pipeRoomCount < 3) {
                        Toast.makeText(getActivity(), getResources().getString(R.string.bj), Toast.LENGTH_SHORT).show();
                        return checkSuccess;
                    }
                } else {
                    if (nonPipeRoomCount > 0) {
                        Toast.makeText(getActivity(), getResources().getString(R.string.bj), Toast.LENGTH_SHORT).show();
                        return checkSuccess;
                    }
                }
            } else if (priceData.area <= 140.0) {
                // Above area 115, four or more counted rooms need at least 3 large and at least 1
                // small. So 3 large with 1 small passes, and 4 large with none fails. The band
                // above 140 repeats this rule.
                if (totalPipesRooms >= 4) {
                    if (pipeRoomCount < 3 || nonPipeRoomCount < 1) {
                        Toast.makeText(getActivity(), getResources().getString(R.string.bj), Toast.LENGTH_SHORT).show();
                        return checkSuccess;
                    }
                } else {
                    if (nonPipeRoomCount > 0) {
                        Toast.makeText(getActivity(), getResources().getString(R.string.bj), Toast.LENGTH_SHORT).show();
                        return checkSuccess;
                    }
                }
            } else {
                if (totalPipesRooms >= 4) {
                    if (pipeRoomCount < 3 || nonPipeRoomCount < 1) {
                        Toast.makeText(getActivity(), getResources().getString(R.string.bj), Toast.LENGTH_SHORT).show();
                        return checkSuccess;
                    }
                } else {
                    if (nonPipeRoomCount > 0) {
                        Toast.makeText(getActivity(), getResources().getString(R.string.bj), Toast.LENGTH_SHORT).show();
                        return checkSuccess;
                    }
                }
            }
        }
        checkSuccess = true;
        return checkSuccess;
    }

    /**
     * which is the spinner position. Positions 1 and 3 call addPipeRoom with 0 and raise
     * smallPipeCount, 4 and 5 call it with 1 and raise bigPipeCount, and 2 adds a basic equipment
     * item. Position 0 matches no case, so only the refresh and scroll run.
     */
    public void addRoom(int which) {
        switch (which) {
            case 1:
                DigestUtil.addPipeRoom(getActivity(), priceData, 0, QuoteItem.TYPE_BEDROOM);
                priceData.smallPipeCount++;
                break;
            case 2:
                DigestUtil.addBasicEquipRoom(getActivity(), priceData);
                priceData.basicEquipCount++;
                break;
            case 3:
                DigestUtil.addPipeRoom(getActivity(), priceData, 0, QuoteItem.TYPE_SUITE);
                priceData.smallPipeCount++;
                break;
            case 4:
                DigestUtil.addPipeRoom(getActivity(), priceData, 1, QuoteItem.TYPE_BEDROOM);
                priceData.bigPipeCount++;
                break;
            case 5:
                DigestUtil.addPipeRoom(getActivity(), priceData, 1, QuoteItem.TYPE_SUITE);
                priceData.bigPipeCount++;
                break;
        }
        roomAdapter.notifyDataSetChanged();
        mRoomList.smoothScrollToPosition(priceData.items.size() - 1);
    }

    /**
     * Sets the list height to the sum of all row heights plus one divider between each pair of
     * rows. Each row is built and measured with unspecified (0) specs. The list's layout params
     * must be MarginLayoutParams or the cast throws, and the margins of 10 are in pixels.
     */
    public void adjustListHeight() {
        ListAdapter listAdapter = roomAdapter;
        ListView listView = mRoomList;
        if (listAdapter != null) {
            int totalHeight = 0;
            View listItem = null;
            for (int i = 0; i < listAdapter.getCount(); i++) {
                listItem = listAdapter.getView(i, null, listView);
                listItem.measure(0, 0);
                totalHeight += listItem.getMeasuredHeight();
            }

            ViewGroup.LayoutParams params = listView.getLayoutParams();
            params.height = totalHeight
                    + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
            ((ViewGroup.MarginLayoutParams) params).setMargins(10, 10, 10, 10);
            listView.setLayoutParams(params);
        }
    }

    /**
     * Each pick adds a room, then the spinner resets to position 0 so the same entry can be picked
     * again. Position 0, as after this reset, adds nothing in addRoom.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        addRoom(position);
        mAddRoom.setSelection(0);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

}
