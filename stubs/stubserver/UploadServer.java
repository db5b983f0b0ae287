// Stand-in for the photo upload server (upload.Prepare / upload.Upload, which the app reaches on a port
// of its own through ServerSelector's upload address): it speaks "$GJJ" frames on loopback, one
// request per connection as the app's UploadTransport sends them, and keeps the files it receives in a
// folder. Plain Java, no android classes, so it runs with `java` and inside Robolectric tests.
package stubserver;

import com.squareup.wire.Wire;

import gjj.common.ExtendHeader;
import gjj.common.Header;
import gjj.common.HeaderType;
import gjj.upload.upload_api.ExtHeaderUpload;
import gjj.upload.upload_api.Ext_upload_api;
import gjj.upload.upload_api.PrepareReq;
import gjj.upload.upload_api.PrepareRsp;
import gjj.upload.upload_api.UploadRsp;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;

/**
 * upload.Prepare answers a token and the offset already stored for the file's md5, or
 * {@link #CODE_EXISTS} with the file's URL when the whole file is there. upload.Upload (the token in
 * the header's msg_ext_header_upload) appends the streamed body at that offset and answers the URL
 * once the file is whole, else {@link #CODE_INCOMPLETE}. A file is kept as md5 + its name's
 * extension in the folder ("….part" while incomplete); its URL ends with that file name.
 */
public class UploadServer {

    public static final int CODE_EXISTS = 102001;
    public static final int CODE_INCOMPLETE = 102002;
    public static final int CODE_BAD_TOKEN = 102003;
    public static final int CODE_UNKNOWN_COMMAND = 100404;

    /** The header type of an answer. */
    private static final int RSP = HeaderType.HEADER_TYPE_RSP.getValue();

    /** Bytes of the next upload body after which its connection is cut (once); negative: never. */
    public volatile int cutAfter = -1;
    /** While set, Prepare replies wait until it is counted down. */
    public volatile CountDownLatch hold;

    private final File folder;
    private final ServerSocket serverSocket;
    private final Map<String, PrepareReq> tokens = new ConcurrentHashMap<String, PrepareReq>();
    private final List<Integer> uploadOffsets = new CopyOnWriteArrayList<Integer>();
    private final List<PrepareReq> prepares = new CopyOnWriteArrayList<PrepareReq>();

    /** Listens on loopback; port 0 takes a free one (see {@link #getPort()}). */
    public UploadServer(int port, File folder) throws IOException {
        this.folder = folder;
        folder.mkdirs();
        serverSocket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        Thread acceptor = new Thread(this::accept, "UploadServer-accept");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    public int getPort() {
        return serverSocket.getLocalPort();
    }

    /** The Prepare requests received, in order. */
    public List<PrepareReq> getPrepares() {
        return prepares;
    }

    /** The offset each upload.Upload started at, in order. */
    public List<Integer> getUploadOffsets() {
        return uploadOffsets;
    }

    public void stop() {
        try {
            serverSocket.close();
        } catch (IOException ignored) {
        }
    }

    private void accept() {
        while (!serverSocket.isClosed()) {
            try {
                Socket socket = serverSocket.accept();
                Thread worker = new Thread(() -> serve(socket), "UploadServer-client");
                worker.setDaemon(true);
                worker.start();
            } catch (IOException e) {
                // closed by stop()
            }
        }
    }

    private void serve(Socket socket) {
        try (Socket s = socket) {
            DataInputStream in = new DataInputStream(s.getInputStream());
            OutputStream out = s.getOutputStream();
            while (Frames.seekMagic(in)) {
                byte[] headerData = new byte[in.readInt()];
                int bodyLength = in.readInt();
                in.readFully(headerData);
                Header header = new Wire(Ext_upload_api.class).parseFrom(headerData, Header.class);
                byte[] rsp;
                int code;
                if ("upload.Prepare".equals(header.str_cmd)) {
                    byte[] body = new byte[bodyLength];
                    in.readFully(body);
                    PrepareRsp.Builder answer = new PrepareRsp.Builder();
                    code = prepare(new Wire().parseFrom(body, PrepareReq.class), answer);
                    rsp = answer.build().toByteArray();
                } else if ("upload.Upload".equals(header.str_cmd)) {
                    UploadRsp.Builder answer = new UploadRsp.Builder();
                    code = upload(token(header), in, bodyLength, answer);
                    if (code < 0) {
                        return; // cut off
                    }
                    rsp = answer.build().toByteArray();
                } else {
                    in.skipBytes(bodyLength);
                    code = CODE_UNKNOWN_COMMAND;
                    rsp = new byte[0];
                }
                Header rspHeader = new Header.Builder().ui_header_type(RSP).str_cmd(header.str_cmd)
                        .ui_seq(header.ui_seq).str_tid(header.str_tid).i_code(code).build();
                Frames.write(out, rspHeader.toByteArray(), rsp);
            }
        } catch (IOException | InterruptedException e) {
            // connection closed
        }
    }

    private int prepare(PrepareReq req, PrepareRsp.Builder answer) throws InterruptedException {
        prepares.add(req);
        CountDownLatch latch = hold;
        if (latch != null) {
            latch.await();
        }
        String name = fileName(req);
        if (new File(folder, name).isFile()) {
            answer.str_exist_url(url(name));
            return CODE_EXISTS;
        }
        String token = UUID.randomUUID().toString();
        tokens.put(token, req);
        answer.str_token(token).ui_offset((int) new File(folder, name + ".part").length());
        return 0;
    }

    /** Returns -1 when the connection is to be cut. */
    private int upload(String token, DataInputStream in, int bodyLength, UploadRsp.Builder answer) throws IOException {
        PrepareReq req = token == null ? null : tokens.get(token);
        if (req == null) {
            in.skipBytes(bodyLength);
            return CODE_BAD_TOKEN;
        }
        String name = fileName(req);
        File part = new File(folder, name + ".part");
        uploadOffsets.add((int) part.length());
        int cut = cutAfter;
        int toRead = cut >= 0 ? Math.min(cut, bodyLength) : bodyLength;
        if (cut >= 0) {
            cutAfter = -1;
        }
        byte[] buffer = new byte[8192];
        try (OutputStream file = new FileOutputStream(part, true)) {
            int left = toRead;
            while (left > 0) {
                int count = in.read(buffer, 0, Math.min(buffer.length, left));
                if (count < 0) {
                    throw new IOException("body ended early");
                }
                file.write(buffer, 0, count);
                left -= count;
            }
        }
        if (toRead < bodyLength) {
            return -1;
        }
        if (req.ui_file_size == null || part.length() < req.ui_file_size) {
            return CODE_INCOMPLETE;
        }
        File whole = new File(folder, name);
        if (!part.renameTo(whole)) {
            throw new IOException("cannot keep " + whole);
        }
        tokens.remove(token);
        answer.str_file_url(url(name));
        return 0;
    }

    private static String token(Header header) {
        ExtendHeader ext = header.msg_ext_header;
        ExtHeaderUpload upload = ext == null ? null : ext.getExtension(Ext_upload_api.msg_ext_header_upload);
        return upload == null ? null : upload.str_token;
    }

    /** md5 plus the extension of the name the client gave. */
    private static String fileName(PrepareReq req) {
        String name = req.str_file_name == null ? "" : req.str_file_name;
        int dot = name.lastIndexOf('.');
        return req.str_file_md5 + (dot > name.lastIndexOf('/') ? name.substring(dot) : "");
    }

    private String url(String name) {
        return "http://127.0.0.1:" + getPort() + "/" + name;
    }

    /** Args: port folder (e.g. 10200 /tmp/uploads). */
    public static void main(String[] args) throws Exception {
        if (args.length < 2) {
            System.err.println("usage: UploadServer <port> <folder>");
            System.exit(2);
        }
        UploadServer server = new UploadServer(Integer.parseInt(args[0]), new File(args[1]));
        System.out.println("UploadServer listening on 127.0.0.1:" + server.getPort() + ", files in " + args[1]);
        Thread.currentThread().join();
    }
}
