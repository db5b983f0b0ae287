// Stand-in for com.sqlcrypt.database.sqlite.SQLiteDatabase of the sqlcrypt encrypted-SQLite fork,
// which no registry serves. Every call is handed to android.database.sqlite.SQLiteDatabase: the data
// is NOT encrypted here.
package com.sqlcrypt.database.sqlite;

import android.database.Cursor;
import android.database.SQLException;

import com.sqlcrypt.database.SqlValues;

public class SQLiteDatabase {

    final android.database.sqlite.SQLiteDatabase db;

    SQLiteDatabase(android.database.sqlite.SQLiteDatabase db) {
        this.db = db;
    }

    public void execSQL(String sql) {
        db.execSQL(sql);
    }

    public Cursor rawQuery(String sql, String[] selectionArgs) {
        return db.rawQuery(sql, selectionArgs);
    }

    public Cursor query(String table, String[] columns, String selection, String[] selectionArgs,
                        String groupBy, String having, String orderBy) {
        return db.query(table, columns, selection, selectionArgs, groupBy, having, orderBy);
    }

    /** As in the fork, a failed insert (e.g. a constraint) is logged away and gives -1. */
    public long insertWithOnConflict(String table, String nullColumnHack, SqlValues values, int conflictAlgorithm) {
        try {
            return db.insertWithOnConflict(table, nullColumnHack, values.toContentValues(), conflictAlgorithm);
        } catch (SQLException e) {
            return -1;
        }
    }

    public int update(String table, SqlValues values, String whereClause, String[] whereArgs) {
        return db.update(table, values.toContentValues(), whereClause, whereArgs);
    }

    public int delete(String table, String whereClause, String[] whereArgs) {
        return db.delete(table, whereClause, whereArgs);
    }

    public void beginTransaction() {
        db.beginTransaction();
    }

    public void setTransactionSuccessful() {
        db.setTransactionSuccessful();
    }

    public void endTransaction() {
        db.endTransaction();
    }
}
