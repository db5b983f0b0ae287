/*
 * Decides which host and port the app connects to, for normal requests and for uploads. In debug
 * mode, a value saved in preferences wins, then the config list, then a constant; nothing is
 * cached. Otherwise, the host picked from config, or a constant, is cached in a static field until
 * switchServerIp or switchUploadServerIp clears it and moves the index. The index picks the first
 * config entry for three tries, then the second, then the third before it wraps back to zero.
 */
package com.alteza.common.module.net;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alteza.common.app.App;
import com.alteza.common.lib.util.CommonUtils;
import com.alteza.common.module.config.AppConfigManager;
import com.alteza.common.module.log.Logger;

import gjj.config.config_api.AppAccessConfig;
import gjj.config.config_api.AppPhotoUploadConfig;

import java.util.List;

/**
 * 服务器选择器
 */
public class ServerSelector {

	/**
	 * Counts switches: values 0 to 2 select the first config entry, 3 the second, and 4 or more
	 * the third, after which it resets to 0.
	 */
	private static int ipIndex = 0;				// 每三次尝试的索引

	private static int uploadIpIndex = 0;		// 上传的每三次尝试的索引

	/**
	 * Cached choice used outside debug mode; null means the next call picks again.
	 */
	private static String serverIp = null;
	private static String uploadServerIp = null;

	/**
	 * 获取链接服务器的IP地址/域名
	 * @return IP地址/域名
	 */
	static public String getServerIp() {
		String serverIp = null;
		// The debug path reads preferences and config on every call, so a new saved address takes
		// effect right away.
		if (Logger.isDebugEnabled()) {//优先尝试使用调试地址，如果有的话
			SharedPreferences preferences = App.getInstance().getPreferences();
			serverIp = preferences.getString("pref_key_server_ip", null);
			if (TextUtils.isEmpty(serverIp)) {
				serverIp = pickServerIpFromConfig();
				if (TextUtils.isEmpty(serverIp)) {
					serverIp = ServerAddresses.DEV_IP;
				}
			}
		} else {
			// When the config entry chosen by the index is missing, the cache falls back to the
			// constant external host, not to another config entry.
			if (ServerSelector.serverIp == null) {
				ServerSelector.serverIp = pickServerIpFromConfig();
				if (TextUtils.isEmpty(ServerSelector.serverIp)) {
					ServerSelector.serverIp = ServerAddresses.EXTERNAL_IP;
				}
			}

			serverIp = ServerSelector.serverIp;
		}

		return serverIp;
	}

	/**
	 * 连接服务器的端口号
	 * @return TCP端口号
	 */
	static public int getServerPort() {
		int port = -1;
		if (Logger.isDebugEnabled()) {//优先尝试使用调试端口，如果有的话
			SharedPreferences preferences = App.getInstance().getPreferences();
			// A saved port of zero or less, including the default 0 when none is saved, falls
			// through to the config port.
			port = preferences.getInt("pref_key_server_port", 0);
			if (port <= 0) {
				port = getDefaultPort();
			}
		} else {
			port = getDefaultPort();
		}

		return port;
	}

	/**
	 * 获取上传服务器的IP地址/域名
	 *
	 * @return IP地址/域名
	 */
	static public String getUploadServerIp() {
		String serverIp = null;
		if (Logger.isDebugEnabled()) {//优先尝试使用调试地址，如果有的话
			SharedPreferences preferences = App.getInstance().getPreferences();
			serverIp = preferences.getString("pref_key_server_ip_upload", null);
			if (TextUtils.isEmpty(serverIp)) {
				serverIp = pickUploadIpFromConfig();
				if (TextUtils.isEmpty(serverIp)) {
					serverIp = ServerAddresses.TEST_IP;
				}
			}
		} else {
			if (ServerSelector.uploadServerIp == null) {
				ServerSelector.uploadServerIp = pickUploadIpFromConfig();
				if (TextUtils.isEmpty(ServerSelector.uploadServerIp)) {
					ServerSelector.uploadServerIp = ServerAddresses.EXTERNAL_IP;
				}
			}

			serverIp = ServerSelector.uploadServerIp;
		}

		return serverIp;
	}

	/**
	 * 上传服务器的端口号
	 *
	 * @return TCP端口号
	 */
	static public int getUploadServerPort() {
		int port = -1;
		if (Logger.isDebugEnabled()) {//优先尝试使用调试端口，如果有的话
			SharedPreferences preferences = App.getInstance().getPreferences();
			port = preferences.getInt("pref_key_server_port_upload", 0);
			if (port <= 0) {
				port = getDefaultUploadPort();
			}
		} else {
			port = getDefaultUploadPort();
		}

		return port;
	}

	/**
	 * 切换到备用IP
	 */
	static public void switchServerIp() {
		// Clearing the cache makes the next getServerIp call re-pick with the new index. For
		// example, the fourth switch sets ipIndex to 4 and selects the third entry.
		ipIndex++;
		serverIp = null;
	}

	/**
	 * 上传协议切换到备用IP
	 */
	static public void switchUploadServerIp(){
		uploadIpIndex ++;
		uploadServerIp = null;
	}
	
	private static String pickServerIpFromConfig() {
		String ip = null;
		AppAccessConfig config = AppConfigManager.getInstance().getAccessConfig();
		if (config != null) {
			List<String> servers = config.rpt_msg_server_ip;
			if (!CommonUtils.isEmpty(servers)) {
				int count = servers.size();
				// With a single entry and ipIndex 3, ip stays null and the caller falls back to a
				// constant host.
				if (ipIndex < 3) {//前3次使用第一地址
					ip = servers.get(0);
				} else if (ipIndex < 4) {//使用第二地址
					if (count > 1) {
						ip = servers.get(1);
					}
				} else {//使用第三地址
					if (count > 2) {
						ip = servers.get(2);
					}

					//重置
					ipIndex = 0;
				}
			}
		}

		return ip;
	}

	private static int getDefaultPort() {
		int port = ServerAddresses.DEFAULT_PORT;
		AppAccessConfig config = AppConfigManager.getInstance().getAccessConfig();
		// The port must be present and positive, or the constant default is used.
		if (config != null && config.ui_port != null &&  config.ui_port > 0) {
			port = config.ui_port;
		}

		return port;
	}

	private static int getDefaultUploadPort() {
		int port = ServerAddresses.UPLOAD_PORT;
		AppPhotoUploadConfig config = AppConfigManager.getInstance().getPhotoUploadConfig();
		if (config != null && config.ui_port != null &&  config.ui_port > 0) {
			port = config.ui_port;
		}

		return port;
	}

	private static String pickUploadIpFromConfig() {
		String ip = null;
		AppPhotoUploadConfig config = AppConfigManager.getInstance().getPhotoUploadConfig();

		if (config != null) {
			List<String> servers = config.rpt_msg_ip;
			if (!CommonUtils.isEmpty(servers)) {
				int count = servers.size();
				// The upload rotation follows the same 3 / 1 / 1 pattern as the server rotation,
				// using its own counter.
				if (uploadIpIndex < 3) {//前3次使用第一地址
					ip = servers.get(0);
				} else if (uploadIpIndex < 4) {//使用第二地址
					if (count > 1) {
						ip = servers.get(1);
					}
				} else {//使用第三地址
					if(count > 2){
						ip = servers.get(2);
					}

					//重置
					uploadIpIndex = 0;
				}
			}
		}
		
		return ip;
	}
}
