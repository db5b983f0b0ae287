/*
 * Buffers formatted log lines in a concurrent queue, writes them to a log file, and sends the log
 * files to an upload service. appendLog only queues a line; nothing reaches disk until flushIfFull
 * (once 20 lines are waiting) or flushIfNotEmpty calls flushPendingLogs, which hands the queue to
 * LogFileHelper. keepDays and maxSizeBytes are static defaults that loadConfig overrides from the
 * app log config when the singleton is first built. uploadLogs builds a request naming every log
 * file plus a prepared archive, and registers this object as the listener, whose callbacks do
 * nothing.
 */
package com.alteza.common.module.log;

import android.os.Bundle;

import com.alteza.common.lib.datadroid.request.DataDroidRequest;
import com.alteza.common.lib.datadroid.request.NetworkListener;
import com.alteza.common.module.config.AppConfigManager;
import com.alteza.common.module.net.request.RequestRouter;

import gjj.config.config_api.AppLogConfig;
import gjj.monitor.monitor_api.AppLogFileMsg;
import gjj.upload.upload_api.UploadAppId;

import java.io.File;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * 日志统计管理类
 *
 */
public class AppLogManager implements NetworkListener {

	private static final String TAG = "LogStat";
	private static final int MAX_QUEUE_SIZE = 20;
	private static volatile AppLogManager instance = null;

	/**
	 * These are per-thread because SimpleDateFormat keeps internal state while formatting; each
	 * thread reuses its own formatter and builder instead of allocating new ones on every call.
	 */
	private static final ThreadLocal<StringBuilder> builderHolder = new ThreadLocal<StringBuilder>();
	private static final ThreadLocal<SimpleDateFormat> dateFormatHolder = new ThreadLocal<SimpleDateFormat>();

	//日志文件保留天数
	public static int keepDays = 5;

	//日志文件最大尺寸
	public static long maxSizeBytes = 4 * 1024 * 1024;

	private final ConcurrentLinkedQueue<String> pendingLogs;

	private AppLogManager() {
		pendingLogs = new ConcurrentLinkedQueue<String>();
	}

	private void loadConfig() {
		AppConfigManager configManager = AppConfigManager.getInstance();
		AppLogConfig logConfig = configManager.getLogConfig();
		if (logConfig != null) {

			// A missing, zero or negative value leaves the current default in place; the same rule
			// applies to the size below.
			if (logConfig.ui_max_keep_days > 0) {
				keepDays = logConfig.ui_max_keep_days;
			}

			if (logConfig.ui_max_size > 0) {
				// The config gives kilobytes, so 2048 becomes 2048 * 1024 = 2,097,152 bytes,
				// replacing the 4,194,304-byte default.
				maxSizeBytes = logConfig.ui_max_size * 1024;//从KB变成byte为单位
			}
		}
	}

	public static AppLogManager getInstance() {
		if (instance == null) {
			synchronized (AppLogManager.class) {
				if (instance == null) {
					instance = new AppLogManager();
					instance.loadConfig();
				}
			}
		}

		return instance;
	}

	/**
	 * 添加日志到队列
	 */
	public void appendLog(int logLevel, String tag, String operation, String params, String result) {

		SimpleDateFormat sdf = dateFormatHolder.get();
		if (sdf == null) {
			sdf = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss:SSS", Locale.CHINA);
			dateFormatHolder.set(sdf);
		}

		String timeStamp = sdf.format(System.currentTimeMillis());

		StringBuilder builder = builderHolder.get();
		if (builder == null) {
			builder = new StringBuilder();
			builderHolder.set(builder);
		}
		// The builder is reused by every call on this thread, so it must be emptied first or the
		// previous line's text would lead this one.
		builder.delete(0, builder.length());
		// The line has six tab-separated fields after ">>": timestamp, numeric level, tag,
		// operation, params and result. A null argument is appended as the text "null".
		builder.append(">>").append(timeStamp).append('\t')
				.append(logLevel).append('\t')
				.append(tag).append('\t')
				.append(operation).append('\t')
				.append(params).append('\t')
				.append(result);

		pendingLogs.add(builder.toString());
	}

	/**
	 * 检查队列已满，写入日志文件
	 */
	protected void flushIfFull() {
		// For example, 19 queued lines are left alone, and the call made once the 20th is added
		// writes them all.
		if (pendingLogs.size() >= MAX_QUEUE_SIZE) {
			flushPendingLogs();
		}
	}

	/**
	 * 队列非空时写入日志文件
	 */
	public void flushIfNotEmpty() {
		if (!pendingLogs.isEmpty()) {
			flushPendingLogs();
		}
	}

	private void flushPendingLogs() {
		try {
			File logFile = LogFileHelper.getCurrentLogFile();
			if (logFile != null) {
				LogFileHelper.writeLogs(logFile, pendingLogs);
			} else {//日志文件不存在，新建
				logFile = LogFileHelper.createLogFile();
				if (logFile != null) {
					LogFileHelper.writeLogs(logFile, pendingLogs);
				} else {//新建日志文件失败，则直接丢弃日志
					// If no log file exists and none can be created, the queued lines are
					// discarded so the queue cannot grow without limit.
					pendingLogs.clear();
				}
			}
		} catch (Exception e) {
			// Errors are printed and not rethrown, so a failed flush is never reported to the
			// caller.
			e.printStackTrace();
		}
	}


	//---------------------------------------------------
	// 上传logs到服务器
	//---------------------------------------------------

	/**
	 * 上传日志
	 */
	public void uploadLogs(String keyword) {
		DataDroidRequest fileRequest = buildUploadRequest(keyword);
		RequestRouter.getInstance().sendRequest(fileRequest, this);
		Logger.log("upload log send request");
	}

	private DataDroidRequest buildUploadRequest(String keyword) {

		String[] pathNames = LogFileHelper.getLogFileNames();
		ArrayList<AppLogFileMsg> logFiles = new ArrayList<AppLogFileMsg>();
		// A null list of names yields an empty list, and the request is still sent.
		if (pathNames != null) {
			for (String pathName : pathNames) {
				AppLogFileMsg msg = new AppLogFileMsg(pathName, null, null);
				logFiles.add(msg);
			}
		}

		DataDroidRequest fileRequest = new DataDroidRequest("upload.Upload");
		fileRequest.setServiceName("upload.Upload");
		fileRequest.put("appId", UploadAppId.E_UPLOAD_APP_LOG.getValue());
		fileRequest.put("fileNameList", (Serializable) logFiles);
		fileRequest.put("fileTime", keyword);

		// When the archive can't be created, fileUrl stays the empty string and the request still
		// carries the file name list.
		String fileUrl = "";
		File zipFile = LogFileHelper.createUploadFile(keyword);
		if (zipFile != null) {
			// The archive is prepared before its path is read, so the path sent always refers to a
			// file that prepareUploadFile has already processed.
			LogFileHelper.prepareUploadFile(zipFile);
			fileUrl = zipFile.getPath();
		}
		fileRequest.put("fileUrl", fileUrl);

		Logger.log("upload log fileRequest.fileUrl " + fileUrl);
		return fileRequest;
	}

	@Override
	public void onRequestError(DataDroidRequest request, Bundle resultData, int statusCode, int errorType) {
	}

	@Override
	public void onRequestFinished(DataDroidRequest request, Bundle resultData) {
	}

	@Override
	public void onRequestFailed(DataDroidRequest request, Bundle resultData, int statusCode, int errorType) {
	}
}
