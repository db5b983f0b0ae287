/*
 * A plain row object pairing an upload task's id with one local file url and, once it has been
 * sent, its server url.
 */
package com.alteza.common.lib.upload;

/**
 * One row of the upload_file table: a file of an upload task (UploadTask.fileUrlList), keyed by
 * its local url, with the server url once it is uploaded.
 */
public class UploadFile {

    public long taskId;

    /** The local file url. */
    public String key;

    /** The server url; null until the file is uploaded. */
    public String value;

    public UploadFile() {
    }

    /**
     * Builds the row stored before upload; the key is kept exactly as given here.
     */
    public UploadFile(long taskId, String fileUrl) {
        this.taskId = taskId;
        this.key = fileUrl;
    }

    @Override
    public String toString() {
        return "UploadFile [taskId=" + taskId + ", key=" + key + ", value=" + value + "]";
    }
}
