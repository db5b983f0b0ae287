/*
 * Reads device and process statistics from Linux /proc and /sys files and from ActivityManager,
 * TrafficStats and Debug. Every method is static and keeps no state. On failure each logs through
 * Logger and returns its default: 1 core, 0 time, 0 PSS, or a partial or empty list.
 * getProcessTimes pairs the process CPU ticks from /proc/<pid>/stat with the total ticks from the
 * first line of /proc/stat. getAppProcesses picks this app's own processes and turns them into
 * ProcessInfo entries.
 */
package com.alteza.common.module.test;

import android.app.ActivityManager;
import android.net.TrafficStats;
import android.os.Debug;

import com.alteza.common.app.App;
import com.alteza.common.lib.util.CommonUtils;
import com.alteza.common.module.log.Logger;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;

public class SystemStats {
    public static int getCpuCount() {
        int cpuCount = 1;
        try {
            final File dir = new File("/sys/devices/system/cpu/");
            // If listFiles returns null, for example when the directory can't be read, the count
            // stays at 1.
            final File[] files = dir.listFiles(new CpuDirFilter());
            if (files != null) {
                cpuCount = files.length;
            }
        } catch (Exception e) {
            Logger.error(e);
        }
        return cpuCount;
    }

    public static long getCpuTotalTime() {
        RandomAccessFile reader = null;
        String[] cpuInfos = null;
        long totalTime = 0;
        try {
            reader = new RandomAccessFile("/proc/stat", "r");
            // The first line starts with "cpu" and two spaces, so the counters begin at index 2
            cpuInfos = reader.readLine().split(" ");
            long idle = Long.parseLong(cpuInfos[5]);
            // Sums user, nice, system, idle, iowait and irq (indices 2 to 7). For example, "cpu
            // 100 20 30 400 5 6 7 0" gives 561, and softirq at index 8 then makes the total 568.
            // Later fields are not counted.
            long cpuInfo2 =  Long.parseLong(cpuInfos[2])
            + Long.parseLong(cpuInfos[3])
            + Long.parseLong(cpuInfos[4])
            + Long.parseLong(cpuInfos[6])
            + Long.parseLong(cpuInfos[5])
            + Long.parseLong(cpuInfos[7]);
            
            long cpuInfo3 = Long.parseLong(cpuInfos[8]);
            totalTime = cpuInfo2 + cpuInfo3;
        } catch (Exception e) {
            Logger.error(e);
        } finally {
            if (null != reader) {
                try {
                    reader.close();
                } catch (IOException e) {
                    Logger.error(e);
                }
            }
        }
        // Returns 0 if the file can't be opened or a field can't be parsed.
        return totalTime;
    }

    public static long getProcessCpuTime(int pid) {
        RandomAccessFile reader = null;
        String[] cpuInfos = null;
        long processCpuTime = 0;
        String filePath = "/proc/" + pid + "/stat";
        try {
            reader = new RandomAccessFile(filePath, "r");
            StringBuilder builder = CommonUtils.getStringBuilder();
            // The builder is cleared first so text already held by the one returned from
            // CommonUtils doesn't prefix this read.
            builder.setLength(0);
            String load = null;
            while ((load = reader.readLine()) != null) {
                builder.append(load).append('\n');
            }
            load = builder.toString();
            // Index 13 is the 14th stat field, because the field numbering for this file starts at
            // 1.
            cpuInfos = load.split(" ");
            // utime, stime, cutime and cstime of the process
            processCpuTime = Long.parseLong(cpuInfos[13]) + Long.parseLong(cpuInfos[14])
            + Long.parseLong(cpuInfos[15]) + Long.parseLong(cpuInfos[16]);
        } catch (Exception e) {
            Logger.error(e);
        } finally {
            if (null != reader) {
                try {
                    reader.close();
                } catch (IOException e) {
                    Logger.error(e);
                }
            }
        }
        return processCpuTime;
    }

    /**
     * Returns {process ticks, total ticks} as floats, process first. The total is read before the
     * process time.
     */
    public static float[] getProcessTimes(int pid, int cpuCount) {
        float totalTime = getCpuTotalTime();
        float processCpuTime = getProcessCpuTime(pid);
        return new float[]{ processCpuTime, totalTime};
    }

    public static int getProcessPss(int pid, ActivityManager am) {
        int[] memPid = new int[] { pid };

        int pss = 0;
        try {
            // Asks for one pid only, so index 0 holds its entry. getTotalPss reports kilobytes.
            Debug.MemoryInfo[] memoryInfo = am.getProcessMemoryInfo(memPid);
            int sharedDirty = memoryInfo[0].getTotalSharedDirty();
            pss = memoryInfo[0].getTotalPss();
        } catch (Exception e) {
            Logger.error(e);
        }

        return pss;
    }

    public static ArrayList<ProcessInfo> getAppProcesses(ActivityManager am) {
        ArrayList<ProcessInfo> processes = new ArrayList<ProcessInfo>(3);
        try {
            // A null list from getRunningAppProcesses makes the loop throw, and the catch then
            // returns the empty list.
            List<ActivityManager.RunningAppProcessInfo> runningAppProcessInfoList = am.getRunningAppProcesses();
            String pkgName = App.getAppPackageName();
            String mainProcessName = pkgName;
            String processNameTest = mainProcessName + ":test";
            
            ProcessInfo processInfo = null;
            for (ActivityManager.RunningAppProcessInfo info : runningAppProcessInfoList) {
                String processName = info.processName;
                // Keeps processes whose name contains the package name, except exactly
                // "<package>:test".
                if (processName != null
                        && processName.contains(mainProcessName)
                        && !processName.equals(processNameTest)) {
                    processInfo = new ProcessInfo();
                    processInfo.pid = info.pid;
                    // With package "com.x", "com.x:push" is named "push" and "com.x" is named
                    // "ui".
                    String[] split = processName.split(":");
                    if (split.length > 1) {
                        processInfo.name = split[1];
                    } else {
                        processInfo.name = "ui";
                    }
                    processes.add(processInfo);
                }
            }
        } catch (Exception e) {
            Logger.error(e);
        }
        return processes;
    }

    public static float getNetworkTraffic() {
        int uid = android.os.Process.myUid();
        long uidTxBytes = TrafficStats.getUidTxBytes(uid);
        // Bytes sent plus bytes received by this app's uid, as reported by TrafficStats, converted
        // to float.
        float traffic = uidTxBytes + TrafficStats.getUidRxBytes(uid);
        return traffic;
    }
}
