// Stand-in for android-maps-utils' GeoJsonPolygonStyle: the look of a layer's polygons; a new stroke colour reaches the
// polygons already drawn with the style.
package com.google.maps.android.data.geojson;

import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;

import java.util.ArrayList;
import java.util.List;

public class GeoJsonPolygonStyle {

    private int strokeColor = 0xff000000;
    private int fillColor;
    private float strokeWidth = 10;
    private final List<Polygon> drawn = new ArrayList<>();

    public void setStrokeColor(int color) {
        strokeColor = color;
        for (Polygon polygon : drawn) {
            polygon.setStrokeColor(color);
        }
    }

    /**
     * Here fill colour and width reach only polygons drawn later, while the library's style
     * changes also update features already on the map.
     */
    public void setFillColor(int color) {
        fillColor = color;
    }

    public void setStrokeWidth(float width) {
        strokeWidth = width;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public int getFillColor() {
        return fillColor;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    PolygonOptions toPolygonOptions() {
        return new PolygonOptions().strokeColor(strokeColor).fillColor(fillColor).strokeWidth(strokeWidth)
                .clickable(true);
    }

    void drew(Polygon polygon) {
        drawn.add(polygon);
    }

    void removed(Polygon polygon) {
        drawn.remove(polygon);
    }
}
