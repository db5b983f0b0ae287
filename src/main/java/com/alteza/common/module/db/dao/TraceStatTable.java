/*
 * Holds trace records in the tracestat table, reached through the ContentResolver at CONTENT_URI,
 * and mirrors the report table's handling without its type column. Records are added one at a
 * time, read back together as TraceRecord objects, and deleted by an id list, by age or all at
 * once. Exceptions are logged and turned into -1, 0 or an empty or partial list.
 */
package com.alteza.common.module.db.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.alteza.common.app.App;
import com.alteza.common.lib.util.CommonUtils;
import com.alteza.common.module.db.provider.GjjProvider;
import com.alteza.common.module.log.Logger;
import com.alteza.common.module.stat.TraceRecord;

import java.util.ArrayList;
import java.util.List;

public class TraceStatTable {

    public static final String TABLE_NAME = "tracestat";

    public static final String DATA = "data";
    public static final String PRIORITY = "priority";
    public static final String INSERT_TIME = "insert_time";
    public static final String EXTEND1 = "extend1";
    public static final String EXTEND2 = "extend2";

    /**
     * With no type column, the positional reads in getAll are 0 _id, 1 data, 2 priority, 3
     * insert_time, 4 extend1, 5 extend2; they must follow any change to this statement.
     */
    public static final String CREATE_TABLE_SQL = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + "(" + "_id"
            + " integer primary key AUTOINCREMENT," + DATA + " blob,"
            + PRIORITY + " int,"
            + INSERT_TIME + " long,"
            + EXTEND1 + " int,"
            + EXTEND2 + " text)";

    /**
     * Evaluated at class load, so the application context must be available before this class is
     * first used.
     */
    public static final Uri CONTENT_URI = Uri.parse("content://" + GjjProvider.getAuthority(
            App.getInstance().getContext()) + "/" + TABLE_NAME);

    private TraceStatTable() {
    }

    /**
     * Returns 1 if the resolver returns a row Uri, else -1, including when the insert throws.
     */
    public int add(TraceRecord record) {
        int ret = -1;
        try {
            ContentValues values = new ContentValues();

            values.put(DATA, record.data);
            values.put(PRIORITY, record.priority);
            values.put(INSERT_TIME, record.insertTime);
            values.put(EXTEND1, record.extraCode);
            values.put(EXTEND2, record.extraMsg);

            Uri uri = App.getInstance().getContext().getContentResolver().insert(CONTENT_URI, values);

            Logger.log("%s result: %s", "TraceStat#", uri);

            if (uri != null) {
                ret = 1;
            }
        } catch (Exception e) {
            Logger.logException(e);
        }

        return ret;
    }

    public List<TraceRecord> getAll() {
        List<TraceRecord> records = null;
        Cursor cursor = null;

        try {
            cursor = App.getInstance().getContext().getContentResolver().query(CONTENT_URI, null, null, null, null);
            // An empty table or a null cursor returns an empty list straight away.
            if (cursor == null || !cursor.moveToFirst()) {
                return new ArrayList<>(0);
            }

            records = new ArrayList<>(cursor.getCount());
            while (!cursor.isAfterLast()) {
                long id = cursor.getLong(0);
                byte[] data = cursor.getBlob(1);
                int priority = cursor.getInt(2);
                long insertTime = cursor.getLong(3);
                int extraCode = cursor.getInt(4);
                String extraMsg = cursor.getString(5);
                TraceRecord record = new TraceRecord(id, data, priority, insertTime, extraCode,
                        extraMsg);
                records.add(record);
                cursor.moveToNext();
            }
        } catch (Exception e) {
            Logger.logException(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        // A failure before the list was created leaves it null, which is replaced here; a failure
        // mid-loop keeps the records already read.
        if (records == null) {
            records = new ArrayList<>(0);
        }

        return records;
    }

    /**
     * 形如( 1,2,3, 4)
     */
    public int removeByIds(String idsStatement) {
        int ret;
        try {
            // idsStatement goes verbatim after "_id in ", parentheses included; the deleted count
            // is returned, or 0 on failure.
            ret = App.getInstance().getContext().getContentResolver().delete(CONTENT_URI, "_id in " + idsStatement,
                    null);
            Logger.log("%s result: %d", "TraceStat#", ret);
        } catch (Exception e) {
            Logger.logException(e);
            ret = 0;
        }

        return ret;
    }

    public int removeAll() {
        int ret;
        try {
            // A null selection removes every row.
            ret = App.getInstance().getContext().getContentResolver().delete(CONTENT_URI, null, null);
            Logger.log("%s result: %d", "TraceStat#", ret);
        } catch (Exception e) {
            Logger.logException(e);
            ret = 0;
        }

        return ret;
    }

    public int removeExpired(long time) {
        int ret;
        try {
            StringBuilder selectionBuilder = CommonUtils.obtain();
            // Deletes rows with insert_time strictly below time: for time 500, rows at 499 go and
            // rows at 500 stay.
            selectionBuilder.append(INSERT_TIME).append('<').append(time);
            ret = App.getInstance().getContext().getContentResolver().delete(CONTENT_URI, selectionBuilder.toString(),
                    null);
            Logger.log("%s result: %d", "TraceStat#", ret);
        } catch (Exception e) {
            Logger.logMessage("TraceStat#deleteExpireFail");
            Logger.logException(e);
            ret = 0;
        }
        return ret;
    }
}
