/* Stand-in for the Cube image library (a modified build no registry serves): only the members this app calls. */
package in.srain.cube.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;

import java.io.File;

/** The shared caches: decoded bitmaps in memory (an eighth of the heap) and the bytes on disk. */
public final class ImageProvider {

    private final DiskCacheProvider disk;
    private final LruCache<String, Bitmap> memory;

    ImageProvider(Context context) {
        disk = new DiskCacheProvider(new File(context.getCacheDir(), "cube-image"));
        int maxBytes = (int) Math.min(Runtime.getRuntime().maxMemory() / 8, Integer.MAX_VALUE);
        memory = new LruCache<String, Bitmap>(maxBytes) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                return Math.max(1, value.getByteCount());
            }
        };
    }

    /** The disk cache provider. */
    public DiskCacheProvider getDiskCacheProvider() {
        return disk;
    }

    Bitmap getBitmap(String key) {
        return memory.get(key);
    }

    void putBitmap(String key, Bitmap bitmap) {
        memory.put(key, bitmap);
    }
}
