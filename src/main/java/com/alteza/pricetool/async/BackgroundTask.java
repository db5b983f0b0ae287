/*
 * Base of tasks whose outcome is handed back to the main thread: finish wraps a task and its
 * result in a TaskResult and posts it to a single handler on the main looper. finishTask passes a
 * result on to onPostExecute.
 */
package com.alteza.pricetool.async;

import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * A task whose result and progress are delivered on the main thread (through InternalHandler).
 *
 * @param <Params>   Type of the parameters sent to the task during execution.
 * @param <Progress> Type of the progress values published during the work.
 * @param <Result>   Type of the final result.
 */
public abstract class BackgroundTask<Params, Progress, Result> {

    /** The pool the serial executor feeds. */
    static final Executor executor = new Executor() {
        // Adapts BackgroundThreadPool to Executor; every command goes straight to the pool.
        @Override
        public void execute(Runnable command) {
            BackgroundThreadPool.execute(command);
        }
    };

    private static InternalHandler handler;

    /**
     * Synchronized so that concurrent first calls from worker threads create only one handler; it
     * is bound to the main looper whichever thread calls.
     */
    private static synchronized InternalHandler getHandler() {
        if (handler == null) {
            handler = new InternalHandler(Looper.getMainLooper());
        }
        return handler;
    }

    /** Main thread, with the result of the work. */
    protected void onPostExecute(Result result) {
    }

    /** Main thread, with the progress values of the work. */
    protected void onProgressUpdate(Progress... values) {
    }

    /**
     * Sends the task's result (null when cancelled) to the main thread.
     */
    static void finish(BackgroundTask task, Object result) {
        getHandler().obtainMessage(1, new TaskResult<Object>(task, result)).sendToTarget();
    }

    void finishTask(Result result) {
        onPostExecute(result);
    }
}
