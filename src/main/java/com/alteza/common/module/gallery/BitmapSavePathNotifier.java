package com.alteza.common.module.gallery;

import com.alteza.common.app.App;
import com.alteza.pricetool.StringIds;

/**
 * Shows the save-path toast using the task's context, so the task stays referenced until this
 * runs; a failed save (no path) shows none.
 */
class BitmapSavePathNotifier implements Runnable {

	final BitmapSaveTask task;
	final String savePath;

	BitmapSavePathNotifier(BitmapSaveTask task, String savePath) {
		this.task = task;
		this.savePath = savePath;
	}

	@Override
	public void run() {
		if (savePath != null) {
			App.showToast(task.context.getString(StringIds.save_photo_path, savePath));
		}
	}

}
