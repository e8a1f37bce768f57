/*
 * Runs the optional trip-type detectors for one trip. startTrip creates bicycling,
 * driver/passenger and transit detectors as the stored trip start configuration allows, processGps
 * and processMotion pass each sample to whichever exist, and endTrip stops them and reduces their
 * verdicts to one ZDRTripType through currentTripType. The started flag gates the feed methods, so
 * samples before startTrip or after endTrip are dropped. For transit detection each GPS fix may
 * also trigger a lookup of the GIS grid for its square, served from the grid store or downloaded
 * on the executor.
 */
package com.gallevo.sdk.detection3;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.gallevo.sdk.adapter.GpsAdapter;
import com.gallevo.sdk.adapter.MotionAdapter;
import com.gallevo.sdk.data.GPS;
import com.gallevo.sdk.data.Motion;
import com.gallevo.sdk.data.TripStartConfig;
import com.gallevo.sdk.data.gis.GisGrid;
import com.gallevo.sdk.data.gis.GisGridDownloader;
import com.gallevo.sdk.prefs.DataStore;
import com.gallevo.sdk.prefs.GisGridStore;
import com.gallevo.sdk.prefs.PreferenceStore;
import com.gallevo.sdk.swig.CBicyclingDetector;
import com.gallevo.sdk.swig.CDetectionStatus;
import com.gallevo.sdk.swig.CDriverExitDirection;
import com.gallevo.sdk.swig.CDriverPassengerDetectionStatus;
import com.gallevo.sdk.swig.CDriverPassengerDetector;
import com.gallevo.sdk.thrift.ZDRTripType;
import com.gallevo.sdk.utilities.LooperChecks;
import com.gallevo.sdk.utilities.Logger;
import com.gallevo.sdk.utilities.TimeUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Manages the lifecycle of all the sub-detectors during a trip.
 * <p>
 * startTrip starts the detectors, processGps and processMotion feed GPS/Motion to
 * all of the detectors, and endTrip stops them and returns the detected trip type.
 */
final public class TripDetectorManager {

  /**
   * Sorted in the static block so startTrip can look a country code up with binary search, which
   * only gives correct answers on a sorted list.
   */
  private static final List<String> leftDrivingCountries;

  private final DataStore settingsStore;
  /**
   * Each detector is null when its feature is disabled in the trip start config; startTrip
   * replaces all three.
   */
  DetectionManager transitDetection;
  CBicyclingDetector bicyclingDetector;
  public CDriverPassengerDetector driverPassengerDetector;
  /**
   * Set by startTrip and cleared by endTrip; processGps, processMotion and endTrip return early
   * while it is false.
   */
  private boolean started;
  private Context context;
  private final ScheduledExecutorService executorService;

  static {
    leftDrivingCountries = Arrays.asList(
        "bd", "bt", "bn", "hk", "mo", "tl", "id", "in", "jp", "my", "np", "pk", "sg", "lk", "th",
        "bw", "ke", "ls", "mw", "mu", "mz", "na", "za", "sz", "tz", "ug", "zm", "zw",
        "au", "cx", "cc", "ck", "fj", "ki", "nr", "nz", "nu", "nf", "pg", "pn", "sb", "ws", "tk", "to", "tv",
        "no iso", "cy", "gg", "ie", "im", "je", "mt", "gb",
        "gy", "sr",
        "ai", "ag", "bs", "bb", "vg", "ky", "dm", "gd", "jm", "ms", "kn", "lc", "vc", "tt", "tc", "vi",
        "bm", "fk", "sh", "gs", "mv", "mu", "sc"
    );
    Collections.sort(leftDrivingCountries);
  }

  public TripDetectorManager(final Context context,
      final DataStore settingStore,
      final ScheduledExecutorService executorService) {
    this.context = context.getApplicationContext();
    this.settingsStore = settingStore;
    this.executorService = executorService;
  }

  public void startTrip(final long timestampMillis) {
    // A second startTrip while a trip is running is ignored, so the existing detectors keep their
    // state.
    if (started) {
      return;
    }

    TripStartConfig tripStartConfig = PreferenceStore.getInstance(context).getSdkConfig().getTripStartConfig();

    // Each detector is cleared before its config check so a detector from an earlier trip is not
    // reused when its feature is now disabled.
    bicyclingDetector = null;
    if (tripStartConfig.bicyclingDetectorEnabled) {
      bicyclingDetector = new CBicyclingDetector();
      bicyclingDetector.start();
      Logger.debug("Bicycling detector started");
    }

    driverPassengerDetector = null;
    if (tripStartConfig.isDriverPassengerDetectionSupported() && tripStartConfig.driverPassengerDetectorEnabled) {
      final TelephonyManager telephonyManager =
          (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
      // The code falls back from the network ISO to the SIM ISO, stays empty when no
      // TelephonyManager is available, and is lowercased to match the list entries.
      String countryCode = "";
      if (telephonyManager != null) {
        countryCode = telephonyManager.getNetworkCountryIso();
        if (countryCode.isEmpty()) {
          countryCode = telephonyManager.getSimCountryIso();
        }
        countryCode = countryCode.toLowerCase(Locale.US);
      }
      // Default is LEFT; a code found in the left-driving list flips it to RIGHT, so "GB" becomes
      // "gb", is found and gives RIGHT, while an empty or unlisted code keeps LEFT.
      CDriverExitDirection driverExitDirection = CDriverExitDirection.LEFT;
      Logger.debug("Driver passenger detector started with country code %s", countryCode);
      if (Collections.binarySearch(leftDrivingCountries, countryCode) >= 0) {
        driverExitDirection = CDriverExitDirection.RIGHT;
      }
      driverPassengerDetector = new CDriverPassengerDetector(driverExitDirection);
      driverPassengerDetector.startTrip(timestampMillis);
    }

    transitDetection = null;
    if (tripStartConfig.transitDetectorEnabled) {
      Logger.debug("Transit detector enabled and started");
      transitDetection = new DetectionManager(settingsStore, context, executorService);
    }

    started = true;
  }


  public void processGps(GPS gps) {
    if (!started) {
      return;
    }

    // One adapter is shared by the bicycling and driver/passenger detectors; transit detection
    // gets its own copy below.
    GpsAdapter gpsAdapter = new GpsAdapter(gps);

    if (bicyclingDetector != null) {
      bicyclingDetector.processGps(gpsAdapter);
    }

    // Fixes for transit go straight to the transit detector or are buffered until it exists, and
    // each one may start a GIS grid fetch for the square it falls in.
    if (transitDetection != null && transitDetection.detecting) {
      // GPS is collected while the transit detector is not available
      GpsAdapter newGps = new GpsAdapter(gps);
      if (transitDetection.transitDetector != null) {
        transitDetection.transitDetector.processGps(newGps);
      } else {
        transitDetection.bufferedGps.add(newGps);
      }

      GisGrid newGisGrid = new GisGrid(transitDetection.context, gps);

      // fetch a GisGrid only once for each square
      if (!transitDetection.requestedGrids.contains(newGisGrid)) {
        // The grid is marked as requested before any lookup or download begins, so later fixes in
        // the same square find it in requestedGrids and start no second fetch; the check relies on
        // GisGrid equality.
        transitDetection.requestedGrids.add(newGisGrid);

        // fetch the GisGrid, callback to set the data on the one added to requestedGrids
        GisGrid.GisGridCallback callback =
            new DetectionGisCallback(transitDetection, newGisGrid, newGps);

        GisGridStore gisGridStore = transitDetection.dataStore.gisGridStore;
        String sdkKey = PreferenceStore.getInstance(transitDetection.context).getConfiguration().getSdkKey();
        ScheduledExecutorService executorService = transitDetection.executorService;

        GisGrid prefetchedGisGrid = gisGridStore.load(newGisGrid);

        // A grid already in the store is reused: its data is copied onto the requested grid and
        // the callback runs synchronously on this thread.
        if (prefetchedGisGrid != null) {
          // no work to do, we just need to copy, and then call onFinished
          newGisGrid.data = prefetchedGisGrid.data;
          callback.onFinished();
        } else {
          // must load the GisGrid
          // we directly kick off a GisGridTask, with a callback as specified above

          LooperChecks.checkOnExpectedLooper();
          Context context = newGisGrid.context.getApplicationContext();

          // The download is scheduled with zero delay on the transit detection executor and
          // skipped once that executor is shut down.
          if (!executorService.isShutdown()) {
            executorService.schedule(
                new GisGridDownloader(newGisGrid, sdkKey, gisGridStore, context, callback), 0L,
                TimeUnit.SECONDS);
          }
        }
      }
    }

    if (driverPassengerDetector != null) {
      driverPassengerDetector.processGps(gpsAdapter);
    }
  }

  public void processMotion(Motion motion) {
    if (!started) {
      return;
    }

    // Motion goes only to the bicycling and driver/passenger detectors; transit detection is fed
    // GPS alone.
    MotionAdapter motionAdapter = new MotionAdapter(motion);

    if (bicyclingDetector != null) {
      bicyclingDetector.processMotion(motionAdapter);
    }

    if (driverPassengerDetector != null) {
      driverPassengerDetector.processMotion(motionAdapter);
    }
  }

  public ZDRTripType endTrip(GPS gps, boolean foundEnd) {
    if (!started) {
      // guard against spurious stop calls
      return ZDRTripType.Drive;
    }

    if (bicyclingDetector != null) {
      bicyclingDetector.stop();
    }

    if (transitDetection != null) {
      // stopDetection is called with a fix either way; with no GPS the adapter is built from -1
      // values.
      GpsAdapter stopGps;
      if (gps == null) {
        // create an invalid GPS
        stopGps = new GpsAdapter(-1.0, -1.0, -1, -1.0, -1, -1, -1, -1, -1L, -1.0, -1.0, -1.0);
      } else {
        stopGps = new GpsAdapter(gps);
      }
      transitDetection.stopDetection(stopGps);
    }

    if (driverPassengerDetector != null) {
      long timestampMillis;
      // Without a final fix, the trip end time is the current time from TimeUtils.
      if (gps == null) {
        timestampMillis = TimeUtils.getTimestamp();
      } else {
        timestampMillis = gps.timestamp;
      }
      driverPassengerDetector.endTrip(timestampMillis, foundEnd);
    }

    // The type is read before started is cleared; the detector fields are not nulled, so
    // currentTripType keeps reporting on this trip until the next startTrip.
    ZDRTripType tripType = currentTripType(true);
    started = false;
    return tripType;
  }

  /**
   * Returns the current trip type.
   * @param shouldPrint  Whether or not to print a debug log
   */
  public ZDRTripType currentTripType(boolean shouldPrint) {
    // Verdicts are collected in priority order bicycle, transit, then driver/passenger, and the
    // first one wins; for example a STATUS_YES bicycling result plus a transit segment gives
    // Bicycle.
    List<ZDRTripType> tripTypes = new ArrayList<>(4);
    CDetectionStatus bicyclingDetectionStatus;

    if (bicyclingDetector != null) {
      bicyclingDetectionStatus = bicyclingDetector.detectionStatus();
      if (shouldPrint) {
        Logger.debug("Bicycling detector status: %s", bicyclingDetectionStatus.name());
      }
      if (bicyclingDetectionStatus == CDetectionStatus.STATUS_YES) {
        tripTypes.add(ZDRTripType.Bicycle);
      }
    }

    if (transitDetection != null) {
      boolean isTransitTrip = false;
      if (transitDetection.transitDetector != null) {
        isTransitTrip = transitDetection.transitDetector.isTransitSegment();
      }
      if (shouldPrint) {
        Logger.debug("Transit detector status: %s", isTransitTrip);
      }
      if (isTransitTrip) {
        tripTypes.add(ZDRTripType.Transit);
      }
    }

    if (driverPassengerDetector != null) {
      CDriverPassengerDetectionStatus driverPassengerStatus =
          driverPassengerDetector.getDriverPassengerDetectionStatus();
      if (shouldPrint) {
        Logger.debug("Driver passenger status: %s", driverPassengerStatus);
      }
      // UNKNOWN still adds Drive, so an enabled driver/passenger detector yields Drive, Driver or
      // Passenger when nothing earlier matched; any other status adds nothing.
      switch (driverPassengerStatus) {
        case DRIVER:
          tripTypes.add(ZDRTripType.Driver);
          break;
        case PASSENGER:
          tripTypes.add(ZDRTripType.Passenger);
          break;
        case UNKNOWN:
          tripTypes.add(ZDRTripType.Drive);
          break;
        default:
          // nothing
      }
    }

    if (tripTypes.isEmpty()) {
      return ZDRTripType.Drive;
    } else {
      // return the first detected trip type
      return tripTypes.get(0);
    }
  }

  /**
   * True only for Drive, Driver and Passenger, so Bicycle and Transit results are not drive types.
   */
  public static boolean isDriveType(ZDRTripType tripType) {
    return tripType == ZDRTripType.Drive ||
        tripType == ZDRTripType.Driver ||
        tripType == ZDRTripType.Passenger;
  }
}
