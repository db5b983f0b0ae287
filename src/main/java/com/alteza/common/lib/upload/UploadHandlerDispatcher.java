/*
 * Runs queued upload requests one at a time, lowest priority value first: each is compressed, then
 * sent as a prepare request and, unless the server already has the file, as an upload request,
 * using the transport that subclasses supply in sendRequest. Timing and the outcome of each
 * request go to UploadReporter, and the outcome also goes to the request's callback and onResult.
 * A failed request, a lost network or destroy() ends the loop, after which every request still
 * queued is failed with the last error code. When run ends it tells UploadManager and App that
 * uploading has stopped.
 */
package com.alteza.common.lib.upload;

import android.os.SystemClock;
import android.text.TextUtils;

import com.alteza.common.app.App;
import com.alteza.common.lib.datadroid.exception.RequestException;
import com.alteza.common.lib.network.NetworkMonitor;
import com.alteza.common.lib.request.PacketCodec;
import com.alteza.common.module.log.Logger;
import com.alteza.common.module.net.NetResponse;
import com.alteza.common.module.net.error.ErrorCode;
import com.alteza.common.module.net.operation.OperationHelper;
import com.squareup.wire.Wire;

import gjj.common.ExtendHeader;
import gjj.common.Header;
import gjj.upload.upload_api.ExtHeaderUpload;
import gjj.upload.upload_api.Ext_upload_api;
import gjj.upload.upload_api.PrepareReq;
import gjj.upload.upload_api.PrepareRsp;
import gjj.upload.upload_api.UploadAppId;
import gjj.upload.upload_api.UploadRsp;

import java.util.concurrent.PriorityBlockingQueue;

import okio.ByteString;

/**
 * 上传处理器类
 */
@Deprecated
public abstract class UploadHandlerDispatcher implements Runnable {

    private static final String LOG_TAG = "Upload#" + UploadHandlerDispatcher.class.getSimpleName();
    /**
     * Also used by UploadHandlerOfCompress as its failure code for compression.
     */
    public static final int COMPRESS_FAILED_CODE = -1201;
    public static final int CANCELED_CODE = -1301; // 取消任务的错误码

    private PriorityBlockingQueue<UploadRequest> taskQueue;
    private boolean destroyed = false;

    public UploadHandlerDispatcher() {
        // The initial capacity of 10 only sizes the queue; it grows as needed, and the comparator
        // makes poll return the lowest priority value.
        taskQueue = new PriorityBlockingQueue<>(10, new UploadHandlerDispatcherComparator(this));
    }

    @Override
    public void run() {
        Logger.v("%s -----------------------------run---------------------------", LOG_TAG);
        App.onUploadStart();
        int errCode = ErrorCode.ERROR_UNKNOWN.getCode();
        Header header = null;
        // Checked before each request, so destroy() takes effect only between requests or between
        // retry attempts, never in the middle of a send.
        while (!destroyed && !taskQueue.isEmpty()) {
            // 判断网络可用性
            if (!NetworkMonitor.getInstance().isAvailable()) {
                // Stops this run; the drain loop after the main loop then fails every queued
                // request with the network-unavailable code.
                destroy();
                errCode = ErrorCode.ERROR_NETWORK_UNAVAILABLE.getCode();
                break;
            }
            Logger.v("%s network[%s]", LOG_TAG, NetworkMonitor.getInstance().getNetworkType().getName());
            UploadRequest request = taskQueue.poll();
            boolean result = false; // 是否成功
            // Start time for the compression step; its difference is stored as the compress
            // duration.
            long startTime = SystemClock.elapsedRealtime();
            UploadReporter.beginRecord(request.requestId);
            UploadReporter.markTaskStart(request.requestId);
            UploadReporter.markDispatchStart(request.requestId);

            Logger.v("%s start upload [seq:%s,file:%s]", LOG_TAG, request.callbackId, request.fileUrl);
            try {
                // 压缩文件
                boolean compressResult = false;
                // A cancelled request skips compression, so compressResult stays false, the retry
                // loop never runs, and the finally block reports CANCELED_CODE.
                if (!request.isCancel) {
                    compressResult = request.prepareFile();
                    long compressDuration = SystemClock.elapsedRealtime() - startTime;
                    Logger.v("%s compress file [seq:%s,file:%s], result[%s]", LOG_TAG, request.callbackId, request.fileUrl, compressResult);
                    if (!compressResult) {
                        errCode = COMPRESS_FAILED_CODE;
                    }
                    UploadReporter.setCompressDuration(request.requestId, (int) compressDuration);
                    UploadReporter.setFileType(request.requestId, request.fileType);
                    UploadReporter.setFileSize(request.requestId, request.fileSize);
                    UploadReporter.setRequestInfo(request.requestId, request.getNetworkType(), request.getCompressQuality());
                }
                // Counts attempts for logging only; the real limit comes from the request's own
                // retryCount.
                int retryCount = 0;
                // The post-decrement uses up the request's retryCount on each attempt. For
                // example, with retryCount 3 there are at most three attempts; any failed check
                // below continues the loop and restarts from the prepare step.
                while (!destroyed && compressResult && !request.isCancel && request.retryCount-- > 0) {
                    // 构建prepare协议包
                    Logger.v("%s upload.Prepare [seq:%s,file:%s], tryCount[%s]", LOG_TAG, request.callbackId, request.fileUrl, retryCount);
                    retryCount++;
                    UploadReporter.markPrepareStart(request.requestId);
                    NetResponse response = sendRequest(buildPrepareProtocol(request), request, true);
                    UploadReporter.markPrepareEnd(request.requestId);
                    errCode = response.getErrorCode();
                    header = response.getHeader();
                    // 解包
                    Logger.v("%s upload.Prepare [seq:%s,file:%s], result[%s]", LOG_TAG, request.callbackId, request.fileUrl, response);
                    if (errCode != 0) {
                        continue;
                    }
                    if (header == null) {
                        continue;
                    }
                    // Both 0 and 102001 are accepted here; 102001 is handled below as the
                    // file-already-exists case.
                    int prepareCode = response.getHeader().i_code;
                    if (prepareCode != 0 && prepareCode != 102001) {
                        continue;
                    }
                    PrepareRsp prepareRsp = new Wire().parseFrom(response.getBody(), PrepareRsp.class);
                    Logger.v("%s upload.Prepare [seq:%s,file:%s], [%s]", LOG_TAG, request.callbackId, request.fileUrl, prepareRsp);
                    // 文件已存在,不需要再上传
                    if (prepareCode != 0) {
                        // No upload is sent in this case, and it succeeds only if the server
                        // returned a non-empty existing URL.
                        request.serverUrl = prepareRsp.str_exist_url;
                        result = !TextUtils.isEmpty(prepareRsp.str_exist_url);
                        break;
                    }
                    // The token is sent back in the upload's extended header, and the offset tells
                    // buildUploadProtocol how much of the file remains to send.
                    request.token = prepareRsp.str_token;
                    request.startPos = prepareRsp.ui_offset;
                    // 构建upload协议包
                    Logger.v("%s upload.Upload [seq:%s,file:%s], tryCount[%s]", LOG_TAG, request.callbackId, request.fileUrl, retryCount);
                    UploadReporter.markUploadStart(request.requestId);
                    response = sendRequest(buildUploadProtocol(request), request, false);
                    UploadReporter.markUploadEnd(request.requestId);
                    errCode = response.getErrorCode();
                    header = response.getHeader();
                    // 解包
                    Logger.v("%s upload.Upload [seq:%s,file:%s], result[%s]", LOG_TAG, request.callbackId, request.fileUrl, response);
                    if (errCode != 0) {
                        continue;
                    }
                    if (header == null) {
                        continue;
                    }
                    int uploadCode = response.getHeader().i_code;
                    if (uploadCode != 0 && uploadCode != 102001) {
                        continue;
                    }
                    UploadRsp uploadRsp = new Wire().parseFrom(response.getBody(), UploadRsp.class);
                    Logger.v("%s upload.Upload [seq:%s,file:%s], [%s]", LOG_TAG, request.callbackId, request.fileUrl, uploadRsp);
                    // Once an upload reply is parsed, the loop ends even if no URL came back, so
                    // an empty URL fails the request without another attempt.
                    result = !TextUtils.isEmpty(uploadRsp.str_file_url);
                    if (result) {
                        Logger.v("%s upload success..... [seq:%s,file:%s]", LOG_TAG, request.callbackId, request.fileUrl);
                        // 文件上传成功
                        request.serverUrl = uploadRsp.str_file_url;
                    } else {
                        Logger.v("%s upload fail, url is null. [seq:%s,file:%s]", LOG_TAG, request.callbackId, request.fileUrl);
                    }
                    break;
                }
            } catch (Exception e) {
                // An exception ends all attempts for this request and overwrites any earlier error
                // code with ERROR_UNKNOWN.
                Logger.i(e);
                Logger.w("%s upload process exception[%s]", LOG_TAG, e);
                errCode = ErrorCode.ERROR_UNKNOWN.getCode();
            } finally {
                // Runs for every polled request, including cancelled and exception cases, so each
                // record opened by beginRecord is closed.
                UploadReporter.setResult(request.requestId, result ? 1 : 0);
                UploadReporter.endRecord(request.requestId);
                // 处理结果
                if (!result) {
                    if (request.isCancel) { // 代表调用了cancel方法
                        errCode = CANCELED_CODE; // 修改错误码
                    }
                    Logger.v("%s upload fail. [seq:%s,file:%s], errCode[%s]", LOG_TAG, request.callbackId, request.fileUrl, errCode);
                    notifyError(request, header, errCode);
                    // Any single failure stops the whole dispatcher, so the remaining requests are
                    // failed by the drain loop rather than attempted.
                    destroy();
                } else {
                    notifyFinish(request, header);
                }
                // Called after the callback, with the same result.
                request.onResult(result);
            }
        }

        // Passes the last error code and header from the loop to every leftover request, even
        // though those requests were never attempted.
        while (!taskQueue.isEmpty()) {
            UploadRequest request = taskQueue.poll();
            notifyError(request, header, errCode);
        }
        Logger.v("%s -----------------------------stop---------------------------", LOG_TAG);
        // These shutdown calls run only after every queued request has been reported, whether the
        // run ended normally or early.
        UploadManager.getInstance().onDispatcherStopped();
        UploadManager.getInstance().checkPending();
        UploadReporter.flush();
        App.onUploadStop();
        App.getInstance().onUploadFinish();
    }

    /**
     * The prepare request is sent with retryEnable true and the upload request with false.
     */
    public abstract NetResponse sendRequest(byte[] payload, UploadRequest request, boolean retryEnable);

    private byte[] buildPrepareProtocol(UploadRequest request) throws RequestException {
        PrepareReq requestBody = buildPrepareRequest(request);
        byte[] payload = requestBody.toByteArray();
        // A new sequence number is drawn on each call, so each retry carries a fresh sequence id
        // in a copy of the request's header.
        Header header = OperationHelper.updateHeaderSeqId(request.header, "upload.Prepare", PacketCodec.nextSequence());
        byte[] buf = PacketCodec.packProtocol(header.toByteArray(), payload);
        Logger.v("%s createPrepareProtocol [seq:%s,file:%s], header[%s]", LOG_TAG, request.callbackId, request.fileUrl, header);
        return buf;
    }

    private byte[] buildUploadProtocol(UploadRequest request) throws RequestException {
        ExtHeaderUpload header1 = new ExtHeaderUpload.Builder().str_token(request.token).build();
        ExtendHeader extendHeaderPrepare = new ExtendHeader.Builder()
                .setExtension(Ext_upload_api.msg_ext_header_upload, header1)
                .build();
        Header header = OperationHelper.updateHeaderSeqId(request.header, "upload.Upload", PacketCodec.nextSequence(), extendHeaderPrepare);
        // Passed the count of bytes left after the server's offset. For example, fileSize 1000 and
        // startPos 400 give 600.
        byte[] buf = PacketCodec.packProtocol(header.toByteArray(), request.fileSize - request.startPos);
        Logger.v("%s createUploadProtocol [seq:%s,file:%s], header[%s]", LOG_TAG, request.callbackId, request.fileUrl, header);
        return buf;
    }


    private PrepareReq buildPrepareRequest(UploadRequest request) {
        PrepareReq.Builder builder = new PrepareReq.Builder()
                .ui_app_id(request.appId)
                .str_file_name(request.fileUrl)
                .ui_file_size(request.fileSize)
                .str_file_md5(request.md5);

        // Only uploads with the photo app id set the watermark flag, and they set it to 0.
        if (request.appId == UploadAppId.E_UPLOAD_APP_JUST_UPLOAD_PHOTO.getValue()) {
            // 避免服务端加水印
            builder.ui_watermark_flag(0);
        }
        // The extend bytes are optional and are added only when present.
        if (request.extend != null) {
            builder.bt_extend(ByteString.of(request.extend));
        }
        return builder.build();
    }

    private void notifyError(UploadRequest request, Header header, int errCode) {
        // A request with no callback is skipped without error.
        if (request.callback != null) {
            request.callback.onError(request, request.requestId, header, request.fileUrl, errCode);
        }
    }

    private void notifyFinish(UploadRequest request, Header header) {
        if (request.callback != null) {
            request.callback.onFinish(request, request.requestId, header, request.fileUrl, request.serverUrl);
        }
    }

    private void notifyUploadProgress(UploadRequest request) {
        if (request.callback != null) {
            request.callback.onUploadProgress(request, request.requestId, request.fileUrl, request.fileSize, request.startPos);
        }
    }

    public void destroy() {
        // Only sets the flag; run checks it at the next loop test.
        destroyed = true;
        Logger.v("%s UploadHandlerDispatcher destroy", LOG_TAG);
    }

    /**
     * Does not start a run; requests added while run is draining are picked up if the queue test
     * sees them.
     */
    public synchronized void addTask(UploadRequest request) {
        taskQueue.add(request);
    }
}
