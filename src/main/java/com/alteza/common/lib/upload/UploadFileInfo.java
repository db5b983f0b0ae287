package com.alteza.common.lib.upload;

/**
 * A file of an upload task (UploadTask.fileUrlList). No caller reads its members yet.
 */
public class UploadFileInfo {
}
