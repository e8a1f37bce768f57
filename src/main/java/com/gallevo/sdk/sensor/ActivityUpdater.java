/*
 * Requests activity recognition updates from Google Play Services and has them delivered as
 * broadcasts to UserActivityReceiver. startUpdates builds and connects a GoogleApiClient, and
 * onConnected then posts work to the background handler that creates the PendingIntent and
 * requests updates every 60000 ms. stopUpdates removes the updates and disconnects. The flags
 * started, activityConnected and stopRequested bridge the asynchronous connection: a stop that
 * arrives while connecting is deferred and replayed in onConnected. A failed connection is retried
 * after 60000 ms for as long as the updater is still started.
 */
package com.gallevo.sdk.sensor;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.ActivityRecognition;
import com.gallevo.sdk.handler.BackgroundHandler;
import com.gallevo.sdk.handler.GallevoImpl;
import com.gallevo.sdk.receiver.UserActivityReceiver;
import com.gallevo.sdk.utilities.GooglePlayServicesHelper;
import com.gallevo.sdk.utilities.Logger;
import com.gallevo.sdk.utilities.LooperChecks;

public final class ActivityUpdater implements GoogleApiClient.ConnectionCallbacks,
    GoogleApiClient.OnConnectionFailedListener {

  /**
   * Non-null from connectClient until disconnectClient, so it also marks a connection as in
   * progress or live.
   */
  private GoogleApiClient apiClient;
  private Context context;
  /**
   * True from startUpdates until a stop goes through; reconnect checks it before building a new
   * client.
   */
  private boolean started = false;
  /**
   * Set only after onConnected has requested updates, and cleared by disconnectClient.
   */
  private boolean activityConnected;
  /**
   * Marks a stop that must run once the pending connection finishes or fails.
   */
  private boolean stopRequested;
  /**
   * Kept so removeActivityUpdates cancels the same intent that was registered.
   */
  private PendingIntent pendingIntent;

  public ActivityUpdater(Context context) {
    // Stores the application context, which outlives any Activity passed in.
    this.context = context.getApplicationContext();
  }

  public synchronized boolean startUpdates() {
    started = true;
    stopRequested = false;

    // Returns false when a client already exists, for example on a second start while still
    // connecting.
    return connectClient();
  }

  private boolean connectClient() {
    // An existing client means a connection is already under way, so no second one is built.
    if (apiClient != null) {
      return false;
    }

    LooperChecks.checkOnExpectedLooper();

    apiClient = new GoogleApiClient.Builder(context)
        .addApi(ActivityRecognition.API)
        .addConnectionCallbacks(this)
        .addOnConnectionFailedListener(this)
        .build();

    // connect is asynchronous; the result arrives later in onConnected or onConnectionFailed.
    apiClient.connect();
    Logger.debug("Connecting for Activity Updates");
    return true;
  }

  public synchronized void stopUpdates() {
    // While connecting, stop only sets a flag; onConnected requests updates and then calls
    // stopUpdates again with activityConnected true, which falls through to disconnect.
    if (started && !activityConnected) {
      stopRequested = true;
      return;
    }

    started = false;

    // With no client (never started, or after a failed connection), a client is opened anyway with
    // stopRequested set, so onConnected requests updates and at once re-enters stopUpdates to
    // remove them and disconnect.
    if (apiClient == null) {
      stopRequested = true;
      started = true;
      connectClient();
    } else {
      disconnectClient();
    }
  }

  private void disconnectClient() {
    if (apiClient == null) {
      return;
    }

    LooperChecks.checkOnExpectedLooper();

    // Removing updates needs a connected client; otherwise the client is only disconnected.
    if (apiClient.isConnected()) {
      GooglePlayServicesHelper.reportFailure(
          ActivityRecognition.ActivityRecognitionApi.removeActivityUpdates(apiClient,
              pendingIntent), "UserActivityManager.removeActivityUpdates");
      pendingIntent = null;
    }
    apiClient.disconnect();

    // Clearing the client lets the next connectClient build a fresh one.
    apiClient = null;
    activityConnected = false;
    Logger.debug("Stopping Activity Updates");
  }

  @Override public synchronized void onConnected(Bundle connectionHint) {
    // Runs later on the background handler, by which time the client may already be cleared or
    // disconnected, hence the two checks.
    BackgroundHandler.postWithContext(context, new Runnable() {
      @Override public void run() {
        if (apiClient == null) {
          return;
        }

        if (!apiClient.isConnected()) {
          return;
        }

        Logger.debug("%s : connected for activity updates", getClass().getName());
        // Request code 0 with FLAG_UPDATE_CURRENT reuses the same PendingIntent on each
        // connection.
        pendingIntent = PendingIntent.getBroadcast(context, 0, new Intent(context,
                UserActivityReceiver.class),
            PendingIntent.FLAG_UPDATE_CURRENT);
        GooglePlayServicesHelper.reportFailure(
            ActivityRecognition.ActivityRecognitionApi.requestActivityUpdates(apiClient,
                60000, pendingIntent),
            "UserActivityManager.requestActivityUpdates");
        activityConnected = true;

        // Replays a stop that arrived before the connection completed.
        if (stopRequested) {
          stopRequested = false;
          ActivityUpdater.this.stopUpdates();
        }
      }
    });
    // Synchronize with the SDK-wide lock
    synchronized (GallevoImpl.autoOnLock) {
    }
  }

  @Override public synchronized void onConnectionFailed(final ConnectionResult connectionResult) {
    BackgroundHandler.postWithContext(context, new Runnable() {
      @Override public void run() {
        Logger.debug(getClass().getName()
            + ": Connection to UserActivity services failed: "
            + connectionResult.toString());
        final Throwable error =
            new RuntimeException("Activity Detector Connection Failed - " + connectionResult.toString());

        // Clears the client so the delayed reconnect can build a new one.
        disconnectClient();

        // A stop requested during the failed attempt cancels the retry.
        if (stopRequested) {
          stopRequested = false;
          return;
        }

        // Retries after 60000 ms; reconnect does nothing if the updater was stopped meanwhile.
        BackgroundHandler.postDelayed(context, new Runnable() {
          @Override public void run() {
            reconnect();
          }
        }, 60000);
      }
    });
    // Synchronize with the SDK-wide lock
    synchronized (GallevoImpl.autoOnLock) {
    }
  }

  /**
   * Builds a client only while started, and connectClient skips it if one already exists.
   */
  final synchronized void reconnect() {
    if (started) {
      connectClient();
    }
  }

  @Override public synchronized void onConnectionSuspended(int cause) {
    Logger.debug("%s: Connection suspended in user activity manager.", this.getClass().getName());
    final Throwable e = new RuntimeException("ActivityRecognition client Suspended");
  }
}
