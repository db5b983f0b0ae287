/*
 * One entry handed to the dispatcher, created for a request with a callback or for a pushed frame.
 * response is filled in when the frame arrives and read on the dispatcher's thread.
 */
package com.alteza.common.lib.request;

import com.alteza.common.module.net.NetResponse;

/**
 * 一个在途请求 (或一个服务端推送): seq, 发出时间 (elapsedRealtime), 回调, 收到的应答.
 */
public class ResponseItem {

    public final int seq;

    public final long startTime;

    /** null for a frame the server pushed. */
    public final RequestCallback callback;

    public volatile NetResponse response;

    public ResponseItem(int seq, long startTime, RequestCallback callback) {
        this.seq = seq;
        this.startTime = startTime;
        this.callback = callback;
    }
}
