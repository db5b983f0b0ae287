/*
 * On the UI thread, restores the status bar unless the next screen is fullscreen, starts the
 * chosen screen and finishes the splash, the same steps SplashActivity.onCreate takes when
 * MainActivity already exists.
 */
package com.alteza.pricetool.biz.splash;

class SplashNavigateTask implements Runnable {

  final SplashLaunchTask launchTask;

  SplashNavigateTask(SplashLaunchTask launchTask) {
    this.launchTask = launchTask;
  }

  @Override
  public void run() {
    if (!launchTask.param.nextActivityFullScreen) {
      launchTask.activity.showStatusBar();
    }
    launchTask.activity.startActivity(launchTask.param.goIntent);
    launchTask.activity.finish();
  }

}
