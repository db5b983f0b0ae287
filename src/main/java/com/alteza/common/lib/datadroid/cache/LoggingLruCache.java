/*
 * An LruCache bounded by entry count whose removal hook casts both values to CacheEntry and writes
 * one fixed debug line. The owner field keeps the ExpiringCache that built it.
 */
package com.alteza.common.lib.datadroid.cache;

import android.support.v4.util.LruCache;

import com.alteza.common.module.log.Logger;

/**
 * Subclass built only by the no-argument ExpiringCache constructor.
 */
class LoggingLruCache extends LruCache {

    final ExpiringCache owner;

    /**
     * @param maxSize the maximum number of entries in the cache
     */
    LoggingLruCache(ExpiringCache expiringCache, int maxSize) {
        super(maxSize);
        this.owner = expiringCache;
    }

    /**
     * Forwards entryRemoved to logRemoval with the values cast to CacheEntry.
     */
    @Override
    protected void entryRemoved(boolean evicted, Object key, Object oldValue, Object newValue) {
        // LruCache passes a null newValue for evictions and removals, and the cast keeps null; a
        // value that is not a CacheEntry throws ClassCastException here.
        logRemoval(evicted, key, (CacheEntry) oldValue, (CacheEntry) newValue);
    }

    /**
     * Only logs. Neither the key nor the entries are inspected.
     */
    protected void logRemoval(boolean evicted, Object key, CacheEntry entry, CacheEntry newValue) {
        Logger.debug("DataDroid#The entryRemoved of LruCache", new Object[0]);
    }
}
