/*
 * Header part of a reply, read by the caller to decide success.
 */
package com.alteza.pricetool.okhttp;

/**
 * 0 is success; any other code is a failure.
 */
public class ResponseHeader {

    public int code;
}
