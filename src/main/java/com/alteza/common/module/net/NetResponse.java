/*
 * Pairs a protocol header with the raw body bytes; the array is kept as given, not copied.
 */
package com.alteza.common.module.net;

import gjj.common.Header;

/**
 * 一个应答: 协议头与包体.
 */
public class NetResponse {

    private final Header header;
    private final byte[] body;

    public NetResponse(Header header, byte[] body) {
        this.header = header;
        this.body = body;
    }

    public Header getHeader() {
        return header;
    }

    public byte[] getBody() {
        return body;
    }

    /** The header's code, or 0 when it carries none. */
    public int getErrorCode() {
        // A missing header and an explicit code of 0 both give 0.
        return header == null || header.i_code == null ? 0 : header.i_code;
    }
}
