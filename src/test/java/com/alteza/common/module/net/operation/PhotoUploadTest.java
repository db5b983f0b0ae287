/*
 * Sends photo uploads end to end to a local UploadServer the way the app's pages do. setUp creates
 * the App, registers the provider and clears the RequestRouter and AppConfigManager singletons. It
 * then points the upload preferences at the server's port. send() passes a request to
 * RequestRouter with a Recorder, finds the upload service intent the router started, and runs that
 * service by hand. It then polls until the Recorder holds a final event. Tests compare the bytes
 * the server stored with the copy in the image cache, and check resume offsets, skipping files the
 * server already has, cancellation, file naming, per-file error codes, and task persistence across
 * a simulated restart. Native graphics mode makes JPEG encoding, decoding and scaling work on real
 * pixels.
 */
package com.alteza.common.module.net.operation;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Looper;
import android.os.ResultReceiver;

import com.alteza.common.app.App;
import com.alteza.common.lib.datadroid.request.DataDroidRequest;
import com.alteza.common.lib.datadroid.request.NetworkListener;
import com.alteza.common.lib.datadroid.service.RequestService;
import com.alteza.common.lib.request.PacketCodec;
import com.alteza.common.lib.upload.UploadFileManager;
import com.alteza.common.lib.upload.UploadRequest;
import com.alteza.common.lib.upload.UploadTask;
import com.alteza.common.lib.upload.UploadTaskResult;
import com.alteza.common.lib.upload.UploadTaskStore;
import com.alteza.common.module.config.AppConfigManager;
import com.alteza.common.module.db.provider.GjjProvider;
import com.alteza.common.module.net.request.RequestRouter;
import com.alteza.common.module.net.service.GjjRequestServiceForUpload;
import com.alteza.pricetool.app.PriceToolProvider;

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
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPowerManager;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import stubserver.UploadServer;

/** Photos sent to the upload stand-in the way the app's pages send them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoUploadTest {

    /**
     * Used in every request and as the task store key together with project "p1".
     */
    private static final int APP_ID = UploadAppId.E_UPLOAD_APP_CONSTRUCT_PHOTO.getValue();

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Application app;
    private UploadServer server;
    private File stored;

    /** The final result the request manager hands over (progress calls are skipped). */
    public static class Recorder implements NetworkListener {
        /**
         * Volatile because await polls it from the test thread while callbacks set it.
         */
        volatile String event;
        Bundle data;
        int statusCode;

        @Override
        public void onRequestFinished(DataDroidRequest request, Bundle resultData) {
            // Progress results carry UPLOAD_SIZE; skipping them keeps a later progress call from
            // looking like the end.
            if (!resultData.containsKey(UploadImageOperation.UPLOAD_SIZE)) {
                end("finished", resultData, 0);
            }
        }

        @Override
        public void onRequestError(DataDroidRequest request, Bundle resultData, int statusCode, int errorType) {
            end("error", resultData, statusCode);
        }

        @Override
        public void onRequestFailed(DataDroidRequest request, Bundle resultData, int statusCode, int errorType) {
            end("failed", resultData, statusCode);
        }

        private void end(String event, Bundle data, int statusCode) {
            this.data = data;
            this.statusCode = statusCode;
            // Written last, so the volatile write makes data and statusCode visible to whoever
            // sees event become non-null.
            this.event = event;
        }

        UploadTaskResult result() {
            // Valid only once an event is recorded; before that data is null.
            return (UploadTaskResult) data.getSerializable(UploadImageOperation.UPLOAD_RESULT);
        }
    }

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The App must exist before the provider and preferences below are used.
        App.create(app, 0);
        Robolectric.setupContentProvider(PriceToolProvider.class, GjjProvider.getAuthority(app));
        for (Class<?> type : new Class<?>[] {RequestRouter.class, AppConfigManager.class}) {
            Field instance = type.getDeclaredField("instance");
            instance.setAccessible(true);
            // A null instance makes each class rebuild itself with this test's application and the
            // server address set below.
            instance.set(null, null);
        }
        stored = folder.newFolder("server");
        // Port 0 lets the server take any free port, read back with getPort for the preferences.
        server = new UploadServer(0, stored);
        App.getInstance().getPreferences().edit().putString("pref_key_server_ip_upload", "127.0.0.1")
                .putInt("pref_key_server_port_upload", server.getPort()).commit();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** A 1800×1000 JPEG whose pixels depend on seed. */
    private String photo(int seed) throws Exception {
        int width = 1800;
        int height = 1000;
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Opaque pixel with red from x+seed, green from y and blue from x*y+seed, each
                // masked to 8 bits. For seed 1 at (0,0) this gives 0xff010001. Different seeds
                // therefore give different file contents.
                pixels[y * width + x] = 0xff000000 | ((x + seed) & 0xff) << 16 | (y & 0xff) << 8 | ((x * y + seed) & 0xff);
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        File file = folder.newFile("photo" + seed + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A large 95-quality JPEG, so the upload has to scale it down and recompress it to
            // meet the size checks.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        return file.getPath();
    }

    private static DataDroidRequest request(String... fileUrls) {
        DataDroidRequest request = new DataDroidRequest("upload.Upload");
        request.setOperation("upload.Upload");
        // Wrapped in an ArrayList because the request stores the list as given.
        request.put(UploadOperation.UPLOAD_FILE_URL_LIST, new ArrayList<String>(Arrays.asList(fileUrls)));
        request.put(UploadOperation.UPLOAD_APP_ID, APP_ID);
        request.put(UploadOperation.UPLOAD_PROJECT_ID, "p1");
        request.put(UploadOperation.UPLOAD_DESCRIPTION, "living room wall");
        request.put(UploadOperation.UPLOAD_CONSTRUCT_ID, 3);
        request.put(UploadOperation.UPLOAD_CATEGORY_ID, 4);
        request.put(UploadOperation.UPLOAD_HISTORY_TASK_ID, -1L);
        return request;
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Up to 3000 × 10 ms, about 30 s, idling the main looper each round so callbacks posted
        // there reach the Recorder.
        for (int i = 0; i < 3000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Sends through RequestRouter, runs the service it started and waits for the final result. */
    private Recorder send(DataDroidRequest request) throws InterruptedException {
        Recorder recorder = new Recorder();
        RequestRouter.getInstance().send(request, recorder);
        Intent started;
        do { // other parts of the app start services of their own
            // Skips intents started for other services until the upload service's intent turns up.
            started = shadowOf(app).getNextStartedService();
        } while (started.getComponent() == null
                || !GjjRequestServiceForUpload.class.getName().equals(started.getComponent().getClassName()));
        // startCommand runs the queued request inside the service, which reports back to the
        // Recorder.
        Robolectric.buildService(GjjRequestServiceForUpload.class, started).create().startCommand(0, 1);
        await(() -> recorder.event != null);
        return recorder;
    }

    /** The copy the upload left in the image cache under the server URL's key. */
    private static byte[] cached(String serverUrl) throws Exception {
        // The disk cache directory of the image loader the upload writes its compressed copy into.
        File dir = in.srain.cube.image.ImageLoaderFactory.getImageProvider(RuntimeEnvironment.getApplication()).getDiskCacheProvider().getDiskCache().getDirectory();
        // The file name is the cache key of the server URL under "default", plus ".tmp".
        return Files.readAllBytes(new File(dir, in.srain.cube.image.ImageTask.cacheKey(serverUrl, "default") + ".tmp").toPath());
    }

    private byte[] onServer(String serverUrl) throws Exception {
        // The server stores each file under the last path segment of its URL; ".../abc" is read
        // from stored/abc.
        return Files.readAllBytes(new File(stored, serverUrl.substring(serverUrl.lastIndexOf('/') + 1)).toPath());
    }

    @Test
    public void twoPhotosReachTheServerCompressedAndTheTaskIsRemoved() throws Exception {
        String first = photo(1);
        String second = photo(2);
        DataDroidRequest request = request(first, second);

        Recorder recorder = send(request);

        assertEquals("finished", recorder.event);
        UploadTaskResult result = recorder.result();
        assertTrue(result.isAllSuccess());
        for (String fileUrl : new String[] {first, second}) {
            String serverUrl = result.getFileResult(fileUrl).serverUrl;
            byte[] sent = cached(serverUrl);
            // The cached copy equals the stored bytes, so the compressed file is exactly what
            // reached the server.
            assertArrayEquals(sent, onServer(serverUrl));
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(sent, 0, sent.length, bounds);
            // 1800 pixels wide scaled to 1500; the height is not checked.
            assertEquals(1500, bounds.outWidth); // scaled down to the default max width
            // At most 200 × 1024 = 204800 bytes.
            assertTrue(sent.length <= 200 * 1024);
        }
        // A fully successful task leaves nothing in the task store or the file manager.
        assertNull(UploadTaskStore.getInstance().loadTask(APP_ID, "p1"));
        assertTrue(UploadFileManager.getInstance().getFiles(request.getId()).isEmpty());
    }

    @Test
    public void aCutUploadResumesFromTheServersOffset() throws Exception {
        // The server drops the connection after 5000 bytes, so the client must ask where to
        // resume.
        server.cutAfter = 5000;

        Recorder recorder = send(request(photo(3)));

        assertEquals("finished", recorder.event);
        // Two upload calls: the first from 0, the second resuming at the 5000 the server reported.
        assertEquals(Arrays.asList(0, 5000), server.getUploadOffsets());
        String serverUrl = recorder.result().fileResults.values().iterator().next().serverUrl;
        assertArrayEquals(cached(serverUrl), onServer(serverUrl));
    }

    @Test
    public void aFileTheServerHasIsNotSentAgain() throws Exception {
        String photo = photo(4);
        String firstUrl = send(request(photo)).result().getFileResult(photo).serverUrl;

        Recorder again = send(request(photo));

        assertEquals("finished", again.event);
        assertEquals(firstUrl, again.result().getFileResult(photo).serverUrl);
        // Only the first send's upload call is recorded; the second send gets the same URL without
        // sending any data.
        assertEquals(1, server.getUploadOffsets().size());
    }

    @Test
    public void cancellingReportsTheFilesCancelled() throws Exception {
        String first = photo(5);
        String second = photo(6);
        // The latch holds the server's replies so both files are still in flight when the cancel
        // arrives.
        server.hold = new CountDownLatch(1);
        final Bundle[] end = new Bundle[1];
        // A null handler means results arrive on the thread that sends them; partial results are
        // skipped and only the final bundle is kept.
        ResultReceiver receiver = new ResultReceiver(null) {
            @Override
            protected void onReceiveResult(int resultCode, Bundle resultData) {
                if (resultCode != RequestService.PARTIAL_CODE) {
                    end[0] = resultData.getBundle(RequestService.EXTRA_DATA);
                }
            }
        };
        DataDroidRequest request = request(first, second);
        // Run directly rather than through the router so the test holds the operation it cancels.
        UploadOperation operation = new UploadOperation();

        operation.execute(app, request, receiver);
        // Cancel only once both prepare calls have reached the server.
        await(() -> server.getPrepares().size() == 2);
        operation.cancel(app, request);
        // Released after the cancel so the held replies return and the operation finds itself
        // cancelled.
        server.hold.countDown();
        await(() -> end[0] != null);

        UploadTaskResult result = (UploadTaskResult) end[0].getSerializable(UploadImageOperation.UPLOAD_RESULT);
        assertEquals(2, result.getCancelledFileUrls().size());
        // Cancelled before any file data was sent.
        assertTrue(server.getUploadOffsets().isEmpty());
    }

    @Test
    public void aFileWithoutExtensionInADottedFolderKeepsItsName() throws Exception {
        // The folder name has a dot and the file has none, so the name must not be split at the
        // folder's dot.
        File plain = new File(folder.newFolder("my.photos"), "wall");
        assertTrue(new File(photo(8)).renameTo(plain));

        assertEquals("finished", send(request(plain.getPath())).event);
        // The prepare call carries the full path unchanged.
        assertEquals(plain.getPath(), server.getPrepares().get(0).str_file_name);
    }

    @Test
    public void aFileFailingAfterAGoodOneGetsItsOwnErrorCode() throws Exception {
        // Never created, so this file fails its precondition after the first photo goes through.
        String missing = new File(folder.getRoot(), "gone.jpg").getPath();

        Recorder recorder = send(request(photo(9), missing));

        // The missing file carries its own error code even though the file before it succeeded.
        assertEquals(UploadRequest.ERROR_PRECONDITION, recorder.result().getFileResult(missing).errorCode);
    }

    /** As a new process of the app: the sequence counts from 1 again, then the app starts. */
    private void newRun() throws Exception {
        Field sequence = PacketCodec.class.getDeclaredField("sequence");
        sequence.setAccessible(true);
        ((AtomicInteger) sequence.get(null)).set(1);
        App.create(app, 0);
    }

    @Test
    public void aMissingFileFailsAndTheTaskIsKeptThroughTheNextRun() throws Exception {
        String missing = new File(folder.getRoot(), "gone.jpg").getPath();
        newRun();

        Recorder recorder = send(request(missing));

        // With only a failing file, the request ends in onRequestError and the status code carries
        // the precondition error.
        assertEquals("error", recorder.event);
        assertEquals(UploadRequest.ERROR_PRECONDITION, recorder.statusCode);
        assertEquals(UploadTaskResult.STATUS_FAILED, recorder.result().getFileStatus(missing));
        UploadTask kept = UploadTaskStore.getInstance().loadTask(APP_ID, "p1");
        assertNotNull(kept);
        assertEquals(missing, kept.fileUrlList.get(0).key);
        // The wake lock may be released by posted work, so the test waits before asserting.
        await(() -> !ShadowPowerManager.getLatestWakeLock().isHeld()); // released as the task ended
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());

        // a task of the next run, saved and removed, leaves the kept one alone
        newRun();
        assertEquals("finished", send(request(photo(7))).event);
        kept = UploadTaskStore.getInstance().loadTask(APP_ID, "p1");
        assertEquals(missing, kept.fileUrlList.get(0).key);
    }
}
