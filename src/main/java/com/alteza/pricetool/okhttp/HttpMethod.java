/*
 * Request methods. execute and executeWithCache handle only GET and POST and throw
 * RuntimeException for the others.
 */
package com.alteza.pricetool.okhttp;

public enum HttpMethod {
    GET,
    POST,
    PUT,
    DELETE,
}
