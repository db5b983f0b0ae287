/*
 * Tests the session-key refresh alarm through Robolectric's AlarmManager shadow. setUp starts a
 * BackendServer holding session k1 for user u1, points the app at its port, connects, and logs in
 * with k1. fireAlarm delivers the next scheduled alarm and idles the main looper while it waits.
 * Once the clock has moved by RefreshSkeyAlarm.INTERVAL_MS, an alarm must swap k1 for a key the
 * server knows. An alarm fired right after that must leave the new key alone.
 */
package com.alteza.common.module.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.os.Looper;

import com.alteza.common.app.App;
import com.alteza.common.lib.request.RequestRegistry;
import com.alteza.common.module.account.AccountInfo;

import gjj.config.config_api.AppGetConfigRsp;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.BackendServer;

/** The session-key refresh the app registers at start, run by the alarm broadcast when due. */
@RunWith(RobolectricTestRunner.class)
public class AlarmTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        File config = folder.newFile("app_config.pb");
        Files.write(config.toPath(), new AppGetConfigRsp.Builder().ui_config_version(1).build().toByteArray());
        // Port 0 is passed, and the real port is read with getPort for the preferences below.
        server = new BackendServer(0, config);
        App.getInstance().getPreferences().edit().putString("pref_key_server_ip", "127.0.0.1")
                .putInt("pref_key_server_port", server.getPort()).commit();
        RequestRegistry.getInstance().connect(true, false);
        // The session must exist on the server before the login, or the refresh would be refused.
        server.addSession("u1", "k1");
        AccountInfo account = new AccountInfo();
        account.uid = "u1";
        account.skey = "k1";
        App.getAccountManager().saveAccount(account, true);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static String skey() {
        return App.getAccountManager().getCurrentAccount().skey;
    }

    /** Fires the receiver's alarm as AlarmManager would, and lets its task run. */
    private static void fireAlarm(BooleanSupplier done) throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
        // Fires whichever alarm is due next; this relies on the app having registered the refresh
        // alarm at start.
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        // Up to 200 rounds of about 10 ms each. With a done check that is never true, as in the
        // second fire, it always runs all of them.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void dueRefreshRunsOnTheAlarmAndIsNotDueRightAfter() throws Exception {
        // Moves the clock forward by one whole interval, so the refresh counts as due when the
        // alarm fires.
        ShadowSystemClock.advanceBy(Duration.ofMillis(RefreshSkeyAlarm.INTERVAL_MS));
        fireAlarm(() -> !"k1".equals(skey()));
        String refreshed = skey();
        assertNotEquals("k1", refreshed);
        assertTrue(server.hasSession(refreshed));

        // Fired again with no time passed, the refresh is not due, so after the full wait the key
        // must still be the refreshed one.
        fireAlarm(() -> false);
        assertEquals(refreshed, skey());
    }
}
