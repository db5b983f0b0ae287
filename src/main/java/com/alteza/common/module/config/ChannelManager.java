/*
 * Reads the distribution channel name from the first line of the "channel" asset and serves it
 * through a lazily created singleton. If the asset cannot be opened or read, the error is logged
 * and the default "ch_0" stays.
 */
package com.alteza.common.module.config;

import com.alteza.common.app.App;
import com.alteza.common.lib.util.CommonUtils;
import com.alteza.common.module.log.Logger;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * <p>
 * Description:ChannelManager
 * <p>
 */
public class ChannelManager {

	private static volatile ChannelManager instance;
	private String channel = "ch_0";
	
	public static ChannelManager getInstance() {
		if (instance == null) {
			synchronized (ChannelManager.class) {
				if (instance == null) {
					instance = new ChannelManager();
				}
				// This call sits inside the lock, outside the inner check, so it runs each time a
				// caller sees a null instance, and concurrent first callers may each read the
				// asset.
				instance.loadChannel();
			}
		}
		return instance;
	}
	
	/** 读取Channel.  */
	private void loadChannel() {
		InputStream stream = null;
		try {
			stream = App.getInstance().getContext().getAssets().open("channel");
			readChannel(stream);
		}
		catch (IOException e) {
			Logger.error(e);
		}
		finally {
			CommonUtils.closeQuietly((Closeable) stream);
		}
	}
	
	/**
	 * 读取渠道名.
	 * @param stream InputStream
	 * @throws IOException 
	 */
	public void readChannel(InputStream stream) throws IOException {
		BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(stream));
		// Only the first line is kept. An empty stream makes readLine return null, so getChannel
		// then returns null instead of the default.
		channel = bufferedReader.readLine();
	}
	
	/**
	 * 获取渠道名.
	 * <br>如: ch_1
	 * @return 渠道名
	 */
	public String getChannel() {
		return channel;
	}
	
}
