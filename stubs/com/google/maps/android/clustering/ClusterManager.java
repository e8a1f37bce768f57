// Stand-in for android-maps-utils' ClusterManager: groups its items into 100-pixel cells of the map's current zoom and
// has its renderer draw them; it groups again when the camera stops.
package com.google.maps.android.clustering;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ClusterManager<T extends ClusterItem> implements GoogleMap.OnCameraIdleListener,
        GoogleMap.OnMarkerClickListener {

    private static final double CELL_PIXELS = 100;

    private final GoogleMap map;
    private final List<T> items = new ArrayList<>();
    private DefaultClusterRenderer<T> renderer;

    public ClusterManager(Context context, GoogleMap map) {
        this.map = map;
        this.renderer = new DefaultClusterRenderer<>(context, map, this);
    }

    public void setRenderer(DefaultClusterRenderer<T> renderer) {
        this.renderer.clear();
        this.renderer = renderer;
        cluster();
    }

    public void addItem(T item) {
        items.add(item);
    }

    /**
     * This groups at once on the calling thread by fixed grid cells, whereas the library clusters
     * on a background thread by the distance around each item.
     */
    public void cluster() {
        double cell = CELL_PIXELS / (256 * Math.pow(2, map.getCameraPosition().zoom));
        Map<String, List<T>> cells = new LinkedHashMap<>();
        for (T item : items) {
            LatLng position = item.getPosition();
            double x = (position.longitude + 180) / 360;
            double sin = Math.sin(Math.toRadians(position.latitude));
            double y = 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
            String key = (long) Math.floor(x / cell) + ":" + (long) Math.floor(y / cell);
            List<T> members = cells.get(key);
            if (members == null) {
                members = new ArrayList<>();
                cells.put(key, members);
            }
            members.add(item);
        }
        List<Cluster<T>> clusters = new ArrayList<>();
        for (List<T> members : cells.values()) {
            clusters.add(new GridCluster<>(members));
        }
        renderer.render(clusters);
    }

    @Override
    public void onCameraIdle() {
        cluster();
    }

    /** The marker's own handling (its title) goes on. */
    @Override
    public boolean onMarkerClick(Marker marker) {
        // The library instead passes the click on to its marker manager.
        return false;
    }

    private static final class GridCluster<T extends ClusterItem> implements Cluster<T> {
        private final List<T> items;

        GridCluster(List<T> items) {
            this.items = items;
        }

        /** The mean position of the items. */
        @Override
        public LatLng getPosition() {
            double latitude = 0;
            double longitude = 0;
            for (T item : items) {
                latitude += item.getPosition().latitude;
                longitude += item.getPosition().longitude;
            }
            return new LatLng(latitude / items.size(), longitude / items.size());
        }

        @Override
        public Collection<T> getItems() {
            return items;
        }

        @Override
        public int getSize() {
            return items.size();
        }
    }
}
