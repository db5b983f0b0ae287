/*
 * Stores key/value entries that belong to an upload task in the upload_file table, going through
 * the app's content provider URI instead of a database handle. Each method builds ContentValues or
 * a selection, sends it through the app context's ContentResolver and logs the outcome. Any
 * exception is turned into a failure value: false, -1 or null. Keys pass through
 * CommonUtils.encode before every insert, update and single-entry delete, and queryUploadFile
 * returns them in that stored form. The (taskId, key) pair identifies a row.
 */
package com.alteza.common.module.db.dao;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.alteza.common.app.App;
import com.alteza.common.lib.util.CommonUtils;
import com.alteza.common.lib.upload.UploadFile;
import com.alteza.common.module.db.provider.GjjProvider;
import com.alteza.common.module.log.Logger;

import java.util.ArrayList;

public class UploadFileDao {

	private UploadFileDao() {
	}

	public static final String TABLE_NAME = "upload_file";

	public static final String COLUMN_TASK_ID = "taskId";
	public static final String COLUMN_KEY = "key";
	public static final String COLUMN_VALUE = "value";

	/**
	 * The composite primary key on (taskId, key) makes the provider's replace-on-conflict insert
	 * overwrite an existing entry with the same task and key instead of adding a second row.
	 */
	public static final String CREATE_TABLE_SQL = "CREATE TABLE IF NOT EXISTS "
			+ TABLE_NAME + "(" + COLUMN_TASK_ID + " long, " + COLUMN_KEY
			+ " text, " + COLUMN_VALUE + " text, PRIMARY KEY(" + COLUMN_TASK_ID
			+ "," + COLUMN_KEY + "))";

	/**
	 * Built once when the class loads from the provider authority, so App must already hold a
	 * context the first time this class is touched.
	 */
	public static final Uri CONTENT_URI = Uri.parse("content://"
			+ GjjProvider.getAuthority(App.getInstance().getContext()) + "/"
			+ TABLE_NAME);

	public boolean addUploadFile(UploadFile uploadFile) {
		boolean result = false;
		try {
			ContentValues value = new ContentValues();
			// Encoding here keeps the stored key identical to the encoded key that
			// updateUploadFile and deleteUploadFile match against.
			String key = CommonUtils.encode(uploadFile.key);
			value.put(COLUMN_TASK_ID, uploadFile.taskId);
			value.put(COLUMN_KEY, key);
			value.put(COLUMN_VALUE, uploadFile.value);
			ContentResolver cr = App.getInstance().getContext()
					.getContentResolver();
			Uri cUri = cr.insert(CONTENT_URI, value);
			Logger.info("UploadFileDAO# addUploadFile result: %s", cUri);
			// The provider returns null only when both the insert and its fallback update of the
			// clashing row failed.
			result = cUri != null;
		} catch (Exception e) {
			Logger.error(e);
		}
		return result;
	}

	public boolean addUploadFileList(ArrayList<UploadFile> uploadFiles) {
		boolean result = false;
		try {
			// An empty list gives a zero-length array, bulkInsert returns 0, and the size check
			// below still reports true.
			ContentValues[] values = new ContentValues[uploadFiles.size()];
			for (int i = 0; i < values.length; i++) {
				UploadFile uploadFile = uploadFiles.get(i);
				String key = CommonUtils.encode(uploadFile.key);
				ContentValues value = new ContentValues();
				value.put(COLUMN_TASK_ID, uploadFile.taskId);
				value.put(COLUMN_KEY, key);
				value.put(COLUMN_VALUE, uploadFile.value);
				values[i] = value;
			}
			ContentResolver cr = App.getInstance().getContext()
					.getContentResolver();
			int insertCount = cr.bulkInsert(CONTENT_URI, values);
			Logger.info("UploadFileDAO# addUploadFileList result: %s",
					insertCount);
			// The provider's bulkInsert either inserts every row or, on the first failing row,
			// rolls back and returns 0. A non-empty list therefore succeeds only when all rows
			// were stored.
			result = (uploadFiles.size() == insertCount);
		} catch (Exception e) {
			Logger.error(e);
		}
		return result;
	}

	public int updateUploadFile(UploadFile uploadFile) {
		// -1 separates an exception from a normal result of 0 rows changed.
		int result = -1;
		try {
			ContentValues values = new ContentValues();
			values.put(COLUMN_VALUE, uploadFile.value);

			StringBuilder selection = CommonUtils.obtain();
			// The two placeholders are bound in order to the taskId as text and the encoded key,
			// giving "taskId=? AND key=? ".
			selection.append(COLUMN_TASK_ID);
			selection.append("=?").append(" AND ").append(COLUMN_KEY)
					.append("=? ");
			ContentResolver cr = App.getInstance().getContext()
					.getContentResolver();
			// Only the value column is rewritten; because (taskId, key) is the primary key, the
			// count is 0 or 1.
			result = cr.update(
					CONTENT_URI,
					values,
					selection.toString(),
					new String[] {
							String.valueOf(uploadFile.taskId),
							CommonUtils.encode(uploadFile.key) });
			Logger.info(
					"UploadFileDAO# updateUploadFile, record[%s], result[%s]",
					uploadFile, result);
		} catch (Exception e) {
			Logger.error(e);
		}
		return result;
	}

	public int deleteUploadFile(long taskId, String key) {
		int result = -1;
		try {
			StringBuilder builder = CommonUtils.obtain();
			// The values are inlined as quoted literals; taskId 42 with encoded key k gives
			// taskId='42' AND key='k'.
			builder.append(COLUMN_TASK_ID).append("='").append(taskId)
					.append("' AND ");
			builder.append(COLUMN_KEY).append("='")
					.append(CommonUtils.encode(key)).append("'");
			String selection = builder.toString();
			ContentResolver cr = App.getInstance().getContext()
					.getContentResolver();
			result = cr.delete(CONTENT_URI, selection, null);
			Logger.info("UploadFileDAO# deleteUploadFile result: %s", result);
		} catch (Exception e) {
			Logger.error(e);
		}
		return result;
	}

	/**
	 * Removes every entry of the task whatever its key and returns the number removed, or -1 on an
	 * exception.
	 */
	public int deleteUploadTaskItems(long taskId) {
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
					"UploadFileDAO# deleteUploadTaskItems, taskId[%s], result:[%s]",
					taskId, result);
		} catch (Exception e) {
			Logger.error(e);
		}
		return result;
	}

	/**
	 * Returns an empty list when the task has no entries and null only on an exception, so callers
	 * can tell the two apart.
	 */
	public ArrayList<UploadFile> queryUploadFile(long taskId) {
		Cursor cursor = null;
		try {
			StringBuilder builder = CommonUtils.obtain();
			builder.append(COLUMN_TASK_ID).append("='").append(taskId)
					.append("'");
			String selection = builder.toString();
			ContentResolver cr = App.getInstance().getContext()
					.getContentResolver();
			// A null projection returns all columns in table order, which the fixed indexes 0, 1
			// and 2 (taskId, key, value) below depend on.
			cursor = cr.query(CONTENT_URI, null, selection, null, null);
			ArrayList<UploadFile> uploadFiles = new ArrayList<UploadFile>();
			while (cursor.moveToNext()) {
				UploadFile uploadFile = new UploadFile();
				uploadFile.taskId = cursor.getLong(0);
				// The key comes back in its encoded form.
				uploadFile.key = cursor.getString(1);
				uploadFile.value = cursor.getString(2);
				uploadFiles.add(uploadFile);
			}
			Logger.info(
					"UploadFileDAO# queryUploadFile taskId[%s], size[%s] ",
					taskId, uploadFiles.size());
			return uploadFiles;
		} catch (Exception e) {
			Logger.error(e);
			return null;
		} finally {
			// Runs after the return value has been computed, on both the normal and the exception
			// path.
			if (cursor != null) {
				cursor.close();
			}
		}
	}

	public int deleteAllUploadFiles() {
		int result = -1;
		try {
			ContentResolver cr = App.getInstance().getContext()
					.getContentResolver();
			// A null selection deletes every row in the table.
			result = cr.delete(CONTENT_URI, null, null);
			Logger.info("UploadFileDAO# deleteAll result[%s]", result);
		} catch (Exception e) {
			Logger.error(e);
		}
		return result;
	}
}
