/*
 * A two-level key/value cache with expiry: an LRU memory cache sized in bytes in front of a
 * database table reached through CacheDao. put always writes to memory and writes to the database
 * only when persist is set and the value converts to bytes. getEntry checks memory first, then the
 * database, drops expired entries on sight, and promotes database hits into memory. Expiry is in
 * epoch seconds. A CacheCleanSubscriber registered on the EventBus at construction calls clear()
 * when a CleanDataCacheEvent arrives.
 */
package com.alteza.common.module.cache;

import android.support.v4.util.LruCache;

import com.alteza.common.lib.event.EventBus;
import com.alteza.common.lib.util.CommonUtils;
import com.alteza.common.module.db.dao.CacheDao;
import com.alteza.common.module.db.dao.DatabaseCacheFactory;
import com.alteza.common.module.log.Logger;

import java.io.UnsupportedEncodingException;

/**
 * 数据缓存类.
 */
public class DataCache {

    /**
     * 内存缓存最小默认为500K.
     */
    public static final int MIN_CACHE_SIZE = 500 * 1024;
    /** 内存缓存. */
    private LruCache<String, CacheEntry> memoryCache;
    /** 数据库缓存. */
    private CacheDao databaseCache = null;
    /** 缓存KEY前缀. */
    public String keyPrefix = "cache_";
    /** 内存缓存大小(字节). */
    private int cacheSize;
    /** 缓存清理订阅. */
    private Object subscriber;

    /**
     * 构造函数.
     * 
     * @param cacheSize
     *            内存缓存大小,单位: 字节
     */
    public DataCache(int cacheSize) {
        // The subscriber is kept in a field so the registered object stays referenced for the life
        // of this cache.
        this.subscriber = new CacheCleanSubscriber(this);
        // 内存缓存最小给定500K.
        if (cacheSize < MIN_CACHE_SIZE) {
            Logger.warn("DataCache#Specified cache size is too small: %d, use default: %d", cacheSize,
                    MIN_CACHE_SIZE);
            // Raises small sizes to the floor; for example, a request for 100 * 1024 becomes
            // 512000 bytes.
            cacheSize = MIN_CACHE_SIZE;
        }
        this.cacheSize = cacheSize;

        initMemoryCache();
        // 数据库缓存.
        databaseCache = DatabaseCacheFactory.getDao(CacheDao.class);

        // 注册缓存清理事件.
        EventBus.getInstance().register(subscriber);
    }

    /** 初始化内存缓存. */
    private void initMemoryCache() {
        // MemoryCache measures entries with CacheEntry.getSize, so cacheSize is a byte budget and
        // not an entry count.
        memoryCache = new MemoryCache(this, cacheSize);
    }

    /**
     * 设置Key prefix(default: cache_).
     * 
     * @param keyPrefix
     *            Key prefix
     */
    public void setKeyPrefix(String keyPrefix) {
        this.keyPrefix = keyPrefix;
    }

    /**
     * 保存缓存. 只保存到内存中.
     * 
     * @param key
     *            key
     * @param value
     *            字符串
     * @param expire
     *            过期时间(Second)
     */
    public void put(String key, String value, int expire) {
        put(key, value, expire, false);
    }

    /**
     * 保存缓存.
     * 
     * @param key
     *            关键字
     * @param value
     *            值
     * @param expire
     *            过期时间
     * @param persist
     *            是否持久保存到数据库
     */
    public void put(String key, Object value, int expire, boolean persist) {
        // Absolute expiry in seconds; for example, expire 60 at epoch second 1000 stores 1060. A
        // negative expire gives an entry that is already expired.
        long expireTime = (System.currentTimeMillis() / 1000) + expire;
        CacheEntry entry = new CacheEntry(value, expireTime, CacheEntry.TYPE_MEMORY);
        // 保存在内存中.
        memoryCache.put(key, entry);
        // 保存在数据库中.
        if (persist) {
            byte[] bytes = entry.toBytes();
            // Values that are neither String nor byte[] give null bytes, so they live only in
            // memory even when persist is true.
            if (bytes != null)
                databaseCache.setCache(key, bytes, expireTime);
        }
        else
            Logger.debug("DataCache#Do not save to database: %s", key);
    }

    /**
     * 根据给定的Key获取缓存条目(Entry).
     * 
     * @param key
     *            key
     * @return 缓存条目(null = Not Found)
     */
    public CacheEntry getEntry(String key) {
        CacheEntry entry = memoryCache.get(key);
        if (entry != null) {
            long now = (System.currentTimeMillis() / 1000);
            // The test is strictly less than now, so an entry whose expireTime equals the current
            // second is still returned.
            if (entry.expireTime < now) {
                // Only the memory copy is dropped here; a persisted row with the same key stays
                // until remove, deleteExpired or clear.
                memoryCache.remove(key);
                entry = null;
                Logger.debug("DataCache#The Key(%s) of value is expire.", key);
            } else {
                Logger.debug("DataCache#Hit Memory Key: %s", key);
                entry.type = CacheEntry.TYPE_MEMORY;
            }
        } else {
            entry = databaseCache.getCache(key);
            if (entry != null) {
                long now = (System.currentTimeMillis() / 1000);
                if (entry.expireTime < now) {
                    // 从数据库删除.
                    remove(key);
                    entry = null;
                } else {
                    // 放入内存缓存.
                    memoryCache.put(key, entry);
                    // This is set after promotion to report where this lookup found the value. A
                    // later memory hit on the same object resets it to TYPE_MEMORY.
                    entry.type = CacheEntry.TYPE_DATABASE;
                }
            } else {
                entry = null;
                Logger.debug("DataCache#No Hit Cache Key: %s", key);
            }
        }
        return entry;
    }

    /**
     * 根据给定的Key获取缓存条目(Entry), 忽略过期时间判断.
     * 
     * @param key
     *            key
     * @return 缓存条目(null = Not Found)
     */
    public CacheEntry findEntry(String key) {
        // Unlike getEntry, expired entries are returned, and database hits are not copied into
        // memory.
        CacheEntry entry = memoryCache.get(key);
        if (entry != null) {
            Logger.debug("DataCache#Hit Memory Key: %s", key);
            entry.type = CacheEntry.TYPE_MEMORY;
        } else {
            entry = databaseCache.getCache(key);
            if (entry != null) {
                Logger.debug("DataCache#Hit Database Key: %s", key);
                entry.type = CacheEntry.TYPE_DATABASE;
            } else {
                entry = null;
                Logger.debug("DataCache#No Hit Cache Key: %s", key);
            }
        }
        return entry;
    }

    /**
     * 根据给定的Key获取缓存值.
     * 
     * @param key
     *            key
     * @return 缓存(null = Not Found)
     */
    public Object getValue(String key) {
        CacheEntry entry = getEntry(key);
        return (entry == null ? null : entry.value);
    }

    /**
     * 根据给定的Key获取缓存(字符串).
     * 
     * @param key
     *            key
     * @return 字符串(null = Not Found)
     */
    public String getString(String key) {
        Object value = getValue(key);
        if (value == null) {
            return null;
        }
        // Bytes are decoded with CommonUtils.bytesToString. If decoding throws, the code falls
        // through to the plain toString() call below.
        if (value instanceof byte[]) {
            try {
                return CommonUtils.bytesToString((byte[]) value);
            } catch (UnsupportedEncodingException e) {
                Logger.error(e);
            }
        }
        return value.toString();
    }

    /**
     * 根据给定的Key获取缓存(byte[]).
     * 
     * @param key
     *            key
     * @return 字节数据(null = Not Found)
     */
    public byte[] getBytes(String key) {
        Object value = getValue(key);
        if (value == null) {
            return null;
        }
        if (value instanceof byte[]) {
            return (byte[]) value;
        }
        try {
            // A String value is encoded with CommonUtils.stringToBytes, and any other type uses
            // its toString() first.
            return CommonUtils.stringToBytes(value.toString());
        } catch (UnsupportedEncodingException e) {
            Logger.error(e);
        }
        return null;
    }

    /**
     * 删除缓存对象.
     * 
     * @param key
     *            key
     * @return true:删除成功,false:删除失败
     */
    public boolean remove(String key) {
        boolean reval = false;
        // A non-null key always returns true, whether or not either store held it.
        if (key != null) {
            memoryCache.remove(key);
            databaseCache.deleteCache(key);
            reval = true;
        }
        return reval;
    }

    /**
     * 清空所有缓存.
     */
    public void clear() {
        // evictAll empties the old instance before the new one replaces it, so a caller still
        // holding the old LruCache sees no stale entries.
        memoryCache.evictAll();
        initMemoryCache();
        databaseCache.deleteAllCache();
    }

    /**
     * 删除所有过期的缓存数据(数据库中).
     * 
     * @return true:有缓存数据被删除, false:没有缓存数据被删除
     */
    public boolean deleteExpired() {
        // Only database rows are swept; expired memory entries are removed lazily by getEntry.
        return databaseCache.deleteExpiredCache() > 0;
    }

    /**
     * 创建Key.
     * 
     * @param key
     * @return 带前缀的Key
     */
    public String buildKey(String key) {
        // For example, the default prefix "cache_" with key "user" gives "cache_user". Callers
        // must build keys the same way when they read and when they write.
        return (keyPrefix + key);
    }
}
