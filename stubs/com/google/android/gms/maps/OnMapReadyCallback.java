// Stand-in for Play services' OnMapReadyCallback: told when MapView's map can be used.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap map);
}
