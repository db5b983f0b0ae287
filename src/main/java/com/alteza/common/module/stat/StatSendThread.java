/*
 * Runs one background loop that every 10 seconds flushes each registered task. When the login
 * status is 1 and the network is available, it then has each task send. launch registers
 * StatReporter as the only task and starts the thread; stopThread ends the loop.
 */
package com.alteza.common.module.stat;

import com.alteza.common.app.App;
import com.alteza.common.lib.network.NetworkMonitor;
import com.alteza.common.module.log.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * 离线埋点统计发送线程
 */
public class StatSendThread extends Thread {

    /**
     * 间隔10秒
     */
    private static final int INTERVAL_MS = 1000 * 10;

    private static volatile StatSendThread instance;

    /**
     * Guards run() so the loop starts only once; stopThread sets it back to false to end the loop.
     */
    private static volatile boolean started = false;

    private final List<StatTask> tasks = new ArrayList<>(1);

    private StatSendThread() {
        setName(getClass().getSimpleName());
    }

    public static synchronized StatSendThread getInstance() {
        if (instance == null) {
            synchronized (StatSendThread.class) {
                if (instance == null) {
                    instance = new StatSendThread();
                }
            }
        }
        return instance;
    }

    /**
     * Call once: a second call adds the task again, and Thread.start throws on a thread already
     * started.
     */
    public void launch() {
        tasks.add(StatReporter.getInstance());
        start();
    }

    public void stopThread() {
        // The loop ends at its next check; the interrupt ends the current sleep.
        started = false;
        interrupt();
    }

    /**
     * Flushes on the caller's thread, outside the 10 second cycle.
     */
    public void runTasks() {
        for (StatTask task : tasks) {
            task.flush();
        }
    }

    @Override
    public void run() {
        if (started) return;
        started = true;
        while (started) {
            try {
                sleep(INTERVAL_MS);
                for (StatTask task : tasks) {
                    task.flush();
                }
                if (App.getInstance().getLoginStatus() == 1 && NetworkMonitor.getInstance().isNetworkAvailable()) {
                    for (StatTask task : tasks) {
                        task.send(0);
                    }
                }
            } catch (InterruptedException e) {
                // An interrupt without stopThread only skips the rest of this cycle; the loop goes
                // on while started is true.
                Logger.error(e);
            }
        }
    }
}
