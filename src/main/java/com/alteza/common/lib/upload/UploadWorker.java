/*
 * Runs on a single thread and takes UploadRequest tasks from a priority queue, sending each
 * through a two-step exchange, Prepare then Upload, over the abstract sendRequest. For each
 * attempt, run reads the response header code. It then does one of three things: uploads from the
 * server's offset with the returned token, accepts an existing server URL, or sleeps and retries
 * when no header arrives. Every outcome goes to UploadReporter, the task's callback and the
 * listener. The loop ends on destroy, on loss of network, or after any failed task; tasks still
 * queued are then failed with the last errCode and header, and idle is set back to true.
 */
package com.alteza.common.lib.upload;

import android.text.TextUtils;

import com.alteza.common.lib.datadroid.exception.RequestException;
import com.alteza.common.lib.network.NetworkMonitor;
import com.alteza.common.lib.request.PacketCodec;
import com.alteza.common.module.config.PhotoUploadConfigs;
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

import java.util.concurrent.PriorityBlockingQueue;

import okio.ByteString;

@Deprecated
public abstract class UploadWorker implements Runnable {
    private static final String logTag = "Upload#" +
            UploadWorker.class.getSimpleName();

    // 处理器是否停止过
    private volatile boolean destroyed = false;
    /**
     * Starts true and is set to false while run executes; isStopped exposes it to other threads.
     */
    private volatile boolean idle = true;

    /**
     * Ordered by TaskComparator, so take returns the lowest priority value; 10 is only the initial
     * capacity.
     */
    private PriorityBlockingQueue<UploadRequest> taskQueue =
            new PriorityBlockingQueue<>(10, new TaskComparator(this));
    private UploadHandlerListener listener;


    @Override
    public void run() {
        UploadReporter.onRunStart();// 开始上传

        idle = false;
        UploadRequest task = null;
        boolean uploadSuccess;
        // errCode and header carry over from task to task, so the drain loop after the main loop
        // reports whatever values were seen last.
        int errCode = ErrorCode.ERROR_UNKNOWN.getCode();
        Header header = null;

        // destroyed is only a flag, so a thread blocked in take keeps waiting until a task arrives
        // or the thread is interrupted.
        while (!destroyed) {
            // Checked before each take; on disconnect the network-unavailable code is the one
            // given to every task still queued.
            if (!NetworkMonitor.getInstance().isConnected()) {
                destroy();//断网就退出
                errCode = ErrorCode.ERROR_NETWORK_UNAVAILABLE.getCode();
                break;
            }
            Logger.debug("%s network[%s]", logTag, NetworkMonitor.getInstance().getNetworkType().getName());
            uploadSuccess = false;
            int tryCount = 0;
            task = null;
            try {
                task = taskQueue.take();
                // 上传图片循环,每次遇到压缩文件情况轮询
                while (!destroyed && !task.isCancel && task.retryCount-- > 0) {
                    Logger.debug("%s upload.Prepare [seq:%s,file:%s], tryCount[%s]", logTag,
                            task.callbackId, task.fileUrl, tryCount);
                    UploadReporter.setTryCount(task.requestId, tryCount);
                    ++tryCount;

                    // Prepare通信
                    UploadReporter.onPrepareStart(task.requestId);
                    NetResponse resPrepare = sendRequest(buildPrepareData(task), task, true);
                    UploadReporter.onPrepareEnd(task.requestId);
                    errCode = resPrepare.getErrorCode();
                    header = resPrepare.getHeader();
                    Logger.debug("%s upload.Prepare [seq:%s,file:%s], result[%s]", logTag,
                            task.callbackId, task.fileUrl, resPrepare);
                    // A missing header uses up one attempt, and the next attempt sends Prepare
                    // again.
                    if (header == null) {
                        Thread.sleep(PhotoUploadConfigs.getRetryInterval());
                        continue;// 轮询是否压缩完成
                    }

                    int prepareAction = resPrepare.getHeader().i_code;
                    // Any code other than 0 or 102001 ends the task with the errCode taken from
                    // this response.
                    if (prepareAction != 0 && prepareAction != 102001) {
                        break;
                    }

                    // The body is parsed for both accepted codes, because each branch below reads
                    // fields from it.
                    PrepareRsp prepareRsp = new Wire().parseFrom(resPrepare.getBody(), PrepareRsp.class);
                    Logger.debug("%s upload.Prepare [seq:%s,file:%s], [%s]", logTag,
                            task.callbackId, task.fileUrl, prepareRsp);

                    if (prepareAction == 0) {
                        // Upload通信
                        task.token = prepareRsp.str_token;// 保存Token,提供给upload.upload
                        // The server's offset becomes startPos, which sets the length declared in
                        // the Upload packet.
                        task.startPos = prepareRsp.ui_offset;// 保存断点位置
                        UploadReporter.setToken(task.requestId, task.token);

                        Logger.debug("%s upload.Upload [seq:%s,file:%s], tryCount[%s]", logTag,
                                task.callbackId, task.fileUrl, tryCount);
                        // 创建协议并上传
                        UploadReporter.onUploadStart(task.requestId);
                        NetResponse resUpload = sendRequest(buildUploadData(task), task, false);
                        UploadReporter.onUploadEnd(task.requestId);
                        errCode = resUpload.getErrorCode();
                        header = resUpload.getHeader();
                        Logger.debug("%s upload.Upload [seq:%s,file:%s], result[%s]", logTag,
                                task.callbackId, task.fileUrl, resUpload);
                        if (header == null) {
                            Thread.sleep(PhotoUploadConfigs.getRetryInterval());
                            // Continuing restarts with a fresh Prepare, so the token and offset
                            // are fetched again.
                            continue;
                        }


                        int uploadAction = resUpload.getHeader().i_code;
                        if (uploadAction == 0 || uploadAction == 102001) {
                            UploadRsp uploadRsp = new Wire().parseFrom(resUpload.getBody(), UploadRsp.class);

                            Logger.debug("%s upload.Upload [seq:%s,file:%s], [%s]", logTag,
                                    task.callbackId, task.fileUrl, uploadRsp);

                            // A response counts as success only if it carries a non-empty file
                            // URL; otherwise the task fails and no more attempts are made.
                            uploadSuccess = !TextUtils.isEmpty(uploadRsp.str_file_url);
                            if (uploadSuccess) {// 上传成功
                                Logger.debug("%s upload success..... [seq:%s,file:%s]",
                                        logTag, task.callbackId, task.fileUrl);
                                task.serverUrl = uploadRsp.str_file_url;
                                break;
                            } else {// 上传图片的返回无文件url
                                Logger.debug("%s upload fail, url is null. [seq:%s,file:%s]",
                                        logTag, task.callbackId, task.fileUrl);
                                uploadSuccess = false;
                                break;
                            }
                        } else {
                            break;
                        }

                    } else {
                        // For code 102001 no Upload is sent; the existing URL becomes serverUrl,
                        // and the task succeeds only if that URL is non-empty.
                        task.serverUrl = prepareRsp.str_exist_url;
                        if (!TextUtils.isEmpty(prepareRsp.str_exist_url)) {
                            uploadSuccess = true;
                        }
                        break;
                    }
                }
            } catch (Exception e) {
                // Any exception, such as a parse error, an interrupted sleep or a packing failure,
                // ends the task as a failure with the unknown code.
                Logger.printStackTrace(e);
                Logger.error("%s upload process exception[%s]", logTag, e);
                errCode = ErrorCode.ERROR_UNKNOWN.getCode();
            } finally {
                // task is null only when take threw, and then nothing is reported for that pass.
                if (task != null) {
                    if (!uploadSuccess) {
                        // A cancellation overrides any earlier errCode, and the failure still
                        // stops the worker.
                        if (task.isCancel) {
                            // 任务已取消
                            errCode = UploadRequest.ERROR_CANCELLED;
                        }
                        Logger.debug("%s upload fail. [seq:%s,file:%s], errCode[%s]", logTag,
                                task.callbackId, task.fileUrl, errCode);
                        onTaskFailed(task, header, errCode);
                        destroy();//有上传失败就退出
                    } else {
                        onTaskSucceeded(task, header);
                    }
                    // Reporter and callback come first, then the task's own onResult, then the
                    // listener.
                    task.onResult(uploadSuccess);
                    if (listener != null) {
                        listener.onComplete(task, uploadSuccess);
                    }
                }
            }
        }
        // Each remaining task gets the failure callback and listener notice, with the last errCode
        // and header; its onResult is not called.
        while (!taskQueue.isEmpty()) {
            task = taskQueue.poll();
            onTaskFailed(task, header, errCode);
            if (listener != null) {
                listener.onComplete(task, false);
            }
        }
        idle = true;
        Logger.debug("%s -----------------------------stop---------------------------", logTag);
        if (listener != null) {
            // onCancel fires at the end of every run, because the loop can only exit once
            // destroyed is set.
            listener.onCancel();
        }
    }

    /**
     * isPrepare is true for the Prepare request and false for the Upload request.
     */
    public abstract NetResponse sendRequest(byte[] data, UploadRequest task,
                                            boolean isPrepare);

    /**
     * Copies task.header with the command "upload.Prepare" and a new sequence number, then packs
     * it together with the serialized PrepareReq.
     */
    private byte[] buildPrepareData(UploadRequest task) throws RequestException {
        byte[] body = buildPrepareReq(task).toByteArray();
        int seq = PacketCodec.nextSequence();
        Header prepareHeader =
                OperationHelper.updateHeaderSeqId(task.header, "upload.Prepare",
                        seq);
        byte[] data = PacketCodec.packProtocol(prepareHeader.toByteArray(), body);
        Logger.debug("%s createPrepareProtocol [seq:%s,file:%s], header[%s]", logTag,
                task.callbackId, task.fileUrl, prepareHeader);
        return data;
    }

    /**
     * Sends the Prepare token in the ExtHeaderUpload extension of the header.
     */
    private byte[] buildUploadData(UploadRequest task) throws RequestException {
        ExtHeaderUpload.Builder builderHead = new ExtHeaderUpload.Builder();
        builderHead.str_token = task.token;

        ExtendHeader.Builder builder = new ExtendHeader.Builder();
        builder.setExtension(Ext_upload_api.msg_ext_header_upload, builderHead.build());

        int seq = PacketCodec.nextSequence();
        Header uploadHeader =
                OperationHelper.updateHeaderSeqId(task.header, "upload.Upload",
                        seq, builder.build());
        // 消息头加上待上传的数据长度
        byte[] data =
                PacketCodec.packProtocol(uploadHeader.toByteArray(), task.fileSize - task.startPos);
        Logger.debug("%s createUploadProtocol [seq:%s,file:%s], header[%s]", logTag,
                task.callbackId, task.fileUrl, uploadHeader);
        return data;
    }

    /**
     * The name is sent in the form given by toJpgName; extend is set only when present.
     */
    private PrepareReq buildPrepareReq(UploadRequest task) {
        PrepareReq.Builder builder = new PrepareReq.Builder();
        builder.ui_app_id = task.appId;
        builder.str_file_name = FileUploadTask.toJpgName(task.fileUrl);
        builder.ui_file_size = task.fileSize;
        builder.str_file_md5 = task.md5;
        //非必填

        if (task.extend != null) {
            builder.bt_extend = ByteString.of(task.extend);
        }
        return builder.build();
    }

    /**
     * Records result 0 and sends the report before the callback runs.
     */
    private void onTaskFailed(UploadRequest task, Header header, int errCode) {
        // 0 为上传失败
        UploadReporter.setResult(task.requestId, 0);
        UploadReporter.report(task.requestId);
        if (task.callback != null) {
            task.callback.onError(task, task.requestId, header, task.fileUrl, errCode);
        }
    }

    /**
     * Records result 1 and sends the report, then passes serverUrl to the callback.
     */
    private void onTaskSucceeded(UploadRequest task, Header header) {
        // 1 为上传成功
        UploadReporter.setResult(task.requestId, 1);
        UploadReporter.report(task.requestId);
        if (task.callback != null) {
            task.callback.onFinish(task, task.requestId, header, task.fileUrl, task.serverUrl);
        }
    }

    /**
     * Passes fileSize as the total and startPos as the progress.
     */
    private void reportProgress(UploadRequest task) {
        if (task.callback != null) {
            task.callback.onUploadProgress(task, task.requestId, task.fileUrl, task.fileSize,
                    task.startPos);
        }
    }

    /**
     * 上传处理器状态监听器
     */
    public void setListener(UploadHandlerListener listener) {
        this.listener = listener;
    }

    /**
     * Counts queued tasks only; a task that has already been taken is not included.
     */
    protected int getQueueSize() {
        return taskQueue.size();
    }

    /**
     * Only sets the flag: the current attempt finishes, and the thread leaves at the next check of
     * destroyed.
     */
    public void destroy() {
        destroyed = true;

        Logger.info("%s UploadHandlerOfSend destroy",
                                        "Upload#");
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    public boolean isStopped() {
        return idle;
    }

    /**
     * A running worker picks up the task on its next take, in priority order.
     */
    public synchronized void addTask(UploadRequest task) {
        taskQueue.add(task);
    }
}
