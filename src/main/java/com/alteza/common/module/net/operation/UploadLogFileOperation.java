/*
 * Uploads one log file together with an index request that lists the log files and a time; both
 * are encoded into the request's extend bytes. Each callback ends the request. onFinish sends
 * success and onError sends an error. Both delete the gzip copy named by the file url plus "-gzip"
 * and schedule releaseSystemRes. Cancel and progress calls are ignored.
 */
package com.alteza.common.module.net.operation;

import android.content.Context;
import android.os.ResultReceiver;
import android.os.SystemClock;
import android.text.TextUtils;

import com.alteza.common.lib.datadroid.request.DataDroidRequest;
import com.alteza.common.lib.datadroid.service.RequestService;
import com.alteza.common.lib.datadroid.service.Operation;
import com.alteza.common.lib.upload.LogFileUploadManager;
import com.alteza.common.lib.upload.LogFileUploadRequest;
import com.alteza.common.lib.upload.UploadCallback;
import com.alteza.common.lib.upload.UploadRequest;
import com.alteza.common.module.log.LogFileHelper;
import com.alteza.common.module.log.Logger;

import gjj.common.Header;
import gjj.monitor.monitor_api.AddAppLogFileIndexReq;

import java.util.ArrayList;

public class UploadLogFileOperation implements Operation,UploadCallback {
    private ResultReceiver mReceiver;
    private DataDroidRequest mRequest;
	@SuppressWarnings("unchecked")
	@Override
	public void execute(Context context, DataDroidRequest request, ResultReceiver receiver) {
		mRequest = request;
		mReceiver = receiver;
		
		Header header = getHeader(request);
		// UploadOperation already chose this class by this same app id.
		int appId = request.getInt(UploadOperation.UPLOAD_APP_ID);
		String fileName = request.getString(UploadOperation.UPLOAD_FILE_URL);
		String fileTime = request.getString(UploadOperation.UPLOAD_FILE_TIME);
		
		ArrayList fileNameList = (ArrayList) request.getSerializable(UploadOperation.UPLOAD_FILE_NAME_LIST);
		
		AddAppLogFileIndexReq.Builder builder = new AddAppLogFileIndexReq.Builder();
		// The file name list is cast straight from the request extras into the index request's
		// file info field.
		builder.rpt_msg_file_info = fileNameList;
		builder.str_time = fileTime;
		builder.str_file_url = fileName;
		AddAppLogFileIndexReq req = builder.build();
		byte[] extend = req.toByteArray();

		LogFileUploadRequest fileRequest = new LogFileUploadRequest();
		fileRequest.appId = appId;
		fileRequest.fileUrl = fileName;
		fileRequest.callback = this;
		// With no file name nothing is uploaded and no file is prepared. The index request
		// with the file list is still enqueued.
		if(TextUtils.isEmpty(fileName)){
			fileRequest.needPrepare = false;
			fileRequest.needUpload = false;
		}else{
			fileRequest.needPrepare = true;
			fileRequest.needUpload = true;
		}
		fileRequest.callbackId = request.getId();
		fileRequest.extend = extend;
		fileRequest.header = header; // Header
		fileRequest.priority = SystemClock.elapsedRealtime();
		Logger.debug("upload log fileRequest %s " + fileRequest);
		LogFileUploadManager.getInstance().enqueue(fileRequest);
	}
	
	/**
	 * Empty, so a queued log upload is not stopped and still reports its end through onFinish or
	 * onError.
	 */
	@Override
	public void cancel(Context context, DataDroidRequest request) {
	}

	@Override
	public void onFinish(UploadRequest uploadRequest, int seq, Header header, String fileUrl,
			String serverUrl) {
		Logger.info("UploadLogFileOperation onFinish" + serverUrl);
		// Both callbacks delete the gzip copy first, so it is removed on success and on error
		// alike.
		LogFileHelper.delete(fileUrl+"-gzip");
		RequestService.sendSuccess(mRequest, mReceiver, null);
		UploadOperation.releaseSystemRes();
	}

	@Override
	public void onError(UploadRequest uploadRequest, int seq, Header header, String fileUrl, int errorCode) {
		Logger.info("UploadLogFileOperation onError");
		LogFileHelper.delete(fileUrl+"-gzip");
		// sendError passes no data and no exception.
		RequestService.sendError(mRequest, mReceiver);
		UploadOperation.releaseSystemRes();
	}

	@Override
	public void onUploadProgress(UploadRequest uploadRequest, int seq, String fileUrl, int totalSize, int uploadedSize) {
	}

	@Override
	public void onReady(UploadRequest uploadRequest, int seq, String fileUrl, int fileSize) {
	}

	/**
	 * Protected hook; the header uses the request id as its sequence.
	 */
	protected Header getHeader(DataDroidRequest request) {
		return OperationHelper.buildHeader(request.getCommand(), request.getId());
	}
}
