/*
 * A checked exception that pairs a message with an int status code;
 * RequestService.sendConnectionError copies getStatusCode into EXTRA_STATUS_CODE.
 */
package com.alteza.common.lib.datadroid.exception;

/**
 * 连接错误, with the error code the transport or the upload reported.
 */
public class ConnectionException extends Exception {

    private static final long serialVersionUID = 1L;

    private final int statusCode;

    public ConnectionException(String message, int statusCode) {
        super(message);
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
