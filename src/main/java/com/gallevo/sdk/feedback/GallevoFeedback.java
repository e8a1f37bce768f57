package com.gallevo.sdk.feedback;

import android.content.Context;

import com.gallevo.sdk.GallevoEventType;
import com.gallevo.sdk.handler.GallevoImpl;

/**
 * <p>
 * Gallevo provides an interface for users to give feedback.
 * Feedback is an important and useful way to improve the quality of the overall output generated.
 * Note that the use of this class is optional.
 * </p>
 * <p>
 * There are two types of feedback APIs -
 * </p>
 * <ul>
 * <li>addDriveCategory: this API allows users to specify the category of a specific drive (trip).</li>
 * <li>addEventOccurrence: this API allows users to specify that a particular event (for example, hard breaking)
 * may have occurred during a drive.</li>
 * </ul>
 */
public final class GallevoFeedback {

  /**
   * Static API only; this class is never instantiated.
   */
  private GallevoFeedback() {
  }

  /**
   * Enum class defining the type of each drive. As you can see, drives can belong to a variety of
   * transportation modes. Through the addDriveCategory API, you can indicate which transportation
   * mode applies to a specific drive. This information can be used to update the statistics available
   * later from the SDK.
   */
  public enum DriveCategory {
    /**
     * New constants go at the end so existing ordinals keep their values.
     */
    CAR,
    CAR_DRIVER,
    CAR_PASSENGER,
    TRAIN,
    BUS,
    BICYCLE,
    FOOT,
    MOTORCYCLE,
    TRANSIT,
    INVALID,
    NOT_CAR,
    OTHER,
  }

  /**
   * <p>
   * Gallevo allows users to provide feedback about a specific drive. Through this API, you can provide
   * the transportation mode associated with a completed trip. This information can later be used by the
   * Gallevo SDK to provide statistics or reports to the users on a variety of trip categories.
   * </p>
   * <p>
   * As an example, to indicate that a particular trip was car driving mode, you can do:
   * </p>
   * <pre><code>
   * GallevoFeedback.addDriveCategory(context,
   *                                   tripId,
   *                                   GallevoFeedback.DriveCategory.CAR_DRIVER);
   * </code></pre>
   * <p>
   * Note that the tripId parameter in this case is obtained from the GallevoCompletedTripInfo
   * structure when Gallevo notifies via GallevoDriveListener.onTripCompleted that a trip has
   * completed.
   * </p>
   *
   * @param context       Application or Service context
   * @param tripId        ID of the trip being provided feedback
   * @param driveCategory Category of the drive as provided by the user
   * @see GallevoFeedback.DriveCategory
   * @see GallevoDriveListener
   */
  public static void addDriveCategory(final Context context,
                                      final String tripId,
                                      final DriveCategory driveCategory) {
    // The application context is passed on, so an Activity context is never held past this call.
    GallevoImpl.addDriveCategoryFeedback(context.getApplicationContext(), tripId, driveCategory);
  }

  /**
   * <p>
   * Through this API, a user can provide feedback that a particular event occurred at a particular
   * time, either during an ongoing drive or during a completed drive.
   * </p>
   *
   * @param context      Application or Service context
   * @param tripId       ID of the trip being provided feedback
   * @param timestamp    Epoch timestamp of when the event occurred
   * @param eventType    Type of the event specified by the user
   * @param isValidEvent Whether or not the event was ignored or not by the SDK
   */
  public static void addEventOccurrence(final Context context,
                                        final String tripId,
                                        final long timestamp,
                                        final GallevoEventType eventType,
                                        final boolean isValidEvent) {
    // The timestamp is passed through unchanged; nothing here checks that it falls inside the
    // given trip.
    GallevoImpl.addEventFeedback(context.getApplicationContext(),
        tripId,
        timestamp,
        eventType,
        isValidEvent);
  }
}
