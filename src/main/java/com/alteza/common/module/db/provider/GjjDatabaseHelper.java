/*
 * Creates and upgrades the encrypted SQLite database behind the provider, using the sqlcrypt
 * helper, which takes an encryption key along with the name and version. A fresh database gets the
 * provider tables and the report tables from onCreate. An upgrade from version 1 adds only the
 * report tables and then runs UpgradeHelper with the stored context. Every CREATE statement uses
 * IF NOT EXISTS, so running it again over existing tables changes nothing.
 */
package com.alteza.common.module.db.provider;

import android.content.Context;

import com.alteza.common.core.UpgradeHelper;
import com.alteza.common.module.db.dao.UploadFileDao;
import com.alteza.common.module.db.dao.UploadTaskDao;
import com.sqlcrypt.database.sqlite.SQLiteDatabase;
import com.sqlcrypt.database.sqlite.SQLiteOpenHelper;

public class GjjDatabaseHelper extends SQLiteOpenHelper {

    public static final String DATABASE_NAME = "gjj_provider.db";

    /**
     * Kept so that onUpgrade can pass it to UpgradeHelper.
     */
    private Context context;

    public GjjDatabaseHelper(Context context, String encryptKey,
                             int databaseVersion) {
        super(context, DATABASE_NAME, encryptKey, null, databaseVersion);
        this.context = context;
    }

	@Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        createProviderTables(sqLiteDatabase);
        createReportTables(sqLiteDatabase);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        // Only an old version of 1 does any work. From any other old version this returns without
        // touching the schema, so a new version step needs its own case.
        switch (oldVersion) {
            case 1:
                createReportTables(sqLiteDatabase);
                UpgradeHelper.upgrade(context);
        }
    }

    /**
     * The body is empty, so a downgrade leaves the tables as they are.
     */
    @Override
    public void onDowngrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {

    }

    /**
     * The table names here must match those mapped in GjjProvider.getType, or URIs for them
     * resolve to a table that does not exist.
     */
    protected void createProviderTables(SQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase
                .execSQL("CREATE TABLE IF NOT EXISTS "
                        + "cache"
                        + "(key text primary key, value blob, expire_time DATETIME DEFAULT (datetime('now', 'localtime')))");
        sqLiteDatabase
                .execSQL("CREATE TABLE IF NOT EXISTS "
                        + "message"
                        + "(_id integer primary key AUTOINCREMENT,msg_id int DEFAULT 0,state int DEFAULT 1,title text,content text,msg_type int,time long,extend1 int,extend2 text)");
        sqLiteDatabase
                .execSQL("CREATE TABLE IF NOT EXISTS "
                        + "tracestat"
                        + "(_id integer primary key AUTOINCREMENT,data blob,priority int,insert_time long,extend1 int,extend2 text)");
        sqLiteDatabase
                .execSQL(UploadFileDao.CREATE_TABLE_SQL);
        sqLiteDatabase
                .execSQL(UploadTaskDao.CREATE_TABLE_SQL);

    }

    /**
     * Called both on a fresh install and on an upgrade from version 1; IF NOT EXISTS keeps the
     * second call harmless when the tables already exist.
     */
    protected void createReportTables(SQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS "
                + "sharedPreferences" +
                "(key text primary key, type int, value text)");
        sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS "
                + "reportstat"
                + "(_id integer primary key AUTOINCREMENT,data blob,type int, priority int,insert_time long,extend1 int,extend2 text)");
    }
}
