package com.alteza.common.module.stat;

import com.alteza.common.lib.upload.UploadStatInfo;

/**
 * 上传埋点监听
 */
public interface UploadStatListener {

    /**
     * 照片上传结束
     *
     * @param serverIp         上传服务器ip
     * @param serverPort 上传服务器端口
     * @param uploadInfo 上传附加信息
     * @param clientErrcode    客户端错误码
     * @param serverErrcode    服务器错误码
     * @param msg              错误信息
     * @param forceReport      是否强制上报
     */
    void onPhotoUploaded(String serverIp, int serverPort, UploadStatInfo uploadInfo, Integer clientErrcode, Integer serverErrcode, String msg, boolean forceReport);
}
