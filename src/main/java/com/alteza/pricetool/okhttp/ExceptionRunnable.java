/*
 * Carries an exception thrown by execute's network call or response handling to the callback's
 * onError, together with the request and the resource key.
 */
package com.alteza.pricetool.okhttp;

import com.squareup.okhttp.Request;

class ExceptionRunnable implements Runnable {
    final RequestManager manager;
    final ResponseCallback callback;
    final Request request;
    final String key;
    final Exception exception;

    ExceptionRunnable(RequestManager manager, final ResponseCallback callback, final Request request, final String key, final Exception exception) {
        this.manager = manager;
        this.callback = callback;
        this.request = request;
        this.key = key;
        this.exception = exception;
    }

    @Override
    public void run() {
        callback.onError(request, key, exception);
    }
}
