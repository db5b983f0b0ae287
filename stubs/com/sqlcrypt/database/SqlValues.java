// Stand-in for the ContentValues twin of the sqlcrypt encrypted-SQLite fork, which no registry
// serves. It only holds the values for android.database.sqlite; nothing is encrypted here.
package com.sqlcrypt.database;

import android.content.ContentValues;

public class SqlValues {

    private final ContentValues values = new ContentValues();

    public void put(String key, Boolean value) {
        values.put(key, value);
    }

    public void put(String key, Byte value) {
        values.put(key, value);
    }

    public void put(String key, byte[] value) {
        values.put(key, value);
    }

    public void put(String key, Double value) {
        values.put(key, value);
    }

    public void put(String key, Float value) {
        values.put(key, value);
    }

    public void put(String key, Integer value) {
        values.put(key, value);
    }

    public void put(String key, Long value) {
        values.put(key, value);
    }

    public void put(String key, Short value) {
        values.put(key, value);
    }

    public void put(String key, String value) {
        values.put(key, value);
    }

    /** The values in Android's form, for the stand-in database. */
    public ContentValues toContentValues() {
        return values;
    }
}
