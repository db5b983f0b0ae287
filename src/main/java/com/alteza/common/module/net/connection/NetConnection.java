package com.alteza.common.module.net.connection;

import android.content.Context;

import com.alteza.common.lib.datadroid.e.b_2;
import com.alteza.common.lib.request.RequestCallback;

/**
 * Built once and cached by GjjOperation.getConnection. The override only forwards to the
 * superclass, so its behaviour is unchanged.
 */
public class NetConnection extends com.alteza.common.lib.datadroid.d.a_2
{
    public static final String STATUS_KEY = "status";
    private b_2 request = null;
    protected int retryCount = 0;

    public NetConnection(Context context, String requestPath, b_2 request)
    {
        super(context, requestPath);
        this.request = request;
    }

    @Override
    public long a(RequestCallback callback) {
        return super.a(callback);
    }
}
