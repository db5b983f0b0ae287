/*
 * load first reads only the picture's bounds, then takes one scale factor that fits both limits
 * and never enlarges. It decodes with a power-of-two inSampleSize, resizes to the exact target and
 * then compresses. The bytes and the final quality go into the FileInfo. The sizes before and
 * after go into the request's UploadStatInfo when one exists. Any early return leaves data,
 * fileType and quality unset.
 */
package com.alteza.common.lib.file;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.alteza.common.lib.network.NetworkMonitor;
import com.alteza.common.lib.upload.UploadReporter;
import com.alteza.common.lib.upload.UploadStatInfo;
import com.alteza.common.module.config.PhotoUploadConfigs;
import com.alteza.common.module.log.Logger;

import java.io.ByteArrayOutputStream;
import java.io.File;

/**
 * Loads a photo for upload by PhotoUploadConfigs' rules: scaled to fit the max width and height,
 * compressed as JPEG at the current network's quality, the quality lowered step by step while the
 * result is over the max size.
 */
public class FileInfoReader {

    private static final String TAG = "Upload#FileInfoReader";
    private static final int TYPE_JPEG = 1;
    /**
     * Quality drops by 10 per try, and the loop stops once quality is 10 or lower.
     */
    private static final int QUALITY_STEP = 10;

    /** Leaves info.data null when the file does not decode as a picture. */
    public void load(FileInfo info) {
        // Recorded before decoding, so it is set even when load returns early.
        info.networkType = NetworkMonitor.getInstance().getCurrentNetwork().getType();
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(info.path, bounds);
        int width = bounds.outWidth;
        int height = bounds.outHeight;
        // A bounds decode that fails leaves outWidth and outHeight non-positive.
        if (width <= 0 || height <= 0) {
            Logger.warn("%s not a picture [%s]", TAG, info.path);
            return;
        }

        // With a 1280x1280 limit, a 4000x3000 photo gives min(0.32, 0.4267) = 0.32. The cap at 1
        // keeps smaller photos at their own size.
        float scale = Math.min(1f, Math.min((float) PhotoUploadConfigs.getMaxWidth() / width,
                (float) PhotoUploadConfigs.getMaxHeight() / height));
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        // decode at the largest power-of-two reduction still no smaller than the target
        while (options.inSampleSize * 2 * scale <= 1f) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(info.path, options);
        if (bitmap == null) {
            Logger.warn("%s decode failed [%s]", TAG, info.path);
            return;
        }
        // 4000*0.32 = 1280 and 3000*0.32 = 960. max(1, …) keeps an extreme aspect ratio from
        // rounding a side to 0.
        int targetWidth = Math.max(1, Math.round(width * scale));
        int targetHeight = Math.max(1, Math.round(height * scale));
        // Rescales only when the decoded size differs, and recycles the sample so that only one
        // large bitmap stays alive.
        if (bitmap.getWidth() != targetWidth || bitmap.getHeight() != targetHeight) {
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, targetWidth, targetHeight, true);
            bitmap.recycle();
            bitmap = scaled;
        }

        int quality = PhotoUploadConfigs.getQuality();
        int maxSize = PhotoUploadConfigs.getMaxSize();
        byte[] data = compress(bitmap, quality);
        // Starting at 80, the loop tries 80, 70, … down to 10 and then stops, even if the data is
        // still over maxSize. In that case the last, larger result is kept.
        while (data.length > maxSize && quality > QUALITY_STEP) {
            quality -= QUALITY_STEP;
            data = compress(bitmap, quality);
        }
        bitmap.recycle();

        info.data = data;
        info.fileType = TYPE_JPEG;
        info.quality = quality;

        // Missing when the request has no stat record. File.length gives 0 for a missing file and
        // is cut to int.
        UploadStatInfo stat = UploadReporter.getStatInfo(info.requestId);
        if (stat != null) {
            stat.originalSize = (int) new File(info.path).length();
            stat.originalWidth = width;
            stat.originalHeight = height;
            stat.compressedWidth = targetWidth;
            stat.compressedHeight = targetHeight;
        }
        Logger.debug("%s loaded [%s] %sx%s -> %sx%s q%s, %s bytes", TAG, info.path, width, height,
                targetWidth, targetHeight, quality, data.length);
    }

    private static byte[] compress(Bitmap bitmap, int quality) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        return out.toByteArray();
    }
}
