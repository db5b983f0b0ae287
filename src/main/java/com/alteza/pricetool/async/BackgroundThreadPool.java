/*
 * Holds two lazily created, process-wide pools for background work: a fixed pool of 3 threads for
 * execute and submit, and a 2-thread scheduler for delayed tasks. shutdown stops both and clears
 * them, so the next call creates fresh pools.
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

/** 后台线程池 */
public  class BackgroundThreadPool {
    private static ExecutorService executor = null;
    private static ScheduledThreadPoolExecutor scheduler = null;

    /**
     * Lowers the priority of the calling thread only. Pool threads are unaffected unless a task
     * calls this itself.
     */
    public static void setBackgroundPriority() {
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
    }

    public static void execute(Runnable r) {
        ensureExecutor();

        executor.execute(r);
    }

    public static <T> Future<T> submit(Callable<T> c) {
        ensureExecutor();

        return executor.submit(c);
    }

    public static ScheduledFuture<?> schedule(long delay,  Runnable r) {
        ensureScheduler();
        // delay is in milliseconds. For example, 500 runs r about half a second later on a
        // scheduler thread.
        return scheduler.schedule(r, delay, TimeUnit.MILLISECONDS);
    }

    public static void remove(Runnable r) {
        // Only drops a task still waiting in the scheduler, and does nothing if no scheduler
        // exists yet. Tasks passed to execute or submit are not affected.
        if (scheduler != null) scheduler.remove(r);
    }

    private static synchronized void ensureExecutor() {
        if (executor == null)
            executor = Executors.newFixedThreadPool(3);
    }

    private static synchronized void ensureScheduler() {
        if (scheduler == null) scheduler = new ScheduledThreadPoolExecutor(2);
    }

    /**
     * Already queued work still runs under shutdown(). Clearing the fields means the next execute
     * or schedule builds a new pool.
     */
    public static void shutdown() {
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
