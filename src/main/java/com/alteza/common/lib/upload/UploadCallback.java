/*
 * Listener for one upload's outcome: UploadRequest.run calls onFinish with the server URL after
 * success, or onError with an error code, when a callback is set.
 */
package com.alteza.common.lib.upload;

import gjj.common.Header;

public interface UploadCallback {
    void onFinish(UploadRequest request, int callbackId, Header header, String fileUrl,
                  String serverUrl);

    void onError(UploadRequest request, int callbackId, Header header, String fileUrl, int errCode);

    void onUploadProgress(UploadRequest request, int callbackId, String fileUrl, int totalSize, int uploadedSize);

    void onReady(UploadRequest request, int callbackId, String fileUrl, int fileSize);
}
