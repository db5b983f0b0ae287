/*
 * init starts three background parts in a fixed order: it creates the LogStatClient instance,
 * starts PushService with the application context, and registers a RefreshSkeyAlarm under
 * ALARM_REFRESH_SKEY with AlarmScheduler.
 */
package com.alteza.common.lib.ipc;

import com.alteza.common.app.App;
import com.alteza.common.module.alarm.AlarmScheduler;
import com.alteza.common.module.alarm.RefreshSkeyAlarm;
import com.alteza.common.module.log.LogStatClient;
import com.alteza.common.module.push.PushService;

/**
 * Binds the app to its background services at start-up.
 */
public class IpcManager {

    public static void init() {
        // the log client binds LogFileStatService; the push service keeps the backend connection up;
        // the session key is refreshed by alarm
        LogStatClient.getInstance();
        PushService.startPushService(App.getInstance().getContext());
        AlarmScheduler.getInstance().register(AlarmScheduler.ALARM_REFRESH_SKEY, new RefreshSkeyAlarm());
    }
}
