/*
 * Answers an alarm broadcast by handing an AlarmTask to the background pool, so checking and
 * firing alarms runs off the thread that calls onReceive.
 */
package com.alteza.common.module.alarm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alteza.pricetool.async.BackgroundThreadPool;

/**
 * 闹铃接收器
 */
public class AlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Nothing from the intent is read here; every broadcast triggers the same full scan of
        // scheduled alarms, whatever its extras.
        BackgroundThreadPool.execute(new AlarmTask(this));

    }

}
