/*
 * Moves each broadcast off the main thread: onReceive calls goAsync, posts the work to
 * BackgroundHandler, and finishes the pending result in onComplete. The background task first
 * restores partial trip state, then re-syncs the location tracker when permission has been granted
 * but not yet recorded, and only after both steps calls the subclass's handleEvent.
 */
package com.gallevo.sdk.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.gallevo.sdk.handler.BackgroundHandler;
import com.gallevo.sdk.handler.TaskCallback;
import com.gallevo.sdk.handler.GallevoImpl;
import com.gallevo.sdk.trip.LocationStatusTracker;
import com.gallevo.sdk.trip.PartialTripRestorer;

abstract public class AbstractDetectionReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(final Context context, final Intent intent) {
        // goAsync keeps the broadcast open after onReceive returns, and pendingResult.finish() in
        // onComplete is what closes it.
        final PendingResult pendingResult = goAsync();
        BackgroundHandler.postWithContext(context, new TaskCallback() {
            @Override
            public void run() {
                // Partial trip state is restored before any subclass looks at tripManager.
                PartialTripRestorer.restore(context);
                final GallevoImpl instance = GallevoImpl.getOrCreate(context);
                LocationStatusTracker tracker = instance.locationStatusTracker;
                // Permission is available but the tracker has not caught up yet
                if (tracker != null && LocationStatusTracker.hasLocationPermission(context) && !tracker.preferenceStore.isLocationPermissionState()) {
                    // The SDK is told about the location state change before the tracker refreshes
                    // its stored state.
                    GallevoImpl.getOrCreate(context).onLocationStateChanged();
                    tracker.refreshState(context);
                }
                AbstractDetectionReceiver.this.handleEvent(context, intent);
            }

            @Override
            public void onComplete() {
                pendingResult.finish();
            }
        });
    }

    /**
     * Runs on the background handler after the restore and permission sync; it is package-private,
     * so only subclasses in this package can implement it.
     */
    abstract void handleEvent(Context context, Intent intent);
}
