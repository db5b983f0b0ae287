/*
 * Persists push messages in a "message" table behind the app's content provider, with each PushMsg
 * field mapped to one column. Writes go through addMsg, addMsgs, updateMsg and markMsgRead, and
 * reads go through getAllMsgs, getMsg and getUnreadCount. deleteMsg and deleteAllMsgs remove rows.
 * Rows are matched by msg_id rather than by the table's own _id. Each method logs exceptions and
 * returns -1, 0, null or an empty list instead of throwing.
 */
package com.alteza.common.module.db.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.alteza.common.app.App;
import com.alteza.common.lib.util.CommonUtils;
import com.alteza.common.module.db.provider.GjjProvider;
import com.alteza.common.module.log.Logger;
import com.alteza.common.module.push.model.PushMsg;

import java.util.ArrayList;
import java.util.List;

public class MessageDao {

	public static final String TABLE_NAME = "message";
	public static final String MSG_ID_COLUMN = "msg_id";
	public static final String STATE_COLUMN = "state";
	public static final String TITLE_COLUMN = "title";
	public static final String CONTENT_COLUMN = "content";
	public static final String MSG_TYPE_COLUMN = "msg_type";
	public static final String TIME_COLUMN = "time";
	public static final String EXTEND1_COLUMN = "extend1";
	public static final String EXTEND2_COLUMN = "extend2";

	/**
	 * _id is the autoincrementing row key, while msg_id has no uniqueness constraint, so several
	 * rows can share one msg_id. state defaults to 1 when an insert leaves it out.
	 */
	public static final String CREATE_TABLE_SQL = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME +"(_id integer primary key AUTOINCREMENT," + MSG_ID_COLUMN + " int DEFAULT 0,"
			+ STATE_COLUMN + " int DEFAULT 1," + TITLE_COLUMN + " text," + CONTENT_COLUMN + " text," + MSG_TYPE_COLUMN + " int," + TIME_COLUMN + " long," + EXTEND1_COLUMN + " int,"+ EXTEND2_COLUMN + " text)";

	/**
	 * Built when the class loads, so App must already hold its context before any MessageDao
	 * member is first used.
	 */
	public static final Uri CONTENT_URI = Uri.parse("content://" + GjjProvider.getAuthority(App.getInstance().getContext()) + "/" + TABLE_NAME);

	private MessageDao() {
	}

	/**
	 * 根据msgId更新
	 * @param pushMsg
	 * @return
	 */
	public int updateMsg(PushMsg pushMsg) {
		int result = -1;
		try {
			ContentValues cv = new ContentValues();
			cv.put(MSG_ID_COLUMN, pushMsg.msgId);
			cv.put(STATE_COLUMN, pushMsg.readState);
			cv.put(TITLE_COLUMN, pushMsg.title);
			cv.put(CONTENT_COLUMN, pushMsg.content);
			cv.put(MSG_TYPE_COLUMN, pushMsg.msgType);
			cv.put(TIME_COLUMN, pushMsg.time);
			cv.put(EXTEND1_COLUMN, pushMsg.extend1);
			cv.put(EXTEND2_COLUMN, pushMsg.extend2);
			StringBuilder whereClauseSb = CommonUtils.obtain();
			// msgId is an int written straight into the clause, so 42 gives msg_id=42. Every row
			// with that msg_id has all eight columns overwritten, and the result is the number of
			// rows changed, 0 when none match.
			whereClauseSb.append(MSG_ID_COLUMN).append('=').append(pushMsg.msgId);
			result = App.getInstance().getContext().getContentResolver().update(CONTENT_URI, cv, whereClauseSb.toString(), null);
			Logger.info("MessageDao updateMsg, %s, result[%s]", pushMsg, result);
		} catch (Exception e) {
			Logger.error(e);
			result = -1;
		}
		return result;
	}
	
	public int addMsg(PushMsg pushMsg) {
		int result = -1;
		try {
			ContentValues cv = new ContentValues();
			cv.put(MSG_ID_COLUMN, pushMsg.msgId);
			cv.put(STATE_COLUMN, pushMsg.readState);
			cv.put(TITLE_COLUMN, pushMsg.title);
			cv.put(CONTENT_COLUMN, pushMsg.content);
			cv.put(MSG_TYPE_COLUMN, pushMsg.msgType);
			cv.put(TIME_COLUMN, pushMsg.time);
			cv.put(EXTEND1_COLUMN, pushMsg.extend1);
			cv.put(EXTEND2_COLUMN, pushMsg.extend2);
			Uri insertedUri = App.getInstance().getContext().getContentResolver().insert(CONTENT_URI, cv);
			Logger.info("MessageDao addMsg, %s, result[%s]", pushMsg, insertedUri);
			// The provider's Uri becomes a count: 1 when a row was inserted, -1 when insert
			// returned null. An exception also leaves -1.
			result = insertedUri != null ? 1 : -1;
		} catch (Exception e) {
			Logger.error(e);
		}
		return result;
	}

	/**
	 * 插入多条新Msg
	 * @param pushMsgs
	 * @return
	 */
	public int addMsgs(List<PushMsg> pushMsgs) {
		try {
			// An empty list returns -1 before anything is built, the same value a failed
			// bulkInsert gives.
			if (CommonUtils.isEmpty(pushMsgs)) {
				return -1;
			}
			int size = pushMsgs.size();
			ContentValues[] cvs = new ContentValues[size];
			for (int i = 0; i < size; i++) {
				ContentValues cv = new ContentValues();
				PushMsg pushMsg = pushMsgs.get(i);
				cv.put(MSG_ID_COLUMN, pushMsg.msgId);
				cv.put(STATE_COLUMN, pushMsg.readState);
				cv.put(TITLE_COLUMN, pushMsg.title);
				cv.put(CONTENT_COLUMN, pushMsg.content);
				cv.put(MSG_TYPE_COLUMN, pushMsg.msgType);
				cv.put(TIME_COLUMN, pushMsg.time);
				cv.put(EXTEND1_COLUMN, pushMsg.extend1);
				cv.put(EXTEND2_COLUMN, pushMsg.extend2);
				cvs[i] = cv;
			}
			// cvs[i] follows list order, and the return is the provider's count of inserted rows.
			int result = App.getInstance().getContext().getContentResolver().bulkInsert(CONTENT_URI, cvs);
			Logger.info("MessageDao addMsgs, result[%s]", result);
			return result;
		} catch (Exception e) {
			Logger.error(e);
		}
		return -1;
	}
	
	/**
	 * 获取未读消息条数
	 * 
	 * @return
	 */
	public int getUnreadCount() {
		Cursor cs = null;
		try {
			String selection = STATE_COLUMN + "=?";
			String[] selectionArgs = new String[] { String.valueOf(PushMsg.STATE_UNREAD) };
			// A null projection fetches every column only to count the matching rows. The count is
			// returned as is, with 0 for a null cursor or any error.
			cs = App.getInstance().getContext().getContentResolver().query(CONTENT_URI, null, selection, selectionArgs, null);
			return cs != null ? cs.getCount() : 0;
		} catch (Exception e) {
			Logger.error(e);
		} finally {
			if (cs != null) {
				cs.close();
			}
		}
		return 0;
	}
	
	public List<PushMsg> getAllMsgs() {
		Cursor cs = null;
		List<PushMsg> result = null;
		try {
			String orderBy = TIME_COLUMN + " DESC";
			cs = App.getInstance().getContext().getContentResolver().query(CONTENT_URI, null, null, null, orderBy);
			// Rows come newest first by time. If reading fails midway, result already holds the
			// messages read so far, and those are returned. With no rows or an early failure, a
			// new empty list is returned instead, never null.
			if (cs != null && cs.moveToFirst()) {
				result = new ArrayList<PushMsg>(cs.getCount());
				while (!cs.isAfterLast()) {
					PushMsg pushMsg = new PushMsg();
					pushMsg.msgId = cs.getInt(cs.getColumnIndex(MSG_ID_COLUMN));
					pushMsg.readState = cs.getInt(cs.getColumnIndex(STATE_COLUMN));
					pushMsg.title = cs.getString(cs.getColumnIndex(TITLE_COLUMN));
					pushMsg.content = cs.getString(cs.getColumnIndex(CONTENT_COLUMN));
					pushMsg.msgType = cs.getInt(cs.getColumnIndex(MSG_TYPE_COLUMN));
					pushMsg.time = cs.getLong(cs.getColumnIndex(TIME_COLUMN));
					pushMsg.extend1 = cs.getInt(cs.getColumnIndex(EXTEND1_COLUMN));
					pushMsg.extend2 = cs.getString(cs.getColumnIndex(EXTEND2_COLUMN));
					result.add(pushMsg);
					cs.moveToNext();
					
					Logger.info("MessageDao getAllMsg, %s", pushMsg);
				}
			}
		} catch (Exception e) {
			Logger.error(e);
		} finally {
			if (cs != null) {
				cs.close();
			}
		}
		return result == null ? new ArrayList<PushMsg>(0) : result;
	}
	
	public PushMsg getMsg(int msgId) {
		Cursor cs = null;
		PushMsg result = null;
		try {
			String selection = MSG_ID_COLUMN + "=?";
			String[] selectionArgs = new String[] { String.valueOf(msgId) };
			cs = App.getInstance().getContext().getContentResolver().query(CONTENT_URI, null, selection, selectionArgs, null);
			// Only the first matching row is read, so other rows sharing msgId are ignored. No
			// match or an error gives null.
			if (cs != null && cs.moveToFirst()) {
				result = new PushMsg();
				result.msgId = cs.getInt(cs.getColumnIndex(MSG_ID_COLUMN));
				result.readState = cs.getInt(cs.getColumnIndex(STATE_COLUMN));
				result.title = cs.getString(cs.getColumnIndex(TITLE_COLUMN));
				result.content = cs.getString(cs.getColumnIndex(CONTENT_COLUMN));
				result.msgType = cs.getInt(cs.getColumnIndex(MSG_TYPE_COLUMN));
				result.time = cs.getLong(cs.getColumnIndex(TIME_COLUMN));
				result.extend1 = cs.getInt(cs.getColumnIndex(EXTEND1_COLUMN));
				result.extend2 = cs.getString(cs.getColumnIndex(EXTEND2_COLUMN));
			}
		} catch (Exception e) {
			Logger.error(e);
		} finally {
			if (cs != null) {
				cs.close();
			}
		}
		Logger.info("MessageDao getMsg, %s", result);
		return result;
	}

	public int deleteMsg(int msgId) {
		int result = -1;
		try {
			String whereClause = MSG_ID_COLUMN + "=?";
			String[] whereArgs = new String[] { String.valueOf(msgId) };

			// Returns the number of rows removed, 0 when no row has that msg_id, or -1 on error.
			result = App.getInstance().getContext().getContentResolver().delete(CONTENT_URI, whereClause, whereArgs);
			Logger.info("MessageDao deleteMsg, result[%s]", result);
		} catch (Exception e) {
			Logger.error(e);
			result = -1;
		}
		return result;
	}
	
	public int deleteAllMsgs() {
		int result = -1;
		try {
			// A null clause and null args delete every row. The result is the row count, or -1 on
			// error.
			result = App.getInstance().getContext().getContentResolver().delete(CONTENT_URI, null, null);
		} catch (Exception e) {
			Logger.error(e);
		}
		return result;
	}
	
	/**
	 * 标记为已读
	 * @param msgId
	 * @return
	 */
	public int markMsgRead(int msgId) {
		int result = -1;
		try {
			ContentValues cv = new ContentValues();
			// Only state changes, to PushMsg.STATE_READ. The clause is built as in updateMsg, and
			// the return is the number of rows changed.
			cv.put(STATE_COLUMN, PushMsg.STATE_READ);
			StringBuilder whereClauseSb = CommonUtils.obtain();
			whereClauseSb.append(MSG_ID_COLUMN).append('=').append(msgId);
			result = App.getInstance().getContext().getContentResolver().update(CONTENT_URI, cv, whereClauseSb.toString(), null);
			Logger.info("MessageDao updateMsg, %s, result[%s]", msgId, result);
		} catch (Exception e) {
			Logger.error(e);
			result = -1;
		}
		return result;
	}
}
