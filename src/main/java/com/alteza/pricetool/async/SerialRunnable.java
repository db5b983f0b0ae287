package com.alteza.pricetool.async;

/** Wrapper for the runnables to execute serially. (i.e. sequentially)  */
class SerialRunnable implements Runnable {
    final SerialExecutor serial;
    final Runnable runnable;

    SerialRunnable(SerialExecutor serial,   final Runnable r) {
        this.serial = serial;
        this.runnable = r;
    }

    public void run() {
        try {
            runnable.run();
        } finally {
            // This call sits in finally so that a task which throws still hands the queue on to
            // the next one.
            serial.scheduleNext();
        }
    }
}
