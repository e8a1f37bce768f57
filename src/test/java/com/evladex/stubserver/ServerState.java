package com.evladex.stubserver;

import com.google.gson.Gson;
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

    private static Backend backend() throws IOException {
        return StubServer.shared().backend();
    }

    /** Sets one of the company's settings, which the driver's profile carries from the next login on. */
    public static void setCompanySetting(String key, Object value) throws IOException {
        Backend b = backend();
        synchronized (b) {
            b.company.add(key, new Gson().toJsonTree(value));
        }
    }

    /** The driver as the server keeps them: status, position, last seen. */
    public static JsonObject driver(long id) throws IOException {
        Backend b = backend();
        synchronized (b) {
            return b.drivers.get(id).deepCopy();
        }
    }

    /** The driver's agenda slots, earliest first, with their status (0 free, 1 to confirm, 2 confirmed). */
    public static List<JsonObject> slots(long driverId) throws IOException {
        Backend b = backend();
        List<JsonObject> out = new ArrayList<>();
        synchronized (b) {
            for (JsonObject s : b.slotsOf(driverId)) {
                out.add(s.deepCopy());
            }
        }
        return out;
    }
}
