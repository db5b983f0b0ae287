/*
 * Background loop that every 10 seconds flushes its task and, when logged in, picks a priority,
 * calls upload and stores the send time in preferences. An interrupt, as from stopThread, ends the
 * loop for good. launch adds the task from StatTaskFactory and starts the thread.
 */
package com.alteza.common.module.stat;

import com.alteza.common.app.App;
import com.alteza.common.module.log.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * 埋点统计上传线程
 */
@Deprecated
public class StatUploadThread extends Thread {

    /**
     * 间隔10秒
     */
    private static final int INTERVAL_MS = 1000 * 10;

    private static volatile StatUploadThread instance;

    /**
     * Static, so a second call to run on this thread returns at once.
     */
    private static boolean started = false;

    private boolean uploading;

    private final int intervalMs = INTERVAL_MS;

    /**
     * 多少个周期做一次全量上传
     */
    private int fullUploadEvery = 20000 / intervalMs;

    private int cycleCount = 0;

    private final List<StatTask> tasks = new ArrayList<>(3);

    private StatUploadThread() {
        setName(getClass().getSimpleName());
    }

    public static StatUploadThread getInstance() {
        if (instance == null) {
            synchronized (StatUploadThread.class) {
                if (instance == null) {
                    instance = new StatUploadThread();
                }
            }
        }
        return instance;
    }

    public void launch() {
        tasks.add(StatTaskFactory.create());
        start();
    }

    public void stopThread() {
        if (instance != null) {
            instance.interrupt();
        }
    }

    public void runTasks() {
        for (StatTask task : tasks) {
            task.flush();
        }
    }

    @Override
    public void run() {
        if (started) {
            return;
        }
        started = true;
        while (true) {
            try {
                sleep(intervalMs);
            } catch (InterruptedException e) {
                // stopThread ends the loop
                break;
            }
            for (StatTask task : tasks) {
                task.flush();
            }
            if (!uploading && App.getInstance().getLoginStatus() == 1) {
                long now = System.currentTimeMillis();
                long lastSent = App.getInstance().getPreferences().getLong("pref_key_stat_last_sent_time", 0);
                // Skips the cycle while the last send lies within the past interval. A stored time
                // in the future, as after the clock moved back, does not skip, and a skipped cycle
                // does not advance cycleCount.
                if (lastSent != 0 && lastSent + intervalMs >= now && lastSent <= now) {
                    continue;
                }
                cycleCount++;
                if (cycleCount % fullUploadEvery == 0) {
                    upload(StatPriority.LEVEL_ONE);
                    cycleCount = 0;
                } else {
                    upload(StatPriority.LEVEL_TWO);
                }
                try {
                    // Stores the time that the skip check above reads; a failed write is only
                    // logged.
                    App.getInstance().getPreferences().edit().putLong("pref_key_stat_last_sent_time", System.currentTimeMillis()).commit();
                } catch (Exception e) {
                    Logger.info(e);
                }
            }
        }
    }

    private void upload(int priority) {
        uploading = true;
        Logger.info("upload stat, priority %s", priority);
        uploading = false;
    }
}
