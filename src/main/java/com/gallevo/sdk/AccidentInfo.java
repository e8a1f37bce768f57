/*
 * Carries one accident report and turns it into an Android Parcel and back. writeToParcel and the
 * private Parcel constructor must keep the same field order: four strings, the timestamp, a byte
 * that is 1 only when latitude and longitude follow, then the confidence as its enum name or null.
 * CREATOR is how Android rebuilds the object from a parcel.
 */
package com.gallevo.sdk;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An accident happened during a drive.
 */
public class AccidentInfo implements Parcelable {
  public String accidentId;
  public String driveId;
  public String trackingId;
  public String sessionId;
  public long timestampMillis;
  // Where it happened, or null when that isn't known.
  public LocationPoint location;
  // Null when the accident was reported without a vote.
  public GallevoAccidentConfidence confidence;

  public AccidentInfo() {
  }

  /**
   * Reads in exactly the order writeToParcel writes. Reordering either side shifts every later
   * field, and a 0 presence byte leaves location null.
   */
  private AccidentInfo(Parcel in) {
    accidentId = in.readString();
    driveId = in.readString();
    trackingId = in.readString();
    sessionId = in.readString();
    timestampMillis = in.readLong();
    if (in.readByte() == 1) {
      // Java evaluates arguments left to right, so the first double read is the latitude, matching
      // the write order.
      location = new LocationPoint(in.readDouble(), in.readDouble());
    }
    String confidenceName = in.readString();
    // A name that is not a GallevoAccidentConfidence constant makes valueOf throw
    // IllegalArgumentException.
    confidence = confidenceName == null ? null : GallevoAccidentConfidence.valueOf(confidenceName);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(accidentId);
    dest.writeString(driveId);
    dest.writeString(trackingId);
    dest.writeString(sessionId);
    dest.writeLong(timestampMillis);
    dest.writeByte((byte) (location != null ? 1 : 0));
    if (location != null) {
      dest.writeDouble(location.latitude);
      dest.writeDouble(location.longitude);
    }
    dest.writeString(confidence != null ? confidence.name() : null);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<AccidentInfo> CREATOR =
      new Parcelable.Creator<AccidentInfo>() {
        @Override
        public AccidentInfo createFromParcel(Parcel in) {
          return new AccidentInfo(in);
        }

        @Override
        public AccidentInfo[] newArray(int size) {
          return new AccidentInfo[size];
        }
      };

  @Override
  public String toString() {
    return "AccidentInfo{accidentId=" + accidentId + ", driveId=" + driveId
        + ", trackingId=" + trackingId + ", sessionId=" + sessionId
        + ", timestampMillis=" + timestampMillis + ", location=" + location
        + ", confidence=" + confidence + '}';
  }
}
