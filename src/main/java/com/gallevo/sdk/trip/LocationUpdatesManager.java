/*
 * Manages a Google Play Services location client whose subclasses decide how updates are requested
 * and removed. start checks fine-location permission, broadcasts the result, then builds and
 * connects a GoogleApiClient. The connection callbacks hop to the background handler before they
 * touch state. A stop that arrives while the client is still connecting is deferred through
 * stopRequested and carried out once onConnected has requested updates. A failed connection tears
 * the client down and schedules one reconnect a minute later unless stop runs first.
 */
package com.gallevo.sdk.trip;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.gallevo.sdk.handler.BackgroundHandler;
import com.gallevo.sdk.handler.GallevoImpl;
import com.gallevo.sdk.handler.BroadcastHelper;
import com.gallevo.sdk.utilities.AndroidCompat;
import com.gallevo.sdk.utilities.LooperChecks;
import com.gallevo.sdk.utilities.Logger;

@SuppressWarnings("MissingPermission") // We explicitly check the permission
public abstract class LocationUpdatesManager
    implements
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {

  protected GoogleApiClient googleApiClient;
  protected Context context;
  /**
   * True only between a handled onConnected and the next doStop; stop uses it to tell a connecting
   * client from a connected one.
   */
  protected boolean connected;

  /**
   * Records a stop that came while connecting, so onConnected or onConnectionFailed can finish it
   * instead of starting updates or retrying.
   */
  private boolean stopRequested;

  /**
   * Set while a reconnect after a failed connection waits; stop() clears it, so that the
   * reconnect no longer runs.
   */
  private boolean reconnectPending;

  protected LocationUpdatesManager(Context context) {
    this.context = context.getApplicationContext();
  }

  protected abstract void requestLocationUpdates();

  protected abstract void removeLocationUpdates();

  /**
   * Clears any deferred stop, then returns true only if a new client began connecting.
   */
  public final boolean start() {
    stopRequested = false;
    return connectIfPermitted();
  }

  private boolean connectIfPermitted() {
    LooperChecks.checkOnExpectedLooper();

    // A non-null client means a connection is live or in progress, so a second start is refused.
    if (googleApiClient != null) {
      // Already Started
      return false;
    }

    boolean permitted = AndroidCompat.checkPermission(context, "android.permission.ACCESS_FINE_LOCATION");

    // The permission result is broadcast before the early return, so listeners hear about a denial
    // too.
    Intent intent = new Intent("com.gallevo.sdk.LOCATION_PERMISSION");
    intent.putExtra("LOCATION_PERMISSION_STATE_EXTRA_KEY", permitted);
    BroadcastHelper.getInstance(context).sendBroadcast(intent);

    if (!permitted) {
      return false;
    }

    googleApiClient = new GoogleApiClient.Builder(context)
        .addApi(LocationServices.API)
        .addConnectionCallbacks(this)
        .addOnConnectionFailedListener(this)
        .build();

    googleApiClient.connect();
    Logger.debug("Connecting for Location Updates.");

    return true;
  }

  /**
   * The loop runs at most twice: with no client, continue jumps to start(); if a connection
   * begins, the second pass finds a connecting client and sets stopRequested. If start returns
   * false, the loop ends with nothing done.
   */
  public final void stop() {
    reconnectPending = false;
    do {
      if (googleApiClient == null || connected) {

        // not started: start the client, then the stop is requested again
        if (googleApiClient == null) {
          continue;
        }

        // the main handling for client stop
        doStop();
        return;

      } else {

        // set the flag and return
        stopRequested = true;
        return;
      }
    } while (start());
  }

  private void doStop() {
    LooperChecks.checkOnExpectedLooper();

    if (googleApiClient == null) {
      return;
    }

    // Updates are removed only from a connected client; a connecting one is simply disconnected
    // and dropped.
    if (googleApiClient.isConnected()) {
      removeLocationUpdates();
    }
    googleApiClient.disconnect();
    googleApiClient = null;
    connected = false;
    Logger.debug("Stopping Location Updates");
  }

  @Override
  public final synchronized void onConnected(Bundle bundle) {
    BackgroundHandler.postWithContext(
        context,
        new Runnable() {
          @Override
          public void run() {

            // doStop may have cleared the client while this task was queued.
            if (googleApiClient == null) {
              return;
            }

            if (!googleApiClient.isConnected()) {
              // Check if the connection got killed in the interim
              // before the handler processed this task.
              return;
            }

            Logger.debug("%s : connected for location updates", getClass().getName());

            requestLocationUpdates();

            // connected is set after updates are requested, so a deferred stop below finds
            // connected true and goes straight to doStop.
            connected = true;
            if (stopRequested) {
              // reset stop requested
              stopRequested = false;

              stop();
            }
          }
        });

    // Waits until the shared lock is free
    synchronized (GallevoImpl.noPowerLock) {
    }

  }

  @Override
  public final synchronized void onConnectionSuspended(int status) {
    Logger.debug("%s : Connection suspended in location client manager", getClass().getName());
    new RuntimeException(
        getClass().getName() + ":Connection suspended in location client manager.");
  }

  @Override
  public final synchronized void onConnectionFailed(final ConnectionResult connectionResult) {
    BackgroundHandler.postWithContext(
        context,
        new Runnable() {
          @Override
          public void run() {
            Logger.debug("%s : Connection to Location client failed: %s",
                getClass().getName(), connectionResult.toString());
            new RuntimeException(
                getClass().getName() + ":LocationClient Connection Failed : " + connectionResult.toString());
            // Clears the client, so the later reconnect builds a new one through
            // connectIfPermitted unless a start happened in between.
            doStop();

            // A pending stop is consumed here in place of a retry, since the client is already
            // torn down.
            if (stopRequested) {
              stopRequested = false;
            } else {
              // Try to reconnect after a minute
              reconnectPending = true;
              BackgroundHandler.postDelayed(
                  context,
                  new Runnable() {
                    @Override
                    public void run() {
                      if (reconnectPending) {
                        reconnectPending = false;
                        reconnect();
                      }
                    }
                  },
                  60 * 1000);
            }
          }
        });

    // Waits until the shared lock is free
    synchronized (GallevoImpl.noPowerLock) {
    }
  }

  /**
   * Reuses an existing client if one exists, else goes back through the permission check and
   * broadcast.
   */
  final synchronized void reconnect() {
    if (googleApiClient != null) {
      googleApiClient.connect();
    } else {
      connectIfPermitted();
    }
  }
}
