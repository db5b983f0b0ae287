/*
 * A deprecated logging hook that records when the old dispatcher stops and whether photo uploads
 * are still pending.
 */
package com.alteza.common.lib.upload;

import com.alteza.common.module.log.Logger;

/**
 * 旧的上传管理, kept for the deprecated UploadHandlerDispatcher, which reports here when it stops.
 * Photo uploads now run through PhotoUploadManager.
 */
@Deprecated
public class UploadManager {

    private static final String TAG = "Upload#" + UploadManager.class.getSimpleName();
    private static final UploadManager instance = new UploadManager();

    private UploadManager() {
    }

    public static UploadManager getInstance() {
        return instance;
    }

    public void onDispatcherStopped() {
        Logger.v("%s dispatcher stopped", TAG);
    }

    /** Logs whether photo uploads are still queued or running in PhotoUploadManager. */
    public void checkPending() {
        // The pending flag is a snapshot of PhotoUploadManager.isIdle and can change right after
        // it is logged.
        Logger.v("%s pending uploads[%s]", TAG, !PhotoUploadManager.getInstance().isIdle());
    }
}
