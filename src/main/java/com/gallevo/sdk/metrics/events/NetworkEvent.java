/*
 * Records one network observation (a type string, connected and available flags, and start and end
 * times) as a Parcelable. Booleans travel as ints, 1 for true and 0 for false, and fields are
 * written in the order type, connected, available, startTime, endTime; the Parcel constructor must
 * read them in exactly that order.
 */
package com.gallevo.sdk.metrics.events;

import android.os.Parcel;
import android.os.Parcelable;

public class NetworkEvent implements Parcelable {
    public String type;
    public boolean connected;
    public boolean available;
    public long startTime;
    public long endTime;

    public NetworkEvent(String type, boolean connected, boolean available, long startTime, long endTime) {
        this.connected = connected;
        this.available = available;
        this.startTime = startTime;
        this.endTime = endTime;
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeInt(connected ? 1 : 0);
        dest.writeInt(available ? 1 : 0);
        dest.writeLong(startTime);
        dest.writeLong(endTime);
    }

    private NetworkEvent(Parcel parcel) {
        type = parcel.readString();
        // Any non-zero int reads back as true, which matches the 1 or 0 written in writeToParcel.
        connected = parcel.readInt() != 0 ;
        available = parcel.readInt() != 0 ;
        startTime = parcel.readLong();
        endTime = parcel.readLong();
    }

    public static final Parcelable.Creator<NetworkEvent> CREATOR = new Parcelable.Creator<NetworkEvent>() {
        @Override
        public NetworkEvent createFromParcel(Parcel source) {
            return new NetworkEvent(source);
        }

        @Override
        public NetworkEvent[] newArray(int size) {
            return new NetworkEvent[size];
        }
    };
}
