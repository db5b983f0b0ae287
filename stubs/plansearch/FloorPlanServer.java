/* Stand-in for the floor-plan search service (kujiale's open API "floorplan" and the plan pictures it names). */
package plansearch;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * A small HTTP server on loopback. {@code GET .../floorplan?q=&start=&num=} answers, as a JSON
 * array of PlanSearchData, the plans of the data set (plans.tsv) whose community or name contains
 * q, from the start-th (1-based) on, at most num; it checks no key. {@code GET .../pics/NAME.png}
 * answers a small solid-colour PNG (the colour follows NAME). Picture URLs in the data set name
 * the host "{server}", which is replaced by this server's own address.
 *
 * <p>Run: {@code java stubs/plansearch/FloorPlanServer.java [port [data file]]} (port 0: a free
 * one); it prints the port.
 */
public class FloorPlanServer {

    public static final String DEFAULT_DATA = "stubs/plansearch/plans.tsv";

    private final List<String[]> plans;
    private final String host;

    private FloorPlanServer(List<String[]> plans, String host) {
        this.plans = plans;
        this.host = host;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        Path data = Paths.get(args.length > 1 ? args[1] : DEFAULT_DATA);
        HttpServer server = start(port, data);
        System.out.println(server.getAddress().getPort());
    }

    /** Starts the server on 127.0.0.1:port (0: a free port) with the default data set. */
    public static HttpServer start(int port) throws IOException {
        return start(port, Paths.get(DEFAULT_DATA));
    }

    /** Starts the server on 127.0.0.1:port (0: a free port); stop it with stop(0). */
    public static HttpServer start(int port, Path data) throws IOException {
        List<String[]> plans = new ArrayList<>();
        for (String line : Files.readAllLines(data, StandardCharsets.UTF_8)) {
            if (!line.isEmpty() && !line.startsWith("#")) {
                plans.add(line.split("\t"));
            }
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        FloorPlanServer handler = new FloorPlanServer(plans, "127.0.0.1:" + server.getAddress().getPort());
        server.createContext("/", handler::handle);
        server.start();
        return server;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        try {
            if (path.endsWith("/floorplan")) {
                Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
                send(exchange, 200, "application/json; charset=utf-8",
                        search(query.getOrDefault("q", ""), intOr(query.get("start"), 1), intOr(query.get("num"), 10))
                                .getBytes(StandardCharsets.UTF_8));
            } else if (path.contains("/pics/") && path.endsWith(".png")) {
                send(exchange, 200, "image/png", picture(path.substring(path.lastIndexOf('/') + 1)));
            } else {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } finally {
            exchange.close();
        }
    }

    /** Columns: obsPlanId, planCity, commName, name, specName, area, srcArea, created (ms), pics, smallPics. */
    private String search(String q, int start, int num) {
        StringBuilder json = new StringBuilder("[");
        int matched = 0;
        int written = 0;
        for (String[] plan : plans) {
            if (!plan[2].contains(q) && !plan[3].contains(q)) {
                continue;
            }
            matched++;
            if (matched < start || written >= num) {
                continue;
            }
            if (written++ > 0) {
                json.append(',');
            }
            String created = new SimpleDateFormat("yyyy-MM-dd").format(new Date(Long.parseLong(plan[7])));
            json.append("{\"obsPlanId\":").append(quote(plan[0]))
                    .append(",\"planCity\":").append(quote(plan[1]))
                    .append(",\"commName\":").append(quote(plan[2]))
                    .append(",\"name\":").append(quote(plan[3]))
                    .append(",\"specName\":").append(quote(plan[4]))
                    .append(",\"area\":").append(plan[5])
                    .append(",\"srcArea\":").append(plan[6])
                    .append(",\"created\":").append(plan[7])
                    .append(",\"modifiedTime\":").append(plan[7])
                    .append(",\"formatCreated\":").append(quote(created))
                    .append(",\"formatModifiedTime\":").append(quote(created))
                    .append(",\"pics\":").append(quote(plan[8].replace("{server}", host)))
                    .append(",\"smallPics\":").append(quote(plan[9].replace("{server}", host)))
                    .append('}');
        }
        return json.append(']').toString();
    }

    /** A 64×48 PNG of one colour taken from name. */
    private static byte[] picture(String name) throws IOException {
        BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.4f, 0.9f);
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    query.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return query;
    }

    private static int intOr(String value, int fallback) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static String quote(String text) {
        StringBuilder sb = new StringBuilder("\"");
        for (char c : text.toCharArray()) {
            if (c == '"' || c == '\\') {
                sb.append('\\').append(c);
            } else if (c < 0x20) {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.append('"').toString();
    }
}
