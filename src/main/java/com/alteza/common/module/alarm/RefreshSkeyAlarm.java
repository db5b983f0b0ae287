/*
 * An Alarm that refreshes the session key once the two-hour interval has passed since the stored
 * last-refresh time.
 */
package com.alteza.common.module.alarm;

import android.os.SystemClock;

import com.alteza.common.app.App;
import com.alteza.common.lib.request.RefreshSkeyTask;

/**
 * 定时刷新会话 key: 上次刷新的时间 (elapsedRealtime) 记在 prefs, 满间隔后再刷新.
 */
public class RefreshSkeyAlarm implements Alarm {

	static final String KEY_LAST_TIME = "pref_key_alarm_refresh_skey_time";

	/** 刷新间隔, 2小时 */
	static final long INTERVAL_MS = 2 * 60 * 60 * 1000L;

	@Override
	public boolean isDue(int key) {
		return AlarmTimeUtil.isTimeElapsed(KEY_LAST_TIME, 0, INTERVAL_MS);
	}

	@Override
	public void trigger(int key) {
		// The time is stored before the request is sent, so even a failed refresh waits a full
		// interval before the next try.
		App.getInstance().getPreferences().edit().putLong(KEY_LAST_TIME, SystemClock.elapsedRealtime()).commit();
		new RefreshSkeyTask().sendRefreshRequest();
	}
}
