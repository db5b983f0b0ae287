package com.alteza.common.event;

/**
 * 上传任务的状态变化.
 */
public class UploadStatusEvent {
}
