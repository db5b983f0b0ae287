/*
 * Socket state changes only on the single writer thread: opening, writing, closing, and swapping
 * the pending map. Each reader thread keeps the socket and map it was given at open. A callback
 * sits under its seq in the map of the socket it was written to. It leaves that map by a matching
 * reply, by remove, by a failed write, or by the cleanup job queued when that socket's reader
 * stops. Frames go to ResponseHandler.deliverAsync, whose onResponse parses them and passes them
 * to deliver.
 */
package com.alteza.common.lib.request;

import android.os.SystemClock;

import com.alteza.common.lib.util.CommonUtils;
import com.alteza.common.module.log.Logger;
import com.alteza.common.module.net.NetResponse;
import com.alteza.common.module.net.ServerSelector;
import com.alteza.common.module.net.error.ErrorCode;

import gjj.common.HeaderType;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * 与服务器的唯一连接: 写线程连接并写出请求帧, 按 seq 记住在途请求的回调; 读线程把每一帧经
 * {@link ResponseHandler} 交给 {@link ResponseDispatcher} (服务端发来的请求帧即推送, 没有回调).
 * 连接断开时在途请求以 onError 结束, 下一次发送经 {@link ServerSelector} 重新连接.
 */
public class RequestRegistry {

    /**
     * Connect timeout in milliseconds, 15 s.
     */
    private static final int CONNECT_TIMEOUT = 15000;

    private static volatile RequestRegistry instance;

    /**
     * Consumes routed items on its own daemon thread, started once in the constructor.
     */
    private final ResponseDispatcher dispatcher = new ResponseDispatcher();

    /** Opens, writes and closes the socket, one job after another, off the caller's thread. */
    private final ExecutorService writer = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "RequestWriter");
            // Daemon, so the thread does not keep the process alive.
            thread.setDaemon(true);
            return thread;
        }
    });

    /**
     * socket and out are read and written only on the writer thread, so they are not volatile.
     */
    private Socket socket;
    private OutputStream out;
    /** Requests in flight on the current socket; every socket has its own map. */
    private volatile Map<Integer, ResponseItem> pending = new ConcurrentHashMap<Integer, ResponseItem>();

    private RequestRegistry() {
        Thread thread = new Thread(dispatcher, "ResponseDispatcher");
        thread.setDaemon(true);
        thread.start();
    }

    public static RequestRegistry getInstance() {
        if (instance == null) {
            synchronized (RequestRegistry.class) {
                if (instance == null) {
                    instance = new RequestRegistry();
                }
            }
        }
        return instance;
    }

    /**
     * Opens the socket to ServerSelector's server unless one is open. reconnect closes the open one
     * first, switchServer moves ServerSelector to its next server.
     */
    public void connect(final boolean reconnect, final boolean switchServer) {
        // Queued behind any earlier sends. The outcome is only logged.
        writer.execute(new Runnable() {
            @Override
            public void run() {
                open(reconnect, switchServer);
            }
        });
    }

    /**
     * Writes one frame; a callback waits for the reply with the same seq. A write that fails is tried
     * once more on a new connection to the next server, then the callback gets onError.
     */
    public void send(final int seq, final byte[] packet, final RequestCallback callback) {
        writer.execute(new Runnable() {
            @Override
            public void run() {
                // Attempt 0 reuses the open socket or opens one. Attempt 1 closes it, moves to the
                // next server and opens again. If a write throws, or open fails twice, the loop
                // ends and onError follows.
                for (int attempt = 0; attempt < 2; attempt++) {
                    if (!open(attempt > 0, attempt > 0)) {
                        continue;
                    }
                    // Stored before the write so a fast reply finds it. open has just set pending
                    // to the map of this socket.
                    if (callback != null) {
                        pending.put(seq, new ResponseItem(seq, SystemClock.elapsedRealtime(), callback));
                    }
                    try {
                        out.write(packet);
                        out.flush();
                        return;
                    } catch (IOException e) {
                        Logger.warn("Request# send seq[%s] failed: %s", seq, e);
                        // Taken back so the failed attempt cannot also end through the old
                        // socket's cleanup.
                        pending.remove(seq);
                    }
                }
                // Runs on the writer thread, as does the cleanup's onError, so a slow callback
                // delays every queued send.
                if (callback != null) {
                    callback.onError(seq, "send failed", ErrorCode.ERROR_NETWORK_UNAVAILABLE.getCode());
                }
            }
        });
    }

    public boolean hasPendingRequests() {
        // Counts only the current socket's map. Requests still held by a closing socket are not
        // counted.
        return !pending.isEmpty();
    }

    /** Forgets the request: a reply that still comes is dropped. */
    public void remove(int seq) {
        // Removes only from the current socket's map.
        pending.remove(seq);
    }

    /** On the writer thread. */
    private boolean open(boolean reconnect, boolean switchServer) {
        // Closing the socket makes its blocked reader fail. That reader then queues the cleanup
        // that ends its own requests with onError.
        if (reconnect && socket != null) {
            CommonUtils.closeQuietly(socket);
            socket = null;
        }
        // Also runs when a socket stays open. For example, connect(false, true) with an open
        // socket switches the server and keeps the current socket.
        if (switchServer) {
            ServerSelector.switchServerIp();
        }
        if (socket != null) {
            return true;
        }
        String ip = ServerSelector.getServerIp();
        int port = ServerSelector.getServerPort();
        final Socket s = new Socket();
        try {
            s.connect(new InetSocketAddress(ip, port), CONNECT_TIMEOUT);
            out = s.getOutputStream();
        } catch (IOException e) {
            Logger.warn("Request# connect %s:%s failed: %s", ip, port, e);
            CommonUtils.closeQuietly(s);
            return false;
        }
        Logger.info("Request# connected to %s:%s", ip, port);
        // A fresh map per socket, so replies and cleanup of an old socket never touch requests on
        // the new one.
        final Map<Integer, ResponseItem> requests = new ConcurrentHashMap<Integer, ResponseItem>();
        // Set only after the connect succeeds, so a failed connect leaves socket null and the next
        // open tries again.
        socket = s;
        pending = requests;
        Thread reader = new Thread(new Runnable() {
            @Override
            public void run() {
                read(s, requests);
            }
        }, "RequestReader");
        reader.setDaemon(true);
        reader.start();
        return true;
    }

    private void read(final Socket s, final Map<Integer, ResponseItem> requests) {
        ResponseHandler handler = new ResponseHandler() {
            @Override
            public void onResponse(byte[] headerData, byte[] bodyData) {
                deliver(requests, PacketCodec.parsePackage(headerData, bodyData));
            }
        };
        try {
            InputStream in = s.getInputStream();
            // The loop ends when seekMagicNum returns false or a read throws. Either way, the
            // cleanup below follows.
            while (PacketCodec.seekMagicNum(in)) {
                // An empty body is no body: operations then skip parsing and the cache drops the entry.
                byte[][] frame = PacketCodec.readFrame(in);
                handler.deliverAsync(frame[0], frame[1]);
            }
        } catch (IOException e) {
            Logger.warn("Request# connection read failed: %s", e);
        }
        // after the writes already queued for this socket, so none of their requests is left waiting
        writer.execute(new Runnable() {
            @Override
            public void run() {
                // Cleared only if no newer socket has replaced this one. The next open then uses
                // the next server.
                if (socket == s) {
                    socket = null;
                    ServerSelector.switchServerIp();
                }
                CommonUtils.closeQuietly(s);
                // remove returning null means a reply or remove() already took that seq, so no
                // request ends twice.
                for (Integer seq : requests.keySet()) {
                    ResponseItem item = requests.remove(seq);
                    if (item != null) {
                        item.callback.onError(seq, "connection lost", ErrorCode.ERROR_NETWORK_UNAVAILABLE.getCode());
                    }
                }
            }
        });
    }

    private void deliver(Map<Integer, ResponseItem> requests, NetResponse response) {
        if (response == null) {
            return;
        }
        // May be null, for example when the header carries no sequence number.
        Integer seq = PacketCodec.getSequenceNum(response);
        ResponseItem item;
        // A request frame from the server is a push. It gets a new item with a null callback and
        // seq 0 when none was read.
        if (Integer.valueOf(HeaderType.HEADER_TYPE_REQ.getValue()).equals(response.getHeader().ui_header_type)) {
            // the server's own request: nobody waits for it
            item = new ResponseItem(seq == null ? 0 : seq, SystemClock.elapsedRealtime(), null);
        } else {
            // The reply is removed with its request, so a second frame with the same seq is only
            // logged and dropped.
            item = seq == null ? null : requests.remove(seq);
            if (item == null) {
                Logger.debug("Request# no request waits for %s", PacketCodec.describeHeader(response.getHeader()));
                return;
            }
        }
        item.response = response;
        dispatcher.enqueue(item);
    }
}
