/*
 * Compresses queued upload requests one at a time on the thread that runs it, lowest priority
 * value first, and passes each compressed request to PhotoUploadManager for upload. Requests are
 * added through addTask and addTasks while run drains the queue. destroyed and finished are
 * volatile, so other threads see a stop request and whether a run is active. finished is false
 * from the start of run until the leftover queue has been failed.
 */
package com.alteza.common.lib.upload;

import com.alteza.common.module.log.Logger;

import gjj.common.Header;

import java.util.List;
import java.util.concurrent.PriorityBlockingQueue;

/**
 * 上传处理器类，负责压缩文件
 */
public class UploadHandlerOfCompress implements Runnable {

    private static final String LOG_TAG = "Upload#" + UploadHandlerOfCompress.class.getSimpleName();
    private PriorityBlockingQueue<UploadRequest> taskQueue;
    private volatile boolean destroyed = false;
    /**
     * Starts true, so a handler that has never run reports that it is finished.
     */
    private volatile boolean finished = true;

    public UploadHandlerOfCompress() {
        taskQueue = new PriorityBlockingQueue<>(10, new UploadHandlerOfCompressComparator(this));
    }

    /**
     * Compresses queued requests in priority order and hands each success to PhotoUploadManager's
     * executor. The first failure destroys the handler and fails the rest of the queue.
     */
    @Override
    public void run() {
        Logger.v("%s -----------------------------run---------------------------", LOG_TAG);
        finished = false;
        while (!destroyed && !taskQueue.isEmpty()) {
            UploadRequest request = taskQueue.poll();
            // Each request starts as failed; it becomes 0 once its own compression succeeds.
            int errCode = UploadHandlerDispatcher.COMPRESS_FAILED_CODE;

            boolean compressResult = false;
            try {
                if (!request.isCancel) {
                    compressResult = request.prepareFile();
                    // 判断是否压缩成功
                    if (compressResult) {
                        errCode = 0;
                    }
                } else {
                    // A cancelled request takes the error path, so cancelling any queued request
                    // also stops this handler.
                    errCode = UploadRequest.ERROR_CANCELLED;
                }
            } catch (Exception e) {
                Logger.i(e);
                Logger.w("%s compress file [seq:%s,file:%s] exception[%s]", LOG_TAG, request.callbackId, request.fileUrl, e);
                errCode = UploadHandlerDispatcher.COMPRESS_FAILED_CODE;
            } finally {
                Logger.v("%s compress file [seq:%s,file:%s], result[%s], errCode[%s]", LOG_TAG, request.callbackId, request.fileUrl, compressResult, errCode);
                // A destroy() call from another thread during compression also sends this request
                // down the error path, even if compression succeeded.
                if (!compressResult || isDestroyed()) {
                    notifyError(request, null, errCode);
                    // Ends the loop after the current request; the drain loop below reports the
                    // rest.
                    destroy();
                } else { // 压缩成功
                    // 交给上传执行器上传
                    PhotoUploadManager.getInstance().execute(request);
                }
            }
        }

        // Requests left after a failure or destroy() are failed with -1202, cancelled ones with -1203.
        while (!taskQueue.isEmpty()) {
            UploadRequest request = taskQueue.poll();
            notifyError(request, null, request.isCancel ? UploadRequest.ERROR_CANCELLED : -1202);
        }
        finished = true;
        Logger.v("%s -----------------------------stop---------------------------", LOG_TAG);
    }

    private void notifyError(UploadRequest request, Header header, int errCode) {
        if (request.callback != null) {
            request.callback.onError(request, request.requestId, header, request.fileUrl, errCode);
        }
    }

    public void destroy() {
        destroyed = true;
        Logger.v("%s UploadHandlerOfCompress destroy", LOG_TAG);
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    public boolean isFinished() {
        return finished;
    }

    public int getQueueSize() {
        return taskQueue.size();
    }

    /**
     * Adding does not start run; requests added after the drain loop has emptied the queue wait
     * for the next run.
     */
    public synchronized void addTask(UploadRequest request) {
        taskQueue.add(request);
    }

    public synchronized void addTasks(List<UploadRequest> requests) {
        taskQueue.addAll(requests);
    }
}
