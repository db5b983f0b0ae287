package com.alteza.common.event;

/**
 * 需要重新登录.
 */
public class LaunchLoginEvent {
}
