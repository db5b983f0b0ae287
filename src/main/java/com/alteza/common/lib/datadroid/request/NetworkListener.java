package com.alteza.common.lib.datadroid.request;

import android.os.Bundle;

/**
 * 请求结果回调, called on the main thread by RequestManager.
 */
public interface NetworkListener {

    /**
     * The operation's result Bundle. A cached result or upload progress comes here too, before the
     * final result.
     */
    void onRequestFinished(DataDroidRequest request, Bundle resultData);

    /**
     * No answer: connection error (statusCode is its code), unreadable reply, or cache miss; see
     * RequestService.ERROR_TYPE_*.
     */
    void onRequestError(DataDroidRequest request, Bundle resultData, int statusCode, int errorType);

    /**
     * The server answered with a failure; its header is in resultData under "rsp.header". Empty by
     * default because StatReporter has no use for it.
     */
    default void onRequestFailed(DataDroidRequest request, Bundle resultData, int statusCode, int errorType) {
    }
}
