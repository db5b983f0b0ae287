package com.alteza.pricetool.async;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * A handler that dispatches the messages involving task progress and completed data from the background thread to
 * the foreground thread.
 */
class InternalHandler extends Handler {
    /**
     * Constructor.
     *
     * @param looper Looper object.
     */
    public InternalHandler(Looper looper) {
        super(looper);
    }

    @SuppressWarnings("unchecked")
	@Override
    public void handleMessage(Message msg) {
        final TaskResult result = (TaskResult) msg.obj;
        // what 1 delivers the final result from data[0], and what 2 delivers all progress values.
        // Any other code is ignored.
        switch (msg.what) {
            case 1:
                result.task.finishTask(result.data[0]);
                break;
            case 2:
                result.task.onProgressUpdate(result.data);
                break;
        }
    }
}
