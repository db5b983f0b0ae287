/*
 * Turns a drawable into a bitmap and saves it as a gallery PNG on the running thread. After 50 ms
 * it posts a DrawableSavePathNotifier to the main thread, which shows a toast only when a path
 * came back.
 */
package com.alteza.common.module.gallery;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.alteza.pricetool.async.MainThreadHandler;

final class DrawableSaveTask implements Runnable {

	final Context context;
	final Drawable drawable;

	DrawableSaveTask(Context context, Drawable drawable) {
		this.context = context;
		this.drawable = drawable;
	}

	@Override
	public void run() {
		Bitmap bitmap = ImageSaver.drawableToBitmap(drawable);
		String path = ImageSaver.saveBitmapAsPngToGallery(context, bitmap);

		// 延迟50毫秒执行
		MainThreadHandler.postDelayed(50, new DrawableSavePathNotifier(this, path));
	}
}
