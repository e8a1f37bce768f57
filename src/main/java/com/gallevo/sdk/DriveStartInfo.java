/*
 * Carries the start of a drive and turns it into an Android Parcel and back. The parcel holds the
 * drive id, the start time, the tracking and session ids, then a byte that is 1 only when a start
 * location follows as latitude and longitude doubles. The private constructor reads them back in
 * that same order.
 */
package com.gallevo.sdk;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A drive has started.
 */
public class DriveStartInfo implements Parcelable {
  // Identifies the drive in every later callback.
  public String driveId;
  public long startTimeMillis;
  public String trackingId;
  public String sessionId;
  // Where the drive started, or null when no fix was known then.
  public LocationPoint startLocation;

  public DriveStartInfo() {
  }

  /**
   * Must mirror writeToParcel field for field. When the presence byte is 0, no doubles were
   * written and startLocation stays null.
   */
  private DriveStartInfo(Parcel in) {
    driveId = in.readString();
    startTimeMillis = in.readLong();
    trackingId = in.readString();
    sessionId = in.readString();
    if (in.readByte() == 1) {
      // Arguments evaluate left to right, so the latitude is read before the longitude, as they
      // were written.
      startLocation = new LocationPoint(in.readDouble(), in.readDouble());
    }
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(driveId);
    dest.writeLong(startTimeMillis);
    dest.writeString(trackingId);
    dest.writeString(sessionId);
    dest.writeByte((byte) (startLocation != null ? 1 : 0));
    if (startLocation != null) {
      dest.writeDouble(startLocation.latitude);
      dest.writeDouble(startLocation.longitude);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<DriveStartInfo> CREATOR =
      new Parcelable.Creator<DriveStartInfo>() {
        @Override
        public DriveStartInfo createFromParcel(Parcel in) {
          return new DriveStartInfo(in);
        }

        @Override
        public DriveStartInfo[] newArray(int size) {
          return new DriveStartInfo[size];
        }
      };

  @Override
  public String toString() {
    return "DriveStartInfo{driveId=" + driveId + ", startTimeMillis=" + startTimeMillis
        + ", trackingId=" + trackingId + ", sessionId=" + sessionId
        + ", startLocation=" + startLocation + '}';
  }
}
