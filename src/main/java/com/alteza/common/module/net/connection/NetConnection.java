/*
 * Wraps the library NetworkConnection for one request path and keeps the DataDroidRequest it was
 * built for. execute passes the callback straight to the base class and returns the base class's
 * long result unchanged.
 */
package com.alteza.common.module.net.connection;

import android.content.Context;

import com.alteza.common.lib.datadroid.network.NetworkConnection;
import com.alteza.common.lib.datadroid.request.DataDroidRequest;
import com.alteza.common.lib.request.RequestCallback;

public class NetConnection extends NetworkConnection
{
    public static final String STATUS_KEY = "status";
    private DataDroidRequest request = null;
    protected int retryCount = 0;

    public NetConnection(Context context, String requestPath, DataDroidRequest request)
    {
        super(context, requestPath);
        this.request = request;
    }

    @Override
    public long execute(RequestCallback callback) {
        return super.execute(callback);
    }
}
