package com.evladex.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * What a test gives the stub server as the office's own settings, and what it reads back from the server's state.
 */
public final class ServerState {

    private ServerState() {
    }

    /**
     * Every read and write here goes to the shared server's backend.
     */
    private static Backend backend() throws IOException {
        return StubServer.shared().backend();
    }

    /** Sets one of the company's settings, which the driver's profile carries from the next login on. */
    public static void setCompanySetting(String key, Object value) throws IOException {
        Backend b = backend();
        // Each method here holds the backend's monitor while it touches the backend.
        synchronized (b) {
            // JsonObject.add replaces any value the key already had. Gson turns a null value into
            // JsonNull.
            b.company.add(key, new Gson().toJsonTree(value));
        }
    }

    /** The driver as the server keeps them: status, position, last seen. */
    public static JsonObject driver(long id) throws IOException {
        Backend b = backend();
        synchronized (b) {
            // The copy is taken under the lock, so later changes on the server leave the test's
            // copy as it is.
            return b.drivers.get(id).deepCopy();
        }
    }

    /** The driver's agenda slots, earliest first, with their status (0 free, 1 to confirm, 2 confirmed). */
    public static List<JsonObject> slots(long driverId) throws IOException {
        Backend b = backend();
        List<JsonObject> out = new ArrayList<>();
        synchronized (b) {
            // The slots come in slotsOf's order. Each one is copied while the lock is held.
            for (JsonObject s : b.slotsOf(driverId)) {
                out.add(s.deepCopy());
            }
        }
        return out;
    }

    /** A ride proposal as the server keeps it: status, the drivers who refused it, who accepted it. */
    public static JsonObject proposal(long id) throws IOException {
        Backend b = backend();
        synchronized (b) {
            for (JsonElement p : b.seed.getAsJsonArray("ride_proposals")) {
                if (p.getAsJsonObject().get("id").getAsLong() == id) {
                    return p.getAsJsonObject().deepCopy();
                }
            }
        }
        // The result is null when no proposal has that id.
        return null;
    }

    /** A job of a request as the server keeps it: its type, address, state. */
    public static JsonObject job(long requestId, long jobId) throws IOException {
        Backend b = backend();
        synchronized (b) {
            // The result is null when either the request or its job is missing.
            for (JsonElement request : b.seed.getAsJsonArray("requests")) {
                if (request.getAsJsonObject().get("id").getAsLong() == requestId) {
                    for (JsonElement job : request.getAsJsonObject().getAsJsonArray("jobs")) {
                        if (job.getAsJsonObject().get("job_id").getAsLong() == jobId) {
                            return job.getAsJsonObject().deepCopy();
                        }
                    }
                }
            }
        }
        return null;
    }
}
