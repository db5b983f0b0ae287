/*
 * Drives the plan-search screen of MainActivity against a loopback HTTP server from
 * FloorPlanServer, with RequestManager's base URL pointed at it through a system property. setUp
 * starts the server before building the activity, and tearDown stops it and clears the property so
 * later tests do not inherit it. Helpers type into the search field and click, drag the list past
 * its end with synthetic touches, and poll in idleUntil, because answers come from background
 * threads while the UI updates through main-looper posts. The tests cover paging, the photo viewer
 * and its save action, re-running a search, main-thread delivery of results, the toasts for bad
 * input or failure, and the thumbnail placeholder.
 */
package com.alteza.pricetool.biz.plansearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alteza.pricetool.R;
import com.alteza.pricetool.biz.main.MainActivity;
import com.alteza.pricetool.biz.photo.BigPhotoViewActivity;
import com.alteza.pricetool.okhttp.RequestManager;
import com.alteza.pricetool.okhttp.ResponseParam;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import in.srain.cube.image.CubeImageView;
import plansearch.FloorPlanServer;

/** Searches against the floor-plan stand-in (stubs/plansearch) on loopback. */
@RunWith(RobolectricTestRunner.class)
public class PlanSearchMainFragmentTest {

    private HttpServer server;
    private MainActivity activity;
    private PlanSearchMainFragment fragment;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system choose a free port; the port actually bound is read back from
        // getAddress to build the base URL.
        server = FloorPlanServer.start(0);
        // Set before the activity is built, so the fragment's searches go to this server under the
        // /p/openapi/ path.
        System.setProperty(RequestManager.BASE_URL_PROPERTY,
                "http://127.0.0.1:" + server.getAddress().getPort() + "/p/openapi/");
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The fragment is looked up in container R.id.at; the cast holds only while the activity
        // shows the plan-search fragment there by default.
        fragment = (PlanSearchMainFragment) activity.getSupportFragmentManager().findFragmentById(R.id.at);
        // mRecyclerview wraps the list; getRefreshableView gives the inner RecyclerView whose
        // adapter and view holders the assertions read.
        list = fragment.mRecyclerview.getRefreshableView();
    }

    @After
    public void tearDown() {
        server.stop(0);
        System.clearProperty(RequestManager.BASE_URL_PROPERTY);
    }

    /**
     * Runs up to 500 rounds of 10 ms looper time plus 10 ms real sleep, about 5 s in all, so both
     * background threads and delayed posts can progress.
     */
    private static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // Background work takes real time; delayed posts need the main looper's clock moved on.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        // A last idle runs anything posted since the final check; the assert then turns a timeout
        // into a test failure rather than a silent pass.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(condition.getAsBoolean());
    }

    private static void awaitToast(String text) throws InterruptedException {
        // equals is called on the expected text, so a null latest toast compares as false instead
        // of throwing.
        idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private void search(String community) {
        ((EditText) activity.findViewById(R.id.c7)).setText(community);
        activity.findViewById(R.id.c6).performClick();
    }

    /** Scrolls the list to its end and drags on upwards. */
    private void pullUp() {
        // The upward drag must begin with the last item shown, which is what makes the wrapper
        // load the next page.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        // All events share down time t, and each move is stamped 10 ms after the previous one.
        long t = SystemClock.uptimeMillis();
        float x = list.getWidth() / 2f;
        float y = list.getHeight() - 10f;
        // The finger goes down 10 px above the bottom edge, moves up 40 px five times and lifts
        // 200 px higher than it started.
        fragment.mRecyclerview.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 5; i++) {
            fragment.mRecyclerview.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y - i * 40, 0));
        }
        fragment.mRecyclerview.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x, y - 200, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String rowText(int position) {
        // Returns null for a position that is not laid out, so callers scroll to it and idle
        // first.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return ((TextView) holder.itemView.findViewById(R.id.c_)).getText().toString();
    }

    @Test
    public void searchListsPlansPagesOnAndOpensTheViewerWhoseLongPressSaves() throws Exception {
        // The loading dialog is shown at once, before the answer arrives, and is hidden once the
        // first page of 10 rows is in.
        search("万科城");
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        idleUntil(() -> list.getAdapter().getItemCount() == 10);
        assertFalse(loading.isShowing());
        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("万科城 1室1厅 42㎡", rowText(0));

        // The second page brings the total to 12; a third pull finds nothing more, shows the toast
        // and leaves the count at 12.
        pullUp();
        assertEquals(12, list.getAdapter().getItemCount());
        pullUp();
        awaitToast("没有更多了！");
        assertEquals(12, list.getAdapter().getItemCount());

        list.scrollToPosition(1);
        shadowOf(Looper.getMainLooper()).idle();
        // Robolectric records the started intent instead of starting it, so the viewer is built
        // from that intent by hand.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.c8).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(BigPhotoViewActivity.class.getName(), intent.getComponent().getClassName());

        BigPhotoViewActivity viewer = Robolectric.buildActivity(BigPhotoViewActivity.class, intent).setup().get();
        // Row 1 is shown as "2" over "/12": a one-based index against the full result count, not
        // just the page.
        assertEquals("2", ((TextView) viewer.findViewById(R.id.ad)).getText().toString());
        assertEquals("/12", ((TextView) viewer.findViewById(R.id.ae)).getText().toString());
        assertEquals("万科城 2室1厅 58.6㎡", ((TextView) viewer.findViewById(R.id.ab)).getText().toString());
        ViewGroup pager = viewer.findViewById(R.id.a1);
        CubeImageView photo = findShownPhoto(pager, 1);
        // The photo view's tag holds its ProgressBar, which becomes GONE when loading ends; a
        // BitmapDrawable then shows the load succeeded.
        ProgressBar progress = (ProgressBar) photo.getTag();
        idleUntil(() -> progress.getVisibility() == View.GONE);
        assertTrue(photo.getDrawable() instanceof BitmapDrawable);

        // A long press opens an action dialog; tapping the save entry closes it, and a toast later
        // reports the folder, ending in GjjGallery.
        photo.performLongClick();
        Dialog action = ShadowDialog.getLatestDialog();
        assertTrue(action.isShowing());
        TextView save = findText(action.getWindow().getDecorView(), "保存图片");
        save.performClick();
        assertFalse(action.isShowing());
        // String.valueOf turns a missing toast into "null" so startsWith cannot throw while
        // polling.
        idleUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("图片已保存到 "));
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith("GjjGallery"));
    }

    /** The photo view of page position: the pages are FrameLayouts, the photo view first, laid out side by side. */
    private static CubeImageView findShownPhoto(ViewGroup pager, int position) {
        // Pages are matched by their left offset, position times pager width; an unlaid pager of
        // width 0 matches nothing and fails with an AssertionError.
        for (int i = 0; i < pager.getChildCount(); i++) {
            ViewGroup page = (ViewGroup) pager.getChildAt(i);
            if (pager.getWidth() > 0 && page.getLeft() == position * pager.getWidth()) {
                return (CubeImageView) page.getChildAt(0);
            }
        }
        throw new AssertionError("no page at " + position);
    }

    /**
     * Depth-first search in child order returning the first TextView whose text equals the given
     * string, or null when none does.
     */
    private static TextView findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void titleTapRunsTheLastSearchAgainFromTheFirstPage() throws Exception {
        search("万科城");
        idleUntil(() -> list.getAdapter().getItemCount() == 10);
        pullUp();
        assertEquals(12, list.getAdapter().getItemCount());
        ((EditText) activity.findViewById(R.id.c7)).setText("");
        activity.findViewById(R.id.aq).performClick();
        // The rerun shows the loading dialog and the count falls from 12 back to 10, showing it
        // restarted at the first page.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        idleUntil(() -> list.getAdapter().getItemCount() == 10);
    }

    @Test
    public void answerReachesTheResultsOnTheMainThread() throws Exception {
        search("万科城");
        idleUntil(() -> list.getAdapter().getItemCount() == 10);
        // A one-item result is handed to SearchResponseTask on a separate thread; join waits until
        // that thread has finished its run.
        PlanSearchResult body = new PlanSearchResult();
        body.items = new ArrayList<>();
        body.items.add(new PlanSearchData());
        ResponseParam param = new ResponseParam();
        param.body = body;
        Thread worker = new Thread(new SearchResponseTask(fragment, param));
        worker.start();
        worker.join();
        // the list that paging reads on the main thread is left alone until the main thread runs
        assertEquals(12, fragment.searchResults.size());
        // Only after the looper runs does the posted update replace the 12 rows with the single
        // new one, in both the list and the adapter.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, fragment.searchResults.size());
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void emptyFieldNoMatchAndServerDownTellTheUser() throws Exception {
        // A blank-only name counts as empty: a toast, no loading dialog, and the search button
        // stays enabled.
        search("  ");
        awaitToast("请输入小区名称");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(activity.findViewById(R.id.c6).isEnabled());

        search("不存在的小区");
        awaitToast("未搜索到户型图！");
        assertEquals(0, list.getAdapter().getItemCount());

        // With the server stopped the request fails; the button is enabled again and the loading
        // dialog is hidden.
        server.stop(0);
        search("梅林一村");
        awaitToast("搜索失败！");
        assertTrue(activity.findViewById(R.id.c6).isEnabled());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void rowShowsThePlaceholderWhileItsThumbnailLoadsOrFails() throws Exception {
        // The server is stopped first, but its address still yields the old port, so the thumbnail
        // URL points at a closed port and the load fails.
        server.stop(0);
        PlanSearchData plan = new PlanSearchData();
        plan.name = "梅林一村 3室2厅";
        plan.smallPics = "http://127.0.0.1:" + server.getAddress().getPort() + "/pics/fp002_s.png";
        ArrayList<PlanSearchData> plans = new ArrayList<>();
        plans.add(plan);
        // replaceData fills the adapter without a search, and the idle lays out the row so its
        // view holder exists.
        fragment.planListAdapter.replaceData(plans);
        shadowOf(Looper.getMainLooper()).idle();
        ImageView thumbnail = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.c9);
        // Passes once the drawable comes from R.drawable.a9, whether shown while loading or after
        // the failure.
        idleUntil(() -> thumbnail.getDrawable() != null
                && shadowOf(thumbnail.getDrawable()).getCreatedFromResId() == R.drawable.a9);
    }
}
