/*
 * Stores a serialized response envelope in the manager's cache on a pool thread, or removes the
 * entry when the string is null. The key is the one executeWithCache looks up for the same
 * request.
 */
package com.alteza.pricetool.okhttp;

import com.squareup.okhttp.Request;

class CacheWriteRunnable implements Runnable {
    final RequestManager manager;
    final RequestParam requestParam;
    final Class responseClass;
    final Request _request;
    final String responseBody;
    final RequestOptions options;

    CacheWriteRunnable(RequestManager manager, final RequestParam requestParam, final Class responseClass,
                       final Request _request, final String responseBody, final RequestOptions options) {
        this.manager = manager;
        this.requestParam = requestParam;
        this.responseClass = responseClass;
        this._request = _request;
        this.responseBody = responseBody;
        this.options = options;
    }

    @Override
    public void run() {
        // Blanking net keeps the key independent of the network type the POST was sent with,
        // matching the blank net used on lookup.
        requestParam.header.net = "";
        String requestBody = requestParam.toJson(responseClass);
        int cacheKey = RequestManager.buildCacheKey(_request, requestBody);
        String cacheRspKey = manager.cache.buildKey(RequestManager.CACHE_KEY_PREFIX + cacheKey);
        if (responseBody != null) {
            manager.cache.put(cacheRspKey, responseBody, options.cacheTime, true);
        } else {
            manager.cache.remove(cacheRspKey);
        }
    }
}
