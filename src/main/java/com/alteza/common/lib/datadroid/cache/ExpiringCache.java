package com.alteza.common.lib.datadroid.cache;

import android.support.v4.util.LruCache;

import com.alteza.common.module.log.Logger;

/**
 * A simple cache of objects that expire after given amount of time. Similar in
 * concept to SoftReference, but less fickle.
 * <p/>
 * The entries are cached until a given TTL (see put(...))
 * {@link #put(Object, Object, int)}):
 * <p/>
 * <code>exampleCache.put("cats", listOfCats, 60);</code>
 * <code>List listOfCats = (List) exampleCache.get("cats");</code>
 */
public class ExpiringCache<K, V> {

    private final static int defaultCapacity = 1;
    private LruCache cache;

    public ExpiringCache() {
        this.cache = new LoggingLruCache(this, defaultCapacity);
    }

    /**
     * @param capacity the maximum number of entries in the cache
     */
    public ExpiringCache(int capacity) {
        this.cache = new LruCache(capacity);
    }

    /**
     * Adds an object to the cache with an expiration time.
     *
     * @param key
     * @param value
     * @param ttlSeconds time to live in seconds
     */
    public void put(K key, V value, int ttlSeconds) {
        // Expiry is absolute, in epoch seconds. Example: put at 1000 s with ttl 60 gives 1060, so
        // get() still returns the value at second 1060 and drops it from 1061.
        long expiresAt = System.currentTimeMillis() / 1000 + ttlSeconds;
        this.cache.put(key, new CacheEntry(this, value, expiresAt));
    }

    /**
     * Returns a cached object.
     *
     * @param name the key
     * @return the cached object, or null if it is missing or expired
     */
    @SuppressWarnings("unchecked")
    public V get(K name) {
        V value = null;
        CacheEntry entry = (CacheEntry) this.cache.get(name);
        if (entry != null) {
            long now = System.currentTimeMillis() / 1000;
            // Strictly less-than, so a ttl of 0 stays readable until the current second ends.
            if (entry.expiresAt < now) {
                // Expired entries are removed only when looked up here, never in the background.
                this.cache.remove(name);
            } else {
                // 命中次数
                Logger.info("DataDroid#The hit of LruCache: %s", this.cache.hitCount());
                value = (V) entry.value;
            }
        } else {
            // 未命中次数
            Logger.info("DataDroid#The missCount of LruCache : %s", this.cache.missCount());
        }
        return value;
    }

    /**
     * Removes an object from the cache by its key.
     *
     * @param name the key
     * @return false if the key is null, true otherwise
     */
    public boolean remove(K name) {
        // A null key leaves the cache untouched and reports false.
        if (name != null) {
            this.cache.remove(name);
            return true;
        }
        return false;
    }
}
