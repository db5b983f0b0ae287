/*
 * Frames outgoing requests and reads incoming ones for a stream protocol whose packets start with
 * the magic string "$GJJ", followed by a header length, a body length, the header and the body. A
 * sender builds a header, gets its id from nextSequence and frames it with packProtocol. A reader
 * calls seekMagicNum, then readFrame (which relies on readFully), then parsePackage to turn the
 * bytes into a NetResponse. Every caller in the process shares the static sequence counter.
 * MAGIC_NUM_BYTES is set once in the static block; if that conversion fails it stays null, and
 * both packing and seeking then refuse to work.
 */
package com.alteza.common.lib.request;

import com.alteza.common.lib.datadroid.exception.RequestException;
import com.alteza.common.lib.util.CommonUtils;
import com.alteza.common.module.log.Logger;
import com.alteza.common.module.net.NetResponse;
import com.squareup.wire.Wire;

import gjj.common.ClientInfo;
import gjj.common.Header;
import gjj.common.HeaderType;
import gjj.common.StrStrPair;
import gjj.common.Version;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class PacketCodec {

    private static final String MAGIC_STR = "$GJJ";

    /**
     * Bytes of MAGIC_STR, compared against incoming data and copied into every frame; stays null
     * when the conversion in the static block fails.
     */
    private static byte[] MAGIC_NUM_BYTES = null;

    /**
     * Process-wide request id counter starting at 1, advanced by nextSequence and raised by
     * continueAfter; being atomic, two concurrent calls to nextSequence do not return the same id.
     */
    private static AtomicInteger sequence = new AtomicInteger(1);

    /** 魔数的长度 */
    private static final int MAGIC_NUM_LENGTH ;
    /** int类型的字节数 */
    private static final int INT_BYTES_LEN = 4;

    private static final int INT_BYTES = 4;

    static {
        try {
            MAGIC_NUM_BYTES = CommonUtils.toBytes(MAGIC_STR);
        } catch (UnsupportedEncodingException e) {
            Logger.error(e);
        }
        // Taken from the string's character count, 4 for "$GJJ", which sets the width of the magic
        // field that packProtocol writes.
        MAGIC_NUM_LENGTH = MAGIC_STR.length();
    }

    /**
     * 打包成对外的协议格式
     */
    public static byte[] packProtocol(byte[] header, byte[] body)
            throws RequestException {
        // A negative fake length tells the worker to write the real body length into the frame.
        return packProtocol(header, body, -1);
    }

    /**
     * 打包成对外的协议格式
     */
    public static byte[] packProtocol(byte[] header, int bodyLen)
            throws RequestException {
        // Frames only the header but writes bodyLen into the body-length field, so the declared
        // body size can differ from the bytes this frame carries.
        return packProtocol(header, null, bodyLen);
    }

    /**
     * Lays out magic, header length, body length, header and body in one array. Example: a 10-byte
     * header and a 20-byte body give 4+4+4+10+20 = 42 bytes, with the header at offsets 12–21 and
     * the body at 22–41. A null body adds no bytes and, unless bodyFakeLen is set, writes length
     * 0.
     */
    private static byte[] packProtocol(byte[] header, byte[] body, int bodyFakeLen)
            throws RequestException {
        if (header == null) {
            throw new RequestException();
        }

        // Without magic bytes no valid frame can be built, so the request is refused.
        if (MAGIC_NUM_BYTES == null) {
            throw new RequestException();
        }

        int headerLen = header.length;
        int bodyLen = body != null ? body.length : 0;

        Logger.verbose("Request# packProtocol headerLen: %s, bodyLen: %s", headerLen, bodyLen);

        try {
            byte[] allData = new byte[MAGIC_NUM_LENGTH + INT_BYTES_LEN + INT_BYTES_LEN + headerLen + bodyLen];

            int pos = 0;
            System.arraycopy(MAGIC_NUM_BYTES, 0, allData, pos, MAGIC_NUM_LENGTH);
            pos += MAGIC_NUM_LENGTH;
            byte[] headerLenBytes = CommonUtils.intToBytes(headerLen);
            System.arraycopy(headerLenBytes, 0, allData, pos, INT_BYTES_LEN);
            pos += INT_BYTES_LEN;
            if (bodyFakeLen < 0) {
                bodyFakeLen = bodyLen;
            }
            byte[] bodyLenBytes = CommonUtils.intToBytes(bodyFakeLen);
            System.arraycopy(bodyLenBytes, 0, allData, pos, INT_BYTES_LEN);
            pos += INT_BYTES_LEN;
            System.arraycopy(header, 0, allData, pos, headerLen);
            pos += headerLen;
            if (body != null) {
                System.arraycopy(body, 0, allData, pos, bodyLen);
            }

            return allData;
        } catch (Exception e) {
            // Any failure while copying is logged and reported as the same RequestException as the
            // checks above.
            Logger.error(e);
            throw new RequestException();
        }

    }

    /**
     * Decodes the header bytes with Wire and pairs them with the raw body. When decoding fails the
     * error is logged and null is returned instead of throwing, so callers must check for null.
     */
    public static NetResponse parsePackage(byte[] headerData, byte[] bodyData) {
        Header header = null;
        NetResponse netData = null;
        try {
            header = new Wire().parseFrom(headerData, Header.class);
            netData = new NetResponse(header, bodyData);
        } catch (IOException e) {
            Logger.error(e);
        }
        return netData;
    }

    /**
     * 从输入流中读取，直到找到魔数
     */
    public static boolean seekMagicNum(InputStream is) throws IOException {

        if(PacketCodec.MAGIC_NUM_BYTES == null){
            Logger.warn("Request# findNextMagicNum sMagicNumBytes is null");
            return false;
        }

        // Sliding window over the last four bytes read; while it is being filled, index counts how
        // many of its bytes are valid.
        byte[] buffer = new byte[4];
        int index = 0;
        while(true){
            if(index < 4){
                int oneByte = is.read();
                if ( -1 == oneByte ) {
                    return false;
                }
                // 确保四个字节都收到
                buffer[index] = (byte)oneByte;
                index++;
                continue;
            }

            // 四个字节空间如果被填满了，则判断是否找到魔数了
            if(PacketCodec.MAGIC_NUM_BYTES[0] == buffer[0]
                    && PacketCodec.MAGIC_NUM_BYTES[1] == buffer[1]
                    && PacketCodec.MAGIC_NUM_BYTES[2] == buffer[2]
                    && PacketCodec.MAGIC_NUM_BYTES[3] == buffer[3]){
                Logger.debug("Request# splitPackage readNextPackage find MAGIC_NUM");
                return true;
            }

            // Example: from the stream x$GJJ the window first holds x$GJ, which is no match. The
            // next byte, J, occurs in the magic, so the window shifts to $GJJ and matches. On
            // success the magic has been consumed, leaving the stream at the length fields
            // readFrame expects.
            int oneByte = is.read();
            if ( -1 == oneByte ) {
                return false;
            }

            byte b = (byte)oneByte;
            if(PacketCodec.MAGIC_NUM_BYTES[0] != b
                    && PacketCodec.MAGIC_NUM_BYTES[1] != b
                    && PacketCodec.MAGIC_NUM_BYTES[2] != b
                    && PacketCodec.MAGIC_NUM_BYTES[3] != b){
                Logger.debug("Request# splitPackage readNextPackage byte is not contained in magicNum, skip");
                // A byte found nowhere in the magic cannot be part of it, so the whole window is
                // dropped and refilled with the next four bytes.
                index = 0;
                continue;
            }
            // 窗口后移一个字节
            buffer[0] = buffer[1];
            buffer[1] = buffer[2];
            buffer[2] = buffer[3];
            buffer[3] = b;
        }
    }

    /**
     * Loops because a single read may return fewer bytes than asked. If the stream ends before
     * bytesNeeded bytes arrive, it throws IOException. With bytesNeeded 0 the first read asks for
     * nothing and returns 0, and the loop ends; this is how an empty body passes through.
     */
    public static void readFully(InputStream is, byte[] canvas, int bytesNeeded) throws IOException {
        int readCount = 0;
        do {
            int bytesRead = is.read(canvas, readCount, bytesNeeded - readCount);
            if (-1 == bytesRead) {
                if (bytesNeeded != readCount) {
                    throw new IOException();
                }
                break;
            }
            if (bytesRead > 0) {
                readCount += bytesRead;
            }
        } while (readCount < bytesNeeded);
    }


    /**
     * Reads what follows the magic: the two lengths, the header and the body. An empty body is
     * returned as null.
     */
    public static byte[][] readFrame(InputStream is) throws IOException {
        byte[] lengths = new byte[INT_BYTES_LEN * 2];
        readFully(is, lengths, lengths.length);
        ByteBuffer buffer = ByteBuffer.wrap(lengths);
        // ByteBuffer reads big-endian by default, so the first four bytes give the header length
        // and the next four the body length, the order in which packProtocol writes them.
        byte[] header = new byte[buffer.getInt()];
        byte[] body = new byte[buffer.getInt()];
        readFully(is, header, header.length);
        readFully(is, body, body.length);
        return new byte[][] {header, body.length > 0 ? body : null};
    }

    /**
     * 返回调试作用的Header
     */
    public static String describeHeader(Header header) {
        // For a null header nothing is appended, so only what obtain supplies is returned.
        StringBuilder sb = CommonUtils.obtain();

        if (header != null) {
            // A missing type counts as 0, which prints only the common fields. Request headers add
            // account and client details; response headers add the result code and messages.
            int headerType = header.ui_header_type != null ? header.ui_header_type : 0;
            sb.append("Header{").append("ui_header_type=").append(headerType)
                    .append(", str_cmd=").append(header.str_cmd)
                    .append(", ui_seq=").append(header.ui_seq)
                    .append(", str_tid=").append(header.str_tid);
            if (headerType == HeaderType.HEADER_TYPE_REQ.getValue()) {
                sb.append(", ui_mid=").append(header.ui_mid)
                        .append(", str_uid=").append(header.str_uid)
                        .append(", str_aid=").append(header.str_aid)
                ;
                ClientInfo clientInfo = header.msg_client_info;
                if (clientInfo != null) {
                    Version version = clientInfo.msg_version;
                    if (version != null) {
                        sb.append(", ui_build_version=").append(version.ui_build_version)
                                .append(", msg_version=").append(version.ui_major_version)
                                .append('.').append(version.ui_minor_version)
                                .append('.').append(version.ui_revision_version);
                    }
                    List<StrStrPair> info_pairs = clientInfo.rpt_msg_device_info;
                    if (!CommonUtils.isEmpty(info_pairs)) {
                        for (StrStrPair pair : info_pairs) {
                            sb.append(", ").append(pair.str_key)
                                    .append('=').append(pair.str_value);
                        }
                    }
                }
            } else if (headerType == HeaderType.HEADER_TYPE_RSP.getValue()) {
                sb.append(", i_code=").append(header.i_code)
                    .append(", str_msg=").append(header.str_msg).append(", str_prompt=").append(header.str_prompt);
            }
            sb.append('}');
        }

        return sb.toString();

    }

    public static Integer getSequenceNum(NetResponse response) {
        if (response == null || response.getHeader() == null) {
            return null;
        }
        // nextSequence starts at 1, so a 0 here is treated as carrying no request id and yields
        // null.
        int sequenceNum = response.getHeader().ui_seq;
        if (sequenceNum == 0) {
            return null;
        }
        return sequenceNum;
    }

    /**
     * Goes on after last, an id an earlier run of the app handed out, so that no id of that run
     * comes back; a counter already past it stays.
     */
    public static void continueAfter(int last) {
        // Example: with the counter at 5 and last 9, it becomes 10; with the counter at 12 and
        // last 9, it stays 12.
        if (sequence.get() <= last) {
            sequence.set(last + 1);
        }
    }

    /** 返回自增的序列号 */
    public static int nextSequence() {
        // Returns the current value and then advances it, so the first call yields 1.
        return sequence.getAndIncrement();
    }

}
