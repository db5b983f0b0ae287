/*
 * The binder contract for logging.
 */
package com.alteza.common.module.log;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * 日志服务接口: LogStatClient 经 binder 调用 LogFileStatService.
 */
public interface ILogStatService extends IInterface {

	/**
	 * A RemoteException means the binder call failed.
	 */
	void log(int logLevel, String tag, String operation, String params, String result) throws RemoteException;
}
