/*
 * Handles every broadcast it receives the same way: it logs the action and starts PushService with
 * a package-restricted intent, just as PushService.startPushService does.
 */
package com.alteza.common.module.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alteza.common.module.log.Logger;

public class PushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.log("PushReceiver action: %s", intent.getAction());
        Intent it = new Intent(PushService.ACTION_PUSH_SERVICE);
        it.setPackage(context.getPackageName());
        context.startService(it);
    }
}
