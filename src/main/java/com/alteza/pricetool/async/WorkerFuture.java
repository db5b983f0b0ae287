package com.alteza.pricetool.async;

import android.util.Log;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

/**
 * A {@link java.util.concurrent.FutureTask} that finishes the task in {@link #done()}, which is invoked in the
 * background thread, as soon as it completes execution.
 */
class WorkerFuture extends FutureTask {
    final BackgroundTask owner;

    /**
     * Constructor.
     *
     * @param owner    Owner Task.
     * @param callable The task to be executed.
     */
    WorkerFuture(BackgroundTask owner, Callable callable) {
        super(callable);
        this.owner = owner;
    }

    @Override
    protected void done() {
        try {
            // done() runs only after the task has completed or been cancelled, so get() returns at
            // once instead of blocking.
            BackgroundTask.finish(owner, get());

        } catch (InterruptedException et) {
            Log.w("AsyncTask", et);

        } catch (ExecutionException e) {
            // Rethrows the exception from the task's work with its original cause, so the failure
            // surfaces on the thread that ran the task.
            throw new RuntimeException("An error occured while executing doInBackground()", e.getCause());

        } catch (CancellationException e) {
            // A cancelled task is still finished, with a null result, so the owner always reaches
            // its end state.
            BackgroundTask.finish(owner, null);
        }
    }
}
