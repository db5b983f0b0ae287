/*
 * Passes configuration updates from broadcasts to AppConfigManager. The manager registers it with
 * the app broadcast permission and filters it to ACTION_CONFIG_UPDATE.
 */
package com.alteza.common.module.config;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import gjj.config.config_api.AppGetConfigRsp;

/**
 * 配置更新接收器.
 */
class ConfigUpdateReceiver extends BroadcastReceiver {

    final AppConfigManager manager;

    ConfigUpdateReceiver(AppConfigManager manager) {
        this.manager = manager;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The action is checked again because onReceive gets every intent the registration
        // delivers.
        if (AppConfigManager.ACTION_CONFIG_UPDATE.equals(intent.getAction())) {
            if (intent.hasExtra(AppConfigManager.KEY_CONFIG_DATA)) {
                // The extra must be a Serializable AppGetConfigRsp; update then replaces only the
                // sections that changed when the version differs.
                AppGetConfigRsp newData = (AppGetConfigRsp) intent.getSerializableExtra(
                        AppConfigManager.KEY_CONFIG_DATA);
                manager.update(newData);
            }
        }
    }
}
