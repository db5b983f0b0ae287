/*
 * Tests DataCache's two layers, memory and database. An entry put with the persist flag is kept in
 * the database and outlives its DataCache object. A memory-only entry is seen only by the object
 * that stored it. An entry read from the database is moved into memory on that first read. Expired
 * entries read as null and are purged by deleteExpired. remove and a posted CleanDataCacheEvent
 * clear both layers.
 */
package com.alteza.common.module.cache;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.alteza.common.app.App;
import com.alteza.common.event.CleanDataCacheEvent;
import com.alteza.common.lib.event.EventBus;
import com.alteza.common.module.db.provider.GjjProvider;
import com.alteza.pricetool.app.PriceToolProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class DataCacheTest {

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        // Each test sets up the App singleton again on this test's application.
        App.create(app, 0);
        // The persisted layer goes through this provider, so it must be registered before any
        // DataCache is made.
        Robolectric.setupContentProvider(PriceToolProvider.class, GjjProvider.getAuthority(app));
    }

    @Test
    public void persistedEntrySurvivesANewCacheAndIsPromotedToMemory() {
        DataCache first = new DataCache(0);
        first.put("kept", "v", 60, true);
        // No persist flag, so this entry lives only in the memory of the first object.
        first.put("memory", "m", 60);
        assertEquals("m", first.getString("memory"));

        DataCache second = new DataCache(0);
        assertNull(second.getString("memory"));
        // The first read finds the entry in the database and reports it as TYPE_DATABASE.
        assertEquals(CacheEntry.TYPE_DATABASE, second.getEntry("kept").type);
        // The second read of the same key finds it in memory, because the first read copied it
        // there.
        assertEquals(CacheEntry.TYPE_MEMORY, second.getEntry("kept").type);
        assertArrayEquals("v".getBytes(StandardCharsets.UTF_8), second.getBytes("kept"));
    }

    @Test
    public void expiredEntriesAreGoneAndPurgedOnCreation() {
        DataCache first = new DataCache(0);
        // A lifetime of -10 stores the entry already expired, though it still goes to the
        // database.
        first.put("old", "v", -10, true);
        assertNull(first.getString("old"));

        DataCache second = new DataCache(0);
        // deleteExpired returns true here because the expired row stored above is still there to
        // delete.
        assertTrue(second.deleteExpired());
        assertNull(second.getString("old"));
    }

    @Test
    public void removeAndCleanEventDropBothLayers() throws Exception {
        DataCache cache = new DataCache(0);
        cache.put("a", "1", 60, true);
        cache.put("b", "2", 60, true);
        cache.remove("a");
        // A new DataCache reads only from the database, so a null here shows remove also deleted
        // the persisted row.
        assertNull(new DataCache(0).getString("a"));

        // Posted off the main thread, background handlers run at once.
        Thread poster = new Thread(() -> EventBus.getInstance().post(new CleanDataCacheEvent()));
        poster.start();
        poster.join();
        // Both the object that posted and a new object must now miss b.
        assertNull(cache.getString("b"));
        assertNull(new DataCache(0).getString("b"));
    }
}
