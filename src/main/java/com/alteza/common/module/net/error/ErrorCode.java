/*
 * Client-side error codes, all negative: ERROR_UNKNOWN is -1 and ERROR_NETWORK_UNAVAILABLE is -2,
 * read through getCode.
 */
package com.alteza.common.module.net.error;

/**
 * 客户端错误码 (非 0, 与服务器的错误码区分).
 */
public enum ErrorCode {
    ERROR_UNKNOWN(-1),
    ERROR_NETWORK_UNAVAILABLE(-2);

    private final int code;

    ErrorCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
