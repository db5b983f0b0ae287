/*
 * Implemented by every periodic task that is checked on each wake.
 */
package com.alteza.common.module.alarm;

/**
 * 闹铃: AlarmReceiver 每次唤醒时, 对登记的每个闹铃先问 isDue, 到期的再 trigger.
 */
public interface Alarm {

	/**
	 * @param key 登记时用的 key
	 */
	boolean isDue(int key);

	void trigger(int key);
}
