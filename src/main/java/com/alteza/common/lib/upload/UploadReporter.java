/*
 * Keeps per-request upload statistics in a static id-keyed map. Each record is created on first
 * touch and stamped with the current time. The mark/set methods fill single fields, and endRecord
 * closes the record and also advances the run's end time. flush removes closed records and reset
 * clears them all. getTestTime gives the span from the run start to the latest closed record.
 * Several public names are plain aliases that delegate to one implementation, so callers of either
 * spelling update the same field.
 */
package com.alteza.common.lib.upload;

import android.util.SparseArray;

/**
 * 上传统计: one UploadStatInfo per request id, filled step by step and read by the upload's
 * StatReporter listener and the upload test. Times are wall-clock milliseconds. The callers use
 * several names for one step; each alias calls the one implementation.
 */
public final class UploadReporter {

    /**
     * SparseArray is not thread-safe, so every get, put, remove and clone here goes through a
     * synchronized static method.
     */
    private static final SparseArray<UploadStatInfo> records = new SparseArray<UploadStatInfo>();
    /** Start of the current upload run (reset or onRunStart) and end of its latest record. */
    private static long startTime;
    /**
     * Overwritten by every endRecord, so it holds the end of the most recently closed record.
     */
    private static long endTime;

    private UploadReporter() {
    }

    private static long now() {
        return System.currentTimeMillis();
    }

    /** The request's record, made (with its start time) on first use. */
    private static synchronized UploadStatInfo record(int id) {
        // Creating and inserting happen under one lock, so two threads touching a new id get the
        // same record.
        UploadStatInfo info = records.get(id);
        if (info == null) {
            info = new UploadStatInfo();
            // Set once, when the record is created; later calls with the same id leave it
            // unchanged.
            info.time = now();
            records.put(id, info);
        }
        return info;
    }

    public static void createRecord(int id) {
        record(id);
    }

    public static void beginRecord(int id) {
        record(id);
    }

    public static void markPrepareFile(int id) {
        record(id).prepareFileTime = now();
    }

    public static void markLoadStart(int id) {
        record(id).loadStartTime = now();
    }

    public static void markTaskStart(int id) {
        record(id).taskStartTime = now();
    }

    public static void markDispatchStart(int id) {
        record(id).dispatchStartTime = now();
    }

    public static void setTryCount(int id, int count) {
        record(id).retryTimes = count;
    }

    public static void recordTryCount(int id, int count) {
        setTryCount(id, count);
    }

    public static void setToken(int id, String token) {
        record(id).token = token;
    }

    public static void recordToken(int id, String token) {
        setToken(id, token);
    }

    public static void markPrepareStart(int id) {
        record(id).prepareUploadStart = now();
    }

    public static void onPrepareStart(int id) {
        markPrepareStart(id);
    }

    public static void markPrepareEnd(int id) {
        record(id).prepareUploadEnd = now();
    }

    public static void onPrepareEnd(int id) {
        markPrepareEnd(id);
    }

    public static void markUploadStart(int id) {
        record(id).serverUploadStart = now();
    }

    public static void onUploadStart(int id) {
        markUploadStart(id);
    }

    public static void markUploadEnd(int id) {
        record(id).serverUploadEnd = now();
    }

    public static void onUploadEnd(int id) {
        markUploadEnd(id);
    }

    /** Milliseconds the photo took to load and compress. */
    public static void setCompressDuration(int id, int ms) {
        record(id).compressCost = ms;
    }

    public static void setLoadTime(int id, int ms) {
        setCompressDuration(id, ms);
    }

    public static void setMd5(int id, String md5) {
        record(id).compressMd5 = md5;
    }

    public static void setFileType(int id, int fileType) {
        record(id).fileType = fileType;
    }

    /** Size of the bytes sent, after compression. */
    public static void setFileSize(int id, int size) {
        record(id).compressSize = size;
    }

    /** quality is the request's FileInfo.quality, the JPEG quality the photo was compressed at. */
    public static void setRequestInfo(int id, int networkType, float quality) {
        UploadStatInfo info = record(id);
        info.networkType = networkType;
        info.compressQuality = quality;
    }

    public static void setNetworkTypeAndProgress(int id, int networkType, float quality) {
        setRequestInfo(id, networkType, quality);
    }

    /** 1 uploaded, 0 failed. */
    public static void setResult(int id, int result) {
        record(id).result = result;
    }

    /**
     * This two-argument overload only stores the result; report(id) with one argument is the one
     * that closes the record.
     */
    public static void report(int id, int result) {
        setResult(id, result);
    }

    /** Ends the record; it stays readable until flush or reset. */
    public static synchronized void endRecord(int id) {
        // The run's end and the record's end get the same timestamp.
        endTime = now();
        record(id).endTime = endTime;
    }

    public static void report(int id) {
        endRecord(id);
    }

    public static void endReport(int id) {
        endRecord(id);
    }

    public static synchronized void onRunStart() {
        startTime = now();
    }

    /** Drops the ended records. */
    public static synchronized void flush() {
        // The loop goes backwards because removeAt shifts later entries down, which would skip one
        // entry in a forward loop.
        for (int i = records.size() - 1; i >= 0; i--) {
            // An endTime of 0 marks a record that has not been closed yet, so records still in
            // progress survive the flush.
            if (records.valueAt(i).endTime != 0) {
                records.removeAt(i);
            }
        }
    }

    /** Drops every record and starts a new run. */
    public static synchronized void reset() {
        records.clear();
        // The records are cleared before the new start time is taken.
        onRunStart();
    }

    public static synchronized UploadStatInfo getStatInfo(int id) {
        return records.get(id);
    }

    /** The records of this run, by request id. */
    public static synchronized SparseArray<UploadStatInfo> getTestData() {
        // The array is a copy, so later records and removals do not change it, but it holds the
        // same UploadStatInfo objects.
        return records.clone();
    }

    /** Milliseconds from the start of the run to its latest ended record. */
    public static synchronized long getTestTime() {
        // For example, a start time of 1,000 and a last endRecord at 4,500 give 3,500 ms.
        return endTime - startTime;
    }
}
