// Stand-in for com.sqlcrypt.database.sqlite.SQLiteOpenHelper of the sqlcrypt encrypted-SQLite fork,
// which no registry serves. It opens the database through android.database.sqlite: the data is NOT
// encrypted here, and the key argument is accepted and not used.
package com.sqlcrypt.database.sqlite;

import android.content.Context;

/**
 * Subclass callbacks are reached through an inner platform helper that forwards only onCreate,
 * onUpgrade and onDowngrade, so this stub has no onConfigure or onOpen hook.
 */
public abstract class SQLiteOpenHelper {

    private final android.database.sqlite.SQLiteOpenHelper helper;

    private SQLiteDatabase database;

    public SQLiteOpenHelper(Context context, String name, String key,
                            android.database.sqlite.SQLiteDatabase.CursorFactory factory, int version) {
        helper = new android.database.sqlite.SQLiteOpenHelper(context, name, factory, version) {
            @Override
            public void onCreate(android.database.sqlite.SQLiteDatabase db) {
                SQLiteOpenHelper.this.onCreate(wrap(db));
            }

            @Override
            public void onUpgrade(android.database.sqlite.SQLiteDatabase db, int oldVersion, int newVersion) {
                SQLiteOpenHelper.this.onUpgrade(wrap(db), oldVersion, newVersion);
            }

            @Override
            public void onDowngrade(android.database.sqlite.SQLiteDatabase db, int oldVersion, int newVersion) {
                SQLiteOpenHelper.this.onDowngrade(wrap(db), oldVersion, newVersion);
            }
        };
    }

    public abstract void onCreate(SQLiteDatabase db);

    public abstract void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);

    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        throw new android.database.sqlite.SQLiteException("Can't downgrade database from version "
                + oldVersion + " to " + newVersion);
    }

    public synchronized SQLiteDatabase getWritableDatabase() {
        return wrap(helper.getWritableDatabase());
    }

    public synchronized SQLiteDatabase getReadableDatabase() {
        return wrap(helper.getReadableDatabase());
    }

    private synchronized SQLiteDatabase wrap(android.database.sqlite.SQLiteDatabase db) {
        if (database == null || database.db != db) {
            database = new SQLiteDatabase(db);
        }
        return database;
    }
}
