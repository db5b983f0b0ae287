package com.alteza.pricetool.async;

import java.util.concurrent.Callable;

/**
 * The background task callable that execute the background work
 *
 * @param <Params> Type of the parameters sent to the task during execution.
 * @param <Result> Type of the final result.
 *
 */
abstract class WorkerCallable<Params, Result> implements Callable<Result> {
    /**
     * Holds the task arguments for the call() implementation.
     */
    Params[] params;
}
