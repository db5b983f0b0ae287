package com.alteza.common.module.gallery;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.MediaStore.Images;

import com.alteza.common.app.App;
import com.alteza.pricetool.async.BackgroundThreadPool;
import com.alteza.common.lib.util.CommonUtils;
import com.alteza.common.module.log.Logger;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Static helpers that turn a bitmap or drawable into an image file and register it with the media
 * store. The public async methods run the work on TaskExecutor and show a toast afterwards when
 * the picture was saved.
 */
public class ImageSaver {

	/**
	 * Uses the app's external "savePic" folder when external storage is mounted, otherwise the
	 * internal files directory.
	 */
	private static File getPhotoDir() {
		File photoFile = null;
		Context context = App.getInstance().getContext();
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			photoFile = context.getExternalFilesDir("savePic");
		} else {
			photoFile = context.getFilesDir();
		}
		// getExternalFilesDir can return null even while mounted. In that case a fixed sdcard path
		// built from the package name is used and created.
		if (photoFile == null) {
			photoFile = new File("/sdcard/Android/data/" + context.getPackageName() + "/files/savePic");
			photoFile.mkdirs();
		}
		return photoFile;
	}

	/**
	 * 
	 * @param bitmap
	 * @return 图片保存的文件路径
	 */
	private static String saveBitmapAsJpeg(Context context, Bitmap bitmap) {

		File filePicture = getPhotoDir();

		if (!filePicture.exists()) {
			filePicture.mkdir();
		}
		// The name is the current time in milliseconds, e.g. 1700000000123.jpg.
		String name = System.currentTimeMillis() + ".jpg";
		File imageFile = new File(filePicture, name);

		FileOutputStream out = null;
		try {
			out = new FileOutputStream(imageFile);
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
			out.flush();
			out.close();
		} catch (FileNotFoundException e) {
			Logger.error(e);
		} catch (IOException e) {
			Logger.error(e);
		} finally {
			CommonUtils.closeQuietly(out);
		}
		
		String path = imageFile.getAbsolutePath();
		try {
			// Registers the written file with the media store. A failure here is only logged, and
			// the path is still returned.
			MediaStore.Images.Media.insertImage(context.getContentResolver(), path, name, null);
		} catch (FileNotFoundException e) {
			Logger.error(e);
		}

		context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + path)));

		return path;
	}

	/**
	 * 保存bitmap到图库目录
	 * 
	 * @param bitmap
	 * @return 保存的路径
	 */
	static String saveBitmapAsPngToGallery(final Context context, final Bitmap bitmap) {
		// filePath
		String galleryDirPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + File.separator + "GjjGallery";
		// Saves as PNG under DCIM/GjjGallery through a new MediaStore row. It returns the
		// directory path, not the file path, or null when the row or its file could not be written.
		File galleryFile = new File(galleryDirPath);
		if (!galleryFile.exists()) {
			// mkdir creates only the last level, so the DCIM directory must already exist.
			galleryFile.mkdir();
		}

		// fileName
		long currentTime = System.currentTimeMillis();
		// DATE_ADDED and DATE_MODIFIED take seconds while DATE_TAKEN takes milliseconds, e.g.
		// 1700000000123 ms gives 1700000000.
		long currentSeconds = currentTime / 1000;
		StringBuilder fileNameSB = CommonUtils.obtain();
		fileNameSB.append(CommonUtils.formatTime(currentTime)).append(".png");
		String fileName = fileNameSB.toString();

		// publish to MediaStore
		{
			// filePath
			StringBuilder filePathSB = CommonUtils.obtain();
			filePathSB.append(galleryDirPath).append(File.separator).append(fileName);
			String filePath = filePathSB.toString();

			// write
			ContentValues values = new ContentValues();
			ContentResolver contentResovler = context.getContentResolver();
			// The row's DATA points at filePath, and the size lookup after writing reads that same
			// path. From Android 10 the media store refuses DATA and places the file itself from
			// RELATIVE_PATH (the same DCIM/GjjGallery).
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
				values.put(Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM + File.separator + "GjjGallery");
			} else {
				values.put(Images.Media.DATA, filePath);
			}
			values.put(Images.ImageColumns.TITLE, fileName);
			values.put(Images.Media.DISPLAY_NAME, fileName);
			values.put(Images.ImageColumns.DATE_TAKEN, currentTime);
			values.put(Images.ImageColumns.DATE_ADDED, currentSeconds);
			values.put(Images.ImageColumns.DATE_MODIFIED, currentSeconds);
			values.put(Images.ImageColumns.MIME_TYPE, "image/png");
			// The WIDTH and HEIGHT columns only exist from API 16.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
				int bmpWidth = bitmap.getWidth();
				int bmpHeight = bitmap.getHeight();
				values.put(Images.ImageColumns.WIDTH, bmpWidth);
				values.put(Images.ImageColumns.HEIGHT, bmpHeight);
			}
			Uri uri = contentResovler.insert(Images.Media.EXTERNAL_CONTENT_URI, values);
			if (uri == null) {
				return null;
			}

			OutputStream os = null;
			try {
				// The PNG bytes go through the resolver stream for the new row, not straight to
				// filePath.
				os = contentResovler.openOutputStream(uri);
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
				os.flush();
			} catch (IOException e) {
				// FileNotFoundException too: the row is unusable
				Logger.error(e);
				contentResovler.delete(uri, null, null);
				return null;
			} finally {
				CommonUtils.closeQuietly(os);
			}

			// Cleared so that the second update touches only SIZE.
			values.clear();
			// The size is only known after the stream is closed, which is why the row is written
			// in two steps.
			long fileSize = new File(filePath).length();
			values.put(Images.ImageColumns.SIZE, fileSize);
			contentResovler.update(uri, values, null, null);
		}

		return galleryDirPath;
	}

	/**
	 * A BitmapDrawable gives its own bitmap. Any other drawable (nine-patch, shape, vector) is drawn
	 * at its intrinsic size, using RGB_565 (2 bytes per pixel) when opaque and ARGB_8888 (4 bytes)
	 * otherwise, e.g. 100x50 takes 10000 or 20000 bytes. Null yields null.
	 */
	static Bitmap drawableToBitmap(Drawable drawable) {
		Bitmap bitmap = null;
		if (drawable instanceof BitmapDrawable) {
			bitmap = ((BitmapDrawable) drawable).getBitmap();
		} else if (drawable != null) {
			bitmap = Bitmap
					.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
							: Bitmap.Config.RGB_565);
			Canvas canvas = new Canvas(bitmap);
			// draw() paints within the bounds, so they must be set first. This changes the bounds
			// of the drawable passed in.
			drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
			drawable.draw(canvas);
		}
		return bitmap;
	}

	/**
	 * 异步保存，保存结束后有toast显示保存结果
	 * 
	 * @param context
	 * @param drawable
	 */
	public static void saveDrawableAsync(Context context, Drawable drawable) {
		// Returns at once; the save and the toast happen later.
		BackgroundThreadPool.execute(new DrawableSaveTask(context, drawable));
	}

	/**
	 * 异步保存bitmap，保存结束后有显示保存结果
	 * 
	 * @param context
	 * @param bitmap
	 */
	public static void saveBitmapAsync(Context context, Bitmap bitmap) {
		BackgroundThreadPool.execute(new BitmapSaveTask(context, bitmap));
	}

}
