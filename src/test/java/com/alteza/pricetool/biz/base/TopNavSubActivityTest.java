/*
 * Checks navigation inside TopNavSubActivity. ActivityNavigator.startPage starts the host with a
 * fragment class and titles. A second startPage sent to an existing singleTop host is delivered
 * with newIntent and pushes another page. The back button pops pages until one is left, and Back
 * then finishes the host. A second test drives NetworkStateListener by hand with a page whose
 * network fields are set directly.
 */
package com.alteza.pricetool.biz.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alteza.common.lib.network.NetworkInfo;
import com.alteza.pricetool.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Pages opened through ActivityNavigator stack up in TopNavSubActivity; Back pops them. */
@RunWith(RobolectricTestRunner.class)
public class TopNavSubActivityTest {

    /**
     * Sets rootView before calling BaseFragment's onCreateView, so the base class has a view to
     * work with.
     */
    public static class PageA extends BaseFragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            rootView = new TextView(getActivity());
            return super.onCreateView(inflater, container, savedInstanceState);
        }
    }

    /**
     * A subclass of its own, so the top fragment's class tells which of the two pages is shown.
     */
    public static class PageB extends PageA {
    }

    static Fragment top(TopNavSubActivity host) {
        // The current page is whatever fragment sits in fragment_container.
        return host.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    static String title(TopNavSubActivity host) {
        return ((TextView) host.findViewById(R.id.b6)).getText().toString();
    }

    @Test
    public void openedPageAppearsUnderItsTitleAndBackPopsIt() throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityNavigator.startPage(from, PageA.class, null, "返回", "第一页", null);
        ActivityController<TopNavSubActivity> controller = Robolectric.buildActivity(TopNavSubActivity.class,
                shadowOf(from).getNextStartedActivity()).setup();
        TopNavSubActivity host = controller.get();
        assertEquals(PageA.class, top(host).getClass());
        assertEquals("第一页", title(host));
        assertEquals("返回", ((TextView) host.findViewById(R.id.b4)).getText().toString());

        // CLEAR_TOP recreates a standard host and loses its stack; a singleTop host gets the intent.
        for (Class<?> page : new Class<?>[] {TopNavSubActivity.class, SecondTopNavSubActivity.class}) {
            // Both host classes must be singleTop. With CLEAR_TOP, a standard launch mode would
            // recreate the host and lose its page stack.
            assertEquals(ActivityInfo.LAUNCH_SINGLE_TOP,
                    host.getPackageManager().getActivityInfo(new ComponentName(host, page), 0).launchMode);
        }
        ActivityNavigator.startPage(host, PageB.class, null, "返回", "第二页", null);
        // Delivers the second intent to the same host instance, as a singleTop launch does.
        controller.newIntent(shadowOf(host).getNextStartedActivity());
        assertEquals(PageB.class, top(host).getClass());
        assertEquals("第二页", title(host));

        // b4 pops PageB; the looper idle lets the pop transaction complete before the checks.
        host.findViewById(R.id.b4).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PageA.class, top(host).getClass());
        assertEquals("第一页", title(host));
        assertFalse(host.isFinishing());

        // With only PageA left, Back finishes the host instead of popping.
        host.onBackPressed();
        assertTrue(host.isFinishing());
    }

    @Test
    public void networkPageReportsTheLossNotTheReturn() {
        // lost[0] counts onNetworkLost calls; lost[1] keeps the last state passed to
        // showErrorState.
        final int[] lost = new int[2];
        BaseNetworkFragment page = new BaseNetworkFragment() {
            @Override public void onNetworkLost() { lost[0]++; }
            @Override public void showErrorState(int state) { lost[1] = state; }
        };
        // Setting the fields directly starts the page as attached and on WIFI, so UNAVAILABLE
        // counts as a loss.
        page.networkState = NetworkInfo.WIFI;
        page.viewAttached = true;
        NetworkStateListener listener = new NetworkStateListener(page);
        listener.onEventMainThread(NetworkInfo.UNAVAILABLE);
        assertEquals(1, lost[0]);
        // Losing the network shows error state 3.
        assertEquals(3, lost[1]);
        // Coming back to WIFI must not call onNetworkLost again, so the count stays at 1.
        listener.onEventMainThread(NetworkInfo.WIFI);
        assertEquals(1, lost[0]);
    }
}
