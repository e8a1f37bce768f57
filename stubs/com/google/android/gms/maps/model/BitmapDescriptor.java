// Stand-in for Play services' BitmapDescriptor: the image of a marker (a bitmap, a drawable resource or a default pin hue).
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {

    private final Bitmap bitmap;
    private final int resourceId;
    private final float hue;

    BitmapDescriptor(Bitmap bitmap, int resourceId, float hue) {
        this.bitmap = bitmap;
        this.resourceId = resourceId;
        this.hue = hue;
    }

    /** Null unless made from a bitmap. */
    public Bitmap getBitmap() {
        return bitmap;
    }

    /** 0 unless made from a resource. */
    public int getResourceId() {
        return resourceId;
    }

    public float getHue() {
        return hue;
    }
}
