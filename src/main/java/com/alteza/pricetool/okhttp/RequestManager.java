/*
 * Runs JSON HTTP requests against the open API through one OkHttp client, with an optional
 * response cache keyed per request. The static enqueue and enqueueWithCache put a task on a
 * three-thread pool, and that task calls execute or executeWithCache on the lazily created
 * singleton. Each of those blocks on the network call and then posts one outcome through
 * MainThreadHandler as onSuccess, onFailure or onError. POST bodies wrap the caller's object with
 * a per-request copy of the device header. Successful results may be written to the shared
 * DataCache on the same pool, under an int key from buildCacheKey that executeWithCache's cache
 * modes read back.
 */
package com.alteza.pricetool.okhttp;

import android.content.Context;
import android.text.TextUtils;

import com.alteza.common.app.App;
import com.alteza.common.lib.network.NetworkMonitor;
import com.alteza.common.lib.util.AppUtils;
import com.alteza.common.module.log.Logger;
import com.alteza.pricetool.async.MainThreadHandler;
import com.alteza.pricetool.biz.plansearch.PlanSearchData;
import com.alteza.pricetool.biz.plansearch.PlanSearchResult;
import com.alteza.pricetool.util.GsonHelper;
import com.google.gson.Gson;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.Headers;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Request.Builder;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class RequestManager {
    private static RequestManager mInstance;

    /**
     * Content type of every POST body built here.
     */
    public static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8");
    private static final MediaType PNG_TYPE = MediaType.parse("image/png");

    /**
     * One client serves all calls; its timeouts are set in the constructor.
     */
    private final OkHttpClient client;
    /**
     * Template that getHeader copies from; it is never sent itself, and its net field is not set
     * here.
     */
    private final RequestHeader header;
    /**
     * 100 * 1024 = 102400, passed to the DataCache constructor as its size.
     */
    public static final int DEFAULT_CACHE_SIZE = 100 * 1024;  // 100K

    /**
     * Every cache entry name is this prefix plus the int from buildCacheKey, then passed through
     * DataCache.buildKey; for example, key 42 becomes buildKey("response_42"). Readers and writers
     * must use the same prefix.
     */
    static final String CACHE_KEY_PREFIX = "response_";

    /**
     * The system property that points requests at another server (e.g. a stand-in on loopback).
     */
    public static final String BASE_URL_PROPERTY = "pricetool.openapi.url";

    public static final String DEFAULT_BASE_URL = "https://kujiale.com/p/openapi/";
    /**
     * Shared by enqueued requests and cache writes. At most three blocking requests or writes run
     * at once, and further tasks wait in the queue.
     */
    private static ExecutorService executor = Executors.newFixedThreadPool(3);

    /**
     * Response cache. It is package-private so the cache runnables can write and remove entries.
     */
    final com.alteza.common.module.cache.DataCache cache;

    /**
     * Synchronized so that two pool threads calling at once still create a single manager; the
     * constructor needs the context from App.
     */
    static synchronized RequestManager getInstance() {
        if (mInstance == null) {
            mInstance = new RequestManager();
        }
        return mInstance;
    }

    /**
     * The header fields are computed once here; every POST gets a copy of them.
     */
    private RequestManager() {
        cache = new com.alteza.common.module.cache.DataCache(DEFAULT_CACHE_SIZE);

        client = new OkHttpClient();
        // Connect must finish within 20 s, and each write or read within 30 s. A stalled server
        // therefore ends in an exception that reaches onError.
        client.setConnectTimeout(20, TimeUnit.SECONDS);
        client.setWriteTimeout(30, TimeUnit.SECONDS);
        client.setReadTimeout(30, TimeUnit.SECONDS);

        RequestHeader networkHeader = new RequestHeader();
        Context context = App.getInstance().getContext();
        // ch and platform are fixed values; the other fields come from the device build and the
        // installed app version.
        networkHeader.ch = "ch_1";
        networkHeader.model = android.os.Build.MODEL;
        networkHeader.os_vc = android.os.Build.VERSION.SDK_INT;
        networkHeader.vc = AppUtils.getBuildVersion(context);
        networkHeader.vn = AppUtils.getVersionName(context);
        networkHeader.platform = 1;

        header = networkHeader;
    }

    /**
     * Blocking, so it is meant for a pool thread, as the enqueue task runs it. It sends base URL
     * plus resource, parses a successful body as a JSON array of PlanSearchData wrapped in a
     * PlanSearchResult envelope, may queue a cache write, and posts exactly one outcome.
     */
    final void execute(final HttpMethod type, final String resource,
                       final RequestOptions options, final Object request, final Class requestClass,
                       final Class responseClass, final ResponseCallback callback) {
        final com.squareup.okhttp.Request.Builder okRequest = new Builder()
                .url(getBaseUrl() + resource);
        RequestParam<Object> requestParam = new RequestParam<Object>();
        requestParam.body = request;

        if (type == HttpMethod.POST) {
            // A fresh copy for each request, because net is set here and later blanked by the
            // cache writer on another thread.
            requestParam.header = getHeader();
            // The sent body carries the current network type name, which is why every cache key is
            // built with net blanked.
            requestParam.header.net = NetworkMonitor.getInstance().getNetworkInfo().getTypeName();

            String json = requestParam.toJson(requestClass);
            RequestBody body = RequestBody.create(JSON_TYPE, json);
            okRequest.post(body);
        } else if (type == HttpMethod.GET) {
            // A GET sends no header, but the cache key is built from requestParam with one: an
            // empty one of its own, so the shared POST header is not touched.
            requestParam.header = new RequestHeader();
            okRequest.get();
        } else {
            // PUT and DELETE stop here, before the try. From an enqueued task the exception ends
            // on the pool thread and no callback is posted.
            throw new RuntimeException("Method not support yet!");
        }

        final Request _request = okRequest.build();
        Call call = client.newCall(_request);
        try {
            // Blocks until the response headers arrive or a timeout fires. IOExceptions from here
            // or from reading the body go to the outer catch.
            final Response response = call.execute();
            // isSuccessful means a 2xx status; any other status is reported through onError, not
            // onFailure.
            if (!response.isSuccessful()) {
                MainThreadHandler.post(new UnexpectedCodeResponseRunnable(this, callback, _request, resource, response));
            } else {
                // The body can be read only once.
                final String responseBody = response.body().string();
                ResponseParam<PlanSearchResult> responseParam = null;
                try {
                    PlanSearchResult bodyResult = new PlanSearchResult();

                    // Malformed JSON throws here, which is logged and leaves responseParam null,
                    // so the parse-failure branch is taken.
                    Gson gson = new Gson();
                    PlanSearchTypeToken typeToken = new PlanSearchTypeToken(RequestManager.this);
                    List<PlanSearchData> planSearchData = gson.fromJson(responseBody, typeToken.getType());

                    bodyResult.items = planSearchData;
                    // The envelope is built here with code 0, so once parsing succeeds the success
                    // branch below is the one taken.
                    responseParam = new ResponseParam<>();
                    responseParam.header = new ResponseHeader();
                    responseParam.header.code = 0;
                    responseParam.body = bodyResult;
                } catch (Exception e) {
                    Logger.error(e);
                }
                if (responseParam != null && responseParam.header != null) {
                    if (responseParam.header.code == 0) {
                        // A write happens only when cacheTime is positive and cacheMode is not 2;
                        // for example, cacheTime 0 skips caching. The write runs on the pool, so
                        // it may finish after the success callback.
                        if (2 != options.cacheMode && options.cacheTime > 0) {
                            // Cached as the header/body envelope that tryGetFromCache parses.
                            executor.execute(new CacheWriteRunnable(RequestManager.this, requestParam, requestClass, _request,
                                    GsonHelper.getGson().toJson(responseParam), options));
                        }
                        MainThreadHandler.post(new SuccessRunnable(RequestManager.this, callback, responseParam, resource));
                    } else if (responseParam.header.code == -3) {
                        MainThreadHandler.post(new ErrorCodeRunnable(RequestManager.this, callback, responseParam, resource));
                    } else {
                        MainThreadHandler.post(new ErrorCodeRunnable(RequestManager.this, callback, responseParam, resource));
                    }
                } else {
                    // Reached only when parsing threw, so the response passed on is null.
                    MainThreadHandler.post(new ParseFailureRunnable(RequestManager.this, callback, responseParam, resource));
                }
            }
        } catch (Exception e) {
            Logger.error(e);
            // Any exception in the try, including timeouts from the blocking call, becomes onError
            // with the built request.
            MainThreadHandler.post(new ExceptionRunnable(RequestManager.this, callback, _request, resource, e));
        }
    }

    /**
     * Blocking like execute, but it consults the cache first according to options.cacheMode and
     * parses the body with ResponseParam.fromJson and responseClass. Mode 1 answers from the cache
     * only, and mode 5 goes to the network only on a miss. Mode 4 posts any cached result and
     * still fetches; every other mode goes straight to the network.
     */
    final void executeWithCache(final HttpMethod type, final String resource,
                                final RequestOptions options, final Object request, final Class requestClass,
                                final Class responseClass, final ResponseCallback callback) {
        final com.squareup.okhttp.Request.Builder okRequest = new Builder()
                .url(getBaseUrl() + resource);
        RequestParam<Object> requestParam = new RequestParam<Object>();
        requestParam.body = request;

        if (type == HttpMethod.POST) {
            requestParam.header = getHeader();
            requestParam.header.net = NetworkMonitor.getInstance().getNetworkInfo().getTypeName();

            String json = requestParam.toJson(requestClass);
            RequestBody body = RequestBody.create(JSON_TYPE, json);
            okRequest.post(body);
        } else if (type == HttpMethod.GET) {
            // A GET sends no header, but the cache key is built from requestParam with one: an
            // empty one of its own, so the shared POST header is not touched.
            requestParam.header = new RequestHeader();
            okRequest.get();
        } else {
            throw new RuntimeException("Method not support yet!");
        }

        final Request _request = okRequest.build();
        switch (options.cacheMode) {
            case 1: { // cache only
                // net is blanked before the key is built, so the lookup key matches the one the
                // cache writers compute; the POST body already sent nothing yet, since the call
                // comes later.
                requestParam.header.net = "";
                String requestBody = requestParam.toJson(requestClass);
                int cacheKey = buildCacheKey(_request, requestBody);
                // On a miss, or an entry that fails to parse, the callback gets onFailure with a
                // null response and state -2, and no network call is made.
                if (!tryGetFromCache(CACHE_KEY_PREFIX + cacheKey, resource, _request, responseClass, callback)) {
                    MainThreadHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onFailure(null, resource, -2); // 本地无缓存
                        }
                    });
                }
                return;
            }
            case 5: { // network only on cache miss
                requestParam.header.net = "";
                String requestBody = requestParam.toJson(requestClass);
                int cacheKey = buildCacheKey(_request, requestBody);
                // A hit has already posted onSuccess with state 1, so return here and make no
                // network call.
                if (tryGetFromCache(CACHE_KEY_PREFIX + cacheKey, resource, _request, responseClass, callback)) {
                    return;
                }
            }
            // A miss falls through to the network request below.
            break;
            case 4: // cache first, then network
                requestParam.header.net = "";
                String requestBody = requestParam.toJson(requestClass);
                int cacheKey = buildCacheKey(_request, requestBody);
                // The result is ignored. A hit posts onSuccess with state 1, and the fetch below
                // still runs and may post a second onSuccess with state 0.
                tryGetFromCache(CACHE_KEY_PREFIX + cacheKey, resource, _request, responseClass, callback);
                break;
        }

        Call call = client.newCall(_request);
        try {
            final Response response = call.execute();
            if (!response.isSuccessful()) {
                // A non-2xx status becomes onError with an IOException that names the response.
                MainThreadHandler.post(new UnexpectedCodeRunnable(RequestManager.this, callback, _request, resource, response));
            } else {
                ResponseParam<PlanSearchResult> responseParam = null;
                final String responseBody = response.body().string();
                try {
                    // A parse exception is logged and leaves responseParam null.
                    responseParam = ResponseParam.fromJson(responseBody, responseClass);
                } catch (Exception e) {
                    Logger.error(e);
                }
                if (responseParam != null && responseParam.header != null) {
                    if (responseParam.header.code == 0) {
                        // The raw body is cached because it just parsed with the same
                        // ResponseParam.fromJson that tryGetFromCache uses on a hit.
                        if (2 != options.cacheMode && options.cacheTime > 0) {
                            executor.execute(new CacheRefreshRunnable(RequestManager.this, requestParam, requestClass, _request,
                                    responseBody, options));
                        }
                        MainThreadHandler.post(new CachedSuccessRunnable(RequestManager.this, callback, responseParam, resource));
                    } else if (responseParam.header.code == -3) {
                        MainThreadHandler.post(new CachedFailureRunnable(RequestManager.this, callback, responseParam, resource));
                    } else {
                        MainThreadHandler.post(new CachedFailureRunnable(RequestManager.this, callback, responseParam, resource));
                    }
                } else {
                    // The header is missing or parsing failed, so the response passed on may be
                    // null.
                    MainThreadHandler.post(new CachedParseFailureRunnable(RequestManager.this, callback, responseParam, resource));
                }
            }
        } catch (Exception e) {
            Logger.error(e);
            // Exceptions from the call or the body read become onError. A cached result that mode
            // 4 posted earlier has already been delivered.
            MainThreadHandler.post(new CachedExceptionRunnable(RequestManager.this, callback, _request, resource, e));
        }
    }

    /**
     * Returns at once. The work runs on the executor, and callbacks come later on the main thread.
     */
    public static void enqueueWithCache(final HttpMethod type, final String resource,
                                        final RequestOptions options, final Object request, final Class requestClass,
                                        final Class responseClass, final ResponseCallback callback) {
        // Arguments are only captured here. For example, a null options first fails inside
        // executeWithCache on the pool thread, outside its try, so no callback follows.
        executor.execute(new EnqueueCachedRunnable(type, resource, options, request, requestClass, responseClass, callback));
    }

    /**
     * Like enqueueWithCache, but it runs execute, which never reads the cache but may write to it
     * when cacheTime is positive.
     */
    public static void enqueue(final HttpMethod type, final String resource,
                               final RequestOptions options, final Object request, final Class requestClass,
                               final Class responseClass, final ResponseCallback callback) {
        executor.execute(new EnqueueRunnable(type, resource, options, request, requestClass, responseClass, callback));
    }

    /**
     * The open API's base URL, ending in "/": the BASE_URL_PROPERTY system property when set, else
     * DEFAULT_BASE_URL. Read on each request.
     */
    static String getBaseUrl() {
        return System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL);
    }

    /** A copy per request, since each sets its own net (and blanks it for its cache key). */
    private RequestHeader getHeader() {
        // Copies every field except net, which each request sets for itself.
        RequestHeader copy = new RequestHeader();
        copy.ch = header.ch;
        copy.model = header.model;
        copy.os_vc = header.os_vc;
        copy.vc = header.vc;
        copy.vn = header.vn;
        copy.platform = header.platform;
        return copy;
    }

    /**
     * Returns true only if a non-empty cached string parses. onSuccess with state 1 is then posted
     * to the main thread, and an unparsable entry counts as a miss.
     */
    private boolean tryGetFromCache(String cacheKey, final String resource, Request _request, Class responseClass, final ResponseCallback callback) {
        // Same two-step naming as the writers: the prefixed int key first, then
        // DataCache.buildKey.
        String cacheRspKey = cache.buildKey(cacheKey);
        String cacheRsp = cache.getString(cacheRspKey);
        // A null or empty string counts as a miss.
        if (!TextUtils.isEmpty(cacheRsp)) {
            Logger.debug("RequestMgr tryGetFromCache: cacheRspKey[%s], cacheRsp[%s]", cacheRspKey, cacheRsp);

            Logger.info("RequestMgr Hit Cache Request(%s) Key: %s", _request.urlString(), cacheRspKey);
            try {
                // The entry is parsed before anything is posted, so a broken entry returns false
                // and the caller falls back to the network or to state -2.
                final ResponseParam cachedResponse = ResponseParam.fromJson(cacheRsp, responseClass);
                MainThreadHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onSuccess(cachedResponse, resource, 1);
                    }
                });
                return true;
            } catch (Exception e) {
                Logger.error(e);
                // The unparsable entry is not removed here, so each later lookup parses and logs
                // it again until a new write replaces it.
                return false;
            }
        }
        return false;
    }

    /**
     * Hashes, in this order, the request body JSON, the URL, the method and each header name and
     * value. List.hashCode depends on every element and its position, so equal inputs always give
     * the same int.
     */
    final static int buildCacheKey(Request _request, String requestBody) {
        List<Object> list = new ArrayList<Object>();
        list.add(requestBody);
        list.add(_request.urlString());
        list.add(_request.method());
        // include the request headers in the key
        Headers headers = _request.headers();
        int size = headers.size();
        for (int i = 0; i < size; i++) {
            String name = headers.name(i);
            String value = headers.value(i);
            list.add(name);
            list.add(value);
        }

        // For example, a GET and a POST to the same URL with the same body JSON get different
        // keys, because the method is one of the elements.
        return list.hashCode();
    }
}
