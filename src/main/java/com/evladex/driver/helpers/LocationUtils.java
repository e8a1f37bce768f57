/*
 * Converts between the app's Address, Android Location and Maps LatLng types, measures distances,
 * and tests whether a point lies in a Zone. A circle zone is tested by distance to its center, and
 * a GeoJSON zone by the rectangle that encloses its coordinates. When no point is given, zone
 * checks take the driver position from the latest sticky location events on the default EventBus.
 * The class also builds map bounds from Bounds objects and GeoJSON layers, and sends a destination
 * to Waze or Google Maps through view intents, falling back to a store page and then a toast. All
 * members are static and the class holds no state.
 */
package com.evladex.driver.helpers;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.widget.Toast;

import com.evladex.chauffeur.AppConstant;
import com.evladex.chauffeur.model.Bounds;
import com.evladex.chauffeur.model.eventbus.LastSentDriverLocationMessage;
import com.evladex.chauffeur.model.eventbus.LongPollingLocationChangedMessage;
import com.evladex.driver.api.dto.ZoneType;
import com.evladex.driver.data.models.Address;
import com.evladex.driver.data.models.Zone;
import com.cocoahero.android.geojson.Feature;
import com.cocoahero.android.geojson.FeatureCollection;
import com.cocoahero.android.geojson.GeoJSON;
import com.cocoahero.android.geojson.GeoJSONObject;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.libraries.places.api.model.RectangularBounds;
import com.google.maps.android.data.Geometry;
import com.google.maps.android.data.geojson.GeoJsonFeature;
import com.google.maps.android.data.geojson.GeoJsonGeometryCollection;
import com.google.maps.android.data.geojson.GeoJsonLayer;
import com.google.maps.android.data.geojson.GeoJsonLineString;
import com.google.maps.android.data.geojson.GeoJsonMultiLineString;
import com.google.maps.android.data.geojson.GeoJsonMultiPoint;
import com.google.maps.android.data.geojson.GeoJsonMultiPolygon;
import com.google.maps.android.data.geojson.GeoJsonPoint;
import com.google.maps.android.data.geojson.GeoJsonPolygon;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Class containing various methods related with location/gps/maps
 */
public final class LocationUtils {

    /**
     * Private so the static helper class is never instantiated.
     */
    private LocationUtils() {
    }

    /**
     * Shortcut method for transforming Address object into a LatLng object.
     *
     * @param address instance of Address object
     * @return LatLng object or null if address is null.
     */
    public static LatLng getLatLng(Address address) {
        if (address == null) {
            return null;
        }
        return new LatLng(address.getLatitude(), address.getLongitude());
    }

    /**
     * Shortcut method for transforming Location object into a LatLng object.
     *
     * @param location instance of Location object
     * @return LatLng object or null if location is null.
     */
    public static LatLng getLatLng(Location location) {
        if (location == null) {
            return null;
        }
        return new LatLng(location.getLatitude(), location.getLongitude());
    }

    /**
     * Calculates the distance between the two points, in meters.
     *
     * @param location1 1st location point
     * @param location2 2nd location point
     * @return distance in meters
     */
    public static float distanceBetween(LatLng location1, LatLng location2) {
        // Both points must be non-null, because their fields are read directly and passed to the
        // four-coordinate overload.
        return distanceBetween(location1.latitude, location1.longitude, location2.latitude, location2.longitude);
    }

    /**
     * Calculates the distance between the two points, in meters.
     *
     * @param lat1 1st point latitude
     * @param lon1 1st point longitude
     * @param lat2 2nd point latitude
     * @param lon2 2nd point longitude
     * @return distance in meters
     */
    public static float distanceBetween(double lat1, double lon1, double lat2, double lon2) {
        // Location.distanceBetween writes the distance into element 0 and fills bearing slots only
        // when the array is longer, so a one-element array is enough.
        float[] results = new float[1];
        Location.distanceBetween(lat1, lon1, lat2, lon2, results);
        return results[0];
    }

    /**
     * Checks if the location is inside the zone
     *
     * @param zone     zone to check against
     * @param location location which we want to check
     * @return true if point is inside the zone
     */
    public static boolean isInsideZone(Zone zone, Location location) {
        // A null Location short-circuits to false before any zone data is read.
        return location != null && isInsideZone(zone, new LatLng(location.getLatitude(), location.getLongitude()));
    }

    /**
     * A missing description gives false. Circle zones compare the distanceBetween result with the
     * radius, so the radius is taken as meters. Every other type goes through getBoundsFromZone,
     * which handles only GEO_JSON and returns null otherwise, so zones of any other type are never
     * inside.
     */
    public static boolean isInsideZone(Zone zone, LatLng location) {
        if (location == null || zone.getDescription() == null) {
            return false;
        }

        if (zone.getType() == ZoneType.CIRCLE) {
            LatLng center = getLatLng(zone.getDescription().getCenter());
            if (center == null) {
                return false;
            }
            // Example: with a radius of 500, a point 499.9 m from the center gives true, and a
            // point exactly 500 m away is still inside because the test is <=.
            return distanceBetween(location, center) <= zone.getDescription().getRadius();
        }

        // The GeoJSON shape is tested by its enclosing rectangle, not its outline, so a point in a
        // corner of the rectangle but outside the polygon still counts as inside.
        LatLngBounds boundingBox = getBoundsFromZone(zone);

        return boundingBox != null && boundingBox.contains(location);

    }

    /**
     * Uses the same branching as isInsideZone: circle zones return their stored center, GeoJSON
     * zones return the middle of the enclosing rectangle, and other types or a missing description
     * return null.
     */
    public static LatLng getZoneCenter(Zone zone) {
        if (zone.getDescription() == null) {
            return null;
        }

        if (zone.getType() == ZoneType.CIRCLE) {
            return getLatLng(zone.getDescription().getCenter());
        }

        LatLngBounds boundingBox = getBoundsFromZone(zone);

        return boundingBox == null ? null : boundingBox.getCenter();
    }

    /** Extracts bounds from zone's  geoJson object. In case of error, it returns null */
    public static LatLngBounds getBoundsFromZone(Zone zone) {
        // Only GEO_JSON zones have coordinates to read here, so a null zone or any other type
        // gives null.
        if (zone == null || zone.getType() != ZoneType.GEO_JSON) {
            return null;
        }
        LatLngBounds.Builder builder = LatLngBounds.builder();
        try {
            // Parses the zone's GeoJSON string; anything other than a FeatureCollection at the top
            // level gives null.
            GeoJSONObject geo = GeoJSON.parse(zone.getDescription().getGeoJson());
            if(!(geo instanceof FeatureCollection)){ return null;}
            List<Feature> features = ((FeatureCollection)geo).getFeatures();

            for (Feature feature : features) {
                // The nested loops expect the Polygon layout, where coordinates hold rings and
                // rings hold positions. A geometry nested at another depth fails a cast, which the
                // catch below turns into null. Every ring, holes included, is added to the
                // builder.
                JSONObject json = feature.getGeometry().toJSON();
                JSONArray rings, ring, position;
                rings = (JSONArray) json.get("coordinates");
                for(int i=0;i<rings.length();i++) {
                    ring = (JSONArray) rings.get(i);
                    for(int j=0;j<ring.length();j++) {
                        position = (JSONArray) ring.get(j);
                        final double x = (double) position.get(0);
                        final double y = (double) position.get(1);
                        // GeoJSON positions list longitude first, so x is the longitude and y the
                        // latitude; for example, [2.35, 48.85] becomes LatLng(48.85, 2.35).
                        builder.include(new LatLng(y, x));
                    }
                }
            }
        } catch (Exception e) {
            // Any parse, cast or missing-key failure is logged and reported as null rather than
            // thrown.
            Timber.e(e);
            return null;
        }
        // An empty feature collection includes no points, and build() throws IllegalStateException,
        // which is turned into a null result as well.
        try {
            return builder.build();
        } catch (IllegalStateException e) {
            return null;
        }
    }

    /**
     * Opens waze navigation app and set destination to given address.
     * Note: if waze app is not installed on a device, the waze app page in the
     * playstore market is opened instead
     *
     * @param context arbitrary context
     * @param address destination
     */
    public static void waze(Context context, Address address) {
        // Every overload except the String one returns quietly on a null context or destination.
        if (context == null || address == null) {
            return;
        }

        waze(context, getLatLng(address));
    }

    public static void waze(Context context, LatLng location) {
        if (context == null || location == null) {
            return;
        }
        // Coordinates are joined as "lat,lng" through Double.toString, which always uses a dot as
        // the decimal separator, for example 48.85,2.35.
        waze(context, location.latitude + "," + location.longitude);
    }

    public static void waze(Context context, double latitude, double longitude) {
        if (context == null) {
            return;
        }
        waze(context, latitude + "," + longitude);
    }

    /**
     * Expects a non-null context, which the other overloads check before calling.
     * AppConstant.WAZE_URL must hold a format specifier that receives the coordinate string.
     */
    public static void waze(Context context, String coordinates) {
        try {
            String url = String.format(AppConstant.WAZE_URL, coordinates);
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse(url)));
        } catch (ActivityNotFoundException anfe) {
            // When nothing handles the Waze link, the store link in AppConstant.WAZE_MARKET_URL is
            // opened, and a toast is shown only if that link has no handler either.
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(AppConstant.WAZE_MARKET_URL));
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException ex) {
                Toast.makeText(context, "Waze app not installed", Toast.LENGTH_LONG).show();

            }
        }
    }

    public static void openGoogleMapsNavigation(Context context, Address address) {
        if (address != null) {
            LatLng latLng = getLatLng(address);
            if (latLng != null) {
                openGoogleMapsNavigation(context, latLng.latitude, latLng.longitude);
            }
        }
    }

    /**
     * Builds a google.navigation URI in driving mode and pins the intent to the Google Maps
     * package. When that app is absent, startActivity throws and the store page is tried next,
     * then a toast.
     */
    public static void openGoogleMapsNavigation(Context context, double latitude, double longitude) {
        if (context == null) return;
        try {
            Uri gmmIntentUri = Uri.parse("google.navigation:q=" + latitude + "," + longitude + "&directionsmode=driving");
            Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
            mapIntent.setPackage("com.google.android.apps.maps");
            context.startActivity(mapIntent);
        } catch (ActivityNotFoundException anfe) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(AppConstant.GOOGLE_MAPS_MARKET_URL));
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException ex) {
                Toast.makeText(context, "Waze app not installed", Toast.LENGTH_LONG).show();

            }
        }
    }

    /**
     * Check if CURRENT driver's location is inside the zone
     *
     * @param zone geo fence zone
     * @return true if driver is inside the zone, otherwise false
     */
    public static boolean currentLocatedIn(Zone zone) {
        // Passing null makes the two-argument overload read the driver's position from sticky
        // EventBus events.
        return currentLocatedIn(null, zone);
    }

    /**
     * A null zone is never inside. An explicit location takes priority, and the sticky events are
     * consulted only when it is null.
     */
    public static boolean currentLocatedIn(LatLng location, Zone zone) {
        if (zone == null) {
            return false;
        }

        if (location != null) {
            return isInsideZone(zone, location);
        }

        EventBus bus = EventBus.getDefault();
        // getStickyEvent returns the latest sticky event of that class, or null if none has been
        // posted, so the result depends on what the location code has published so far.
        final LastSentDriverLocationMessage stickyLocation = bus.getStickyEvent(LastSentDriverLocationMessage.class);
        final LongPollingLocationChangedMessage stickyGooglePlayLocation = bus.getStickyEvent(LongPollingLocationChangedMessage.class);

        Location currentLocation;

        // prefer the last sent location, fall back to the long polling one
        if (stickyLocation != null && stickyLocation.location != null) {
            currentLocation = stickyLocation.location;
        } else {
            if (stickyGooglePlayLocation == null) {
                return false;
            }
            currentLocation = stickyGooglePlayLocation.location;
        }

        return isInsideZone(zone, new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude()));
    }

    /**
     * Returns null unless all four coordinates are present. The minimum values form the southwest
     * corner and the maximum values the northeast corner; LatLngBounds throws
     * IllegalArgumentException if the southern latitude is above the northern one.
     */
    public static LatLngBounds getLatLngBounds(Bounds bounds) {
        if (bounds == null || bounds.maxLat == null || bounds.maxLong == null || bounds.minLat == null || bounds.minLong == null) {
            return null;
        }
        LatLng southwest = new LatLng(bounds.minLat, bounds.minLong);
        LatLng northeast = new LatLng(bounds.maxLat, bounds.maxLong);
        return new LatLngBounds(southwest, northeast);
    }

    /**
     * Follows the same null rule and corner order as getLatLngBounds, but produces the Places SDK
     * rectangle type.
     */
    public static RectangularBounds getLatLngRectangularBounds(Bounds bounds) {
        if (bounds == null || bounds.maxLat == null || bounds.maxLong == null || bounds.minLat == null || bounds.minLong == null) {
            return null;
        }
        return RectangularBounds.newInstance(
                new LatLng(bounds.minLat, bounds.minLong),
                new LatLng(bounds.maxLat, bounds.maxLong));
    }

    /**
     * Collects every coordinate from the layer's features, skipping features without geometry and
     * opening one level of GeometryCollection, then fits a rectangle around them.
     * LatLngBounds.Builder.build throws IllegalStateException when no point was included, and that
     * is not caught here, so the layer needs at least one coordinate.
     */
    public static LatLngBounds getLatLngBoundingBox(GeoJsonLayer geoJsonLayer) {
        List<LatLng> latLngList = new ArrayList<>();
        Iterable<GeoJsonFeature> geoJsonFeatures = geoJsonLayer.getFeatures();
        for (GeoJsonFeature geoJsonFeature : geoJsonFeatures) {
            if (!geoJsonFeature.hasGeometry()) continue;
            Geometry geometry = geoJsonFeature.getGeometry();
            if (geometry.getGeometryType().equals("GeometryCollection")) {
                List<Geometry> geometries = ((GeoJsonGeometryCollection) geometry).getGeometries();
                for (Geometry geoJsonGeometry : geometries) {
                    latLngList.addAll(getCoordinatesFromGeometry(geoJsonGeometry));
                }
            } else {
                latLngList.addAll(getCoordinatesFromGeometry(geometry));
            }
        }

        LatLngBounds.Builder builder = LatLngBounds.builder();
        for (LatLng latLng : latLngList) {
            builder.include(latLng);
        }

        return builder.build();
    }

    /**
     * Flattens one geometry into its points by switching on the type name, adding all polygon
     * rings (holes included) and all multi-part members in order. Unlisted types, such as a nested
     * GeometryCollection, give an empty list.
     */
    private static List<LatLng> getCoordinatesFromGeometry(Geometry geoJsonGeometry) {
        List<LatLng> latLngList = new ArrayList<>();
        switch (geoJsonGeometry.getGeometryType()) {
            case "Point":
                latLngList.add(((GeoJsonPoint) geoJsonGeometry).getCoordinates());
                break;
            case "LineString":
                GeoJsonLineString geoJsonLineString = (GeoJsonLineString) geoJsonGeometry;
                latLngList.addAll(geoJsonLineString.getCoordinates());
                break;
            case "Polygon":
                GeoJsonPolygon geoJsonPolygon = (GeoJsonPolygon) geoJsonGeometry;
                for (List<LatLng> coordinatesList : geoJsonPolygon.getCoordinates()) { //each ring
                    latLngList.addAll(coordinatesList);
                }
                break;
            case "MultiPoint":
                GeoJsonMultiPoint geoJsonMultiPoint = (GeoJsonMultiPoint) geoJsonGeometry;
                for (GeoJsonPoint geoJsonPoint : geoJsonMultiPoint.getPoints()) {
                    latLngList.add(geoJsonPoint.getCoordinates());
                }
                break;
            case "MultiLineString":
                GeoJsonMultiLineString geoJsonMultiLineString = (GeoJsonMultiLineString) geoJsonGeometry;
                for (GeoJsonLineString lineString : geoJsonMultiLineString.getLineStrings()) {
                    latLngList.addAll(lineString.getCoordinates());
                }
                break;
            case "MultiPolygon":
                GeoJsonMultiPolygon geoJsonMultiPolygon = (GeoJsonMultiPolygon) geoJsonGeometry;
                for (GeoJsonPolygon polygon : geoJsonMultiPolygon.getPolygons()) {
                    for (List<LatLng> coordinatesList : polygon.getCoordinates()) { //each ring
                        latLngList.addAll(coordinatesList);
                    }
                }
                break;
            default:
                break;
        }

        return latLngList;
    }
}
