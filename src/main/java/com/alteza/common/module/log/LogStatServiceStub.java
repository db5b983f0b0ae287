/*
 * Lets a client in the same process get the service object from the binder that onBind returns,
 * and call it directly.
 */
package com.alteza.common.module.log;

import android.os.Binder;
import android.os.IBinder;

/**
 * ILogStatService 的 binder 桩: 服务端继承它, 客户端用 asInterface 取得接口. 服务在应用自己的进程里,
 * 所以不做跨进程调用.
 */
public abstract class LogStatServiceStub extends Binder implements ILogStatService {

	private static final String DESCRIPTOR = "com.alteza.common.module.log.ILogStatService";

	public LogStatServiceStub() {
		// Registers this object under DESCRIPTOR, so queryLocalInterface in asInterface returns
		// it; a binder from another process yields null there.
		attachInterface(this, DESCRIPTOR);
	}

	/**
	 * 返回同进程的服务对象本身; null 得 null.
	 */
	public static ILogStatService asInterface(IBinder obj) {
		if (obj == null) {
			return null;
		}
		return (ILogStatService) obj.queryLocalInterface(DESCRIPTOR);
	}

	@Override
	public IBinder asBinder() {
		return this;
	}
}
