/*
 * Formats a line and sends it to the Android log, to the log file, or both, according to this
 * class's level and LogLevelController's settings. Every public method ends in write; the
 * Throwable variants log the stack trace text.
 */
package com.alteza.common.module.log;

import android.util.Log;

import com.alteza.common.app.App;

/**
 * 日志: 按级别写到 Android 日志.
 */
public final class Logger {

    /**
     * Every line, on either path, carries this tag.
     */
    private static final String TAG = "gjj";

    /**
     * These are Android's own priorities (VERBOSE 2 up to ERROR 6), so lineLevel goes straight to
     * Log.println and levels compare numerically.
     */
    static final int VERBOSE = Log.VERBOSE;
    static final int DEBUG = Log.DEBUG;
    static final int INFO = Log.INFO;
    static final int WARN = Log.WARN;
    static final int ERROR = Log.ERROR;

    /** Lines below this level are dropped. */
    private static volatile int level = INFO;

    private Logger() {
    }

    public static void setLevel(int newLevel) {
        level = newLevel;
    }

    /** Full debug: every level is written (set here, or by the debug switch). */
    public static boolean isDebug() {
        return level <= VERBOSE || (App.getInstance() != null && LogLevelController.isFullDebug());
    }

    /** A debug build: debug servers and switches may be used. */
    public static boolean isDebugEnabled() {
        App app = App.getInstance();
        return app != null && app.isDebugMode();
    }

    public static void verbose(String format, Object... args) {
        write(VERBOSE, format, args);
    }

    public static void v(String format, Object... args) {
        write(VERBOSE, format, args);
    }

    public static void debug(String format, Object... args) {
        write(DEBUG, format, args);
    }

    public static void d(String format, Object... args) {
        write(DEBUG, format, args);
    }

    public static void log(String format, Object... args) {
        write(DEBUG, format, args);
    }

    public static void info(String format, Object... args) {
        write(INFO, format, args);
    }

    public static void i(String format, Object... args) {
        write(INFO, format, args);
    }

    public static void warn(String format, Object... args) {
        write(WARN, format, args);
    }

    public static void w(String format, Object... args) {
        write(WARN, format, args);
    }

    public static void error(String format, Object... args) {
        write(ERROR, format, args);
    }

    public static void logMessage(String message) {
        // The message is passed as the argument, not as the format, so any % in it is printed as
        // it is instead of being read as a conversion.
        write(ERROR, "%s", message);
    }

    public static void debug(Throwable e) {
        write(DEBUG, "%s", Log.getStackTraceString(e));
    }

    public static void info(Throwable e) {
        write(INFO, "%s", Log.getStackTraceString(e));
    }

    public static void i(Throwable e) {
        write(INFO, "%s", Log.getStackTraceString(e));
    }

    public static void error(Throwable e) {
        write(ERROR, "%s", Log.getStackTraceString(e));
    }

    public static void logError(Throwable e) {
        write(ERROR, "%s", Log.getStackTraceString(e));
    }

    public static void logException(Throwable e) {
        write(ERROR, "%s", Log.getStackTraceString(e));
    }

    public static void printException(Throwable e) {
        write(ERROR, "%s", Log.getStackTraceString(e));
    }

    public static void printStackTrace(Throwable e) {
        write(ERROR, "%s", Log.getStackTraceString(e));
    }

    /**
     * Android log when the line passes this level or LogLevelController's; the log file (through
     * LogStatClient) when it passes the controller's ui level. Before App exists, the Android log only.
     */
    private static void write(int lineLevel, String format, Object... args) {
        // Example with the default INFO level: a DEBUG line (3 < 4) reaches the Android log only
        // if the controller allows DEBUG, and the file only if its ui level allows it; an ERROR
        // line always reaches the Android log.
        boolean joined = App.getInstance() != null && LogLevelController.isEnabled();
        boolean toLog = lineLevel >= level || (joined && LogLevelController.isLoggable(lineLevel));
        boolean toFile = joined && LogLevelController.isUiLoggable(lineLevel);
        if (!toLog && !toFile) {
            return;
        }
        // Formatting happens only once a destination is known, and is skipped when there are no
        // arguments, so a bare format containing % is not parsed.
        String message = args == null || args.length == 0 ? format : String.format(format, args);
        if (toLog) {
            Log.println(lineLevel, TAG, message);
        }
        if (toFile) {
            // The message goes in the operation field; params and result are empty.
            LogStatClient.getInstance().log(lineLevel, TAG, message, "", "");
        }
    }
}
