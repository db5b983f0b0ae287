/*
 * Writes a fetched response body into the manager's cache on a pool thread, or removes the entry
 * when the body is null. It rebuilds the cache key exactly as executeWithCache does before a
 * lookup, so a later read of the same request finds this entry.
 */
package com.alteza.pricetool.okhttp;

import com.squareup.okhttp.Request;

class CacheRefreshRunnable implements Runnable {
    final RequestManager manager;
    final RequestParam requestParam;
    final Class responseClass;
    final Request _request;
    final String responseBody;
    final RequestOptions options;

    CacheRefreshRunnable(RequestManager manager, final RequestParam requestParam, final Class responseClass,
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
        // Lookups build the key with net blanked, so it is blanked here too; otherwise the key
        // would change with the network type and the entry would never be hit.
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
