/*
 * Singleton that persists upload tasks through two DAOs from DatabaseCacheFactory, pulling file
 * lists from UploadFileManager on load and deleting file rows before task rows.
 */
package com.alteza.common.lib.upload;

import com.alteza.common.module.db.dao.DatabaseCacheFactory;
import com.alteza.common.module.db.dao.UploadFileDao;
import com.alteza.common.module.db.dao.UploadTaskDao;

public class UploadTaskStore {

    /**
     * volatile so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile UploadTaskStore instance = null;

    private final UploadTaskDao taskDao;
    private final UploadFileDao fileDao;

    private UploadTaskStore() {
        taskDao = DatabaseCacheFactory.getDao(UploadTaskDao.class);
        fileDao = DatabaseCacheFactory.getDao(UploadFileDao.class);
    }

    public static UploadTaskStore getInstance() {
        if (instance == null) {
            synchronized (UploadTaskStore.class) {
                if (instance == null) {
                    instance = new UploadTaskStore();
                }
            }
        }
        return instance;
    }

    public boolean saveTask(UploadTask task) {
        // A null task returns false without touching the database.
        return task == null ? false : taskDao.addUploadTask(task);
    }

    public UploadTask loadTask(int scene, String projectId) {
        UploadTask task = taskDao.queryUploadTask(scene, projectId);
        if (task != null) {
            // Replaces whatever the DAO set with the files UploadFileManager holds for this
            // taskId.
            task.fileUrlList = UploadFileManager.getInstance().getFiles(task.taskId);
        }
        return task;
    }

    public int removeTask(long taskId) {
        fileDao.deleteUploadTaskItems(taskId);
        // Returns the task DAO's result; the file deletion's result is ignored.
        return taskDao.deleteUploadTaskById(taskId);
    }

    public void clear() {
        fileDao.deleteAllUploadFiles();
        taskDao.deleteAllUploadTasks();
    }
}
