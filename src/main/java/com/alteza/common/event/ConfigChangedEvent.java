/*
 * One int tells receivers which configuration part changed, so they compare configType with the
 * listed codes.
 */
package com.alteza.common.event;

/**
 * 配置变化: configType 是 AppConfigManager 中变化的部分 (1 加载图, 2 图片下载, 3 图片上传, 4 日志, 5 接入, 6 至 9 上报).
 */
public class ConfigChangedEvent {

    public final int configType;

    public ConfigChangedEvent(int configType) {
        this.configType = configType;
    }
}
