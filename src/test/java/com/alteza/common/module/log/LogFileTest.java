/*
 * Follows log lines from Logger through the log client into dated files on disk, then checks file
 * rotation, age-based cleanup and the upload of a day's logs. setUp builds LogFileStatService
 * in-process and makes Robolectric hand its binder to anyone who binds that component. It then
 * clears the cached client and level-controller singletons so they are rebuilt in this test's
 * application, and initialises IPC. Each test calls PriceToolApp.flushLogs before reading a file.
 * AppLogManager.maxSizeBytes is static, so its starting value is kept and restored in tearDown.
 */
package com.alteza.common.module.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.alteza.common.app.App;
import com.alteza.common.lib.ipc.IpcManager;
import com.alteza.common.module.net.request.RequestRouter;
import com.alteza.common.module.net.service.GjjRequestServiceForUpload;
import com.alteza.pricetool.app.PriceToolApp;
import com.squareup.wire.Wire;

import gjj.monitor.monitor_api.AddAppLogFileIndexReq;
import gjj.upload.upload_api.PrepareReq;
import gjj.upload.upload_api.UploadAppId;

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
import java.io.FileInputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Scanner;
import java.util.zip.GZIPInputStream;
import java.util.zip.ZipInputStream;

import stubserver.UploadServer;

/** Logger's lines through the log client and LogFileStatService into the log files, and their upload. */
@RunWith(RobolectricTestRunner.class)
public class LogFileTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Read once at construction, before any test lowers it, so tearDown can put it back even when
     * an assertion fails partway.
     */
    private final long maxSizeBytes = AppLogManager.maxSizeBytes;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the system would hand the client this binder when it binds the service
        Intent intent = new Intent(app, LogFileStatService.class);
        LogFileStatService service = Robolectric.buildService(LogFileStatService.class, intent).create().get();
        // Robolectric does not start bound services by itself; this makes any bindService for the
        // component receive the live service's binder.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, LogFileStatService.class),
                service.onBind(intent));
        // singletons made by earlier tests are bound in their application
        for (Class<?> type : new Class<?>[] {LogStatClient.class, LogLevelController.class}) {
            Field instance = type.getDeclaredField("instance");
            instance.setAccessible(true);
            // A null instance makes the class build a fresh object on its next use, tied to the
            // current application.
            instance.set(null, null);
        }
        IpcManager.init();
        // Runs the queued main-looper work, such as service-connection callbacks, before a test
        // logs anything.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        AppLogManager.maxSizeBytes = maxSizeBytes;
    }

    private static String read(File file) throws Exception {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    @Test
    public void loggerLinesFromInfoUpLandInTodaysLogFile() throws Exception {
        Logger.info("Test# quote saved %s", 42);
        Logger.debug("Test# below the file level");
        PriceToolApp.flushLogs();

        File file = LogFileHelper.getCurrentLogFile();
        String text = read(file);
        // Tab-separated fields as written to the file: "4", then "gjj", then the message with %s
        // already replaced by 42.
        assertTrue(text, text.contains("\t4\tgjj\tTest# quote saved 42\t"));
        // Debug is below the level that reaches the file, so no line for it may appear.
        assertFalse(text, text.contains("below the file level"));
    }

    @Test
    public void uploadLogsSendsTheDaysFilesZippedWithTheirIndex() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File stored = folder.newFolder("server");
        UploadServer server = new UploadServer(0, stored);
        // commit() writes synchronously, so the address and port are in place before the router is
        // rebuilt.
        App.getInstance().getPreferences().edit().putString("pref_key_server_ip_upload", "127.0.0.1")
                .putInt("pref_key_server_port_upload", server.getPort()).commit();
        Field router = RequestRouter.class.getDeclaredField("instance");
        router.setAccessible(true);
        // Cleared so the router is rebuilt and picks up the server address just stored.
        router.set(null, null);
        Logger.info("Test# before the upload");
        PriceToolApp.flushLogs();
        // The day key must match what uploadLogs uses for its file names and what the index
        // reports in str_time.
        String today = new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date());
        try {
            AppLogManager.getInstance().uploadLogs(today);
            Intent started;
            do { // other parts of the app start services of their own
                started = shadowOf(app).getNextStartedService();
            } while (started.getComponent() == null
                    || !GjjRequestServiceForUpload.class.getName().equals(started.getComponent().getClassName()));
            // startCommand runs the queued upload request inside the service.
            Robolectric.buildService(GjjRequestServiceForUpload.class, started).create().startCommand(0, 1);
            final File gzip = new File(app.getCacheDir(), "log_" + today + ".zip-gzip");
            // Polls up to 500 × 10 ms, about 5 s, until the gzip copy is gone and the server has
            // stored at least one file; either condition unmet keeps it waiting.
            for (int i = 0; i < 500 && (gzip.exists() || stored.list().length == 0); i++) {
                Thread.sleep(10);
            }
            assertFalse("the gzip copy is deleted", gzip.exists());
        } finally {
            // Stopped in finally so the port is freed even when the wait or the asserts inside
            // fail.
            server.stop();
        }

        PrepareReq prepare = server.getPrepares().get(0);
        assertEquals(UploadAppId.E_UPLOAD_APP_LOG.getValue(), prepare.ui_app_id.intValue());
        // The prepare request's bt_extend bytes carry the serialized file index, decoded here with
        // Wire.
        AddAppLogFileIndexReq index = new Wire().parseFrom(prepare.bt_extend.toByteArray(), AddAppLogFileIndexReq.class);
        assertEquals(today, index.str_time);
        String logName = LogFileHelper.getCurrentLogFile().getName();
        assertEquals(logName, index.rpt_msg_file_info.get(0).str_file_name);
        File[] received = stored.listFiles();
        assertEquals(1, received.length);
        // The stored upload is gzip around a zip whose first entry is named after today's log
        // file.
        try (ZipInputStream zip = new ZipInputStream(new GZIPInputStream(new FileInputStream(received[0])))) {
            assertEquals(logName, zip.getNextEntry().getName());
            // The \A delimiter matches only at input start, so next() returns the whole entry as
            // one string.
            Scanner scanner = new Scanner(zip, "UTF-8").useDelimiter("\\A");
            assertTrue(scanner.next().contains("Test# before the upload"));
        }
    }

    @Test
    public void fullFileStartsANewOneAndExpiredFilesAreDeleted() throws Exception {
        File old = new File(LogFileHelper.createLogFile().getParentFile(), "20200101_000000000.log");
        assertTrue(old.createNewFile());
        // Back-dated one day past keepDays; with a keepDays of 7 that is eight days ago, which the
        // next rotation must delete.
        old.setLastModified(System.currentTimeMillis() - (AppLogManager.keepDays + 1) * 24L * 3600 * 1000);
        Logger.info("Test# first");
        PriceToolApp.flushLogs();
        File first = LogFileHelper.getCurrentLogFile();

        // Setting the limit to the file's current size makes the next write find it full and start
        // a new file.
        AppLogManager.maxSizeBytes = first.length();
        Thread.sleep(5); // file names carry the time to the millisecond
        Logger.info("Test# second");
        PriceToolApp.flushLogs();
        // Restored at once so later writes in this test do not keep forcing rotation.
        AppLogManager.maxSizeBytes = maxSizeBytes;

        File second = LogFileHelper.getCurrentLogFile();
        assertNotEquals(first, second);
        assertTrue(read(second).contains("Test# second"));
        assertFalse(read(first).contains("Test# second"));
        assertFalse(old.exists());
        // Exactly two files remain: the first, the second, and not the expired one.
        assertEquals(2, LogFileHelper.getLogFileNames().length);
    }
}
