/*
 * Checks BigPhotoViewActivity against a local floor-plan server. Twelve plans are placed in
 * PlanSearchDataHolder, but the intent says only ten are loaded and starts at index 8. Moving to
 * the last loaded page brings in the rest, and a missing picture triggers the load-failure toast.
 * Taps toggle the bars, the design button starts PriceSumActivity with the shown plan, and leaving
 * posts a ListSizeEvent on EventBus with the new count. idleUntil moves both the main looper clock
 * and real time so background loads and delayed posts can finish.
 */
package com.alteza.pricetool.biz.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alteza.common.lib.event.EventBus;
import com.alteza.pricetool.R;
import com.alteza.pricetool.biz.event.ListSizeEvent;
import com.alteza.pricetool.biz.plansearch.PlanSearchData;
import com.alteza.pricetool.biz.quote.PriceSumActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import plansearch.FloorPlanServer;

/** The viewer as a list row opens it: plans whose pictures the floor-plan stand-in serves. */
@RunWith(RobolectricTestRunner.class)
public class BigPhotoViewActivityTest {

    private HttpServer server;

    /**
     * size starts at -1, so reading 12 proves an event really arrived.
     */
    public static class SizeSubscriber {
        int size = -1;

        public void onEventMainThread(ListSizeEvent event) {
            size = event.size;
        }
    }

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the server take any free port; the tests read it back from getAddress.
        server = FloorPlanServer.start(0);
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // Background work takes real time; delayed posts need the main looper's clock moved on.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(condition.getAsBoolean());
    }

    private static String text(BigPhotoViewActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Sends a DOWN and then an UP 50 ms later at (5, 5) in the view's own coordinates, then idles
     * so the resulting click work runs.
     */
    private static void tap(View view) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pagesLoadMoreTogglesBarsDesignsAndReportsTheCountOnLeaving() throws Exception {
        String pics = "http://127.0.0.1:" + server.getAddress().getPort() + "/pics/";
        ArrayList<PlanSearchData> plans = new ArrayList<>();
        // Twelve plans whose picture URLs on the local server follow their index.
        for (int i = 1; i <= 12; i++) {
            PlanSearchData plan = new PlanSearchData();
            plan.name = "万科城 " + i;
            plan.smallPics = pics + i + "_s.png";
            // The 11th picture is missing.
            plan.pics = pics + (i == 11 ? "none" : i + ".png");
            plans.add(plan);
        }
        PlanSearchDataHolder.setPlanSearchData(plans);
        // listSize 10 leaves only the first ten plans counted as loaded. index 8 is zero-based, so
        // the counter shows 9 out of 10.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BigPhotoViewActivity.class)
                .putExtra("listSize", 10).putExtra("index", 8).putExtra("showGoFreeDesign", true);
        SizeSubscriber subscriber = new SizeSubscriber();
        // Registered before the activity starts and unregistered in finally, so a failing
        // assertion cannot leave the subscriber on the shared bus.
        EventBus.getInstance().register(subscriber);
        try {
            BigPhotoViewActivity activity = Robolectric.buildActivity(BigPhotoViewActivity.class, intent).setup().get();
            assertEquals("9", text(activity, R.id.ad));
            assertEquals("/10", text(activity, R.id.ae));

            // Reaching the last loaded page loads the rest.
            ((ViewPager) activity.findViewById(R.id.a1)).setCurrentItem(9, false);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("10", text(activity, R.id.ad));
            assertEquals("/12", text(activity, R.id.ae));
            assertEquals("万科城 10", text(activity, R.id.ab));
            // Page 11 (kept ready beside the shown one) fails to load.
            idleUntil(() -> "图片加载失败".equals(ShadowToast.getTextOfLatestToast()));

            // The pager's first child is taken as the page whose inner view receives the taps.
            View page = ((ViewGroup) activity.findViewById(R.id.a1)).getChildAt(0);
            // One tap hides both a2 and a_; a second tap makes a2 visible again.
            tap(((ViewGroup) page).getChildAt(0));
            assertEquals(View.INVISIBLE, activity.findViewById(R.id.a2).getVisibility());
            assertEquals(View.INVISIBLE, activity.findViewById(R.id.a_).getVisibility());
            tap(((ViewGroup) page).getChildAt(0));
            assertEquals(View.VISIBLE, activity.findViewById(R.id.a2).getVisibility());

            // af starts PriceSumActivity; its planData extra must hold the plan on the shown page.
            activity.findViewById(R.id.af).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Intent design = shadowOf(activity).getNextStartedActivity();
            assertEquals(PriceSumActivity.class.getName(), design.getComponent().getClassName());
            assertEquals("万科城 10", ((PlanSearchData) design.getParcelableExtra("planData")).name);

            // Leaving posts a ListSizeEvent with the full count of 12 before the activity
            // finishes.
            activity.onBackPressed();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(12, subscriber.size);
            assertTrue(activity.isFinishing());
        } finally {
            EventBus.getInstance().unregister(subscriber);
        }
    }

    /**
     * Passes as long as onLoading with a null view and null arguments returns without throwing.
     */
    @Test
    public void loadStartWithoutAViewIsSkipped() {
        // the loader reports a load start whose view is gone
        new PhotoLoadCallback(null).onLoading(null, null);
    }
}
