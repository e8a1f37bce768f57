/*
 * Builds one accident summary and sends it to an SQS queue. The constructor reads the driver,
 * application and user IDs and a Base64 SDK key from the PreferenceStore, then builds an
 * SqsUploader from the key's access key pair and queue name. run() collects the events stored
 * between the trip's start timestamp and the accident time, wraps them with the trip in a single
 * AccidentSummary, and tries the upload up to three times.
 */
package com.gallevo.sdk.upload;

import android.content.Context;

import com.amazonaws.auth.BasicAWSCredentials;
import com.gallevo.sdk.data.AccidentSummary;
import com.gallevo.sdk.data.Event;
import com.gallevo.sdk.data.SdkKey;
import com.gallevo.sdk.data.Trip;
import com.gallevo.sdk.prefs.DataStore;
import com.gallevo.sdk.prefs.PreferenceStore;
import com.gallevo.sdk.utilities.Logger;

import java.util.ArrayList;
import java.util.List;

public final class AccidentUploadTask implements Runnable {
  private Trip trip;
  private long accidentTime;
  private PreferenceStore preferenceStore;
  private DataStore dataStore;
  private SqsUploader uploader;

  public AccidentUploadTask(Context context,
                            DataStore dataStore,
                            Trip trip,
                            long accidentTime) {
    this.trip = trip;
    this.accidentTime = accidentTime;

    this.preferenceStore = PreferenceStore.getInstance(context);
    this.dataStore = dataStore;

    String driverId = preferenceStore.getDriverId();
    String applicationId = preferenceStore.getApplicationId();
    String userId = preferenceStore.getConfiguration().getDriverId();

    // If the key cannot be decoded, the constructor returns early and leaves uploader null, so
    // run() only logs and returns.
    SdkKey sdkKey = SdkKey.fromBase64(preferenceStore.getSdkConfig().sdkKey);
    if (sdkKey == null) {
      Logger.debug("Couldn't initialize the uploader. SDK key is NULL.");
      return;
    }
    BasicAWSCredentials credentials = new BasicAWSCredentials(sdkKey.accessKeyId,
        sdkKey.secretAccessKey);
    uploader = new SqsUploader(applicationId, driverId, userId, sdkKey.queueName,
        credentials);
  }

  @Override
  public void run() {
    if (dataStore == null || uploader == null) {
      Logger.debug("Couldn't complete AccidentUploadTask as datastore or uploader is NULL.");
      return;
    }

    AccidentSummary accidentSummary = new AccidentSummary();
    accidentSummary.timestamp = accidentTime;
    accidentSummary.trip = trip;
    // The event range starts at trip.timestamp, so only events from this trip up to the accident
    // are included.
    accidentSummary.events = dataStore.query(Event.class, trip.timestamp, accidentTime, -1);

    List<AccidentSummary> uploadData = new ArrayList<>(1);
    uploadData.add(accidentSummary);

    // uploadPoints returns the last sent point's timestamp, or -1 on failure, so a positive result
    // stops the retries; after three failures the task ends with no further attempt.
    for (int i = 0; i < 3; ++i) {
      if (uploader.uploadPoints(uploadData) > 0) {
        break;
      }
    }
  }
}
