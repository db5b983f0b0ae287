/* Stand-in for the Cube image library (a modified build no registry serves): only the members this app calls. */
package in.srain.cube.image;

import in.srain.cube.log.CubeLog;

import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Comparator;

/**
 * The disk cache: one file per key in one folder, the least recently used dropped beyond 50 MB.
 * A file "key.tmp" written there by someone else (the upload keeps a copy of each uploaded photo
 * that way) is taken into the cache the first time that key is looked up, if it reads as a picture.
 */
public final class DiskCache {

    private static final long MAX_BYTES = 50L * 1024 * 1024;

    private final File dir;

    DiskCache(File dir) {
        this.dir = dir;
    }

    /** The cache folder. */
    public File getDirectory() {
        return dir;
    }

    /** The bytes kept for key, or null. */
    synchronized byte[] read(String key) {
        File file = new File(dir, key);
        if (file.isFile()) {
            byte[] data = readFile(file);
            if (data != null) {
                file.setLastModified(System.currentTimeMillis());
            }
            return data;
        }
        File tmp = new File(dir, key + ".tmp");
        byte[] data = tmp.isFile() ? readFile(tmp) : null;
        if (data == null || !isPicture(data)) {
            return null;
        }
        if (tmp.renameTo(file)) {
            file.setLastModified(System.currentTimeMillis());
        }
        return data;
    }

    /** Keeps data under key: written to a temporary file, then renamed, so no reader sees half. */
    synchronized void write(String key, byte[] data) {
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return;
        }
        File part = null;
        try {
            part = File.createTempFile(key, ".part", dir);
            try (OutputStream out = new FileOutputStream(part)) {
                out.write(data);
            }
            File file = new File(dir, key);
            file.delete();
            if (part.renameTo(file)) {
                part = null;
            }
        } catch (IOException e) {
            CubeLog.error("CubeCache", "disk write failed: " + e);
        } finally {
            if (part != null) {
                part.delete();
            }
        }
        trim();
    }

    /** Drops key (used for an entry that no longer decodes). */
    synchronized void delete(String key) {
        new File(dir, key).delete();
    }

    private void trim() {
        File[] files = dir.listFiles(File::isFile);
        if (files == null) {
            return;
        }
        long total = 0;
        for (File each : files) {
            total += each.length();
        }
        if (total <= MAX_BYTES) {
            return;
        }
        Arrays.sort(files, Comparator.comparingLong(File::lastModified));
        for (File each : files) {
            if (total <= MAX_BYTES) {
                break;
            }
            long size = each.length();
            if (each.delete()) {
                total -= size;
            }
        }
    }

    private static byte[] readFile(File file) {
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream((int) file.length());
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            return out.toByteArray();
        } catch (IOException e) {
            return null;
        }
    }

    private static boolean isPicture(byte[] data) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, options);
        return options.outWidth > 0 && options.outHeight > 0;
    }
}
