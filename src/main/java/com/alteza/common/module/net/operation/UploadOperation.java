/*
 * Entry operation for uploads. It reads the app id and hands the request to UploadImageOperation
 * for the three photo ids, or to UploadLogFileOperation for the log id, keeping the chosen
 * operation so cancel can reach it. Its constants are the request extra keys that both operations
 * read. releaseSystemRes is the shared final step that those operations schedule when they end.
 */
package com.alteza.common.module.net.operation;

import android.content.Context;
import android.os.ResultReceiver;

import com.alteza.common.app.App;
import com.alteza.common.lib.datadroid.exception.RequestException;
import com.alteza.common.lib.datadroid.request.DataDroidRequest;
import com.alteza.common.lib.datadroid.service.Operation;
import com.alteza.pricetool.async.BackgroundThreadPool;
import com.alteza.common.lib.upload.LogFileUploadManager;
import com.alteza.common.lib.upload.PhotoUploadManager;
import com.alteza.common.lib.upload.UploadResourceManager;
import com.alteza.common.module.log.Logger;

import gjj.upload.upload_api.UploadAppId;

public class UploadOperation implements Operation {
    public static final String UPLOAD_FILE_URL = "fileUrl";
    public static final String UPLOAD_FILE_NAME_LIST = "fileNameList";
    public static final String UPLOAD_FILE_URL_LIST = "fileUrlList";
    public static final String UPLOAD_APP_ID = "appId";
    public static final String UPLOAD_PROJECT_ID = "project_id";
    public static final String UPLOAD_DESCRIPTION = "description";
    public static final String UPLOAD_CONSTRUCT_ID = "construct_id";
    public static final String UPLOAD_CATEGORY_ID = "category_id";
    public static final String UPLOAD_HISTORY_TASK_ID = "historyTaskId";
    public static final String UPLOAD_FILE_TIME = "fileTime";

    private static final String TAG_UPLOAD = "Upload#" + UploadOperation.class.getSimpleName();
    /**
     * Null until execute picks an operation, and it stays null for an unknown app id, so cancel
     * then does nothing.
     */
    private Operation realOperation;

    @Override
    public void execute(Context context, DataDroidRequest request, ResultReceiver receiver) throws RequestException {
        Logger.info("%s execute request[%s]", TAG_UPLOAD, request.getId());

        int appId = request.getInt(UPLOAD_APP_ID);
        // Any other app id does nothing, and no result is sent to the receiver.
        if(appId == UploadAppId.E_UPLOAD_APP_CONSTRUCT_PHOTO.getValue() || 
                appId == UploadAppId.E_UPLOAD_APP_JUST_UPLOAD_PHOTO.getValue() ||
                appId == UploadAppId.E_UPLOAD_APP_CONSTRUCT_PHOTO_SUPERVISOR.getValue()){  //图片上传（APP图片上传或工长负责阶段照片上传）
            realOperation = new UploadImageOperation();
            realOperation.execute(context, request, receiver);
        } else if (appId == UploadAppId.E_UPLOAD_APP_LOG.getValue()) {
            //上传日志
            App.prepareUpload();
            // Log uploads call App.prepareUpload here, while the photo operation calls it itself
            // after checking its parameters.
            realOperation = new UploadLogFileOperation();
            realOperation.execute(context, request, receiver);
        }
    }

    @Override
    public void cancel(Context context, DataDroidRequest request) {
        Logger.info("%s cancel request[%s]", TAG_UPLOAD, request.getId());
        if (realOperation != null) {
            realOperation.cancel(context, request);
        }
    }

    public static void releaseSystemRes() {
        // After 300 ms, the upload state is released only if neither manager has work left. If one
        // is busy, the release is left to a later call.
        BackgroundThreadPool.schedule(300L, new Runnable() {
            @Override
            public void run() {
                if (PhotoUploadManager.getInstance().isIdle() && LogFileUploadManager.getInstance().isIdle()) {
                    App.releaseUpload();
                    UploadResourceManager.getInstance().release();
                    App.getInstance().stopServices();
                }
            }
        });
    }
}
