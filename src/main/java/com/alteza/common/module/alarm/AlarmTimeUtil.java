/*
 * Decides whether a repeating action is due by comparing SystemClock.elapsedRealtime() with a
 * last-run time, and reads that time, and optionally the interval, from the app preferences. Both
 * isTimeElapsed variants resolve their inputs and then call checkElapsed, while adjustLastTime
 * rewrites a stored last time so the next check reports elapsed sooner. Stored times must be in
 * milliseconds on the elapsedRealtime clock, which counts from boot.
 */
package com.alteza.common.module.alarm;

import android.os.SystemClock;

import com.alteza.common.app.App;
import com.alteza.common.module.log.Logger;

/**
 * 检查闹铃时间的通用帮助类
 */
public class AlarmTimeUtil {

    /**
     * 
     * <p>
     * Check if elapsed by keys: Key + Time pair of elements.
     * <p>
     * 
     * @param keyLastTime
     * @param defaultLastTime
     * @param keyfrequency
     * @param defaultFrequency
     * 
     * @return boolean of elapsed
     */
    public static boolean isTimeElapsedForKeys(String keyLastTime,
            long defaultLastTime, String keyfrequency, long defaultFrequency) {
        // When a key was never written, the caller's default stands in, so a default of 0 with a
        // large elapsedRealtime reports elapsed on the first check.
        long mLastTime = App.getInstance().getPreferences().getLong(keyLastTime, defaultLastTime);
        long frequency = App.getInstance().getPreferences().getLong(keyfrequency, defaultFrequency);
        return checkElapsed(mLastTime, frequency);
    }

    /**
     * 
     * <p>
     * Check if elapsed.
     * <p>
     * 
     * @param key
     * @param defaultLastTime
     * @param value
     * @return boolean of elapsed
     */
    public static boolean isTimeElapsed(String key, long defaultLastTime,
            long value) {
        long mLastTime = App.getInstance().getPreferences().getLong(key, defaultLastTime);
        return checkElapsed(mLastTime, value);
    }

    /**
     * Elapsed when now minus last time is at least frequency minus 6000 ms. For example, last
     * 100000, frequency 60000 and now 154000 give 54000 >= 54000, which returns true up to 6 s
     * early.
     */
    public static boolean checkElapsed(long mLastTime, long frequency) {
        // elapsed
        Logger.debug("Request# TCPMgr checkTime elapsedRealtime: %s, lastTime: %s, frequencyTime: %s",
                SystemClock.elapsedRealtime(), mLastTime, frequency);
        return SystemClock.elapsedRealtime() - mLastTime >= frequency - 6000L;
    }

    /**
     * 
     * <p>
     * adjustLastTime
     * <p>
     * 
     * @param lastTime
     * @param defaultLastTime
     * @param frequency
     * @return void
     */
    public static void adjustLastTime(String lastTime, long defaultLastTime,
            long frequency) {
        long mLastTime = App.getInstance().getPreferences().getLong(lastTime, defaultLastTime);
        // Moves the stored time back by (frequency - defaultLastTime). For example, stored 200000,
        // frequency 60000 and default 0 give 140000, so the next check sees 60000 ms more already
        // elapsed.
        long finalLastTime = mLastTime - (frequency - defaultLastTime);
        // commit() writes synchronously, so a check made right after this call reads the new
        // value.
        App.getInstance().getPreferences().edit().putLong(lastTime, finalLastTime).commit();
    }

}
