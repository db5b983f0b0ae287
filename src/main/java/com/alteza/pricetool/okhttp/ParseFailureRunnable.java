/*
 * Posted by execute when the body could not be parsed into a response with a header, and reports
 * onFailure with state -1; the response passed on may be null.
 */
package com.alteza.pricetool.okhttp;

class ParseFailureRunnable implements Runnable {
    final RequestManager manager;
    final ResponseCallback callback;
    final ResponseParam result;
    final String key;

    ParseFailureRunnable(RequestManager manager, final ResponseCallback callback, final ResponseParam result, final String key) {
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
