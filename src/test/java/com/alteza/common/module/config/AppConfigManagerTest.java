/*
 * Tests the AppConfigManager singleton. On first start it loads a config of version 1 and saves it
 * in preferences. A config update arrives as an ACTION_CONFIG_UPDATE broadcast that carries the
 * response. The manager posts a ConfigChangedEvent for each part that changed. The same response
 * sent a second time posts nothing. Each test clears the private instance field so getInstance
 * builds a new manager.
 */
package com.alteza.common.module.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.alteza.common.app.App;
import com.alteza.common.event.ConfigChangedEvent;
import com.alteza.common.lib.event.EventBus;

import gjj.config.config_api.AppGetConfigRsp;
import gjj.config.config_api.AppLogConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppConfigManagerTest {

    public static class Changes {
        final List<Integer> types = new ArrayList<>();

        public void onEventMainThread(ConfigChangedEvent event) {
            types.add(event.configType);
        }
    }

    @Before
    public void freshManager() throws Exception {
        // App is set up before the manager is reset, because the new manager reads its
        // preferences.
        App.create(RuntimeEnvironment.getApplication(), 0);
        Field instance = AppConfigManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /**
     * Sends the response as the update broadcast and idles the main looper so the receiver runs
     * before this method returns.
     */
    private static void broadcast(AppGetConfigRsp rsp) {
        Intent intent = new Intent(AppConfigManager.ACTION_CONFIG_UPDATE);
        intent.putExtra(AppConfigManager.KEY_CONFIG_DATA, rsp);
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void firstStartLoadsTheRawConfigAndKeepsIt() {
        AppConfigManager manager = AppConfigManager.getInstance();

        // With nothing stored yet, the config loaded on first start has version 1.
        assertEquals(Integer.valueOf(1), manager.getConfigRsp().ui_config_version);
        assertNotNull(App.getInstance().getPreferences().getString("pref_key_app_config", null));
    }

    @Test
    public void updatePostsEachChangedPartOnceAndKeepsTheNewVersion() {
        // Building the manager first registers its receiver before any broadcast is sent.
        AppConfigManager.getInstance();
        Changes changes = new Changes();
        EventBus.getInstance().register(changes);
        try {
            AppGetConfigRsp.Builder builder = new AppGetConfigRsp.Builder().ui_config_version(2);
            // Only the version and the log config differ from the first-start config.
            builder.msg_log_config = new AppLogConfig.Builder().ui_level(3).build();
            AppGetConfigRsp rsp = builder.build();
            broadcast(rsp);
            // Counts the events from the first broadcast, so the second broadcast can be checked
            // to add none.
            int afterFirst = changes.types.size();
            broadcast(rsp);

            assertTrue(changes.types.contains(4));
            // The same version and content sent again must post no new ConfigChangedEvent.
            assertEquals(afterFirst, changes.types.size());
            assertEquals(Integer.valueOf(3), AppConfigManager.getInstance().getLogConfig().ui_level);
        } finally {
            EventBus.getInstance().unregister(changes);
        }
    }
}
