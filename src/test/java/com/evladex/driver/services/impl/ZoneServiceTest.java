/*
 * Runs ZoneService against a local HTTP server that answers the zone list and one check-in.
 * Results are stored in a Realm ZoneRepository, and every ZoneUpdateListener callback is recorded
 * in order. update fetches and stores the zones. checkIn posts to the zone's check-in path, then
 * both signals the check-in and updates the stored zone.
 */
package com.evladex.driver.services.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.evladex.driver.api.ApiBuilder;
import com.evladex.driver.api.DriverApi;
import com.evladex.driver.api.dto.ErrorDto;
import com.evladex.driver.callbacks.ZoneUpdateListener;
import com.evladex.driver.data.models.Zone;
import com.evladex.driver.data.repositories.impl.ZoneRepository;
import com.evladex.driver.services.DatabaseRealm;
import com.evladex.testing.Wait;
import com.sun.net.httpserver.HttpServer;

import io.realm.Realm;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ZoneServiceTest {

    /**
     * Shared JSON fragment for a circular zone with radius 300; every answered zone embeds it.
     */
    private static final String CENTER = "\"type\":\"circle\",\"description\":{\"radius\":300,\"center\":{\"lat\":48.85,\"long\":2.35}}";

    private HttpServer server;
    /**
     * Each request as "METHOD path", in arrival order, so tests can check which endpoints were
     * hit.
     */
    private final List<String> calls = new ArrayList<>();
    /**
     * Listener callbacks in the order they fired. Single-zone events are stored as strings, and
     * list updates are stored as the list itself.
     */
    private final List<Object> events = new ArrayList<>();
    private ZoneRepository repository;
    private ZoneService zoneService;

    /**
     * Logs every request. It answers 200 only for the expected HTTP method and 405 otherwise, with
     * the same body in both cases.
     */
    private void answer(String path, String method, String json) {
        server.createContext(path, exchange -> {
            calls.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath());
            byte[] body = json.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(method.equals(exchange.getRequestMethod()) ? 200 : 405, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
    }

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // Two zones for driver 7, Gare and Airport, both with rank 0.
        answer("/drivers/7/zones", "GET", "[{\"id\":1,\"name\":\"Gare\",\"drivers_count\":4,\"rank\":0," + CENTER + "},"
                + "{\"id\":2,\"name\":\"Airport\",\"drivers_count\":9,\"rank\":0," + CENTER + "}]");
        // The check-in answer returns Gare with a higher drivers count, rank 5 and the checked-in
        // flag set.
        answer("/drivers/7/zones/1/check_in", "POST", "{\"id\":1,\"name\":\"Gare\",\"drivers_count\":5,\"rank\":5,\"checked_in\":true," + CENTER + "}");
        server.start();

        PreferenceService preferences = new PreferenceService(RuntimeEnvironment.getApplication());
        // The service builds its request paths from this driver id, so the tests expect
        // "/drivers/7/...".
        preferences.setDriverId(7);
        DriverApi api = new ApiBuilder("http://127.0.0.1:" + server.getAddress().getPort() + "/", preferences)
                .buildClient().create(DriverApi.class);
        Realm.init(RuntimeEnvironment.getApplication());
        DatabaseRealm database = new DatabaseRealm();
        database.setup();
        repository = new ZoneRepository(database);
        zoneService = new ZoneService(repository, preferences, api);
        zoneService.setListener(new ZoneUpdateListener() {
            @Override public void onZoneUpdated(Zone zone) { events.add("updated " + zone.getName()); }
            @Override public void onZoneUpdated(List<Zone> zones) { events.add(zones); }
            @Override public void onCheckIn(Zone zone) { events.add("in " + zone.getName() + " rank " + zone.getRank()); }
            @Override public void onCheckOut(Zone zone) { events.add("out " + zone.getName()); }
            @Override public void onZoneError(ErrorDto errorDto) { events.add("error"); }
        });
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    /**
     * Waits until at least count events have arrived, then demands exactly count, so an extra
     * callback fails the test.
     */
    private void awaitEvents(int count) throws Exception {
        Wait.until(() -> events.size() >= count, 5);
        assertEquals(count, events.size());
    }

    @Test
    public void fetchesTheZonesThenChecksIntoOne() throws Exception {
        zoneService.update();
        awaitEvents(1);
        // update fires the list callback once, holding both zones.
        assertEquals(2, ((List<?>) events.get(0)).size());
        assertEquals(2, repository.findAll().size());
        // The circle description is parsed and stored, including the radius from CENTER.
        assertEquals(300, repository.findAll().get(0).getDescription().getRadius());

        zoneService.checkIn(repository.findAll().get(0));
        awaitEvents(3);
        // calls.get(0) was the GET from update, so the second call must be the check-in POST.
        assertEquals("POST /drivers/7/zones/1/check_in", calls.get(1));
        assertEquals("in Gare rank 5", events.get(1));
        // A check-in first fires onCheckIn and then onZoneUpdated for the same zone.
        assertEquals("updated Gare", events.get(2));
        // The stored zone takes the new rank and check-in flag; the other one is kept.
        Zone stored = repository.findAll().get(0).getId() == 1 ? repository.findAll().get(0) : repository.findAll().get(1);
        assertTrue(stored.isCheckedIn());
        assertEquals(5, stored.getRank());
        // The updated zone replaced its row by key and did not add a new one.
        assertEquals(2, repository.findAll().size());
    }
}
