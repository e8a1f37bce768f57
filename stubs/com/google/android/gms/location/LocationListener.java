// Stand-in for Play services' LocationListener: receives the fixes of Android's LocationManager one by one.
package com.google.android.gms.location;

import android.location.Location;

public interface LocationListener {
    void onLocationChanged(Location location);
}
