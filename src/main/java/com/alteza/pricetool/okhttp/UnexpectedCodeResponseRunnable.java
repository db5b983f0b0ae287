/*
 * Posted by execute when the HTTP status is not 2xx. It wraps the response's string form in an
 * IOException and reports it through onError with the request and the resource key.
 */
package com.alteza.pricetool.okhttp;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

class UnexpectedCodeResponseRunnable implements Runnable {
    final RequestManager manager;
    final ResponseCallback callback;
    final Request request;
    final String key;
    final Response response;

    UnexpectedCodeResponseRunnable(RequestManager manager, final ResponseCallback callback,
                                   final Request request, final String key, final Response response) {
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
