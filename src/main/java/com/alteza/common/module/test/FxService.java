/*
 * Debug service that shows a draggable floating text window and keeps refreshing it with the CPU
 * and memory use of a tracked process list, plus network traffic since the service started.
 * MonitorTask runs on the background pool. Each pass calls recordRam and recordCpu for every
 * process, then recordNetwork, then flushReport. flushReport formats the samples map and posts the
 * text to the main thread through TextUpdateTask, but only when the text has changed. Start
 * commands add, replace or remove tracked processes and clear the samples. onDestroy removes the
 * window and clears running, which stops MonitorTask from rescheduling.
 */
package com.alteza.common.module.test;

import android.app.ActivityManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.IBinder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.alteza.R;
import com.alteza.pricetool.async.MainThreadHandler;
import com.alteza.pricetool.async.BackgroundThreadPool;
import com.alteza.common.lib.util.CommonUtils;
import com.alteza.common.module.log.Logger;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class FxService extends Service {
    private static final int TYPE_CPU = 0;
    private static final int TYPE_RAM = 1;
    private static final int TYPE_NET = 2;
    private static final String TAG = FxService.class.getName();
    private ActivityManager activityManager;
    /**
     * Stays 1 until onCreate reads the real count, and is passed to SystemStats with each CPU
     * reading.
     */
    int cpuCount = 1;
    /**
     * MonitorTask iterates this list under its lock, and onStartCommand takes the same lock when
     * it adds, replaces or removes entries.
     */
    ArrayList<ProcessInfo> processes;
    /**
     * Holds the latest value per process and metric. It is written by the monitor thread and
     * cleared from onStartCommand, hence the concurrent map.
     */
    private ConcurrentHashMap<String, PerfSample> samples = new ConcurrentHashMap<>();
    /**
     * Reading taken at creation; network samples report the growth since then.
     */
    private float initialTraffic;
    WindowManager windowManager;
    private TextUpdateTask updateTask;
    TextView floatTextView;

    /**
     * Cleared in onDestroy. MonitorTask checks it only before rescheduling, so a pass already
     * running still completes.
     */
    boolean running = true;
    private Runnable monitorTask = new MonitorTask(this);

    @Override
    public void onCreate() {
        super.onCreate();
        activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        cpuCount = SystemStats.getCpuCount();
        processes = SystemStats.getAppProcesses(activityManager);
        initialTraffic = SystemStats.getNetworkTraffic();

        addFloatView();
        updateTask = new TextUpdateTask(this);

        // The view and updateTask must exist before the first pass, because flushReport uses both.
        BackgroundThreadPool.execute(monitorTask);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            ProcessInfo processInfo;
            // Removes a tracked process by pid; an unmatched pid changes nothing, not even the
            // samples.
            if (intent.hasExtra("clear_pid")) {
                int pid = intent.getIntExtra("clear_pid", 0);
                processInfo = null;
                for (ProcessInfo p : processes) {
                    if (p.pid == pid) {
                        processInfo = p;
                        break;
                    }
                }
                if (processInfo != null) {
                    synchronized (processes) {
                        processes.remove(processInfo);
                    }
                    // Clearing the samples drops entries for the removed process from the next
                    // report.
                    samples.clear();
                }
            } else {
                processInfo = intent.getParcelableExtra("ProcessData");
                if (processInfo != null) {
                    synchronized (processes) {
                        // The position is found by ProcessInfo's equals; a match is replaced in
                        // place, otherwise the process is appended.
                        int index = processes.indexOf(processInfo);
                        if (index > -1) {
                            processes.set(index, processInfo);
                        } else {
                            processes.add(processInfo);
                        }
                    }
                    // Samples are cleared so that stale values for a replaced process vanish.
                    samples.clear();
                }
            }
        }
        // After being killed, the service is not recreated.
        return START_NOT_STICKY;
    }

    final void recordCpu(ProcessInfo info, int cpuCount) {
        float[] times = SystemStats.getProcessTimes(info.pid, cpuCount);
        float[] last = info.getCpuTimes();
        // Without an earlier reading there is no delta, so the first pass for a process only
        // stores its times.
        if (last != null) {
            // The change in times[0] over the change in times[1], as a percent; for example, 10→15
            // over 100→150 gives 100*5/50 = 10.
            float v = Math.abs(100f * (times[0] - last[0]) / (times[1] - last[1]));
            v = CommonUtils.round(v);
            recordSample(info, TYPE_CPU, v);
            Logger.log("%s# pid[%s], cpu[%s]", TAG, info.pid, v);
        }
        info.setCpuTimes(times);
    }

    private void recordSample(ProcessInfo info, int type, float value) {
        String key;
        if (info == null) {
            // Network samples have no process, so the key is "0" followed by the type, for example
            // "02".
            key = 0 + String.valueOf(type);
        } else {
            // For example, pid 1234, name "app" and type 1 give "1234app1".
            key = info.pid + info.name + type;
        }
        PerfSample sample = samples.get(key);
        if (sample == null) {
            sample = new PerfSample();
            if (info == null) {
                sample.pid = 0;
                sample.processName = "";
            } else {
                sample.pid = info.pid;
                sample.processName = info.name;
            }

            samples.put(key, sample);
            sample.type = type;
        }
        // Each call overwrites the previous value, so only the latest sample per key is reported.
        sample.value = value;
    }

    final void flushReport() {
        StringBuilder sb = CommonUtils.obtain();

        Set<Map.Entry<String, PerfSample>> set = samples.entrySet();
        for (Map.Entry<String, PerfSample> entry : set) {
            PerfSample sample = entry.getValue();
            switch (sample.type) {
                case TYPE_CPU:
                    sb.append(sample.processName).append(':').append(sample.pid)
                            .append(" cpu使用率：").append(sample.value).append('%').append('\n');
                    break;
                case TYPE_RAM:
                    sb.append(sample.processName).append(':').append(sample.pid)
                            .append(" 内存使用：").append(sample.value).append('M').append('\n');
                    break;
                case TYPE_NET:
                    sb.append("流量使用量：").append(sample.value).append('K').append('\n');
                default:
                    break;
            }
        }

        // Posting only on change avoids redundant setText calls on the main thread.
        if (!sb.toString().equals(updateTask.text)) {
            updateTask.text = sb.toString();
            MainThreadHandler.post(updateTask);
        }
    }

    final void recordRam(ProcessInfo info) {
        // Divided by 1024 before recording; flushReport appends M to it.
        float v = SystemStats.getProcessPss(info.pid, activityManager) / 1024;
        recordSample(info, TYPE_RAM, v);
        Logger.log("%s# pid[%s], ram[%s]", TAG, info.pid, v);
    }

    final void recordNetwork() {
        float v = SystemStats.getNetworkTraffic();
        v = v - initialTraffic;
        // The growth since start is divided by 1024 and then rounded; flushReport appends K to it.
        v = v / 1024;
        v = CommonUtils.round(v);
        recordSample(null, TYPE_NET, v);
        Logger.log("%s# NetInfo[%s]", TAG, v);
    }

    private void addFloatView() {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        Context context = FxService.this.getApplication();
        context = FxService.this.getApplication();
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Not focusable, so key input keeps going to the windows beneath the overlay.
        params.type = WindowManager.LayoutParams.TYPE_PHONE;
        params.alpha = 0.6f;
        params.format = PixelFormat.RGB_565;
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        params.gravity = Gravity.LEFT | Gravity.TOP;
        params.x = 0;
        params.y = 0;
        // The view is 200 dp wide with its height following content, and it is anchored top-left,
        // so params.x and params.y act as screen offsets for DragListener.
        params.width = CommonUtils.dpToPx(this, 200f);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        TextView v = (TextView) LayoutInflater.from(getApplication()).inflate(R.layout.float_layout, null);
        floatTextView = v;
        windowManager.addView(v, params);
        // Measured with unspecified specs so DragListener has a width and height to centre on
        // before layout runs.
        v.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        v.setOnTouchListener(new DragListener(this, params));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (floatTextView != null) {
            // running is cleared as well, which ends the monitor loop after its current pass.
            windowManager.removeView(floatTextView);
        }
        running = false;
    }
}
