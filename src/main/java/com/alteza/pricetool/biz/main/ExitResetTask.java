/*
 * Clears MainActivity's exitPending flag; onBackPressed posts it two seconds after a first Back so
 * the exit prompt expires.
 */
package com.alteza.pricetool.biz.main;

class ExitResetTask implements Runnable {
    final MainActivity activity;

    ExitResetTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.exitPending = false;
    }
}
