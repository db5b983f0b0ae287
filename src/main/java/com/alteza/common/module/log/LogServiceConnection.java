/*
 * Keeps the client's service field in step with the binding: it is set to the binder's interface
 * on connect and cleared on disconnect, so log calls are skipped.
 */
package com.alteza.common.module.log;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

class LogServiceConnection implements ServiceConnection {

	private final LogStatClient client;

	LogServiceConnection(LogStatClient client) {
		this.client = client;
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {
		client.service = null;
	}

	@Override
	public void onServiceConnected(ComponentName name, IBinder service) {
		client.service = LogStatServiceStub.asInterface(service);
	}

}
