/*
 * Moves drive detection through a chain of TripState objects: each synchronized entry point checks
 * started, hands the input to the current state, and passes the DetectionEvent it returns to
 * transitionTo, which builds the matching state and enters it. start must be called first, since
 * transitionTo does nothing while no state exists. A receiver registered at construction forces
 * END when the com.gallevo.sdk.HIGH_ACCURACY_UNAVAILABLE action is broadcast, and stop or teardown
 * move to END or TEARDOWN and unregister it.
 */
package com.gallevo.sdk.detection3;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.google.android.gms.location.ActivityRecognitionResult;
import com.gallevo.sdk.GallevoDriveDetectionMode;
import com.gallevo.sdk.data.GPS;
import com.gallevo.sdk.data.Motion;
import com.gallevo.sdk.handler.BaseReceiver;
import com.gallevo.sdk.handler.BroadcastHelper;
import com.gallevo.sdk.thrift.TripStartDetectionModeAndroid;
import com.gallevo.sdk.thrift.ZDRTripStartReason;
import com.gallevo.sdk.trip.TripManager;
import com.gallevo.sdk.utilities.Logger;
import com.gallevo.sdk.utilities.TimeUtils;

import java.util.concurrent.ScheduledExecutorService;

/**
 * TripStateMachine is the state machine for our drive detection feature.
 *
 * Events are forwarded to the current TripState, which returns the DetectionEvent to
 * transition to, if any. TripStateMachine is responsible for transitioning to that state.
 */
public final class TripStateMachine {
  /**
   * Current state; null until start, and replaced only by start and transitionTo.
   */
  TripState state;
  boolean started = false;
  private TripManager tripManager;
  public TripDetectorManager detectorManager;
  /**
   * Read by TripState.getModeState, so setDriveDetectionMode must update it before asking the
   * state for its target.
   */
  GallevoDriveDetectionMode mode;
  private ActivityRecognitionResult lastActivity;

  // controller for timeouts
  TimeoutScheduler timeoutScheduler;
  private Context context;
  BaseReceiver receiver;
  TripStartDetectionModeAndroid tripStartMode;
  public TripEndDetector tripEndDetector;

  public TripStateMachine(final GallevoDriveDetectionMode mode,
      final TripManager tripManager,
      final ScheduledExecutorService executor,
      TripStartDetectionModeAndroid tripStartMode,
      TripDetectorManager detectorManager,
      final Context context) {
    this.tripManager = tripManager;
    timeoutScheduler = new TimeoutScheduler(this, executor);
    this.mode = mode;
    this.tripStartMode = tripStartMode;
    tripEndDetector = new TripEndDetector();
    this.detectorManager = detectorManager;
    this.context = context;
    receiver = new BaseReceiver() {
      @Override
      public void onReceive(final Context context, final Intent intent) {
        // Locks the machine like the public methods, so a broadcast cannot transition while an
        // event is being handled.
        synchronized (TripStateMachine.this) {
          if (!started) {
            return;
          }
          transitionTo(DetectionEvent.END, null);
        }
      }
    };
    IntentFilter filter = new IntentFilter();
    filter.addAction("com.gallevo.sdk.HIGH_ACCURACY_UNAVAILABLE");
    receiver.register(BroadcastHelper.getInstance(context), filter);
  }

  public synchronized void start(DetectionEvent startType, String tripIdentifier, ZDRTripStartReason tripStartReason) {
    TripState.StateData stateData = new TripState.StateData();
    stateData.state = DetectionEvent.START;
    // The first state's enter receives previous data marked START, carrying the start reason under
    // kTripStartReason.
    stateData.extras.setInt("kTripStartReason", tripStartReason.getValue());
    Logger.debug("UserState starting with %s", startType.name());
    state = createState(startType, tripIdentifier);
    state.enter(stateData, tripManager, timeoutScheduler);
    started = true;
  }

  public synchronized void stop() {
    transitionTo(DetectionEvent.END, null);
    receiver.unregister(BroadcastHelper.getInstance(context));
    receiver = null;
    started = false;
  }

  public synchronized void teardown() {
    transitionTo(DetectionEvent.TEARDOWN, null);
    receiver.unregister(BroadcastHelper.getInstance(context));
    receiver = null;
    started = false;
  }

  public synchronized void processActivity(ActivityRecognitionResult activity) {
    if (!started) {
      Logger.debug("TripStateMachine not started");
      return;
    }
    // Don't handle if activity timestamp is older than 2 mins
    if (TimeUtils.getTimestamp() - TimeUtils.elapsedToWallClock(activity.getElapsedRealtimeMillis()) > 2 * 60 * 1000) {
      // Activities more than 120000 ms older than the current wall-clock time, such as one from
      // three minutes ago, are recorded here but never reach the state.
      lastActivity = activity;
      return;
    }
    DetectionEvent next = state.onActivity(activity);
    lastActivity = activity;
    transitionTo(next, null);
  }

  public synchronized void processGps(GPS gps) {
    if (!started) {
      Logger.debug("TripStateMachine not started");
      return;
    }
    transitionTo(state.onGps(gps), null);
  }

  public synchronized void processMotion(Motion motion) {
    if (!started) {
      Logger.debug("TripStateMachine not started");
      return;
    }
    transitionTo(state.onMotion(motion), null);
  }

  public synchronized void setDriveDetectionMode(GallevoDriveDetectionMode mode) {
    if (mode != this.mode && started) {
      this.mode = mode;
      // The current state maps the new mode to its target; a null result or its own event keeps
      // it.
      transitionTo(state.getModeState(), null);
    }
  }

  public synchronized void processManualDrive(String tripIdentifier) {
    if (!started) {
      Logger.debug("TripStateMachine not started");
      return;
    }
    // Only this path passes a trip identifier, which createState hands to ManualDriveState.
    transitionTo(state.onManualDrive(tripIdentifier), tripIdentifier);
  }

  public synchronized void processStationary() {
    if (!started) {
      Logger.debug("TripStateMachine not started");
      return;
    }
    // A stationary report reaches the state as a user action.
    transitionTo(state.onUserAction(), null);
  }

  /**
   * Not synchronized itself; every caller in this class holds the machine lock.
   */
  public void transitionTo(DetectionEvent newState, String tripIdentifier) {
    // A null event means the state handled the input without asking for a transition.
    if (newState == null) {
      return;
    }

    final TripState oldState = state;

    if (oldState != null && oldState.getState() != null) {
      if (oldState.getState() == newState) {
        // intentional no-op in the state machine -- allow event consumed without state change
      } else {
        Logger.debug("UserState changing from " + oldState.getState().name() + " to " + newState.name());
        // The new state is built first, then the old state may write into its StateData through
        // onStateData, and only then is the new state entered with the old state's data, so data
        // carried across the transition is in place before enter runs.
        state = createState(newState, tripIdentifier);
        oldState.onStateData(state.getStateData());
        state.enter(oldState.getStateData(), tripManager, timeoutScheduler);
      }
    }
  }

  private TripState createState(DetectionEvent detectionEvent, String tripIdentifier) {
    TripState state = null;
    // Maps each DetectionEvent to its TripState class; IN_DRIVE also receives the timeout
    // scheduler, and MANUAL_DRIVE the trip identifier and TripManager.
    switch (detectionEvent) {
    case PARTIAL_TRIP:
      state = new PartialTripState(this);
      break;
    case MAYBE_IN_DRIVE:
      state = new MaybeInDriveState(this, context);
      break;
    case IN_DRIVE:
      state = new InDriveState(this, timeoutScheduler);
      break;
    case DRIVE_ENDING_BY_WALKING:
      state = new WalkingEndState(this);
      break;
    case DRIVE_ENDING:
      state = new DriveEndingState(this);
      break;
    case MANUAL_DRIVE:
      state = new ManualDriveState(tripIdentifier, this, this.tripManager);
      break;
    case END:
      state = new EndState(this);
      break;
    case TEARDOWN:
      state = new TeardownState(this);
      break;
    default:
      new IllegalStateException("Cannot transition to state: " + detectionEvent.name());
    }
    return state;
  }
}
