// Stand-in for Play services' fused location client: asks Android's LocationManager for the fixes and hands them to the callbacks.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class FusedLocationProviderClient {

    /** The LocationManager listener registered for each callback or listener of the code. */
    private static final Map<Object, android.location.LocationListener> registered = new HashMap<>();

    private final Context context;

    FusedLocationProviderClient(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Unlike the fused provider, fixes come from the single LocationManager provider that the
     * priority picks, at the request's fastest interval rather than its interval, and the task is
     * already complete when it is returned.
     */
    public Task<Void> requestLocationUpdates(LocationRequest request, final LocationCallback callback, Looper looper) {
        try {
            register(context, request, callback, new android.location.LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    callback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
                }

                @Override
                public void onProviderEnabled(String provider) {
                    callback.onLocationAvailability(new LocationAvailability(true));
                }

                @Override
                public void onProviderDisabled(String provider) {
                    callback.onLocationAvailability(new LocationAvailability(false));
                }
            }, looper);
        } catch (RuntimeException e) {
            return Tasks.forException(e);
        }
        return Tasks.forResult(null);
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        unregister(context, callback);
        return Tasks.forResult(null);
    }

    /** The newest fix any provider of LocationManager holds. */
    public Task<Location> getLastLocation() {
        // Only enabled providers are asked, and the newest is chosen by fix time, not a fused
        // estimate; the task is complete on return rather than pending.
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location last = null;
        try {
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (last == null || location.getTime() > last.getTime())) {
                    last = location;
                }
            }
        } catch (SecurityException e) {
            return Tasks.forException(e);
        }
        return Tasks.forResult(last);
    }

    /** Replaces what the key registered before; fixes arrive on the looper given, else this thread's or the main one. */
    static void register(Context context, LocationRequest request, Object key,
                         android.location.LocationListener listener, Looper looper) {
        unregister(context, key);
        if (looper == null) {
            looper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        manager.requestLocationUpdates(request.getProvider(), request.getFastestInterval(),
                request.getSmallestDisplacement(), listener, looper);
        synchronized (registered) {
            registered.put(key, listener);
        }
    }

    static void unregister(Context context, Object key) {
        android.location.LocationListener listener;
        synchronized (registered) {
            listener = registered.remove(key);
        }
        if (listener != null) {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            manager.removeUpdates(listener);
        }
    }
}
