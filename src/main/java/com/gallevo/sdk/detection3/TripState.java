package com.gallevo.sdk.detection3;

import com.google.android.gms.location.ActivityRecognitionResult;
import com.gallevo.sdk.GallevoDriveDetectionMode;
import com.gallevo.sdk.data.GPS;
import com.gallevo.sdk.data.Motion;
import com.gallevo.sdk.trip.TripManager;

/**
 * TripState is a state of the trip state machine.
 *
 * This class is the base class for each of the States.
 *
 * Subclasses implement the following:
 *   - enter(): called when a transition to this state is made from a previous state
 *   - the event handlers (onActivity(), onGps(), ...), which return the DetectionEvent to
 *     transition to, or null
 * and can override onStateData(), which is called on the previous state with the StateData
 * of the next state on each transition.
 *
 * Subclasses can modify the StateData, exposed by getStateData(). This is used to preserve state
 * across transitions.
 *
 * Subclasses cannot directly initiate a transition. Instead, a DetectionEvent is returned from an
 * event handler, and the TripStateMachine transitions to that state.
 */
public abstract class TripState {
  /* These are data that need to be shared between stages */
  public static final class StateData {
    public DetectionEvent state;

    /**
     * Extras ride along on every transition because the next state enters with the previous
     * state's data.
     */
    public Extras extras = new Extras();
  }

  protected StateData stateData;
  /** Convenience reference to the stateMachine. */
  protected final TripStateMachine stateMachine;

  protected int stateIndex;

  /**
   * stateIndex is stored as given; this class does not read it.
   */
  public TripState(final DetectionEvent state, final TripStateMachine stateMachine, final int stateIndex) {
    stateData = new StateData();
    stateData.state = state;
    this.stateMachine = stateMachine;
    this.stateIndex = stateIndex;
  }

  // subclass overrides
  public abstract void enter(final StateData prevStateData, final TripManager tripManager, final TimeoutScheduler scheduler);

  /**
   * Returns the state to move to when the detection mode changes, or null to stay.
   */
  protected abstract DetectionEvent stateForMode(final GallevoDriveDetectionMode mode);

  public final DetectionEvent getModeState() {
    return stateForMode(stateMachine.mode);
  }

  public abstract DetectionEvent onActivity(final ActivityRecognitionResult activity);
  public abstract DetectionEvent onUserAction();
  public abstract DetectionEvent onMotion(final Motion motion);
  public abstract DetectionEvent onGps(final GPS gps);
  public abstract DetectionEvent onManualDrive(final String tripIdentifier);
  /**
   * Called on the outgoing state before the incoming state's enter(); the default copies nothing.
   */
  public void onStateData(final StateData stateData){}

  public final StateData getStateData() {
    return stateData;
  }

  // protected methods
  protected final void reportIllegalTransition(final DetectionEvent event) {
    // The exception is built but never thrown or logged, so an illegal transition has no effect
    // here.
    new IllegalStateException("Illegal TSM state " + stateData.state.name() + " from " + event.name());
  }

  @SuppressWarnings("unused")
  public final DetectionEvent getState() {
    return stateData.state;
  }
}
