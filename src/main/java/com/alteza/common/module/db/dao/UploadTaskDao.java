/*
 * Keeps one row per upload task in upload_task through the content provider. Each row holds scene,
 * project, construct and category ids, a description, a binary content blob and two extension
 * strings. Tasks are found or deleted either by their taskId primary key or by the pair of scene
 * and projectId. queryUploadTask returns only the first row that matches this pair. Every method
 * catches exceptions, logs them and returns false, -1 or null.
 */
package com.alteza.common.module.db.dao;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.alteza.common.app.App;
import com.alteza.common.lib.util.CommonUtils;
import com.alteza.common.lib.upload.UploadTask;
import com.alteza.common.module.db.provider.GjjProvider;
import com.alteza.common.module.log.Logger;

public class UploadTaskDao {

	private UploadTaskDao() {
	}

	public static final String TABLE_NAME = "upload_task";

	public static final String COLUMN_TASK_ID = "taskId";
	public static final String COLUMN_SCENE = "scene";
	public static final String COLUMN_PROJECT_ID = "projectId";
	public static final String COLUMN_CONSTRUCT_ID = "constructId";
	public static final String COLUMN_CATEGORY_ID = "categoryId";
	public static final String COLUMN_DESC = "desc";
	public static final String COLUMN_CONTENT = "content";
	public static final String COLUMN_EXTEND1 = "extend1";
	public static final String COLUMN_EXTEND2 = "extend2";

	/**
	 * The column order here fixes the cursor indexes 0 to 8 read in queryUploadTask. The taskId
	 * primary key makes a second add with the same taskId replace the earlier row through the
	 * provider's replace-on-conflict insert.
	 */
	public static final String CREATE_TABLE_SQL = "CREATE TABLE IF NOT EXISTS "
			+ TABLE_NAME + "(" + COLUMN_TASK_ID
			+ " long primary key, " + COLUMN_SCENE + " int NOT NULL, "
			+ COLUMN_PROJECT_ID + " text NOT NULL, " + COLUMN_CONSTRUCT_ID
			+ " int NOT NULL, " + COLUMN_CATEGORY_ID + " int NOT NULL, "
			+ COLUMN_DESC + " text," + COLUMN_CONTENT + " blob, "
                + COLUMN_EXTEND1 + " text, " + COLUMN_EXTEND2 + " text)";

	/**
	 * Resolved once at class load from the provider authority, so App must already have its
	 * context.
	 */
	public static final Uri CONTENT_URI = Uri.parse("content://"
			+ GjjProvider.getAuthority(App.getInstance().getContext()) + "/"
			+ TABLE_NAME);

	public boolean addUploadTask(UploadTask uploadTask) {
		boolean result = false;
		try {
			ContentValues value = new ContentValues();
			value.put(COLUMN_TASK_ID, uploadTask.taskId);
			value.put(COLUMN_SCENE, uploadTask.scene);
			value.put(COLUMN_PROJECT_ID, uploadTask.projectId);
			value.put(COLUMN_CONSTRUCT_ID, uploadTask.constructId);
			value.put(COLUMN_CATEGORY_ID, uploadTask.categoryId);
			value.put(COLUMN_DESC, uploadTask.desc);
			value.put(COLUMN_CONTENT, uploadTask.content);
			value.put(COLUMN_EXTEND1, uploadTask.extend1);
			value.put(COLUMN_EXTEND2, uploadTask.extend2);
			ContentResolver cr = App.getInstance().getContext()
					.getContentResolver();
			Uri cUri = cr.insert(CONTENT_URI, value);
			Logger.info("UploadTaskDAO# addUploadTask, taskId[%s], result:[%s]",
					uploadTask.taskId, cUri);
			// A non-null URI means the provider stored the row either by insert or by its fallback
			// update.
			result = cUri != null;
		} catch (Exception e) {
			Logger.error(e);
		}
		return result;
	}

	/**
	 * Neither scene nor projectId is unique, so this can remove several tasks; it returns the
	 * count, or -1 on an exception.
	 */
	public int deleteUploadTask(int scene, String projectId) {
		int result = -1;
		try {
			StringBuilder builder = CommonUtils.obtain();
			// Scene is inlined as a quoted literal and projectId is bound as an argument. Scene 2
			// with projectId "p1" gives scene='2' AND projectId=? with arguments ["p1"].
			builder.append(COLUMN_SCENE).append("='").append(scene)
					.append("' AND ");
			builder.append(COLUMN_PROJECT_ID).append("=?");
			String selection = builder.toString();
			ContentResolver cr = App.getInstance().getContext()
					.getContentResolver();
			// String.valueOf turns a null projectId into the text "null", so a null argument
			// matches only rows that store that literal text.
			result = cr.delete(CONTENT_URI, selection,
					new String[] { String.valueOf(projectId) });
			Logger.info("UploadTaskDAO# deleteUploadTask result: %s", result);
		} catch (Exception e) {
			Logger.error(e);
		}
		return result;
	}

	/**
	 * Matches on the primary key, so the count is 0 or 1, or -1 on an exception.
	 */
	public int deleteUploadTaskById(long taskId) {
		int result = -1;
		try {
			StringBuilder builder = CommonUtils.obtain();
			builder.append(COLUMN_TASK_ID).append("='").append(taskId)
					.append("'");
			String selection = builder.toString();
			ContentResolver cr = App.getInstance().getContext()
					.getContentResolver();
			result = cr.delete(CONTENT_URI, selection, null);
			Logger.info(
					"UploadTaskDAO# deleteUploadTask, taskId[%s], result:[%s]",
					taskId, result);
		} catch (Exception e) {
			Logger.error(e);
		}
		return result;
	}

	/**
	 * Returns null both when no row matches and when an exception occurs.
	 */
	public UploadTask queryUploadTask(int scene, String projectId) {
		Cursor cursor = null;
		try {
			StringBuilder builder = CommonUtils.obtain();
			builder.append(COLUMN_SCENE).append("='").append(scene)
					.append("' AND ");
			builder.append(COLUMN_PROJECT_ID).append("=?");
			String selection = builder.toString();
			ContentResolver cr = App.getInstance().getContext()
					.getContentResolver();
			// A null projection returns columns in table order, so adding a column anywhere but
			// the end of CREATE_TABLE_SQL would shift the indexes read below.
			cursor = cr.query(CONTENT_URI, null, selection,
					new String[] { String.valueOf(projectId) }, null);
			// Only the first matching row is read, even when several tasks share the scene and
			// projectId.
			if (cursor.moveToFirst()) {
				UploadTask uploadTask = new UploadTask();
				uploadTask.taskId = cursor.getLong(0);
				uploadTask.scene = cursor.getInt(1);
				uploadTask.projectId = cursor.getString(2);
				uploadTask.constructId = cursor.getInt(3);
				uploadTask.categoryId = cursor.getInt(4);
				uploadTask.desc = cursor.getString((5));
				uploadTask.content = cursor.getBlob(6);
                uploadTask.extend1 = cursor.getString(7);
                uploadTask.extend2 = cursor.getString(8);
				Logger.info("UploadTaskDAO# queryUploadTask result: %s",
						uploadTask);
				return uploadTask;
			}
			return null;
		} catch (Exception e) {
			Logger.error(e);
			return null;
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}

	public int deleteAllUploadTasks() {
		int result = -1;
		try {
			ContentResolver cr = App.getInstance().getContext()
					.getContentResolver();
			// A null selection removes every task row.
			result = cr.delete(CONTENT_URI, null, null);
			Logger.info("UploadTaskDAO# deleteAll result[%s]", result);
		} catch (Exception e) {
			Logger.error(e);
		}
		return result;
	}
}
