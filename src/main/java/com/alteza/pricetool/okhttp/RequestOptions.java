/*
 * Immutable pair of cache settings for one request; the constructor does not check the values, so
 * any int is stored.
 */
package com.alteza.pricetool.okhttp;

/**
 * cacheMode: 1 cache only, 2 network only, 4 cached answer then network, 5 cache else network,
 * others network then cache. cacheTime: how many seconds an answer is kept; 0 or less writes none.
 */
public class RequestOptions {

    public final int cacheMode;
    public final int cacheTime;

    public RequestOptions(int cacheMode, int cacheTime) {
        this.cacheMode = cacheMode;
        this.cacheTime = cacheTime;
    }
}
