/*
 * Tracks the per-file state of one upload task in two maps keyed by file URL: fileStatus holds a
 * STATUS_ constant per file, fileResults an UploadFileResult with sizes, codes and cancel flag.
 * The aggregate queries read only fileStatus, while the setters write only fileResults, creating
 * entries on demand through ensureFileResult, so the two maps can hold different sets of URLs. The
 * aggregate methods lock this instance; the getters and setters rely on the concurrent maps alone.
 */
package com.alteza.common.lib.upload;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 上传任务中各文件的结果与状态, 以文件url为key
 */
public class UploadTaskResult implements Serializable {
    private static final long serialVersionUID = 1L;

    public static final int STATUS_UPLOADING = 1;
    public static final int STATUS_SUCCESS = 2;
    public static final int STATUS_CANCELLED = 3;
    public static final int STATUS_FAILED = 4;

    public long taskId;
    public boolean finished;
    public Map<String, UploadFileResult> fileResults = new ConcurrentHashMap<String, UploadFileResult>();
    public Map<String, Integer> fileStatus = new ConcurrentHashMap<String, Integer>();

    /**
     * Counts only URLs with a status entry; files known only to fileResults are not included.
     */
    public synchronized int getFileCount() {
        return fileStatus.size();
    }

    public synchronized int getSuccessCount() {
        int count = 0;
        for (String fileUrl : fileStatus.keySet()) {
            int status = fileStatus.get(fileUrl);
            if (status == STATUS_SUCCESS) {
                count++;
            }
        }
        return count;
    }

    public synchronized ArrayList<String> getCancelledFileUrls() {
        ArrayList<String> cancelled = new ArrayList<String>();
        for (String fileUrl : fileStatus.keySet()) {
            int status = fileStatus.get(fileUrl);
            if (status == STATUS_CANCELLED) {
                cancelled.add(fileUrl);
            }
        }
        return cancelled;
    }

    /**
     * Cancelled and successful files count as finished, uploading and failed ones do not; an empty
     * map gives true.
     */
    public synchronized boolean isAllFinished() {
        for (String fileUrl : fileStatus.keySet()) {
            int status = fileStatus.get(fileUrl);
            if (status == STATUS_UPLOADING || status == STATUS_FAILED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Any cancelled or failed file makes this false; with no files at all it returns true.
     */
    public synchronized boolean isAllSuccess() {
        for (String fileUrl : fileStatus.keySet()) {
            int status = fileStatus.get(fileUrl);
            if (status != STATUS_SUCCESS) {
                return false;
            }
        }
        return true;
    }

    public int getFileStatus(String fileUrl) {
        Integer status = fileStatus.get(fileUrl);
        // -1 marks a URL with no status entry.
        return status == null ? -1 : status;
    }

    /**
     * Creates an empty entry for an unseen URL, so a lookup alone adds to fileResults; returns
     * null only for a null or empty URL.
     */
    public UploadFileResult getFileResult(String fileUrl) {
        return ensureFileResult(fileUrl) ? fileResults.get(fileUrl) : null;
    }

    /**
     * Returns false only for a null or empty URL, which turns every setter below into a no-op for
     * such URLs.
     */
    public boolean ensureFileResult(String fileUrl) {
        if (TextUtils.isEmpty(fileUrl)) {
            return false;
        }
        if (fileResults.get(fileUrl) == null) {
            UploadFileResult item = new UploadFileResult(this);
            fileResults.put(fileUrl, item);
        }
        return true;
    }

    public void setFileSize(String fileUrl, int size) {
        if (ensureFileResult(fileUrl)) {
            fileResults.get(fileUrl).fileSize = size;
        }
    }

    public void setUploadedSize(String fileUrl, int uploadedSize) {
        if (ensureFileResult(fileUrl)) {
            fileResults.get(fileUrl).uploadedSize = uploadedSize;
        }
    }

    public void setStatusCode(String fileUrl, int statusCode) {
        if (ensureFileResult(fileUrl)) {
            fileResults.get(fileUrl).statusCode = statusCode;
        }
    }

    public void setErrorCode(String fileUrl, int errorCode) {
        if (ensureFileResult(fileUrl)) {
            fileResults.get(fileUrl).errorCode = errorCode;
        }
    }

    public void setCancelled(String fileUrl, boolean cancelled) {
        if (ensureFileResult(fileUrl)) {
            fileResults.get(fileUrl).isCancel = cancelled;
        }
    }

    /**
     * Unlike getFileResult this never creates an entry; an unknown URL reads as not cancelled.
     */
    public boolean isCancelled(String fileUrl) {
        UploadFileResult fileResult = fileResults.get(fileUrl);
        return fileResult != null ? fileResult.isCancel : false;
    }

    @Override
    public String toString() {
        return "UploadTaskResult [taskId=" + taskId + ", resultMap=" + fileResults + ", uploadStat="
                + fileStatus + "]";
    }
}
