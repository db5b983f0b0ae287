/*
 * Keeps only per-core folders; matches() needs the whole name to fit, so cpu0 and cpu12 pass while
 * cpufreq and cpuidle fail.
 */
package com.alteza.common.module.test;

import java.io.File;
import java.io.FileFilter;
import java.util.regex.Pattern;

/**
 * Accepts the per-core folders of /sys/devices/system/cpu: "cpu" followed by digits, e.g. cpu0.
 */
final class CpuDirFilter implements FileFilter {

    private static final Pattern CPU_DIR = Pattern.compile("cpu[0-9]+");

    @Override
    public boolean accept(File file) {
        return CPU_DIR.matcher(file.getName()).matches();
    }
}
