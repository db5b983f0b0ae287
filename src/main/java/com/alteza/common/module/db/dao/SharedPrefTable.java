/*
 * Keeps typed preference entries in a key-value table, one row per key, reached only through the
 * ContentResolver at CONTENT_URI. Writes take PrefValue objects singly or as a map, and reads
 * rebuild PrefValue objects from the type and value columns. Deletes work per key or on the whole
 * table. Failures are printed to the stack trace and turned into false, null, -1 or a partial list
 * rather than thrown.
 */
package com.alteza.common.module.db.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.alteza.common.app.App;
import com.alteza.common.pref.PrefValue;
import com.alteza.common.lib.util.CommonUtils;
import com.alteza.common.module.db.provider.GjjProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SharedPrefTable {

    public static final String TABLE_NAME = "sharedPreferences";

    public static final String KEY = "key";
    public static final String TYPE = "type";
    public static final String VALUE = "value";

    /**
     * key is the primary key, so each key has one row; getAll relies on the column order key,
     * type, value when it reads cursor indices 0 to 2.
     */
    public static final String CREATE_TABLE_SQL = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + "(" + KEY
            + " text primary key, " + TYPE + " int, " + VALUE + " text" + ")";

    public static final Uri CONTENT_URI =
            Uri.parse("content://" + GjjProvider.getAuthority(App.getInstance().getContext()) +
                      "/" + TABLE_NAME);

    private SharedPrefTable() {
    }

    /**
     * A one-entry map goes through put's single insert. Any other size, including an empty map,
     * becomes one bulkInsert, and success means the provider reported as many rows as the map
     * holds.
     */
    public boolean putAll(Map<String, PrefValue> t) {
        try {
            int size = t.size();
            if (size == 1) {
                Map.Entry<String, PrefValue> entry = t.entrySet().iterator().next();
                return put(entry.getKey(), entry.getValue());
            }

            ContentValues[] values = new ContentValues[size];
            int i = 0;
            for (Map.Entry<String, PrefValue> entry : t.entrySet()) {
                PrefValue value = entry.getValue();
                ContentValues values2 = new ContentValues();
                values2.put(KEY, entry.getKey());
                values2.put(TYPE, value.type);
                values2.put(VALUE, value.value);

                values[i++] = values2;
            }

            int ret = App.getInstance().getContext().getContentResolver().bulkInsert(SharedPrefTable.CONTENT_URI,
                    values);
            return (t.size() == ret);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Success is judged only by the resolver returning a non-null Uri for the inserted row.
     */
    public boolean put(String key, PrefValue t) {
        try {
            ContentValues values = new ContentValues();
            values.put(KEY, key);
            values.put(TYPE, t.type);
            values.put(VALUE, t.value);
            Uri uri = App.getInstance().getContext().getContentResolver().insert(SharedPrefTable.CONTENT_URI, values);

            if (uri != null) {
                return true;
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public int removeByKey(String key) {
        // -1 marks a thrown exception, distinct from 0 rows deleted.
        int ret = -1;
        try {
            StringBuilder selectionBuilder = CommonUtils.obtain();
            // quotes inside the key are doubled so they stay part of the SQL literal
            selectionBuilder.append(KEY).append("='").append(key == null ? null : key.replace("'", "''"))
                    .append("'");

            ret = App.getInstance().getContext().getContentResolver().delete(SharedPrefTable.CONTENT_URI,
                    selectionBuilder.toString(), null);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return ret;
    }

    /**
     * Returns null when the key matches no row, when more than one row comes back, or when the
     * query fails; the returned key is the argument, not read from the row.
     */
    public PrefValue get(String key) {
        Cursor cursor = null;
        try {
            StringBuilder selectionBuilder = CommonUtils.obtain();
            // quotes inside the key are doubled so they stay part of the SQL literal
            selectionBuilder.append(KEY).append("='").append(key == null ? null : key.replace("'", "''"))
                    .append("'");

            cursor = App.getInstance().getContext().getContentResolver().query(SharedPrefTable.CONTENT_URI, new
                            String[] { TYPE, VALUE }, selectionBuilder.toString(), null,
                    null);

            if (cursor.getCount() != 1 || !cursor.moveToFirst()) {
                return null;
            }

            PrefValue ret = new PrefValue();
            ret.key = key;
            ret.type = cursor.getInt(0);
            ret.value = cursor.getString(1);

            return ret;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public int removeAll() {
        // Stays -1 if delete throws; otherwise holds the number of rows removed.
        int ret = -1;
        try {
            ret = App.getInstance().getContext().getContentResolver().delete(SharedPrefTable.CONTENT_URI, null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return ret;
    }

    public List<PrefValue> getAll() {
        List<PrefValue> results = new ArrayList<PrefValue>();

        Cursor cursor = null;
        try {

            cursor = App.getInstance().getContext().getContentResolver().query(SharedPrefTable.CONTENT_URI, null,
                    null, null, null);

            // moveToNext from the initial before-first position visits every row, and on an empty
            // table it ends the loop at once.
            while (cursor.moveToNext()) {
                PrefValue value = new PrefValue();
                value.key = cursor.getString(0);
                value.type = cursor.getInt(1);
                value.value = cursor.getString(2);
                results.add(value);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return results;
    }
}
