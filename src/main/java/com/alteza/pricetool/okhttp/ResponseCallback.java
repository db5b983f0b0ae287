package com.alteza.pricetool.okhttp;

import com.squareup.okhttp.Request;

public interface ResponseCallback {

    /**
     * @param state    0:网络请求; 1:缓存命中
     */
    void onSuccess(ResponseParam response, String key, int state);


    /**
     * @param state    -1:请求失败或解析失败; -2:本地无缓存
     */
    void onFailure(ResponseParam response, String key, int state);


    /**
     * Called for a non-2xx status or a thrown exception, when no body was parsed.
     */
    void onError(Request request, String key, Exception e);
}
