/*
 * Stand-in for the servers of the telematics SDK (com.gallevo.sdk), which can't be reached from here, served by
 * StubServer on its address: the SDK's licence check (authenticate_sdk), which refuses every key, as no key for it
 * is made; the debug data intake; the transit grid (the railway nodes of a one-degree box, from sdk.json beside this
 * file); and the SQS queue the uploads go to, as the AWS SDK's SendMessage reaches it (query protocol, XML answers).
 * pointSdkHere() sets the settings the SDK reads its base URLs from.
 */
package com.evladex.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Pattern;

public final class SdkEndpoints {

    public static final String SQS = "/sqs/";
    private static final double EARTH_RADIUS_METERS = 6371000;

    private final List<JsonObject> licenceChecks = new ArrayList<>();
    private final Map<String, List<JsonObject>> debugData = new LinkedHashMap<>();
    private final Map<String, List<String>> queues = new LinkedHashMap<>();
    private final JsonArray nodes;

    SdkEndpoints(StubServer s) throws IOException {
        try (InputStream in = SdkEndpoints.class.getResourceAsStream("sdk.json")) {
            if (in == null) {
                throw new IllegalStateException("sdk.json is not on the class path");
            }
            nodes = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8))
                    .getAsJsonObject().getAsJsonArray("nodes");
        }
        s.route("GET", "/sdk/v6/authenticate_sdk", this::authenticate);
        s.route("POST", "/v1/debug_data", this::debugData);
        s.route("GET", "/sdk/v2/transit_detection", this::transitNodes);
        s.route("POST", Pattern.quote(SQS) + "(.+)", this::sendMessage);
    }

    /** Points the SDK's base URL settings at the server of that address. */
    void pointSdkHere(String url) {
        System.setProperty("gallevo.api.url", url);
        System.setProperty("gallevo.debug.url", url);
        System.setProperty("gallevo.gis.url", url);
        System.setProperty("gallevo.sqs.url", url + SQS);
    }

    /** The licence checks asked for, oldest first (each one refused): their apikey, user_id and installation_id. */
    public synchronized List<JsonObject> licenceChecks() {
        return new ArrayList<>(licenceChecks);
    }

    /** The debug entries received with that SDK key. */
    public synchronized List<JsonObject> debugData(String sdkKey) {
        return new ArrayList<>(debugData.getOrDefault(sdkKey, new ArrayList<>()));
    }

    /** The bodies of the messages sent to that queue (its path after /sqs/), oldest first. */
    public synchronized List<String> messages(String queue) {
        return new ArrayList<>(queues.getOrDefault(queue, new ArrayList<>()));
    }

    /** The licence server: no key is valid here, every one is refused as the vendor refuses an unknown key. */
    private synchronized Object authenticate(StubServer.Call c) {
        JsonObject check = new JsonObject();
        for (String name : new String[] {"apikey", "user_id", "installation_id"}) {
            check.addProperty(name, c.query(name));
        }
        licenceChecks.add(check);
        JsonObject body = new JsonObject();
        body.addProperty("error", "invalid sdk key");
        return new StubServer.Reply(401, body);
    }

    private synchronized Object debugData(StubServer.Call c) {
        String sdkKey = c.query("sdkkey");
        if (sdkKey == null || sdkKey.isEmpty()) {
            throw new StubServer.Failure(400, "sdkkey is missing");
        }
        JsonArray entries;
        try {
            entries = JsonParser.parseString(c.body()).getAsJsonArray();
        } catch (RuntimeException e) {
            throw new StubServer.Failure(400, "The body is no JSON array");
        }
        List<JsonObject> received = new ArrayList<>();
        for (JsonElement e : entries) {
            JsonObject entry = e.isJsonObject() ? e.getAsJsonObject() : null;
            if (entry == null || !entry.has("type") || !entry.has("key") || !entry.has("value")) {
                throw new StubServer.Failure(400, "Each entry needs a type, a key and a value");
            }
            received.add(entry);
        }
        debugData.computeIfAbsent(sdkKey, k -> new ArrayList<>()).addAll(received);
        JsonObject answer = new JsonObject();
        answer.addProperty("received", received.size());
        return answer;
    }

    /** The nodes of a type inside bbox=minLong,minLat,maxLong,maxLat; cartesian: earth-centred x, y, z in metres. */
    private Object transitNodes(StubServer.Call c) {
        if (c.query("apikey") == null || c.query("apikey").isEmpty()) {
            throw new StubServer.Failure(401, "apikey is missing");
        }
        double[] box = new double[4];
        String[] parts = String.valueOf(c.query("bbox")).split(",");
        try {
            for (int i = 0; i < 4; i++) {
                box[i] = Double.parseDouble(parts[i]);
            }
        } catch (RuntimeException e) {
            throw new StubServer.Failure(400, "bbox must be minLong,minLat,maxLong,maxLat");
        }
        boolean cartesian = "cartesian".equals(c.query("response_type"));
        JsonArray found = new JsonArray();
        for (JsonElement e : nodes) {
            JsonObject node = e.getAsJsonObject();
            double lat = node.get("lat").getAsDouble();
            double lon = node.get("long").getAsDouble();
            if (!node.get("type").getAsString().equals(c.query("node_type"))
                    || lon < box[0] || lat < box[1] || lon > box[2] || lat > box[3]) {
                continue;
            }
            JsonObject out = new JsonObject();
            out.addProperty("name", node.get("name").getAsString());
            if (cartesian) {
                double phi = Math.toRadians(lat);
                double lambda = Math.toRadians(lon);
                out.addProperty("x", EARTH_RADIUS_METERS * Math.cos(phi) * Math.cos(lambda));
                out.addProperty("y", EARTH_RADIUS_METERS * Math.cos(phi) * Math.sin(lambda));
                out.addProperty("z", EARTH_RADIUS_METERS * Math.sin(phi));
            } else {
                out.addProperty("lat", lat);
                out.addProperty("long", lon);
            }
            found.add(out);
        }
        JsonObject answer = new JsonObject();
        answer.add("nodes", found);
        return answer;
    }

    /** SQS's SendMessage: keeps the body in the queue and answers its MD5, which the AWS SDK checks. */
    private synchronized Object sendMessage(StubServer.Call c) {
        String authorization = c.header("Authorization");
        // Only the header's algorithm prefix is looked at. The signature, credentials and date are
        // never checked, unlike SQS, which rejects a request whose SigV4 signature does not match.
        if (authorization == null || !authorization.startsWith("AWS4-HMAC-SHA256")) {
            return sqsError(403, "MissingAuthenticationToken", "The request is not signed");
        }
        if (!"SendMessage".equals(c.field("Action"))) {
            return sqsError(400, "InvalidAction", "Only SendMessage is served: " + c.field("Action"));
        }
        String body = c.field("MessageBody");
        if (body == null || body.isEmpty()) {
            return sqsError(400, "MissingParameter", "MessageBody is missing");
        }
        // Any queue path is accepted and the queue is made on its first message, unlike SQS, which
        // answers a queue that does not exist with an error. SQS's 256 KiB limit on the body isn't
        // applied either.
        queues.computeIfAbsent(c.path(1), k -> new ArrayList<>()).add(body);
        return new StubServer.Reply(200, String.format(Locale.ROOT,
                "<SendMessageResponse><SendMessageResult><MD5OfMessageBody>%s</MD5OfMessageBody>"
                        + "<MessageId>%s</MessageId></SendMessageResult><ResponseMetadata><RequestId>%s</RequestId>"
                        + "</ResponseMetadata></SendMessageResponse>",
                md5(body), UUID.randomUUID(), UUID.randomUUID()));
    }

    private static StubServer.Reply sqsError(int status, String code, String message) {
        return new StubServer.Reply(status, String.format(Locale.ROOT,
                "<ErrorResponse><Error><Type>Sender</Type><Code>%s</Code><Message>%s</Message></Error>"
                        + "<RequestId>%s</RequestId></ErrorResponse>", code, message, UUID.randomUUID()));
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
