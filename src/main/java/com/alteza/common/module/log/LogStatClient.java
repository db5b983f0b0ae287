/*
 * Process-wide entry point that forwards log calls to a bound service. The first getInstance
 * builds the connection, makes sure the level controller exists, and starts an asynchronous bind;
 * until that bind completes, calls are dropped.
 */
package com.alteza.common.module.log;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.RemoteException;

import com.alteza.common.app.App;

/**
 * 客户端
 *
 */
public class LogStatClient {

	private static volatile LogStatClient instance;

	private ServiceConnection connection;
	ILogStatService service;

	private LogStatClient() {

		connection = new LogServiceConnection(this);

		// 日志等级控制 (含 debug 开关的广播接收) 随客户端在启动时建立
		LogLevelController.getInstance();

		bindLogService();
	}

	public static LogStatClient getInstance() {
		if (instance == null) {
			synchronized (LogStatClient.class) {
				if (instance == null) {
					instance = new LogStatClient();
				}
			}
		}

		return instance;
	}

	public void log(int logLevel, String tag, String operation, String params, String result) {

		// Entries logged before the connection completes, or after a disconnect, are dropped
		// without any notice; remote failures are only printed.
		if (service != null) {
			try {
				service.log(logLevel, tag, operation, params, result);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
	}

	private void bindLogService() {
		App app = App.getInstance();
		Context context = app.getContext();
		Intent intent = new Intent(context, LogFileStatService.class);
		// BIND_AUTO_CREATE starts the service if it isn't already running.
		context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
	}
}
