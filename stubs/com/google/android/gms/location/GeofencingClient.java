// Stand-in for Play services' geofencing: watches every fix of Android's LocationManager and sends each enter/exit of
// a registered geofence to its PendingIntent, in the extras GeofencingEvent.fromIntent reads.
package com.google.android.gms.location;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Play services watches geofences in its own service; in this stub the only input is
 * LocationManager's passive provider, so a transition is seen only when some other request
 * produces a fix.
 */
public class GeofencingClient {

    private static final class Fence {
        final Geofence geofence;
        final PendingIntent intent;
        final int initialTrigger;
        final long expiresAt;
        Boolean inside;

        Fence(Geofence geofence, PendingIntent intent, int initialTrigger) {
            this.geofence = geofence;
            this.intent = intent;
            this.initialTrigger = initialTrigger;
            long duration = geofence.getExpirationDuration();
            this.expiresAt = duration < 0 ? Long.MAX_VALUE : SystemClock.elapsedRealtime() + duration;
        }
    }

    /** The registered geofences by request id, for the whole process. */
    private static final Map<String, Fence> fences = new LinkedHashMap<>();
    private static Context appContext;
    private static android.location.LocationListener watcher;

    private final Context context;

    GeofencingClient(Context context) {
        this.context = context.getApplicationContext();
    }

    /** A geofence with a request id already registered replaces it. */
    public Task<Void> addGeofences(GeofencingRequest request, PendingIntent pendingIntent) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        try {
            synchronized (fences) {
                appContext = context;
                for (Geofence geofence : request.getGeofences()) {
                    fences.put(geofence.getRequestId(), new Fence(geofence, pendingIntent, request.getInitialTrigger()));
                }
                if (watcher == null && !fences.isEmpty()) {
                    watcher = GeofencingClient::onLocation;
                    manager.requestLocationUpdates(LocationManager.PASSIVE_PROVIDER, 0, 0, watcher,
                            Looper.getMainLooper());
                }
            }
            Task<Location> last = LocationServices.getFusedLocationProviderClient(context).getLastLocation();
            if (last.isSuccessful() && last.getResult() != null) {
                onLocation(last.getResult());
            }
        } catch (SecurityException e) {
            return Tasks.forException(e);
        }
        return Tasks.forResult(null);
    }

    public Task<Void> removeGeofences(List<String> requestIds) {
        synchronized (fences) {
            for (String requestId : requestIds) {
                fences.remove(requestId);
            }
            stopWatchingIfEmpty();
        }
        return Tasks.forResult(null);
    }

    private static void stopWatchingIfEmpty() {
        if (fences.isEmpty() && watcher != null) {
            ((LocationManager) appContext.getSystemService(Context.LOCATION_SERVICE)).removeUpdates(watcher);
            watcher = null;
        }
    }

    /**
     * The first fix after a geofence is added reports the transitions of its request's initial trigger; later fixes
     * report crossing the border in the directions the geofence asks for.
     */
    private static void onLocation(Location location) {
        List<Object[]> events = new ArrayList<>();
        Context context;
        synchronized (fences) {
            context = appContext;
            long now = SystemClock.elapsedRealtime();
            for (Iterator<Fence> it = fences.values().iterator(); it.hasNext(); ) {
                Fence fence = it.next();
                if (now >= fence.expiresAt) {
                    it.remove();
                    continue;
                }
                boolean inside = fence.geofence.contains(location);
                // Only enter and exit are ever reported, so a dwell bit in the initial trigger or
                // transition types never matches, unlike Play services, which reports dwell after
                // the loitering delay.
                int transition = inside ? Geofence.GEOFENCE_TRANSITION_ENTER : Geofence.GEOFENCE_TRANSITION_EXIT;
                int wanted = fence.inside == null ? fence.initialTrigger
                        : fence.inside != inside ? fence.geofence.getTransitionTypes() : 0;
                fence.inside = inside;
                if ((wanted & transition) != 0) {
                    events.add(new Object[]{fence, transition});
                }
            }
            stopWatchingIfEmpty();
        }
        for (Object[] event : events) {
            Fence fence = (Fence) event[0];
            ArrayList<Geofence> triggering = new ArrayList<>();
            triggering.add(fence.geofence);
            Intent fillIn = new Intent()
                    .putExtra(GeofencingEvent.EXTRA_TRANSITION, (int) event[1])
                    .putParcelableArrayListExtra(GeofencingEvent.EXTRA_GEOFENCES, triggering)
                    .putExtra(GeofencingEvent.EXTRA_LOCATION, location);
            try {
                fence.intent.send(context, 0, fillIn);
            } catch (PendingIntent.CanceledException e) {
                synchronized (fences) {
                    fences.values().remove(fence);
                }
            }
        }
    }
}
