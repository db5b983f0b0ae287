/*
 * Runs one photo upload task. execute checks the request, then stores the task and one record per
 * file so that an unfinished task can be resumed. It then hands one FileUploadTask per file to
 * PhotoUploadManager, with this object as the callback. The manager calls onReady,
 * onUploadProgress, onFinish and onError for each file, and each of these updates the shared
 * UploadTaskResult. Its fileStatus map, keyed by file url, decides when the task has ended.
 * Progress goes to the receiver as it arrives, and the final success or failure goes out once no
 * file is still uploading, after which releaseSystemRes is scheduled.
 */
package com.alteza.common.module.net.operation;

import android.content.Context;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.SparseArray;

import com.alteza.common.app.App;
import com.alteza.common.event.UploadStatusEvent;
import com.alteza.common.lib.event.EventBus;
import com.alteza.common.lib.datadroid.exception.ConnectionException;
import com.alteza.common.lib.datadroid.request.DataDroidRequest;
import com.alteza.common.lib.datadroid.service.RequestService;
import com.alteza.common.lib.datadroid.service.Operation;
import com.alteza.common.lib.util.CommonUtils;
import com.alteza.common.lib.upload.FileUploadTask;
import com.alteza.common.lib.upload.UploadCallback;
import com.alteza.common.lib.upload.UploadFile;
import com.alteza.common.lib.upload.UploadFileManager;
import com.alteza.common.lib.upload.UploadFileResult;
import com.alteza.common.lib.upload.PhotoUploadManager;
import com.alteza.common.lib.upload.UploadReporter;
import com.alteza.common.lib.upload.UploadRequest;
import com.alteza.common.lib.upload.UploadStatInfo;
import com.alteza.common.lib.upload.UploadTask;
import com.alteza.common.lib.upload.UploadTaskResult;
import com.alteza.common.lib.upload.UploadTaskStore;
import com.alteza.common.module.config.PhotoUploadConfigs;
import com.alteza.common.module.log.Logger;
import com.alteza.common.module.net.ServerSelector;
import com.alteza.common.module.stat.StatReporter;
import com.alteza.common.module.stat.UploadStatListener;

import gjj.common.Header;
import gjj.construct.construct_api.AddScenePhotoReq;
import gjj.upload.upload_api.UploadAppId;

import in.srain.cube.image.DiskCacheProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public class UploadImageOperation implements Operation, UploadCallback {

	public static final String FILE_SIZE = "fileSize";
	public static final String UPLOAD_SIZE = "uploadSize";
	public static final String UPLOAD_RESULT = "uploadResult";
	public static final String UPLOAD_RESULT_FILE_URL = "uploadResultFileUrl";
    public static final String UPLOAD_TEST_STAT = "uploadTestData";
    public static final String UPLOAD_TEST_TIME = "uploadTestTime";


	private static final String TAG_UPLOAD = "Upload#" + UploadImageOperation.class.getSimpleName();

	protected DataDroidRequest mRequest = null;
	private ResultReceiver mReceiver = null;
	/**
	 * When execute returns, this holds every FileUploadTask of the task, both those enqueued one
	 * at a time and the batch, so cancel can flag each one.
	 */
	private List<UploadRequest> requestList = null;
	
	private UploadStatListener uploadListener;
	/**
	 * Static, so the image disk cache is opened once per process and shared by all instances.
	 * saveUploadBitmap writes into it.
	 */
	private static DiskCacheProvider imageDiskCacheProvider;
	
	/**
	 * Per-task state that the callbacks share. It stays null until execute passes the parameter
	 * check, and cancel relies on that.
	 */
	private UploadTaskResult uploadResult;
    private UploadTask uploadTask;
    private int mAppId;
    /**
     * Copied into each file request's paused flag. It also makes the final bundles carry the test
     * stats and test time.
     */
    private boolean isUploadTest = false;
	@SuppressWarnings("unchecked")
	@Override
	public void execute(Context context, DataDroidRequest request, ResultReceiver receiver) {

		setUploadListener(StatReporter.getInstance());
		if(imageDiskCacheProvider == null){
			imageDiskCacheProvider = in.srain.cube.image.ImageLoaderFactory.getImageProvider(App.getInstance().getContext()).getDiskCacheProvider();
			imageDiskCacheProvider.openDiskCache();
		}
		
		mReceiver = receiver;
		mRequest = request;

		ArrayList<String> fileUrlList = (ArrayList<String>) request.getSerializable(UploadOperation.UPLOAD_FILE_URL_LIST);
		int appId = request.getInt(UploadOperation.UPLOAD_APP_ID);
		String description = request.getString(UploadOperation.UPLOAD_DESCRIPTION);
		String projectId = request.getString(UploadOperation.UPLOAD_PROJECT_ID);
		int constructId = request.getInt(UploadOperation.UPLOAD_CONSTRUCT_ID);
        int categoryId = request.getInt(UploadOperation.UPLOAD_CATEGORY_ID);
        long historyTaskId = request.getLong(UploadOperation.UPLOAD_HISTORY_TASK_ID);
        isUploadTest = request.getBoolean("isUploadTest");
        
		Logger.info("%s Request params,historyTaskId[%s], projectId[%s], constructId[%s], categoryId[%s], description[%s]",
				TAG_UPLOAD, historyTaskId,projectId, constructId, categoryId, description);

		// 检查参数
		if (fileUrlList == null || fileUrlList.size() == 0 || TextUtils.isEmpty(projectId)
				|| appId == 0) {
			RequestService.sendFailure(mRequest, mReceiver, null);
			UploadOperation.releaseSystemRes();
			return;
		}
		// Reached only by valid requests, before the reporter reset and before any file is
		// enqueued.
		App.prepareUpload();
		UploadReporter.reset();

		Header header = getHeader(request);

		UploadTaskResult uploadResult = new UploadTaskResult();
        this.uploadResult = uploadResult;

		// 生成并保存上传任务
        int taskId = request.getId();

        AddScenePhotoReq.Builder reqBuilder = new AddScenePhotoReq.Builder();
        reqBuilder.str_project_id(projectId);
        reqBuilder.str_description(description);
        reqBuilder.ui_node_cate_id(constructId);
        reqBuilder.ui_category_id(categoryId);
        AddScenePhotoReq req = reqBuilder.build();
        // These encoded bytes go with every file request as extend. They are also stored in the
        // task, except for the just-upload-photo app id.
        byte[] content = req.toByteArray();

        UploadTask task = new UploadTask();
        uploadTask = task;

        // 删除历史任务
        if (historyTaskId != -1) {
            UploadTaskStore.getInstance().removeTask(historyTaskId);
        }

        // task对象
        task.callbackId = request.getId();
        task.taskId = taskId;
        task.scene = appId;
        task.projectId = projectId;
        task.constructId = constructId;
        task.categoryId = categoryId;
        if (appId == UploadAppId.E_UPLOAD_APP_JUST_UPLOAD_PHOTO.getValue()) {
            task.content = null;
        } else {
            task.content = content;
        }
        task.desc = description;

        // Saved before the file records that point to its task id.
        UploadTaskStore.getInstance().saveTask(task);  //保存上传任务

        uploadResult.taskId = task.taskId;

        ArrayList<UploadFile> records = new ArrayList<UploadFile>();
        for (String fileUrl : fileUrlList) {
            records.add(new UploadFile(task.taskId, fileUrl));
        }
        // One record per file url. onFinish later updates it with the server url.
        UploadFileManager.getInstance().saveAll(records);


		/**
		 *  批量请求,先请求占用文件个，再正式请求全量
		 */
		requestList = new ArrayList<UploadRequest>();
		int retryCount = PhotoUploadConfigs.getRetryTimes();
		PhotoUploadManager uploadManager = PhotoUploadManager.getInstance();
		// Example: with maxCount 3 and five urls, the first three are enqueued one at a time and
		// the last two go in one enqueueAll call. requestList then holds files 4, 5, 1, 2, 3, so
		// cancel reaches all five.
		int maxCount = uploadManager.getMaxTaskCount();
		int num = 0;
        List<UploadRequest> firstRequests = new ArrayList<UploadRequest>();

		// 组装上传的文件
		for(String fileUrl : fileUrlList){
			FileUploadTask fileRequest = new FileUploadTask();
			fileRequest.fileUrl = fileUrl;
			fileRequest.appId = appId;
			fileRequest.callback = UploadImageOperation.this;
			fileRequest.retryCount = retryCount;
			fileRequest.callbackId = request.getId();
			fileRequest.header = header; // Header
			fileRequest.extend = content; // 与上传相关的附加信息
			// Elapsed time when the request is built, so files later in the list get equal or
			// larger values.
			fileRequest.priority = SystemClock.elapsedRealtime();
			// File statuses are UploadTaskResult's: 1 uploading, 2 success, 3 cancelled, 4 failed.
			uploadResult.fileStatus.put(fileUrl, UploadTaskResult.STATUS_UPLOADING);
			fileRequest.paused = isUploadTest;

			if(maxCount > num){
				num++;
				firstRequests.add(fileRequest);
				uploadManager.enqueue(fileRequest);
			}else{
				requestList.add(fileRequest);
			}
		}
		uploadManager.enqueueAll(requestList);
		requestList.addAll(firstRequests);
	}

	/**
	 * Protected hook. The single header built here is shared by every file request of the task,
	 * with the request id as its sequence.
	 */
	protected Header getHeader(DataDroidRequest request) {
		return OperationHelper.buildHeader(request.getCommand(), request.getId());
	}

	/**
	 * Progress is forced to 100% before the success status is stored, because onUploadProgress
	 * overwrites the status with uploading. Reversing these steps would leave a finished file uploading.
	 */
	@Override
	public void onFinish(UploadRequest uploadRequest, int seq, Header header, String fileUrl, String serverUrl) {
		Logger.info("%s onFinish, fileUrl[%s], serverUrl[%s]", TAG_UPLOAD, fileUrl, serverUrl);

		// Records outcome 1 for this sequence (onError records 0) and ends its report before
		// getStatInfo reads it below.
		UploadReporter.report(seq, 1);
		UploadReporter.endReport(seq);

		// 更新数据库
		UploadFile record = new UploadFile(uploadTask.taskId, fileUrl);
		record.value = serverUrl;
		UploadFileManager.getInstance().update(record);  // 单个上传任务保存成功

        UploadFileResult fileResult = uploadResult.getFileResult(fileUrl);
        if (fileResult != null) {
            // 进度条走到100%
            fileResult.uploadedSize = fileResult.fileSize;
            fileResult.serverUrl = serverUrl;
            onUploadProgress(uploadRequest, seq, fileUrl, fileResult.fileSize, fileResult.uploadedSize);
        }
		uploadResult.fileStatus.put(fileUrl, UploadTaskResult.STATUS_SUCCESS);

		// True once no file is left uploading. Success, cancel and failure all count as ended.
		boolean isAllFinished = !uploadResult.fileStatus.containsValue(UploadTaskResult.STATUS_UPLOADING);

		// A result goes out only once every file has ended. On full success the task is always
		// removed. Otherwise it is kept while a file failed, so it can be resumed.
		if (isAllFinished) {
			
			final Bundle data = new Bundle();
            data.putSerializable(UPLOAD_RESULT, uploadResult);
            data.putSerializable("rsp.header", header);
            // In test runs, the bundle also gets every entry of the reporter's test data and its
            // test time.
            if(isUploadTest){
                ArrayList<UploadStatInfo> stat = new ArrayList<UploadStatInfo>();
                SparseArray<UploadStatInfo> reports = UploadReporter.getTestData();
                for(int i = 0; i < reports.size(); i++){
                    UploadStatInfo statInfo = reports.valueAt(i);
                    stat.add(statInfo);
                }
                data.putSerializable(UPLOAD_TEST_STAT, stat);
                data.putLong(UPLOAD_TEST_TIME, UploadReporter.getTestTime());
                
            }
            
            
            if(uploadResult.getSuccessCount() > 0){
            }
            
            if(uploadResult.isAllSuccess()){
                Logger.info("%s onFinish, task success", TAG_UPLOAD);
                RequestService.sendSuccess(mRequest, mReceiver, data);
                UploadTaskStore.getInstance().removeTask(uploadTask.taskId);
            }else{
                Logger.info("%s onFinish, task fail", TAG_UPLOAD);
                RequestService.sendFailure(mRequest, mReceiver, data);
                if (uploadResult.isAllFinished())
                    UploadTaskStore.getInstance().removeTask(uploadTask.taskId);
            }

		}

		if (uploadListener != null) {
			// A null header leaves the response code null.
			Integer resCode = header != null ? header.i_code : null;
			UploadStatInfo stat = UploadReporter.getStatInfo(seq);
			// The last argument, false, marks this report as a success. onError passes true along
			// with its error code.
			uploadListener.onPhotoUploaded(ServerSelector.getUploadServerIp(),
					ServerSelector.getUploadServerPort(), stat, null, resCode, null, false);
		}

		// The release is scheduled only after the result and the listener call have gone out.
		if (isAllFinished) {
			UploadOperation.releaseSystemRes();
		}
	}

	@Override
	public void onError(UploadRequest uploadRequest, int seq, Header header, String fileUrl, int errorCode) {
		Logger.info("%s onError, fileUrl[%s], errorCode[%s]", TAG_UPLOAD, fileUrl, errorCode);

		UploadReporter.report(seq, 0);
		UploadReporter.endReport(seq);

        // The first error cancels the whole task by setting finished and flagging every request.
        // Later errors skip this. The stored task is removed once all files end, unless one failed.
        if (!uploadResult.finished) {
            cancel(null, this.mRequest);
        }

        UploadFileResult fileResult = uploadResult.getFileResult(fileUrl);
        if (fileResult != null) {
            fileResult.errorCode = errorCode;
            onUploadProgress(uploadRequest, seq, fileUrl, fileResult.fileSize, fileResult.uploadedSize);
        }
		// An ERROR_CANCELLED code is stored as cancelled, and any other code as failed.
		uploadResult.fileStatus.put(fileUrl, errorCode == UploadRequest.ERROR_CANCELLED
				? UploadTaskResult.STATUS_CANCELLED : UploadTaskResult.STATUS_FAILED);

		boolean isAllFinished = !uploadResult.fileStatus.containsValue(UploadTaskResult.STATUS_UPLOADING);

		if (isAllFinished) {
			Logger.info("%s onError, task fail", TAG_UPLOAD);
			
			// If some files had succeeded before the task ended, an UploadStatusEvent is posted.
			if(uploadResult.getSuccessCount() > 0)
			    EventBus.getInstance().post(new UploadStatusEvent(), true, true);
			
			Bundle data = new Bundle();
            data.putSerializable(UPLOAD_RESULT, uploadResult);
            if(isUploadTest){
                ArrayList<UploadStatInfo> stat = new ArrayList<UploadStatInfo>();
                for(int i = 0; i < UploadReporter.getTestData().size(); i++){
                    stat.add(UploadReporter.getTestData().valueAt(i));
                }
                data.putSerializable(UPLOAD_TEST_STAT, stat);
                data.putLong(UPLOAD_TEST_TIME, UploadReporter.getTestTime());
		    }
            // With no response header, the failure is sent as a connection error carrying
            // errorCode. With one, the header goes into the bundle under rsp.header.
            if (header == null) {
                ConnectionException e = new ConnectionException("upload error", errorCode);
                RequestService.sendConnectionError(mRequest, mReceiver, data, e);
            } else {
                data.putSerializable("rsp.header", header);
                RequestService.sendFailure(mRequest, mReceiver, data);
            }

            if (uploadResult.isAllFinished()) {
                UploadTaskStore.getInstance().removeTask(uploadTask.taskId);
            }

		}

		if (uploadListener != null) {
			Integer resCode = header != null ? header.i_code : null;
			UploadStatInfo stat = UploadReporter.getStatInfo(seq);
			uploadListener.onPhotoUploaded(ServerSelector.getUploadServerIp(),
					ServerSelector.getUploadServerPort(), stat, errorCode, resCode, null, true);

		}

		// As in onFinish: the task's last file ended, so what the upload reserved is released.
		if (isAllFinished) {
			UploadOperation.releaseSystemRes();
		}
	}

	@Override
	public void onUploadProgress(UploadRequest uploadRequest, int seq, String fileUrl, int totalSize, int uploadedSize) {
		Logger.info("%s onUploadProgress, fileUrl[%s], progress[%s/%s]", TAG_UPLOAD, fileUrl, uploadedSize, totalSize);

		UploadFileResult fileResult = uploadResult.getFileResult(fileUrl);
		if (fileResult != null) {
			fileResult.uploadingFileUrl = fileUrl;
			fileResult.fileSize = totalSize;
			fileResult.uploadedSize = uploadedSize;
			uploadResult.fileStatus.put(fileUrl, UploadTaskResult.STATUS_UPLOADING);

			final Bundle data = new Bundle();
			// The server url is set only in onFinish, so only that last progress call writes the
			// file bytes to the image disk cache and passes the cache key as mkey. The cast
			// requires the request to be a FileUploadTask.
			if(!TextUtils.isEmpty(fileResult.serverUrl)){
				FileUploadTask request = (FileUploadTask)uploadRequest;
				data.putString("mkey", saveUploadBitmap(fileResult.serverUrl,request.getFileData()));
			}
			data.putSerializable(UPLOAD_RESULT, uploadResult);
			data.putString(UPLOAD_RESULT_FILE_URL, fileUrl);
			// The sizes sent are this file's own, not totals for the whole task.
			RequestService.sendProgress(mRequest, mReceiver, data, fileResult.fileSize, fileResult.uploadedSize);
		}

	}

	@Override
	public void onReady(UploadRequest uploadRequest, int seq, String fileUrl, int fileSize) {

		UploadFileResult fileResult = uploadResult.getFileResult(fileUrl);
		if (fileResult != null) {
			fileResult.uploadingFileUrl = fileUrl;
			fileResult.fileSize = fileSize;
		}

	}

	/**
	 * Marks the task finished and flags every request. The stored task is left in place. Does
	 * nothing when execute returned before starting an upload.
	 */
	@Override
	public void cancel(Context context, DataDroidRequest request) {
		Logger.info("%s cancel request[%s]", TAG_UPLOAD, request.getId());
		if (uploadResult == null || requestList == null) {
			return;
		}
		// Setting finished first makes onError skip its own call to cancel.
		uploadResult.finished = true;
		for(UploadRequest t_fileRequest:requestList){
			t_fileRequest.isCancel = true;
		}
		
	}

	public UploadStatListener getUploadListener() {
		return uploadListener;
	}

	public void setUploadListener(UploadStatListener uploadListener) {
		this.uploadListener = uploadListener;
	}
	
	/**
	 * Returns the cache key for serverUrl after a successful write. It returns null for an empty
	 * url, a parent directory that cannot be made, or a failed write, which is logged. The bytes
	 * go to the key plus ".tmp" in the cache directory.
	 */
	private String saveUploadBitmap(String serverUrl,byte[] bitmap){

		if (!TextUtils.isEmpty(serverUrl)) {

			String key  = in.srain.cube.image.ImageTask.cacheKey(serverUrl, "default");
			File cacheDir =  imageDiskCacheProvider.getDiskCache().getDirectory();
			if (!cacheDir.exists())
				cacheDir.mkdirs();
			File tempFile = new File(cacheDir,key + ".tmp");
			File tempFileParent = tempFile.getParentFile();
			// tempFileParent is cacheDir itself, so mkdirs is tried again if it is still missing.
			if (tempFileParent.exists() || tempFileParent.mkdirs()) {
				FileOutputStream fos = null;
				try {
			        fos = new FileOutputStream(tempFile);
			        fos.write(bitmap);
			        fos.flush();
			        return key;
				} catch (Exception e) {
					Logger.info(e);
				} finally {
					// The stream is closed whether the write succeeds or not, including after
					// return key.
					CommonUtils.close(fos);
				}
			}

		}

		return null;
		
	}
	
}
