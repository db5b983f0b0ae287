/*
 * Writes two string preferences through the SharedPrefTable DAO and reads them back with getAll,
 * checking the row count and that a row keeps its own key. setUp creates the App and registers the
 * provider under the app's authority before the DAO is fetched from DatabaseCacheFactory.
 */
package com.alteza.common.module.db.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.alteza.common.app.App;
import com.alteza.common.module.db.provider.GjjProvider;
import com.alteza.common.pref.PrefValue;
import com.alteza.pricetool.app.PriceToolProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class DaoTest {

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        // The application instance must exist before the provider is set up and before any DAO is
        // requested.
        App.create(app, 0);
        Robolectric.setupContentProvider(PriceToolProvider.class, GjjProvider.getAuthority(app));
    }

    @Test
    public void sharedPrefGetAllReturnsEveryRow() {
        SharedPrefTable table = DatabaseCacheFactory.getDao(SharedPrefTable.class);
        Map<String, PrefValue> values = new HashMap<>();
        for (String key : new String[] {"k1", "k2"}) {
            PrefValue value = new PrefValue();
            value.type = PrefValue.TYPE_STRING;
            value.value = key + "v";
            values.put(key, value);
        }
        assertTrue(table.putAll(values));

        List<PrefValue> all = table.getAll();
        assertEquals(2, all.size());
        // Only the first row is checked, against its own key rather than a fixed one, so row order
        // doesn't matter: a row with key "k1" must hold "k1v".
        assertEquals(all.get(0).key + "v", all.get(0).value);
    }
}
