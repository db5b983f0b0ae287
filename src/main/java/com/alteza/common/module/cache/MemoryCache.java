/*
 * An LRU memory cache that weighs each CacheEntry by its byte size, so DataCache's cacheSize caps
 * memory use in bytes. The owner field links back to the DataCache that created it.
 */
package com.alteza.common.module.cache;

import android.support.v4.util.LruCache;

/**
 * 内存缓存.
 */
class MemoryCache extends LruCache<String, CacheEntry> {

    /** 数据缓存. */
    final DataCache owner;

    /**
     * 构造函数.
     * 
     * @param owner
     *            数据缓存
     * @param maxSize
     *            内存缓存大小(字节)
     */
    MemoryCache(DataCache owner, int maxSize) {
        super(maxSize);
        this.owner = owner;
    }

    /**
     * 以条目自身的大小计算占用.
     */
    @Override
    protected int sizeOf(String key, CacheEntry value) {
        // LruCache calls this when an entry is added and when it is removed, so a value that
        // changes size while cached would leave the running total wrong.
        return entrySize(key, value);
    }

    /**
     * 获取缓存条目(Entry)的大小.
     * 
     * @param key
     *            关键字
     * @param cacheEntry
     *            缓存条目
     * @return 条目大小
     */
    protected int entrySize(String key, CacheEntry cacheEntry) {
        // The key is ignored; only the value's String or byte[] length counts toward maxSize.
        return cacheEntry.getSize();
    }
}
