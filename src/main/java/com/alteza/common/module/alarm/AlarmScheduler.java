/*
 * A singleton registry of Alarm objects keyed by int. It keeps one inexact, repeating, non-waking
 * broadcast to AlarmReceiver that fires every fifteen minutes.
 */
package com.alteza.common.module.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.util.SparseArray;

import com.alteza.common.app.App;

/**
 * 闹铃登记: 登记闹铃时定好 AlarmReceiver 的周期唤醒, 每次唤醒检查全部闹铃.
 */
public class AlarmScheduler {

	/** 刷新会话 key */
	public static final int ALARM_REFRESH_SKEY = 1;

	/** AlarmReceiver 唤醒的间隔 */
	private static final long CHECK_INTERVAL_MS = AlarmManager.INTERVAL_FIFTEEN_MINUTES;

	private static volatile AlarmScheduler instance;

	/**
	 * getAlarms hands out this same array, so readers see later registrations; register locks on
	 * the array while it changes it.
	 */
	private final SparseArray<Alarm> alarms = new SparseArray<Alarm>();

	private AlarmScheduler() {
	}

	public static AlarmScheduler getInstance() {
		if (instance == null) {
			synchronized (AlarmScheduler.class) {
				if (instance == null) {
					instance = new AlarmScheduler();
				}
			}
		}
		return instance;
	}

	public SparseArray<Alarm> getAlarms() {
		return alarms;
	}

	/**
	 * 登记 (同一 key 替换), 并定好接收器的唤醒.
	 */
	public void register(int key, Alarm alarm) {
		synchronized (alarms) {
			alarms.put(key, alarm);
		}
		// Every registration schedules again, which moves the first wake to one interval after the
		// latest register call.
		schedule();
	}

	private void schedule() {
		Context context = App.getInstance().getContext();
		Intent intent = new Intent(context, AlarmReceiver.class);
		// The same request code, intent and FLAG_UPDATE_CURRENT give the same PendingIntent each
		// time, so scheduling again replaces the alarm instead of adding a second one.
		PendingIntent operation = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		// ELAPSED_REALTIME does not wake a sleeping device, so a check can wait until the device
		// wakes on its own.
		alarmManager.setInexactRepeating(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + CHECK_INTERVAL_MS,
				CHECK_INTERVAL_MS, operation);
	}
}
