package com.gallevo.sdk.detection;

import android.content.Intent;

import com.gallevo.sdk.data.Event;
import com.gallevo.sdk.data.GPS;
import com.gallevo.sdk.data.Motion;
import com.gallevo.sdk.handler.BroadcastHelper;
import com.gallevo.sdk.prefs.DataStore;

/**
 * A detector of driving events, fed the GPS and motion of one trip in time order and told when the
 * trip ends. Events it finds are saved to the trip's store, and announced when it has a
 * broadcaster.
 */
public abstract class DetectorBase {
  public final DataStore dataStore;
  public final BroadcastHelper broadcaster;
  public final long tripStartTimestamp;

  protected DetectorBase(DataStore dataStore, BroadcastHelper broadcaster,
                         long tripStartTimestamp) {
    this.dataStore = dataStore;
    this.broadcaster = broadcaster;
    this.tripStartTimestamp = tripStartTimestamp;
  }

  public abstract void onGps(GPS gps);

  public abstract void onMotion(Motion motion);

  public abstract void processTripEnd(long tripEndTimestamp);

  /**
   * Final, so every fix goes through onGps; subclasses override the hooks, not this entry point.
   */
  public final void process(GPS gps) {
    onGps(gps);
  }

  public final void process(Motion motion) {
    onMotion(motion);
  }

  /**
   * Saves only; nothing is broadcast.
   */
  protected final void addEvent(Event event) {
    dataStore.save(event);
  }

  /**
   * Saves the event and broadcasts it under the action of its type, with the trip's start.
   */
  protected final void saveAndSendEvent(Event event) {
    addEvent(event);
    // Without a broadcaster the event is still saved, just not announced.
    if (broadcaster != null) {
      Intent intent = new Intent(DetectorManager.getActionFor(event.eventType));
      intent.putExtra("DATA_POINT_EXTRA_KEY", event);
      // Lets receivers tell which trip the event belongs to.
      intent.putExtra("EventTripStartTimestamp", tripStartTimestamp);
      broadcaster.sendBroadcast(intent);
    }
  }
}
