/*
 * Posted by execute when the parsed response's header code is not 0, and calls onFailure with
 * state -1 and the response as parsed.
 */
package com.alteza.pricetool.okhttp;

class ErrorCodeRunnable implements Runnable {
    final RequestManager manager;
    final ResponseCallback callback;
    final ResponseParam result;
    final String key;

    ErrorCodeRunnable(RequestManager manager, final ResponseCallback callback, final ResponseParam result, final String key) {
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
