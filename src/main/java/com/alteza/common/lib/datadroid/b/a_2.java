package com.alteza.common.lib.datadroid.b;

/**
 * 连接错误, with the error code the transport or the upload reported.
 */
public class a_2 extends Exception {

    private static final long serialVersionUID = 1L;

    private final int statusCode;

    public a_2(String message, int statusCode) {
        super(message);
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
