/*
 * Scans every alarm registered with the AlarmScheduler singleton and fires each one whose own
 * isDue check passes for its key. AlarmReceiver creates it once per broadcast.
 */
package com.alteza.common.module.alarm;

import android.util.SparseArray;

/**
 * 闹铃触发时的行为任务
 */
class AlarmTask implements Runnable {

	final AlarmReceiver receiver;

	AlarmTask(AlarmReceiver receiver) {
		this.receiver = receiver;
	}

	@Override
	public void run() {
		SparseArray<Alarm> alarms = AlarmScheduler.getInstance().getAlarms();
		// The size is read once, so the loop covers the entries present when the scan starts.
		int size = alarms.size();
		for (int i = 0; i < size; i++) {
			// The SparseArray key is the task id that each Alarm uses to decide whether it is due
			// and what to trigger.
			int task = alarms.keyAt(i);
			Alarm alarm = alarms.get(task);
			if (alarm != null && alarm.isDue(task)){
				alarm.trigger(task);
			}
		}
	}

}
