/*
 * Holds one process-wide instance made by create. The instance keeps the Application, an
 * AccountManager built on the default shared preferences, and a lazily made wake lock for uploads.
 * The static helpers dereference instance, so calling them before create throws
 * NullPointerException, and getInstance returns null until then. Construction also tells
 * PacketCodec to continue after the last request id stored in the preferences. The log helpers
 * only format lines through Logger.
 */
package com.alteza.common.app;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.os.PowerManager;
import android.preference.PreferenceManager;
import android.widget.Toast;

import com.alteza.common.lib.datadroid.request.DataDroidRequest;
import com.alteza.common.lib.request.PacketCodec;
import com.alteza.common.module.account.AccountManager;
import com.alteza.common.module.log.AppLogManager;
import com.alteza.common.module.log.Logger;
import com.alteza.pricetool.async.MainThreadHandler;

/**
 * 公共库的入口: 应用在 onCreate 中调用 create(Application, int), 之后各模块通过 getInstance() 取得上下文、
 * 配置与账号.
 */
public class App {

    /**
     * volatile so a thread that reads instance after create sees the fully constructed object.
     */
    private static volatile App instance;

    private final Application application;

    private final AccountManager accountManager;

    /** Held from prepareUpload until releaseUpload. */
    private PowerManager.WakeLock uploadLock;

    private App(Application application, int appId) {
        this.application = application;
        this.accountManager = new AccountManager(getPreferences());
        // DataDroidRequest stores each new id under LAST_ID_KEY; 0 is used when none was stored
        // yet.
        PacketCodec.continueAfter(getPreferences().getInt(DataDroidRequest.LAST_ID_KEY, 0));
    }

    /**
     * Each call replaces the instance, building a new AccountManager and calling
     * PacketCodec.continueAfter again.
     */
    public static App create(Application application, int appId) {
        instance = new App(application, appId);
        return instance;
    }

    public static App getInstance() {
        return instance;
    }

    public Context getContext() {
        return application;
    }

    /**
     * Looked up on each call; it is the same preferences file that DataDroidRequest writes its ids
     * to.
     */
    public SharedPreferences getPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(application);
    }

    /** A debuggable build. */
    public boolean isDebugMode() {
        // The flag comes from the installed app's manifest, so the result is fixed for the life of
        // the process.
        return (application.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /** 1 while an account is stored (the app's login stores it), else 0. */
    public int getLoginStatus() {
        return accountManager.getCurrentAccount() != null ? 1 : 0;
    }

    public static String getAppPackageName() {
        return instance.application.getPackageName();
    }

    /** The manifest's signature permission that the app's own broadcast receivers require. */
    public static String getBroadcastPermission() {
        return getAppPackageName() + ".permission.BROADCAST";
    }

    public static void showToast(final String text) {
        // Posted through MainThreadHandler so the toast is shown on the main thread whatever
        // thread calls this.
        MainThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(instance.application, text, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * This getter and the three below all return the same AccountManager.
     */
    public static AccountManager getAccountManager() {
        return instance.accountManager;
    }

    public static AccountManager getLoginManager() {
        return instance.accountManager;
    }

    public static AccountManager getSessionManager() {
        return instance.accountManager;
    }

    public static AccountManager getUserManager() {
        return instance.accountManager;
    }


    /** Keeps the CPU awake while uploads run. */
    public static synchronized void prepareUpload() {
        // The lock is made once and reused; synchronized on the class so two threads cannot create
        // two locks.
        if (instance.uploadLock == null) {
            PowerManager power = (PowerManager) instance.application.getSystemService(Context.POWER_SERVICE);
            instance.uploadLock = power.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "gjj:upload");
            // Not reference counted, so any number of acquire calls is undone by one
            // releaseUpload.
            instance.uploadLock.setReferenceCounted(false);
        }
        // Acquired without a timeout, so the CPU stays awake until releaseUpload.
        instance.uploadLock.acquire();
    }

    public static synchronized void releaseUpload() {
        // Releases only a lock that exists and is held, so calling this before prepareUpload or
        // twice does nothing.
        if (instance.uploadLock != null && instance.uploadLock.isHeld()) {
            instance.uploadLock.release();
        }
    }

    public static void onUploadStart() {
        Logger.info("App# upload start");
    }

    public static void onUploadStop() {
        Logger.info("App# upload stop");
    }

    public void onUploadFinish() {
        Logger.info("App# upload finish");
    }

    /** Stops the upload request service; callers do so once both upload managers are idle. */
    public void stopServices() {
        // An explicit intent stops the upload request service; stopService returns false if it was
        // not running.
        application.stopService(new Intent(application,
                com.alteza.common.module.net.service.GjjRequestServiceForUpload.class));
    }

    public static void setLogLevel(int level) {
        Logger.setLevel(level);
    }

    public static void logEvent(int appId, int eventId) {
        // Produces lines such as "App# event 3_17".
        Logger.info("App# event %s_%s", appId, eventId);
    }

    public static void logEventWithCount(int appId, int eventId, int count) {
        Logger.info("App# event %s_%s count[%s]", appId, eventId, count);
    }

    public static void logEventWithArgs(String arg, int appId, int eventId) {
        Logger.info("App# event %s_%s_%s", appId, eventId, arg);
    }

    public static void logTag(String tagName) {
        Logger.info("App# tag %s", tagName);
    }

    public static void logTagWithValue(String tagName, int tagValue) {
        Logger.info("App# tag %s value[%s]", tagName, tagValue);
    }

    /** Writes the log lines still queued to the log file. */
    public static void flush() {
        AppLogManager.getInstance().flushIfNotEmpty();
    }

    /** The user left the app from its main screen: pending logs are written out. */
    public void exitApp() {
        // Logged before flush so the exit line itself is written out too.
        Logger.info("App# exit");
        flush();
    }
}
