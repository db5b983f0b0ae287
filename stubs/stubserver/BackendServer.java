// Stand-in for the app's backend (the access server the library reaches over one TCP connection):
// it speaks the same "$GJJ" frames on loopback and does the work of each command. Plain Java, no
// android classes, so it runs with `java` and inside Robolectric tests.
package stubserver;

import com.squareup.wire.Message;
import com.squareup.wire.Wire;

import gjj.access.access_api.SendOnlineNoticeReq;
import gjj.common.Header;
import gjj.common.HeaderType;
import gjj.common.Signature;
import gjj.common.Version;
import gjj.config.config_api.AppGetConfigReq;
import gjj.config.config_api.AppGetConfigRsp;
import gjj.config.config_api.CheckUpgradeRsp;
import gjj.monitor.monitor_api.AppReportReq;
import gjj.monitor.monitor_api.AppReportRsp;
import gjj.push.push_comm_api.Notice;
import gjj.session.session_api.LogoutRsp;
import gjj.session.session_api.RefreshSkeyRsp;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Commands: config.AppGetConfig (the config file's AppGetConfigRsp when the client's version differs,
 * else an empty body), config.CheckUpgrade (the release in {@link #release} when its build is newer
 * than the client's), session.Logout (ends the header's session), session.RefreshSkey (a live session
 * gets a new key and expiry, else {@link #CODE_INVALID_SKEY}), monitor.AppReport (stored, see
 * {@link #getReports()}); any other command gets {@link #CODE_UNKNOWN_COMMAND}.
 * {@link #pushNotice} sends access.SendOnlineNotice to the connected clients and reads the answer.
 */
public class BackendServer {

    public static final int CODE_INVALID_SKEY = 200101;
    public static final int CODE_UNKNOWN_COMMAND = 100404;

    private static final int REQ = HeaderType.HEADER_TYPE_REQ.getValue();
    private static final int RSP = HeaderType.HEADER_TYPE_RSP.getValue();

    /** Latest release for config.CheckUpgrade (its msg_version.ui_build_version); null: none. */
    public volatile CheckUpgradeRsp release;
    /** Seconds a new session key lives. */
    public volatile int skeyLifetime = 7 * 24 * 3600;

    private final File configFile;
    private final ServerSocket serverSocket;
    private final Map<String, String> sessions = new ConcurrentHashMap<String, String>();
    private final List<AppReportReq> reports = new CopyOnWriteArrayList<AppReportReq>();
    private final List<Client> clients = new CopyOnWriteArrayList<Client>();
    private final Map<Integer, LinkedBlockingQueue<Header>> pushAnswers = new ConcurrentHashMap<Integer, LinkedBlockingQueue<Header>>();
    private final AtomicInteger pushSeq = new AtomicInteger(1);

    /** Listens on loopback; port 0 takes a free one (see {@link #getPort()}). */
    public BackendServer(int port, File configFile) throws IOException {
        this.configFile = configFile;
        this.serverSocket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        Thread acceptor = new Thread(new Runnable() {
            @Override
            public void run() {
                accept();
            }
        }, "BackendServer-accept");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    public int getPort() {
        return serverSocket.getLocalPort();
    }

    /** A logged-in session, as the login command would make it. */
    public void addSession(String uid, String skey) {
        sessions.put(skey, uid);
    }

    public boolean hasSession(String skey) {
        return sessions.containsKey(skey);
    }

    public List<AppReportReq> getReports() {
        return reports;
    }

    public int getClientCount() {
        return clients.size();
    }

    /** Closes the port and every connection. */
    public synchronized void stop() {
        close(serverSocket);
        for (Client client : clients) {
            close(client.socket);
        }
    }

    /**
     * Sends the notice to every connected client and returns the header of the first answer, or null
     * when none comes within timeoutMs.
     */
    public Header pushNotice(Notice notice, long timeoutMs) throws InterruptedException {
        int seq = pushSeq.getAndIncrement();
        LinkedBlockingQueue<Header> answer = new LinkedBlockingQueue<Header>();
        pushAnswers.put(seq, answer);
        Header header = new Header.Builder().ui_header_type(REQ).str_cmd("access.SendOnlineNotice").ui_seq(seq)
                .str_tid(UUID.randomUUID().toString()).build();
        byte[] body = new SendOnlineNoticeReq.Builder().msg_notice(notice).build().toByteArray();
        for (Client client : clients) {
            client.write(header, body);
        }
        try {
            return answer.poll(timeoutMs, TimeUnit.MILLISECONDS);
        } finally {
            pushAnswers.remove(seq);
        }
    }

    private void accept() {
        while (!serverSocket.isClosed()) {
            try {
                final Client client = new Client(serverSocket.accept());
                synchronized (this) {
                    if (serverSocket.isClosed()) {
                        close(client.socket);
                        return;
                    }
                    clients.add(client);
                }
                Thread reader = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        client.serve();
                    }
                }, "BackendServer-client");
                reader.setDaemon(true);
                reader.start();
            } catch (IOException e) {
                // closed by stop()
            }
        }
    }

    /** Does the command's work; the reply header gets the returned code. */
    private int handle(Header req, byte[] body, ByteArrayOutputStream rsp) throws IOException {
        Wire wire = new Wire();
        String skey = req.msg_signature == null ? null : req.msg_signature.str_skey;
        switch (String.valueOf(req.str_cmd)) {
            case "config.AppGetConfig": {
                AppGetConfigReq get = wire.parseFrom(body, AppGetConfigReq.class);
                byte[] stored = Files.readAllBytes(configFile.toPath());
                Integer version = wire.parseFrom(stored, AppGetConfigRsp.class).ui_config_version;
                if (get.ui_config_version == null || !get.ui_config_version.equals(version)) {
                    rsp.write(stored);
                }
                return 0;
            }
            case "config.CheckUpgrade": {
                CheckUpgradeRsp latest = release;
                Version client = req.msg_client_info == null ? null : req.msg_client_info.msg_version;
                int clientBuild = client == null || client.ui_build_version == null ? 0 : client.ui_build_version;
                boolean newer = latest != null && latest.msg_version != null && latest.msg_version.ui_build_version != null
                        && latest.msg_version.ui_build_version > clientBuild;
                write(rsp, newer ? latest : new CheckUpgradeRsp.Builder().build());
                return 0;
            }
            case "session.Logout":
                if (skey != null) {
                    sessions.remove(skey);
                }
                write(rsp, new LogoutRsp.Builder().build());
                return 0;
            case "session.RefreshSkey": {
                String uid = skey == null ? null : sessions.remove(skey);
                if (uid == null) {
                    return CODE_INVALID_SKEY;
                }
                String newKey = UUID.randomUUID().toString();
                sessions.put(newKey, uid);
                int expire = (int) (System.currentTimeMillis() / 1000) + skeyLifetime;
                Signature signature = new Signature.Builder().ui_type(req.msg_signature.ui_type).str_skey(newKey)
                        .ui_expire_time(expire).build();
                write(rsp, new RefreshSkeyRsp.Builder().msg_signature(signature).build());
                return 0;
            }
            case "monitor.AppReport":
                reports.add(wire.parseFrom(body, AppReportReq.class));
                write(rsp, new AppReportRsp.Builder().build());
                return 0;
            default:
                return CODE_UNKNOWN_COMMAND;
        }
    }

    private static void write(ByteArrayOutputStream out, Message message) throws IOException {
        out.write(message.toByteArray());
    }

    private static void close(java.io.Closeable closeable) {
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }

    private class Client {
        final Socket socket;
        private final OutputStream out;

        Client(Socket socket) throws IOException {
            this.socket = socket;
            this.out = socket.getOutputStream();
        }

        void serve() {
            try {
                DataInputStream in = new DataInputStream(socket.getInputStream());
                while (Frames.seekMagic(in)) {
                    byte[] headerData = new byte[in.readInt()];
                    byte[] body = new byte[in.readInt()];
                    in.readFully(headerData);
                    in.readFully(body);
                    Header header = new Wire().parseFrom(headerData, Header.class);
                    if (header.ui_header_type != null && header.ui_header_type == RSP) {
                        // a client's answer to a push
                        LinkedBlockingQueue<Header> answer = pushAnswers.get(header.ui_seq);
                        if (answer != null) {
                            answer.offer(header);
                        }
                        continue;
                    }
                    ByteArrayOutputStream rspBody = new ByteArrayOutputStream();
                    int code;
                    String msg;
                    try {
                        code = handle(header, body, rspBody);
                        msg = code == 0 ? "ok" : code == CODE_UNKNOWN_COMMAND ? "unknown command" : "invalid session";
                    } catch (IOException e) {
                        code = 1;
                        msg = "bad request: " + e;
                        rspBody.reset();
                    }
                    Header rsp = new Header.Builder().ui_header_type(RSP).str_cmd(header.str_cmd).ui_seq(header.ui_seq)
                            .str_tid(header.str_tid).i_code(code).str_msg(msg).build();
                    write(rsp, rspBody.toByteArray());
                }
            } catch (IOException e) {
                // connection closed
            } finally {
                clients.remove(this);
                close(socket);
            }
        }

        synchronized void write(Header header, byte[] body) {
            try {
                Frames.write(out, header.toByteArray(), body);
            } catch (IOException e) {
                close(socket);
            }
        }
    }

    /** Args: port config-file [latest-build upgrade-type url [name]] (e.g. 10100 src/main/res/raw/app_config.pb). */
    public static void main(String[] args) throws Exception {
        if (args.length < 2) {
            System.err.println("usage: BackendServer <port> <AppGetConfigRsp file> [<latest build> <upgrade type> <url> [<name>]]");
            System.exit(2);
        }
        BackendServer server = new BackendServer(Integer.parseInt(args[0]), new File(args[1]));
        if (args.length >= 5) {
            server.release = new CheckUpgradeRsp.Builder()
                    .msg_version(new Version.Builder().ui_build_version(Integer.parseInt(args[2])).build())
                    .ui_upgrade_type(Integer.parseInt(args[3])).str_url(args[4])
                    .str_name(args.length > 5 ? args[5] : null).build();
        }
        System.out.println("BackendServer listening on 127.0.0.1:" + server.getPort());
        Thread.currentThread().join();
    }
}
