/*
 * Disables remote debugging of WebView contents when run; it is posted to the main thread, and the
 * stored controller is never read.
 */
package com.alteza.common.module.log;

import android.annotation.TargetApi;
import android.os.Build;
import android.webkit.WebView;

class DisableWebDebugTask implements Runnable {

	final LogLevelController controller;

	DisableWebDebugTask(LogLevelController controller) {
		this.controller = controller;
	}

	@TargetApi(Build.VERSION_CODES.KITKAT)
	@Override
	public void run() {
		WebView.setWebContentsDebuggingEnabled(false);
	}
}
