// Stand-in for Play services' activity recognition: keeps the PendingIntents registered for updates and sends each
// result handed to deliver() to them (no recogniser runs here).
package com.google.android.gms.location;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class ActivityRecognitionApi {

    private final Set<PendingIntent> receivers = new LinkedHashSet<>();

    ActivityRecognitionApi() {
    }

    public PendingResult<Status> requestActivityUpdates(GoogleApiClient client, long detectionIntervalMillis,
                                                        PendingIntent callbackIntent) {
        // Ignores the client and the interval; Play services uses the interval to pace updates.
        synchronized (receivers) {
            receivers.add(callbackIntent);
        }
        return new PendingResult<>(Status.RESULT_SUCCESS);
    }

    public PendingResult<Status> removeActivityUpdates(GoogleApiClient client, PendingIntent callbackIntent) {
        synchronized (receivers) {
            receivers.remove(callbackIntent);
        }
        return new PendingResult<>(Status.RESULT_SUCCESS);
    }

    /** Sends the result to every PendingIntent registered for updates; returns how many it reached. */
    public int deliver(Context context, ActivityRecognitionResult result) {
        List<PendingIntent> targets;
        synchronized (receivers) {
            targets = new ArrayList<>(receivers);
        }
        int sent = 0;
        for (PendingIntent target : targets) {
            try {
                target.send(context, 0, new Intent().putExtra(ActivityRecognitionResult.EXTRA_RESULT, result));
                sent++;
            } catch (PendingIntent.CanceledException e) {
                removeActivityUpdates(null, target);
            }
        }
        return sent;
    }
}
