package com.evladex.testing;

import android.location.GpsStatus;
import android.location.LocationManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLocationManager;

import java.util.HashSet;
import java.util.Set;

/**
 * Robolectric's LocationManager refuses GpsStatus listeners on every SDK above 30, whatever the app targets; Android
 * refuses them only to apps that target SDK 31 or more. This one takes them from apps that target less, as a device
 * does (the app's location services listen to the GPS status). Set in robolectric.properties.
 */
@Implements(LocationManager.class)
public class GpsStatusLocationManager extends ShadowLocationManager {

    /**
     * These listeners are kept only so they can be removed. None of them is ever notified here.
     */
    private final Set<GpsStatus.Listener> listeners = new HashSet<>();

    private static boolean refused() {
        // A value above 30 means SDK 31 or more, where Android refuses these listeners too.
        return RuntimeEnvironment.getApplication().getApplicationInfo().targetSdkVersion > 30;
    }

    @Implementation
    @Override
    protected boolean addGpsStatusListener(GpsStatus.Listener listener) {
        if (refused()) {
            // The superclass refuses the listener, as Robolectric does.
            return super.addGpsStatusListener(listener);
        }
        listeners.add(listener);
        return true;
    }

    @Implementation
    @Override
    protected void removeGpsStatusListener(GpsStatus.Listener listener) {
        // The listener is also taken out of the set in the refused case, which does no harm when
        // it isn't there.
        if (refused()) {
            super.removeGpsStatusListener(listener);
        }
        listeners.remove(listener);
    }
}
