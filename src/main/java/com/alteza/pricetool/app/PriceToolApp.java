/*
 * Initializes process-wide services when the process starts: a tracker, the map SDK, IPC, the
 * statistics thread, the image-loading library, event-bus registration and a config request. It
 * then stores default login values and queues crash-report setup on the background pool. The
 * static instance set first in onCreate is what the image-loader factories, the toast helper and
 * the crash setup use as their context. Config-change events refresh the image loader's retry
 * count and domain-to-IP table, and login events open the login screen. The static log methods
 * pass straight through to App.
 */
package com.alteza.pricetool.app;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mapapi.SDKInitializer;
import com.alteza.common.app.App;
import com.alteza.common.event.ConfigChangedEvent;
import com.alteza.common.event.LaunchLoginEvent;
import com.alteza.pricetool.async.BackgroundThreadPool;
import com.alteza.common.lib.event.EventBus;
import com.alteza.common.lib.util.CommonUtils;
import com.alteza.common.lib.util.UserInfoUtils;
import com.alteza.common.lib.ipc.IpcManager;
import com.alteza.common.module.config.AppConfigManager;
import com.alteza.common.module.config.ChannelManager;
import com.alteza.common.module.log.Logger;
import com.alteza.common.module.stat.StatSendThread;
import com.alteza.pricetool.R;
import com.alteza.pricetool.biz.base.ActivityNavigator;
import com.tencent.bugly.crashreport.CrashReporter;
import com.tencent.bugly.crashreport.UserStrategy;

import gjj.config.config_api.AppPhotoDownloadConfig;
import gjj.config.config_api.AppSourceIpTable;

import in.srain.cube.log.CubeDebug;
import in.srain.cube.log.CubeLog;
import in.srain.cube.image.impl.DefaultImageLoadHandler;
import in.srain.cube.image.impl.DefaultImageTaskExecutor;
import in.srain.cube.image.ImageProcessor;
import in.srain.cube.image.ImageLoader;
import in.srain.cube.image.ImageLoaderFactory;
import in.srain.cube.image.iface.ImageLoadHandler;
import in.srain.cube.image.iface.ImageSize;
import in.srain.cube.Cube;
import in.srain.cube.app.lifecycle.ComponentContainer;

import java.util.HashMap;
import java.util.List;

/**
 * 应用的 Application 对象
 */
public class PriceToolApp extends Application {

	/**
	 * Null until onCreate runs, so showToast and getInstance callers need the Application to have
	 * been created.
	 */
	static PriceToolApp instance;

	private App tracker;

	/**
	 * Holds the private "price_user_info" preferences. It is assigned in onCreate, so hasLoginTime
	 * is only valid after that.
	 */
	SharedPreferences prefs;

	/**
	 * Becomes true only after services, event registration and default credentials are done, and
	 * just before crash-report setup is queued.
	 */
	private boolean initialized = false;

	public boolean isInitialized() {
		return initialized;
	}

	@Override
	public void onCreate() {
		super.onCreate();

		// Set first so that getInstance() works for everything called below, including createImageLoader
		// and the init task.
		instance = this;

		tracker = App.create(instance, 0);

		// The map SDK is initialized with the Application itself, before the other services start.
		SDKInitializer.initialize(this);

		initServices();
		// ConfigChangedEvent and LaunchLoginEvent reach the onEventBackgroundThread handlers below.
		EventBus.getInstance().register(this);
		// Registration comes first, so a ConfigChangedEvent posted as a result of this request can
		// reach this object.
		AppConfigManager.getInstance().requestConfig();

		prefs = getSharedPreferences("price_user_info", Context.MODE_PRIVATE);
		String userName = prefs.getString("price_user_name", null);
		// Seeds the name and password from string resources only when no name is stored. A stored
		// name is kept even if it is empty. commit writes synchronously before onCreate continues.
		if (null == userName) {
			SharedPreferences.Editor edit = prefs.edit();
			edit.putString("price_user_name", getResources().getString(R.string.d7));
			edit.putString("price_user_pwd", getResources().getString(R.string.d6));
			edit.commit();
		}

		initialized = true;

		// Crash-report setup is handed to BackgroundThreadPool instead of running inline in onCreate.
		BackgroundThreadPool.execute(new InitRunnable(this));
	}

	public static PriceToolApp getInstance() {
		return instance;
	}

	public boolean hasLoginTime() {
		// True once any string is stored under "price_user_time", whatever its value.
		return null != prefs.getString("price_user_time", null);
	}

	private void initImageLoader() {
		// Cube Image Loader
		boolean isDebug = Logger.isDebug();
		if (!isDebug) {
			// In release builds Cube logging is limited to level 5. The four debug flags below
			// follow the same isDebug value.
			CubeLog.setLogLevel(5);
		}
		CubeDebug.DEBUG_LIFE_CYCLE = isDebug;
		CubeDebug.DEBUG_CACHE = isDebug;
		CubeDebug.DEBUG_IMAGE = isDebug;
		CubeDebug.DEBUG_DOWNLOAD = isDebug;

		// The default task executor is set before the factory and Cube are initialized with this
		// context.
		ImageLoaderFactory.setDefaultTaskExecutor(DefaultImageTaskExecutor.getInstance());

		ImageLoaderFactory.init(this);

		Cube.init(this);
	}

	private void applyImageConfig() {
		AppPhotoDownloadConfig config = AppConfigManager.getInstance().getPhotoDownloadConfig();
		// A null config leaves the current retry count and domain table unchanged.
		if (null != config) {
			// 设置图片加载 retry 次数
			Integer retryCount = config.ui_retry_times;
			ImageLoader.setRetryCount(retryCount.intValue());
			// 设置图片加载的 domain-ip-table
			List<AppSourceIpTable> tableList = config.rpt_msg_ip_domain;
			HashMap<String, String> domainIpTable = new HashMap<String, String>();
			for (AppSourceIpTable eachItem : tableList) {
				domainIpTable.put(eachItem.str_domain, eachItem.str_ip);
			}
			ImageLoader.setDomainIpTable(domainIpTable);
		}
	}

	public void onEventBackgroundThread(ConfigChangedEvent event) {
		// Only configType 2 reapplies the image settings. Every other type is ignored here.
		if (event.configType == 2) {
			applyImageConfig();
		}
	}

	public ImageLoader createImageLoader(ComponentContainer container, int placeholderRes) {
		// These overloads each fill in defaults (null processor, null size, autoRelease false) and
		// end in the five-argument form.
		return createImageLoader(container, placeholderRes, null, null);
	}

	public ImageLoader createImageLoader(ComponentContainer container, int placeholderRes,
			boolean autoRelease) {
		return createImageLoader(container, placeholderRes, null, null, autoRelease);
	}

	public ImageLoader createImageLoader(ComponentContainer container, int placeholderRes,
			ImageSize imageSize) {
		return createImageLoader(container, placeholderRes, null, imageSize);
	}

	public ImageLoader createImageLoader(ComponentContainer container, int placeholderRes,
			ImageProcessor imageProcessor, ImageSize imageSize) {
		return createImageLoader(container, placeholderRes, imageProcessor, imageSize, false);
	}

	/*
	 * 创建加载图片的 loader
	 *
	 * @param placeholderRes， 加载中和加载失败时显示的图片，小于等于0时不设置
	 */
	public ImageLoader createImageLoader(ComponentContainer container, int placeholderRes,
			ImageProcessor imageProcessor, ImageSize imageSize,
			boolean autoReleaseEnabled) {
		// Every call creates a new loader from the factory for this Application. imageSize may be
		// null.
		ImageLoader imageLoader = ImageLoaderFactory.create(PriceToolApp.getInstance(),
				imageSize);

		// With a null container the loader is left unbound to any container.
		if (null != container) {
			imageLoader.bindToContainer(container);
		}

		// A resource id of zero or less leaves the loader's load handler untouched.
		if (placeholderRes > 0) {
			ImageLoadHandler handler = imageLoader.getImageLoadHandler();
			DefaultImageLoadHandler defaultHandler;
			// An existing DefaultImageLoadHandler is reused so its settings are updated; otherwise a
			// new one is made.
			if (null != handler && handler instanceof DefaultImageLoadHandler) {
				defaultHandler = (DefaultImageLoadHandler) handler;
			} else {
				defaultHandler = new DefaultImageLoadHandler(PriceToolApp.this);
			}
			// The same resource is shown both while loading and on error, for example
			// placeholderRes 7 is used for both.
			defaultHandler.setLoadingResource(placeholderRes);
			defaultHandler.setErrorResource(placeholderRes);
			defaultHandler.setAutoRelease(autoReleaseEnabled);
			imageLoader.setImageLoadHandler(defaultHandler);
		}
		return imageLoader;
	}

	/**
	 * A toast of textRes with iconRes before the text; call on the main thread. duration is passed
	 * to the Toast: Toast.LENGTH_LONG shows long, any other value short.
	 */
	public static void showToast(int textRes, int iconRes, int duration) {
		Toast toast = Toast.makeText(instance, textRes, duration);
		LinearLayout layout = new LinearLayout(instance);
		layout.setGravity(Gravity.CENTER_VERTICAL);
		// ARGB 0xCC000000 is black with alpha 204 of 255, about 80% opaque.
		layout.setBackgroundColor(0xCC000000);
		// Padding is 12 dp converted to pixels. At density 3.0 it becomes 36 px on every side, and
		// it also separates the text from the icon.
		int padding = (int) (12 * instance.getResources().getDisplayMetrics().density);
		layout.setPadding(padding, padding, padding, padding);
		ImageView icon = new ImageView(instance);
		icon.setImageResource(iconRes);
		layout.addView(icon);
		TextView text = new TextView(instance);
		text.setText(textRes);
		text.setTextColor(0xFFFFFFFF);
		text.setPadding(padding, 0, 0, 0);
		layout.addView(text);
		toast.setView(layout);
		toast.show();
	}

	private void initServices() {
		IpcManager.init();
		// offline statistics, flushed every 10 s and sent while logged in: one thread per process
		if (StatSendThread.getInstance().getState() == Thread.State.NEW) {
			StatSendThread.getInstance().launch();
		}

		// 初始化 Image 加载库等
		initImageLoader();
	}

	public void onEventBackgroundThread(LaunchLoginEvent eventOfLaunchLogin) {
		// Logs the event, then opens the login screen through ActivityNavigator with a null
		// argument.
		Logger.info("EventOfLaunchLogin %s", eventOfLaunchLogin);
		ActivityNavigator.openLogin(null);
	}

	/**
	 * This and the log methods below are static pass-throughs to App and do not use the tracker
	 * field.
	 */
	public static void setLogLevel(int level) {
		App.setLogLevel(level);
	}

	// 记录 Event
	public static void logEvent(int appId, int eventId) {
		App.logEvent(appId, eventId);
	}

	// 记录带有值的 Event
	public static void logEventWithCount(int appId, int eventId, int count) {
		App.logEventWithCount(appId, eventId, count);
	}

	// 记录带后缀的 Event
	public static void logEventWithArgs(String arg, int appId, int eventId) {
		App.logEventWithArgs(arg, appId, eventId);
	}

	// 记录 Tag
	public static void logTag(String tagName) {
		App.logTag(tagName);
	}

	// 记录带值的 Tag
	public static void logTagWithValue(String tagName, int tagValue) {
		App.logTagWithValue(tagName, tagValue);
	}

	public static void flushLogs() {
		App.flush();
	}

	/**
	 * Runs on a background pool thread via InitRunnable, after onCreate has set instance and
	 * initialized.
	 */
	final void reportCrashes() {
		UserStrategy crashReportStrategy = new UserStrategy(this);
		String channelName = ChannelManager.getInstance().getChannel();
		crashReportStrategy.setChannel(channelName);

		// The crash reporter is told to wait 5000 ms before it starts.
		crashReportStrategy.setDelayMs(5000l);
		// Builds a label such as "USER_42_name_phone" from the stored user id, name and phone,
		// joined by underscores.
		StringBuilder sb = CommonUtils.obtain();
		sb.append("USER");
		sb.append('_').append(UserInfoUtils.getUserId(getInstance()));
		sb.append('_').append(UserInfoUtils.getUserName(getInstance()));
		sb.append('_').append(UserInfoUtils.getUserPhone(getInstance()));
		crashReportStrategy.setUserLabel(sb.toString());
		String key;
		// The key and the reporter's debug flag both follow Logger.isDebug, so debug and release
		// builds report under separate keys.
		if (Logger.isDebug()) {
			key = "YOUR_BUGLY_APP_ID_DEBUG";
		} else {
			key = "YOUR_BUGLY_APP_ID_RELEASE";
		}
		CrashReporter.init(this, key, Logger.isDebug(), crashReportStrategy);
	}
}
