package com.alteza.pricetool.async;

/**
 * Holds the result of the background task.
 *
 * @param <Data> Type of the data received.
 */
class TaskResult<Data> {
    final BackgroundTask task;
    /**
     * Completion puts its result in element 0; progress updates carry every value passed in.
     */
    final Data[] data;

    /**
     * Constructor.
     *
     * @param task  Owner Task.
     * @param datas Data received as a result.
     */
    TaskResult(BackgroundTask task, Data... datas) {
        this.task = task;
        this.data = datas;
    }
}
