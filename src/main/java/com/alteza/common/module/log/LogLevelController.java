/*
 * Holds the process-wide thresholds that decide which log levels and UI log levels pass.
 * Thresholds start off; a DebugSwitchEvent from the EventBus, which LogConfigReceiver feeds from a
 * broadcast, moves both to level 1 or back. The UI threshold can also come from the app log
 * config, both at init and on a ConfigChangedEvent. In debug builds, every change of level is
 * mirrored into third-party debug flags by applyDebugMode.
 */
package com.alteza.common.module.log;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.support.v4.app.FragmentManager;

import butterknife.ButterKnife;

import com.alteza.common.app.App;
import com.alteza.common.event.ConfigChangedEvent;
import com.alteza.common.event.DebugSwitchEvent;
import com.alteza.common.lib.event.EventBus;
import com.alteza.pricetool.async.MainThreadHandler;
import com.alteza.common.module.config.AppConfigManager;
import com.alteza.common.module.push.PushService;

import gjj.config.config_api.AppLogConfig;

/**
 * 日志等级控制中心
 *
 */
class LogLevelController {

	/**
	 * 255 lies above every level from 1 to 7, so isLoggable returns false for all of them while
	 * this is the threshold.
	 */
	final static int LEVEL_OFF = 255;

	final static int LEVEL_1 = 1;
	final static int LEVEL_2 = 2;
	final static int LEVEL_3 = 3;
	final static int LEVEL_4 = 4;
	final static int LEVEL_5 = 5;
	final static int LEVEL_6 = 6;
	final static int LEVEL_7 = 7;


	private static volatile LogLevelController instance;


	private int level;
	private int uiLevel;

	private boolean enabled;


	private BroadcastReceiver receiver;

	private LogLevelController() {

		level = LEVEL_OFF;
		// The default UI threshold lets levels 4 and above pass until config or a debug switch
		// changes it.
		uiLevel = LEVEL_4;
		enabled = false;

		receiver = new LogConfigReceiver(this);
	}

	static LogLevelController getInstance() {
		if (instance == null) {
			synchronized (LogLevelController.class) {
				if (instance == null) {
					instance = new LogLevelController();
					// Construction and init both finish inside the lock, so only one receiver and
					// one EventBus registration are ever made.
					instance.init();
				}
			}
		}

		return instance;
	}

	private void init() {

		// Runs while level is still LEVEL_OFF, so in a debug build this always applies the quiet
		// branch.
		applyDebugMode();//配置debug相关参数

		AppConfigManager configManager = AppConfigManager.getInstance();
		AppLogConfig logConfig = configManager.getLogConfig();
		// A null or zero ui_level keeps the default of 4.
		if (logConfig != null && logConfig.ui_level != null && logConfig.ui_level != 0) {
			uiLevel = logConfig.ui_level;
		}

		// Registering makes the EventBus deliver the onEventBackgroundThread and onEventMainThread
		// handlers below.
		EventBus.getInstance().register(this);

		registerDebugSwitchReceiver();

		enabled = true;
	}

	private void applyDebugMode() {

		// In a non-debug build the third-party debug flags are never touched, whatever the level.
		if (!App.getInstance().isDebugMode()) {
			return;
		}

		if (level == LEVEL_1) {
			in.srain.cube.log.CubeLog.setLogLevel(1);
			in.srain.cube.log.CubeDebug.DEBUG_LIFE_CYCLE = true;
			in.srain.cube.log.CubeDebug.DEBUG_CACHE = true;
			in.srain.cube.log.CubeDebug.DEBUG_IMAGE = true;
			in.srain.cube.log.CubeDebug.DEBUG_DOWNLOAD = true;

			// Butter Knife
			ButterKnife.setDebug(true);

			// Chrome远程调试WebView
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
				int flags = App.getInstance().getContext().getApplicationInfo().flags;
				// WebView debugging is only changed for builds with the debuggable flag set; the
				// call needs KitKat or later, which is checked above.
				if ((flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
					MainThreadHandler.post(new EnableWebDebugTask(this));
				}
			}

			// 兼容包的调试模式
			FragmentManager.enableDebugLogging(true);

		} else {

			in.srain.cube.log.CubeLog.setLogLevel(5);
			in.srain.cube.log.CubeDebug.DEBUG_LIFE_CYCLE = false;
			in.srain.cube.log.CubeDebug.DEBUG_CACHE = false;
			in.srain.cube.log.CubeDebug.DEBUG_IMAGE = false;
			in.srain.cube.log.CubeDebug.DEBUG_DOWNLOAD = false;

			// Butter Knife
			ButterKnife.setDebug(false);

			// Chrome远程调试WebView
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
				int flags = App.getInstance().getContext().getApplicationInfo().flags;
				if ((flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
					MainThreadHandler.post(new DisableWebDebugTask(this));
				}
			}

			// 兼容包的调试模式
			FragmentManager.enableDebugLogging(false);
		}

	}


	private void registerDebugSwitchReceiver() {
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(PushService.debugSwitchAction);
		// Passing the broadcast permission means only senders holding that permission reach the
		// receiver.
		App.getInstance().getContext().registerReceiver(receiver, intentFilter, App.getBroadcastPermission(), null);
	}

	//---------------------------------------------------
	// 事件处理
	//---------------------------------------------------

	public void onEventBackgroundThread(DebugSwitchEvent e) {
		// Disabling restores the fixed defaults, OFF and 4, not any ui_level that came from
		// config.
		if (e.enabled) {
			level = LEVEL_1;
			uiLevel = LEVEL_1;
		} else {
			level = LEVEL_OFF;
			uiLevel = LEVEL_4;
		}

		applyDebugMode();
	}

	public void onEventMainThread(ConfigChangedEvent e) {
		// Only config type 4 is handled, using the same null-or-zero rule as init.
		if (e.configType == 4) {

			//更新日志相关的配置
			AppConfigManager configManager = AppConfigManager.getInstance();
			AppLogConfig logConfig = configManager.getLogConfig();
			if (logConfig != null && logConfig.ui_level != null && logConfig.ui_level != 0) {
				uiLevel = logConfig.ui_level;
			}
		}
	}

	//---------------------------------------------------
	// 外部使用接口
	//---------------------------------------------------

	static boolean isLoggable(int level) {
		// With the threshold at 255, isLoggable(7) is false; after a debug switch sets it to 1,
		// isLoggable(1) is true.
		return level >= getInstance().level;
	}

	static boolean isUiLoggable(int level) {
		// With uiLevel 4, isUiLoggable(3) is false and isUiLoggable(4) is true.
		return level >= getInstance().uiLevel;
	}

	static boolean isFullDebug() {
		return getInstance().level == LEVEL_1;
	}

	/**
	 * This becomes true only at the end of init, after registration.
	 */
	static boolean isEnabled() {
		return getInstance().enabled;
	}

}
