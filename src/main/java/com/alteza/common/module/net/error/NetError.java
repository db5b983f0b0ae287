/*
 * Network-layer errors, each with a fixed English message and an int from getTypeResId; the only
 * constant uses -3, which differs from ErrorCode's values.
 */
package com.alteza.common.module.net.error;

/**
 * 网络层错误: 描述与错误类型编号.
 */
public enum NetError {
    ERROR_PARSE_RESPONSE_FAIL("parse response fail", -3);

    private final String message;
    private final int typeResId;

    NetError(String message, int typeResId) {
        this.message = message;
        this.typeResId = typeResId;
    }

    public String getMessage() {
        return message;
    }

    public int getTypeResId() {
        return typeResId;
    }
}
