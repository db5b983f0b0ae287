/*
 * Delivers a network response parsed in executeWithCache to onSuccess with state 0, which sets it
 * apart from a cache hit's state 1.
 */
package com.alteza.pricetool.okhttp;

class CachedSuccessRunnable implements Runnable {
    final RequestManager manager;
    final ResponseCallback callback;
    final ResponseParam result;
    final String key;

    CachedSuccessRunnable(RequestManager manager, final ResponseCallback callback, final ResponseParam result, final String key) {
        this.manager = manager;
        this.callback = callback;
        this.result = result;
        this.key = key;
    }

    @Override
    public void run() {
        callback.onSuccess(result, key, 0);
    }
}
