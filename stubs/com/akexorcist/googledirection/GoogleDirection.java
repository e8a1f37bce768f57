// Stand-in for googledirection (the Directions web service): with no network, the route is the great-circle path between
// the two points, a point about every 50 m (at most 200), told on the main thread.
package com.akexorcist.googledirection;

import android.os.Handler;
import android.os.Looper;

import com.akexorcist.googledirection.model.Direction;
import com.akexorcist.googledirection.model.Leg;
import com.akexorcist.googledirection.model.Route;
import com.google.android.gms.maps.model.LatLng;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;

public class GoogleDirection {

    private static final double EARTH_RADIUS = 6371009;

    private LatLng origin;
    private LatLng destination;

    private GoogleDirection() {
    }

    /** The key of the web service, which is not called here. */
    public static GoogleDirection withServerKey(String apiKey) {
        return new GoogleDirection();
    }

    public GoogleDirection from(LatLng origin) {
        this.origin = origin;
        return this;
    }

    public GoogleDirection to(LatLng destination) {
        this.destination = destination;
        return this;
    }

    /** Only one route is ever found. */
    public GoogleDirection alternativeRoute(boolean alternative) {
        return this;
    }

    public void execute(final DirectionCallback callback) {
        final LatLng from = origin;
        final LatLng to = destination;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (from == null || to == null) {
                callback.onDirectionFailure(new IllegalArgumentException("origin and destination are required"));
                return;
            }
            ArrayList<LatLng> points = path(from, to);
            Direction direction = new Direction("OK", Collections.singletonList(
                    new Route(Collections.singletonList(new Leg(points)))));
            callback.onDirectionSuccess(direction, rawBody(points));
        });
    }

    private static ArrayList<LatLng> path(LatLng from, LatLng to) {
        double lat1 = Math.toRadians(from.latitude);
        double lng1 = Math.toRadians(from.longitude);
        double lat2 = Math.toRadians(to.latitude);
        double lng2 = Math.toRadians(to.longitude);
        double angle = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin((lat2 - lat1) / 2), 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin((lng2 - lng1) / 2), 2)));
        int steps = (int) Math.max(1, Math.min(200, Math.ceil(angle * EARTH_RADIUS / 50)));
        ArrayList<LatLng> points = new ArrayList<>();
        points.add(from);
        for (int i = 1; i < steps; i++) {
            double f = (double) i / steps;
            double a = Math.sin((1 - f) * angle) / Math.sin(angle);
            double b = Math.sin(f * angle) / Math.sin(angle);
            double x = a * Math.cos(lat1) * Math.cos(lng1) + b * Math.cos(lat2) * Math.cos(lng2);
            double y = a * Math.cos(lat1) * Math.sin(lng1) + b * Math.cos(lat2) * Math.sin(lng2);
            double z = a * Math.sin(lat1) + b * Math.sin(lat2);
            points.add(new LatLng(Math.toDegrees(Math.atan2(z, Math.sqrt(x * x + y * y))),
                    Math.toDegrees(Math.atan2(y, x))));
        }
        points.add(to);
        return points;
    }

    private static String rawBody(ArrayList<LatLng> points) {
        try {
            JSONArray path = new JSONArray();
            for (LatLng point : points) {
                path.put(new JSONArray().put(point.latitude).put(point.longitude));
            }
            return new JSONObject().put("status", "OK").put("points", path).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
