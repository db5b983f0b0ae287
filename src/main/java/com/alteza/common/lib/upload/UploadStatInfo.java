/*
 * A serializable bag of one upload's numbers. UploadReporter fills it and UploadTransport sets
 * connectCost.
 */
package com.alteza.common.lib.upload;

import java.io.Serializable;

/**
 * 一个文件上传的统计: 大小、尺寸、md5、token、各阶段耗时与时间 (毫秒).
 */
public class UploadStatInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    public int originalSize;
    public int originalWidth;
    public int originalHeight;
    public int compressSize;
    public int compressedWidth;
    public int compressedHeight;
    /**
     * The JPEG quality value passed to setRequestInfo.
     */
    public float compressQuality;
    public int compressCost;
    public String compressMd5;
    public String token;
    /**
     * Milliseconds the socket connect took, measured on the elapsed-realtime clock.
     */
    public int connectCost;
    /**
     * The try count given to setTryCount.
     */
    public int retryTimes;
    public long prepareUploadStart;
    public long prepareUploadEnd;
    public long serverUploadStart;
    public long serverUploadEnd;
    /** When the upload began. */
    public long time;
    public int fileType;
    public int networkType;
    /** 1 uploaded, 0 failed. */
    public int result;
    public long prepareFileTime;
    public long loadStartTime;
    public long taskStartTime;
    public long dispatchStartTime;
    /**
     * 0 until endRecord runs; flush keeps any record whose endTime is still 0.
     */
    public long endTime;
}
