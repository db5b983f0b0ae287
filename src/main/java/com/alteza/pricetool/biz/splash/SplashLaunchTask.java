/*
 * Run by ForegroundThreadPool, it blocks until the minimum splash time since startTime has passed,
 * then queues SplashNavigateTask on the UI thread and posts SplashCleanupTask 800 ms later.
 */
package com.alteza.pricetool.biz.splash;

import android.os.SystemClock;
import android.util.Log;

import com.alteza.pricetool.async.MainThreadHandler;

class SplashLaunchTask implements Runnable {

  final SplashActivity activity;
  final long startTime;
  final SplashActivity.Param param;

  SplashLaunchTask(SplashActivity activity, long startTime, SplashActivity.Param param) {
    this.activity = activity;
    this.startTime = startTime;
    this.param = param;
  }

  @Override
  public void run() {
    // 启动屏至少展示1.5秒
    while (SystemClock.elapsedRealtime() - startTime < 1500) {
      // Polls every 100 ms, so the splash may outlast the limit by up to one sleep; an interrupt
      // is only logged and waiting continues.
      try {
        Thread.sleep(100);
      } catch (InterruptedException e) {
        Log.e("e", e.toString());
      }
    }

    activity.runOnUiThread(new SplashNavigateTask(this));
    MainThreadHandler.postDelayed(800, new SplashCleanupTask(this));
  }
}
