package com.alteza.pricetool.async;

import java.util.concurrent.Executor;

/** A executor that executes the tasks serially. (i.e. sequentially)  */
class SerialExecutor implements Executor {
    /** Queue of work tasks.  */
    final SimpleDeque<Runnable> tasks = new SimpleDeque<Runnable>();

    /** Active work task.  */
    Runnable active;

    @Override
    public synchronized void execute(final Runnable r) {
        // Each task is wrapped so that it starts the next one when it ends. Only one runs at a
        // time, in the order submitted.
        tasks.offer(new SerialRunnable(this, r));
        if (active == null) {
            scheduleNext();
        }
    }

    protected synchronized void scheduleNext() {
        // active becomes null once the queue is empty, which lets the next execute() start work
        // again.
        if ((active = tasks.poll()) != null) {
            BackgroundTask.executor.execute(active);
        }
    }
}
