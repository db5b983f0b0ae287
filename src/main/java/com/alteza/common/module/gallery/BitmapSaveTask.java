/*
 * Saves a bitmap as a gallery PNG on whichever thread runs this, then posts a
 * BitmapSavePathNotifier to the main thread 50 ms later to toast the returned path.
 */
package com.alteza.common.module.gallery;

import android.content.Context;
import android.graphics.Bitmap;

import com.alteza.pricetool.async.MainThreadHandler;

final class BitmapSaveTask implements Runnable {

	final Context context;
	final Bitmap bitmap;

	BitmapSaveTask(Context context, Bitmap bitmap) {
		this.context = context;
		this.bitmap = bitmap;
	}

	@Override
	public void run() {
		String savePath = ImageSaver.saveBitmapAsPngToGallery(context, bitmap);
		
		// 延迟50毫秒执行
		MainThreadHandler.postDelayed(50, new BitmapSavePathNotifier(this, savePath));
	}
}
