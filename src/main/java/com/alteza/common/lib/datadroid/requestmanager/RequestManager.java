/*
 * The abstract client side of the request service. send stores the listener under the request id,
 * then starts the subclass's service with the request and a RequestReceiver. The receiver runs on
 * the main looper, looks up the listener and picks a callback from the result code. PARTIAL_CODE
 * keeps the listener and every other code removes it, so each listener gets at most one final
 * callback per request. removeListener drops every entry holding that listener object.
 */
package com.alteza.common.lib.datadroid.requestmanager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;

import com.alteza.common.lib.datadroid.request.DataDroidRequest;
import com.alteza.common.lib.datadroid.request.NetworkListener;
import com.alteza.common.lib.datadroid.service.RequestService;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 请求管理: starts the service getServiceClass(request) picks with the request and a ResultReceiver,
 * and hands the results to the request's listener on the main thread.
 */
public abstract class RequestManager {

    protected final Context context;
    /** Listener per request id, dropped at the request's final result. */
    private final Map<Integer, NetworkListener> listeners = new HashMap<Integer, NetworkListener>();
    /**
     * The Handler given to each RequestReceiver, so onReceiveResult and the listener callbacks run
     * on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    protected RequestManager(Context context) {
        this.context = context;
    }

    /** The service that runs the request. */
    public abstract Class<? extends RequestService> getServiceClass(DataDroidRequest request);

    /** listener may be null. */
    public void send(DataDroidRequest request, NetworkListener listener) {
        // A null listener is not stored; the request still runs and its results are dropped.
        if (listener != null) {
            synchronized (listeners) {
                // Sending a request with the same id again replaces the earlier listener.
                listeners.put(request.getId(), listener);
            }
        }
        Intent intent = new Intent(context, getServiceClass(request));
        intent.putExtra(RequestService.INTENT_EXTRA_REQUEST, request);
        // Results reach this receiver object, so listeners get the caller's own request instance.
        intent.putExtra(RequestService.INTENT_EXTRA_RECEIVER, new RequestReceiver(request));
        context.startService(intent);
    }

    public void sendRequest(DataDroidRequest request, NetworkListener listener) {
        send(request, listener);
    }

    public void execute(DataDroidRequest request, NetworkListener listener) {
        send(request, listener);
    }

    /** The listener hears nothing more from requests still running. */
    public void removeListener(NetworkListener listener) {
        synchronized (listeners) {
            // Compares by identity and goes through every entry, so a listener registered for
            // several requests is removed from all of them.
            Iterator<NetworkListener> it = listeners.values().iterator();
            while (it.hasNext()) {
                if (it.next() == listener) {
                    it.remove();
                }
            }
        }
    }

    private final class RequestReceiver extends ResultReceiver {
        private final DataDroidRequest request;

        RequestReceiver(DataDroidRequest request) {
            super(handler);
            this.request = request;
        }

        @Override
        protected void onReceiveResult(int resultCode, Bundle resultData) {
            NetworkListener listener;
            synchronized (listeners) {
                // A partial result leaves the listener in place for the results that follow; any
                // other code takes it out.
                listener = resultCode == RequestService.PARTIAL_CODE
                        ? listeners.get(request.getId()) : listeners.remove(request.getId());
            }
            // Null when no listener was given, it was removed, or a final result was already
            // delivered.
            if (listener == null) {
                return;
            }
            // data may be null, as sendError and sendCacheMiss send none; statusCode and errorType
            // are 0 except for errors.
            Bundle data = resultData.getBundle(RequestService.EXTRA_DATA);
            int statusCode = resultData.getInt(RequestService.EXTRA_STATUS_CODE);
            int errorType = resultData.getInt(RequestService.EXTRA_ERROR_TYPE);
            // 0 and 1 go to onRequestFinished, -1 to onRequestError, and anything else,
            // FAILED_CODE -2 among them, to onRequestFailed.
            switch (resultCode) {
                case RequestService.SUCCESS_CODE:
                case RequestService.PARTIAL_CODE:
                    listener.onRequestFinished(request, data);
                    break;
                case RequestService.ERROR_CODE:
                    listener.onRequestError(request, data, statusCode, errorType);
                    break;
                default:
                    listener.onRequestFailed(request, data, statusCode, errorType);
                    break;
            }
        }
    }
}
