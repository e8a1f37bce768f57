// Stand-in for android-maps-utils' GeoJsonLayer: parses a GeoJSON object (feature collection, feature or bare geometry)
// into features and draws them on the map: polygons (outer rings) with their feature's style, lines as polylines,
// points as markers. A tap on one of its polygons goes to the feature click listener.
package com.google.maps.android.data.geojson;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.maps.android.data.Feature;
import com.google.maps.android.data.Geometry;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class GeoJsonLayer {

    public interface GeoJsonOnFeatureClickListener {
        void onFeatureClick(Feature feature);
    }

    private final GoogleMap map;
    /** Each feature with the map objects drawn for it (empty while the layer is off the map). */
    private final Map<GeoJsonFeature, List<Object>> features = new LinkedHashMap<>();
    private boolean onMap;

    public GeoJsonLayer(GoogleMap map, JSONObject geoJson) {
        this.map = map;
        String type = geoJson.optString("type");
        if ("FeatureCollection".equals(type)) {
            JSONArray list = geoJson.optJSONArray("features");
            for (int i = 0; list != null && i < list.length(); i++) {
                JSONObject feature = list.optJSONObject(i);
                if (feature != null) {
                    features.put(parseFeature(feature), new ArrayList<>());
                }
            }
        } else if ("Feature".equals(type)) {
            features.put(parseFeature(geoJson), new ArrayList<>());
        } else {
            Geometry geometry = parseGeometry(geoJson);
            if (geometry != null) {
                features.put(new GeoJsonFeature(geometry, null), new ArrayList<>());
            }
        }
    }

    public Iterable<GeoJsonFeature> getFeatures() {
        return new ArrayList<>(features.keySet());
    }

    /** A feature already in the layer is drawn again, with its current style, if the layer is on the map. */
    public void addFeature(GeoJsonFeature feature) {
        if (!features.containsKey(feature)) {
            features.put(feature, new ArrayList<>());
        }
        if (onMap) {
            erase(feature);
            draw(feature, feature.getGeometry());
        }
    }

    public void addLayerToMap() {
        if (!onMap) {
            onMap = true;
            for (GeoJsonFeature feature : features.keySet()) {
                draw(feature, feature.getGeometry());
            }
        }
    }

    public void removeLayerFromMap() {
        for (GeoJsonFeature feature : features.keySet()) {
            erase(feature);
        }
        onMap = false;
    }

    public void setOnFeatureClickListener(final GeoJsonOnFeatureClickListener listener) {
        // Only taps on this layer's polygons reach the listener here; the library also reports
        // taps on the layer's markers and polylines.
        map.setOnPolygonClickListener(polygon -> {
            for (Map.Entry<GeoJsonFeature, List<Object>> entry : features.entrySet()) {
                if (entry.getValue().contains(polygon)) {
                    listener.onFeatureClick(entry.getKey());
                    return;
                }
            }
        });
    }

    private void draw(GeoJsonFeature feature, Geometry geometry) {
        List<Object> drawn = features.get(feature);
        if (geometry instanceof GeoJsonPoint) {
            // Markers and polylines get default options here; the library styles them from the
            // feature's point and line-string styles.
            drawn.add(map.addMarker(new MarkerOptions().position(((GeoJsonPoint) geometry).getCoordinates())));
        } else if (geometry instanceof GeoJsonLineString) {
            drawn.add(map.addPolyline(new PolylineOptions().addAll(((GeoJsonLineString) geometry).getCoordinates())));
        } else if (geometry instanceof GeoJsonPolygon) {
            List<List<LatLng>> rings = ((GeoJsonPolygon) geometry).getCoordinates();
            if (!rings.isEmpty()) {
                // Only the outer ring is drawn here; inner rings are not cut out as holes, as they
                // are in the library.
                Polygon polygon = map.addPolygon(feature.getPolygonStyle().toPolygonOptions().addAll(rings.get(0)));
                feature.getPolygonStyle().drew(polygon);
                drawn.add(polygon);
            }
        } else if (geometry instanceof GeoJsonMultiPoint) {
            for (GeoJsonPoint point : ((GeoJsonMultiPoint) geometry).getPoints()) {
                draw(feature, point);
            }
        } else if (geometry instanceof GeoJsonMultiLineString) {
            for (GeoJsonLineString line : ((GeoJsonMultiLineString) geometry).getLineStrings()) {
                draw(feature, line);
            }
        } else if (geometry instanceof GeoJsonMultiPolygon) {
            for (GeoJsonPolygon polygon : ((GeoJsonMultiPolygon) geometry).getPolygons()) {
                draw(feature, polygon);
            }
        } else if (geometry instanceof GeoJsonGeometryCollection) {
            for (Geometry member : ((GeoJsonGeometryCollection) geometry).getGeometries()) {
                draw(feature, member);
            }
        }
    }

    private void erase(GeoJsonFeature feature) {
        List<Object> drawn = features.get(feature);
        for (Object object : drawn) {
            if (object instanceof Marker) {
                ((Marker) object).remove();
            } else if (object instanceof Polyline) {
                ((Polyline) object).remove();
            } else if (object instanceof Polygon) {
                ((Polygon) object).remove();
                feature.getPolygonStyle().removed((Polygon) object);
            }
        }
        drawn.clear();
    }

    private static GeoJsonFeature parseFeature(JSONObject json) {
        JSONObject geometry = json.optJSONObject("geometry");
        return new GeoJsonFeature(geometry != null ? parseGeometry(geometry) : null,
                json.has("id") ? json.optString("id") : null);
    }

    /** Null for an unknown or malformed geometry. */
    private static Geometry parseGeometry(JSONObject json) {
        try {
            String type = json.getString("type");
            if ("GeometryCollection".equals(type)) {
                JSONArray members = json.getJSONArray("geometries");
                List<Geometry> geometries = new ArrayList<>();
                for (int i = 0; i < members.length(); i++) {
                    Geometry member = parseGeometry(members.getJSONObject(i));
                    if (member != null) {
                        geometries.add(member);
                    }
                }
                return new GeoJsonGeometryCollection(geometries);
            }
            JSONArray coordinates = json.getJSONArray("coordinates");
            switch (type) {
                case "Point":
                    return new GeoJsonPoint(latLng(coordinates));
                case "LineString":
                    return new GeoJsonLineString(latLngs(coordinates));
                case "Polygon":
                    return new GeoJsonPolygon(rings(coordinates));
                case "MultiPoint": {
                    List<GeoJsonPoint> points = new ArrayList<>();
                    for (LatLng point : latLngs(coordinates)) {
                        points.add(new GeoJsonPoint(point));
                    }
                    return new GeoJsonMultiPoint(points);
                }
                case "MultiLineString": {
                    List<GeoJsonLineString> lines = new ArrayList<>();
                    for (int i = 0; i < coordinates.length(); i++) {
                        lines.add(new GeoJsonLineString(latLngs(coordinates.getJSONArray(i))));
                    }
                    return new GeoJsonMultiLineString(lines);
                }
                case "MultiPolygon": {
                    List<GeoJsonPolygon> polygons = new ArrayList<>();
                    for (int i = 0; i < coordinates.length(); i++) {
                        polygons.add(new GeoJsonPolygon(rings(coordinates.getJSONArray(i))));
                    }
                    return new GeoJsonMultiPolygon(polygons);
                }
                default:
                    return null;
            }
        } catch (JSONException e) {
            return null;
        }
    }

    /** GeoJSON positions are [longitude, latitude]. */
    private static LatLng latLng(JSONArray position) throws JSONException {
        return new LatLng(position.getDouble(1), position.getDouble(0));
    }

    private static List<LatLng> latLngs(JSONArray positions) throws JSONException {
        List<LatLng> list = new ArrayList<>();
        for (int i = 0; i < positions.length(); i++) {
            list.add(latLng(positions.getJSONArray(i)));
        }
        return list;
    }

    private static List<List<LatLng>> rings(JSONArray rings) throws JSONException {
        List<List<LatLng>> list = new ArrayList<>();
        for (int i = 0; i < rings.length(); i++) {
            list.add(latLngs(rings.getJSONArray(i)));
        }
        return list;
    }
}
