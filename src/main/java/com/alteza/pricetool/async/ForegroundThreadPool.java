/*
 * Holds two lazily created, process-wide pools for foreground work: a fixed pool of 5 threads and
 * a 2-thread scheduler. Each public method is synchronized on the class, so creation, submission
 * and shutdown never interleave. shutdown clears both fields, and the next call builds new pools.
 */
package com.alteza.pricetool.async;

import android.os.Process;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 前台线程池
 *
 */
public  class ForegroundThreadPool {
    private static ExecutorService executor = null;
    private static ScheduledThreadPoolExecutor scheduler = null;

    /**
     * Raises the priority of the calling thread only, not the pool threads.
     */
    public static void setForegroundPriority() {
        Process.setThreadPriority(Process.THREAD_PRIORITY_FOREGROUND);
    }

    public static synchronized void execute(Runnable r) {
        ensureExecutor();

        executor.execute(r);
    }

    public static synchronized <T> Future<T> submit(Callable<T> c) {
        ensureExecutor();

        return executor.submit(c);
    }

    public static synchronized ScheduledFuture<?> schedule(long delay, Runnable r) {
        ensureScheduler();
        // delay is in milliseconds.
        return scheduler.schedule(r, delay, TimeUnit.MILLISECONDS);
    }

    private static synchronized void ensureExecutor() {
        if (executor == null)
            executor = Executors.newFixedThreadPool(5);
    }

    private static synchronized void ensureScheduler() {
        if (scheduler == null) scheduler = new ScheduledThreadPoolExecutor(2);
    }

    /**
     * Already queued work still runs. Nothing here removes a single scheduled task.
     */
    public static synchronized void shutdown() {
        if (executor != null) {
            executor.shutdown();
            executor = null;
        }

        if (scheduler != null) {
            scheduler.shutdown();
            scheduler = null;
        }
    }
}
