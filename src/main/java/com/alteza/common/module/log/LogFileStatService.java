/*
 * Receives log lines over a binder, queues them in AppLogManager and writes them out: at once when
 * the queue is full, otherwise every ten seconds. onCreate starts a flush task on
 * BackgroundThreadPool that reschedules itself while running is true. onDestroy clears the flag
 * and flushes what is left, so at most one more scheduled run happens, which flushes once and does
 * not reschedule.
 */
package com.alteza.common.module.log;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.alteza.pricetool.async.BackgroundThreadPool;

/**
 * 日志文件服务: 经 binder 收到的日志交给 AppLogManager 排队, 满队或定时写入日志文件.
 */
public class LogFileStatService extends Service {

	/**
	 * 定时写文件的间隔, 10秒
	 */
	private static final long FLUSH_INTERVAL_MS = 10 * 1000L;

	private final IBinder binder = new LogBinder();

	private final Runnable flushTask = new FlushTask();

	/**
	 * Written on the main thread and read on the pool thread that runs FlushTask, hence volatile.
	 */
	private volatile boolean running;

	@Override
	public void onCreate() {
		super.onCreate();
		running = true;
		BackgroundThreadPool.schedule(FLUSH_INTERVAL_MS, flushTask);
	}

	@Override
	public IBinder onBind(Intent intent) {
		return binder;
	}

	@Override
	public void onDestroy() {
		running = false;
		AppLogManager.getInstance().flushIfNotEmpty();
		super.onDestroy();
	}

	private static class LogBinder extends LogStatServiceStub {

		@Override
		public void log(int logLevel, String tag, String operation, String params, String result) {
			AppLogManager manager = AppLogManager.getInstance();
			manager.appendLog(logLevel, tag, operation, params, result);
			manager.flushIfFull();
		}
	}

	private class FlushTask implements Runnable {

		@Override
		public void run() {
			AppLogManager.getInstance().flushIfNotEmpty();
			if (running) {
				BackgroundThreadPool.schedule(FLUSH_INTERVAL_MS, this);
			}
		}
	}
}
