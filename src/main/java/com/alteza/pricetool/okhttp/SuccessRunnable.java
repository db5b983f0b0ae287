/*
 * Delivers a response from execute to onSuccess with state 0, the callback's value for a network
 * result as opposed to a cache hit.
 */
package com.alteza.pricetool.okhttp;

class SuccessRunnable implements Runnable {
    final RequestManager manager;
    final ResponseCallback callback;
    final ResponseParam result;
    final String key;

    SuccessRunnable(RequestManager manager, final ResponseCallback callback, final ResponseParam result, final String key) {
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
