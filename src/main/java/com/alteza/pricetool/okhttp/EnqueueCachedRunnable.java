/*
 * Holds the arguments of enqueueWithCache and, when a pool thread runs it, passes them unchanged
 * to the singleton's executeWithCache. This keeps the blocking network call and the cache read off
 * the thread that queued the request.
 */
package com.alteza.pricetool.okhttp;

final class EnqueueCachedRunnable implements Runnable {
    final HttpMethod method;
    final String key;
    final RequestOptions options;
    final Object body;
    final Class bodyClass;
    final Class responseClass;
    final ResponseCallback callback;

    EnqueueCachedRunnable(final HttpMethod method, final String key, final RequestOptions options, final Object body,
                          final Class bodyClass, final Class responseClass, final ResponseCallback callback) {
        this.method = method;
        this.key = key;
        this.options = options;
        this.body = body;
        this.bodyClass = bodyClass;
        this.responseClass = responseClass;
        this.callback = callback;
    }

    @Override
    public void run() {
        RequestManager.getInstance().executeWithCache(method, key, options, body, bodyClass, responseClass, callback);
    }
}
