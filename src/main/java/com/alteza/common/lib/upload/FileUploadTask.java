/*
 * Loads a local file into memory through FileInfoReader, computes its MD5 and size, and hands the
 * bytes out in chunks for an upload request. prepareFile must run first: it sets fileInfo,
 * fileData, md5, fileSize and fileType, and readData, getNetworkType, getCompressQuality and
 * buildPrepareReq read those values. UploadReporter records timing and file details under
 * requestId during preparation. toJpgName builds the file name sent in the Prepare request and is
 * also called by UploadWorker.
 */
package com.alteza.common.lib.upload;

import android.os.SystemClock;
import android.text.TextUtils;

import com.alteza.common.lib.file.FileHashUtil;
import com.alteza.common.lib.file.FileInfo;
import com.alteza.common.lib.file.FileInfoReader;
import com.alteza.common.module.log.Logger;

import gjj.upload.upload_api.PrepareReq;

import okio.ByteString;

public class FileUploadTask extends UploadRequest {

    private static final String logTag = "Upload#" +
            FileUploadTask.class.getSimpleName();
    /**
     * Copied into the FileInfo passed to FileInfoReader, so it must be set before prepareFile
     * runs.
     */
    public boolean paused = false;
    private FileInfo fileInfo;
    private byte[] fileData;

    @Override
    protected boolean prepareFile() {
        boolean success = false;
        // Cleared at the start, whether or not loading succeeds.
        needPrepare = false;
        long now = SystemClock.elapsedRealtime();

        final int requestId = FileUploadTask.this.requestId;
        UploadReporter.createRecord(requestId);
        UploadReporter.markPrepareFile(requestId);
        UploadReporter.markLoadStart(requestId);

        // Must run before the reporter calls below, which read network type and quality from
        // fileInfo.
        fileInfo = loadFileInfo();

        // Elapsed milliseconds since now, which covers the reporter calls above as well as the
        // load; the cast to int truncates.
        UploadReporter.setLoadTime(requestId, (int) (SystemClock.elapsedRealtime() - now));

        fileData = fileInfo.data;
        // With no data or an empty MD5, success stays false, onReady is not called, and md5,
        // fileSize and fileType keep their earlier values, which are still reported below.
        if (fileData != null) {
            String fileMd5 = FileHashUtil.getMd5(fileData);
            if (!TextUtils.isEmpty(fileMd5)) {
                md5 = fileMd5;
                UploadReporter.setMd5(requestId, md5);

                fileSize = fileData.length;
                fileType = fileInfo.fileType;
                if (callback != null) {
                    callback.onReady(this, requestId, fileUrl, fileSize);
                }
                success = true;
            }
        }

        UploadReporter.setFileType(requestId, fileType);
        UploadReporter.setFileSize(requestId, fileSize);
        UploadReporter.setNetworkTypeAndProgress(requestId, getNetworkType(), getCompressQuality());
        return success;
    }

    @Override
    protected int readData(byte[] data, int offset) {
        if (callback != null) {
        }
        int count = -1;
        // Copies at most data.length bytes from offset into the start of data and returns the
        // count, or -1 once offset reaches fileSize; for example, fileSize 10, a 4-byte buffer and
        // offset 8 give 8 + 4 > 10, so 2 bytes are copied.
        if (offset < fileSize) {
            count = data.length;
            if ((offset + count) <= fileSize) {
                System.arraycopy(fileData, offset, data, 0, count);
            } else {
                count = fileSize - offset;
                System.arraycopy(fileData, offset, data, 0, fileSize - offset);
            }

        }

        return count;
    }

    @Override
    protected void onResult(boolean success) {
    }

    /**
     * The return value of load is not used, so data, fileType, networkType and quality must come
     * back through the FileInfo object that is passed in.
     */
    private FileInfo loadFileInfo() {
        FileInfoReader fileLoader = new FileInfoReader();
        FileInfo fileInfo = new FileInfo();
        fileInfo.path = fileUrl;
        fileInfo.requestId = requestId;
        fileInfo.paused = paused;
        fileLoader.load(fileInfo);
        return fileInfo;
    }

    @Override
    protected int getNetworkType() {
        // Returns 0 until prepareFile() has loaded fileInfo.
        return fileInfo != null ? fileInfo.networkType : 0;
    }

    @Override
    protected float getCompressQuality() {
        // 0 until prepareFile has loaded fileInfo.
        return fileInfo != null ? fileInfo.quality : 0;
    }

    @Override
    protected PrepareReq buildPrepareReq() {
        PrepareReq.Builder builder = new PrepareReq.Builder();
        builder.ui_app_id = this.appId;
        // The server receives the .jpg form of the local path, while md5 and size come from the
        // real bytes.
        builder.str_file_name = toJpgName(this.fileUrl);
        builder.ui_file_size = this.fileSize;
        builder.str_file_md5 = this.md5;
        Logger.debug("%s createPrepareReq appId:[%s], file:[%s]" +
                        ", fileSize[%s], md5[%s]", logTag, appId, requestId,
                fileSize, md5);
        // 非必填
        if (this.extend != null) {
            builder.bt_extend = ByteString.of(extend);
        }
        return builder.build();
    }

    /**
     * 文件名后缀统一改为 .jpg (UploadWorker uses it too). The check is case-sensitive: "a.png" and
     * "a.JPG" both become "a.jpg", and a name without a dot is kept as is.
     */
    static String toJpgName(String fileUrl) {
        if (fileUrl.endsWith(".jpg")) {
            return fileUrl;
        }
        int index = fileUrl.lastIndexOf(".");
        // a dot before the last '/' belongs to a folder: the file itself has no extension
        if (index == -1 || index < fileUrl.lastIndexOf('/')) {
            return fileUrl;
        }
        // Only the last dot is replaced, so "/sdcard/x.tar.gz" becomes "/sdcard/x.tar.jpg"; a null
        // fileUrl throws NullPointerException at endsWith.
        return fileUrl.substring(0, index) + ".jpg";
    }

    /**
     * Returns the array held by the task, not a copy, and null before prepareFile has read any
     * data.
     */
    public byte[] getFileData() {
        return fileData;
    }
}
