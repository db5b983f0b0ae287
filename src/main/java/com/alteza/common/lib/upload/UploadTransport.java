/*
 * Sends one request exchange over a new TCP socket. It connects to the upload server
 * ServerSelector currently names, writes the packet and optionally the file bytes, then reads and
 * parses one reply frame through PacketCodec. Every IOException, including timeouts, switches
 * ServerSelector to another upload server and becomes ERROR_NETWORK_UNAVAILABLE. A cancel or an
 * unparsable reply is thrown directly and leaves the server as it is. The socket is closed on
 * every path.
 */
package com.alteza.common.lib.upload;

import android.os.SystemClock;

import com.alteza.common.lib.request.PacketCodec;
import com.alteza.common.lib.util.CommonUtils;
import com.alteza.common.module.config.PhotoUploadConfigs;
import com.alteza.common.module.log.Logger;
import com.alteza.common.module.net.NetResponse;
import com.alteza.common.module.net.ServerSelector;
import com.alteza.common.module.net.error.ErrorCode;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * 上传通道: each packet goes on a connection of its own to ServerSelector's upload server, and the
 * reply frame is read back on it.
 */
public class UploadTransport {

    private static final String TAG = "Upload#" + UploadTransport.class.getSimpleName();
    private static final int BUFFER_SIZE = 8 * 1024;

    private static final UploadTransport instance = new UploadTransport();

    private UploadTransport() {
    }

    public static UploadTransport getInstance() {
        return instance;
    }

    /**
     * Writes the packet and, with withBody, the request's bytes from its startPos (the packet's
     * body length announces them), reporting progress to its callback. Connect and reads time out
     * after PhotoUploadConfigs.getTimeout(); a failed connection switches the upload server.
     *
     * @throws UploadException ERROR_NETWORK_UNAVAILABLE when the exchange fails, ERROR_CANCELLED
     *                         when the request is cancelled while its bytes are sent
     */
    public NetResponse send(byte[] packet, UploadRequest request, int seq, boolean withBody) throws UploadException {
        // The server and timeout are read on every call, so a server switch after a failure
        // applies to the next send.
        String ip = ServerSelector.getUploadServerIp();
        int port = ServerSelector.getUploadServerPort();
        int timeout = PhotoUploadConfigs.getTimeout();
        Socket socket = new Socket();
        try {
            // The elapsed-realtime clock does not jump when the wall clock changes, so the connect
            // cost cannot go negative.
            long start = SystemClock.elapsedRealtime();
            socket.connect(new InetSocketAddress(ip, port), timeout);
            socket.setSoTimeout(timeout);
            // The record may be missing, for example after a flush or reset, in which case the
            // connect cost is not stored.
            UploadStatInfo stat = UploadReporter.getStatInfo(request.requestId);
            if (stat != null) {
                stat.connectCost = (int) (SystemClock.elapsedRealtime() - start);
            }

            // Buffering merges the header packet and the first body chunk into fewer socket
            // writes.
            OutputStream out = new BufferedOutputStream(socket.getOutputStream(), BUFFER_SIZE);
            out.write(packet);
            if (withBody) {
                byte[] buffer = new byte[BUFFER_SIZE];
                // Sending starts at the request's startPos, so an upload that resumes skips the
                // bytes already sent.
                int pos = request.startPos;
                int count;
                // readData returns the number of bytes read at pos; 0 or a negative value ends the
                // body.
                while ((count = request.readData(buffer, pos)) > 0) {
                    // The cancel flag is checked after each read and before the write, so at most
                    // one chunk is read but not sent.
                    if (request.isCancel) {
                        throw new UploadException(UploadRequest.ERROR_CANCELLED);
                    }
                    out.write(buffer, 0, count);
                    pos += count;
                    if (request.callback != null) {
                        // Progress is the absolute offset: with a startPos of 16,384 and one full
                        // 8,192-byte chunk, it reports 24,576.
                        request.callback.onUploadProgress(request, request.requestId, request.fileUrl,
                                request.fileSize, pos);
                    }
                }
            }
            // The flush pushes the buffered bytes out; the reply is not read until the whole
            // request has been sent.
            out.flush();

            InputStream in = socket.getInputStream();
            // If the stream ends before the magic number, this counts as an IOException, so the
            // server is switched.
            if (!PacketCodec.seekMagicNum(in)) {
                throw new IOException("connection closed before the reply");
            }
            byte[][] frame = PacketCodec.readFrame(in);
            NetResponse response = PacketCodec.parsePackage(frame[0], frame[1]);
            if (response == null) {
                // This is an UploadException, not an IOException, so it goes past the catch and
                // the server is not switched.
                throw new UploadException(ErrorCode.ERROR_UNKNOWN.getCode());
            }
            return response;
        } catch (IOException e) {
            Logger.warn("%s send [seq:%s] to %s:%s failed: %s", TAG, seq, ip, port, e);
            // Each failed exchange moves on to another server for the next attempt.
            ServerSelector.switchUploadServerIp();
            throw new UploadException(ErrorCode.ERROR_NETWORK_UNAVAILABLE.getCode());
        } finally {
            // Runs after both success and failure, so the socket never outlives this call.
            CommonUtils.closeQuietly(socket);
        }
    }
}
