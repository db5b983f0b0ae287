/*
 * Serves as the base for every server command. execute may answer from the cache, depending on the
 * request's cache policy. Otherwise it packs a Header and the subclass body into one frame and
 * hands that frame to a NetConnection, with this object as the callback. The connection then calls
 * onFinish or onError. These report to the ResultReceiver through RequestService, cache a
 * successful reply, trigger relogin for certain codes and tell the RequestListener the outcome.
 * execute sets mRequest, mReceiver and reqTime, which the callbacks read, so execute must run
 * first.
 */
package com.alteza.common.module.net.operation;

import android.content.Context;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.text.TextUtils;

import com.alteza.common.app.App;
import com.alteza.common.lib.datadroid.exception.ConnectionException;
import com.alteza.common.lib.datadroid.exception.RequestException;
import com.alteza.common.lib.datadroid.request.DataDroidRequest;
import com.alteza.common.lib.datadroid.service.RequestService;
import com.alteza.common.lib.datadroid.service.Operation;
import com.alteza.common.lib.request.PacketCodec;
import com.alteza.common.lib.request.RequestCallback;
import com.alteza.common.module.cache.DataCache;
import com.alteza.common.module.log.Logger;
import com.alteza.common.module.net.NetResponse;
import com.alteza.common.module.net.ServerSelector;
import com.alteza.common.module.net.connection.NetConnection;
import com.alteza.common.module.net.error.ErrorCode;
import com.alteza.common.module.net.request.NetConstants;
import com.alteza.common.module.net.request.RequestRouter;
import com.alteza.common.module.stat.StatReporter;
import com.squareup.wire.Wire;

import gjj.common.Header;

public abstract class GjjOperation
    implements RequestCallback, Operation
{
    /**
     * A cache key is a prefix plus cacheId, so each request's body and header share one id. For
     * example, cacheId 12 gives body_12 and header_12 before buildKey turns them into full keys.
     */
    private static final String CACHE_PREFIX_BODY = "body_";
    private static final String CACHE_PREFIX_HEADER = "header_";
    /**
     * The arguments are: log tag, command, request id, elapsed ms, and true when the connection
     * returned a response or false for an error.
     */
    public static final String LOG_EXECUTE = "%s request [cmd:%s,seq:%s] execute time-consuming [%sms], result [%s]";
    /**
     * getConnection creates it once and reuses it, so cancel reaches the same connection that
     * execute used.
     */
    private NetConnection mConnection;
    private ResultReceiver mReceiver = null;
    private GjjOperation.RequestListener requestListener;
    protected DataDroidRequest mRequest = null;
    /**
     * execute sets it in ms; onFinish and onError subtract it from the current time to get the
     * cost.
     */
    private long reqTime = 0L;
    /**
     * Holds the packed frame length, or null when nothing was packed; it is passed to the listener
     * as it is.
     */
    private Integer reqSize = null;

    /**
     * Builds a new Wire instance on every call; every caller here passes no classes.
     */
    public static Wire getParser(Class... classes)
    {
        return new Wire(classes);
    }

    public GjjOperation.RequestListener getRequestListener()
    {
        return this.requestListener;
    }

    public void setRequestListener(GjjOperation.RequestListener requestListener)
    {
        this.requestListener = requestListener;
    }

    public void execute(Context context, DataDroidRequest request, ResultReceiver receiver)
            throws RequestException
    {
        this.mReceiver = receiver;
        this.mRequest = request;
        // Each execute replaces any listener set earlier with StatReporter.
        setRequestListener(StatReporter.getInstance());
        this.reqTime = System.currentTimeMillis();
        // Any policy value not listed here falls through to the network without reading the cache.
        switch (request.getCachePolicy()) {
            case NetConstants.CACHE_POLICY_CACHE_ONLY:
                // answer from the cache only, never from the network
                if (!tryGetFromCache(request)) {
                    RequestService.sendCacheMiss(request, mReceiver);
                }
                return;
            case NetConstants.CACHE_POLICY_CACHE_THEN_NETWORK:
                // deliver the cached result, then still ask the network
                tryGetFromCache(request);
                break;
            case 5:
                // ask the network only when the cache misses
                if (tryGetFromCache(request)) {
                    return;
                }
                break;
            default:
                break;
        }

        NetConnection netConnection = getConnection(context, request);
        Header header = getHeader(request);
        // getHeader's ui_seq is copied to the connection, so the header must carry a sequence
        // number.
        netConnection.setSeq(header.ui_seq.intValue());
        Logger.info("Request# request header[%s]", PacketCodec.describeHeader(header));
        // The frame combines the encoded header with the subclass body.
        byte[] packData = PacketCodec.packProtocol(header.toByteArray(), getBody(request));

        netConnection.setBody(packData);
        netConnection.execute(this);

        if (packData != null) {
            reqSize = Integer.valueOf(packData.length);
        }

        return;
    }

    /**
     * Returns true only when a header entry exists and rspByCache has already delivered it to the
     * receiver. A header stored without a body still counts and gives an empty result Bundle.
     */
    private boolean tryGetFromCache(DataDroidRequest request) {
        int cacheId = request.getCacheId();
        DataCache cache = RequestRouter.getInstance().getCache();
        String headerKey = cache.buildKey(CACHE_PREFIX_HEADER + cacheId);
        byte[] headerData = cache.getBytes(headerKey);
        if (headerData != null) {
            String bodyKey = cache.buildKey(CACHE_PREFIX_BODY + cacheId);
            byte[] bodyData = cache.getBytes(bodyKey);
            Logger.debug("%s tryGetFromCache: bodyKey[%s], headerKey[%s]", new Object[]{"DataDroid#", bodyKey, headerKey});
            Logger.info("%s Hit Cache Request(%s) Key: %s", new Object[]{"DataDroid#", request.getCommand(), bodyKey});

            if (rspByCache(headerData, bodyData)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Compression and encryption are switched off for the connection. Once a connection exists,
     * the request passed on later calls is ignored, so each operation instance is bound to its
     * first request.
     */
    protected NetConnection getConnection(Context context, DataDroidRequest request)
    {
        if (this.mConnection == null)
        {
            NetConnection connection = new NetConnection(context, request.getCommand(), request);
            connection.setCompress(false);
            connection.setSecure(false);
            this.mConnection = connection;
        }
        return this.mConnection;
    }

    /**
     * Subclasses may override this, but execute reads ui_seq from the result, so the returned
     * header needs it set.
     */
    protected Header getHeader(DataDroidRequest request)
    {
        return OperationHelper.buildHeader(request.getCommand(), request.getId());
    }

    /**
     * Runs after a successful reply has been sent to the receiver. It gets the header and the
     * rsp.body value, which is null if the subclass stored none.
     */
    protected abstract void bizHandler(Header header, Object body);

    protected abstract byte[] getBody(DataDroidRequest request);

    /**
     * Used for network replies and for cached bodies alike. Throwing RequestException turns a
     * network reply into an error and a cache read into a miss.
     */
    protected abstract Bundle parseResultBody(byte[] data)
            throws RequestException;

    protected void parseResultHeader(Header header)
    {
    }

    /**
     * A null response counts as an unknown error. A reply for a different command is sent as an
     * error and returns at once, skipping the cache and the listener. Code 0 is parsed, delivered
     * and cached, and any other code is delivered as a failure.
     */
    public void onFinish(int seq, NetResponse response) {
        Bundle bundle;
        String cmd = mRequest.getCommand();
        int timeCost = (int)(System.currentTimeMillis() - this.reqTime);
        Logger.info(LOG_EXECUTE, new Object[]{"RequestTime#", cmd, Integer.valueOf(mRequest.getId()), Integer.valueOf(timeCost), Boolean.valueOf(true)});
        // retval and isError are set only when the response is missing. iCode carries the server's
        // code whenever a header was read.
        Integer retval = null;
        Integer iCode = null;
        boolean isError = false;
        if(response == null) {

            //返回为空
            isError = true;
            retval = Integer.valueOf(ErrorCode.ERROR_UNKNOWN.getCode());
            RequestService.sendError(mRequest, mReceiver);
        } else {
            Header header = response.getHeader();

            Logger.debug("Request# onFinish: header[%s]", new Object[]{PacketCodec.describeHeader(header)});
            if (!header.str_cmd.equals(cmd)) {
                //cmd error
                RequestService.sendError(mRequest, mReceiver);
                return;
            }
            iCode = header.i_code;
            if (header.i_code == 0) {
                // parsed becomes true right after decoding, so the reply is still cached if
                // sendSuccess or bizHandler throws afterwards.
                boolean parsed = false;
                try {
                    if (response.getBody() == null) {
                        Logger.warn("parse result, body is null");
                        // A reply without a body still succeeds, with an empty Bundle.
                        bundle = new Bundle();
                    } else {
                        bundle = parseResultBody(response.getBody());
                    }
                    parsed = true;

                    //解析数据成功之后的动作
                    bundle.putSerializable("rsp.header", header);

                    // The receiver gets the result before bizHandler runs.
                    RequestService.sendSuccess(mRequest, mReceiver, bundle);

                    Object rspBody = bundle.get("rsp.body");
                    bizHandler(header, rspBody);

                } catch (Exception eHandle) {
                    Logger.logException(eHandle);
                    RequestService.sendError(mRequest, mReceiver);
                }

                DataCache cache = RequestRouter.getInstance().getCache();
                // cache policy 2 never stores the response
                if (parsed && mRequest.getCachePolicy() != NetConstants.CACHE_POLICY_NO_CACHE) {
                    int cacheId = mRequest.getCacheId();
                    Logger.debug("onFinish: needCache[%s], cacheKey[%s]", new Object[]{Boolean.valueOf(parsed), Integer.valueOf(cacheId)});
                    String bodyKey = cache.buildKey(CACHE_PREFIX_BODY + cacheId);
                    String headerKey = cache.buildKey(CACHE_PREFIX_HEADER + cacheId);
                    // The body and header are kept for mRequest.getCacheTime(). A success without a body
                    // removes both keys, so an older entry cannot answer later.
                    if (response.getBody() != null) {
                        int cacheTime = mRequest.getCacheTime();
                        cache.put(bodyKey, response.getBody(), cacheTime, true);
                        cache.put(headerKey, header.toByteArray(), cacheTime, true);
                    } else {
                        cache.remove(bodyKey);
                        cache.remove(headerKey);
                    }
                }
            } else {
                // These codes start relogin. Every non-zero code reaches the receiver through sendFailure,
                // with the header attached.
                switch(header.i_code) {
                    case 200101:
                    case 200102:
                    case 208000:
                    case 208001:
                    case 208002:
                    case 208003:
                        App.getLoginManager().relogin();
                        break;
                    default:
                        break;
                }

                bundle = new Bundle();
                bundle.putSerializable("rsp.header", header);
                RequestService.sendFailure(mRequest, mReceiver, bundle);
            }
        }

        // The response size is 12 plus the encoded header length plus the body length. For
        // example, a 20-byte header and a 100-byte body give 132.
        if (this.requestListener != null) {
            Integer respSize = null;
            if (response != null) {
                if (response.getHeader() != null) {
                    respSize = Integer.valueOf(12 + response.getHeader().toByteArray().length);
                }
                if (response.getBody() != null) {
                    respSize = Integer.valueOf(respSize.intValue() + response.getBody().length);
                }

            }
            // isError is passed as force, so force is true only when the response was null.
            this.requestListener.onRequestComplete(seq, cmd, ServerSelector.getServerIp(), ServerSelector.getServerPort(), this.reqTime, timeCost, this.reqSize, respSize, retval, iCode, null, isError);
        }
    }

    /**
     * Handles connection-level failures. It reports a ConnectionException to the receiver and the
     * listener and leaves the cache untouched. The placeholder for an empty message goes only to
     * the log and the listener; the exception keeps the original errMsg.
     */
    public void onError(int seq, String errMsg, int retCode) {
        String cmd = mRequest.getCommand();
        int timeCost = (int)(System.currentTimeMillis() - this.reqTime);
        Logger.info(LOG_EXECUTE, new Object[]{"RequestTime#", cmd, Integer.valueOf(mRequest.getId()), Integer.valueOf(timeCost), Boolean.valueOf(false)});
        ConnectionException exception = new ConnectionException(errMsg, retCode);

        String errMsgStr = errMsg;
        if (TextUtils.isEmpty(errMsgStr)) {
            errMsgStr = "error msg unknown";
        }
        Logger.error("onError: cmd[%s], sequenceNum[%s], errorCode[%s], msg[%s]", new Object[]{cmd, Integer.valueOf(seq), Integer.valueOf(retCode), errMsgStr});
        RequestService.sendConnectionError(mRequest, this.mReceiver, exception);
        if (this.requestListener != null) {
            // retCode goes in as clientErr, with no response size and no server code.
            this.requestListener.onRequestComplete(seq, cmd, ServerSelector.getServerIp(), ServerSelector.getServerPort(), this.reqTime, timeCost, this.reqSize, null, retCode, null, errMsgStr, true);
        }
        }

    /**
     * Replays a cached reply. Only a cached header with code 0 counts, and the body is then
     * decoded the same way as a fresh reply and sent with sendCached. Any exception, including a
     * decode failure, returns false, so the caller falls back to a cache miss or the network.
     */
    private boolean rspByCache(byte[] headerData, byte[] bodyData)
    {
        try
        {
            Header header = getParser().parseFrom(headerData, Header.class);
            if (header.i_code.intValue() != 0)
            {
                return false;
            }

            Bundle bundle;
            if (bodyData != null) {
                bundle = parseResultBody(bodyData);
            }else{
                bundle = new Bundle();
            }

            bundle.putSerializable("rsp.header", header);
            RequestService.sendCached(this.mRequest, this.mReceiver, bundle);
        }
        catch (Exception exception)
        {

            Logger.logException(exception);
            Logger.error("request[%s], read cache error", new Object[] { this.mRequest.getCommand() });
            return false;
        }
        return true;
    }

    /**
     * If this operation has no connection yet, getConnection creates one just so it can be
     * cancelled.
     */
    public void cancel(Context context, DataDroidRequest request)
    {
        Logger.info("GjjOperation cancel RequestPath:%s, SeqId:%s", new Object[] { request.getCommand(), Integer.valueOf(request.getId()) });
        getConnection(context, request).cancel();
    }

    /**
     * Hears how each request ended (StatReporter turns it into a report): cost in ms, sizes in bytes,
     * clientErr for a local failure, serverErr the reply's code.
     */
    public interface RequestListener
    {
        /**
         * time is the start timestamp in ms, and cost is the elapsed time.
         */
        void onRequestComplete(int seq, String cmd, String ip, Integer port, long time, Integer cost, Integer reqSize,
                Integer rspSize, Integer clientErr, Integer serverErr, String msg, boolean force);
    }
}
