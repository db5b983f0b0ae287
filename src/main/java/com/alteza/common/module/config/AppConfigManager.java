/*
 * Holds the app's server configuration as one AppGetConfigRsp message and exposes its sections
 * through getters. On first getInstance, the protobuf bytes are read from preferences, or from the
 * raw app_config resource, which then also seeds preferences; they are parsed with Wire and copied
 * into per-section fields. Later versions arrive as an ACTION_CONFIG_UPDATE broadcast handled by
 * ConfigUpdateReceiver, which calls update. update replaces only the sections that differ and
 * posts a numbered ConfigChangedEvent for each. requestConfig sends the current version to the
 * server so it can decide whether a newer configuration exists.
 */
package com.alteza.common.module.config;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.text.TextUtils;

import com.alteza.R;
import com.alteza.common.app.App;
import com.alteza.common.event.ConfigChangedEvent;
import com.alteza.common.lib.event.EventBus;
import com.alteza.common.lib.datadroid.request.DataDroidRequest;
import com.alteza.common.lib.util.CommonUtils;
import com.alteza.common.module.net.request.NetConstants;
import com.alteza.common.module.net.request.RequestRouter;
import com.squareup.wire.Wire;

import gjj.config.config_api.AppAccessConfig;
import gjj.config.config_api.AppGetConfigRsp;
import gjj.config.config_api.AppLoadingPhotoConfig;
import gjj.config.config_api.AppLogConfig;
import gjj.config.config_api.AppPhotoDownloadConfig;
import gjj.config.config_api.AppPhotoUploadConfig;
import gjj.config.config_api.AppReportConfig;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.List;

/**
 * 系统配置管理.
 */
public class AppConfigManager {
    /**
     * This action, with KEY_CONFIG_DATA holding a Serializable AppGetConfigRsp, is what
     * ConfigUpdateReceiver accepts.
     */
    public static final String ACTION_CONFIG_UPDATE = "action_gjj_config_update";
    public static final String KEY_CONFIG_DATA = "key_gjj_config_data";

    /**
     * Volatile so that double-checked locking in getInstance never exposes a half-built instance
     * to another thread.
     */
    private static volatile AppConfigManager instance;
    // 当前配置的版本号.
    private int configVersion = -1;
    /**
     * The whole last applied response. update and applyConfig keep it in step with the section
     * fields, and isChanged compares against it.
     */
    private AppGetConfigRsp configRsp;
    // 具体的下来需要的配置信息.
    private List<AppLoadingPhotoConfig> loadingPhotoConfigs;
    private AppPhotoDownloadConfig photoDownloadConfig;
    private AppPhotoUploadConfig photoUploadConfig;
    private AppLogConfig logConfig;
    private AppAccessConfig accessConfig;
    private AppReportConfig photoUploadReportConfig;
    private AppReportConfig photoDownloadReportConfig;
    private AppReportConfig clickReportConfig;
    private AppReportConfig bizReportConfig;

    // 接收配置更新广播.
    private BroadcastReceiver updateReceiver;

    /** 不允许实例化. */
    private AppConfigManager() {
        // The receiver is created here but is registered only at the end of load, after the
        // initial configuration has been applied.
        updateReceiver = new ConfigUpdateReceiver(this);
    }

    /**
     * 获取配置的响应包数据.
     *
     * @return {@link AppGetConfigRsp}
     */
    public AppGetConfigRsp getConfigRsp() {
        return configRsp;
    }

    /**
     * 获取配置的访问配置
     *
     * @return {@link AppAccessConfig}
     */
    public AppAccessConfig getAccessConfig() {
        return accessConfig;
    }

    /**
     * 获取配置的启动闪屏配置信息.
     *
     * @return {@link AppLoadingPhotoConfig}
     */
    public List<AppLoadingPhotoConfig> getLoadingPhotoConfigs() {
        return loadingPhotoConfigs;
    }

    /**
     * 获取配置的日志配置信息
     *
     * @return {@link AppLogConfig}
     */
    public AppLogConfig getLogConfig() {
        return logConfig;
    }

    /**
     * 获取配置的照片下载配置信息。
     *
     * @return {@link AppPhotoDownloadConfig}
     */
    public AppPhotoDownloadConfig getPhotoDownloadConfig() {
        return photoDownloadConfig;
    }

    /**
     * 获取配置的照片上传配置信息。
     *
     * @return {@link AppPhotoUploadConfig}
     */
    public AppPhotoUploadConfig getPhotoUploadConfig() {
        return photoUploadConfig;
    }


    public AppReportConfig getBizReportConfig() {
        return bizReportConfig;
    }


    public AppReportConfig getClickReportConfig() {
        return clickReportConfig;
    }

    public AppReportConfig getPhotoDownloadReportConfig() {
        return photoDownloadReportConfig;
    }

    public AppReportConfig getPhotoUploadReportConfig() {
        return photoUploadReportConfig;
    }

    /**
     * 获取实例.
     *
     * @return app config manager instance
     */
    public static AppConfigManager getInstance() {
        // load runs inside the lock, so it runs exactly once, and every caller gets an instance
        // whose configuration has already been read, or left null when parsing failed.
        if (instance == null) {
            synchronized (AppConfigManager.class) {
                if (instance == null) {
                    instance = new AppConfigManager();
                    instance.load();
                }
            }
        }
        return instance;
    }

    /**
     * 从SP中以及本地raw资源中读取app_config信息.
     */
    private void load() {

        App app = App.getInstance();
        String storedConfig = app.getPreferences().getString("pref_key_app_config", null);

        byte[] configBytes = null;

        // ISO-8859-1 maps each byte to one char and back without loss, which lets the binary
        // protobuf round-trip through a preferences String.
        if (!TextUtils.isEmpty(storedConfig)) {
            try {
                // 从SP中读取
                configBytes = storedConfig.getBytes("ISO-8859-1");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }


        // The raw resource is the fallback when preferences hold nothing or the bytes could not be
        // recovered.
        if (configBytes == null) {
            configBytes = readRawConfig(app.getContext());
        }

        // 进行配置的解析.
        if (configBytes != null) {
            // A parse failure is only printed, so every section getter then returns null until an
            // update arrives.
            try {
                applyConfig(new Wire().parseFrom(configBytes, AppGetConfigRsp.class));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // 注册更新广播接收器.
        registerUpdateReceiver();
    }

    /** 从文件中读取配置. */
    private byte[] readRawConfig(Context context) {
        byte[] configBytes = null;
        InputStream inputStream = null;
        try {
            inputStream = context.getResources().openRawResource(R.raw.app_config);
            configBytes = new byte[inputStream.available()];
            // The resource bytes are also written to preferences, so later launches take the
            // preferences path shown above.
            inputStream.read(configBytes);
            App.getInstance().getPreferences().edit()
                    .putString("pref_key_app_config", new String(configBytes, "ISO-8859-1"))
                    .commit();
        } catch (IOException e) {
            e.printStackTrace();
            // Any read error returns null, and load then skips parsing entirely.
            configBytes = null;
        } finally {
            CommonUtils.closeQuietly(inputStream);
        }
        return configBytes;
    }

    /** 具体的更新config的实现方法. */
    private void applyConfig(AppGetConfigRsp rsp) {
        this.configRsp = rsp;
        // Auto-unboxing the Integer field means a response without ui_config_version throws here.
        this.configVersion = rsp.ui_config_version;
        this.loadingPhotoConfigs = rsp.rpt_msg_loading_photo_config;
        this.photoDownloadConfig = rsp.msg_photo_download_config;
        this.photoUploadConfig = rsp.msg_photo_upload_config;
        this.logConfig = rsp.msg_log_config;
        this.accessConfig = rsp.msg_access_config;
        this.photoUploadReportConfig = rsp.msg_photo_upload_report_config;
        this.photoDownloadReportConfig = rsp.msg_photo_download_report_config;
        this.clickReportConfig = rsp.msg_click_report_config;
        this.bizReportConfig = rsp.msg_biz_report_config;
    }


    /** 更新配置. 当配置发现新版本的时候, 需要更新并通知(不同部分通知不同EventBus事件). */
    final void update(AppGetConfigRsp rsp) {
        // The check is on version only: a response with the current version is ignored even if its
        // contents differ.
        if (configVersion != rsp.ui_config_version.intValue()) {
            this.configRsp = rsp;
            this.configVersion = rsp.ui_config_version;
            // Both flags are false for every post below; their meaning is defined by this
            // EventBus.
            boolean isSticky = false;
            boolean notSticky = false;
            EventBus bus = EventBus.getInstance();

            // Each section is compared with CommonUtils.isEqual, and only changed ones are
            // replaced and announced. The event code runs from 1 for loading photos through 9 for
            // biz reports, in the order of the checks.
            if (!CommonUtils.isEqual(loadingPhotoConfigs, rsp.rpt_msg_loading_photo_config)) {
                this.loadingPhotoConfigs = rsp.rpt_msg_loading_photo_config;
                bus.post(new ConfigChangedEvent(1), isSticky, notSticky);
            }
            if (!CommonUtils.isEqual(photoDownloadConfig, rsp.msg_photo_download_config)) {
                this.photoDownloadConfig = rsp.msg_photo_download_config;
                bus.post(new ConfigChangedEvent(2), isSticky,
                        notSticky);
            }
            if (!CommonUtils.isEqual(photoUploadConfig, rsp.msg_photo_upload_config)) {
                this.photoUploadConfig = rsp.msg_photo_upload_config;
                bus.post(new ConfigChangedEvent(3), isSticky, notSticky);
            }
            if (!CommonUtils.isEqual(logConfig, rsp.msg_log_config)) {
                this.logConfig = rsp.msg_log_config;
                bus.post(new ConfigChangedEvent(4), isSticky, notSticky);
            }
            if (!CommonUtils.isEqual(accessConfig, rsp.msg_access_config)) {
                this.accessConfig = rsp.msg_access_config;
                bus.post(new ConfigChangedEvent(5), isSticky,
                        notSticky);
            }
            if (!CommonUtils.isEqual(photoUploadReportConfig, rsp.msg_photo_upload_report_config)) {
                this.photoUploadReportConfig = rsp.msg_photo_upload_report_config;
                bus.post(new ConfigChangedEvent(6), isSticky,
                        notSticky);
            }

            if (!CommonUtils.isEqual(photoDownloadReportConfig, rsp.msg_photo_download_report_config)) {
                this.photoDownloadReportConfig = rsp.msg_photo_download_report_config;
                bus.post(new ConfigChangedEvent(7), isSticky,
                        notSticky);
            }

            if (!CommonUtils.isEqual(clickReportConfig, rsp.msg_click_report_config)) {
                this.clickReportConfig = rsp.msg_click_report_config;
                bus.post(new ConfigChangedEvent(8), isSticky,
                        notSticky);
            }

            if (!CommonUtils.isEqual(bizReportConfig, rsp.msg_biz_report_config)) {
                this.bizReportConfig = rsp.msg_biz_report_config;
                bus.post(new ConfigChangedEvent(9), isSticky,
                        notSticky);
            }
        }
    }

    /** 发送请求. */
    public void requestConfig() {
        DataDroidRequest request =
                new DataDroidRequest(NetConstants.CMD_APP_GET_CONFIG);
        request.setServiceName(NetConstants.CMD_APP_GET_CONFIG);
        // Sends -1 when no configuration was loaded. The null callback means the result is not
        // handled here; the new configuration reaches this class only through the update
        // broadcast.
        request.put("config_version", configVersion);
        request.setCachePolicy(NetConstants.CACHE_POLICY_NO_CACHE);
        RequestRouter.getInstance().send(request, null);
    }

    /**
     * 注册广播接受器.
     */

    private void registerUpdateReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(AppConfigManager.ACTION_CONFIG_UPDATE);
        // The broadcast permission limits which senders can deliver ACTION_CONFIG_UPDATE to this
        // receiver.
        App.getInstance().getContext().registerReceiver(updateReceiver, filter, App.getBroadcastPermission(), null);
    }

    /**
     * 检查newData是否与当前配置不同.
     *
     * @param newData
     * @return true:不同
     */
    public boolean isChanged(AppGetConfigRsp newData) {
        // This compares the whole response, version included, unlike update, which looks at the
        // version only.
        return !CommonUtils.isEqual(configRsp, newData);
    }

}
