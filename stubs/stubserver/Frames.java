// Part of the stand-in servers (backend, upload): the "$GJJ" frames both speak — magic, header
// length, body length (big-endian ints), protobuf Header, body.
package stubserver;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;

final class Frames {

    /** "$GJJ" as a big-endian int. */
    private static final int MAGIC = 0x24474A4A;

    private Frames() {
    }

    static void write(OutputStream out, byte[] header, byte[] body) throws IOException {
        ByteBuffer frame = ByteBuffer.allocate(12 + header.length + body.length);
        frame.putInt(MAGIC).putInt(header.length).putInt(body.length).put(header).put(body);
        out.write(frame.array());
        out.flush();
    }

    /** Reads up to just after the next "$GJJ"; false at the end of the stream. */
    static boolean seekMagic(DataInputStream in) throws IOException {
        int window = 0;
        for (int count = 1; ; count++) {
            int b = in.read();
            if (b < 0) {
                return false;
            }
            window = window << 8 | b;
            if (count >= 4 && window == MAGIC) {
                return true;
            }
        }
    }
}
