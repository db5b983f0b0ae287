/*
 * Runs the request library against a local BackendServer over a real socket, sending requests the
 * same way the app does. setUp resets singletons, writes a config file for the server, points the
 * app's server preferences at the server's port and connects. Requests go through RequestRouter.
 * The app starts GjjRequestService by intent, and await runs each started GjjRequestService by
 * hand while it idles the main looper. Listener results are kept by Recorder, and bus events are
 * kept by Subscriber. The tests cover config fetch, upgrade check, logout, session-key refresh,
 * pushed notices, cache-only replies and a stopped server.
 */
package com.alteza.common.lib.request;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.alteza.common.app.App;
import com.alteza.common.event.ConfigChangedEvent;
import com.alteza.common.lib.datadroid.request.DataDroidRequest;
import com.alteza.common.lib.datadroid.request.NetworkListener;
import com.alteza.common.lib.datadroid.service.RequestService;
import com.alteza.common.lib.event.EventBus;
import com.alteza.common.module.account.AccountInfo;
import com.alteza.common.module.cache.DataCache;
import com.alteza.common.module.config.AppConfigManager;
import com.alteza.common.module.db.provider.GjjProvider;
import com.alteza.common.module.net.error.ErrorCode;
import com.alteza.common.module.net.request.RequestRouter;
import com.alteza.common.module.net.service.GjjRequestService;
import com.alteza.pricetool.app.PriceToolProvider;

import gjj.common.Header;
import gjj.common.Signature;
import gjj.common.Version;
import gjj.config.config_api.AppGetConfigRsp;
import gjj.config.config_api.AppLogConfig;
import gjj.config.config_api.CheckUpgradeRsp;
import gjj.push.push_comm_api.Notice;
import gjj.session.session_api.RefreshSkeyRsp;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import stubserver.BackendServer;

/** The library against the backend stand-in, sending the way the app does. */
@RunWith(RobolectricTestRunner.class)
public class BackendConnectionTest {

    /**
     * Gives each test a fresh directory for the config file the server returns.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Application app;
    private BackendServer server;
    /**
     * Version 2 with a log config at level 3; the config tests compare what the app stores and
     * reports with these exact bytes.
     */
    private final AppGetConfigRsp serverConfig = new AppGetConfigRsp.Builder().ui_config_version(2)
            .msg_log_config(new AppLogConfig.Builder().ui_level(3).build()).build();

    /** Records what the request manager hands to a listener on the main thread. */
    public static class Recorder implements NetworkListener {
        String event;
        Bundle data;
        int statusCode;
        int errorType;

        @Override
        public void onRequestFinished(DataDroidRequest request, Bundle resultData) {
            event = "finished";
            data = resultData;
        }

        @Override
        public void onRequestError(DataDroidRequest request, Bundle resultData, int statusCode, int errorType) {
            event = "error";
            this.statusCode = statusCode;
            this.errorType = errorType;
        }
    }

    public static class Subscriber {
        /**
         * Copy-on-write lists, because notices arrive on a background thread while the test reads
         * the lists from its own thread.
         */
        final List<Integer> configTypes = new CopyOnWriteArrayList<Integer>();
        final List<Notice> notices = new CopyOnWriteArrayList<Notice>();

        public void onEventMainThread(ConfigChangedEvent event) {
            configTypes.add(event.configType);
        }

        public void onEventBackgroundThread(Notice notice) {
            notices.add(notice);
        }
    }

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Registers the provider under the app's authority so the database-backed parts of the app
        // have a provider to query.
        Robolectric.setupContentProvider(PriceToolProvider.class, GjjProvider.getAuthority(app));
        // singletons made by earlier tests hold their application
        for (Class<?> type : new Class<?>[] {RequestRouter.class, AppConfigManager.class}) {
            // Clearing the private static instance makes the next getInstance build a new
            // singleton for this test's application.
            Field instance = type.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        File config = folder.newFile("app_config.pb");
        Files.write(config.toPath(), serverConfig.toByteArray());
        // The server is given port 0 and the test reads the port it got back with getPort, so the
        // preference below points at the right socket.
        server = new BackendServer(0, config);
        // commit, not apply, so the preferences are written before connect reads them.
        App.getInstance().getPreferences().edit().putString("pref_key_server_ip", "127.0.0.1")
                .putInt("pref_key_server_port", server.getPort()).commit();
        RequestRegistry.getInstance().connect(true, false);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Waits, running the request services the app starts as the system would. */
    private void await(BooleanSupplier done) throws InterruptedException {
        // Up to 1000 rounds of roughly 10 ms each. Running out of rounds does not fail the test;
        // the caller's own asserts report it.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent started;
            // Drains every queued service start. Only GjjRequestService is run, by building it
            // with the intent the app used; other started services are dropped.
            while ((started = shadowOf(app).getNextStartedService()) != null) {
                if (started.getComponent() != null
                        && GjjRequestService.class.getName().equals(started.getComponent().getClassName())) {
                    Robolectric.buildService(GjjRequestService.class, started).create().startCommand(0, 1);
                }
            }
            Thread.sleep(10);
        }
    }

    /**
     * Sends one request through the router and waits until its listener has been told either way.
     * The recorder's event is "finished" or "error".
     */
    private Recorder send(String cmd, int cachePolicy) throws InterruptedException {
        DataDroidRequest request = new DataDroidRequest(cmd);
        request.setOperation(cmd);
        request.setCachePolicy(cachePolicy);
        final Recorder recorder = new Recorder();
        RequestRouter.getInstance().send(request, recorder);
        // event is set only in a listener callback, so a non-null event means the request is done.
        await(() -> recorder.event != null);
        return recorder;
    }

    /** A release newer than the app's build 1. */
    private static CheckUpgradeRsp release() {
        // A build version of 2 is above the app's 1, so the reply counts as an upgrade.
        return new CheckUpgradeRsp.Builder().ui_upgrade_type(1).str_url("http://example.invalid/app.apk")
                .msg_version(new Version.Builder().ui_build_version(2).build()).build();
    }

    private static void login(String skey) {
        AccountInfo account = new AccountInfo();
        account.uid = "u1";
        account.skey = skey;
        // Storing the account makes it the current one, and its skey is the key the requests send.
        App.getAccountManager().saveAccount(account, true);
    }

    @Test
    public void configFetchStoresTheNewConfigAndFiresConfigChanged() throws Exception {
        final Subscriber subscriber = new Subscriber();
        EventBus.getInstance().register(subscriber);
        try {
            // The config is fetched over the socket, and the stored bytes and the event both
            // follow from the reply.
            AppConfigManager.getInstance().requestConfig();
            // Waits for configType 4 to be posted; it is one of the types posted once the reply's
            // new config is applied.
            await(() -> subscriber.configTypes.contains(4));
        } finally {
            EventBus.getInstance().unregister(subscriber);
        }

        assertTrue(subscriber.configTypes.contains(4));
        String stored = App.getInstance().getPreferences().getString("pref_key_app_config", null);
        // Decoding the stored string as ISO-8859-1 maps each char back to one byte, so the raw
        // config bytes can be compared exactly.
        assertArrayEquals(serverConfig.toByteArray(), stored.getBytes("ISO-8859-1"));
        assertEquals(serverConfig.msg_log_config, AppConfigManager.getInstance().getLogConfig());
    }

    @Test
    public void upgradeCheckAndLogoutDeliverTheirReplyBodies() throws Exception {
        server.release = release();
        Recorder upgrade = send("config.CheckUpgrade", 0);
        assertEquals("finished", upgrade.event);
        // A successful reply's parsed body is put in the result bundle under "rsp.body".
        assertEquals(server.release, upgrade.data.getSerializable("rsp.body"));

        server.addSession("u1", "k1");
        login("k1");
        Recorder logout = send("session.Logout", 0);
        assertEquals("finished", logout.event);
        // LogoutRsp has no fields, so the reply is its header alone
        assertEquals(Integer.valueOf(0), ((Header) logout.data.getSerializable("rsp.header")).i_code);
        // The logout must also remove k1 from the server's sessions.
        assertFalse(server.hasSession("k1"));
    }

    @Test
    public void keyRefreshStoresTheNewKeyAndARefusedKeyIsDropped() throws Exception {
        server.addSession("u1", "k1");
        login("k1");
        new RefreshSkeyTask().sendRefreshRequest();
        // Waits until the current skey differs from k1, which happens when the refresh reply is
        // stored.
        await(() -> !"k1".equals(App.getAccountManager().getCurrentAccount().skey));

        AccountInfo account = App.getAccountManager().getCurrentAccount();
        // The new key must be one the server created, and its expiry is in seconds and later than
        // now.
        assertTrue(server.hasSession(account.skey));
        assertTrue(account.skeyExpireTime > System.currentTimeMillis() / 1000);

        login("k1"); // no longer a session on the server
        new RefreshSkeyTask().sendRefreshRequest();
        // The server refuses k1, and the app answers that by clearing the stored skey to null.
        await(() -> App.getAccountManager().getCurrentAccount().skey == null);
        assertNull(App.getAccountManager().getCurrentAccount().skey);
    }

    @Test
    public void keyRefreshAnsweredAfterLogoutStoresNothing() throws Exception {
        RefreshSkeyRsp rsp = new RefreshSkeyRsp.Builder()
                .msg_signature(new Signature.Builder().str_skey("k2").ui_expire_time(1).build()).build();

        // The reply is parsed with no account logged in, so there is nothing to hold the new key,
        // and no account may be created from it.
        new RefreshSkeyTask().parseResultBody(rsp.toByteArray()); // no account stored

        assertNull(App.getAccountManager().getCurrentAccount());
    }

    @Test
    public void pushedNoticeIsPostedAndAnswered() throws Exception {
        // The push needs a connected client, so the test waits for the app's connection before it
        // pushes.
        await(() -> server.getClientCount() > 0);
        Subscriber subscriber = new Subscriber();
        EventBus.getInstance().register(subscriber);
        Notice notice = new Notice.Builder().str_title("报价").str_body("new price list").build();
        Header answer;
        try {
            // pushNotice blocks until the app answers or 10000 passes, and returns the header of
            // the app's answer.
            answer = server.pushNotice(notice, 10000);
        } finally {
            EventBus.getInstance().unregister(subscriber);
        }

        // An i_code of 0 in the answer means the app accepted the notice; the subscriber shows it
        // was posted on the bus too.
        assertEquals(Integer.valueOf(0), answer.i_code);
        assertTrue(subscriber.notices.contains(notice));
    }

    @Test
    public void cacheOnlyRequestIsAnsweredFromTheStoredReply() throws Exception {
        server.release = release();
        final DataCache cache = RequestRouter.getInstance().getCache();
        // The cache id is taken from a fresh request with the same command, so it depends on the
        // command and not on the request object.
        int cacheId = new DataDroidRequest("config.CheckUpgrade").getCacheId();
        // The header and body of a reply are cached under separate keys built from the same cache
        // id.
        final String headerKey = cache.buildKey("header_" + cacheId);
        String bodyKey = cache.buildKey("body_" + cacheId);
        Recorder network = send("config.CheckUpgrade", 0);
        assertEquals("finished", network.event);
        await(() -> cache.findEntry(headerKey) != null); // stored after the listener is told
        // kept for the request's cache time, 0 s as no request sets one: keep it a minute instead
        cache.put(bodyKey, cache.findEntry(bodyKey).value, 60, true);
        cache.put(headerKey, cache.findEntry(headerKey).value, 60, true);
        // With the server stopped, the cache is the only way the next request can get a reply.
        server.stop();

        // Cache policy 1 asks for the stored reply only, so the request succeeds without the
        // network.
        Recorder cached = send("config.CheckUpgrade", 1);
        assertEquals("finished", cached.event);
        assertEquals(network.data.getSerializable("rsp.body"), cached.data.getSerializable("rsp.body"));
    }

    @Test
    public void stoppedServerGivesTheListenerAnError() throws Exception {
        // Stopping the server before sending makes the request fail at connect time.
        server.stop();

        Recorder recorder = send("session.Logout", 0);

        assertEquals("error", recorder.event);
        // The failure comes back as ERROR_NETWORK_UNAVAILABLE with the connection error type, not
        // as an error code from the server.
        assertEquals(ErrorCode.ERROR_NETWORK_UNAVAILABLE.getCode(), recorder.statusCode);
        assertEquals(RequestService.ERROR_TYPE_CONNECTION, recorder.errorType);
    }
}
