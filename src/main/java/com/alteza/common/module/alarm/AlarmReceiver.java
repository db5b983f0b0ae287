package com.alteza.common.module.alarm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alteza.common.lib.task.TaskExecutor;

/**
 * 闹铃接收器
 */
public class AlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        TaskExecutor.execute(new AlarmTask(this));

    }

}
