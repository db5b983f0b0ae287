/*
 * Checks SplashActivity's timed exit: nextAfter moves the main looper's clock forward, then
 * alternates real sleeps with idles while the splash thread notices the new time and posts its
 * step. The first test expects nothing at 1.4 s and the login screen by 1.6 s, with the splash
 * finishing itself; the second stores a login time first and expects the main screen.
 */
package com.alteza.pricetool.biz.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.alteza.pricetool.biz.login.LoginActivity;
import com.alteza.pricetool.biz.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

/** The splash shows for 1.5 s, then opens login, or the main screen once a login time is stored. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * Lets the clock pass ms, then waits up to tries * 50 ms (real time) for the splash thread,
     * which looks at the clock every 100 ms, to post its step.
     */
    static Intent nextAfter(SplashActivity splash, long ms, int tries) throws InterruptedException {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        // idleFor moves Robolectric's clock and runs tasks that fall due, which is the time the
        // splash thread reads.
        main.idleFor(Duration.ofMillis(ms));
        for (int i = 0; i < tries; i++) {
            Thread.sleep(50);
            main.idle();
            Intent next = shadowOf(splash).getNextStartedActivity();
            // Returns the first started intent found; after tries rounds with none it gives null.
            if (next != null) {
                return next;
            }
        }
        return null;
    }

    @Test
    public void freshInstallGoesToLoginAfterTheSplashTime() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        // 1400 ms with 8 tries allows about 400 ms of real waiting and expects nothing yet; 200 ms
        // more takes the clock past 1.5 s, with up to 3 s of real waiting.
        assertNull(nextAfter(splash, 1400, 8));
        Intent next = nextAfter(splash, 200, 60);

        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(true, splash.isFinishing());
    }

    @Test
    public void storedLoginTimeGoesToMain() throws Exception {
        // The stored value "1" is enough; it is committed before the activity is built so the
        // splash sees it from the start.
        RuntimeEnvironment.getApplication().getSharedPreferences("price_user_info", Context.MODE_PRIVATE)
                .edit().putString("price_user_time", "1").commit();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        Intent next = nextAfter(splash, 1600, 60);

        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
