/*
 * Holds a lazily built thread pool sized by getMaxTaskCount(). Its size is adjusted on each
 * execute whenever the configured limit changes.
 */
package com.alteza.common.lib.upload;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 上传执行器: runs ready (compressed) requests on at most getMaxTaskCount() threads; the rest wait
 * in order. Idle threads end after a while.
 */
public abstract class UploadManagerBase {

    private ThreadPoolExecutor executor;

    public abstract int getMaxTaskCount();

    /** Runs the request's Prepare and Upload on the executor. */
    public synchronized void execute(UploadRequest request) {
        int max = getMaxTaskCount();
        if (executor == null) {
            // Core and max are equal and the queue is unbounded, so the pool never grows past max
            // and extra requests wait in FIFO order.
            executor = new ThreadPoolExecutor(max, max, 30, TimeUnit.SECONDS,
                    new LinkedBlockingQueue<Runnable>());
            // Without this, core threads would never end; with it, all threads end after 30
            // seconds idle.
            executor.allowCoreThreadTimeOut(true);
        } else if (executor.getMaximumPoolSize() != max) {
            // the limit follows the current network's config
            if (max > executor.getMaximumPoolSize()) {
                // ThreadPoolExecutor rejects a core size above the max, so growing raises the max
                // first: going from 3 to 5 calls setMax(5) and then setCore(5).
                executor.setMaximumPoolSize(max);
                executor.setCorePoolSize(max);
            } else {
                // Shrinking lowers the core first, because a max below the current core is
                // rejected: going from 5 to 3 calls setCore(3) and then setMax(3).
                executor.setCorePoolSize(max);
                executor.setMaximumPoolSize(max);
            }
        }
        executor.execute(request);
    }

    /** No request running or waiting here. */
    public synchronized boolean isIdle() {
        // getActiveCount is approximate, so a request that is just starting or just ending may not
        // be seen.
        return executor == null || (executor.getActiveCount() == 0 && executor.getQueue().isEmpty());
    }
}
