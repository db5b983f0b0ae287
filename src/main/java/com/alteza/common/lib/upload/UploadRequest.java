/*
 * Uploads one file as a Runnable in two protocol phases: a prepare call that returns a token and
 * resume offset, or reports that the server already holds the file, then an upload call for the
 * remaining bytes. Subclasses supply prepareFile, the PrepareReq body and the onResult hook, while
 * run drives the prepare build, send and parse, then the upload build, send and parse, in that
 * order. The parse methods write token, startPos, serverUrl and needUpload, which the later steps
 * read. After the initial network check, run always reports through the callback and then calls
 * onResult.
 */
package com.alteza.common.lib.upload;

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
import gjj.upload.upload_api.UploadRsp;

import java.io.IOException;
import java.util.Arrays;
import java.util.UUID;

/**
 * 封装了上传请求内容，以及状态信息
 */
public abstract class UploadRequest implements java.lang.Runnable {

    private static final String TAG = "Upload#" + UploadRequest.class.getSimpleName();

    /**
     * Local codes handed to onError: run sets ERROR_PRECONDITION when prepareFile returns false
     * and ERROR_CANCELLED when isCancel is set, the latter overriding any server code.
     */
    public static final int ERROR_PRECONDITION = -1201;
    public static final int ERROR_RETRY_EXHAUSTED = -1202;
    public static final int ERROR_CANCELLED = -1203;

    /**
     * Random per-instance id used as the key for all UploadReporter calls and passed as the
     * callbackId argument of onError and onFinish.
     */
    public final int requestId = UUID.randomUUID().hashCode();

    // input fields
    public int appId;  /*业务apd id*/
    public String fileUrl; /*文件id*/
    public int fileType; /*文件totype*/
    public int fileSize; /*文件大小*/
    public int startPos; /*断点续传,文件偏移量*/
    public String md5; /*文件的MD5码*/
    public String token; /*断点续传,文件token*/
    public UploadCallback callback; /*上传回调接口*/
    public byte[] extend; /*扩展字段*/
    public long priority; /*任务优先级*/
    public boolean isCancel; /*是否取消任务*/
    /**
     * Consumed by run: decremented before each attempt, so 1 allows a single attempt, 3 allows
     * three, and 0 or less allows none, ending in onError with ERROR_UNKNOWN's code.
     */
    public int retryCount = 1; /*重试次数*/
    public boolean needPrepare = true; /*准备文件*/
    /**
     * Cleared by parsePrepareResponse when the server reports the file already exists, which lets
     * run succeed without the upload phase.
     */
    public boolean needUpload = true; /*上传标志*/

    // runtime fields
    public int callbackId;
    public int compressType; /*上传文件使用的压缩算法类型*/
    public Header header; /*自定义请求头部*/
    public String serverUrl;/*文件上传完成后的服务器地址*/


    @Override
    public void run() {
        Logger.debug("%s start upload file [url:%s,file:%s], isCancel[%s], [reqNum:%s] network[%s]",
                 TAG, fileUrl, requestId, isCancel, callbackId, NetworkMonitor.getInstance().getNetworkName());

        boolean isSuccess = false;
        // Holds the latest known code: the last header's i_code, an UploadException's code, or
        // ERROR_UNKNOWN's code if neither occurred.
        int rspErrCode = ErrorCode.ERROR_UNKNOWN.getCode();
        Header rspHeader = null;
        int tryCount = 0;

        // Checked even when needPrepare is false; this early return skips onResult, so only the
        // callback hears of it.
        if (!NetworkMonitor.getInstance().isAvailable()) {
            notifyError(null, ErrorCode.ERROR_NETWORK_UNAVAILABLE.getCode());
            return;
        }

        // Each pass is one attempt. Every outcome that does not throw breaks out of the loop, so
        // only an exception leads to a retry; a server error code in a response ends the run at
        // once.
        while (true) {
            if (isCancel) {
                break;
            }
            if (retryCount-- <= 0) {
                break;
            }

            int seqId = PacketCodec.nextSequence();

            try {
                /**
                 * prepare the file
                 */
                if (needPrepare && !prepareFile()) {
                    // 上传错误码，需要传到上层应用
                    rspErrCode = ERROR_PRECONDITION;
                    break;
                }

                // Counts only attempts that passed the prepare step; the reporter uses it per
                // request.
                tryCount++;

                /**
                 * prepare
                 */
                Logger.debug("%s upload.Prepare [seq:%s,file:%s], tryCount[%s]", TAG, seqId, requestId, tryCount);

                UploadReporter.recordTryCount(requestId, tryCount);
                UploadReporter.onPrepareStart(requestId);

                byte[] prepareReq = buildPrepareProtocol(seqId);
                NetResponse response = UploadTransport.getInstance().send(prepareReq, this, seqId, false);
                UploadReporter.onPrepareEnd(requestId);
                rspHeader = response.getHeader();
                Logger.debug("%s upload.Prepare [seq:%s,file:%s], rsp header[%s]", TAG,
                         seqId, requestId, rspHeader);

                // A missing header is turned into an UploadException, which the catch below treats
                // as a retryable failure.
                if (rspHeader == null) {
                    throw new UploadException(ErrorCode.ERROR_UNKNOWN.getCode());
                }

                // Recorded before parsing so that a rejected prepare, which breaks without retry,
                // reports the server's own code.
                rspErrCode = rspHeader.i_code;
                if (parsePrepareResponse(response, seqId)) {
                    if (needUpload == false) {
                        //秒传
                        isSuccess = true;
                        break;
                    }

                    // Cancellation is only checked here between phases and at the top of each
                    // pass; a send already under way is not interrupted.
                    if (isCancel) {
                        rspErrCode = ERROR_CANCELLED;
                        break;
                    }

                    /**
                     * upload
                     */
                    seqId = PacketCodec.nextSequence();

                    Logger.debug("%s upload.Upload [seq:%s,file:%s], tryCount[%s]", TAG, seqId, requestId, tryCount);

                    UploadReporter.onUploadStart(requestId);
                    byte[] uploadReq = buildUploadProtocol(seqId);
                    response = UploadTransport.getInstance().send(uploadReq, this, seqId, true);
                    UploadReporter.onUploadEnd(requestId);
                    rspHeader = response.getHeader();
                    Logger.debug("%s upload.Upload [seq:%s,file:%s], rsp header[%s]", TAG,
                             seqId, requestId, rspHeader);

                    if (rspHeader == null) {
                        throw new UploadException(ErrorCode.ERROR_UNKNOWN.getCode());
                    }

                    rspErrCode = rspHeader.i_code;
                    /*解析上传的回包体*/
                    isSuccess = parseUploadResponse(response, seqId);
                    break;
                } else {
                    break;
                }
            } catch (UploadException e) {
                rspErrCode = e.getErrorCode();/*异常上传错误码*/
                Logger.debug(e);
                Logger.debug("%s upload fail..... [seq:%s,file:%s] exception[%s]", TAG, seqId, requestId, e);
            } catch (Exception e) {
                Logger.debug(e);
                Logger.debug("%s upload fail..... [seq:%s,file:%s] exception[%s]", TAG, seqId, requestId, e);
            }
        }

        // When isCancel is set the reported code is ERROR_CANCELLED whatever the attempts
        // produced, e.g. a server code from a rejected prepare.
        if (!isSuccess) {
            /**
             * error notify
             */
            notifyError(rspHeader, isCancel ? ERROR_CANCELLED : rspErrCode);
        } else {
            /**
             * success notify
             */
            notifyFinish(rspHeader);
        }

        /**
         * notify result
         */
        onResult(isSuccess);
    }

    /**
     * Codes 0 and 102001 are accepted; any other code returns false and run stops without retry.
     * Code 0 stores the token and resume offset startPos from the body; 102001 stores the existing
     * serverUrl and clears needUpload. An empty body returns true with nothing set, so even 102001
     * then proceeds to the upload phase.
     */
    protected boolean parsePrepareResponse(NetResponse rsp, int seqId) throws IOException {
        boolean result = false;

        int retCode = rsp.getHeader().i_code;
        // 102001: 文件已存在于服务器
        if (retCode == 0 || retCode == 102001) {

            if (null != rsp.getBody() && rsp.getBody().length > 0) {
                PrepareRsp prepareRsp = new Wire().parseFrom(rsp.getBody(), PrepareRsp.class);
                Logger.debug("%s upload.Prepare [seq:%s,file:%s], rsp body[%s]", TAG,
                         seqId, requestId, prepareRsp);

                if (retCode == 0) {
                    token = prepareRsp.str_token;
                    startPos = prepareRsp.ui_offset.intValue();
                    result = true;
                    UploadReporter.recordToken(requestId, token);
                } else {
                    serverUrl = prepareRsp.str_exist_url;
                    needUpload = false;
                    result = true;
                }
            } else {
                result = true;
            }
        } else {
            result = false;
        }

        return result;
    }

    /**
     * Mirrors the prepare check: 0 and 102001 mean success. serverUrl is replaced only when the
     * body is non-empty, otherwise it keeps any earlier value, possibly null.
     */
    protected boolean parseUploadResponse(NetResponse rsp, int seqId) throws IOException {
        boolean result;
        int ret = rsp.getHeader().i_code;
        if (ret != 0 && ret != 102001) {
            result = false;
            Logger.debug("%s upload fail..... [seq:%s,file:%s]", TAG, seqId, requestId);
        } else {
            result = true;

            if (null != rsp.getBody() && rsp.getBody().length > 0) {
                UploadRsp uploadRsp = new Wire().parseFrom(rsp.getBody(), UploadRsp.class);
                serverUrl = uploadRsp.str_file_url;
                Logger.debug("%s upload.Upload [seq:%s,file:%s], rsp body[%s]", TAG, seqId, requestId, uploadRsp);
                Logger.debug("%s upload success..... [seq:%s,file:%s]", TAG, seqId, requestId);
            }
        }
        return result;
    }

    /**
     * rspHeader is null on the network-unavailable path and when no attempt read a header.
     */
    protected void notifyError(Header rspHeader, int uploadRspErrCode) {
        Logger.debug("%s upload fail. [seq:%s,file:%s], errCode[%s]",
                 TAG, callbackId, requestId, uploadRspErrCode);
        if (callback != null) {
            callback.onError(this, requestId, rspHeader, fileUrl, uploadRspErrCode);
        }
    }

    /**
     * serverUrl comes from whichever parse method last set it; on the existing-file path it is the
     * prepare response's URL.
     */
    protected void notifyFinish(Header uploadRspHeader) {
        if (callback != null) {
            callback.onFinish(this, requestId, uploadRspHeader, fileUrl, serverUrl);
        }
    }

    // prepear
    protected byte[] buildPrepareProtocol(int seqId) throws RequestException {
        //上传前准备
        PrepareReq req = buildPrepareReq();
        byte[] prepareReqBuffer = req.toByteArray();

        // Derives the request header from the header field, naming the upload.Prepare command and
        // stamping this sequence id.
        Header prepareReqHeader = OperationHelper.updateHeaderSeqId(header, "upload.Prepare", seqId);
        byte[] prepareReq = PacketCodec.packProtocol(prepareReqHeader.toByteArray(), prepareReqBuffer);

        Logger.debug("%s createPrepareProtocol [seq:%s,file:%s], header[%s]",
                 TAG, prepareReqHeader.ui_seq, requestId, PacketCodec.describeHeader(prepareReqHeader));

        return prepareReq;
    }

    // upload
    protected byte[] buildUploadProtocol(int seqId) throws RequestException {
        ExtHeaderUpload.Builder eb = new ExtHeaderUpload.Builder();
        // Carries the token obtained by the prepare phase in the upload header's extension, tying
        // the two calls together.
        eb.str_token = token;

        ExtendHeader.Builder extBuilder = new ExtendHeader.Builder();
        extBuilder.setExtension(Ext_upload_api.msg_ext_header_upload, eb.build());

        Header uploadReqHeader = OperationHelper.updateHeaderSeqId(header, "upload.Upload", seqId, extBuilder.build());

        // Only the bytes after the resume offset are declared, e.g. fileSize 1000 and startPos 400
        // give 600; packProtocol receives this length rather than a body array.
        int needUploadSize = fileSize - startPos;
        byte[] uploadReq = PacketCodec.packProtocol(uploadReqHeader.toByteArray(), needUploadSize);

        Logger.debug("%s createUploadProtocol [seq:%s,file:%s], header[%s], ext[%s]",
                 TAG, uploadReqHeader.ui_seq, requestId, PacketCodec.describeHeader(uploadReqHeader), eb);

        return uploadReq;
    }

    protected abstract int readData(byte[] buf, int size) throws IOException;

    /**
     * Called at the start of each attempt when needPrepare is true; false ends run with
     * ERROR_PRECONDITION and no retry.
     */
    protected abstract boolean prepareFile();

    protected abstract int getNetworkType();

    protected abstract float getCompressQuality();

    protected abstract PrepareReq buildPrepareReq();

    /**
     * Called last in run, after the callback, with the final outcome; not called when the network
     * check returns early.
     */
    protected abstract void onResult(boolean success);

    @Override
    public String toString() {
        return "UploadRequest [appId=" + appId + ", fileUrl=" + fileUrl + ", fileSize=" + fileSize + ", startPos="
                + startPos + ", md5=" + md5 + ", token=" + token + ", callback=" + callback + ", priority=" + priority
                + ", isCancel=" + isCancel + ", retryCount=" + retryCount + ", callbackId=" + callbackId
                + ", compressType=" + compressType + ", header=" + header + ", serverUrl=" + serverUrl + ", extend="
                + Arrays.toString(extend) + "]";
    }
}
