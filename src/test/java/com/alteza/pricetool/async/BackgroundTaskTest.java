package com.alteza.pricetool.async;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BackgroundTaskTest {

    @Test
    public void progressAndResultReachTheMainThread() throws Exception {
        List<Object> seen = new ArrayList<>();
        new BackgroundTask<String, Integer, String>() {
            @Override
            protected String doInBackground(String... params) {
                publishProgress(1, 2);
                return params[0] + "!";
            }

            @Override
            protected void onProgressUpdate(Integer... values) {
                seen.add(Arrays.asList(values));
            }

            @Override
            protected void onPostExecute(String result) {
                seen.add(result);
            }
        }.execute("done");

        for (int i = 0; i < 100 && seen.size() < 2; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(Arrays.asList(Arrays.asList(1, 2), "done!"), seen);
    }
}
