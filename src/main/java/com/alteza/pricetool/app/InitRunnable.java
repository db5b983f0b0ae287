/*
 * Hands the app's crash-report setup to whichever thread runs this task.
 */
package com.alteza.pricetool.app;

/**
 * 初始化任务
 *
 *
 */
class InitRunnable implements Runnable {

    final PriceToolApp app;

    InitRunnable(PriceToolApp app) {
        this.app = app;
    }

    @Override
    public void run() {
        app.reportCrashes();
    }
}
