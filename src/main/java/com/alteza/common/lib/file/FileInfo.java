/*
 * Holds plain public fields with no checks. Each field keeps its default (null, 0, false) until a
 * writer sets it, so data stays null until a successful load.
 */
package com.alteza.common.lib.file;

/**
 * 一个待上传文件: FileUploadTask 填入 path、requestId、paused, FileInfoReader.load 填入其余.
 */
public class FileInfo {

    /** 本地文件路径. */
    public String path;
    /** The upload request the file belongs to (its UploadReporter record). */
    public int requestId;
    /** Set on the requests of an upload test. */
    public boolean paused;
    /** The compressed bytes to upload; null when the file could not be read. */
    public byte[] data;
    /**
     * FileInfoReader.load sets 1 (its TYPE_JPEG). It stays 0 when the file did not decode.
     */
    public int fileType;
    /** NetworkInfo type the compression rules were taken for. */
    public int networkType;
    /** The JPEG quality the photo was compressed at. */
    public float quality;
}
