/*
 * Takes photo upload requests, puts them in one UploadHandlerOfCompress and runs that handler on a
 * single compress thread. The upload slots come from UploadManagerBase and are capped at
 * PhotoUploadConfigs.getMaxConcurrency(). Both enqueue methods hold the manager's lock while they
 * check the handler, replace it when it is missing or destroyed, add tasks and submit it, so a
 * task never lands in a destroyed handler. The manager is idle only when the handler's queue is
 * empty and the base executor has nothing running or waiting.
 */
package com.alteza.common.lib.upload;

import com.alteza.common.module.config.PhotoUploadConfigs;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 图片上传管理
 */
public class PhotoUploadManager extends UploadManagerBase {

    /**
     * volatile so the double-checked locking in getInstance never exposes a half-built instance.
     */
    private static volatile PhotoUploadManager instance;
    private static final String logTag = "Upload#" +
            PhotoUploadManager.class.getSimpleName();

    /**
     * The one live handler, created lazily; a destroyed one is swapped for a new handler on the
     * next enqueue, never revived.
     */
    private UploadHandlerOfCompress uploadQueue;
    /**
     * One compress thread: each run of the handler drains what is queued, so runs never overlap and
     * a task added after a run ended gets a run of its own.
     */
    private final ExecutorService compressExecutor = Executors.newSingleThreadExecutor();

    /**
     * Private, so getInstance is the only way to get the manager and its single compress thread.
     */
    private PhotoUploadManager() {

    }

    public static PhotoUploadManager getInstance() {

        if (instance == null) {
            synchronized (PhotoUploadManager.class) {
                if (instance == null) {
                    instance = new PhotoUploadManager();
                }
            }
        }
        return instance;
    }

    @Override
    public int getMaxTaskCount() {
        // The base class reads this on every execute, so a config change resizes the upload pool
        // at the next request.
        return PhotoUploadConfigs.getMaxConcurrency();
    }

    public synchronized void enqueue(UploadRequest task) {
        // A destroyed worker no longer takes tasks, so a fresh one replaces it.
        if (uploadQueue == null || uploadQueue.isDestroyed()) {
            uploadQueue = new UploadHandlerOfCompress();
        }
        // 将上传Task加入队列, 自动计算优先级
        uploadQueue.addTask(task);
        // The same handler is submitted again on every enqueue; with one thread, the runs wait
        // behind each other instead of overlapping.
        compressExecutor.execute(uploadQueue);
    }

    public synchronized void enqueueAll(List<UploadRequest> taskList) {

        // A destroyed worker no longer takes tasks, so a fresh one replaces it before the batch is
        // added.
        if (uploadQueue == null || uploadQueue.isDestroyed()) {

            uploadQueue = new UploadHandlerOfCompress();

        }

        // The whole batch is added before the handler is submitted once, not once per task.
        uploadQueue.addTasks(taskList);
        compressExecutor.execute(uploadQueue);
    }

    /**
     * 上传器是空闲
     */
    @Override
    public boolean isIdle() {
        // The task currently uploading has already left the queue and is not counted here.
        return ((uploadQueue == null ? true : uploadQueue.getQueueSize() <= 0)) && super.isIdle();
    }

}
