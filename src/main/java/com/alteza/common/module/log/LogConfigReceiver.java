/*
 * Turns the debug-switch broadcast into an in-process event. A DebugSwitchEvent stored as a
 * parcelable extra under its class name is posted to the EventBus only when its enabled flag
 * differs from the controller's current full-debug state, so a repeated switch causes no work.
 */
package com.alteza.common.module.log;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alteza.common.event.DebugSwitchEvent;
import com.alteza.common.lib.event.EventBus;
import com.alteza.common.module.push.PushService;

class LogConfigReceiver extends BroadcastReceiver {

	final LogLevelController controller;

	LogConfigReceiver(LogLevelController controller) {
		this.controller = controller;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (PushService.debugSwitchAction.equals(action) && intent.hasExtra(DebugSwitchEvent.class.getName())) {
			DebugSwitchEvent e = (DebugSwitchEvent) intent.getParcelableExtra(DebugSwitchEvent.class.getName());
			if (e != null && e.enabled != LogLevelController.isFullDebug()) {
				EventBus.getInstance().post(e, false);
			}
		}
	}
}
