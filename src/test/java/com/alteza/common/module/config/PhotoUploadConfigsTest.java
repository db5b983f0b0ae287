/*
 * Tests PhotoUploadConfigs, which reads upload settings from the AppConfigManager config. It picks
 * the standard table whose ui_network matches the active network type that NetworkMonitor sees.
 * For values with no table or no setting it falls back to its DEFAULT_ constants. setUp installs a
 * config with a table for Wi-Fi only. network() sets the shadow connectivity state and resets
 * NetworkMonitor so the new network is read. Another test checks that a release build takes the
 * upload server IP from the upload config.
 */
package com.alteza.common.module.config;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.alteza.common.app.App;
import com.alteza.common.lib.network.NetworkMonitor;
import com.alteza.common.module.net.ServerSelector;

import gjj.config.config_api.AppAccessConfig;
import gjj.config.config_api.AppGetConfigRsp;
import gjj.config.config_api.AppPhotoUploadConfig;
import gjj.config.config_api.AppStandardTable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.lang.reflect.Field;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class PhotoUploadConfigsTest {

    @Before
    public void wifiTableOnly() throws Exception {
        App.create(RuntimeEnvironment.getApplication(), 0);
        // A new manager, so this config is applied and not one left by another test.
        reset(AppConfigManager.class);
        // ui_network 1 matches ConnectivityManager.TYPE_WIFI, so this table applies on Wi-Fi only.
        AppStandardTable wifi = new AppStandardTable.Builder().ui_network(1).ui_photo_quality(90).ui_timeout(10)
                .ui_retry_times(5).ui_retry_interval(0).ui_max_concurrency(2).build();
        AppPhotoUploadConfig upload = new AppPhotoUploadConfig.Builder().ui_max_width(800).ui_max_size(100)
                .rpt_msg_standard(Arrays.asList(wifi)).build();
        // update is called directly, with no broadcast, so the config applies before any test
        // starts.
        AppConfigManager.getInstance().update(new AppGetConfigRsp.Builder().ui_config_version(99)
                .msg_photo_upload_config(upload).build());
    }

    private static void reset(Class<?> type) throws Exception {
        Field instance = type.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** The network NetworkMonitor sees from now on. */
    private static void network(int type) throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                type, 0, true, NetworkInfo.State.CONNECTED));
        // NetworkMonitor is a singleton too; clearing it makes the next getInstance read the
        // active network set just above.
        reset(NetworkMonitor.class);
    }

    @Test
    public void theCurrentNetworksTableIsUsed() throws Exception {
        network(ConnectivityManager.TYPE_WIFI);

        assertEquals(90, PhotoUploadConfigs.getQuality());
        // The table's timeout of 10 comes back as 10000, which is 10 multiplied by 1000.
        assertEquals(10000, PhotoUploadConfigs.getTimeout());
        assertEquals(5, PhotoUploadConfigs.getRetryTimes());
        assertEquals(0, PhotoUploadConfigs.getRetryInterval());
        assertEquals(2, PhotoUploadConfigs.getMaxConcurrency());
        assertEquals(800, PhotoUploadConfigs.getMaxWidth());
        // ui_max_size 100 comes back as 100 * 1024 = 102400.
        assertEquals(100 * 1024, PhotoUploadConfigs.getMaxSize());
    }

    @Test
    public void aReleaseBuildTakesTheUploadServerFromTheUploadConfig() {
        // Clearing FLAG_DEBUGGABLE makes the app count as a release build when the upload server
        // is chosen.
        RuntimeEnvironment.getApplication().getApplicationInfo().flags &= ~ApplicationInfo.FLAG_DEBUGGABLE;
        // Version 100 is higher than the 99 from setUp, so this config replaces it.
        AppConfigManager.getInstance().update(new AppGetConfigRsp.Builder().ui_config_version(100)
                .msg_access_config(new AppAccessConfig.Builder().rpt_msg_server_ip(Arrays.asList("10.0.0.1")).build())
                .msg_photo_upload_config(new AppPhotoUploadConfig.Builder().rpt_msg_ip(Arrays.asList("10.0.0.2")).build())
                .build());

        assertEquals("10.0.0.2", ServerSelector.getUploadServerIp());
    }

    @Test
    public void aNetworkWithoutTableAndUnsetSizesGetTheDefaults() throws Exception {
        // TYPE_MOBILE is 0, and the config has no table with that network, so every table value
        // falls back.
        network(ConnectivityManager.TYPE_MOBILE);

        assertEquals(PhotoUploadConfigs.DEFAULT_QUALITY, PhotoUploadConfigs.getQuality());
        assertEquals(PhotoUploadConfigs.DEFAULT_TIMEOUT, PhotoUploadConfigs.getTimeout());
        assertEquals(PhotoUploadConfigs.DEFAULT_RETRY_TIMES, PhotoUploadConfigs.getRetryTimes());
        assertEquals(PhotoUploadConfigs.DEFAULT_RETRY_INTERVAL, PhotoUploadConfigs.getRetryInterval());
        assertEquals(PhotoUploadConfigs.DEFAULT_CONCURRENCY, PhotoUploadConfigs.getMaxConcurrency());
        // The upload config sets only width and size, so max height gets MAX_HEIGHT.
        assertEquals(PhotoUploadConfigs.MAX_HEIGHT, PhotoUploadConfigs.getMaxHeight());
    }
}
