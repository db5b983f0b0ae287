/*
 * On every broadcast it receives, re-detects the network from the application context rather than
 * the receiver's context, stores the result in the monitor's currentNetwork, then posts that same
 * object to the event bus.
 */
package com.alteza.common.lib.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alteza.common.app.App;
import com.alteza.common.lib.event.EventBus;

class RefreshReceiver extends BroadcastReceiver {

    final NetworkMonitor monitor;

    RefreshReceiver(NetworkMonitor networkMonitor) {
        this.monitor = networkMonitor;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        this.monitor.currentNetwork = NetworkMonitor.detectNetwork(this.monitor, App.getInstance().getContext());
        EventBus.getInstance().post(this.monitor.currentNetwork, true);
    }
}
