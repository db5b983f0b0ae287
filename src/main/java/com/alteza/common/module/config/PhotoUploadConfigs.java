/*
 * Turns the server photo-upload configuration into concrete limits, using the built-in constant
 * whenever a value is missing or out of range. Size and dimension limits come from
 * AppPhotoUploadConfig. Quality, timeout and retry settings come from the AppStandardTable that
 * matches the current network type. Every getter reads through AppConfigManager.getInstance, so
 * the first call triggers the configuration load.
 */
package com.alteza.common.module.config;

import com.alteza.common.lib.network.NetworkInfo;
import com.alteza.common.lib.network.NetworkMonitor;
import com.alteza.common.lib.util.CommonUtils;

import gjj.config.config_api.AppPhotoUploadConfig;
import gjj.config.config_api.AppStandardTable;

import java.util.List;

/**
 * 图像上传配置.
 * <p>
 * Description: PhotoUploadConfigs
 * </p>
 */
public class PhotoUploadConfigs {

	public static final int MAX_WIDTH = 1500;
	public static final int MAX_HEIGHT = 1500;
	/**
	 * 200 KB expressed in bytes, matching getMaxSize, which scales the configured value by 1024.
	 */
	public static final int MAX_SIZE = 200 * 1024;
	public static final int DEFAULT_QUALITY = 70;
	/**
	 * DEFAULT_TIMEOUT and DEFAULT_RETRY_INTERVAL are in milliseconds, matching the × 1000 scaling
	 * of the configured seconds.
	 */
	public static final int DEFAULT_TIMEOUT = 5000;
	public static final int DEFAULT_RETRY_TIMES = 3;
	public static final int DEFAULT_RETRY_INTERVAL = 3000;
	public static final int DEFAULT_CONCURRENCY = 5;
	
	/**
	 * 获取上传配置. 
	 * @return {@link AppPhotoUploadConfig}
	 */
	public static AppPhotoUploadConfig getUploadConfig() {
		return AppConfigManager.getInstance().getPhotoUploadConfig();
	}
	
	/**
	 * 获取当前网络下的上传配置.
	 * @return {@link AppStandardTable}
	 */
	public static AppStandardTable getStandardTable() {
		AppPhotoUploadConfig uploadConfig = getUploadConfig();
		if(uploadConfig == null) {
			return null;
		}
		
		List<AppStandardTable> tables = uploadConfig.rpt_msg_standard;
		if(CommonUtils.isEmpty(tables)) {
			return null;
		}
		
		AppStandardTable currStandard = null;
		// With no current network, no table is chosen, and the per-network getters fall back to
		// their defaults.
		NetworkInfo networkInfo = NetworkMonitor.getInstance().getCurrentNetwork();
		if(networkInfo != null) {
			int netWorkType = networkInfo.getType();
			for(AppStandardTable standardTable : tables) {
				// The first table whose ui_network equals NetworkInfo.getType() wins; later
				// duplicates for the same type are never used.
				if(standardTable.ui_network == netWorkType) {
					currStandard = standardTable;
					break;
				}
			}
		}
		return currStandard;
	}
	
	/**
	 * 获取响应的最大宽度.
	 * @return
	 */
	public static int getMaxWidth() {
		AppPhotoUploadConfig uploadConfig = getUploadConfig();
		// Zero, negative or absent widths fall back to 1500; for example, a configured 1024
		// returns 1024.
		return (uploadConfig != null  && uploadConfig.ui_max_width != null && uploadConfig.ui_max_width > 0) ? uploadConfig.ui_max_width : MAX_WIDTH;
	}
	
	/**
	 * 获取响应的最大高度.
	 * @return
	 */
	public static int getMaxHeight() {
		AppPhotoUploadConfig uploadConfig = getUploadConfig();
		return (uploadConfig != null && uploadConfig.ui_max_height != null && uploadConfig.ui_max_height > 0) ? uploadConfig.ui_max_height : MAX_HEIGHT;
	}
	
	/**
	 * 获取响应的最大大小.
	 * @return
	 */
	public static int getMaxSize() {
		AppPhotoUploadConfig uploadConfig = getUploadConfig();
		// The configured size is in KB; for example, 300 returns 307200 bytes.
		return (uploadConfig != null && uploadConfig.ui_max_size != null && uploadConfig.ui_max_size > 0) ? uploadConfig.ui_max_size * 1024 : MAX_SIZE;
	}
	
	/**
	 * 获取响应的图片质量.
	 * @return
	 */
	public static int getQuality() {
		AppStandardTable table = getStandardTable();
		// Quality has no upper bound here, so the configured value is passed on as is when it is
		// positive.
		return (table != null && table.ui_photo_quality != null && table.ui_photo_quality > 0) ? table.ui_photo_quality : DEFAULT_QUALITY;
	}
	
	/**
	 * 获取响应的超时时间.
	 * @return
	 */
	public static int getTimeout() {
		AppStandardTable table = getStandardTable();
		// The configured seconds become milliseconds; for example, 10 returns 10000.
		return (table != null && table.ui_timeout != null && table.ui_timeout > 0) ? table.ui_timeout * 1000 : DEFAULT_TIMEOUT;
	}
	
	/**
	 * 获取响应的重试次数.
	 * @return
	 */
	public static int getRetryTimes() {
		AppStandardTable table = getStandardTable();
		return (table != null && table.ui_retry_times != null && table.ui_retry_times > 0) ? table.ui_retry_times : DEFAULT_RETRY_TIMES;
	}
	
	/**
	 * 获取响应的重试间隔.
	 * @return
	 */
	public static int getRetryInterval() {
		AppStandardTable table = getStandardTable();
		// Unlike the other getters, 0 is accepted here, so a configured interval of 0 gives no
		// wait, while a negative value gives 3000 ms.
		return (table != null && table.ui_retry_interval != null && table.ui_retry_interval >= 0) ? table.ui_retry_interval * 1000 : DEFAULT_RETRY_INTERVAL;
	}
	
	/**
	 * 获取响应的最大并行数.
	 * @return
	 */
	public static int getMaxConcurrency() {
		AppStandardTable table = getStandardTable();
		// Zero or an absent value falls back to 5 parallel uploads.
		return (table != null && table.ui_max_concurrency != null && table.ui_max_concurrency > 0) ? table.ui_max_concurrency : DEFAULT_CONCURRENCY;
	}
}
