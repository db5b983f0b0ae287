/* Stand-in for the Cube image library (a modified build no registry serves): only the members this app calls. */
package in.srain.cube.image;

import java.io.File;

/** The disk cache provider: owns the cache folder and hands out the disk cache. */
public final class DiskCacheProvider {

    private final File dir;
    private volatile DiskCache cache;

    DiskCacheProvider(File dir) {
        this.dir = dir;
    }

    /** Opens the cache: makes its folder. Calling it again does no harm. */
    public void openDiskCache() {
        getDiskCache();
    }

    /** The disk cache, opened on first use. */
    public DiskCache getDiskCache() {
        DiskCache current = cache;
        if (current == null) {
            synchronized (this) {
                current = cache;
                if (current == null) {
                    dir.mkdirs();
                    current = new DiskCache(dir);
                    cache = current;
                }
            }
        }
        return current;
    }
}
