/*
 * Sends a monitoring report that the caller prepared and returns the decoded reply under rsp.body.
 * The report message travels inside the DataDroidRequest as a Serializable under reportData.
 * bizHandler does nothing with the reply.
 */
package com.alteza.common.module.net.operation;

import android.os.Bundle;

import com.alteza.common.lib.datadroid.exception.RequestException;
import com.alteza.common.lib.datadroid.request.DataDroidRequest;
import com.alteza.common.module.log.Logger;

import gjj.common.Header;
import gjj.monitor.monitor_api.AppReportReq;
import gjj.monitor.monitor_api.AppReportRsp;

import java.io.IOException;

public class AppReportOperation
        extends GjjOperation {
    protected void bizHandler(Header rspHeader, Object body) {
    }

    @Override
    protected byte[] getBody(DataDroidRequest request) {
        AppReportReq req = (AppReportReq) request.getSerializable("reportData");
        // Without a reportData entry the body is null, and that null is what GjjOperation packs
        // after the header.
        return req != null ? req.toByteArray() : null;
    }

    @Override
    protected Bundle parseResultBody(byte[] data)
            throws RequestException {
        Logger.info("Request# AppReportOperation parse result, body len [%s]", Integer.valueOf(data.length));
        try {
            AppReportRsp rspBody = getParser().parseFrom(data, AppReportRsp.class);
            Bundle retBody = new Bundle();
            retBody.putSerializable("rsp.body", rspBody);
            return retBody;
        } catch (IOException e) {
            Logger.logException(e);
            throw new RequestException(String.format("AppReportOperation rsp, parse result error. %s", new Object[]{e}));
        }
    }
}
