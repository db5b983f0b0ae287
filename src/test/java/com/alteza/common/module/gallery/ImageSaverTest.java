/*
 * Runs the gallery save tasks on the test thread, idles the main looper, and returns the latest
 * toast. With the default media store, saving a drawable ends in a toast that starts with the
 * saved-path prefix. With NoStorage registered at the MediaStore authority, the insert gets no URI
 * and no toast is shown at all. NoStorage answers every call with null or 0 and only accepts being
 * created.
 */
package com.alteza.common.module.gallery;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import com.alteza.pricetool.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Saving a picture to the gallery, as the photo viewer's save action does, and the toast after it. */
@RunWith(RobolectricTestRunner.class)
public class ImageSaverTest {

    /** A media store that takes no new row, as when external storage is unavailable. */
    public static class NoStorage extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // A null URI from insert is the case under test: the media store made no row for the
            // picture.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();

    private static String toastAfter(Runnable saveTask) {
        saveTask.run();
        // The save task's toast is posted to the main looper, so idling 100 ms runs it, and
        // anything posted with a shorter delay, before the latest toast is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void theLoadingPictureIsSavedToTheGallery() {
        String toast = toastAfter(new DrawableSaveTask(app, app.getResources().getDrawable(R.drawable.i)));

        assertTrue(toast, toast.startsWith("图片已保存到 "));
    }

    @Test
    public void aMediaStoreThatTakesNoRowSavesNothingAndSaysNothing() {
        // Registering at MediaStore.AUTHORITY replaces the media store for this test alone.
        Robolectric.setupContentProvider(NoStorage.class, MediaStore.AUTHORITY);

        // A 4×4 bitmap is enough because the content is never stored; null means no toast was ever
        // shown.
        assertNull(toastAfter(new BitmapSaveTask(app, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888))));
    }
}
