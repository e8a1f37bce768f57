/*
 * Holds a detection state, its time, a trip-start reason and an integer extra, and flattens them
 * into a Parcel so they can travel in an Intent. Both enum fields are written as their names, or
 * as null when unset, and are read back in the same order: state, timestamp, reason, extra.
 */
package com.gallevo.sdk.metrics.events;

import android.os.Parcel;
import android.os.Parcelable;

import com.gallevo.sdk.detection3.DetectionEvent;
import com.gallevo.sdk.thrift.ZDRTripStartReason;

public class InDetectionStateEvent implements Parcelable {

    public DetectionEvent state;
    public long timestamp;
    public ZDRTripStartReason reason;
    public int extra;

    public InDetectionStateEvent(DetectionEvent state, long timestamp, ZDRTripStartReason reason,
            int extra) {
        this.state = state;
        this.timestamp = timestamp;
        this.reason = reason;
        this.extra = extra;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(state == null ? null : state.name());
        dest.writeLong(timestamp);
        // Uses the same null-as-null-string encoding as state, and the Parcel constructor mirrors
        // it.
        dest.writeString(reason == null ? null : reason.name());
        dest.writeInt(extra);
    }

    private InDetectionStateEvent(Parcel parcel) {
        String stateName = parcel.readString();
        // valueOf throws on an unknown name, so renaming a DetectionEvent or ZDRTripStartReason
        // constant breaks reading parcels written with the old name.
        this.state = stateName == null ? null : DetectionEvent.valueOf(stateName);
        this.timestamp = parcel.readLong();
        String reasonName = parcel.readString();
        this.reason = reasonName == null ? null : ZDRTripStartReason.valueOf(reasonName);
        this.extra = parcel.readInt();
    }

    /**
     * Android calls createFromParcel to rebuild an event from an Intent extra, and newArray to
     * create typed arrays of events.
     */
    public static final Parcelable.Creator<InDetectionStateEvent> CREATOR =
            new Parcelable.Creator<InDetectionStateEvent>() {
                @Override
                public InDetectionStateEvent createFromParcel(Parcel source) {
                    return new InDetectionStateEvent(source);
                }

                @Override
                public InDetectionStateEvent[] newArray(int size) {
                    return new InDetectionStateEvent[size];
                }
            };
}
