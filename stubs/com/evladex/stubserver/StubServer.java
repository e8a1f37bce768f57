/*
 * Stand-in for the app's own servers, which can't be reached from here: the driver API (both network stacks), its
 * auth and long-polling hosts and the per-company autocomplete service, and (SdkEndpoints) the telematics SDK's
 * servers. One small HTTP server on this machine (the JDK's com.sun.net.httpserver), its state in memory, seeded from
 * seed.json beside this file; Backend does the work of each endpoint the app calls. pointAppHere() sets the settings
 * ApiModule, WebApiHelper and the SDK read their base URLs from, so the app talks to this server and to no fixed
 * address.
 */
package com.evladex.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StubServer {

    /** Path prefixes of the hosts the app knows, all served from this one address. */
    public static final String API = "/api/v3.1/";
    public static final String AUTH = "/auth/";
    public static final String NOTIFICATIONS = "/notifications/";
    public static final String AUTOCOMPLETE = "/autocomplete/";
    public static final String TEST = "/test/api";
    /** Calls a test or the start makes to steer the server (queue a notification, reset the state). */
    public static final String CONTROL = "/_stub/";

    private static StubServer shared;

    private final HttpServer http;
    private final List<Route> routes = new CopyOnWriteArrayList<>();
    private final Backend backend;
    private final SdkEndpoints sdk;
    private int open;
    private long lastChange;

    /**
     * The server of this class loader, started on first use (port: setting stubserver.port, else a free one), with
     * the app's settings pointed at it. Each Robolectric sandbox loads its own copy of this class, so each call
     * points the settings again.
     */
    public static synchronized StubServer shared() throws IOException {
        if (shared == null) {
            shared = new StubServer(Integer.getInteger("stubserver.port", 0));
        }
        shared.pointAppHere();
        return shared;
    }

    /** The server of this class loader if one was started, else null. */
    public static synchronized StubServer running() {
        return shared;
    }

    public StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        // long polls wait on their own threads; daemon threads let the JVM end with the server running
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stubserver");
            t.setDaemon(true);
            return t;
        }));
        http.createContext("/", exchange -> {
            opened(1);
            try {
                serve(exchange);
            } finally {
                opened(-1);
            }
        });
        http.start();
        backend = new Backend(url());
        backend.register(this);
        sdk = new SdkEndpoints(this);
    }

    /** This server's address, e.g. http://127.0.0.1:40123 (no trailing slash). */
    public String url() {
        return "http://" + http.getAddress().getAddress().getHostAddress() + ":" + http.getAddress().getPort();
    }

    public Backend backend() {
        return backend;
    }

    /** The telematics SDK's servers on this address. */
    public SdkEndpoints sdk() {
        return sdk;
    }

    public void stop() {
        http.stop(0);
    }

    private synchronized void opened(int change) {
        open += change;
        lastChange = System.currentTimeMillis();
    }

    /** Waits, at most the time given, until no call has been open for 100 ms: the answers of earlier calls are out. */
    public void awaitQuiet(long millis) throws InterruptedException {
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; Thread.sleep(10)) {
            synchronized (this) {
                if (open == 0 && System.currentTimeMillis() - lastChange >= 100) {
                    return;
                }
            }
        }
    }

    /** Points each base URL setting of the app at this server. */
    public void pointAppHere() {
        System.setProperty("driver.api.url", url() + API);
        System.setProperty("driver.auth.url", url() + AUTH);
        // a placeholder: each call goes to the company's autocomplete URL (AutocompleteJwtInterceptor)
        System.setProperty("driver.autocomplete.url", url() + "/");
        System.setProperty("chauffeur.api.url", url() + API);
        System.setProperty("chauffeur.longpolling.url", url() + NOTIFICATIONS);
        System.setProperty("chauffeur.auth.url", url() + AUTH);
        System.setProperty("chauffeur.test.url", url() + TEST);
        sdk.pointSdkHere(url());
    }

    /**
     * Serves method + path (a regular expression over the whole path; its groups are the path values).
     * Routes are tried in the order they were added; other hosts' endpoints can be added the same way.
     */
    public void route(String method, String path, Handler handler) {
        routes.add(new Route(method, Pattern.compile(path), handler));
    }

    /** Answers the next call of method + path with this handler instead of the route that serves it (a test's error). */
    public void routeOnce(String method, String path, Handler handler) {
        Route[] once = new Route[1];
        once[0] = new Route(method, Pattern.compile(path), c -> {
            routes.remove(once[0]);
            return handler.handle(c);
        });
        routes.add(0, once[0]);
    }

    public interface Handler {
        /** Returns the JSON body of a 200 answer, or a Reply; throws Failure for an error answer. */
        Object handle(Call call) throws IOException;
    }

    /** An answer with another status or a body that isn't JSON. */
    public static final class Reply {
        final int status;
        final String body;

        public Reply(int status, JsonElement body) {
            this(status, body == null ? "" : body.toString());
        }

        public Reply(int status, String body) {
            this.status = status;
            this.body = body;
        }
    }

    /** An error answer: {"error": {code, title, message, key, info, presentable}}, which ErrorResponseDto reads. */
    public static final class Failure extends RuntimeException {
        final int status;
        final String title;
        final String key;
        final JsonObject info;

        public Failure(int status, String message) {
            this(status, null, message, null, null);
        }

        public Failure(int status, String title, String message, String key, JsonObject info) {
            super(message);
            this.status = status;
            this.title = title;
            this.key = key;
            this.info = info;
        }

        JsonObject body() {
            JsonObject error = new JsonObject();
            error.addProperty("code", status);
            error.addProperty("title", title);
            error.addProperty("message", getMessage());
            error.addProperty("key", key);
            error.add("info", info);
            error.addProperty("presentable", true);
            JsonObject root = new JsonObject();
            root.add("error", error);
            return root;
        }
    }

    /** One request as a handler sees it: path values, query, headers and body (JSON, form or multipart). */
    public static final class Call {
        public final String method;
        public final String path;
        private final Matcher match;
        private final Map<String, List<String>> query;
        private final HttpExchange exchange;
        private final byte[] body;
        private Map<String, String> form;

        Call(HttpExchange exchange, String path, Matcher match, byte[] body) {
            this.exchange = exchange;
            this.method = exchange.getRequestMethod();
            this.path = path;
            this.match = match;
            this.query = decode(exchange.getRequestURI().getRawQuery());
            this.body = body;
        }

        public String path(int group) {
            return match.group(group);
        }

        public long id(int group) {
            try {
                return Long.parseLong(match.group(group));
            } catch (NumberFormatException e) {
                throw new Failure(404, "Not found: " + path);
            }
        }

        public String query(String name) {
            List<String> values = query.get(name);
            return values == null || values.isEmpty() ? null : values.get(0);
        }

        public List<String> queryAll(String name) {
            List<String> values = query.get(name);
            return values == null ? new ArrayList<>() : values;
        }

        public String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        public String body() {
            return new String(body, StandardCharsets.UTF_8);
        }

        /** The body as a JSON object, or an empty one when it is no JSON object. */
        public JsonObject json() {
            String text = body().trim();
            if (text.startsWith("{")) {
                try {
                    return JsonParser.parseString(text).getAsJsonObject();
                } catch (RuntimeException e) {
                    throw new Failure(400, "Malformed JSON body");
                }
            }
            return new JsonObject();
        }

        /**
         * A body field, whether the body is JSON or form-encoded. The content type isn't trusted: one client
         * labels every body JSON, its form bodies too.
         */
        public String field(String name) {
            String text = body().trim();
            if (text.startsWith("{")) {
                JsonElement value = json().get(name);
                return value == null || value.isJsonNull() ? null
                        : value.isJsonPrimitive() ? value.getAsString() : value.toString();
            }
            if (form == null) {
                form = new LinkedHashMap<>();
                for (Map.Entry<String, List<String>> e : decode(text).entrySet()) {
                    form.put(e.getKey(), e.getValue().get(0));
                }
            }
            return form.get(name);
        }

        /** The bytes of a multipart/form-data part, or null when there is no such part. */
        public byte[] part(String name) {
            String type = header("Content-Type");
            int at = type == null ? -1 : type.indexOf("boundary=");
            if (at < 0) {
                return null;
            }
            String boundary = "--" + type.substring(at + 9).replace("\"", "").trim();
            // ISO-8859-1 maps each byte to one char, so offsets in the text are offsets in the bytes
            String text = new String(body, StandardCharsets.ISO_8859_1);
            for (int start = text.indexOf(boundary); start >= 0; ) {
                int next = text.indexOf(boundary, start + boundary.length());
                if (next < 0) {
                    break;
                }
                String part = text.substring(start + boundary.length(), next);
                int headerEnd = part.indexOf("\r\n\r\n");
                if (headerEnd > 0 && part.substring(0, headerEnd).contains("name=\"" + name + "\"")) {
                    String content = part.substring(headerEnd + 4, part.length() - 2); // the CRLF before the boundary
                    return content.getBytes(StandardCharsets.ISO_8859_1);
                }
                start = next;
            }
            return null;
        }

        private static Map<String, List<String>> decode(String raw) {
            Map<String, List<String>> values = new LinkedHashMap<>();
            if (raw == null || raw.isEmpty()) {
                return values;
            }
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                values.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
            }
            return values;
        }
    }

    private static final class Route {
        final String method;
        final Pattern path;
        final Handler handler;

        Route(String method, Pattern path, Handler handler) {
            this.method = method;
            this.path = path;
            this.handler = handler;
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        int status;
        String body;
        try {
            // path values are matched decoded: company and office names may hold spaces
            String path = exchange.getRequestURI().getPath();
            byte[] content = readAll(exchange.getRequestBody());
            Object answer = null;
            boolean found = false;
            for (Route route : routes) {
                Matcher m = route.path.matcher(path);
                if (m.matches() && route.method.equals(exchange.getRequestMethod())) {
                    found = true;
                    answer = route.handler.handle(new Call(exchange, path, m, content));
                    break;
                }
            }
            if (!found) {
                throw new Failure(404, "No endpoint " + exchange.getRequestMethod() + " " + path);
            }
            if (answer instanceof Reply) {
                status = ((Reply) answer).status;
                body = ((Reply) answer).body;
            } else {
                status = 200;
                body = answer == null ? "{}" : answer instanceof JsonElement ? answer.toString() : new Gson().toJson(answer);
            }
        } catch (Failure f) {
            status = f.status;
            body = f.body().toString();
        } catch (RuntimeException e) {
            status = 500;
            body = new Failure(500, String.valueOf(e)).body().toString();
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        // Every answer is labelled JSON, the XML answers of SdkEndpoints' SQS endpoint too, unlike
        // SQS, which labels its XML answers text/xml.
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** Runs the server alone: java ... com.evladex.stubserver.StubServer [port]; prints its base URLs. */
    public static void main(String[] args) throws IOException {
        StubServer server = new StubServer(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        server.pointAppHere();
        System.out.println(String.format(Locale.ROOT, "stub server at %s: API %s, auth %s, long polling %s",
                server.url(), server.url() + API, server.url() + AUTH, server.url() + NOTIFICATIONS));
        // the executor's threads are daemons: keep the JVM alive
        Thread keep = new Thread(() -> {
            try {
                Thread.sleep(Long.MAX_VALUE);
            } catch (InterruptedException ignored) {
            }
        });
        keep.start();
    }
}
