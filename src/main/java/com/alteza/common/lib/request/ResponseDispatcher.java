/*
 * Runs a loop that takes finished responses from a priority queue ordered by
 * ResponseItemComparator. It hands each one to the callback that made the request, or to
 * PushDispatcher when the item has no callback. Other threads call enqueue, while run blocks in
 * take until an item arrives.
 */
package com.alteza.common.lib.request;

import android.os.SystemClock;

import com.alteza.common.module.log.Logger;
import com.alteza.common.module.net.error.NetError;
import com.alteza.common.module.push.PushDispatcher;

import java.util.concurrent.PriorityBlockingQueue;

/**
 * 从优先级队列中取出请求结果，并分发给对应的 {@link RequestCallback}
 */
public class ResponseDispatcher implements Runnable {

    public static final String RESPONSE_LOG_FORMAT = "%s response [seq:%s] dispatch time-consuming [%sms]";


    private boolean stopped = false;

    private PriorityBlockingQueue<ResponseItem> responseQueue;

    public ResponseDispatcher() {
        responseQueue = new PriorityBlockingQueue<ResponseItem>(10, new ResponseItemComparator(this));
    }

    @Override
    public void run() {
        // quit only sets the flag, so the loop ends after the next item has been taken and
        // dispatched; an interrupt is logged and the wait resumes.
        while (!stopped) {
            try {
                final ResponseItem responseItem = responseQueue.take(); // Waiting a new message coming.
                Logger.debug(RESPONSE_LOG_FORMAT, "RequestTime#", responseItem.seq, SystemClock.elapsedRealtime() - responseItem.startTime);
                dispatchResponse(responseItem);
            } catch (InterruptedException e) {
                Logger.error(e);
            }
        }
    }

    private void dispatchResponse(ResponseItem responseItem) {
        RequestCallback rqCallback = responseItem.callback;
        if (rqCallback != null) {
            // A missing response is reported to the caller as a parse failure instead of reaching
            // onFinish.
            if (responseItem.response == null) {
                rqCallback.onError(responseItem.seq, NetError.ERROR_PARSE_RESPONSE_FAIL.getMessage(),
                        NetError.ERROR_PARSE_RESPONSE_FAIL.getTypeResId());
            } else {
                rqCallback.onFinish(responseItem.seq, responseItem.response);
            }
            // The sequence number is removed from RequestRegistry after the callback has run,
            // whether it succeeded or failed.
            RequestRegistry.getInstance().remove(responseItem.seq);
        } else {
            Logger.debug("Request# data from push %s", responseItem.response);
            PushDispatcher.dispatch(responseItem.response);
        }
    }

    public void enqueue(ResponseItem rqi) {
        responseQueue.add(rqi);
    }

    public void quit() {
        stopped = true;
    }
}
