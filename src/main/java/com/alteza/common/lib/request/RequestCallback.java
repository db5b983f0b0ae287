/*
 * Receives the outcome of one request, identified by the seq it was sent with. onFinish carries
 * the parsed reply, and onError carries a message and an ErrorCode code.
 */
package com.alteza.common.lib.request;

import com.alteza.common.module.net.NetResponse;

/**
 * 请求结果的回调: 应答帧按 seq 交给发出请求的一方.
 */
public interface RequestCallback {

    void onFinish(int seq, NetResponse response);

    void onError(int seq, String message, int typeResId);
}
