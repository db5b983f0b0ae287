/*
 * Stores queued report records in the reportstat table and reads, counts, pages through and
 * deletes them, always going through the ContentResolver at CONTENT_URI rather than opening the
 * database itself. Records go in one at a time through add, or as prepared ContentValues arrays
 * through addList. They come back as ReportRecord objects built from the table's column positions,
 * and leave by an id list, by age or all at once. Every method catches its exceptions, logs them
 * and returns a fallback value such as -1, 0, false, or an empty or partial list instead of
 * throwing.
 */
package com.alteza.common.module.db.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.alteza.common.app.App;
import com.alteza.common.lib.util.CommonUtils;
import com.alteza.common.module.db.provider.GjjProvider;
import com.alteza.common.module.log.Logger;
import com.alteza.common.module.stat.ReportRecord;

import java.util.ArrayList;
import java.util.List;

public class ReportStatTable {

    public static final String TABLE_NAME = "reportstat";

    public static final String DATA = "data";
    public static final String TYPE = "type";
    public static final String PRIORITY = "priority";
    public static final String INSERT_TIME = "insert_time";
    public static final String EXTEND1 = "extend1";
    public static final String EXTEND2 = "extend2";

    /**
     * Column order here fixes the cursor indices used when rows are read back with a null
     * projection: 0 _id, 1 data, 2 type, 3 priority, 4 insert_time, 5 extend1, 6 extend2. Adding
     * or reordering columns means updating those reads.
     */
    public static final String CREATE_TABLE_SQL = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + "(" + "_id"
            + " integer primary key AUTOINCREMENT," + DATA + " blob,"
            + TYPE + " int, "
            + PRIORITY + " int,"
            + INSERT_TIME + " long,"
            + EXTEND1 + " int,"
            + EXTEND2 + " text)";

    /**
     * Built once at class initialisation, so App.getInstance() must already hold a context when
     * this class is first touched.
     */
    public static final Uri CONTENT_URI = Uri.parse("content://" + GjjProvider.getAuthority(
            App.getInstance().getContext()) + "/" + TABLE_NAME);

    private ReportStatTable() {
    }

    /**
     * Returns 1 when the resolver hands back a row Uri, and -1 when it returns null or the insert
     * throws; extraCode and extraMsg are stored in the generic extend1 and extend2 columns.
     */
    public int add(ReportRecord record) {
        int ret = -1;
        try {
            ContentValues values = new ContentValues();

            values.put(DATA, record.data);
            values.put(TYPE, record.type);
            values.put(PRIORITY, record.priority);
            values.put(INSERT_TIME, record.insertTime);
            values.put(EXTEND1, record.extraCode);
            values.put(EXTEND2, record.extraMsg);

            Uri uri = App.getInstance().getContext().getContentResolver().insert(CONTENT_URI, values);

            Logger.log("%s add result: %s", "ReportStat#", uri);

            if (uri != null) {
                ret = 1;
            }
        } catch (Exception e) {
            Logger.logException(e);
        }

        return ret;
    }

    /**
     * The values must already use this table's column names; returns true only when the resolver
     * reports exactly list.length rows inserted, so a partial bulk insert counts as failure.
     */
    public boolean addList(ContentValues[] list) {
        boolean ret = true;
        try {
            int count = App.getInstance().getContext().getContentResolver().bulkInsert(CONTENT_URI, list);
            Logger.log("%s addReportList result: %s", "ReportStat#", count);

            if (list.length != count) {
                ret = false;
            }
        } catch (Exception e) {
            Logger.logException(e);
            ret = false;
        }
        return ret;
    }

    /**
     * Counts by loading every row and reading the cursor size; any failure, including a null
     * cursor, yields 0.
     */
    public int count() {
        Cursor cursor = null;

        try {
            cursor = App.getInstance().getContext().getContentResolver().query(CONTENT_URI, null, null, null, null);

            int result = cursor.getCount();
            return result;
        } catch (Exception e) {
            Logger.logException(e);
            return 0;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public int countByType(int type) {
        Cursor cursor = null;

        try {
            StringBuilder selectionBuilder = CommonUtils.obtain();
            selectionBuilder.append(" type").append('=').append(type);

            cursor = App.getInstance().getContext().getContentResolver().query(CONTENT_URI, null,
                    selectionBuilder.toString(), null, null);
            Logger.log("%s countReport type[%s] result: %s", "ReportStat#", type, cursor.getCount());

            return cursor.getCount();
        } catch (Exception e) {
            Logger.logException(e);
            return 0;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Keyset paging: the caller passes the largest _id from the previous page, so rows inserted or
     * deleted in the meantime do not shift later pages the way a plain offset would.
     */
    public List<ReportRecord> getReportListOnPage(long afterThisId, int num, int type) {
        List<ReportRecord> reports = null;
        Cursor cursor = null;

        try {
            StringBuilder selectionBuilder = CommonUtils.obtain();
            // With afterThisId 10 and type 3 this builds " _id>10 and  type=3".
            selectionBuilder.append(" _id").append('>').append(afterThisId).append(" and ").append(
                    " type").append('=').append(type);

            StringBuilder sortOrderBuilder = new StringBuilder();
            // The limit rides inside the sort-order string, giving " _id asc limit 50 offset 0"
            // for num 50, so the page size only takes effect if the provider places this text at
            // the end of the query's ORDER BY.
            sortOrderBuilder.append(" _id").append(" asc").append(" limit ").append(num).append(" offset 0");

            cursor = App.getInstance().getContext().getContentResolver().query(CONTENT_URI, null,
                    selectionBuilder.toString(), null, sortOrderBuilder.toString());

            if (cursor == null || !cursor.moveToFirst()) {
                return new ArrayList<>(0);
            }

            reports = new ArrayList<>(cursor.getCount());

            while (!cursor.isAfterLast()) {
                long id = cursor.getLong(0);
                byte[] data = cursor.getBlob(1);
                int t = cursor.getInt(2);
                int priority = cursor.getInt(3);
                long insertTime = cursor.getLong(4);
                int extraCode = cursor.getInt(5);
                String extraMsg = cursor.getString(6);
                ReportRecord report = new ReportRecord(id, data, t, priority, insertTime, extraCode, extraMsg);
                reports.add(report);

                cursor.moveToNext();
            }

            Logger.log("%s getReportListOnPage type[%s] result: %s", "ReportStat#", type, cursor.getCount());

            return reports;
        } catch (Exception e) {
            Logger.logException(e);
            // If reading fails part-way, the rows converted so far are returned rather than
            // discarded.
            return reports == null ? new ArrayList<>(0) : reports;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public List<ReportRecord> getAll() {
        List<ReportRecord> reports = null;
        Cursor cursor = null;

        try {

            // Loads the whole table with no filter or sort order, so row order is whatever the
            // provider returns.
            cursor = App.getInstance().getContext().getContentResolver().query(CONTENT_URI, null, null, null, null);
            if (cursor == null || !cursor.moveToFirst()) {
                return new ArrayList<>(0);
            }

            reports = new ArrayList<>(cursor.getCount());
            while (!cursor.isAfterLast()) {
                long id = cursor.getLong(0);
                byte[] data = cursor.getBlob(1);
                int t = cursor.getInt(2);
                int priority = cursor.getInt(3);
                long insertTime = cursor.getLong(4);
                int extraCode = cursor.getInt(5);
                String extraMsg = cursor.getString(6);
                ReportRecord report = new ReportRecord(id, data, t, priority, insertTime, extraCode, extraMsg);
                reports.add(report);
                cursor.moveToNext();
            }

        } catch (Exception e) {
            Logger.logException(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // Reached after normal completion or an exception. A failure mid-loop leaves reports
        // holding the rows read so far, and a failure before the list was created leaves it null,
        // which is replaced here by an empty list.
        if (reports == null) {
            reports = new ArrayList<>(0);
        }
        return reports;
    }

    /**
     * 形如( 1,2,3, 4)
     */
    public int remove(String idsStatement) {
        int ret;
        try {
            // idsStatement is appended verbatim after "_id in ", so it must already carry its
            // parentheses; returns the number of rows deleted, or 0 on failure.
            ret = App.getInstance().getContext().getContentResolver().delete(CONTENT_URI, "_id in " + idsStatement,
                    null);
            Logger.log("%s remove result: %d", "ReportStat#", ret);
        } catch (Exception e) {
            Logger.logException(e);
            ret = 0;
        }

        return ret;
    }

    public int removeAll() {
        int ret;
        try {
            // A null selection deletes every row; the count is returned, or 0 on failure.
            ret = App.getInstance().getContext().getContentResolver().delete(CONTENT_URI, null, null);
            Logger.log("%s removeAll result: %d", "ReportStat#", ret);
        } catch (Exception e) {
            Logger.logException(e);
            ret = 0;
        }

        return ret;
    }

    public int removeExpiredData(long time) {
        int ret;
        try {
            StringBuilder selectionBuilder = CommonUtils.obtain();
            // Strict less-than: with time 1000, a row stamped 999 is deleted and one stamped 1000
            // is kept. time must use the same unit as the insertTime values stored by add.
            selectionBuilder.append(INSERT_TIME).append('<').append(time);
            ret = App.getInstance().getContext().getContentResolver().delete(CONTENT_URI, selectionBuilder.toString(),
                    null);
            Logger.log("%s removeExpiredData result: %d", "ReportStat#", ret);
        } catch (Exception e) {
            Logger.logMessage("ReportStat#deleteExpireFail");
            Logger.logException(e);
            ret = 0;
        }
        return ret;
    }
}
