package com.gallevo.sdk.upload;

import android.content.Context;
import android.content.Intent;

import com.amazonaws.auth.BasicAWSCredentials;
import com.gallevo.sdk.data.ClientSnapshot;
import com.gallevo.sdk.data.DataPoint;
import com.gallevo.sdk.data.DriverSettings;
import com.gallevo.sdk.data.SdkKey;
import com.gallevo.sdk.data.ThriftPayload;
import com.gallevo.sdk.handler.BroadcastHelper;
import com.gallevo.sdk.metrics.events.NetworkEvent;
import com.gallevo.sdk.prefs.DataStore;
import com.gallevo.sdk.prefs.PreferenceStore;
import com.gallevo.sdk.thrift.DataRequest;
import com.gallevo.sdk.thrift.ZDRDataType;
import com.gallevo.sdk.utilities.Logger;
import com.gallevo.sdk.utilities.TimeUtils;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * UploadTask is responsible for fetching data from the Data Store, sending it to SQS and
 * updating the watermarks in the Data Store to reflect the total amount of data sent to SQS.
 * It also checks a set of preconditions before continuing on with the upload - it determines whether
 * the current device state is suitable for upload (eg if the device is on WiFi or not) and
 * also checks what types of data to upload depending on the current device state.
 */
public final class UploadTask {
  /**
   * Trip-scoped GPS and Motion requests may use the feedback watermark as their upper bound, but
   * only while charging and on WiFi.
   */
  private static final Set<ZDRDataType> gpsAndMotionTypes =
      EnumSet.of(ZDRDataType.GPS, ZDRDataType.Motion);

  private Context context;
  private final PreferenceStore preferenceStore;
  private final DataStore store;
  private final DebugDataUploader debugDataUploader;

  private String driverId;
  private SqsUploader uploader;

  public UploadTask(Context context, String driverId, DataStore store, SqsUploader uploader) {
    this.context = context;
    this.driverId = driverId;
    this.store = store;
    this.uploader = uploader;
    debugDataUploader = new DebugDataUploader(context, store.debugDataStore);
    preferenceStore = PreferenceStore.getInstance(context);
  }

  /**
   * Reads the driver id, application id and SDK key from preferences. If the key can't be decoded
   * the uploader stays null, and upload() then returns 1 without doing anything.
   */
  public UploadTask(Context context) {
    this.context = context;
    preferenceStore = PreferenceStore.getInstance(context);
    this.store = DataStore.getInstance();
    this.driverId = preferenceStore.getDriverId();
    debugDataUploader = new DebugDataUploader(context, store.debugDataStore);

    // Initialize the uploader.
    String appId = preferenceStore.getApplicationId();
    String gallevoDriverId = preferenceStore.getConfiguration().getDriverId();
    SdkKey sdkKey = SdkKey.fromBase64(preferenceStore.getSdkConfig().sdkKey);
    if (sdkKey == null) {
      Logger.debug("Couldn't initialize the uploader. SDK key is NULL.");
      return;
    }
    BasicAWSCredentials credentials =
        new BasicAWSCredentials(sdkKey.accessKeyId, sdkKey.secretAccessKey);
    uploader = new SqsUploader(appId, driverId, gallevoDriverId, sdkKey.queueUrl, credentials);
  }

  /**
   * This function is responsible for uploading data points to SQS and updating the watermarks
   * in the DataStore to reflect the total amount of data sent to SQS. The algorithm is as follows:
   *   1. Capture "DeviceState" from the current driver settings.
   *   2. Run any post trip analysis that is due.
   *   3. Iterate through the data requests sent by the server and determine whether a given
   *      data request is suitable to send over to SQS based on the DeviceState.
   *      (Eg: If DeviceState indicates that the device is on a cellular network and the data request
   *      requires WiFi connection then it will be skipped).
   *
   * @return 0 for successful runs, 1 if there is no uploader, 2 otherwise.
   */
  public final int upload() {
    if (uploader == null) {
      Logger.debug("uploader is NULL. Cannot continue uploader task.");
      return 1;
    }
    ThriftPayload sdkConfig = PreferenceStore.getInstance(context).getSdkConfig();

    // Capture the client state. This will guide what we upload in the current run.
    DriverSettings driverSettings = sdkConfig.getDriverSettings();
    // The device state is captured once, so all data types in this run are judged against the same
    // network, charging and watermark values.
    DeviceState deviceState = DeviceState.capture(context, driverSettings);

    // Run any post trip analysis that is due.
    new PostTripAnalysisTask(context, store).run();

    // Fetch the data requests from the DriverSettings.
    List<DataRequest> dataRequests = sdkConfig.getDriverSettings().dataRequests;
    if (dataRequests == null || dataRequests.isEmpty()) {
      return 2;
    }

    // Kept so the bytes sent during this whole cycle can be logged at the end.
    long totalBytesSentBeforeUpload = uploader.bytesSent;
    TripSummaryFetcher tripSummaryFetcher = new TripSummaryFetcher(store, sdkConfig);

    ClientSnapshot clientSnapshot = store.getClientSnapshot();

    // Set to false when the run stops early, on an interrupt or after too many failed uploads.
    // The remaining data types are then not uploaded in this run.
    boolean hasFullyUploadedAllData = true;

    // Failed upload attempts, shared by all data types. The run gives up after 3 of them.
    int failureRetries = 0;

    upload:
    for (DataRequest dataRequest : dataRequests) {

      // Checking here and inside the batch loop lets an interrupt stop the run between requests
      // and between batches.
      if (Thread.interrupted()) {
        hasFullyUploadedAllData = false;
        break;
      }

      // Skip unknown data types and client snapshots; the client snapshot is uploaded after
      // all other data types.
      ZDRDataType dataRequestType = dataRequest.dataType;
      if (dataRequestType == null || dataRequestType == ZDRDataType.ClientSnapshot) {
        continue;
      }

      if (!deviceState.networkConnected) {
        continue;
      }

      if (dataRequestType == null) {
        continue;
      }

      // Are we trying to upload some trip-scoped data?
      long queryUpperBound = -1;
      // A bound of -1 means the request is skipped for this run. Trip-scoped data is bounded by a
      // watermark, other data by the current time.
      if (dataRequest.isTripScoped) {
        // The upper bound is either the debug watermark or the feedback watermark.
        long tripScopedWatermark = deviceState.debugWatermark;
        Long feedbackWatermark = deviceState.feedbackWatermark;

        // The larger of the two watermarks is used, so the feedback watermark can only raise the
        // bound, never lower it.
        if (gpsAndMotionTypes.contains(dataRequest.dataType)
            && feedbackWatermark >= 0
            && deviceState.charging
            && deviceState.wifiConnected) {
          tripScopedWatermark = Math.max(feedbackWatermark, tripScopedWatermark);
        }

        queryUpperBound = tripScopedWatermark;
      } else {
        // Check whether the current client supports this data type over WiFi & charging, if these
        // data requirements are stated explicitly.
        boolean canUploadOverThisConfig = true;

        // The checks below apply only if the data request asks for them.
        // Eg: If the data request requires WiFi and the device isn't on WiFi, then don't upload.

        if (dataRequest.requiresWifi) {
          canUploadOverThisConfig = deviceState.wifiConnected;
        }

        if (dataRequest.requiresCharging) {
          canUploadOverThisConfig = canUploadOverThisConfig && deviceState.charging;
        }

        if (canUploadOverThisConfig) {
          queryUpperBound = TimeUtils.getTimestamp();
        }
      }

      // Upload batches of points until none are left or too many uploads have failed.
      if (queryUpperBound > 0) {
        // failureRetries is not reset per data type, so three failures in total end the whole run,
        // not just the current type.
        while (failureRetries < 3) {

          if (Thread.interrupted()) {
            hasFullyUploadedAllData = false;
            break upload;
          }

          // The query starts just after the stored upload watermark, so points already
          // acknowledged are not sent again. Each batch holds at most 10000 points.
          List<? extends DataPoint> pointsToUpload =
              tripSummaryFetcher.fetchDataPoints(dataRequestType,
                  clientSnapshot.getUploadWatermark(dataRequestType) + 1,
                  queryUpperBound,
                  10000);

          if (pointsToUpload.isEmpty()) {
            break;
          }

          DataPoint lastDataPoint = pointsToUpload.get(pointsToUpload.size() - 1);
          long lastPointTime = lastDataPoint.timestamp;
          // The max saved timestamp is recorded before the upload, so it advances even when the
          // upload then fails.
          clientSnapshot.setMaxSavedTimestamp(dataRequestType, lastPointTime);
          long uploadStart = TimeUtils.getTimestamp();
          long previousSqsUploaderBytes = uploader.bytesSent;
          long newWatermark = uploader.uploadPoints(pointsToUpload);
          long duration = TimeUtils.getTimestamp() - uploadStart;
          // A positive watermark means success. The snapshot is saved after every successful
          // batch, so an interrupted run resumes from the last uploaded batch.
          if (newWatermark > 0) {
            recordNetworkEvent(
                true, duration, deviceState, uploader.bytesSent - previousSqsUploaderBytes);
            clientSnapshot.setUploadWatermark(dataRequestType, newWatermark);
            clientSnapshot.timestamp = TimeUtils.getTimestamp();
            store.save(clientSnapshot);
            store.flush(true);
            Logger.debug(
                "Updated watermarks for " + preferenceStore.getDriverId() + " for type: "
                    + dataRequestType.name() + " till timestamp " + newWatermark);
          } else {
            recordNetworkEvent(false, duration, deviceState, 0);
            ++failureRetries;
          }
        }
        if (failureRetries >= 3) {
          hasFullyUploadedAllData = false;
          break;
        }
      }
    }

    if (hasFullyUploadedAllData) {
      clientSnapshot.timestamp = TimeUtils.getTimestamp();
      // The client snapshot goes out last, only when it was requested and the run finished without
      // an interrupt or three failures. Its upload result is not checked.
      if (hasClientSnapshot(dataRequests) && failureRetries < 3 && !Thread.interrupted()) {
        uploader.uploadPoints(Collections.singletonList(clientSnapshot));
      }

      store.save(clientSnapshot);
      store.flush(true);
      Logger.debug(
          "Uploaded bytes in this cycle: %d", uploader.bytesSent - totalBytesSentBeforeUpload);
    }

    // A run that was cut short returns 2 and skips the debug data upload.
    if (Thread.interrupted() || !hasFullyUploadedAllData) {
      return 2;
    }

    // Upload debug data.
    debugDataUploader.uploadDebugData(driverSettings);

    return 0;
  }

  private static boolean hasClientSnapshot(List<DataRequest> dataRequests) {
    for (DataRequest dataRequest : dataRequests) {
      if (dataRequest.dataType == ZDRDataType.ClientSnapshot) {
        return true;
      }
    }
    return false;
  }

  private void recordNetworkEvent(
      boolean successfulUpload, long duration, DeviceState deviceState, long bytesTransferred) {
    BroadcastHelper helper = BroadcastHelper.getInstance(context);
    NetworkEvent networkEvent = new NetworkEvent(
        "upload", successfulUpload, deviceState.wifiConnected, bytesTransferred, duration);
    Intent intent = new Intent();
    intent.setAction("network_event");
    intent.putExtra("network_event", networkEvent);
    helper.sendBroadcast(intent);
  }
}
