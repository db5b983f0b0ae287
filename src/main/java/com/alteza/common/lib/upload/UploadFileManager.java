/*
 * A lazily created singleton over the shared UploadFileDao that stores, updates and reads the file
 * rows of upload tasks. getFiles decodes each stored key back into a local url before returning
 * the list.
 */
package com.alteza.common.lib.upload;

import com.alteza.common.lib.util.CommonUtils;
import com.alteza.common.module.db.dao.DatabaseCacheFactory;
import com.alteza.common.module.db.dao.UploadFileDao;

import java.util.ArrayList;

/**
 * The files of the upload tasks, over UploadFileDao (which keeps each key encoded).
 */
public class UploadFileManager {

    private static volatile UploadFileManager instance;

    private final UploadFileDao fileDao;

    private UploadFileManager() {
        // The DAO comes from DatabaseCacheFactory, so this manager uses the same instance as any
        // other caller of that class.
        fileDao = DatabaseCacheFactory.getDao(UploadFileDao.class);
    }

    public static UploadFileManager getInstance() {
        if (instance == null) {
            synchronized (UploadFileManager.class) {
                if (instance == null) {
                    instance = new UploadFileManager();
                }
            }
        }
        return instance;
    }

    public boolean saveAll(ArrayList<UploadFile> files) {
        // The DAO's own success flag is returned unchanged.
        return fileDao.addUploadFileList(files);
    }

    /** Stores the file's server url (value). */
    public int update(UploadFile file) {
        return fileDao.updateUploadFile(file);
    }

    /** The task's files with their local urls decoded; null when the query fails. */
    public ArrayList<UploadFile> getFiles(long taskId) {
        ArrayList<UploadFile> files = fileDao.queryUploadFile(taskId);
        if (files != null) {
            for (UploadFile file : files) {
                // The key is replaced in place, so the returned objects carry plain urls and not
                // the stored form.
                file.key = CommonUtils.decode(file.key);
            }
        }
        return files;
    }
}
