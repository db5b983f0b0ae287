/*
 * Wraps one frame's header and body bytes with a handler so the frame can run as a Runnable. run
 * calls onResponse once with the arrays as they were given.
 */
package com.alteza.common.lib.request;

/**
 * 在后台线程把读到的一帧交给 {@link ResponseHandler#onResponse}.
 */
public class ResponseDeliverTask implements Runnable {

    private final ResponseHandler handler;
    private final byte[] headerData;
    private final byte[] bodyData;

    public ResponseDeliverTask(ResponseHandler handler, byte[] headerData, byte[] bodyData) {
        this.handler = handler;
        this.headerData = headerData;
        this.bodyData = bodyData;
    }

    @Override
    public void run() {
        handler.onResponse(headerData, bodyData);
    }
}
