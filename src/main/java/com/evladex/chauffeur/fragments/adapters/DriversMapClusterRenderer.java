/*
 * Customizes how the clustering library draws driver markers on a Google Map. Single drivers use a
 * green marker icon, only groups of more than two drivers are merged into a cluster, and every
 * cluster bubble gets the same color.
 */
package com.evladex.chauffeur.fragments.adapters;

import android.content.Context;
import android.graphics.Color;

import com.evladex.chauffeur.R;
import com.evladex.chauffeur.model.DriverMapClusterItem;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;

public class DriversMapClusterRenderer extends DefaultClusterRenderer<DriverMapClusterItem> {
    private int mMinClusterSize = 2;


    Context mContext;

    public DriversMapClusterRenderer(Context context, GoogleMap map,
                                     ClusterManager<DriverMapClusterItem> clusterManager) {
        super(context, map, clusterManager);
        this.mContext = context;
    }

    @Override
    protected void onBeforeClusterItemRendered(DriverMapClusterItem item, MarkerOptions markerOptions) {
        markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_green));

    }

    @Override
    protected void onClusterItemRendered(DriverMapClusterItem clusterItem, Marker marker) {
        super.onClusterItemRendered(clusterItem, marker);
    }

    @Override
    protected boolean shouldRenderAsCluster(Cluster<DriverMapClusterItem> cluster) {
        // A group of exactly two drivers still shows as two separate markers; three or more form a
        // cluster.
        return cluster.getSize() > mMinClusterSize;
    }

    @Override
    protected int getColor(int clusterSize) {
        // clusterSize is not used: hue is 300 - 50 = 250, and 250 * 250 / 90000 * 220 gives about
        // 152.8 degrees, a fixed hue drawn at full saturation and 0.6 brightness.
        final float hue = 300f - (float) Math.min(50, 300);

        float hsv[] = new float[3];
        hsv[0] = ((hue * hue) / (90000f)) * 220f;
        hsv[1] = 1f;
        hsv[2] = 0.6f;
        return Color.HSVToColor(hsv);
    }
}
