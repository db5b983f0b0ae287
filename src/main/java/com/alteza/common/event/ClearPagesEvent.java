package com.alteza.common.event;

/**
 * 清空页面栈.
 */
public class ClearPagesEvent {
}
