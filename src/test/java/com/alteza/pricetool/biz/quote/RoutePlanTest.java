/*
 * Opens RoutePlanActivity as the quote form does: setUp shows the price tab, types 12 into
 * distance, clicks the distance button and builds the route screen from the captured intent.
 * returnResult passes the route screen's result code and intent back to the form activity with
 * receiveResult, the way the framework would deliver it. One test takes a driving distance back to
 * the form; the other shows that an unknown address or an empty route list only toasts and that
 * going back keeps the typed 12.
 */
package com.alteza.pricetool.biz.quote;

import static com.alteza.pricetool.biz.quote.QuoteFlowTest.click;
import static com.alteza.pricetool.biz.quote.QuoteFlowTest.priceTab;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.alteza.common.app.App;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.search.route.DrivingRouteResult;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/** The route screen opened from the quote form's distance button. */
@RunWith(RobolectricTestRunner.class)
public class RoutePlanTest {

    private PriceFragment form;
    private Intent asked;
    private RoutePlanActivity route;

    @Before
    public void setUp() {
        if (App.getInstance() == null) {
            App.create(RuntimeEnvironment.getApplication(), 0);
        }
        // priceTab comes from QuoteFlowTest, which relies on the App instance created just above.
        form = priceTab();
        form.mDistanceEdit.setText("12");
        click(form.mDistanceBtn);
        // The request intent is kept so receiveResult can match the result to the form's request.
        asked = shadowOf(form.getActivity()).getNextStartedActivity();
        route = Robolectric.buildActivity(RoutePlanActivity.class, asked).setup().get();
    }

    /** Hands the route screen's result back to the form. */
    private void returnResult() {
        ShadowActivity shadow = shadowOf(route);
        shadowOf(form.getActivity()).receiveResult(asked, shadow.getResultCode(), shadow.getResultIntent());
    }

    @Test
    public void drivingDistanceReturnsToTheForm() {
        // The start field comes preset; only the destination is typed.
        assertEquals("福田体验店", route.mStart.getText().toString());
        route.mEnd.setText("莲花山公园");
        click(route.mSearchBtn);
        click(route.mDrive);
        // (22.5431, 114.0579) → (22.5607, 114.0624): 2011 m in a straight line × 1.3
        assertEquals("2.614", route.mDistance.getText().toString());
        // The right title action returns the distance, which replaces the typed 12 in the form.
        click(route.mTitleRightTv);
        returnResult();
        assertEquals("2.614", form.mDistanceEdit.getText().toString());
    }

    @Test
    public void unknownAddressOrNoRouteIsNotFoundAndReturnsNoDistance() {
        route.mEnd.setText("火星基地");
        click(route.mSearchBtn);
        assertEquals("抱歉，未能找到结果", ShadowToast.getTextOfLatestToast());
        // A successful result with an empty route list gives a different toast from the failed
        // address search.
        DrivingRouteResult empty = new DrivingRouteResult();
        empty.error = SearchResult.ERRORNO.NO_ERROR;
        empty.setRouteLines(new ArrayList<DrivingRouteLine>());
        route.onGetDrivingRouteResult(empty);
        assertEquals("抱歉，未找到结果", ShadowToast.getTextOfLatestToast());
        // Leaving by the back button returns no distance, so the form keeps 12.
        click(route.mTitleBack);
        returnResult();
        assertEquals("12", form.mDistanceEdit.getText().toString());
    }
}
