/*
 * Carries one GPS usage record (trip state, time, source string and an integer extra) as a
 * Parcelable, and broadcast() builds one and sends it through BroadcastHelper with both the action
 * and the extra key set to "gps_usage_event". Because both constructors are private, broadcast()
 * and CREATOR are the only ways to obtain an instance from outside the class. writeToParcel and
 * the Parcel constructor must keep the same field order: state, timestamp, source, extra.
 */
package com.gallevo.sdk.metrics.events;

import android.content.Context;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.gallevo.sdk.handler.BroadcastHelper;

public class GpsUsageEvent implements Parcelable {

    public enum GpsTripState {
        afterTripEnd,
        inTrip,
        falseInDetection
    }

    public GpsTripState state;
    public long timestamp;
    public String source;
    public int extra;

    private GpsUsageEvent(GpsTripState state, long timestamp, String source, int extra) {
        this.state = state;
        this.timestamp = timestamp;
        this.source = source;
        this.extra = extra;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null state is written as a null string, so the reader can restore null instead of
        // passing it to valueOf.
        dest.writeString(state == null ? null : state.name());
        dest.writeLong(timestamp);
        dest.writeString(source);
        dest.writeInt(extra);
    }

    private GpsUsageEvent(Parcel parcel) {
        String stateName = parcel.readString();
        // valueOf throws IllegalArgumentException for a name with no matching constant, so the
        // enum constant names act as the parcel format and must not be renamed.
        this.state = stateName == null ? null : GpsTripState.valueOf(stateName);
        this.timestamp = parcel.readLong();
        this.source = parcel.readString();
        this.extra = parcel.readInt();
    }

    public static final Parcelable.Creator<GpsUsageEvent> CREATOR = new Parcelable.Creator<GpsUsageEvent>() {
        @Override
        public GpsUsageEvent createFromParcel(Parcel source) {
            return new GpsUsageEvent(source);
        }

        @Override
        public GpsUsageEvent[] newArray(int size) {
            return new GpsUsageEvent[size];
        }
    };

    /**
     * The event is placed in the intent as a Parcelable extra, so it is flattened with
     * writeToParcel above.
     */
    public static void broadcast(Context context, GpsTripState state, long timestamp, String source, int extra) {
        final BroadcastHelper broadcastHelper = BroadcastHelper.getInstance(context);
        final GpsUsageEvent gpsUsageEvent = new GpsUsageEvent(state, timestamp, source, extra);
        final Intent intent = new Intent();
        intent.setAction("gps_usage_event");
        intent.putExtra("gps_usage_event", gpsUsageEvent);
        broadcastHelper.sendBroadcast(intent);
    }
}
