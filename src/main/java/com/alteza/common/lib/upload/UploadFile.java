package com.alteza.common.lib.upload;

/**
 * One row of the upload_file table: a key/value pair belonging to an upload task.
 */
public class UploadFile {

    public long taskId;

    public String key;

    public String value;
}
