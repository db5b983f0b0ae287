/*
 * Gives GjjProvider its database: createDatabaseHelper builds a GjjDatabaseHelper from the
 * context, the key and DATABASE_VERSION.
 */
package com.alteza.pricetool.app;

import android.content.Context;

import com.alteza.common.module.db.provider.GjjDatabaseHelper;
import com.alteza.common.module.db.provider.GjjProvider;
import com.sqlcrypt.database.sqlite.SQLiteOpenHelper;

/**
 * 应用的数据 Provider (authority: provider_authority), 数据库为 GjjDatabaseHelper.
 */
public class PriceToolProvider extends GjjProvider {

    /** Version 2 added the sharedPreferences and reportstat tables (see GjjDatabaseHelper.onUpgrade). */
    private static final int DATABASE_VERSION = 2;

    private static final String DATABASE_KEY = "YOUR_DATABASE_KEY";

    @Override
    protected SQLiteOpenHelper createDatabaseHelper(Context context) {
        // Raising the version makes the helper run onUpgrade on a database opened at an older
        // version, so each increase needs matching upgrade steps there.
        return new GjjDatabaseHelper(context, DATABASE_KEY, DATABASE_VERSION);
    }
}
