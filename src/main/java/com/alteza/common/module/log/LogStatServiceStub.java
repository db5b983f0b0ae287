package com.alteza.common.module.log;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * ILogStatService 的 binder 桩 (手写, 与 aidl 生成的相同): 服务端继承它, 客户端用 asInterface 取得接口.
 */
public abstract class LogStatServiceStub extends Binder implements ILogStatService {

	private static final String DESCRIPTOR = "com.alteza.common.module.log.ILogStatService";

	static final int TRANSACTION_LOG = IBinder.FIRST_CALL_TRANSACTION;

	public LogStatServiceStub() {
		attachInterface(this, DESCRIPTOR);
	}

	/**
	 * 同进程时返回服务对象本身, 跨进程时返回代理; null 得 null.
	 */
	public static ILogStatService asInterface(IBinder obj) {
		if (obj == null) {
			return null;
		}
		IInterface local = obj.queryLocalInterface(DESCRIPTOR);
		if (local instanceof ILogStatService) {
			return (ILogStatService) local;
		}
		return new Proxy(obj);
	}

	@Override
	public IBinder asBinder() {
		return this;
	}

	@Override
	protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
		switch (code) {
			case INTERFACE_TRANSACTION:
				reply.writeString(DESCRIPTOR);
				return true;
			case TRANSACTION_LOG:
				data.enforceInterface(DESCRIPTOR);
				log(data.readInt(), data.readString(), data.readString(), data.readString(), data.readString());
				reply.writeNoException();
				return true;
			default:
				return super.onTransact(code, data, reply, flags);
		}
	}

	private static class Proxy implements ILogStatService {

		private final IBinder remote;

		Proxy(IBinder remote) {
			this.remote = remote;
		}

		@Override
		public IBinder asBinder() {
			return remote;
		}

		@Override
		public void log(int logLevel, String tag, String operation, String params, String result) throws RemoteException {
			Parcel data = Parcel.obtain();
			Parcel reply = Parcel.obtain();
			try {
				data.writeInterfaceToken(DESCRIPTOR);
				data.writeInt(logLevel);
				data.writeString(tag);
				data.writeString(operation);
				data.writeString(params);
				data.writeString(result);
				remote.transact(TRANSACTION_LOG, data, reply, 0);
				reply.readException();
			} finally {
				reply.recycle();
				data.recycle();
			}
		}
	}
}
