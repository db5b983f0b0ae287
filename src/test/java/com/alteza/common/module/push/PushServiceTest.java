/*
 * Checks PushService's debug switch and the broadcast permissions of its receiver and the config
 * update receiver. setUp sends the push connection to loopback port 1 and clears three singletons
 * by class name so they re-register in this test's application. It then initialises IPC.
 * startPushService runs the service once, then alternates idling the main looper with short sleeps
 * so both the broadcast and the background handler get to run. Logger.isDebug is the observed
 * result.
 */
package com.alteza.common.module.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PermissionInfo;
import android.os.Looper;

import com.alteza.common.app.App;
import com.alteza.common.lib.ipc.IpcManager;
import com.alteza.common.module.config.AppConfigManager;
import com.alteza.common.module.log.Logger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.lang.reflect.Field;

/**
 * The debug switch: an intent to PushService turns Logger's full debug on and off; its receiver and
 * the config's take broadcasts only from this app.
 */
@RunWith(RobolectricTestRunner.class)
public class PushServiceTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // the service connects on start: keep it on loopback, where nothing listens on port 1
        App.getInstance().getPreferences().edit().putString("pref_key_server_ip", "127.0.0.1")
                .putInt("pref_key_server_port", 1).commit();
        // the level controller and config made by an earlier test listen in its application
        for (String type : new String[] {"com.alteza.common.module.log.LogStatClient",
                "com.alteza.common.module.log.LogLevelController", AppConfigManager.class.getName()}) {
            // Looked up by name and reset to null, so each class rebuilds itself and registers its
            // receivers anew.
            Field instance = Class.forName(type).getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        IpcManager.init();
    }

    private void startPushService(Intent intent) throws InterruptedException {
        Robolectric.buildService(PushService.class, intent).create().startCommand(0, 1);
        // the broadcast, then the bus's background handler
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    private static Intent debugIntent(boolean on, String password) {
        // The switch state and password travel as the intent's extras under these keys.
        return new Intent(PushService.ACTION_PUSH_SERVICE).putExtra("debug_switcher", on).putExtra("psw", password);
    }

    @Test
    public void switchIntentWithThePasswordTurnsFullDebugOnAndOff() throws Exception {
        // Full debug starts off; the test relies on the singletons being reset in setUp.
        assertFalse(Logger.isDebug());

        startPushService(debugIntent(true, "DEBUG_PASSWORD"));
        assertTrue(Logger.isDebug());

        startPushService(debugIntent(false, "DEBUG_PASSWORD"));
        assertFalse(Logger.isDebug());
    }

    @Test
    public void debugSwitchAndConfigReceiversTakeBroadcastsOnlyFromAppsSignedAlike() throws Exception {
        // Touches Logger before inspecting registrations, so any receiver it registers on first
        // use is already there.
        Logger.isDebug();

        for (String action : new String[] {PushService.debugSwitchAction, AppConfigManager.ACTION_CONFIG_UPDATE}) {
            String permission = null;
            for (ShadowApplication.Wrapper receiver : shadowOf(app).getRegisteredReceivers()) {
                // If several receivers take the action, the last one's permission is the one
                // checked.
                if (receiver.getIntentFilter().hasAction(action)) {
                    permission = receiver.broadcastPermission;
                }
            }
            assertNotNull(action, permission);
            // Signature protection lets only apps signed with the same certificate hold the
            // permission and send these broadcasts.
            assertEquals(PermissionInfo.PROTECTION_SIGNATURE,
                    app.getPackageManager().getPermissionInfo(permission, 0).protectionLevel);
        }
    }

    @Test
    public void switchIntentWithAWrongPasswordChangesNothing() throws Exception {
        // A wrong password leaves full debug off.
        startPushService(debugIntent(true, "guess"));

        assertFalse(Logger.isDebug());
    }
}
