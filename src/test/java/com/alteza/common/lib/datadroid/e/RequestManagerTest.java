package com.alteza.common.lib.datadroid.e;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.ResultReceiver;

import com.alteza.common.lib.datadroid.b.a_2;
import com.alteza.common.lib.datadroid.request.DataDroidRequest;
import com.alteza.common.lib.datadroid.request.NetworkListener;
import com.alteza.common.lib.datadroid.service.Operation;
import com.alteza.common.lib.datadroid.service.RequestService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RequestManagerTest {

    /** Answers "test.Echo" with the request's word, anything else with connection error 7. */
    public static class TestService extends RequestService {
        @Override
        protected int a() {
            return 1;
        }

        @Override
        public Operation a(String type) {
            return new Operation() {
                @Override
                public void execute(Context context, DataDroidRequest request, ResultReceiver receiver) {
                    if ("test.Echo".equals(request.e())) {
                        Bundle data = new Bundle();
                        data.putString("echo", request.v("word"));
                        RequestService.a(request, receiver, data);
                    } else {
                        RequestService.a(request, receiver, new a_2("refused", 7));
                    }
                }

                @Override
                public void cancel(Context context, DataDroidRequest request) {
                }
            };
        }
    }

    static class Manager extends d {
        Manager(Context context) {
            super(context);
        }

        @Override
        public Class<? extends RequestService> a(DataDroidRequest request) {
            return TestService.class;
        }
    }

    static class Recorder implements NetworkListener {
        String event;
        DataDroidRequest request;
        Bundle data;
        int statusCode;
        int errorType;

        @Override
        public void onRequestFinished(DataDroidRequest request, Bundle resultData) {
            record("finished", request, resultData, 0, 0);
        }

        @Override
        public void onRequestError(DataDroidRequest request, Bundle resultData, int statusCode, int errorType) {
            record("error", request, resultData, statusCode, errorType);
        }

        @Override
        public void onRequestFailed(DataDroidRequest request, Bundle resultData, int statusCode, int errorType) {
            record("failed", request, resultData, statusCode, errorType);
        }

        private void record(String event, DataDroidRequest request, Bundle data, int statusCode, int errorType) {
            this.event = event;
            this.request = request;
            this.data = data;
            this.statusCode = statusCode;
            this.errorType = errorType;
        }
    }

    /** Sends as the app does, runs the started service, and waits for the listener on the main thread. */
    private static Recorder send(DataDroidRequest request) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        Recorder recorder = new Recorder();
        new Manager(app).send(request, recorder);
        Intent started = shadowOf(app).getNextStartedService();
        // the app itself starts services first (config request, push and log services)
        while (started.getComponent() == null
                || !TestService.class.getName().equals(started.getComponent().getClassName())) {
            started = shadowOf(app).getNextStartedService();
        }
        Robolectric.buildService(TestService.class, started).create().startCommand(0, 1);
        for (int i = 0; i < 500 && recorder.event == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return recorder;
    }

    @Test
    public void operationBundleReachesOnRequestFinished() throws Exception {
        DataDroidRequest request = new DataDroidRequest("test.Echo");
        request.setServiceName("test.Echo");
        request.put("word", "hello");

        Recorder recorder = send(request);

        assertEquals("finished", recorder.event);
        assertSame(request, recorder.request);
        assertEquals("hello", recorder.data.getString("echo"));
    }

    @Test
    public void connectionErrorCodeReachesOnRequestError() throws Exception {
        DataDroidRequest request = new DataDroidRequest("test.Refuse");
        request.setServiceName("test.Refuse");

        Recorder recorder = send(request);

        assertEquals("error", recorder.event);
        assertEquals(7, recorder.statusCode);
        assertEquals(RequestService.ERROR_TYPE_CONNECTION, recorder.errorType);
    }
}
