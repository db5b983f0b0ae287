/*
 * Posted by executeWithCache when a parsed response has a nonzero header code, and reports
 * onFailure with state -1, the callback's value for a failed request.
 */
package com.alteza.pricetool.okhttp;

class CachedFailureRunnable implements Runnable {
    final RequestManager manager;
    final ResponseCallback callback;
    final ResponseParam result;
    final String key;

    CachedFailureRunnable(RequestManager manager, final ResponseCallback callback, final ResponseParam result, final String key) {
        this.manager = manager;
        this.callback = callback;
        this.result = result;
        this.key = key;
    }

    @Override
    public void run() {
        callback.onFailure(result, key, -1);
    }
}
