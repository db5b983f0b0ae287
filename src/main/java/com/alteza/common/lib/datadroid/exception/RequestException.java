/*
 * A checked exception an Operation may throw from execute; RequestService logs it and sends a data
 * error.
 */
package com.alteza.common.lib.datadroid.exception;

/**
 * 请求处理失败.
 */
public class RequestException extends Exception {

    private static final long serialVersionUID = 1L;

    public RequestException() {
    }

    public RequestException(String message) {
        super(message);
    }
}
