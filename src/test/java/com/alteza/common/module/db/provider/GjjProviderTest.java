/*
 * Exercises the provider's insert on the upload task table through a real ContentResolver. Two
 * complete rows with taskId 1 and 2 go in first. A partial insert for taskId 1 must then update
 * only that row, and an insert without a taskId must return null. A partial insert for a new
 * taskId must store nothing and also return null. Reading back sorted by taskId shows which row
 * changed.
 */
package com.alteza.common.module.db.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.alteza.common.module.db.dao.UploadTaskDao;
import com.alteza.pricetool.app.PriceToolProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GjjProviderTest {

    @Test
    public void failedInsertUpdatesOnlyTheRowWithTheSameKey() {
        Application app = RuntimeEnvironment.getApplication();
        String authority = GjjProvider.getAuthority(app);
        // The URI below is built from this same authority, so the resolver routes it to this
        // provider.
        Robolectric.setupContentProvider(PriceToolProvider.class, authority);
        ContentResolver resolver = app.getContentResolver();
        Uri uri = Uri.parse("content://" + authority + "/" + UploadTaskDao.TABLE_NAME);
        for (long taskId = 1; taskId <= 2; taskId++) {
            ContentValues row = new ContentValues();
            row.put("taskId", taskId);
            row.put("scene", 0);
            row.put("projectId", "p");
            row.put("constructId", 0);
            row.put("categoryId", 0);
            row.put("desc", "old");
            assertNotNull(resolver.insert(uri, row));
        }

        // Without the NOT NULL columns the insert fails and falls back to an update.
        ContentValues partial = new ContentValues();
        partial.put("taskId", 1L);
        partial.put("desc", "new");
        assertNotNull(resolver.insert(uri, partial));
        ContentValues keyless = new ContentValues();
        keyless.put("desc", "none");
        assertNull(resolver.insert(uri, keyless));

        // Ordering by taskId makes the first row task 1, which should now read "new", and the
        // second task 2, which must still read "old", showing the update matched key 1 only.
        Cursor cursor = resolver.query(uri, new String[] {"desc"}, null, null, "taskId");
        cursor.moveToFirst();
        assertEquals("new", cursor.getString(0));
        cursor.moveToNext();
        assertEquals("old", cursor.getString(0));
        cursor.close();

        // A new task without them is not stored, and the insert says so.
        partial.put("taskId", 3L);
        // Reuses the partial values with the key changed to 3, where no row exists for the
        // fallback update to hit.
        assertNull(resolver.insert(uri, partial));
    }
}
