/*
 * Decodes a push packet carried in a NetResponse and posts its Notice to the EventBus. Whenever a
 * header is present, it also answers the server. dispatch parses the body as a
 * SendOnlineNoticeReq. sendResponse then builds a reply header with the request's command and
 * sequence number, marks it as a response and sends an empty SendOnlineNoticeRsp through
 * NetworkExecutor.
 */
package com.alteza.common.module.push;

import com.alteza.common.app.App;
import com.alteza.common.lib.datadroid.connection.executor.NetworkExecutor;
import com.alteza.common.lib.event.EventBus;
import com.alteza.common.lib.request.PacketCodec;
import com.alteza.common.module.log.Logger;
import com.alteza.common.module.net.NetResponse;
import com.alteza.common.module.net.operation.OperationHelper;
import com.squareup.wire.Wire;

import gjj.access.access_api.SendOnlineNoticeReq;
import gjj.access.access_api.SendOnlineNoticeRsp;
import gjj.common.Header;
import gjj.common.HeaderType;
import gjj.push.push_comm_api.Notice;

public class PushDispatcher {

    public static boolean dispatch(NetResponse response) {
        boolean isDispatched = false;
        // Without a header there is nothing to reply to, so no acknowledgement is sent and false
        // is returned.
        if (response == null || response.getHeader() == null) {
            return isDispatched;
        }
        Header header = response.getHeader();
        Logger.log("PushDispatcher dispatch header %s", PacketCodec.describeHeader(header));

        // Starts from the incoming code, but every branch below overwrites it.
        int rspCode = header.i_code;
        String rspMsg = "";
        // Every outcome here, including a parse exception, still reaches the finally block, which
        // replies with code 0 for a parsed body, 1 for an empty body or 2 for a failure.
        try {
            if (response.getBody() != null) {
                SendOnlineNoticeReq req = new Wire().parseFrom(response.getBody(), SendOnlineNoticeReq.class);

                Notice noticeInfo = req.msg_notice;
                Logger.log("PushDispatcher dispatch: header[%s], notify[%s]", PacketCodec.describeHeader(header), noticeInfo);
                if (noticeInfo != null) {
                    // A null notice is simply not posted, and the packet still counts as a
                    // success.
                    EventBus.getInstance().post(noticeInfo, true, false);
                }
                rspMsg = "操作成功";
                rspCode = 0;
            } else {
                rspMsg = "invalid package";
                rspCode = 1;
            }
        } catch (Exception e) {
            Logger.logError(e);
            rspCode = 2;
            rspMsg = "parse package failed";
        } finally {
            /* 回报服务端 */
            sendResponse(header, rspCode, rspMsg);
        }
        // Only a parsed body returns true; for example, a null body gives code 1 and false.
        isDispatched = (rspCode == 0);

        return isDispatched;
    }

    /**
     * 对请求进行应答
     */
    private static void sendResponse(Header rspHeader, int code, String msg) {
        try {
            // Echoes the request's command and sequence number into the reply header.
            Header header = OperationHelper.buildHeader(rspHeader.str_cmd, rspHeader.ui_seq);

            Header.Builder builder = new Header.Builder(header);
            builder.i_code = code;
            builder.str_msg = msg;
            // Flags the copied header as a response rather than a request.
            builder.ui_header_type = HeaderType.HEADER_TYPE_RSP.getValue();
            header = builder.build();

            SendOnlineNoticeRsp rsp = new SendOnlineNoticeRsp.Builder().build();
            byte[] data = PacketCodec.packProtocol(header.toByteArray(), rsp.toByteArray());
            NetworkExecutor.execute(App.getInstance().getContext(), rspHeader.str_cmd, data, 0, null,
                    false, false, false, false);
        } catch (com.alteza.common.lib.datadroid.exception.RequestException e) {
            // A send failure is only logged, and dispatch's return value does not reflect it.
            Logger.logError(e);
        }
    }
}
