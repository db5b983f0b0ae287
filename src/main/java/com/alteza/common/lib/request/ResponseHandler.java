/*
 * Subclasses receive a response's raw header and body bytes in onResponse; deliverAsync hands
 * them, with this handler, to a ResponseDeliverTask run on BackgroundThreadPool.
 */
package com.alteza.common.lib.request;

import com.alteza.pricetool.async.BackgroundThreadPool;

/**
 * 请求返回后的回调
 */
public abstract class ResponseHandler {

    public abstract void onResponse(byte[] headerData, byte[] bodyData);

    public void deliverAsync(byte[] headerData, byte[] bodyData) {
        BackgroundThreadPool.execute(new ResponseDeliverTask(this, headerData, bodyData));
    }
}
