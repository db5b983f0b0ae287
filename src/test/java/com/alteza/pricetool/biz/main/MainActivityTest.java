/*
 * Checks MainActivity under Robolectric: switching tabs swaps the fragment in at and the title in
 * aq. The "index" extra selects the starting tab, and the first Back only shows a toast while the
 * second finishes. Every test stores its controller in the field so tearDown can pause, stop and
 * destroy the activity. This matters even for the activity finished before create.
 */
package com.alteza.pricetool.biz.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.alteza.pricetool.R;
import com.alteza.pricetool.biz.plansearch.PlanSearchMainFragment;
import com.alteza.pricetool.biz.quote.PriceFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The two tabs and the double Back to exit. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    ActivityController<MainActivity> controller;

    /**
     * Keeps the controller in the field so tearDown can destroy whatever the test built.
     */
    MainActivity start(Intent intent) {
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        return controller.get();
    }

    @After
    public void tearDown() {
        // MainActivity keeps itself in a static field until onDestroy
        controller.pause().stop().destroy();
    }

    static Fragment shown(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.at);
    }

    static String title(MainActivity main) {
        return ((TextView) main.findViewById(R.id.aq)).getText().toString();
    }

    /**
     * Clicks, then idles the looper so the fragment transaction has been applied before the caller
     * checks.
     */
    static void click(MainActivity main, int id) {
        main.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void tabsSwitchThePage() {
        MainActivity main = start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        Fragment search = shown(main);
        assertTrue(search instanceof PlanSearchMainFragment);
        assertEquals(main.getString(R.string.c9), title(main));

        click(main, R.id.ay);
        assertTrue(shown(main) instanceof PriceFragment);
        assertEquals(main.getString(R.string.bs), title(main));

        click(main, R.id.aw);
        // assertSame proves that switching back reuses the first fragment instance rather than
        // creating a new one.
        assertSame(search, shown(main));
    }

    @Test
    public void mapKeyRefusalSentWhileTheAppStartedIsShown() {
        // the app's start sent it long before splash and login open the main screen
        shadowOf(Looper.getMainLooper()).idle();
        start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // The second idle delivers the message queued at app start; its toast must show once the
        // activity is up.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("key 验证出错! 请在 AndroidManifest.xml 文件中检查 key 设置", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void indexExtraOpensThePriceTabAndBackTwiceExits() {
        // The "index" extra carries the tab's view id, here ay, so the activity opens on the price
        // tab.
        MainActivity main = start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("index", R.id.ay));
        assertTrue(shown(main) instanceof PriceFragment);

        // The first Back only shows the c4 toast; the next call, with nothing in between, finishes
        // the activity.
        main.onBackPressed();
        assertEquals(main.getString(R.string.c4), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());

        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void activityFinishingAtCreateIsDestroyedWithoutItsReceiver() {
        // finish is called before create, so create must leave the at container empty.
        controller = Robolectric.buildActivity(MainActivity.class);
        controller.get().finish();
        controller.create();
        assertNull(shown(controller.get()));
        // tearDown destroys it
    }
}
