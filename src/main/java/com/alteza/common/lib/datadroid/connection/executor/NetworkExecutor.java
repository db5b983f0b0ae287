/*
 * Static send and cancel over the RequestRegistry singleton: execute logs the command and seq,
 * then hands the packet and callback to the registry under that seq. cancel removes the seq again.
 */
package com.alteza.common.lib.datadroid.connection.executor;

import android.content.Context;

import com.alteza.common.lib.request.RequestCallback;
import com.alteza.common.lib.request.RequestRegistry;
import com.alteza.common.module.log.Logger;

/**
 * 把打好包的请求帧交给 {@link RequestRegistry} 的连接; 应答按 seq 回到 callback (为 null 时只写出).
 */
public class NetworkExecutor {

    /**
     * The four flags (cacheable, forceRefresh, compress, secure) change nothing on this connection:
     * the operation caches replies itself and the frame is already packed.
     *
     * @return the seq
     */
    public static long execute(Context context, String cmd, byte[] packet, int seq, RequestCallback callback,
            boolean cacheable, boolean forceRefresh, boolean compress, boolean secure) {
        Logger.debug("Request# execute cmd[%s], seq[%s]", cmd, seq);
        // The registry keys the callback by seq, so cancel(seq) must use the same value that was
        // passed here.
        RequestRegistry.getInstance().send(seq, packet, callback);
        // The int seq comes back as a long with the same value, e.g. 42 gives 42L.
        return seq;
    }

    public static void cancel(int seq) {
        RequestRegistry.getInstance().remove(seq);
    }
}
