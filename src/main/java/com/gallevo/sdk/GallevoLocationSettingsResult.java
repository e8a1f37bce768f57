package com.gallevo.sdk;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.location.LocationSettingsResult;

import java.util.ArrayList;
import java.util.List;

/**
 * GallevoLocationSettingsResult to convey location settings failures in the configuration.
 *
 */
public class GallevoLocationSettingsResult implements Parcelable {

  /** List of errors. */
  public List<Error> errors;

  /** The LocationSettingsResult from Google Play Service. */
  public LocationSettingsResult locationSettingsResultFromGooglePlayService;

  /**
   * List of possible location settings errors.
   */
  public enum Error {
    /**
     * Google Play services reported an error.
     */
    GOOGLE_PLAY_SERVICES_ERROR_RESULT,

    /**
     * Airplane mode is on.
     */
    AIRPLANE_MODE_ON,

    /**
     * Google Play services could not connect.
     */
    GOOGLE_PLAY_SERVICES_CONNECTION_ERROR,
  }

  /**
   * Check whether the location settings result is successful or not.
   *
   * @return Returns true if no errors are encountered.
   */
  public boolean isSuccess() {
    // Both constructors create the list, so this only fails if a caller sets errors to null.
    return errors.isEmpty();
  }

  private GallevoLocationSettingsResult(final Parcel in) {
    this.errors = new ArrayList<>();
    List<String> errorStrings = new ArrayList<>();
    // The read order, the string list and then the parcelable, must match writeToParcel exactly.
    in.readStringList(errorStrings);
    for (String errorString : errorStrings) {
      // An error name with no matching enum constant makes valueOf throw during unparceling.
      errors.add(Error.valueOf(errorString));
    }
    locationSettingsResultFromGooglePlayService =
        in.readParcelable(LocationSettingsResult.class.getClassLoader());
  }

  @Override
  public void writeToParcel(final Parcel dest, final int flags) {
    // Errors are written by name, so reordering the enum constants does not break parcels already
    // written.
    List<String> errorStrings = new ArrayList<>();
    for (GallevoLocationSettingsResult.Error error: errors) {
      errorStrings.add(error.name());
    }
    dest.writeStringList(errorStrings);
    dest.writeParcelable(this.locationSettingsResultFromGooglePlayService, flags);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<GallevoLocationSettingsResult> CREATOR
          = new Parcelable.Creator<GallevoLocationSettingsResult>() {

    @Override
    public GallevoLocationSettingsResult createFromParcel(final Parcel in) {
      return new GallevoLocationSettingsResult(in);
    }

    @Override
    public GallevoLocationSettingsResult[] newArray(final int size) {
      return new GallevoLocationSettingsResult[size];
    }
  };

  public GallevoLocationSettingsResult() {
    this.errors = new ArrayList<>();
  }
}
