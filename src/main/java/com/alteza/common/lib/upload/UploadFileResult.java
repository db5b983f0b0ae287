/*
 * Mutable per-file progress and outcome record, created lazily by
 * UploadTaskResult.ensureFileResult and written through that class's URL-keyed setters; toString
 * leaves out owner and serverUrl.
 */
package com.alteza.common.lib.upload;

import java.io.Serializable;

/**
 * 单个文件的上传结果
 */
public class UploadFileResult implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * The task result that created this entry, fixed at construction.
     */
    final UploadTaskResult owner;

    public String uploadingFileUrl;
    public int fileSize;
    public int uploadedSize;
    public int statusCode;
    public int errorCode;
    public String serverUrl;
    public boolean isCancel;

    public UploadFileResult(UploadTaskResult result) {
        owner = result;
        isCancel = false;
    }

    @Override
    public String toString() {
        return "UploadFileResult [uploadingFileUrl=" + uploadingFileUrl + ", fileSize=" + fileSize
                + ", uploadedSize=" + uploadedSize + ", statusCode=" + statusCode + ", errorCode="
                + errorCode + ", isCancel=" + isCancel + "]";
    }
}
