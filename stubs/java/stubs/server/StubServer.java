// Stand-in replacement for the app's backend services, for runs and tests on this machine.
// One loopback HTTP server answers every service the app calls, routed by path: platform service,
// lottery data service, banners, JSON pages, store search, GeoIP, downloads, generated images and
// the ad-tracking SDK's track points.
package stubs.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StubServer {
    static final ObjectMapper JSON = new ObjectMapper();

    private final HttpServer http;
    private final ExecutorService pool;
    private final String baseUrl;
    final Lottery lottery = new Lottery();
    final Platform platform;
    final Content content;
    final Tracking tracking = new Tracking();

    private StubServer(HttpServer http) {
        this.http = http;
        this.baseUrl = "http://127.0.0.1:" + http.getAddress().getPort();
        this.platform = new Platform(lottery, baseUrl);
        this.content = new Content(lottery, baseUrl);
        this.pool = Executors.newFixedThreadPool(8, r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.createContext("/", this::handle);
        http.setExecutor(pool);
    }

    /** Starts a server on 127.0.0.1; port 0 picks a free port. */
    public static StubServer start(int port) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            StubServer server = new StubServer(http);
            http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String baseUrl() {
        return baseUrl;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Moves the server's clock forward, so draws close and get drawn without waiting. */
    public void advanceClock(Duration d) {
        lottery.offsetMillis += d.toMillis();
    }

    /** The track points the tracking SDK sent so far, oldest first. */
    public List<Tracking.TrackPoint> trackPoints() {
        return tracking.received();
    }

    /** Country the GeoIP endpoint reports (default "AT"). */
    public void setGeoCountry(String isoCode) {
        content.country = isoCode;
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StubServer server = start(port);
        System.out.println(server.baseUrl());
    }

    /** A reply with status, content type and body. */
    static final class Reply {
        final int status;
        final String type;
        final byte[] body;

        Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        static Reply json(int status, JsonNode node) {
            try {
                return new Reply(status, "application/json; charset=utf-8", JSON.writeValueAsBytes(node));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }

        static Reply text(int status, String text) {
            return new Reply(status, "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            reply = route(ex);
        } catch (BadRequest e) {
            reply = Reply.json(400, error(e.getMessage()));
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = Reply.json(500, error(String.valueOf(e)));
        }
        ex.getResponseHeaders().set("Content-Type", reply.type);
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(reply.status, head ? -1 : reply.body.length == 0 ? -1 : reply.body.length);
        if (!head && reply.body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(reply.body);
            }
        }
        ex.close();
    }

    private Reply route(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String method = ex.getRequestMethod();
        Map<String, String> query = query(ex.getRequestURI().getRawQuery());
        boolean get = "GET".equals(method) || "HEAD".equals(method);
        if (path.equals("/html/platformService") || path.equals("/html/lotteryDataService")) {
            if (!"POST".equals(method)) return Reply.json(405, error("use POST"));
            JsonNode body = readJson(ex.getRequestBody());
            return Reply.json(200, path.endsWith("platformService") ? platform.handle(body) : lottery.handle(body));
        }
        if (!get) return Reply.json(405, error("use GET"));
        if (path.equals(Platform.CONFIRM_PATH)) return platform.confirmLoyaltyLink(query.get("token"));
        if (path.startsWith("/banner/v1/")) return content.banner(path.substring("/banner/v1/".length()));
        if (path.startsWith("/json/v1/")) return content.page(path.substring("/json/v1/".length()));
        if (path.equals("/external/locationsearch.xml")) return content.stores(query.get("xml"));
        if (path.equals("/geoip/v2.1/country/me")) {
            return content.geo(ex.getRequestHeaders().getFirst("Authorization"), ex.getRemoteAddress());
        }
        if (path.startsWith("/download/")) return content.download(path, query.get("size"));
        if (path.equals(Tracking.PATH)) return tracking.trackPoint(query);
        if (path.startsWith("/img/")) return new Reply(200, "image/png", content.png(path));
        if (path.equals("/firebase/prod.json")) return AppConfig.prod(lottery, baseUrl);
        return Reply.json(404, error("no such path: " + path));
    }

    static ObjectNode error(String message) {
        return obj("error", message);
    }

    /** A JSON object from key/value pairs; values are JSON nodes or plain Java values. */
    static ObjectNode obj(Object... kv) {
        ObjectNode n = JSON.createObjectNode();
        for (int i = 0; i < kv.length; i += 2) {
            n.set((String) kv[i], kv[i + 1] instanceof JsonNode ? (JsonNode) kv[i + 1] : JSON.valueToTree(kv[i + 1]));
        }
        return n;
    }

    private static JsonNode readJson(InputStream in) {
        try {
            JsonNode n = JSON.readTree(in);
            if (n == null || !n.isObject()) throw new BadRequest("body must be a JSON object");
            return n;
        } catch (IOException e) {
            throw new BadRequest("malformed JSON: " + e.getMessage());
        }
    }

    static Map<String, String> query(String raw) {
        Map<String, String> out = new HashMap<>();
        if (raw == null || raw.isEmpty()) return out;
        for (String part : raw.split("&")) {
            int eq = part.indexOf('=');
            String k = eq < 0 ? part : part.substring(0, eq);
            String v = eq < 0 ? "" : part.substring(eq + 1);
            out.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return out;
    }

    /** A request the server cannot read; answered with HTTP 400. */
    static final class BadRequest extends RuntimeException {
        BadRequest(String message) {
            super(message);
        }
    }
}
