/*
 * Draws zones on a GoogleMap as clickable circles or GeoJSON polygon layers and records each drawn
 * shape against its Zone in two maps. Those maps serve three paths: click listeners look up the
 * Zone for a tapped shape and hand it to the listener, updateLocation recolors strokes when a
 * zone's inside state changes, and updateZone swaps in new Zone objects by id before rerunning
 * updateLocation with the last location. Shapes start with the outside colors; clear removes every
 * shape and forgets the mappings.
 */
package com.evladex.driver.helpers;

import android.content.Context;
import android.graphics.Color;
import android.location.Location;

import androidx.core.content.ContextCompat;

import com.evladex.chauffeur.R;
import com.evladex.driver.api.dto.ZoneType;
import com.evladex.driver.data.models.Address;
import com.evladex.driver.data.models.Zone;
import com.evladex.driver.data.models.ZoneDescription;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.maps.android.data.Feature;
import com.google.maps.android.data.geojson.GeoJsonFeature;
import com.google.maps.android.data.geojson.GeoJsonLayer;
import com.google.maps.android.data.geojson.GeoJsonPolygonStyle;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Zone drawer for google map
 */
public class ZoneMapDrawer {

    private final Context context;
    private final GoogleMap map;
    /**
     * Keys are the objects drawn on the map, used for click lookup, recoloring and removal.
     */
    private Map<GeoJsonLayer, Zone> geoJsonZones;
    private Map<Circle, Zone> circleZones;
    /**
     * Last location given to updateLocation, reused by updateZone; null until updateLocation is
     * first called.
     */
    private Location previousLocation;
    private OnZoneClickedListener listener;

    public Map<GeoJsonLayer, Zone> getGeoJsonZones() {
        return geoJsonZones;
    }

    public Map<Circle, Zone> getCircleZones() {
        return circleZones;
    }

    public void setListener(OnZoneClickedListener listener) {
        this.listener = listener;
    }

    public ZoneMapDrawer(Context context, GoogleMap map) {
        this.context = context;
        this.map = map;
        this.geoJsonZones = new HashMap<>();
        this.circleZones = new HashMap<>();
    }

    /**
     * Null zones or a null map draw nothing. Each call sets the map's single circle click listener
     * again; it reads circleZones when clicked, so circles from earlier calls stay clickable.
     */
    public void drawZones(List<Zone> zones) {
        if (zones == null || map == null) {
            return;
        }
        for (Zone zone : zones) {
            drawZone(zone);
        }
        map.setOnCircleClickListener(new GoogleMap.OnCircleClickListener() {
            @Override
            public void onCircleClick(Circle circle) {
                if (circle == null || !circleZones.containsKey(circle)) {
                    return;
                }
                Zone zone = circleZones.get(circle);
                showDetails(zone);
            }
        });
    }

    /**
     * Clear all zones from google map
     */
    public void clear() {
        for (Map.Entry<GeoJsonLayer, Zone> entry : geoJsonZones.entrySet()) {
            entry.getKey().removeLayerFromMap();
        }
        for (Map.Entry<Circle, Zone> entry : circleZones.entrySet()) {
            entry.getKey().remove();
        }
        // Entries are dropped after their shapes are removed so later updates and clicks ignore
        // them.
        geoJsonZones.clear();
        circleZones.clear();
    }

    private void drawZone(final Zone zone) {
        if (zone == null) {
            return;
        }
        ZoneDescription zoneDescription = zone.getDescription();
        if (zoneDescription == null) {
            return;
        }
        // New shapes always start with outside colors; red stroke and transparent fill are used
        // when there is no context.
        final int stroke = context != null ? ContextCompat.getColor(context, R.color.zone_stroke_outside) : Color.RED;
        final int zoneFill = context != null ? ContextCompat.getColor(context, R.color.zone_filter_outside) : Color.TRANSPARENT;
        // Zones of other types, and shapes that fail to draw, are not recorded.
        if (zone.getType() == ZoneType.CIRCLE) {
            Circle circle = drawCircle(zoneDescription, zoneFill, stroke);
            if (circle != null) {
                circleZones.put(circle, zone);
            }
        } else if (zone.getType() == ZoneType.GEO_JSON) {
            final GeoJsonLayer geoJsonLayer = drawPolyline(zoneDescription, zoneFill, stroke);
            if (geoJsonLayer != null) {
                geoJsonZones.put(geoJsonLayer, zone);
                geoJsonLayer.setOnFeatureClickListener(new GeoJsonLayer.GeoJsonOnFeatureClickListener() {
                    @Override
                    public void onFeatureClick(Feature feature) {
                        if (!geoJsonZones.containsKey(geoJsonLayer)) {
                            return;
                        }
                        Zone zone = geoJsonZones.get(geoJsonLayer);
                        // The center of the layer's bounding box is written into the zone
                        // description as its center before the listener is called.
                        LatLngBounds latLngBounds = LocationUtils.getLatLngBoundingBox(geoJsonLayer);
                        LatLng center = latLngBounds.getCenter();
                        ZoneDescription zoneDescription = zone.getDescription();
                        if (zoneDescription != null) {
                            Address address = new Address();
                            address.setLatitude(center.latitude);
                            address.setLongitude(center.longitude);
                            zoneDescription.setCenter(address);
                        }
                        showDetails(zone);
                    }
                });
            }
        }
    }

    private Circle drawCircle(ZoneDescription zoneDescription, int fill, int stroke) {
        double radius = zoneDescription.getRadius();
        Address center = zoneDescription.getCenter();
        if (center == null || map == null) {
            return null;
        }
        // Radius is in meters; clickable must be true for the circle click listener to fire.
        CircleOptions circleOptions = new CircleOptions()
                .center(new LatLng(center.getLatitude(), center.getLongitude()))
                .radius(radius)    //in meters
                .fillColor(fill)
                .strokeColor(stroke)
                .strokeWidth(5f)
                .clickable(true);
        return map.addCircle(circleOptions);
    }

    /**
     * Invalid GeoJSON is logged and yields null, so the zone is skipped. One style object is
     * shared by all features, so changing it through any feature affects every feature.
     */
    private GeoJsonLayer drawPolyline(ZoneDescription zoneDescription, int fill, int stroke) {
        JSONObject json = null;
        try {
            json = new JSONObject(zoneDescription.getGeoJson());
        } catch (JSONException e) {
            Timber.e(e);
        }
        if (json == null) {
            return null;
        }
        GeoJsonLayer layer = new GeoJsonLayer(map, json);
        GeoJsonPolygonStyle polygonStyle = new GeoJsonPolygonStyle();
        polygonStyle.setStrokeColor(stroke);
        polygonStyle.setFillColor(fill);
        polygonStyle.setStrokeWidth(5f);
        for (GeoJsonFeature feature : layer.getFeatures()) {
            feature.setPolygonStyle(polygonStyle);
            layer.addFeature(feature);
        }
        layer.addLayerToMap();
        return layer;
    }

    /**
     * Inside a checked-in zone gives the check-in color, inside otherwise the check-out color, and
     * outside the outside color; red without a context.
     */
    private int getZoneStrokeColor(Zone zone, boolean inside) {
        int colorRes = inside ? zone.isCheckedIn() ? R.color.zone_stroke_check_in : R.color.zone_stroke_check_out
                : R.color.zone_stroke_outside;
        return context != null ? ContextCompat.getColor(context, colorRes) : Color.RED;
    }

    private void showDetails(Zone zone) {
        if (zone == null || listener == null) {
            return;
        }
        listener.onZoneClick(zone);
    }

    /**
     * Updates inside/outside status of all drawn zones according to provided location
     */
    public void updateLocation(Location location) {
        // Saved before the loops so updateZone can replay it.
        previousLocation = location;
        for (Map.Entry<GeoJsonLayer, Zone> entry : geoJsonZones.entrySet()) {
            GeoJsonLayer layer = entry.getKey();
            Zone zone = entry.getValue();
            boolean inside = LocationUtils.isInsideZone(zone, location);
            // Only a change in inside state recolors, and the new state is stored on the Zone so
            // later calls compare against it.
            if (zone.isInside() != inside) {
                zone.setInside(inside);
                for (GeoJsonFeature feature : layer.getFeatures()) {
                    feature.getPolygonStyle().setStrokeColor(getZoneStrokeColor(zone, inside));
                }
            }
        }
        for (Map.Entry<Circle, Zone> entry : circleZones.entrySet()) {
            Circle circle = entry.getKey();
            Zone zone = entry.getValue();
            boolean inside = LocationUtils.isInsideZone(zone, location);
            if (zone.isInside() != inside) {
                zone.setInside(inside);
                circle.setStrokeColor(getZoneStrokeColor(zone, inside));
            }
        }
    }

    /**
     * Replaces drawn zones having the same id with the given zone
     * and applies {@link #updateLocation(Location)} with the last known location
     * @param zone zone with changed settings
     */
    public void updateZone(Zone zone) {
        if (zone == null) {
            return;
        }
        // Both maps are searched because a zone may be drawn as either shape; the shapes are not
        // redrawn from the new zone's description.
        updateZone(geoJsonZones, zone);
        updateZone(circleZones, zone);
        // Recomputes inside state so the replacement zone's flag and the stroke color match the
        // last location.
        updateLocation(previousLocation);
    }

    private <T> void updateZone(Map<T, Zone> zones, Zone zone) {
        for (Map.Entry<T, Zone> entry : zones.entrySet()) {
            // setValue replaces the zone in place while the drawn shape stays as the key.
            if (entry.getValue().getId() == zone.getId()) {
                entry.setValue(zone);
            }
        }
    }

    /**
     * Receives the zone whose shape was tapped; it is called only when a listener has been set.
     */
    public interface OnZoneClickedListener {

        void onZoneClick(Zone zone);
    }
}
