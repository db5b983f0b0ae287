/* Stand-in for the Cube image library (a modified build no registry serves): only the members this app calls. */
package in.srain.cube.image;

import in.srain.cube.log.CubeLog;
import in.srain.cube.log.CubeDebug;
import in.srain.cube.image.impl.ImageDownloadReporter;
import in.srain.cube.image.impl.DefaultImageLoadHandler;
import in.srain.cube.image.iface.ImageLoadHandler;
import in.srain.cube.image.iface.ImageSize;
import in.srain.cube.app.lifecycle.ComponentContainer;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.squareup.okhttp.HttpUrl;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.squareup.okhttp.internal.tls.OkHostnameVerifier;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

/**
 * The image loader. It fetches each picture on the task executor: from memory, else from the disk
 * cache, else over HTTP (with the configured retries and domain-to-IP table, caching the bytes on
 * disk); decodes it no larger than its image size; and calls its load handler on the main thread.
 */
public class ImageLoader {

    private static final String TAG = "CubeImage";
    private static final int ERROR_URL = 1;
    private static final int ERROR_DOWNLOAD = 2;
    private static final int ERROR_DECODE = 3;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final OkHttpClient CLIENT = new OkHttpClient();

    static {
        CLIENT.setConnectTimeout(15, TimeUnit.SECONDS);
        CLIENT.setReadTimeout(30, TimeUnit.SECONDS);
    }

    private static volatile int retryCount;
    private static volatile Map<String, String> hostTable = Collections.emptyMap();

    private final ImageProvider provider;
    private final Executor executor;
    private final int maxWidth;
    private final int maxHeight;
    private ImageLoadHandler handler;
    private ComponentContainer container;

    ImageLoader(Context context, ImageProvider provider, ImageSize size, Executor executor) {
        this.provider = provider;
        this.executor = executor;
        if (size != null) {
            maxWidth = size.getWidth();
            maxHeight = size.getHeight();
        } else {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            int longest = Math.max(metrics.widthPixels, metrics.heightPixels);
            maxWidth = longest;
            maxHeight = longest;
        }
    }

    /** How many times a failed download is tried again (0: once only). */
    public static void setRetryCount(int retries) {
        retryCount = Math.max(0, retries);
    }

    /** Domain to IP: a download from a listed domain connects to its IP instead. */
    public static void setDomainIpTable(Map<String, String> table) {
        hostTable = table == null ? Collections.<String, String>emptyMap()
                : Collections.unmodifiableMap(new HashMap<>(table));
    }

    /** Binds this loader to a component container. */
    public ImageLoader bindToContainer(ComponentContainer componentContainer) {
        container = componentContainer;
        return this;
    }

    /** Sets the load handler (null: set pictures on the view directly). */
    public ImageLoader setImageLoadHandler(ImageLoadHandler loadHandler) {
        handler = loadHandler;
        return this;
    }

    /** The load handler, or null. */
    public ImageLoadHandler getImageLoadHandler() {
        return handler;
    }

    /**
     * Loads url's picture into view, showing thumbUrl's picture (if not null) while it comes. Call
     * on the main thread. The same request again while it is under way or shown does nothing.
     */
    public void loadImage(CubeImageView view, String url, String thumbUrl) {
        ImageTask old = view.task;
        if (old != null) {
            if (old.loader == this && !old.cancelled && !old.failed
                    && TextUtils.equals(old.url, url) && TextUtils.equals(old.thumbUrl, thumbUrl)) {
                return;
            }
            old.cancelled = true;
        }
        ImageTask task = new ImageTask(this, view, url, thumbUrl);
        view.task = task;
        if (containerClosed()) {
            return;
        }
        if (TextUtils.isEmpty(url) || HttpUrl.parse(url) == null) {
            deliverError(task, ERROR_URL);
            return;
        }
        Bitmap cached = provider.getBitmap(memoryKey(url));
        if (cached != null) {
            CubeLog.debug(CubeDebug.DEBUG_IMAGE, TAG, "memory hit " + url);
            deliverLoaded(task, cached);
            return;
        }
        CubeLog.debug(CubeDebug.DEBUG_IMAGE, TAG, "loading " + url);
        if (handler != null) {
            handler.onLoading(task, view);
        }
        boolean wantThumb = !TextUtils.isEmpty(thumbUrl) && !thumbUrl.equals(url);
        if (wantThumb) {
            Bitmap thumb = provider.getBitmap(memoryKey(thumbUrl));
            if (thumb != null) {
                deliverThumb(task, thumb);
                wantThumb = false;
            }
        }
        boolean fetchThumb = wantThumb;
        executor.execute(() -> run(task, fetchThumb));
    }

    /** Whether the load handler asks views to drop their pictures when detached. */
    boolean autoRelease() {
        return handler instanceof DefaultImageLoadHandler && ((DefaultImageLoadHandler) handler).isAutoRelease();
    }

    private void run(ImageTask task, boolean fetchThumb) {
        try {
            fetchAndPost(task, fetchThumb);
        } catch (RuntimeException | OutOfMemoryError e) {
            CubeLog.error(TAG, "loading failed: " + task.url + " " + e);
            MAIN.post(() -> deliverError(task, ERROR_DECODE));
        }
    }

    private void fetchAndPost(ImageTask task, boolean fetchThumb) {
        int[] error = new int[1];
        if (fetchThumb && !task.cancelled) {
            Bitmap thumb = fetch(task.thumbUrl, error);
            if (thumb != null) {
                MAIN.post(() -> deliverThumb(task, thumb));
            }
        }
        if (task.cancelled) {
            return;
        }
        Bitmap bitmap = fetch(task.url, error);
        if (bitmap != null) {
            MAIN.post(() -> deliverLoaded(task, bitmap));
        } else {
            int code = error[0];
            MAIN.post(() -> deliverError(task, code));
        }
    }

    /** The decoded picture of url, or null with error[0] set. */
    private Bitmap fetch(String url, int[] error) {
        String memoryKey = memoryKey(url);
        Bitmap bitmap = provider.getBitmap(memoryKey);
        if (bitmap != null) {
            return bitmap;
        }
        String key = ImageTask.cacheKey(url, "default");
        DiskCache disk = provider.getDiskCacheProvider().getDiskCache();
        byte[] data = disk.read(key);
        boolean fromDisk = data != null;
        CubeLog.debug(CubeDebug.DEBUG_CACHE, TAG, (fromDisk ? "disk hit " : "disk miss ") + url);
        if (data == null) {
            data = download(url);
            if (data == null) {
                error[0] = ERROR_DOWNLOAD;
                return null;
            }
            disk.write(key, data);
        }
        bitmap = decode(data);
        if (bitmap == null) {
            if (fromDisk) {
                disk.delete(key);
            }
            error[0] = ERROR_DECODE;
            return null;
        }
        provider.putBitmap(memoryKey, bitmap);
        return bitmap;
    }

    /** Downloads url with the retries and the host table, and reports it to ImageDownloadReporter; null on failure. */
    private static byte[] download(String url) {
        HttpUrl original = HttpUrl.parse(url);
        if (original == null) {
            return null;
        }
        OkHttpClient client = CLIENT.clone();
        String[] serverIp = new String[1];
        client.networkInterceptors().add(chain -> {
            Socket socket = chain.connection() != null ? chain.connection().getSocket() : null;
            InetAddress address = socket != null ? socket.getInetAddress() : null;
            if (address != null) {
                serverIp[0] = address.getHostAddress();
            }
            return chain.proceed(chain.request());
        });
        Request.Builder builder = new Request.Builder();
        String ip = hostTable.get(original.host());
        if (!TextUtils.isEmpty(ip)) {
            builder.url(original.newBuilder().host(ip).build());
            int port = original.port();
            builder.header("Host", port == HttpUrl.defaultPort(original.scheme())
                    ? original.host() : original.host() + ":" + port);
            String domain = original.host();
            client.setHostnameVerifier((hostname, session) -> OkHostnameVerifier.INSTANCE.verify(domain, session));
        } else {
            builder.url(original);
        }
        Request request = builder.build();

        long start = System.currentTimeMillis();
        Integer status = null;
        String message = null;
        int attempts = 1 + retryCount;
        for (int attempt = 0; attempt < attempts; attempt++) {
            try {
                Response response = client.newCall(request).execute();
                status = response.code();
                if (response.isSuccessful()) {
                    byte[] data = response.body().bytes();
                    int cost = (int) (System.currentTimeMillis() - start);
                    CubeLog.debug(CubeDebug.DEBUG_DOWNLOAD, TAG, "downloaded " + url + " " + data.length + " B in " + cost + " ms");
                    ImageDownloadReporter.reportDownload(serverIp(serverIp[0], ip, original), start, url, data.length, cost,
                            0, status, null, false);
                    return data;
                }
                response.body().close();
                message = "HTTP " + status;
                if (status < 500) {
                    break;
                }
            } catch (IOException e) {
                message = e.toString();
            }
            CubeLog.debug(CubeDebug.DEBUG_DOWNLOAD, TAG, "download try " + (attempt + 1) + " failed: " + url + " " + message);
        }
        int cost = (int) (System.currentTimeMillis() - start);
        CubeLog.error(TAG, "download failed: " + url + " " + message);
        ImageDownloadReporter.reportDownload(serverIp(serverIp[0], ip, original), start, url, null, cost,
                ERROR_DOWNLOAD, status, message, true);
        return null;
    }

    private static String serverIp(String connected, String mapped, HttpUrl original) {
        if (connected != null) {
            return connected;
        }
        return !TextUtils.isEmpty(mapped) ? mapped : original.host();
    }

    private Bitmap decode(byte[] data) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return null;
        }
        int sample = 1;
        while (maxWidth > 0 && maxHeight > 0
                && (bounds.outWidth / (sample * 2) >= maxWidth || bounds.outHeight / (sample * 2) >= maxHeight)) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        return BitmapFactory.decodeByteArray(data, 0, data.length, options);
    }

    private String memoryKey(String url) {
        return ImageTask.cacheKey(url, "default") + "@" + maxWidth + "x" + maxHeight;
    }

    /** True when the bound container is an Activity that is finishing or gone. */
    private boolean containerClosed() {
        if (container instanceof Activity activity) {
            boolean closed = activity.isFinishing()
                    || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed());
            if (closed) {
                CubeLog.debug(CubeDebug.DEBUG_LIFE_CYCLE, TAG, "container closed, result dropped");
            }
            return closed;
        }
        return false;
    }

    private boolean isCurrent(ImageTask task) {
        return !task.cancelled && task.view.task == task;
    }

    private void deliverThumb(ImageTask task, Bitmap bitmap) {
        if (task.done || !isCurrent(task) || containerClosed()) {
            return;
        }
        BitmapDrawable drawable = new BitmapDrawable(task.view.getResources(), bitmap);
        if (handler != null) {
            handler.onThumbnailLoaded(task, task.view, drawable);
        } else {
            task.view.setImageDrawable(drawable);
        }
    }

    private void deliverLoaded(ImageTask task, Bitmap bitmap) {
        if (containerClosed()) {
            return;
        }
        BitmapDrawable drawable = new BitmapDrawable(task.view.getResources(), bitmap);
        if (!isCurrent(task)) {
            if (handler != null) {
                handler.onLoadFinishAfterReuse(task, task.view, drawable);
            }
            return;
        }
        task.done = true;
        CubeLog.debug(CubeDebug.DEBUG_IMAGE, TAG, "loaded " + task.url);
        if (handler != null) {
            handler.onLoadFinish(task, task.view, drawable);
        } else {
            task.view.setImageDrawable(drawable);
        }
    }

    private void deliverError(ImageTask task, int code) {
        if (!isCurrent(task) || containerClosed()) {
            return;
        }
        task.failed = true;
        CubeLog.debug(CubeDebug.DEBUG_IMAGE, TAG, "error " + code + " " + task.url);
        if (handler != null) {
            handler.onLoadError(task, task.view, code);
        }
    }
}
