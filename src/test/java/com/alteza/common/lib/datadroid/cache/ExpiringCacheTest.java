/*
 * Checks that ExpiringCache returns an entry until its lifetime runs out and returns null after
 * that.
 */
package com.alteza.common.lib.datadroid.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExpiringCacheTest {

    @Test
    public void returnsLiveEntriesAndDropsExpiredOnes() {
        ExpiringCache<String, Integer> cache = new ExpiringCache<>(10);
        cache.put("live", 1, 60);
        // A negative lifetime means the entry has already expired when it is stored, so get must
        // return null for it right away.
        cache.put("old", 2, -1);

        assertEquals(Integer.valueOf(1), cache.get("live"));
        assertNull(cache.get("old"));
    }
}
