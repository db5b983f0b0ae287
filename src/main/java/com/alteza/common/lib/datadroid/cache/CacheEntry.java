/*
 * Holds one cached value with its owning cache and its expiry time in epoch seconds.
 */
package com.alteza.common.lib.datadroid.cache;

public class CacheEntry {
    long expiresAt;

    final ExpiringCache owner;

    Object value;

    public CacheEntry(ExpiringCache owner, Object value, long expiresAt) {
        this.owner = owner;
        this.value = value;
        this.expiresAt = expiresAt;
    }
}
