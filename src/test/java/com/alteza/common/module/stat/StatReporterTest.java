/*
 * Checks the statistics path under Robolectric. Reports queued through StatReporter, or recorded
 * when RequestRouter sends a request, are written to ReportStatTable. The sending threads pass
 * them to a local BackendServer only once an account is logged in, and rows are deleted when the
 * server acknowledges them. setUp builds one AppGetConfigRsp and gives the same bytes to the
 * server file and to the preferences. It also points the server address at loopback and resets two
 * singletons so they are rebuilt for this test's application. The table is shared and may hold
 * rows from earlier tests, so most assertions check for "more than zero" rather than exact counts.
 */
package com.alteza.common.module.stat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.a.a.Analytics;
import com.alteza.common.app.App;
import com.alteza.common.lib.datadroid.request.DataDroidRequest;
import com.alteza.common.lib.request.RequestRegistry;
import com.alteza.common.module.account.AccountInfo;
import com.alteza.common.module.config.AppConfigManager;
import com.alteza.common.module.db.dao.DatabaseCacheFactory;
import com.alteza.common.module.db.dao.ReportStatTable;
import com.alteza.common.module.db.provider.GjjProvider;
import com.alteza.common.module.net.request.RequestRouter;
import com.alteza.common.module.net.service.GjjRequestService;
import com.alteza.pricetool.app.PriceToolProvider;

import gjj.config.config_api.AppGetConfigRsp;
import gjj.config.config_api.AppReportConfig;
import gjj.monitor.monitor_api.AppBizReport;
import gjj.monitor.monitor_api.AppClickReport;
import gjj.monitor.monitor_api.AppReportReq;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stubserver.BackendServer;

/** Reports queued by the app, stored by StatSendThread and sent to the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class StatReporterTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Application app;
    private BackendServer server;
    /**
     * Fetched when the instance is built, before setUp runs; counts through it cover every row of
     * the shared report table, not only this test's.
     */
    private final ReportStatTable table = DatabaseCacheFactory.get(ReportStatTable.class);

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Registers PriceToolProvider under GjjProvider's authority, so that table access through
        // content URIs reaches a provider during the test.
        Robolectric.setupContentProvider(PriceToolProvider.class, GjjProvider.getAuthority(app));
        // every report kept, each kind sent at most once a second
        AppReportConfig all = new AppReportConfig.Builder().ui_frequency(100).ui_interval(1).build();
        // One AppReportConfig serves the click, biz and photo download kinds, so all three follow
        // the same frequency and interval.
        AppGetConfigRsp config = new AppGetConfigRsp.Builder().ui_config_version(1).msg_click_report_config(all)
                .msg_biz_report_config(all).msg_photo_download_report_config(all).build();
        File file = folder.newFile("app_config.pb");
        Files.write(file.toPath(), config.toByteArray());
        // Port 0 lets the server take any free port; getPort then supplies the real one for the
        // preferences.
        server = new BackendServer(0, file);
        // commit writes synchronously, so the values are in place before RequestRegistry connects.
        // ISO-8859-1 maps each byte to exactly one char, so the config bytes survive being stored
        // as a String.
        App.getInstance().getPreferences().edit().putString("pref_key_server_ip", "127.0.0.1")
                .putInt("pref_key_server_port", server.getPort())
                .putString("pref_key_app_config", new String(config.toByteArray(), "ISO-8859-1")).commit();
        // singletons made by earlier tests hold their application
        for (Class<?> type : new Class<?>[] {RequestRouter.class, AppConfigManager.class}) {
            // Setting the private static instance field to null makes the next getInstance build a
            // new object bound to the current application; the field must keep this name in both
            // classes.
            Field instance = type.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        // Runs last, after the preferences and the singleton resets above are in place.
        RequestRegistry.getInstance().connect(true, false);
    }

    @After
    public void tearDown() {
        // Stops the server so its socket does not outlive the test.
        server.stop();
    }

    /** Waits, running the request services the app starts as the system would. */
    private void await(BooleanSupplier done, int seconds) throws InterruptedException {
        // Polls every 50 ms for at most seconds*20 rounds, for example 300 rounds for 15 s, and
        // stops as soon as done returns true. It never fails on a timeout, so callers assert
        // afterwards.
        for (int i = 0; i < seconds * 20 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent started;
            // Robolectric only records startService calls. Each GjjRequestService intent is
            // therefore built and started here by hand; intents for other services are drained and
            // dropped.
            while ((started = shadowOf(app).getNextStartedService()) != null) {
                if (started.getComponent() != null
                        && GjjRequestService.class.getName().equals(started.getComponent().getClassName())) {
                    Robolectric.buildService(GjjRequestService.class, started).create().startCommand(0, 1);
                }
            }
            Thread.sleep(50);
        }
    }

    @Test
    public void clickAndOperationReportsAreSentOnlyWhileLoggedInAndRemovedWhenAcknowledged() throws Exception {
        assertTrue("started with the app", StatSendThread.getInstance().isAlive());
        StatReporter.getInstance().addClickReport(701);
        DataDroidRequest upgrade = new DataDroidRequest("config.CheckUpgrade");
        upgrade.setOperation("config.CheckUpgrade");
        // A routed command; the assertion below expects it to be stored as a TYPE_BIZ report next
        // to the click.
        RequestRouter.getInstance().send(upgrade, null);

        // (reports queued by earlier tests may be stored with them)
        await(() -> table.countByType(StatReporter.TYPE_CLICK) > 0 && table.countByType(StatReporter.TYPE_BIZ) > 0, 15);
        assertTrue("click stored", table.countByType(StatReporter.TYPE_CLICK) > 0);
        assertTrue("operation stored", table.countByType(StatReporter.TYPE_BIZ) > 0);
        // A one-second wait that never ends early, giving the sender time to act so the empty
        // check that follows means something.
        await(() -> false, 1);
        assertTrue("nothing sent while logged out", server.getReports().isEmpty());

        // The server must know the session before the saved account's uid and skey can be
        // accepted.
        server.addSession("u1", "k1");
        AccountInfo account = new AccountInfo();
        account.uid = "u1";
        account.skey = "k1";
        App.getAccountManager().saveAccount(account, true);
        // Waits for at least two received requests and an empty table. The table only empties once
        // acknowledgements have deleted the stored rows.
        await(() -> server.getReports().size() >= 2 && table.count() == 0, 15);

        assertEquals(0, table.count());
        boolean click = false;
        boolean upgradeCall = false;
        // Every received request is scanned, because the click and the biz report may arrive
        // together or in separate batches.
        for (AppReportReq report : server.getReports()) {
            for (AppClickReport clickReport : report.rpt_msg_click_report) {
                click |= clickReport.ui_id == 701;
            }
            for (AppBizReport biz : report.rpt_msg_biz_report) {
                upgradeCall |= "config.CheckUpgrade".equals(biz.str_req_cmd);
            }
        }
        assertTrue(server.getReports().toString(), click && upgradeCall);
        boolean analytics = false;
        // Each entry in Analytics.EVENTS is keyed by an event id; the click's ui_id 701 is
        // expected there as the string "701".
        for (Map.Entry<String, Map<String, String>> event : Analytics.EVENTS) {
            analytics |= "701".equals(event.getKey());
        }
        assertTrue("the click also goes to the analytics SDK", analytics);
    }

    @SuppressWarnings("deprecation")
    @Test
    public void stopThreadEndsTheSenderAndTheUploader() throws Exception {
        StatUploadThread uploader = StatUploadThread.getInstance();
        uploader.launch();
        StatSendThread sender = StatSendThread.getInstance();
        assertTrue(uploader.isAlive() && sender.isAlive());

        // Both threads are told to stop and then joined for up to 2 s each. join returns quietly
        // on a timeout, so the isAlive checks below are what actually fail the test.
        uploader.stopThread();
        sender.stopThread();
        uploader.join(2000);
        sender.join(2000);
        assertFalse("uploader", uploader.isAlive());
        assertFalse("sender", sender.isAlive());
        // the next application launches a sender of its own
        Field instance = StatSendThread.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @Test
    public void successfulImageDownloadIsReportedAsSampled() throws Exception {
        // flush writes the queued report straight away, so the exact count of 1 needs no waiting.
        in.srain.cube.image.impl.ImageDownloadReporter.reportDownload("127.0.0.1", System.currentTimeMillis(), "http://127.0.0.1/p.jpg", 2048, 30, 0, 200,
                null, false);
        StatReporter.getInstance().flush();

        assertEquals(1, table.countByType(StatReporter.TYPE_PHOTO_DOWNLOAD));
    }

    @Test
    public void acknowledgementAfterTheWaitEndedDeletesNothing() throws Exception {
        StatReporter.getInstance().addClickReport(701);
        StatReporter.getInstance().flush();
        int stored = table.count();
        ShadowLog.clear();

        // Finishes a request built from an empty AppReportReq with a null response while no send
        // is pending. Every stored row must remain, and no log line may show a delete over a null
        // id list.
        StatReporter.getInstance().onRequestFinished(StatReporter.buildRequest(new AppReportReq.Builder().build()), null);

        assertTrue(stored > 0);
        assertEquals(stored, table.count());
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            assertFalse(item.msg, item.msg.contains("_id in null"));
        }
    }
}
