package com.alteza.common.module.db.dao;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.alteza.common.app.App;
import com.alteza.common.lib.upload.UploadFile;
import com.alteza.common.lib.upload.UploadTask;
import com.alteza.common.module.db.provider.GjjProvider;
import com.alteza.common.module.stat.ReportRecord;
import com.alteza.common.pref.PrefValue;
import com.alteza.pricetool.app.PriceToolProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class DaoTest {

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        App.create(app, 0);
        Robolectric.setupContentProvider(PriceToolProvider.class, GjjProvider.getAuthority(app));
    }

    @Test
    public void reportStatRowsAreReadBackByType() {
        ReportStatTable table = DatabaseCacheFactory.get(ReportStatTable.class);
        assertEquals(1, table.add(new ReportRecord(0, new byte[] {7}, 2, 1, 100L, 5, "m")));
        assertEquals(1, table.add(new ReportRecord(0, new byte[] {8}, 3, 1, 100L, 0, null)));

        List<ReportRecord> clicks = table.getReportListOnPage(-1, 10, 2);
        assertEquals(1, clicks.size());
        assertArrayEquals(new byte[] {7}, clicks.get(0).data);
        assertEquals(5, clicks.get(0).extraCode);
        assertEquals(1, table.countByType(3));
    }

    @Test
    public void uploadTaskAndItsFilesRoundTrip() {
        UploadTaskDao taskDao = DatabaseCacheFactory.getDao(UploadTaskDao.class);
        UploadFileDao fileDao = DatabaseCacheFactory.getDao(UploadFileDao.class);
        UploadTask task = new UploadTask();
        task.taskId = 42;
        task.scene = 1;
        task.projectId = "p1";
        task.constructId = 3;
        task.categoryId = 4;
        task.desc = "d";
        assertTrue(taskDao.addUploadTask(task));
        ArrayList<UploadFile> files = new ArrayList<>();
        for (String key : new String[] {"a", "b"}) {
            UploadFile file = new UploadFile();
            file.taskId = 42;
            file.key = key;
            file.value = "v" + key;
            files.add(file);
        }
        assertTrue(fileDao.addUploadFileList(files));

        UploadTask read = taskDao.queryUploadTask(1, "p1");
        assertEquals(42, read.taskId);
        assertEquals("d", read.desc);
        assertEquals(4, read.categoryId);
        assertEquals(2, fileDao.queryUploadFile(42).size());

        assertEquals(2, fileDao.deleteUploadTaskItems(42));
        assertEquals(1, taskDao.deleteUploadTaskById(42));
        assertNull(taskDao.queryUploadTask(1, "p1"));
        assertEquals(0, fileDao.queryUploadFile(42).size());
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
        assertEquals(all.get(0).key + "v", all.get(0).value);
    }
}
