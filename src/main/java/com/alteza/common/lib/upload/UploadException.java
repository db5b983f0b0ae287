/*
 * A checked exception carrying a numeric upload error code; the message shows the code as well, so
 * a log line alone identifies the failure.
 */
package com.alteza.common.lib.upload;

/**
 * 上传失败, with the error code UploadRequest reports when its tries run out.
 */
public class UploadException extends Exception {

    private static final long serialVersionUID = 1L;

    private final int errorCode;

    public UploadException(int errorCode) {
        super("upload error " + errorCode);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
