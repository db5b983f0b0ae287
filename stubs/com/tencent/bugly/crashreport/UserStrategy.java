/* Stand-in for Tencent Bugly's crash reporter (served by no registry): its user strategy, keeping what it is given. */
package com.tencent.bugly.crashreport;

import android.content.Context;

/**
 * The reporter's user strategy: channel, delay before the reporter starts, and a user label.
 */
public class UserStrategy {

    public final Context context;
    public String channel;
    public long delayMs;
    public String userLabel;

    public UserStrategy(Context context) {
        this.context = context;
    }

    /** The app's channel. */
    public void setChannel(String channel) {
        this.channel = channel;
    }

    /** Milliseconds to wait before the reporter starts. */
    public void setDelayMs(long delayMs) {
        this.delayMs = delayMs;
    }

    /** A label that names the user in reports. */
    public void setUserLabel(String userLabel) {
        this.userLabel = userLabel;
    }
}
