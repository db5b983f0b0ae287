package com.alteza.common.event;

/**
 * 清空数据缓存.
 */
public class CleanDataCacheEvent {
}
