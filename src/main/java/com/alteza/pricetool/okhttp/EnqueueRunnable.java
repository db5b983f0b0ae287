/*
 * Holds the arguments of enqueue and, on a pool thread, hands them unchanged to the singleton's
 * execute. Its blocking call therefore never runs on the thread that queued the request.
 */
package com.alteza.pricetool.okhttp;

final class EnqueueRunnable implements Runnable {
    final HttpMethod method;
    final String key;
    final RequestOptions options;
    final Object body;
    final Class bodyClass;
    final Class responseClass;
    final ResponseCallback callback;

    EnqueueRunnable(final HttpMethod method, final String key, final RequestOptions options, final Object body,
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
        RequestManager.getInstance().execute(method, key, options, body, bodyClass, responseClass, callback);
    }
}
