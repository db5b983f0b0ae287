/*
 * Defines string constants that serve as log tags for module areas; each value is its area's label
 * followed by '#'.
 */
package com.alteza.common.module.log;

/**
 * 模块全局使用的日志Tag
 *
 */
public class LogTags {

	/**
	 * These are compile-time constants, so their values are copied into calling classes, and
	 * changing one needs those callers rebuilt.
	 */
	public static final String IPC_TAG = "IPC#";

	public static final String HOST_TAG = "Host#";

	public static final String DOWNLOAD_TAG = "Download#";		//下载模块

	public static final String DATA_CACHE_TAG = "DataCache#";

	public static final String DATA_DROID_TAG = "DataDroid#";

	public static final String JS_BRIDGE_TAG = "JSBridge#";

	public static final String UTIL_TAG = "Util#";

	public static final String DAO_TAG = "DAO#";

	public static final String STAT_TAG = "Stat#";

	public static final String APP_TAG = "App#";

	public static final String TRACE_STAT_TAG = "TraceStat#";

	public static final String REPORT_STAT_TAG = "ReportStat#";

	public static final String UPLOAD_TAG = "Upload#";

	public static final String REQUEST_TIME_TAG = "RequestTime#";

	public static final String UPLOAD_TIME_TAG = "UploadTime#";
}
