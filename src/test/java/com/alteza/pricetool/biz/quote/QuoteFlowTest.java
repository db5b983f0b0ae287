/*
 * Walks the quote flow: the price tab of MainActivity, then ChangeRoomFragment and
 * PriceResultFragment, each hosted in a TopNavSubActivity built from the intent the previous
 * screen started. Helpers fill the form, pick spinner items by calling the listener, and turn the
 * last started intent into a running page with nextPage. The expected amounts are worked out in
 * comments from the app's formula (area rate, room extras, distance, floor, fee and tax items), so
 * a change to a rate or rule shows up as one of these numbers changing. formulaBranches varies one
 * input at a time on a priced PriceData and re-creates, and the last test checks the quick price
 * screen and its hand-off to the form.
 */
package com.alteza.pricetool.biz.quote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.Spinner;

import com.alteza.common.app.App;
import com.alteza.pricetool.R;
import com.alteza.pricetool.biz.base.ActivityNavigator;
import com.alteza.pricetool.biz.base.TopNavSubActivity;
import com.alteza.pricetool.biz.main.MainActivity;
import com.alteza.pricetool.biz.plansearch.PlanSearchData;
import com.alteza.pricetool.util.DigestUtil;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/** Quote form → rooms → result, the price formula and the quick price, as the app joins them. */
@RunWith(RobolectricTestRunner.class)
public class QuoteFlowTest {

    /**
     * Robolectric's spinner calls the listener on every setSelection, even an unchanged one, so
     * ChangeRoomFragment's reset to 0 would call itself forever; a real spinner reports changes only.
     */
    @BeforeClass
    public static void realSpinnerSelection() {
        // The property is set once for the class and cleared in shadowSpinnerSelection, so other
        // test classes keep Robolectric's default spinner behaviour.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
    }

    @AfterClass
    public static void shadowSpinnerSelection() {
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    @Before
    public void setUp() {
        // App is created only when no instance exists, so tests running in the same process create
        // it at most once.
        if (App.getInstance() == null) {
            App.create(RuntimeEnvironment.getApplication(), 0);
        }
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(View view) {
        view.performClick();
        idle();
    }

    /** The user picks a spinner item. */
    static void pick(Spinner spinner, int position) {
        // Calls the listener directly with position used as both position and id and a null view,
        // without going through the spinner's own selection.
        spinner.getOnItemSelectedListener().onItemSelected(spinner, null, position, position);
    }

    /** MainActivity's price tab, opened by an intent carrying "index" (and maybe "planData"). */
    static PriceFragment priceTab(Intent intent) {
        // The "index" extra chooses the tab; the chosen fragment is then read from container
        // R.id.at.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        idle();
        return (PriceFragment) main.getSupportFragmentManager().findFragmentById(R.id.at);
    }

    static PriceFragment priceTab() {
        // R.id.ay is the index that puts PriceFragment in the container.
        return priceTab(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("index", R.id.ay));
    }

    /** Opens the page the activity asked ActivityNavigator for, in TopNavSubActivity. */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T nextPage(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // The page class and its arguments travel in the intent, so TopNavSubActivity builds the
        // page once it is set up.
        TopNavSubActivity host = Robolectric.buildActivity(TopNavSubActivity.class, intent).setup().get();
        idle();
        // The cast is unchecked; if the page is of a different type, the ClassCastException
        // surfaces where the caller assigns it.
        return (T) host.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    static void fill(PriceFragment form, int pack, String area, int elevator, String floor, String distance) {
        // setSelection goes through the real spinner path set up for this class, so the listener
        // hears it only when the position changes.
        form.mPackageSpinner.setSelection(pack);
        form.mAreaEdit.setText(area);
        form.mElevatorSpinner.setSelection(elevator);
        form.mFloorEdit.setText(floor);
        form.mDistanceEdit.setText(distance);
    }

    static void deleteRow(ChangeRoomFragment rooms, int row) {
        ListView list = rooms.mRoomList;
        // A fresh row view is built from the adapter, not taken from the screen, so the click acts
        // through whatever that view's delete button is bound to.
        list.getAdapter().getView(row, null, list).findViewById(R.id.e0).performClick();
    }

    @Test
    public void walkWithEveryOptionShowsTheFormulaTotal() {
        PriceFragment form = priceTab();
        fill(form, 1, "90", 1, "6", "45");
        // The form shows a valuation area that differs from the typed one: 90 typed gives 120.0.
        assertEquals("120.0", form.mValuationAreaTv.getText().toString());
        for (CheckBox box : new CheckBox[] {form.mTermiteCheckbox, form.mDismantleCheckbox,
                form.mHydropowerCheckbox, form.mTaxationCheckbox, form.mManagementexpenseCheckbox}) {
            box.setChecked(true);
        }
        click(form.mNextLayout);
        ChangeRoomFragment rooms = nextPage(form.getActivity());
        // Package 1 titles the room page "999套餐", matching the 999 per m² rate in the total below.
        assertEquals("999套餐", rooms.getArguments().getString("top_title"));
        pick(rooms.mAddRoom, 4); // large bedroom
        pick(rooms.mAddRoom, 2); // bathroom
        click(rooms.mCreateLayout);
        PriceResultFragment result = nextPage(rooms.getActivity());
        // 120 m² × 999 = 119880; rooms 6500 + 8800; 45 km 2000; floors 2-6 × 200 = 1000;
        // termite 1200, dismantle 14040, hydropower 9600: subtotal 163020;
        // management 12 % = 19562.4; tax 3.6 % of 182582.4 = 6572.97; total 189155.37
        assertEquals("163020.0元", result.mPriceProjectCountValueTv.getText().toString());
        assertEquals("19562.4元", result.mPriceManageValueTv.getText().toString());
        assertEquals("6572.97元", result.mPriceTaxationValueTv.getText().toString());
        // The total is shown without the unit suffix that the breakdown fields carry.
        assertEquals("189155.37", result.mPriceCountTv.getText().toString());
        // base 4 rooms + 1 large bedroom; base bathroom + 1
        assertEquals("5室2厅1厨2卫", result.mPriceApartmentLayoutTv.getText().toString());
    }

    @Test
    public void roomRulesBelow90AndItsTotal() {
        PriceFragment form = priceTab();
        fill(form, 1, "60", 3, "1", "10");
        click(form.mNextLayout);
        ChangeRoomFragment rooms = nextPage(form.getActivity());
        Activity host = rooms.getActivity();
        // rows: living room, master bedroom (large), kitchen, balcony, bathroom, bedroom (large)
        deleteRow(rooms, 4);
        click(rooms.mCreateLayout);
        assertEquals(host.getString(R.string.bi), ShadowToast.getTextOfLatestToast());
        pick(rooms.mAddRoom, 2); // bathroom back
        pick(rooms.mAddRoom, 1); // small bedroom
        deleteRow(rooms, 4);     // the large bedroom: 1 large + 1 small breaks the ≤ 90 rule
        click(rooms.mCreateLayout);
        assertEquals(host.getString(R.string.bj), ShadowToast.getTextOfLatestToast());
        // Neither refusal started the result page.
        assertNull(shadowOf(host).getNextStartedActivity());
        pick(rooms.mAddRoom, 4); // a large bedroom again: 2 large + 1 small
        click(rooms.mCreateLayout);
        PriceResultFragment result = nextPage(host);
        // valuation 80: 90 × 999 − 10 × 500 = 84910; one small room beyond the base 3000
        assertEquals("87910.0", result.mPriceCountTv.getText().toString());
    }

    @Test
    public void missingFieldShowsItsToastAndStops() {
        PriceFragment form = priceTab();
        // Each fill leaves exactly one field invalid: empty floor, elevator 0, area ".", then
        // distance "."; each gets its own toast.
        fill(form, 0, "90", 1, "", "10");
        click(form.mNextLayout);
        assertEquals(form.getString(R.string.an), ShadowToast.getTextOfLatestToast());
        fill(form, 0, "90", 0, "3", "10");
        click(form.mNextLayout);
        assertEquals(form.getString(R.string.ag), ShadowToast.getTextOfLatestToast());
        fill(form, 0, ".", 1, "3", "10");
        click(form.mNextLayout);
        assertEquals(form.getString(R.string.m), ShadowToast.getTextOfLatestToast());
        fill(form, 0, "90", 1, "3", ".");
        click(form.mNextLayout);
        assertEquals(form.getString(R.string.aa), ShadowToast.getTextOfLatestToast());
        // None of the four attempts moved on to the room page.
        assertNull(shadowOf(form.getActivity()).getNextStartedActivity());
    }

    /** Clicks "create" and returns the page's own PriceData, priced. */
    static PriceData create(ChangeRoomFragment rooms) {
        // onClickCreate is called directly, with no click or idle, and the priced PriceData is
        // read back from the "args" bundle of the intent it started.
        rooms.onClickCreate();
        Intent intent = shadowOf(rooms.getActivity()).getNextStartedActivity();
        return intent.getBundleExtra("args").getParcelable("priceData");
    }

    @Test
    public void formulaBranches() {
        // A bare Activity starts the room page, so nextPage can read the intent from it.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        PriceData data = new PriceData();
        data.items = new ArrayList<QuoteItem>();
        // The quote items come from DigestUtil.addItems; area 100, floor 6 and elevator 3 keep the
        // floor fee at zero.
        DigestUtil.addItems(from, data);
        data.area = 100;
        data.floor = 6;
        data.elevator = 3;
        Bundle args = new Bundle();
        args.putParcelable("priceData", data);
        // Only the args bundle is given; the remaining parameters are null.
        ActivityNavigator.startPage(from, ChangeRoomFragment.class, args, null, null, null);
        ChangeRoomFragment rooms = nextPage(from);
        PriceData quote = create(rooms);
        assertEquals(77700, quote.totalPrice, 0); // 100 m² × 777, no fees
        // distance: nothing up to 30 km, 1500 below 40, then 500 more per started 10 km
        double[][] bands = {{30, 0}, {30.5, 1500}, {40, 2000}, {49.9, 2000}, {50, 2500}};
        // Each band sets distance on the priced quote and re-creates; the distance fee shows up in
        // projectCountValue over the 77700 base.
        for (double[] band : bands) {
            quote.distance = band[0];
            assertEquals(77700 + band[1], create(rooms).projectCountValue, 0);
        }
        // Distance back to 0 isolates the floor fee: elevator 1 adds 200 for each of the 5 floors
        // above the first (6 minus 1), elevator 2 adds 100, elevator 3 nothing.
        quote.distance = 0;
        quote.elevator = 1;
        assertEquals(77700 + 5 * 200, create(rooms).projectCountValue, 0);
        quote.elevator = 2;
        assertEquals(77700 + 5 * 100, create(rooms).projectCountValue, 0);
        quote.elevator = 3;
        quote.manageOption = 1;
        quote.taxOption = 1;
        // The management rate is read from shared preferences as the string "5", giving 5 % rather
        // than the 12 % seen in the other tests; commit writes it before create runs.
        from.getSharedPreferences("manage_value", Context.MODE_PRIVATE).edit()
                .putString("manage_value_key", "5").commit();
        create(rooms);
        // 5 % of 77700 = 3885; 3.6 % of 81585 = 2937.06
        assertEquals(3885, quote.manageValue, 0);
        assertEquals(2937.06, quote.taxValue, 0);
        // 77700 plus 3885 plus 2937.06.
        assertEquals(84522.06, quote.totalPrice, 0);
    }

    @Test
    public void quickPriceForAPlanOpensThePriceTab() {
        PlanSearchData plan = new PlanSearchData();
        // Area 75 with spec "3室2厅" is turned into a valuation area of 100, as the form shows at
        // the end.
        plan.area = 75;
        plan.specName = "3室2厅";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PriceSumActivity.class)
                .putExtra("planData", plan);
        PriceSumActivity sum = Robolectric.buildActivity(PriceSumActivity.class, intent).setup().get();
        idle();
        // valuation 100: 77700; management 12 % 9324; tax 3.6 % of 87024 = 3132.86
        assertEquals("90156.86", sum.mPriceCountTv.getText().toString());
        // Package 1 applies the 999 rate: 100 × 999 = 99900, and management and tax follow from
        // it.
        pick(sum.mPackageSpinner, 1);
        // 99900; 11988; 3.6 % of 111888 = 4027.97
        assertEquals("115915.97", sum.mPriceCountTv.getText().toString());
        click(sum.mPriceDo);
        Intent next = shadowOf(sum).getNextStartedActivity();
        // The do-price button opens MainActivity on the price tab (index R.id.ay), carrying the
        // plan along.
        assertEquals(R.id.ay, next.getIntExtra("index", 0));
        PriceFragment form = priceTab(next);
        // The form receives the plan's area 75 and shows the same valuation area 100 as the quick
        // price.
        assertEquals("75.0", form.mAreaEdit.getText().toString());
        assertEquals("100.0", form.mValuationAreaTv.getText().toString());
    }
}
