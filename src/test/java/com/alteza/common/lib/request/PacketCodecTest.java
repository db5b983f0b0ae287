/*
 * Tests PacketCodec's frame format through streams in memory. packProtocol frames a header and a
 * body, seekMagicNum skips to the frame's magic, readFrame splits the header from the body, and
 * parsePackage builds a NetResponse from them. read goes through these three steps in that order.
 * Other tests cover comparing extended headers, a stream with no magic and a cut frame.
 */
package com.alteza.common.lib.request;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.alteza.common.module.net.NetResponse;

import gjj.common.ExtendHeader;
import gjj.common.Header;
import gjj.common.HeaderType;
import gjj.upload.upload_api.ExtHeaderUpload;
import gjj.upload.upload_api.Ext_upload_api;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

@RunWith(RobolectricTestRunner.class)
public class PacketCodecTest {

    private static NetResponse read(InputStream in) throws IOException {
        assertTrue(PacketCodec.seekMagicNum(in));
        // frame[0] holds the header bytes and frame[1] holds the body bytes.
        byte[][] frame = PacketCodec.readFrame(in);
        return PacketCodec.parsePackage(frame[0], frame[1]);
    }

    private static byte[] frame(String cmd, int seq, byte[] body) throws Exception {
        // A response header with i_code 7, so the test can check that the error code survives the
        // round trip.
        Header header = new Header.Builder().ui_header_type(HeaderType.HEADER_TYPE_RSP.getValue())
                .str_cmd(cmd).ui_seq(seq).i_code(7).build();
        return PacketCodec.packProtocol(header.toByteArray(), body);
    }

    @Test
    public void packedFrameReadsBackWithGarbageBeforeTheMagic() throws Exception {
        byte[] body = {1, 2, 3, 4, 5};
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // Five bytes that are not a complete frame; seekMagicNum must pass over them to find the
        // real magic.
        stream.write(new byte[] {'x', '$', 'G', 'J', 9});
        stream.write(frame("config.AppGetConfig", 42, body));

        NetResponse response = read(new ByteArrayInputStream(stream.toByteArray()));

        assertEquals("config.AppGetConfig", response.getHeader().str_cmd);
        // The sequence number comes back from the header's ui_seq, 42 here.
        assertEquals(Integer.valueOf(42), PacketCodec.getSequenceNum(response));
        assertEquals(7, response.getErrorCode());
        assertArrayEquals(body, response.getBody());
    }

    private static ExtendHeader token(String token) {
        // The header differs only in the extension's token, so equality and hashCode must take the
        // extension into account.
        return new ExtendHeader.Builder().setExtension(Ext_upload_api.msg_ext_header_upload,
                new ExtHeaderUpload.Builder().str_token(token).build()).build();
    }

    @Test
    public void extendedHeadersCompareByTheirExtensions() {
        assertEquals(token("t1"), token("t1"));
        assertEquals(token("t1").hashCode(), token("t1").hashCode());
        assertNotEquals(token("t1"), token("t2"));
    }

    @Test
    public void shortStreamFails() throws Exception {
        byte[] whole = frame("session.Logout", 3, new byte[] {9, 9, 9});
        // The cut copy keeps the whole header but loses the body's last two bytes.
        byte[] cut = java.util.Arrays.copyOf(whole, whole.length - 2);
        // These three bytes are not enough for seekMagicNum to find a magic, so it returns false
        // and does not throw.
        assertFalse(PacketCodec.seekMagicNum(new ByteArrayInputStream(new byte[] {'$', 'G', 'J'})));
        try {
            // The magic and header are still whole, so the failure must come from reading a body
            // that is too short, as an IOException.
            read(new ByteArrayInputStream(cut));
            throw new AssertionError("a cut frame was read");
        } catch (IOException expected) {
            // the body is two bytes short
        }
    }
}
