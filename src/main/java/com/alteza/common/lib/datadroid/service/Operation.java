/*
 * Defines the work for one kind of request: execute may answer at once or later through
 * RequestService's senders, and a RequestException it throws becomes a data error.
 */
package com.alteza.common.lib.datadroid.service;

import android.content.Context;
import android.os.ResultReceiver;

import com.alteza.common.lib.datadroid.exception.RequestException;
import com.alteza.common.lib.datadroid.request.DataDroidRequest;

/**
 * One kind of request's work. RequestService calls execute on a worker thread; the operation
 * reports through RequestService's static senders, now or later.
 */
public interface Operation {

    void execute(Context context, DataDroidRequest request, ResultReceiver receiver) throws RequestException;

    void cancel(Context context, DataDroidRequest request);
}
