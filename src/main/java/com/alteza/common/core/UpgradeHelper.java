/*
 * Reads every entry of the default shared preferences and turns each supported value into a
 * PrefValue of key, type constant and text. The resulting map goes to a background task that
 * writes it through the SharedPrefTable dao's putAll and logs whether that worked. The private
 * constructor leaves only the static method.
 */
package com.alteza.common.core;

import android.content.Context;
import android.preference.PreferenceManager;

import com.alteza.common.module.db.dao.DatabaseCacheFactory;
import com.alteza.common.module.db.dao.SharedPrefTable;
import com.alteza.common.module.log.Logger;
import com.alteza.common.pref.PrefValue;
import com.alteza.pricetool.async.BackgroundThreadPool;

import java.util.HashMap;
import java.util.Map;

/**
 * Brings an app whose database was at version 1 up to date: that version had no sharedPreferences
 * table, so the app's preferences are copied into it.
 */
public class UpgradeHelper {

    private UpgradeHelper() {
    }

    /**
     * Called from GjjDatabaseHelper.onUpgrade, while the database is still being opened, so the
     * copy goes through the provider on a background thread, which waits until the upgrade is done.
     * String sets have no single text form and are left out.
     */
    public static void upgrade(Context context) {
        // getAll returns the entries at this moment; later changes to the preferences are not
        // copied.
        Map<String, ?> all = PreferenceManager.getDefaultSharedPreferences(context).getAll();
        final Map<String, PrefValue> values = new HashMap<String, PrefValue>();
        for (Map.Entry<String, ?> entry : all.entrySet()) {
            Object object = entry.getValue();
            PrefValue value = new PrefValue();
            value.key = entry.getKey();
            // Each supported boxed type maps to one PrefValue constant; any other value reaches
            // continue and is left out of the map.
            if (object instanceof String) {
                value.type = PrefValue.TYPE_STRING;
            } else if (object instanceof Integer) {
                value.type = PrefValue.TYPE_INT;
            } else if (object instanceof Long) {
                value.type = PrefValue.TYPE_LONG;
            } else if (object instanceof Float) {
                value.type = PrefValue.TYPE_FLOAT;
            } else if (object instanceof Boolean) {
                value.type = PrefValue.TYPE_BOOLEAN;
            } else {
                continue;
            }
            // The value is kept as text, e.g. Integer 5 becomes "5", Boolean true becomes "true",
            // Float 1.5 becomes "1.5"; the type field says how to read it back.
            value.value = String.valueOf(object);
            values.put(value.key, value);
        }
        // upgrade returns before the copy runs, and the putAll result is only logged, so a failed
        // copy is not reported to the caller.
        BackgroundThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                boolean result = DatabaseCacheFactory.getDao(SharedPrefTable.class).putAll(values);
                Logger.info("UpgradeHelper# preferences copied: %s", result);
            }
        });
    }
}
