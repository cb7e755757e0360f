// Stand-in replacement for the app's backend services, for runs and tests on this machine.
// One loopback HTTP server answers every service the app calls, routed by path: platform service,
// lottery data service, banners, JSON pages, store search, GeoIP, downloads, generated images and
// the ad-tracking SDK's track points; an operator changes its settings at /operator/{name} (POST, the
// value as body). NanoHTTPD reads the requests, as browsers send them (a raw '|' in a query too).
package stubs.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import fi.iki.elonen.NanoHTTPD;

import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class StubServer {
    static final ObjectMapper JSON = new ObjectMapper();

    private final NanoHTTPD http;
    private final String baseUrl;
    final Lottery lottery = new Lottery();
    final Platform platform;
    final Content content;
    final Tracking tracking = new Tracking();
    /** The operator's maintenance switch, which the "prod" config sends. */
    private volatile boolean maintenance;

    private StubServer(int port) {
        this.http = new NanoHTTPD("127.0.0.1", port) {
            @Override
            public Response serve(IHTTPSession session) {
                return handle(session);
            }

            @Override
            protected boolean useGzipWhenAccepted(Response r) {
                return false;
            }
        };
        try {
            http.start(NanoHTTPD.SOCKET_READ_TIMEOUT, false);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        this.baseUrl = "http://127.0.0.1:" + http.getListeningPort();
        this.platform = new Platform(lottery, baseUrl);
        this.content = new Content(lottery, baseUrl);
    }

    /** Starts a server on 127.0.0.1; port 0 picks a free port. */
    public static StubServer start(int port) {
        return new StubServer(port);
    }

    public String baseUrl() {
        return baseUrl;
    }

    public void stop() {
        http.stop();
    }

    /** The track points the tracking SDK sent so far, oldest first. */
    public List<Tracking.TrackPoint> trackPoints() {
        return tracking.received();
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

    private NanoHTTPD.Response handle(NanoHTTPD.IHTTPSession session) {
        Reply reply;
        try {
            reply = route(session);
        } catch (BadRequest e) {
            reply = Reply.json(400, error(e.getMessage()));
        } catch (RuntimeException | IOException | NanoHTTPD.ResponseException e) {
            e.printStackTrace();
            reply = Reply.json(500, error(String.valueOf(e)));
        }
        return NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.lookup(reply.status), reply.type,
                new ByteArrayInputStream(reply.body), reply.body.length);
    }

    private Reply route(NanoHTTPD.IHTTPSession session) throws IOException, NanoHTTPD.ResponseException {
        String path = session.getUri();
        String method = session.getMethod().name();
        Map<String, String> query = query(session.getQueryParameterString());
        boolean get = "GET".equals(method) || "HEAD".equals(method);
        if (path.equals("/operator/trackpoints")) return Reply.json(200, JSON.valueToTree(trackPoints()));
        if (path.equals("/html/platformService") || path.equals("/html/lotteryDataService") || path.startsWith("/operator/")) {
            if (!"POST".equals(method)) return Reply.json(405, error("use POST"));
            Map<String, String> body = new HashMap<>();
            session.parseBody(body);
            String text = body.getOrDefault("postData", "");
            if (path.startsWith("/operator/")) return operate(path.substring("/operator/".length()), text.trim(), session.getRemoteIpAddress());
            JsonNode json = readJson(text);
            return Reply.json(200, path.endsWith("platformService") ? platform.handle(json) : lottery.handle(json));
        }
        if (!get) return Reply.json(405, error("use GET"));
        if (path.equals(Platform.CONFIRM_PATH)) return platform.confirmLoyaltyLink(query.get("token"));
        if (path.startsWith("/banner/v1/")) return content.banner(path.substring("/banner/v1/".length()));
        if (path.startsWith("/json/v1/")) return content.page(path.substring("/json/v1/".length()));
        if (path.equals("/external/locationsearch.xml")) return content.stores(query.get("xml"));
        if (path.equals("/geoip/v2.1/country/me")) {
            return content.geo(session.getHeaders().get("authorization"), session.getRemoteIpAddress());
        }
        if (path.startsWith("/download/")) return content.download(path, query.get("size"));
        if (path.equals(Tracking.PATH)) return tracking.trackPoint(query);
        if (path.startsWith("/img/")) return new Reply(200, "image/png", content.png(path));
        if (path.equals("/geocode")) return content.geocode(query.get("q"));
        if (path.equals("/firebase/prod.json")) return AppConfig.prod(lottery, baseUrl, maintenance);
        return Reply.json(404, error("no such path: " + path));
    }

    /**
     * Changes one operator setting, read by the answers that follow: maintenance on|off, the newest app
     * version and its update priority (0|1), geo-blocking on|off, country: the one GeoIP gives
     * the address the operator calls from (this machine's), and draw: a game's next draw takes place now
     * with the results given (Lottery.hold).
     */
    private Reply operate(String name, String value, String address) {
        String drawn = null;
        boolean on = value.equals("on");
        if (!on && !value.equals("off") && (name.equals("maintenance") || name.equals("geoblocking"))) {
            throw new BadRequest(name + " is on or off");
        }
        switch (name) {
            case "maintenance": maintenance = on; break;
            case "geoblocking": platform.geoBlocking = on; break;
            case "version": platform.newestVersion = value; break;
            case "priority":
                if (!value.matches("[01]")) throw new BadRequest("priority is 0 or 1");
                platform.updatePriority = value;
                break;
            case "country":
                if (!value.matches("[A-Za-z]{2}")) throw new BadRequest("country is a two-letter ISO code");
                content.countries.put(address, value.toUpperCase(java.util.Locale.ROOT));
                break;
            case "draw":
                synchronized (platform) {
                    Lottery.Draw d = lottery.hold(value);
                    drawn = d.game.name + " " + d.nr + "/" + d.year + ": " + java.util.Arrays.toString(d.given[0]) + " " + java.util.Arrays.toString(d.given[1]);
                }
                break;
            default: return Reply.json(404, error("no such setting: " + name));
        }
        return Reply.json(200, obj("maintenance", maintenance, "version", platform.newestVersion, "priority", platform.updatePriority,
            "geoblocking", platform.geoBlocking, "countries", content.countries, "drawn", drawn));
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

    private static JsonNode readJson(String text) {
        try {
            JsonNode n = JSON.readTree(text);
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
