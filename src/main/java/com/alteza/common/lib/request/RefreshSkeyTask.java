/*
 * Sends a session.RefreshSkey request for the current account and, when the matching response
 * arrives, stores the returned session key and its expiry time. sendRefreshRequest frames a
 * header-only request with PacketCodec and hands it to NetworkExecutor with this object as the
 * callback. onFinish filters the response by sequence number and command. It then either parses
 * the body through parseResultBody or, on specific error codes, invalidates the stored skey.
 */
package com.alteza.common.lib.request;

import android.text.TextUtils;

import com.alteza.common.app.App;
import com.alteza.common.lib.datadroid.exception.RequestException;
import com.alteza.common.lib.datadroid.connection.executor.NetworkExecutor;
import com.alteza.common.module.account.AccountInfo;
import com.alteza.common.module.log.Logger;
import com.alteza.common.module.net.NetResponse;
import com.alteza.common.module.net.operation.OperationHelper;
import com.squareup.wire.Wire;

import gjj.common.Header;
import gjj.session.session_api.RefreshSkeyRsp;

import java.io.IOException;

/**
 * refresh session key
 */
public class RefreshSkeyTask implements RequestCallback {

    private static final String CMD_STR = "session.RefreshSkey";

    /** sequence number */
    private int seq = PacketCodec.nextSequence();

    public void sendRefreshRequest() {
        AccountInfo currentYWAccount = App.getAccountManager().getCurrentAccount();
        // Without a logged-in account holding an skey there is nothing to refresh, so no request
        // is sent.
        if (currentYWAccount == null || TextUtils.isEmpty(currentYWAccount.skey)) {
            Logger.debug("RefreshSign#send no skey, return");
            return;
        }
        Logger.debug("RefreshSign#send request");

        try {
            // build header data.
            byte[] headerData = OperationHelper.buildHeader(CMD_STR, seq).toByteArray();
            // PacketCodec 构造协议
            byte[] data = PacketCodec.packProtocol(headerData, null);
            // send Request
            NetworkExecutor.execute(App.getInstance().getContext(), CMD_STR, data, seq, this, false, false, false, false);
        } catch (RequestException e) {
            Logger.error(e);
        }

    }

    @Override
    public void onFinish(int sequenceNum, NetResponse netResponse) {

        Logger.debug("RefreshSign#onFinish callbackId[%s]", sequenceNum);

        // Responses to other requests are ignored; the command name is checked below as a second
        // guard.
        if (seq != sequenceNum) {
            return;
        }

        if (netResponse == null) {
            return;
        }
        Header header = netResponse.getHeader();
        if (header == null) {
            return;
        }
        Logger.debug("RefreshSign#onFinish: cmd[%s], sequenceNum[%s], code[%s], errInfo[%s]",
                header.str_cmd, sequenceNum, header.i_code, header.str_msg);

        if (!CMD_STR.equals(header.str_cmd)) {
            return;
        }

        switch (header.i_code) {
            case 0:
                // An empty body arrives as null, in which case no new key is stored.
                if (netResponse.getBody() != null) {
                    parseResultBody(netResponse.getBody());
                }
                return;
            // These result codes make the account manager invalidate the stored skey; every other
            // non-zero code is ignored.
            case 200101:
            case 200102:
            case 208000:
            case 208001:
            case 208002:
            case 208003:
                App.getAccountManager().invalidateSkey();
                return;
            default:
                break;

        }

    }

    /**
     * Failures are not handled here, so the current skey stays as it is.
     */
    @Override
    public void onError(int sequenceNum, String message, int typeResId) {
    }

    protected void parseResultBody(byte[] body) {
        try {
            Wire wire = new Wire();
            RefreshSkeyRsp rsp = wire.parseFrom(body,
                    RefreshSkeyRsp.class);

            if (rsp.msg_signature != null) {
                // null once the user logged out while the request was on its way
                AccountInfo currentYWAccount = App.getAccountManager().getCurrentAccount();
                Logger.debug("RefreshSign#parseResultBody before refresh %s", currentYWAccount);
                if (currentYWAccount != null) {
                    // The new key and expiry are set on a copy, which is then saved, rather than
                    // on the object the account manager returned.
                    currentYWAccount = currentYWAccount.copy();
                    currentYWAccount.skeyExpireTime = rsp.msg_signature.ui_expire_time;
                    currentYWAccount.skey = rsp.msg_signature.str_skey;
                    App.getAccountManager().saveAccount(currentYWAccount, false);
                    Logger.debug("RefreshSign#parseResultBody after refresh %s", currentYWAccount);
                }
            }

        } catch (IOException e) {
            Logger.error(e);
        }
    }

}
