/*
 * Holds a DataCache so that a CleanDataCacheEvent posted on the app EventBus empties that cache's
 * memory and database stores. DataCache creates it and registers it with the bus in its
 * constructor.
 */
package com.alteza.common.module.cache;

import com.alteza.common.event.CleanDataCacheEvent;
import com.alteza.common.module.log.Logger;

/**
 * 缓存清理订阅者.
 */
class CacheCleanSubscriber {

    final DataCache cache;

    CacheCleanSubscriber(DataCache cache) {
        this.cache = cache;
    }

    public void onEventBackgroundThread(CleanDataCacheEvent eventOfCleanDataCache) {
        Logger.debug("onEventBackgroundThread EventOfCleanDataCache");
        // clear() swaps in a fresh memory cache and deletes every database row, so all keys of
        // this cache are gone afterwards.
        cache.clear();
    }

}
