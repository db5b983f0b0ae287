/*
 * Callback contract for upload handlers: start, per-request completion with its result, and
 * cancellation.
 */
package com.alteza.common.lib.upload;

/**
 * 上传处理器监听器
 */
@Deprecated
public interface UploadHandlerListener {

    public void onStart();

    public void onComplete(UploadRequest request, boolean result);

    public void onCancel();
}
