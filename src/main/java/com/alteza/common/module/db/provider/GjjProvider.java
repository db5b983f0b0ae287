/*
 * An abstract content provider that serves seven tables of one database under a single authority,
 * each reached by a URI whose path is the table name. getType maps a URI to its table name, and
 * every delete, insert, query and update passes that name straight to the database. Subclasses
 * supply the SQLiteOpenHelper through createDatabaseHelper, which is called once from onCreate.
 * ContentValues are converted to sqlcrypt SqlValues before writes. Inserts replace on conflict,
 * and a failed insert falls back to updating the row with the same primary key. The authority and
 * UriMatcher are static and are shared with the DAOs that build their URIs from getAuthority.
 */
package com.alteza.common.module.db.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.net.Uri;

import com.alteza.common.module.db.dao.UploadFileDao;
import com.alteza.common.module.db.dao.UploadTaskDao;
import com.alteza.common.module.log.Logger;
import com.alteza.pricetool.StringIds;
import com.sqlcrypt.database.sqlite.SQLiteDatabase;
import com.sqlcrypt.database.sqlite.SQLiteOpenHelper;
import com.sqlcrypt.database.SqlValues;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class GjjProvider extends ContentProvider {
	/**
	 * These codes only need to be distinct: initUriMatcher ties each one to a path and getType
	 * ties it back to a table.
	 */
	private static final int CODE_CACHE = 1;
	private static final int CODE_MESSAGE = 2;
	private static final int CODE_TRACESTAT = 3;
    private static final int CODE_UPLOAD_FILE = 4;
    private static final int CODE_UPLOAD_TASK = 5;
    private static final int CODE_SHARED_PREFERENCES = 100;
    private static final int CODE_REPORTSTAT = 101;


    /**
     * Assigned by initUriMatcher from onCreate and read by getType on every call.
     */
    protected static UriMatcher uriMatcher;

    private SQLiteOpenHelper databaseHelper;

    /**
     * Filled on the first getAuthority call and reused afterwards.
     */
    protected static String authority;

    /**
     * Called once from onCreate with the application context; the helper it returns serves every
     * read and write of this provider.
     */
    protected abstract SQLiteOpenHelper createDatabaseHelper(Context context);

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        // An unknown URI makes getType throw IllegalArgumentException before any SQL runs. A null
        // selection, as the DAOs' delete-all methods pass, removes every row.
        String tableName = getType(uri);
        return db.delete(tableName, selection, selectionArgs);
    }

    @Override
    public String getType(Uri uri) {
        String tableName = null;
        switch (uriMatcher.match(uri)) {
            case CODE_CACHE:
                tableName = "cache";
                break;
            case CODE_MESSAGE:
                tableName = "message";
                break;
            case CODE_TRACESTAT:
                tableName = "tracestat";
                break;
            case CODE_UPLOAD_FILE:
                tableName = UploadFileDao.TABLE_NAME;
                break;
            case CODE_UPLOAD_TASK:
                tableName = UploadTaskDao.TABLE_NAME;
                break;
            case CODE_SHARED_PREFERENCES:
                tableName = "sharedPreferences";
                break;
            case CODE_REPORTSTAT:
                tableName = "reportstat";
                break;
            default:
                throw new IllegalArgumentException("Uri:" + uri);
        }
        return tableName;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        String tableName = getType(uri);
        SqlValues sqlValues = toSqlValues(values);
        // 5: replace on conflict
        long id = db.insertWithOnConflict(tableName, null, sqlValues, 5);
        // -1 means the insert did not store the row, so the row that clashes on the primary key is
        // updated instead.
        if (id == -1) {
            Logger.info("GjjProvider# insert fail, try to call update()");
            id = updateClashedRow(db, tableName, values, sqlValues);
        }
        // The appended number is the row id for an insert but the updated-row count for the
        // fallback, for example .../upload_task/1.
        return id != -1 ? Uri.withAppendedPath(uri, String.valueOf(id)) : null;
    }

    @Override
    public int bulkInsert(Uri uri, ContentValues[] values) {
        int numInserted = 0;
        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        // All rows go into one transaction, so they are committed together or not at all.
        db.beginTransaction();
        try {
            int len = values.length;
            long id;
            String tableName = getType(uri);
            for (int i = 0; i < len; i++) {
                SqlValues sqlValues = toSqlValues(values[i]);
                id = db.insertWithOnConflict(tableName, null, sqlValues, 5);
                // The first failed row returns numInserted, which is 0. The finally block then
                // ends the transaction without marking it successful, which rolls back the rows
                // inserted before it.
                if (id < 0) {
                    return numInserted;
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        // Reached only when every row was inserted; an empty array returns 0.
        return values.length;
    }

    @Override
    public boolean onCreate() {
        // The matcher must exist before any getType call. Each onCreate rebuilds the shared static
        // matcher.
        initUriMatcher(getAuthority(getContext()));
        databaseHelper = createDatabaseHelper(getContext()
                .getApplicationContext());
        return true;
    }

    /**
     * Only the first caller's context is used to read the string; later calls return the cached
     * value whatever context they pass.
     */
    public static String getAuthority(Context context) {
        if (authority == null) {
            authority = context.getString(StringIds.provider_authority);
        }
        return authority;
    }

    /**
     * Each table is registered under a path equal to its name; any other path matches NO_MATCH and
     * is rejected by getType.
     */
    public void initUriMatcher(String authority) {
        uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        uriMatcher.addURI(authority, "cache", CODE_CACHE);
        uriMatcher.addURI(authority, "message", CODE_MESSAGE);
        uriMatcher.addURI(authority, "tracestat", CODE_TRACESTAT);
        uriMatcher.addURI(authority, UploadFileDao.TABLE_NAME, CODE_UPLOAD_FILE);
        uriMatcher.addURI(authority, UploadTaskDao.TABLE_NAME, CODE_UPLOAD_TASK);
        uriMatcher.addURI(authority, "sharedPreferences", CODE_SHARED_PREFERENCES);
        uriMatcher.addURI(authority, "reportstat", CODE_REPORTSTAT);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
                        String[] selectionArgs, String sortOrder) {
        SQLiteDatabase db = databaseHelper.getReadableDatabase();
        String tableName = getType(uri);
        // The cursor is returned open, and the caller must close it, as the DAOs do in their
        // finally blocks.
        Cursor cursor = db.query(tableName, projection, selection,
                selectionArgs, null, null, sortOrder);
        return cursor;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection,
                      String[] selectionArgs) {
        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        String tableName = getType(uri);
        SqlValues sqlValues = toSqlValues(values);
        // Returns the number of rows changed; values entries that toSqlValues drops are not
        // written.
        return db.update(tableName, sqlValues, selection, selectionArgs);
    }

    /**
     * Updates only the row whose primary key (as the table defines it) equals the one in values.
     * Returns the count, or -1 when values lack a key column or no stored row has that key (the
     * row was not stored).
     */
    private static long updateClashedRow(SQLiteDatabase db, String tableName, ContentValues values, SqlValues sqlValues) {
        StringBuilder where = new StringBuilder();
        List<String> args = new ArrayList<>();
        Cursor cursor = db.rawQuery("SELECT name, pk FROM pragma_table_info(?)", new String[] {tableName});
        try {
            while (cursor.moveToNext()) {
                // pk is 0 for columns outside the primary key and a positive position for key
                // columns.
                if (cursor.getInt(cursor.getColumnIndex("pk")) > 0) {
                    String column = cursor.getString(cursor.getColumnIndex("name"));
                    // Without every key column the row cannot be identified, so no update is
                    // attempted.
                    if (values.get(column) == null) {
                        return -1;
                    }
                    where.append(where.length() > 0 ? " AND " : "").append(column).append("=?");
                    args.add(values.getAsString(column));
                }
            }
        } finally {
            cursor.close();
        }
        // A table that declares no primary key leaves args empty and yields 0 without running an
        // update.
        int count = args.isEmpty() ? 0 : db.update(tableName, sqlValues, where.toString(), args.toArray(new String[0]));
        // Zero rows updated becomes -1, so insert reports failure by returning null.
        return count > 0 ? count : -1;
    }

    /**
     * Returns null for null input. Entries whose value is null or of a type not listed below are
     * dropped, so such columns are absent from the insert or update instead of being set to NULL.
     */
    private static SqlValues toSqlValues(ContentValues values) {
        SqlValues sqlValues = null;
        if (values != null) {
            sqlValues = new SqlValues();
            for (Map.Entry<String, Object> value : values.valueSet()) {
                Object object = value.getValue();
                if (object != null) {
                    String key = value.getKey();
                    if (object instanceof Boolean) {
                        sqlValues.put(key, (Boolean) object);
                    } else if (object instanceof Byte) {
                        sqlValues.put(key, (Byte) object);
                    } else if (object instanceof byte[]) {
                        sqlValues.put(key, (byte[]) object);
                    } else if (object instanceof Double) {
                        sqlValues.put(key, (Double) object);
                    } else if (object instanceof Float) {
                        sqlValues.put(key, (Float) object);
                    } else if (object instanceof Integer) {
                        sqlValues.put(key, (Integer) object);
                    } else if (object instanceof Long) {
                        sqlValues.put(key, (Long) object);
                    } else if (object instanceof Short) {
                        sqlValues.put(key, (Short) object);
                    } else if (object instanceof String) {
                        sqlValues.put(key, (String) object);
                    }
                }
            }
        }
        return sqlValues;
    }

}
