/*
 * Clears the root background and both splash images; SplashLaunchTask posts it 800 ms after
 * queuing navigation, so the bound view fields are read at that later time.
 */
package com.alteza.pricetool.biz.splash;

class SplashCleanupTask implements Runnable {

  final SplashLaunchTask launchTask;

  SplashCleanupTask(SplashLaunchTask launchTask) {
    this.launchTask = launchTask;
  }

  @Override
  public void run() {
    launchTask.activity.mRootView.setBackgroundDrawable(null);
    launchTask.activity.mSplashLogo.setImageDrawable(null);
    launchTask.activity.mCompanyIV.setImageDrawable(null);
  }

}
