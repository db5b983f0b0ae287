/*
 * Plain data class for the request header; its public fields are set by the caller and read by
 * name.
 */
package com.alteza.pricetool.okhttp;

/**
 * The header a POST sends with its body: channel, device, versions and network type.
 */
public class RequestHeader {

    public String ch;
    public String model;
    /** Version name. */
    public String vn;
    /** Network type name; blanked when the request is a cache key. */
    public String net;
    /** Android SDK level. */
    public int os_vc;
    /** Version code. */
    public String vc;
    public int platform;
}
