package com.alteza.pricetool.async;

import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * A task whose work runs in the background and whose progress and result are delivered on the
 * main thread. Tasks run one after another through {@link #SERIAL_EXECUTOR}.
 *
 * @param <Params>   Type of the parameters sent to the task during execution.
 * @param <Progress> Type of the progress values published during the work.
 * @param <Result>   Type of the final result.
 */
public abstract class BackgroundTask<Params, Progress, Result> {

    /** The pool the serial executor feeds. */
    static final Executor executor = BackgroundThreadPool::execute;

    public static final Executor SERIAL_EXECUTOR = new SerialExecutor();

    private static InternalHandler handler;

    private final WorkerCallable<Params, Result> worker;
    private final WorkerFuture future;
    private volatile Status status = Status.PENDING;

    public BackgroundTask() {
        worker = new WorkerCallable<Params, Result>() {
            @Override
            public Result call() {
                return doInBackground(params);
            }
        };
        future = new WorkerFuture(this, worker);
    }

    private static synchronized InternalHandler getHandler() {
        if (handler == null) {
            handler = new InternalHandler(Looper.getMainLooper());
        }
        return handler;
    }

    protected abstract Result doInBackground(Params... params);

    /** Main thread, before the work. */
    protected void onPreExecute() {
    }

    /** Main thread, with the result of the work unless the task was cancelled. */
    protected void onPostExecute(Result result) {
    }

    /** Main thread, with the values given to {@link #publishProgress}. */
    protected void onProgressUpdate(Progress... values) {
    }

    /** Main thread, instead of onPostExecute when the task was cancelled. */
    protected void onCancelled() {
    }

    public final boolean isCancelled() {
        return future.isCancelled();
    }

    public final boolean cancel(boolean mayInterruptIfRunning) {
        return future.cancel(mayInterruptIfRunning);
    }

    /**
     * Call on the main thread; a task runs once.
     */
    public final BackgroundTask<Params, Progress, Result> execute(Params... params) {
        if (status != Status.PENDING) {
            throw new IllegalStateException("Cannot execute task: the task is " + status);
        }
        status = Status.RUNNING;
        onPreExecute();
        worker.params = params;
        SERIAL_EXECUTOR.execute(future);
        return this;
    }

    /**
     * Called from doInBackground: sends the values to onProgressUpdate on the main thread.
     */
    protected final void publishProgress(Progress... values) {
        if (!isCancelled()) {
            getHandler().obtainMessage(2, new TaskResult<Progress>(this, values)).sendToTarget();
        }
    }

    /**
     * Sends the task's result (null when cancelled) to the main thread.
     */
    static void finish(BackgroundTask task, Object result) {
        getHandler().obtainMessage(1, new TaskResult<Object>(task, result)).sendToTarget();
    }

    void finishTask(Result result) {
        if (isCancelled()) {
            onCancelled();
        } else {
            onPostExecute(result);
        }
        status = Status.FINISHED;
    }
}
