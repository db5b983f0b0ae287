/*
 * Posted by executeWithCache when the HTTP status is not 2xx. It reports onError with an
 * IOException whose message is "Unexpected code" followed by the response's string form.
 */
package com.alteza.pricetool.okhttp;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

class UnexpectedCodeRunnable implements Runnable {
    final RequestManager manager;
    final ResponseCallback callback;
    final Request request;
    final String key;
    final Response response;

    UnexpectedCodeRunnable(RequestManager manager, final ResponseCallback callback, final Request request, final String key, final Response response) {
        this.manager = manager;
        this.callback = callback;
        this.request = request;
        this.key = key;
        this.response = response;
    }

    @Override
    public void run() {
        callback.onError(request, key, new IOException("Unexpected code " + response));
    }
}
