/*
 * Singleton manager for log archive uploads. It reports a maximum task count of 1 to
 * UploadManagerBase, and enqueue passes each request straight to execute.
 */
package com.alteza.common.lib.upload;

/**
 * 日志上传管理: one log archive uploads at a time.
 */
public class LogFileUploadManager extends UploadManagerBase {

    /**
     * Created eagerly when the class loads, so getInstance needs no locking.
     */
    private static final LogFileUploadManager instance = new LogFileUploadManager();

    private LogFileUploadManager() {
    }

    public static LogFileUploadManager getInstance() {
        return instance;
    }

    @Override
    public int getMaxTaskCount() {
        return 1;
    }

    /** Runs the request at once; AppLogManager made the gzip copy it sends. */
    public void enqueue(UploadRequest request) {
        execute(request);
    }
}
