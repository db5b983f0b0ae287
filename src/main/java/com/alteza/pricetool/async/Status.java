package com.alteza.pricetool.async;

/**
 * Status of the background task.
 */
public enum Status {
    /** The task has been accepted, but not yet executed. */
    PENDING,
    /** The task is currently being executed in one of the threads. */
    RUNNING,
    /** The task has finished. */
    FINISHED,
}
