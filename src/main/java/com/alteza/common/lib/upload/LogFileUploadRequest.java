/*
 * Uploads a log archive's gzip copy through UploadRequest's steps. prepareFile reads the whole
 * copy into memory and sets md5 and fileSize. readData serves chunks of that array by offset.
 * buildPrepareReq describes the file and adds the extend bytes. onResult drops the array. The
 * network type is read fresh on each call, and the compress quality is always 0.
 */
package com.alteza.common.lib.upload;

import com.alteza.common.lib.file.FileHashUtil;
import com.alteza.common.lib.network.NetworkMonitor;
import com.alteza.common.lib.util.CommonUtils;
import com.alteza.common.module.log.Logger;

import gjj.upload.upload_api.PrepareReq;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

import okio.ByteString;

/**
 * 日志上传请求: the gzip copy of the log archive at fileUrl (fileUrl + "-gzip") is sent,
 * with the log index request (extend) in its Prepare. With needUpload false (no archive) only the
 * Prepare is sent.
 */
public class LogFileUploadRequest extends UploadRequest {

    private static final String TAG = "Upload#" + LogFileUploadRequest.class.getSimpleName();

    private String gzipName;
    private byte[] data;

    /**
     * Reads the gzip copy of the archive (LogFileHelper.prepareUploadFile made it) and sets md5 and
     * fileSize; runs once, not again on a retry.
     */
    @Override
    protected boolean prepareFile() {
        // Cleared before the read, so needPrepare is false even when the read fails.
        needPrepare = false;
        File gzip = new File(fileUrl + "-gzip");
        RandomAccessFile file = null;
        try {
            file = new RandomAccessFile(gzip, "r");
            // Sized from the file length, so the whole copy is held in memory.
            data = new byte[(int) file.length()];
            file.readFully(data);
        } catch (IOException e) {
            Logger.warn("%s read [%s] failed: %s", TAG, gzip, e);
            return false;
        } finally {
            CommonUtils.closeQuietly(file);
        }
        // The archive's file name plus "-gzip".
        gzipName = gzip.getName();
        md5 = FileHashUtil.getMd5(data);
        fileSize = data.length;
        return true;
    }

    @Override
    protected int readData(byte[] buf, int offset) {
        // For fileSize 10000 and a 4096-byte buf: offset 0 gives 4096, offset 4096 gives 4096,
        // offset 8192 gives 1808, and offset 10000 gives -1.
        if (offset >= fileSize) {
            return -1;
        }
        int count = Math.min(buf.length, fileSize - offset);
        // Copies to the start of buf; offset indexes only the source.
        System.arraycopy(data, offset, buf, 0, count);
        return count;
    }

    @Override
    protected int getNetworkType() {
        return NetworkMonitor.getInstance().getCurrentNetwork().getType();
    }

    @Override
    protected float getCompressQuality() {
        return 0;
    }

    @Override
    protected PrepareReq buildPrepareReq() {
        PrepareReq.Builder builder = new PrepareReq.Builder()
                .ui_app_id(appId)
                .str_file_name(gzipName)
                .ui_file_size(fileSize)
                .str_file_md5(md5);
        // Without extend, the Prepare carries no bt_extend.
        if (extend != null) {
            builder.bt_extend(ByteString.of(extend));
        }
        return builder.build();
    }

    @Override
    protected void onResult(boolean success) {
        // Drops the file bytes when the upload ends, whether it succeeded or failed.
        data = null;
    }
}
