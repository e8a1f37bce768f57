/*
 * Tracks a single pending timeout future for the trip state machine and cancels it on request; the
 * method holds the object lock so the cancel and the clearing of the field happen together.
 */
package com.gallevo.sdk.detection3;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;

/**
 * TimeoutScheduler is the timeout controller for the TripStateMachine.
 */
public final class TimeoutScheduler {

  private TripStateMachine stateMachine;
  private ScheduledFuture<?> pendingTimeout;

  private ScheduledExecutorService executorService;

  public TimeoutScheduler(final TripStateMachine stateMachine,
      final ScheduledExecutorService executorService) {
    this.stateMachine = stateMachine;
    this.executorService = executorService;
  }

  public synchronized void cancelTimeout() {
    if (pendingTimeout != null) {
      // Passing false lets a timeout task that is already running finish instead of interrupting
      // it.
      pendingTimeout.cancel(false);
      pendingTimeout = null;
    }
    return;
  }
}
