/*
 * Exercises RequestManager.enqueue and enqueueWithCache against a loopback HttpServer that answers
 * every path with the status and body the test last set, counting requests in hits. Recorder
 * collects each callback with its state and notes whether all ran on the main looper; send issues
 * one request and waits for an exact number of callbacks, and awaitCached polls in cache-only mode
 * until a written answer appears. resource appends an increasing query, so each send in a test
 * names a resource no earlier send there used. The tests cover how a bare array answer is cached,
 * cache modes 1 to 5, and the failure and error paths.
 */
package com.alteza.pricetool.okhttp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alteza.common.app.App;
import com.alteza.pricetool.biz.plansearch.PlanSearchResult;
import com.alteza.pricetool.biz.plansearch.SearchRequest;
import com.squareup.okhttp.Request;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class RequestManagerTest {

    /** What the server answers next: status and body; hits counts the requests. */
    private volatile int status = 200;
    /**
     * Volatile because the test thread writes status and body while the server's handler thread
     * reads them.
     */
    private volatile String body;
    /**
     * Atomic because it is incremented on the server thread and read on the test thread.
     */
    private final AtomicInteger hits = new AtomicInteger();
    private HttpServer server;
    private int run;

    /** Records each callback as "success 1", "failure -2", "error", and whether it ran on main. */
    private static class Recorder implements ResponseCallback {
        final List<String> calls = new ArrayList<>();
        final List<Object> bodies = new ArrayList<>();
        boolean allOnMain = true;

        /**
         * Synchronized because callbacks may arrive on other threads; allOnMain stays false once
         * any call is seen off the main looper.
         */
        private synchronized void add(String call, Object body) {
            calls.add(call);
            bodies.add(body);
            allOnMain &= Looper.myLooper() == Looper.getMainLooper();
        }

        @Override public void onSuccess(ResponseParam response, String key, int state) {
            add("success " + state, response.body);
        }

        @Override public void onFailure(ResponseParam response, String key, int state) {
            add("failure " + state, response);
        }

        @Override public void onError(Request request, String key, Exception e) {
            add("error", e);
        }

        /**
         * Synchronized so send's polling loop sees entries added from other threads.
         */
        synchronized int size() {
            return calls.size();
        }
    }

    @Before
    public void setUp() throws Exception {
        if (App.getInstance() == null) {
            App.create(RuntimeEnvironment.getApplication(), 0);
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // The handler reads body and status at request time, so a test can change them between
        // sends.
        server.createContext("/", exchange -> {
            hits.incrementAndGet();
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // The length is the UTF-8 byte count, not the character count, because the Chinese
            // text takes several bytes per character.
            exchange.sendResponseHeaders(status, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        // The base URL is the server root, so the resource names become request paths.
        System.setProperty(RequestManager.BASE_URL_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    @After
    public void tearDown() {
        server.stop(0);
        System.clearProperty(RequestManager.BASE_URL_PROPERTY);
    }

    /** Sends one request and waits for count callbacks (idling the main looper meanwhile). */
    private Recorder send(boolean withCache, String resource, int cacheMode, int count) throws Exception {
        Recorder recorder = new Recorder();
        SearchRequest request = new SearchRequest();
        request.query = resource;
        RequestOptions options = new RequestOptions(cacheMode, 60);
        if (withCache) {
            RequestManager.enqueueWithCache(HttpMethod.GET, resource, options, request, SearchRequest.class,
                    PlanSearchResult.class, recorder);
        } else {
            RequestManager.enqueue(HttpMethod.GET, resource, options, request, SearchRequest.class,
                    PlanSearchResult.class, recorder);
        }
        // Polls up to 500 times, 10 ms apart; the extra 50 ms and idle afterwards let surplus
        // callbacks arrive, so the size check also fails when too many come.
        for (int i = 0; i < 500 && recorder.size() < count; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(recorder.calls.toString(), count, recorder.size());
        return recorder;
    }

    /** Waits until the written answer of resource is found in the cache (the write runs on the pool). */
    private Recorder awaitCached(String resource) throws Exception {
        for (int i = 0; i < 50; i++) {
            Recorder recorder = send(true, resource, 1, 1);
            // Mode 1 reports a cache miss as "failure -2"; the write runs on a pool, so this
            // retries up to 50 times, 20 ms apart.
            if (!recorder.calls.get(0).equals("failure -2")) {
                return recorder;
            }
            Thread.sleep(20);
        }
        throw new AssertionError(resource + " was never cached");
    }

    private String resource(String name) {
        return name + "?q=" + (++run);
    }

    private static final String ENVELOPE = "{\"header\":{\"code\":0},\"body\":{\"items\":[{\"name\":\"梅林一村 3室2厅\"}]}}";

    @Test
    public void planSearchAnswerIsCachedAsEnvelopeAndFoundByCacheOnly() throws Exception {
        // The server sends a bare array, not the header and body envelope, yet the network
        // callback parses it into items.
        body = "[{\"name\":\"梅林一村 3室2厅\",\"pics\":\"http://x/1.png\"}]";
        String resource = resource("floorplan");
        Recorder network = send(false, resource, 3, 1);
        assertEquals("[success 0]", network.calls.toString());
        assertEquals("梅林一村 3室2厅", ((PlanSearchResult) network.bodies.get(0)).items.get(0).name);
        assertTrue(network.allOnMain);

        Recorder cached = awaitCached(resource);
        assertEquals("[success 1]", cached.calls.toString());
        // The cached copy, read back in mode 1, still carries the pics field of the first item.
        assertEquals("http://x/1.png", ((PlanSearchResult) cached.bodies.get(0)).items.get(0).pics);
    }

    @Test
    public void cacheModes() throws Exception {
        body = ENVELOPE;
        // 1: a miss fails with -2 and asks nobody.
        String resource = resource("mode1");
        Recorder miss = send(true, resource, 1, 1);
        assertEquals("[failure -2]", miss.calls.toString());
        assertTrue(miss.allOnMain);
        // Mode 1 never reached the server.
        assertEquals(0, hits.get());

        // 2: network only, nothing written.
        assertEquals("[success 0]", send(true, resource, 2, 1).calls.toString());
        assertEquals(1, hits.get());
        // Mode 2 went to the network but wrote nothing, so cache-only still misses.
        assertEquals("[failure -2]", send(true, resource, 1, 1).calls.toString());

        // 5 on a miss and 3 (any other mode): the network, then the answer is written.
        assertEquals("[success 0]", send(true, resource, 5, 1).calls.toString());
        assertEquals(2, hits.get());
        awaitCached(resource);
        String other = resource("mode3");
        // A fresh resource shows mode 3 on a miss: network answer first, then found by cache-only,
        // with one more server hit.
        assertEquals("[success 0]", send(true, other, 3, 1).calls.toString());
        assertEquals("[success 1]", awaitCached(other).calls.toString());
        assertEquals(3, hits.get());

        // 5 on a hit: the cached answer only.
        Recorder hit = send(true, resource, 5, 1);
        assertEquals("[success 1]", hit.calls.toString());
        assertTrue(hit.allOnMain);
        assertEquals("梅林一村 3室2厅", ((PlanSearchResult) hit.bodies.get(0)).items.get(0).name);
        // Mode 5 on a hit left the hit count at 3.
        assertEquals(3, hits.get());

        // 4: the cached answer, then the network's.
        assertEquals("[success 1, success 0]", send(true, resource, 4, 2).calls.toString());
        assertEquals(4, hits.get());
    }

    @Test
    public void failuresReachTheCallbackOnTheMainThread() throws Exception {
        // A header code of -3 and an unparsable body both end in failure with state -1.
        body = "{\"header\":{\"code\":-3}}";
        Recorder failed = send(true, resource("code"), 2, 1);
        body = "not json";
        Recorder unparsable = send(true, resource("garbage"), 2, 1);
        // From here on every answer is status 500, which gives onError with an "Unexpected code"
        // exception through either enqueue variant.
        status = 500;
        Recorder unexpected = send(false, resource("floorplan"), 2, 1);
        Recorder unexpectedCached = send(true, resource("other"), 2, 1);
        server.stop(0);
        // With the server stopped the request cannot connect, which also ends in onError.
        Recorder down = send(false, resource("floorplan"), 2, 1);

        assertEquals("[failure -1]", failed.calls.toString());
        assertEquals("[failure -1]", unparsable.calls.toString());
        assertEquals("[error]", unexpected.calls.toString());
        assertTrue(unexpected.bodies.get(0).toString().contains("Unexpected code"));
        assertEquals("[error]", unexpectedCached.calls.toString());
        assertEquals("[error]", down.calls.toString());
        // Every failure and error callback ran on the main looper.
        for (Recorder each : new Recorder[] {failed, unparsable, unexpected, unexpectedCached, down}) {
            assertTrue(each.allOnMain);
        }
    }
}
