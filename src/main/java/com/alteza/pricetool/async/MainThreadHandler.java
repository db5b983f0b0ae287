/*
 * Posts runnables to the main looper through one shared Handler, created lazily on first use.
 */
package com.alteza.pricetool.async;

import android.os.Handler;
import android.os.Looper;

/** 在主线中执行 */
public class MainThreadHandler {
	private static Handler handler = null;

	public static void postDelayed(long delay, Runnable runnable) {
		ensureHandler();

		// delay is in milliseconds.
		handler.postDelayed(runnable, delay);
	}

	public static void removeCallback(Runnable runnable) {
		ensureHandler();

		handler.removeCallbacks(runnable);
	}

	public static void post(Runnable r) {
		ensureHandler();

		handler.post(r);
	}

	public static void postAtFront(Runnable r) {
		ensureHandler();

		handler.postAtFrontOfQueue(r);
	}

	/**
	 * Unlike removeCallback, this does not create the handler when none exists yet.
	 */
	public static void cancel(Runnable r) {
		if (handler != null) handler.removeCallbacks(r);
	}

	private static synchronized void ensureHandler() {
		if (handler == null) handler = new Handler(Looper.getMainLooper());
	}
}
