/*
 * Gathers one request's command, optional body, sequence number and four flags, then passes them
 * all to NetworkExecutor. The flag setters return this so calls can be chained. execute reads
 * every field at the moment it is called, so setBody, setSeq and the flags take effect only if
 * they are called before it. The context and command are fixed through the constructor.
 */
package com.alteza.common.lib.datadroid.network;

import android.content.Context;

import com.alteza.common.lib.datadroid.connection.executor.NetworkExecutor;
import com.alteza.common.lib.request.RequestCallback;
import com.alteza.common.module.log.Logger;

public abstract class NetworkConnection {
    private static final String TAG = NetworkConnection.class.getSimpleName();
    protected final Context context;
    protected byte[] body = null;
    /**
     * All four flags default to false until their setters are called.
     */
    protected boolean cacheable = false;
    protected boolean compress = false;
    protected boolean secure = false;
    protected boolean forceRefresh = false;
    protected final String cmd;
    /**
     * The request's sequence number (GjjOperation sets it to the header's seq): execute sends
     * under it and returns it, and cancel removes it. Stays 0 unless setSeq is called.
     */
    protected int seq;


    public NetworkConnection(Context context, String cmd) {
        // A null command is logged and rejected with NullPointerException, so cmd is never null
        // once constructed.
        if (cmd == null) {
            Logger.error("%sNetworkConnection.NetworkConnection - request URL cannot be null.",
                    "DataDroid#");
            throw new NullPointerException("Request URL has not been set.");
        }
        this.context = context;
        this.cmd = cmd;
    }

    public NetworkConnection setCacheable(boolean flag) {
        cacheable = flag;
        return this;
    }

    public NetworkConnection setCompress(boolean flag) {
        compress = flag;
        return this;
    }

    public NetworkConnection setSecure(boolean flag) {
        secure = flag;
        return this;
    }

    public NetworkConnection setForceRefresh(boolean flag) {
        forceRefresh = flag;
        return this;
    }

    public byte[] getBody() {
        return body;
    }

    public void setBody(byte[] body) {
        this.body = body;
    }

    public int getSeq() {
        return seq;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public long execute(RequestCallback requestCallback) {
        return NetworkExecutor.execute(context, cmd, body, seq, requestCallback, cacheable, forceRefresh,
                compress, secure);
    }

    /**
     * Cancels by seq alone, so connections left at the default 0 all target the same sequence
     * number.
     */
    public void cancel() {
        NetworkExecutor.cancel(seq);
    }
}
