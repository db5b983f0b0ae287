/*
 * An abstract started service. onCreate builds a fixed thread pool sized by the subclass. Each
 * onStartCommand reads the request and receiver from the intent and queues a task that looks up
 * the Operation by service name and runs it. A missing operation or a RequestException both end in
 * sendError. The static senders pack data, status code and error type under the EXTRA_ keys and
 * send them with the result code RequestManager switches on.
 */
package com.alteza.common.lib.datadroid.service;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.ResultReceiver;

import com.alteza.common.lib.datadroid.exception.ConnectionException;
import com.alteza.common.lib.datadroid.exception.RequestException;
import com.alteza.common.lib.datadroid.request.DataDroidRequest;
import com.alteza.common.module.log.Logger;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs each started request's Operation on a pool of getMaximumNumberOfThreads() threads. Operations answer through the
 * static senders below; RequestManager turns the codes into listener calls.
 */
public abstract class RequestService extends Service {

    public static final String INTENT_EXTRA_REQUEST = "com.alteza.common.lib.datadroid.extra.request";
    public static final String INTENT_EXTRA_RECEIVER = "com.alteza.common.lib.datadroid.extra.receiver";

    /** Final result. */
    public static final int SUCCESS_CODE = 0;
    /** A cached result or upload progress; more results follow. */
    public static final int PARTIAL_CODE = 1;
    /**
     * RequestManager calls onRequestError for this code.
     */
    public static final int ERROR_CODE = -1;
    /**
     * RequestManager calls onRequestFailed for this code.
     */
    public static final int FAILED_CODE = -2;

    public static final String EXTRA_DATA = "com.alteza.common.lib.datadroid.extra.data";
    public static final String EXTRA_STATUS_CODE = "com.alteza.common.lib.datadroid.extra.statusCode";
    public static final String EXTRA_ERROR_TYPE = "com.alteza.common.lib.datadroid.extra.errorType";

    /**
     * errorType values sent with ERROR_CODE; for a connection error statusCode carries the
     * exception's code.
     */
    public static final int ERROR_TYPE_CONNECTION = 1;
    public static final int ERROR_TYPE_DATA = 2;
    public static final int ERROR_TYPE_CACHE = 3;

    /**
     * GjjOperation's cache policy that delivers the cached result and still asks the network.
     */
    private static final int CACHE_POLICY_CACHE_THEN_NETWORK = 4;

    private ExecutorService executor;

    /** 并发线程数. */
    protected abstract int getMaximumNumberOfThreads();

    /** Operation for the request's service name, or null. */
    public abstract Operation getOperationForType(String type);

    @Override
    public void onCreate() {
        super.onCreate();
        // Called once; a count below 1 makes newFixedThreadPool throw IllegalArgumentException.
        executor = Executors.newFixedThreadPool(getMaximumNumberOfThreads());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_NOT_STICKY means the system does not restart the service with a null intent, so
        // both extras are read directly.
        final DataDroidRequest request = intent.getParcelableExtra(INTENT_EXTRA_REQUEST);
        final ResultReceiver receiver = intent.getParcelableExtra(INTENT_EXTRA_RECEIVER);
        // Work runs off the main thread; tasks beyond the thread count wait in the pool's queue.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                Operation operation = getOperationForType(request.getServiceName());
                if (operation == null) {
                    Logger.error("DataDroid# no operation for [%s]", request.getServiceName());
                    sendError(request, receiver);
                    return;
                }
                try {
                    // execute may return before the operation has answered; the service neither
                    // waits for that nor stops itself.
                    operation.execute(RequestService.this, request, receiver);
                } catch (RequestException e) {
                    Logger.logException(e);
                    sendError(request, receiver);
                }
            }
        });
        // The service is not restarted after being killed, and queued requests are lost.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        // shutdown lets queued tasks finish but accepts no new ones.
        executor.shutdown();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private static void send(ResultReceiver receiver, int resultCode, Bundle data, int statusCode, int errorType) {
        Bundle result = new Bundle();
        // Every result carries all three keys, with 0 where a field does not apply and null data
        // where none is given.
        result.putBundle(EXTRA_DATA, data);
        result.putInt(EXTRA_STATUS_CODE, statusCode);
        result.putInt(EXTRA_ERROR_TYPE, errorType);
        receiver.send(resultCode, result);
    }

    /** 成功. */
    public static void sendSuccess(DataDroidRequest request, ResultReceiver receiver, Bundle data) {
        send(receiver, SUCCESS_CODE, data, 0, 0);
    }

    /** 缓存命中; final unless the request goes on to the network. */
    public static void sendCached(DataDroidRequest request, ResultReceiver receiver, Bundle data) {
        // Policy 4 sends a partial result, because the network answer follows; any other policy
        // makes the cached result final.
        int code = request.getCachePolicy() == CACHE_POLICY_CACHE_THEN_NETWORK ? PARTIAL_CODE : SUCCESS_CODE;
        send(receiver, code, data, 0, 0);
    }

    /** 出错, no details (empty or unreadable reply, no operation). */
    public static void sendError(DataDroidRequest request, ResultReceiver receiver) {
        send(receiver, ERROR_CODE, null, 0, ERROR_TYPE_DATA);
    }

    /** Cache-only request missed the cache. */
    public static void sendCacheMiss(DataDroidRequest request, ResultReceiver receiver) {
        send(receiver, ERROR_CODE, null, 0, ERROR_TYPE_CACHE);
    }

    /** 连接错误, with its code. */
    public static void sendConnectionError(DataDroidRequest request, ResultReceiver receiver, ConnectionException exception) {
        sendConnectionError(request, receiver, null, exception);
    }

    public static void sendConnectionError(DataDroidRequest request, ResultReceiver receiver, Bundle data, ConnectionException exception) {
        // statusCode comes from the exception, and data may be null.
        send(receiver, ERROR_CODE, data, exception.getStatusCode(), ERROR_TYPE_CONNECTION);
    }

    /** 服务器返回失败; the codes are in data's "rsp.header". */
    public static void sendFailure(DataDroidRequest request, ResultReceiver receiver, Bundle data) {
        send(receiver, FAILED_CODE, data, 0, 0);
    }

    /**
     * Upload progress, under UploadImageOperation's FILE_SIZE / UPLOAD_SIZE keys.
     */
    public static void sendProgress(DataDroidRequest request, ResultReceiver receiver, Bundle data, int fileSize, int uploadSize) {
        // The caller's data Bundle is changed in place to hold the two counts.
        data.putInt("fileSize", fileSize);
        data.putInt("uploadSize", uploadSize);
        send(receiver, PARTIAL_CODE, data, 0, 0);
    }
}
