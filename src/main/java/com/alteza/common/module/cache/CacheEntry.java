/*
 * Holds one cached value with an absolute expiry time in epoch seconds and a marker for the store
 * it was last served from. DataCache wraps values in it, and MemoryCache asks it for a byte size.
 * The database path stores only its byte form from toBytes.
 */
package com.alteza.common.module.cache;

import com.alteza.common.lib.util.CommonUtils;
import com.alteza.common.module.log.Logger;

import java.io.UnsupportedEncodingException;

/**
 * 缓存条目实体.
 */
public class CacheEntry {
    /** Type of value: memory. */
    public static final int TYPE_MEMORY = 0;

    /** Type of value: database */
    public static final int TYPE_DATABASE = 1;

    /** The cached value (String or byte[]). */
    public Object value;

    /** The expire time(Second) since the epoch: January 1, 1970, midnight UTC. */
    public long expireTime;

    /** The cache type: memory or database. */
    public int type = -1;

    /**
     * 构造函数.
     * 
     * @param value
     *            值
     * @param expireTime
     *            过期时间
     */
    public CacheEntry(Object value, long expireTime) {
        this.value = value;
        this.expireTime = expireTime;
    }

    /**
     * 构造函数.
     * 
     * @param value
     *            值
     * @param expireTime
     *            过期时间
     * @param type
     *            类型
     */
    public CacheEntry(Object value, long expireTime, int type) {
        this.value = value;
        this.expireTime = expireTime;
        this.type = type;
    }

    /**
     * 获取对象的大小.
     * 
     * @return 对象的大小
     */
    public int getSize() {
        // Counts two bytes per char for a String ("abc" gives 6) and the array length for byte[].
        // Any other value type, or null, counts as 0, so it takes up no room in the LRU budget.
        if (value != null) {
            if (value instanceof String) {
                return ((String) value).length() * 2;
            } else if (value instanceof byte[]) {
                return ((byte[]) value).length;
            }
        }
        return 0;
    }

    /**
     * 转换成 byte[]
     * 
     * @return 字节数据, 无法转换时为 null
     */
    public byte[] toBytes() {
        if (value != null) {
            if (value instanceof byte[]) {
                // The array itself is returned and not a copy, so changes to it change the cached
                // value.
                return (byte[]) value;
            } else if (value instanceof String) {
                try {
                    return CommonUtils.stringToBytes((String) value);
                } catch (UnsupportedEncodingException e) {
                    Logger.error(e);
                }
            }
        }
        // Both a null value and any type other than String or byte[] end here, which makes
        // DataCache.put skip the database write for them.
        return null;
    }

    @Override
    public String toString() {
        return "CacheEntry [value=" + value + ", expireTime=" + expireTime + ", type=" + type + "]";
    }

}
