/*
 * Ends the session on the server. It sends an empty LogoutReq and returns the decoded LogoutRsp
 * under rsp.body; bizHandler takes no action.
 */
package com.alteza.common.module.net.operation;

import android.os.Bundle;

import com.alteza.common.lib.datadroid.exception.RequestException;
import com.alteza.common.lib.datadroid.request.DataDroidRequest;
import com.alteza.common.module.log.Logger;

import gjj.common.Header;
import gjj.session.session_api.LogoutReq;
import gjj.session.session_api.LogoutRsp;

import java.io.IOException;

public class LogoutOperation extends GjjOperation {

    protected byte[] getBody(DataDroidRequest request) {
        LogoutReq.Builder reqBody = new LogoutReq.Builder();
        // LogoutReq has no fields set, so the body is the encoding of a default message.
        return reqBody.build().toByteArray();
    }

    protected Bundle parseResultBody(byte[] data)
            throws RequestException {

        Logger.info("Request# LogoutOperation parse result, body len [%s]", Integer.valueOf(data.length));
        try {
            LogoutRsp rspBody = getParser().parseFrom(data, LogoutRsp.class);

            Bundle retBody = new Bundle();
            retBody.putSerializable("rsp.body", rspBody);
            return retBody;

        } catch (IOException e) {
            Logger.logException(e);
            // After this exception, GjjOperation.onFinish reports an error to the receiver and
            // does not cache the reply.
            throw new RequestException(String.format("LogoutOperation rsp, parse result error. %s", new Object[]{e}));
        }
    }

    protected void bizHandler(Header rspHeader, Object data) {

    }
}
