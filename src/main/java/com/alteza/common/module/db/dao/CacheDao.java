/*
 * Keeps byte-array cache entries in a "cache" table behind the app's content provider, each keyed
 * by an encoded string and given an expiry in seconds. setCache writes a row, and getCache reads
 * its value and expiry back as a CacheEntry. The delete methods drop one key, every row whose
 * expiry has passed, or all rows. Exceptions are logged and reported as false, -1 or null.
 */
package com.alteza.common.module.db.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.alteza.common.app.App;
import com.alteza.common.lib.util.CommonUtils;
import com.alteza.common.module.db.provider.GjjProvider;
import com.alteza.common.module.log.Logger;

/**
 * 缓存表操作类 <br>
 * 
 * 
 */
public class CacheDao {

	public static final String TABLE_NAME = "cache";

	public static final String KEY_COLUMN = "key";

	public static final String VALUE_COLUMN = "value";

	public static final String EXPIRE_TIME_COLUMN = "expire_time";

	/**
	 * key is the primary key, so each encoded key has at most one row.
	 */
	public static final String CREATE_TABLE_SQL = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + "(" + KEY_COLUMN + " text primary key, " + VALUE_COLUMN + " blob, " + EXPIRE_TIME_COLUMN
			+ " DATETIME DEFAULT (datetime('now', 'localtime')))";

	/**
	 * Built when the class loads, so App must already hold its context before CacheDao is first
	 * used.
	 */
	public static final Uri CONTENT_URI = Uri.parse("content://" + GjjProvider.getAuthority(App.getInstance().getContext()) + "/" + TABLE_NAME);

	private CacheDao() {

	}

	/**
	 * 设置数据缓存
	 * 
	 * @param key
	 * @param value
	 * @param expireTime
	 *            精度为秒
	 * @return
	 */
	public boolean setCache(String key, byte[] value, long expireTime) {
		try {
			ContentValues cv = new ContentValues();
			// Keys are stored as CommonUtils.encode(key), and getCache and deleteCache encode the
			// same way, so rows match only through that encoding.
			cv.put(KEY_COLUMN, CommonUtils.encode(key));
			cv.put(VALUE_COLUMN, value);
			cv.put(EXPIRE_TIME_COLUMN, expireTime);
			Uri insertedUri = App.getInstance().getContext().getContentResolver().insert(CONTENT_URI, cv);
			Logger.info("CacheDAO# setCache result: %s", insertedUri);
			return insertedUri != null;
		} catch (Exception e) {
			Logger.error(e);
		}
		return false;
	}

	public int deleteCache(String key) {
		int result = -1;
		try {
			StringBuilder sb = CommonUtils.obtain();
			sb.append(KEY_COLUMN).append("=?");

			result = App.getInstance().getContext().getContentResolver().delete(CONTENT_URI, sb.toString(), new String[] { CommonUtils.encode(key) });
			Logger.info("CacheDAO# deleteCache result: %s", result);
		} catch (Exception e) {
			Logger.error(e);
		}
		return result;
	}

	/**
	 * 
	 * @param key
	 * @return 无值返回NULL
	 */
	public com.alteza.common.module.cache.CacheEntry getCache(String key) {
		Cursor cs = null;
		try {
			String keyStr = KEY_COLUMN + "=?";
			cs = App.getInstance().getContext().getContentResolver().query(CacheDao.CONTENT_URI, new String[] { VALUE_COLUMN, EXPIRE_TIME_COLUMN }, keyStr, new String[] { CommonUtils.encode(key) }, null);
			if (cs.moveToFirst() && !cs.isAfterLast()) {
				// Indexes 0 and 1 follow the projection order, value then expire_time. The entry
				// is returned whether or not it has expired.
				byte[] bt = cs.getBlob(0);
				long expireTime = cs.getLong(1);
				return new com.alteza.common.module.cache.CacheEntry(bt, expireTime, com.alteza.common.module.cache.CacheEntry.TYPE_DATABASE);
			}

		} catch (Exception e) {
			Logger.error(e);
		} finally {
			if (cs != null) {
				cs.close();
			}
		}
		return null;
	}

	public int deleteExpiredCache() {
		int result = -1;
		try {
			StringBuilder sb = CommonUtils.obtain();
			// Current time in seconds: for example, 5000999 ms gives expire_time<5000, so a row
			// expiring at exactly this second is kept.
			sb.append(EXPIRE_TIME_COLUMN).append('<').append(System.currentTimeMillis() / 1000 - 0);
			result = App.getInstance().getContext().getContentResolver().delete(CONTENT_URI, sb.toString(), null);
		} catch (Exception e) {
			Logger.error(e);
		}
		return result;
	}

	public int deleteAllCache() {
		int result = -1;
		try {
			result = App.getInstance().getContext().getContentResolver().delete(CONTENT_URI, null, null);
		} catch (Exception e) {
			Logger.error(e);
		}
		return result;
	}

}
