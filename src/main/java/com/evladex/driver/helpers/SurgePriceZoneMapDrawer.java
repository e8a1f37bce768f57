/*
 * Draws surge price zones as filled polygons on a GoogleMap and, on a map tap, briefly shows a
 * marker with the coefficient of the topmost zone under the tap. drawZones clears earlier
 * polygons, adds one polygon per zone and records each polygon with its zone in an
 * insertion-ordered map; the click listener it installs reads that map back to front to find the
 * hit zone. The marker is removed by a Handler after a fixed delay, and clear empties both the map
 * overlay and the lookup.
 */
package com.evladex.driver.helpers;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evladex.chauffeur.R;
import com.evladex.chauffeur.utils.UiUtils;
import com.evladex.driver.data.models.Coordinate;
import com.evladex.driver.data.models.PriceCorrection;
import com.evladex.driver.data.models.Shape;
import com.evladex.driver.data.models.SurgePriceZone;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.maps.android.PolyUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * This class is used to draw the IPZs (surge price zones) on a {@link GoogleMap}
 * Sets an onMapClickListener in order to show the price coefficient for the clicked IPZ.
 */
public class SurgePriceZoneMapDrawer {

    /**
     * Delay in milliseconds, 2000 ms or two seconds, before a coefficient marker is removed.
     */
    public static final int MILLIES_UNTIL_COEFFICIENT_MARKER_HIDES = 2000;
    private final Context context;
    private final GoogleMap map;
    /**
     * Insertion order here is drawing order, which the tap lookup relies on to find the topmost
     * polygon.
     */
    private Map<Polygon, SurgePriceZone> polygonSurgePriceZoneMap;
    /**
     * Created with the no-argument constructor, so delayed removals run on the looper of the
     * thread that built this drawer.
     */
    Handler handler;

    public Map<Polygon, SurgePriceZone> getPolygonSurgePriceZoneMap() {
        return polygonSurgePriceZoneMap;
    }

    public SurgePriceZoneMapDrawer(Context context, GoogleMap map) {
        this.context = context;
        this.map = map;
        this.polygonSurgePriceZoneMap = new LinkedHashMap<>();
        handler = new Handler();
    }

    /**
     * Reverses the caller's list in place before drawing, so the list's first zone is drawn last
     * and ends on top.
     */
    public void drawZones(final List<SurgePriceZone> surgePriceZones) {
        if(surgePriceZones == null || map == null) {
            return;
        }

        // Earlier polygons are removed first so repeated calls replace zones instead of stacking
        // them.
        clear();

        // Drawing all surge price zones from back to front
        Collections.reverse(surgePriceZones);
        for (SurgePriceZone surgePriceZone : surgePriceZones) {
            drawZone(surgePriceZone);
        }

        // Setting this listener replaces any click listener previously set on the map.
        map.setOnMapClickListener(latLng -> {
            Double priceCoefficient = getPriceCoefficientForZoneClick(latLng);

            if (priceCoefficient != null && context != null && map != null) {
                LayoutInflater inflater = (LayoutInflater) context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View markerView = inflater.inflate(R.layout.view_surge_price_marker, null);
                TextView tv = markerView.findViewById(R.id.title_textview);
                // The pattern keeps up to three decimals and drops trailing zeros: 1.5 shows as
                // "1.5", 2.0 as "2" and 1.23456 as "1.235".
                tv.setText(context.getString(R.string.surge_pricing_coefficient,
                        new DecimalFormat("###.###").format(priceCoefficient)));

                Marker marker = map.addMarker(new MarkerOptions()
                        .position(latLng)
                        .icon(BitmapDescriptorFactory.fromBitmap(UiUtils.loadBitmapFromView(markerView))));
                delayRemoveMarker(marker);
            }
        });
    }

    private Double getPriceCoefficientForZoneClick(LatLng latLng) {
        if(latLng != null && polygonSurgePriceZoneMap != null && !polygonSurgePriceZoneMap.isEmpty()) {

                // The entries are copied into a list because the map cannot be walked backwards;
                // the reversed list starts with the polygon drawn last.
                List<Map.Entry<Polygon, SurgePriceZone>> zoneEntries = new ArrayList<>(polygonSurgePriceZoneMap.entrySet());
                Collections.reverse(zoneEntries);
                for (Map.Entry<Polygon, SurgePriceZone> zoneEntry : zoneEntries) {
                    // The last polygon in drawing order (the top one) that contains the point wins; a hit on a
                    // zone with no price correction is skipped.
                    if (PolyUtil.containsLocation(latLng, zoneEntry.getKey().getPoints(), false) && zoneEntry.getValue() != null && zoneEntry.getValue().getPriceCorrection() != null) {
                        return zoneEntry.getValue().getPriceCorrection().getAsaoCoefficient();
                    }
                }
        }

        return null;
    }


    private void delayRemoveMarker(final Marker marker) {
        if (handler != null) {
            handler.postDelayed(() -> {
                if (marker != null) {
                    marker.remove();
                }
            }, MILLIES_UNTIL_COEFFICIENT_MARKER_HIDES);
        }
    }

    /**
     * Each polygon is removed from the map before the lookup is emptied, since afterwards no
     * reference to them remains here.
     */
    public void clear() {
        if (polygonSurgePriceZoneMap == null) {
            return;
        }

        for (Map.Entry<Polygon, SurgePriceZone> zoneEntry : polygonSurgePriceZoneMap.entrySet()) {
            zoneEntry.getKey().remove();
        }
        polygonSurgePriceZoneMap.clear();
    }

    private void drawZone(SurgePriceZone surgePriceZone) {
        if(surgePriceZone == null || polygonSurgePriceZoneMap == null || map == null) {
            return;
        }

        List<LatLng> points = getLatLngPointsList(surgePriceZone.getShape());
        int fillColor = getFillColorForCoefficient(surgePriceZone.getPriceCorrection());
        // A zero stroke width leaves only the fill visible; the returned polygon becomes the
        // lookup key.
        Polygon polygon = map.addPolygon(new PolygonOptions()
                .addAll(points)
                .strokeWidth(0)
                .fillColor(fillColor));
        polygonSurgePriceZoneMap.put(polygon, surgePriceZone);
    }

    private List<LatLng> getLatLngPointsList(Shape shape) {
        List<LatLng> latLngList = new ArrayList<>();

        if(shape != null && shape.getCoordinates() != null && !shape.getCoordinates().isEmpty()) {
            for (Coordinate coordinate : shape.getCoordinates()) {
                // Each coordinate is stored longitude first, so index 1 becomes the latitude and
                // index 0 the longitude; entries without exactly two values are skipped.
                if(coordinate != null && coordinate.getCoordinates() != null && coordinate.getCoordinates().size() == 2) {
                    latLngList.add(new LatLng(coordinate.getCoordinates().get(1), coordinate.getCoordinates().get(0)));
                }
            }
        }

        return latLngList;
    }

    private int getFillColorForCoefficient(PriceCorrection priceCorrection) {
        if(priceCorrection == null || priceCorrection.getAsaoCoefficient() == null) {
            // A zero color leaves zones without a coefficient unfilled.
            return 0;
        }

        int color = 0;
        if (context != null) {
            color = ContextCompat.getColor(context, R.color.surge_price_zone_fill);
        }

        // Thresholds are checked from the highest down: a coefficient of 1.8 fails 2.5 and 2.0 and
        // gets 0.4, while anything below 1.1 keeps opacity 0.0.
        float opacity = 0.0f;
        Double asaoCoefficient = priceCorrection.getAsaoCoefficient();

        // Setting opacity of tile depending on coefficient
        if (asaoCoefficient >= 2.5) {
            opacity = 0.7f;
        } else if (asaoCoefficient >= 2.0) {
            opacity = 0.6f;
        } else if (asaoCoefficient >= 1.5) {
            opacity = 0.4f;
        } else if (asaoCoefficient >= 1.1) {
            opacity = 0.2f;
        }

        return UiUtils.adjustAlpha(color, opacity);
    }

}
