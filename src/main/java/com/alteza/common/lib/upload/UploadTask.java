/*
 * Plain data holder for a batch upload task, saved and loaded by UploadTaskStore; toString prints
 * every field, with content byte by byte.
 */
package com.alteza.common.lib.upload;

import java.util.ArrayList;
import java.util.Arrays;

public class UploadTask {

    public int callbackId; /*业务id*/
    public long taskId; /*任务id*/
    public int scene;
    public String projectId; /*工地id, 用于区分工地*/
    public int constructId; /*工程id*/
    public int categoryId; /*文件分类*/
    /**
     * Set by UploadTaskStore.loadTask from UploadFileManager after the task row is read.
     */
    public ArrayList<UploadFile> fileUrlList;
    public String desc; /*描述*/
    public byte[] content;
    public String extend1;
    public String extend2;

    @Override
    public String toString() {
        return "UploadTask [callbackId=" + callbackId + ", taskId=" + taskId + ", scene=" + scene
                + ", projectId=" + projectId + ", constructId=" + constructId + ", categoryId="
                + categoryId + ", fileUrlList=" + fileUrlList + ", desc=" + desc + ", content="
                + Arrays.toString(content) + ", extend1=" + extend1 + ", extend2=" + extend2 + "]";
    }

}
