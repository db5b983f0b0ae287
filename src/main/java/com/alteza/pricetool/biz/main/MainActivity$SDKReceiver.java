package com.alteza.pricetool.biz.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class MainActivity$SDKReceiver extends BroadcastReceiver {
    final MainActivity activity;

    public MainActivity$SDKReceiver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String s = intent.getAction();
        activity.runOnUiThread(new ReceiverToastTask(this, s));
    }
}
