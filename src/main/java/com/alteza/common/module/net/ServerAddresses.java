/*
 * Holds fixed ports and server host constants that ServerSelector uses when the config supplies
 * none, plus display labels for choosing a server.
 */
package com.alteza.common.module.net;

/**
 * 服务器地址列表
 *
 */
public class ServerAddresses {

	/**
	 * ServerSelector uses this when the access config has no port or one that is zero or less;
	 * UPLOAD_PORT is the matching fallback for uploads.
	 */
	public final static int DEFAULT_PORT = 10100;
	public final static int UPLOAD_PORT = 10200;

	//调试时优先使用本地服务器地址
	public final static String DEV_IP = "192.168.8.111";

	public final static String TEST_IP = "192.168.10.125";		// IP地址一
	public final static String EXTERNAL_IP = "203.0.113.10";	// IP地址二
	public final static String EXTERNAL_IP_UPLOAD = "203.0.113.10";	// IP地址二
	public final static String BACKUP_IP = "203.0.113.20";	// IP地址三 -是EXTERNAL_IP的备份地址
	public final static String BACKUP_IP_UPLOAD = "203.0.113.20";	// IP地址三 -是EXTERNAL_IP的备份地址
	public final static String CONN_HOST = "conn.example";	// Host地址四
	public final static String CONN_HOST_UPLOAD = "conn.example";	// Host地址四
	public final static String CLOUD_TELECOM_IP = "203.0.113.30";	// IP地址五 电信云地址
	public final static String CLOUD_TELECOM_IP_UPLOAD = "203.0.113.30";	// IP地址五 电信云地址
	public final static String CLOUD_UNICOM_IP = "203.0.113.40";	// IP地址六 联通云地址
	public final static String CLOUD_UNICOM_IP_UPLOAD = "203.0.113.40";	// IP地址六 联通云地址

	/**
	 * Each label is a name, a hyphen and a host. Every call builds a new array, so changing the
	 * returned array does not affect later calls.
	 */
	public static String[] getServerNames() {
		return new String[] {
				"外网-" + EXTERNAL_IP,
				"备份-" + BACKUP_IP,
				"联调-" + DEV_IP,
				"测试一-" + TEST_IP,
				"测试二-192.168.10.126",
				"测试三-192.168.10.226",
				"环境7-192.168.10.7",
				"环境8-192.168.10.8",
				"云电信-" + CLOUD_TELECOM_IP,
				"云联通-" + CLOUD_UNICOM_IP
		};
	}
}
