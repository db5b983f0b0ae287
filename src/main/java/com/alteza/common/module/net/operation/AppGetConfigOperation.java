/*
 * Asks the server for the app configuration. When the reply differs from what AppConfigManager
 * holds, it saves the reply and announces it. getBody turns the request's config_version into the
 * request message, GjjOperation sends it, and parseResultBody handles the decoded reply. The
 * Bundle returned is always empty, so the new config reaches callers through the broadcast and not
 * through the request result.
 */
package com.alteza.common.module.net.operation;

import android.content.Intent;
import android.os.Bundle;

import com.alteza.common.app.App;
import com.alteza.common.lib.datadroid.exception.RequestException;
import com.alteza.common.lib.datadroid.request.DataDroidRequest;
import com.alteza.common.module.config.AppConfigManager;
import com.alteza.common.module.log.Logger;

import gjj.common.Header;
import gjj.config.config_api.AppGetConfigReq;
import gjj.config.config_api.AppGetConfigRsp;

import java.io.IOException;

public class AppGetConfigOperation
        extends GjjOperation
{
    protected void bizHandler(Header rspHeader, Object body) {

    }

    @Override
    protected byte[] getBody(DataDroidRequest request) {
        AppGetConfigReq.Builder reqBody = new AppGetConfigReq.Builder();
        int configVersion = request.getInt("config_version");
        // A negative version leaves the field null, so the request carries no version. Zero and
        // above are sent as they are; for example, 7 is sent as 7.
        if (configVersion >= 0) {
            reqBody.ui_config_version = Integer.valueOf(configVersion);
        } else {
            reqBody.ui_config_version = null;
        }

        //发送AppGetConfig请求
        AppGetConfigReq req = reqBody.build();
        Logger.info("Request# AppGetConfigOperation configVersion[%s]", reqBody.ui_config_version);
        return req.toByteArray();
    }

    @Override
    protected Bundle parseResultBody(byte[] data)
            throws RequestException {
        Logger.info("Request# AppGetConfigOperation parse result, body len [%s]", data.length);
        try {
            //返回AppGetConfig应答
            AppGetConfigRsp rspBody = getParser().parseFrom(data, AppGetConfigRsp.class);
            AppConfigManager configManager = AppConfigManager.getInstance();
            if (configManager.isChanged(rspBody)) {
                App app = App.getInstance();
                // ISO-8859-1 maps each byte to exactly one char and back, so the stored string can
                // be turned back into the same message bytes.
                app.getPreferences().edit().putString("pref_key_app_config",
                    new String(rspBody.toByteArray(), "ISO-8859-1")).commit();
                Intent configUpdate = new Intent(AppConfigManager.ACTION_CONFIG_UPDATE);
                configUpdate.putExtra(AppConfigManager.KEY_CONFIG_DATA, rspBody);
                app.getContext().sendBroadcast(configUpdate);
            }

            return new Bundle();
        } catch (IOException e) {
            Logger.logException(e);
            throw new RequestException(
                    String.format("AppGetConfigOperation rsp, parse result error. %s", e));
        }
    }
}
