/*
 * Runs the lifecycle of a drive. A DriveEventReceiver passes GPS, motion, activity-recognition and
 * mode broadcasts to a TripStateMachine, and that machine calls back into startActiveDrive,
 * resumeActiveDrive and stopActiveDrive. While a drive is active, the manager owns a TripTracker,
 * the motion sensor and high-accuracy location source, a DetectorManager of event detectors, an
 * optional wake lock and a snapshot task that reschedules itself. A PartialTrip record is saved
 * when a drive starts and deleted when it ends. On a later detection event, a leftover record is
 * either resumed with a MissingTripSection gap event or closed by replaying its stored data in
 * endPartialTrip.
 */
package com.gallevo.sdk.trip;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.PowerManager;

import com.google.android.gms.location.ActivityRecognitionResult;
import com.google.android.gms.location.DetectedActivity;
import com.google.android.gms.location.LocationRequest;
import com.gallevo.sdk.DriveResumeInfo;
import com.gallevo.sdk.DriveStartInfo;
import com.gallevo.sdk.LocationPoint;
import com.gallevo.sdk.GallevoConfiguration;
import com.gallevo.sdk.GallevoDriveDetectionMode;
import com.gallevo.sdk.data.Event;
import com.gallevo.sdk.data.TripEventsWrapper;
import com.gallevo.sdk.data.GPS;
import com.gallevo.sdk.data.Motion;
import com.gallevo.sdk.data.PartialTrip;
import com.gallevo.sdk.data.RecognizedActivity;
import com.gallevo.sdk.data.SensorAvailability;
import com.gallevo.sdk.data.ThriftPayload;
import com.gallevo.sdk.data.Trip;
import com.gallevo.sdk.data.TripStartConfig;
import com.gallevo.sdk.detection.AccidentDetector;
import com.gallevo.sdk.detection.DetectorBase;
import com.gallevo.sdk.detection.DetectorManager;
import com.gallevo.sdk.detection.HardBrakeDetector;
import com.gallevo.sdk.detection.PhoneUseDetector;
import com.gallevo.sdk.detection2.TripDataMerger;
import com.gallevo.sdk.handler.BackgroundHandler;
import com.gallevo.sdk.handler.GallevoImpl;
import com.gallevo.sdk.handler.BroadcastHelper;
import com.gallevo.sdk.metrics.events.GpsUsageEvent;
import com.gallevo.sdk.prefs.DataPointIterator;
import com.gallevo.sdk.prefs.DataStore;
import com.gallevo.sdk.prefs.GpsPointIterator;
import com.gallevo.sdk.prefs.PreferenceStore;
import com.gallevo.sdk.receiver.Broadcasts;
import com.gallevo.sdk.services.TripService;
import com.gallevo.sdk.swig.CDetectorType;
import com.gallevo.sdk.thrift.ZDRDataType;
import com.gallevo.sdk.thrift.ZDREventType;
import com.gallevo.sdk.thrift.ZDRTripStartReason;
import com.gallevo.sdk.thrift.ZDRTripType;
import com.gallevo.sdk.sensor.LocationSource;
import com.gallevo.sdk.sensor.LocationTrackerFactory;
import com.gallevo.sdk.sensor.MotionSensor;
import com.gallevo.sdk.detection3.DetectionEvent;
import com.gallevo.sdk.detection3.TripDetectorManager;
import com.gallevo.sdk.detection3.TripEndDetector;
import com.gallevo.sdk.detection3.TripStateMachine;
import com.gallevo.sdk.upload.UploadScheduler;
import com.gallevo.sdk.utilities.LooperChecks;
import com.gallevo.sdk.utilities.Logger;
import com.gallevo.sdk.utilities.SpeedBandReporter;
import com.gallevo.sdk.utilities.SpeedEstimator;
import com.gallevo.sdk.utilities.TimeUtils;
import com.gallevo.sdk.utilities.TripUtils;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class TripManager {
    /**
     * SnapshotRunnable reposts itself after this delay, so the foreground drive info is refreshed
     * every 10,000 ms while a drive is active.
     */
    private static final long snapshotIntervalMillis = TimeUnit.SECONDS.toMillis(10L);
    /**
     * 1,000 ms, used as both the interval and the fastest interval of the high-accuracy location
     * request, so updates are neither batched nor delivered faster.
     */
    private static final long locationIntervalMillis = TimeUnit.SECONDS.toMillis(1L);
    /**
     * Holds the generatedAtTimestamp of the last accepted activity result. The starting value -1
     * means no result has been accepted yet, so any non-negative timestamp passes the ordering
     * check.
     */
    public long lastActivityTimestamp = -1;
    /**
     * Non-null only between startActiveDrive or resumeActiveDrive and stopActiveDrive. It is the
     * guard that rejects a second start, and the snapshot task stops once it is null.
     */
    TripTracker activeDrive;
    Context appContext;
    /**
     * Set to null by stop and teardown. onGpsUpdate, onMotionUpdate and SnapshotRunnable check for
     * null before using it.
     */
    TripStateMachine detectionController;
    DataStore dataStore;
    ScheduledExecutorService executorService;

    /**
     * Null whenever motion tracking is off. startGpsTracking creates it lazily and stopGpsTracking
     * stops it and clears it.
     */
    private MotionSensor motionSensor;
    // For location updates in active drive.
    private LocationSource highAccuracyTracker;
    /**
     * Exists only between startEventDetection and stopEventDetection, and is null outside an
     * active drive.
     */
    private DetectorManager detectionManager;
    private BroadcastHelper broadcastHelper;
    private LocationReceiver locationReceiver;
    /**
     * Time at which this manager was built. Stored data older than this belongs to an earlier run:
     * it is the upper bound when loading a partial trip and the end of the gap reported on resume.
     */
    private long tripStartTimestamp;

    /**
     * Set by stop and teardown. The manual-drive and activity entry points then return without
     * doing anything.
     */
    private boolean stopped;
    private DriveEventReceiver driveEventReceiver;
    /**
     * Shares the same data store, preferences, executor and start timestamp as this manager. It is
     * cleared by stop and teardown.
     */
    private PartialTripRestorer partialTripRestorer;

    public TripManager(Context context,
                       GallevoDriveDetectionMode gallevoDriveDetectionMode,
                       DataStore dataStore,
                       final LocationStatusTracker locationStatusTracker,
                       ScheduledExecutorService executorService) {
        PreferenceStore preferenceStore = PreferenceStore.getInstance(context);
        // The application context is kept so that receivers, services and system lookups are tied
        // to the application rather than to the caller's component.
        this.appContext = context.getApplicationContext();
        this.dataStore = dataStore;
        this.executorService = executorService;

        broadcastHelper = BroadcastHelper.getInstance(appContext);

        this.locationReceiver =
            new LocationReceiver(appContext, locationStatusTracker);
        // Registers the permission filter with the local BroadcastHelper and the settings filter
        // with the Context. If the tracker reports that high accuracy is not available, a
        // HIGH_ACCURACY_UNAVAILABLE broadcast goes out right away, before the flag is set.
        if (!this.locationReceiver.registered) {
            this.locationReceiver.register(BroadcastHelper.getInstance(appContext), LocationReceiver.getPermissionFilter());
            appContext.registerReceiver(this.locationReceiver, LocationReceiver.getSettingsFilter());
            if (!this.locationReceiver.tracker.refreshState(appContext)) {
                Intent unavailableIntent = new Intent("com.gallevo.sdk.HIGH_ACCURACY_UNAVAILABLE");
                BroadcastHelper.getInstance(appContext).sendBroadcast(unavailableIntent);
            }
            this.locationReceiver.registered = true;
        }

        // The stored SDK configuration supplies the detection mode that is passed to the state
        // machine below.
        TripStartConfig tripStartConfig =
                preferenceStore.getSdkConfig().getTripStartConfig();

        TripDetectorManager tripDetectorManager =
                new TripDetectorManager(appContext, dataStore, executorService);

        // The state machine gets this manager as its callback target, which is how it reaches
        // startActiveDrive, stopActiveDrive and the other drive methods.
        this.detectionController = new TripStateMachine(gallevoDriveDetectionMode, this,
                this.executorService, tripStartConfig.getDetectionMode(),
                tripDetectorManager, appContext);

        this.driveEventReceiver = new DriveEventReceiver(this);
        // With this filter, GPS and motion samples, accident and near-accident events, activity
        // results and mode changes all reach driveEventReceiver, which forwards them to the
        // methods below.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.gallevo.sdk.GPS");
        intentFilter.addAction("com.gallevo.sdk.Motion");
        intentFilter.addAction(DetectorManager.getActionFor(ZDREventType.Accident));
        intentFilter.addAction(DetectorManager.getActionFor(ZDREventType.NearAccident));
        intentFilter.addAction("com.gallevo.sdk.ActivityRecognitionResult");
        intentFilter.addAction("com.gallevo.sdk.DriveDetectionMode");
        this.driveEventReceiver.register(broadcastHelper, intentFilter);

        // Captured once here. onDetectionEvent, endPartialTrip and resumeActiveDrive use it as the
        // boundary between partial-trip data and the current run.
        this.tripStartTimestamp = TimeUtils.getTimestamp();

        // The restorer gets the same start timestamp so that its queries split stored data at the
        // same point as this manager's.
        this.partialTripRestorer = new PartialTripRestorer(appContext, dataStore,
                preferenceStore, executorService, tripStartTimestamp);
    }

    /**
     * Unregisters both receivers, stops the state machine and marks the manager stopped. An active
     * drive, location updates, motion tracking and the wake lock are left as they are.
     */
    public synchronized void stop() {
        this.partialTripRestorer = null;
        this.driveEventReceiver.unregister(broadcastHelper);
        this.driveEventReceiver = null;

        detectionController.stop();
        detectionController = null;

        locationReceiver.unregister(appContext);
        locationReceiver = null;

        stopped = true;
    }

    /**
     * Same sequence as stop, except that the state machine is torn down instead of stopped.
     */
    public synchronized void teardown() {
        this.partialTripRestorer = null;
        this.driveEventReceiver.unregister(broadcastHelper);
        this.driveEventReceiver = null;

        detectionController.teardown();
        detectionController = null;

        locationReceiver.unregister(appContext);
        locationReceiver = null;

        stopped = true;
    }

    /**
     * Starts detection normally when no partial trip is stored. Otherwise it decides between
     * resuming and closing the stored trip. A manual trip always resumes. An auto trip resumes
     * only if its last GPS fix is under 300,000 ms older than the manager start: a manager start
     * of 1,000,000 with a last fix at 800,000 gives a gap of 200,000, so it resumes.
     */
    public synchronized void onDetectionEvent(DetectionEvent detectionEvent, String trackingId, ZDRTripStartReason tripStartReason) {
        PartialTrip partialTrip = PartialTripRestorer.loadPartialTrip(dataStore, tripStartTimestamp);
        if (partialTrip == null) {
            // Feed process with the current event.
            this.detectionController.start(
                    detectionEvent, trackingId, tripStartReason);
            return;
        }

        // We found a partial trip.
        // Check if the gap in this start is short.
        PartialTripRestorer restorer = this.partialTripRestorer;
        boolean canResumeWithoutGap;
        if (partialTrip.isAutoStart()) {
            // Looks at GPS stored from the partial trip's start up to one millisecond before this
            // run began, so fixes from the current run do not shorten the gap.
            GPS lastGps = PartialTripRestorer.findLastGps(
                    restorer.dataStore.query(GPS.class, partialTrip.timestamp, restorer.startTimestamp - 1L, -1), false);
            // An auto trip resumes only if its last GPS point is less than five minutes old.
            canResumeWithoutGap = (lastGps == null ? restorer.startTimestamp
                    : restorer.startTimestamp - lastGps.timestamp) < 300000L;
        } else {
            // Manual trips carry over any gap, however long.
            canResumeWithoutGap = true;
        }

        if (!canResumeWithoutGap) {
            // We cannot resume from this partial trip. Therefore we finish it and
            // then start a new trip.
            this.detectionController.start(DetectionEvent.PARTIAL_TRIP,
                    null, partialTrip.tripStartReason);
            this.detectionController.transitionTo(DetectionEvent.END, null);
            return;
        }

        if (partialTrip.isAutoStart()) {
            this.detectionController.start(DetectionEvent.PARTIAL_TRIP,
                    null, partialTrip.tripStartReason);

            // Continue the drive only if the location state allows it.
            GallevoImpl gallevo = GallevoImpl.getOrCreate(this.appContext);
            // Resumes only when the SDK instance exists and the location tracker reports a usable
            // state. Otherwise the partial trip is ended.
            if (gallevo != null &&
                    gallevo.locationStatusTracker.refreshState(this.appContext)) {
                this.detectionController.transitionTo(DetectionEvent.IN_DRIVE, null);
            } else {
                this.detectionController.transitionTo(DetectionEvent.END, null);
            }
        } else {
            // For a manual trip we will continue the trip even if there was a
            // gap.
            this.detectionController.start(
                    DetectionEvent.PARTIAL_TRIP, null, partialTrip.tripStartReason);
            // Restarts the manual drive under its stored tracking id.
            this.detectionController.processManualDrive(partialTrip.trackingId);
        }
    }

    /**
     * Closes a stored partial trip offline by replaying its GPS and motion data through fresh
     * detectors, then saves, reports and broadcasts the result and deletes the PartialTrip
     * records. A partial trip must be stored, and stop or teardown must not have run, because both
     * the loaded trip and the restorer are used directly.
     */
    public synchronized void endPartialTrip() {
        PartialTripRestorer restorer = this.partialTripRestorer;
        PartialTrip partialTrip = PartialTripRestorer.loadPartialTrip(dataStore, tripStartTimestamp);
        // Unlike onDetectionEvent, this range includes the manager start timestamp itself.
        ArrayList<GPS> gpsPoints = restorer.dataStore.query(GPS.class, partialTrip.timestamp, restorer.startTimestamp, -1);
        Trip trip = new Trip(partialTrip);
        // The flag passed to findLastGps is true only for a non-empty tracking id.
        GPS lastGps = PartialTripRestorer.findLastGps(gpsPoints,
                trip.trackingId != null && !"".equals(trip.trackingId));
        // With no GPS the trip ends at its own start, so driveTime is 0 and averageSpeed is left
        // unchanged.
        trip.timestampEnd = lastGps == null ? trip.timestamp : lastGps.timestamp;
        trip.distance = TripUtils.computeDistance(restorer.dataStore, trip);
        // Milliseconds to seconds. A 600,000 ms span gives 600.0, and 6,000 units of distance over
        // that span give an averageSpeed of 10.0.
        trip.driveTime = (trip.timestampEnd - trip.timestamp) / 1000.0;
        trip.tripEndReason = "PartialTrip";
        if (trip.driveTime != 0.0) {
            trip.averageSpeed = trip.distance / trip.driveTime;
        }
        double percentileSpeed = new SpeedEstimator(gpsPoints).estimatePercentileSpeed();
        // The percentile speed is kept only when it is at least the average. For example, 15
        // against an average of 10 is kept, while 8 becomes -1. The negated comparison also turns
        // NaN into -1.
        trip.maxSpeed = !(percentileSpeed >= trip.averageSpeed) ? -1.0 : percentileSpeed;
        trip.state = Trip.TripState.ENDED;
        // Can be later than timestampEnd when findLastGps did not pick the final stored fix. The
        // second usage event then reports the span after the trip end.
        long lastPointTimestamp = trip.timestampEnd;
        if (!gpsPoints.isEmpty()) {
            lastPointTimestamp = gpsPoints.get(gpsPoints.size() - 1).timestamp;
        }
        // Reports GPS usage in two slices: during the trip, and from the trip end to the last
        // stored point. Each slice carries its duration, a reason and the number of GPS rows in
        // that span.
        GpsUsageEvent.broadcast(
                restorer.context,
                GpsUsageEvent.GpsTripState.inTrip,
                trip.timestampEnd - trip.timestamp,
                trip.tripStartReason.name(),
                restorer.dataStore.query(GPS.class, trip.timestamp,
                        trip.timestampEnd, -1).size());
        GpsUsageEvent.broadcast(restorer.context,
                GpsUsageEvent.GpsTripState.afterTripEnd,
                lastPointTimestamp - trip.timestampEnd,
                trip.tripEndReason,
                restorer.dataStore.query(GPS.class, trip.timestampEnd,
                        lastPointTimestamp, -1).size());
        SpeedEstimator speedEstimator = new SpeedEstimator(gpsPoints);
        // Speed bands are written only if the feedback configuration lists SpeedBand.
        if (PreferenceStore.getInstance(restorer.context).getSdkConfig().getFeedbackConfig()
                .getDataTypes().contains(ZDRDataType.SpeedBand)) {
            new SpeedBandReporter(restorer.dataStore).report(speedEstimator.buildEstimates());
        }
        BroadcastHelper.getInstance(restorer.context);
        TripDetectorManager tripDetectorManager;
        // The trip-type manager and the end detector exist only for auto-started trips. For manual
        // trips they stay null, the dispatcher skips them, and tripTypeV2 and isValid keep the
        // values from the Trip constructor.
        if (trip.isAutoStart()) {
            tripDetectorManager = new TripDetectorManager(restorer.context, restorer.dataStore,
                    restorer.executorService);
            tripDetectorManager.startTrip(trip.timestamp);
        } else {
            tripDetectorManager = null;
        }
        List<DetectorBase> detectors = DetectorManager.createDetectors(restorer.dataStore,
                trip.timestamp, restorer.context);
        TripEndDetector tripEndDetector;
        if (trip.isAutoStart()) {
            tripEndDetector = new TripEndDetector();
            tripEndDetector.start(trip.timestamp);
        } else {
            tripEndDetector = null;
        }
        // Both iterators cover the trip's span from start to end. The dispatcher gets no
        // TripTracker (null) because it only feeds detectors during this replay.
        GpsPointIterator gpsIter = new GpsPointIterator(restorer.dataStore, trip.timestamp, trip.timestampEnd);
        DataPointIterator<Motion> motionIter = new DataPointIterator<>(restorer.dataStore, Motion.class,
                trip.timestamp, trip.timestampEnd);
        GpsMotionDispatcher gpsMotionDispatcher =
                new GpsMotionDispatcher(null, tripEndDetector, tripDetectorManager, detectors);
        TripDataMerger tripDataMerger = new TripDataMerger(restorer.dataStore);
        gpsMotionDispatcher.mergeStreams(gpsIter, motionIter);
        // The merger gets its own iterator over the same range rather than reusing the one passed
        // to mergeStreams.
        GpsPointIterator mergerGpsIter = new GpsPointIterator(restorer.dataStore, trip.timestamp,
                trip.timestampEnd);
        tripDataMerger.processAll(mergerGpsIter, null);
        tripDataMerger.processTripEnd(trip.timestampEnd);
        // Every detector receives the trip end only after all data has been replayed.
        for (DetectorBase detector : detectors) {
            detector.processTripEnd(trip.timestampEnd);
        }
        if (tripDetectorManager != null) {
            // Ends the trip-type detection with the last fix seen by the merger's iterator and no
            // walking flag.
            trip.tripTypeV2 = tripDetectorManager.endTrip(mergerGpsIter.lastGps, false);
        }
        if (tripEndDetector != null) {
            tripEndDetector.stop();
            trip.isValid = tripEndDetector.isValid;
        }
        // Saved and flushed before the end broadcast, so listeners can read the stored trip.
        TripUtils.saveTrip(restorer.preferenceStore, restorer.dataStore, trip);
        restorer.dataStore.flush(true);

        DateFormat dateFormat = DateFormat.getTimeInstance(DateFormat.MEDIUM, Locale.US);
        if (trip.isValid) {
            Logger.debug("Partial trip saved from " + dateFormat.format(new Date(trip.timestamp)) + " to "
                    + dateFormat.format(new Date(trip.timestampEnd)) + " d="
                    + Double.valueOf(trip.distance).toString());
            // Debug data is reported only for valid trips.
            new TripDebugReporter(restorer.dataStore.debugDataStore, restorer.preferenceStore)
                    .reportDebugData(trip, tripDetectorManager);
        } else {
            Logger.debug("Partial trip is invalid and discarded from " + dateFormat.format(new Date(trip.timestamp))
                    + " to " + dateFormat.format(new Date(trip.timestampEnd)) + " d="
                    + Double.valueOf(trip.distance).toString());
        }
        String driverId = restorer.preferenceStore.getDriverId();
        Broadcasts.sendDriveEnd(restorer.context, trip, driverId);
        // Uploads are scheduled only when there is a valid trip to send.
        if (trip.isValid) {
            UploadScheduler.schedule(restorer.context, restorer.executorService);
        }
        // Removes every PartialTrip record from timestamp 0 up to the manager start, so the same
        // trip is not restored again.
        restorer.dataStore.delete(PartialTrip.class, 0L, restorer.startTimestamp, -1);
    }

    synchronized void setDetectionMode(GallevoDriveDetectionMode gallevoDriveDetectionMode) {
        // Forwards the mode to the state machine. The caller must make sure stop or teardown has
        // not cleared it.
        detectionController.setDriveDetectionMode(gallevoDriveDetectionMode);
    }

    public synchronized void startManualDrive(String trackingId) {
        // Returns without effect when stopped.
        if (stopped) {
            new IllegalStateException("TripManager is stopped.");
            return;
        }

        Logger.debug("Manual drive started with : " + trackingId);

        // The state machine decides whether this starts a drive, which it does by calling back
        // into startActiveDrive.
        detectionController.processManualDrive(trackingId);
    }

    public synchronized void stopManualDrive() {
        if (stopped) {
            new IllegalStateException("TripManager is stopped.");
            return;
        }
        Logger.debug("Manual drive stopped");

        // A stationary event is what lets the state machine end the manual drive.
        detectionController.processStationary();
    }

    public synchronized void startGpsTracking() {
        // Does nothing if a sensor is already running, so repeated calls do not start a second
        // sensor.
        if (motionSensor == null) {
            motionSensor = LocationTrackerFactory.createMotionSensor(appContext, dataStore);
            motionSensor.start();
        }
    }

    public synchronized void stopGpsTracking() {
        if (motionSensor != null) {
            motionSensor.stop();
            motionSensor = null;
        }
    }

    public synchronized void startLocationUpdates() {
        // Asks for high accuracy at 1,000 ms intervals.
        LocationRequest locationRequest = new LocationRequest()
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                .setInterval(locationIntervalMillis)
                .setFastestInterval(locationIntervalMillis);
        // Creates and starts a source the first time. After that the existing source only receives
        // the new request.
        if (highAccuracyTracker == null) {
            this.highAccuracyTracker =
                    LocationTrackerFactory.createLocationSource(appContext, dataStore, locationRequest);
            this.highAccuracyTracker.start();
        } else {
            this.highAccuracyTracker.updateRequest(locationRequest);
        }
    }

    public synchronized void stopLocationUpdates() {
        // Safe to call when no source exists. The field is cleared so the next start creates a
        // fresh source.
        if (this.highAccuracyTracker != null) {
            this.highAccuracyTracker.stop();
            this.highAccuracyTracker = null;
        }
    }

    /**
     * Builds the per-trip event detectors for each event type in the SDK settings, skipping types
     * the device cannot support. It then starts the native detectors and subscribes to Motion and
     * GPS broadcasts. Does nothing while a manager already exists. An event type listed twice adds
     * its detector twice.
     */
    private synchronized void startEventDetection(long tripStartTimestamp) {
        if (this.detectionManager == null) {
            ThriftPayload sdkConfig =
                    PreferenceStore.getInstance(appContext).getSdkConfig();
            DetectorManager manager =
                    new DetectorManager(appContext, dataStore, sdkConfig);
            this.detectionManager = manager;
            // Empties the list so that only the detectors added below take part in this trip.
            manager.detectors.clear();
            TripEventsWrapper eventConfig = manager.sdkConfig.getSettings();
            SensorAvailability sensorAvailability = SensorAvailability.fromContext(manager.context);
            for (ZDREventType eventType : eventConfig.getEventTypes()) {
                switch (eventType) {
                    case Accident:
                        // Accident detection is added only if the device supports it. Phone use
                        // and hard brake depend on sensor availability instead.
                        if (AccidentDetector.isSupported(manager.context)) {
                            eventConfig.getAccidentConfig();
                            manager.detectors.add(new AccidentDetector(manager.context, manager.dataStore,
                                    manager.broadcastHelper, tripStartTimestamp));
                        }
                        break;
                    case PhoneUse:
                        if (PhoneUseDetector.hasRequiredSensors(sensorAvailability)) {
                            manager.detectors.add(new PhoneUseDetector(tripStartTimestamp, manager.dataStore,
                                    manager.broadcastHelper));
                        }
                        break;
                    case HardBrake:
                        if (HardBrakeDetector.isSupported(sensorAvailability)) {
                            manager.detectors.add(new HardBrakeDetector(manager.dataStore,
                                    manager.broadcastHelper, tripStartTimestamp));
                        }
                        break;
                    case AggressiveAcceleration:
                        // These two types go to native detectors, which addNativeDetector selects
                        // based on the sensors present.
                        manager.addNativeDetector(sensorAvailability, CDetectorType.RAPID_ACCELERATION_DETECTOR);
                        break;
                    case DeviceInMount:
                        manager.addNativeDetector(sensorAvailability, CDetectorType.MOUNT_DETECTOR);
                        break;
                    default:
                        break;
                }
            }
            // The native detectors are started only after all detectors are added, using the same
            // trip start timestamp.
            manager.nativeDetectors.processTripStart(tripStartTimestamp);
            manager.register(manager.broadcastHelper, new IntentFilter("com.gallevo.sdk.Motion"));
            manager.register(manager.broadcastHelper, new IntentFilter("com.gallevo.sdk.GPS"));

            Logger.debug("Started Event Detection");
        }
    }

    /**
     * Every Java detector receives the trip end before the list is cleared and the broadcasts are
     * unregistered, and native detectors are ended before they are disabled. The manager is then
     * dropped, so the next drive builds a new one. Does nothing when detection is not running.
     */
    private synchronized void stopEventDetection(long endTimestamp) {
        DetectorManager manager = this.detectionManager;
        if (manager != null) {
            for (DetectorBase detector : manager.detectors) {
                detector.processTripEnd(endTimestamp);
            }
            manager.detectors.clear();
            manager.unregister(manager.broadcastHelper);
            manager.nativeDetectors.processTripEnd(endTimestamp);
            manager.nativeDetectors.disableDetectors();
            this.detectionManager = null;
        }
    }

    synchronized void onActivityRecognized(ActivityRecognitionResult activityRecognitionResult) {
        // Returns without effect when stopped.
        if (stopped) {
            new IllegalStateException("TripManager is stopped.");
            return;
        }

        RecognizedActivity recognizedActivity =
                RecognizedActivity.fromActivityRecognitionResult(activityRecognitionResult);
        // A result older than the last accepted one is dropped. An equal timestamp passes, because
        // the check is strict.
        if (lastActivityTimestamp > recognizedActivity.generatedAtTimestamp) {
            Logger.debug("Ignoring out of order activity points");
            return;
        }

        // Results where TILTING has full confidence are ignored.
        if (activityRecognitionResult.getActivityConfidence(DetectedActivity.TILTING) == 100) {
            return;
        }

        this.detectionController.processActivity(activityRecognitionResult);
        lastActivityTimestamp = recognizedActivity.generatedAtTimestamp;
    }

    /**
     * Starts a live drive. It raises the foreground service, sets the wake lock, restarts the
     * sensors, starts event detection, creates the TripTracker and starts the snapshot loop. A
     * PartialTrip is then saved and flushed so that a later run can resume or close the drive. A
     * second call while a drive is active only logs.
     */
    public synchronized void startActiveDrive(String trackingId, Long tripStartTimestamp,
            ZDRTripStartReason reason) {
        LooperChecks.checkOnExpectedLooper();

        if (activeDrive != null) {
            Logger.debug(
                    TripManager.class.getName() +
                            ":Tried to start a new active drive without stopping the last one");
            return;
        }

        // Notify the running SDK instance about the trip start.
        GallevoImpl gallevo = GallevoImpl.getOrCreate(appContext);
        if (gallevo != null) {
            GallevoImpl.notifyService(appContext, TripService.START_FOREGROUND);
        }

        // The wake lock is held only when foreground optimization is off or there is no
        // configuration. Otherwise any lock left over is released.
        if (needsWakeLock()) {
            Logger.debug("Acquiring wakelock");
            if (wakeLockHolder == null) {
                wakeLockHolder = new WakeLockHolder();
                wakeLockHolder.acquire();
            }
        } else {
            Logger.debug("NOT Acquiring wakelock");
            if (wakeLockHolder != null) {
                wakeLockHolder.release();
                wakeLockHolder = null;
            }
        }

        // Stopping before starting replaces any running sensor and location source with fresh
        // ones, rather than updating them.
        stopLocationUpdates();

        stopGpsTracking();

        startGpsTracking();
        startLocationUpdates();

        // With no timestamp given, the drive starts now.
        if (tripStartTimestamp == null) {
            tripStartTimestamp = TimeUtils.getTimestamp();
        }

        startEventDetection(tripStartTimestamp);

        PreferenceStore preferenceStore = PreferenceStore.getInstance(appContext);
        // Start a new trip
        this.activeDrive = TripTracker.create(tripStartTimestamp, trackingId,
                preferenceStore.getSessionId(),
                preferenceStore.getInsurancePeriod(),
                reason, this.appContext);

        // Runs once right away, then reposts itself every 10 seconds for as long as this drive
        // stays active.
        this.periodicTask = new SnapshotRunnable(tripStartTimestamp);
        this.periodicTask.run();

        PartialTrip partialTrip = new PartialTrip(activeDrive.trip);
        Logger.debug("Saving Partial Trip: " + partialTrip.timestamp);
        // Flushed immediately so the record survives if the process ends during the drive.
        dataStore.save(partialTrip);
        dataStore.flush(true);

        Logger.debug("Started active drive.");
    }

    private boolean needsWakeLock() {
        GallevoConfiguration config =
                PreferenceStore.getInstance(appContext).getConfiguration();
        // A missing configuration counts as needing the wake lock.
        return config == null || !config.getForegroundOptimization();
    }

    /**
     * Rebuilds the drive from the stored PartialTrip and replays its stored GPS and motion through
     * the tracker and detectors. Only after that does it start live sensors, so live points follow
     * the replayed ones. It then records the gap as a MissingTripSection event and broadcasts
     * drive_resume. Returns early when no partial trip is stored or a drive is already active.
     */
    public synchronized void resumeActiveDrive() {
        LooperChecks.checkOnExpectedLooper();

        PartialTrip partialTrip =
                PartialTripRestorer.loadPartialTrip(dataStore, tripStartTimestamp);
        if (partialTrip == null) {
            return;
        }

        if (activeDrive != null) {
            Logger.debug("Tried to resume a drive without stopping the last one");
            return;
        }

        // Notify the running SDK instance about the drive recovery.
        GallevoImpl gallevo = GallevoImpl.getOrCreate(appContext);
        if (gallevo != null) {
            GallevoImpl.notifyService(appContext, TripService.START_FOREGROUND);
        }

        if (needsWakeLock()) {
            Logger.debug("Acquiring wakelock");
            if (wakeLockHolder == null) {
                wakeLockHolder = new WakeLockHolder();
                wakeLockHolder.acquire();
            }
        } else {
            Logger.debug("NOT Acquiring wakelock");
            if (wakeLockHolder != null) {
                wakeLockHolder.release();
                wakeLockHolder = null;
            }
        }

        stopLocationUpdates();

        stopGpsTracking();

        activeDrive = TripTracker.create(partialTrip.timestamp,
                partialTrip.trackingId,
                partialTrip.sessionId,
                partialTrip.insurancePeriod,
                partialTrip.tripStartReason, this.appContext);

        // For auto trips, the end detector and trip-type manager are reset to the partial trip's
        // start, so their state covers the whole trip and not only this run.
        if (partialTrip.isAutoStart()) {
            detectionController.tripEndDetector.stop();
            detectionController.tripEndDetector.start(partialTrip.timestamp);

            detectionController.detectorManager.endTrip(null, false);
            detectionController.detectorManager.startTrip(partialTrip.timestamp);
        }

        startEventDetection(partialTrip.timestamp);

        // Replay the stored GPS and motion data of the partial trip.
        long endTimestamp = this.tripStartTimestamp;
        GpsPointIterator gpsIter = new GpsPointIterator(dataStore,
                partialTrip.timestamp, endTimestamp - 1);
        DataPointIterator<Motion> motionIter = new DataPointIterator<>(
                dataStore, Motion.class,
                partialTrip.timestamp, endTimestamp);
        // The tracker is always fed. The end detector and trip-type manager are fed only for auto
        // trips, together with the phone-use detectors from the event detection started just
        // above.
        GpsMotionDispatcher gpsMotionDispatcher =
                new GpsMotionDispatcher(
                        activeDrive,
                        partialTrip.isAutoStart() ? detectionController.tripEndDetector :
                                null,
                        partialTrip.isAutoStart() ? detectionController.detectorManager :
                                null,
                        detectionManager.getPhoneUseDetectors()
                );
        gpsMotionDispatcher.mergeStreams(gpsIter, motionIter);
        startGpsTracking();

        startLocationUpdates();

        periodicTask = new SnapshotRunnable(partialTrip.timestamp);
        periodicTask.run();

        // Covers the span from the last replayed fix (or the trip start, if there was none) to
        // this run's start. A trip starting at 1,000,000 with its last fix at 1,200,000, resumed
        // by a manager started at 1,500,000, gives a gap of 1,200,000 to 1,500,000.
        Event gapEvent = new Event();
        gapEvent.timestamp = partialTrip.timestamp;
        GPS lastGps = activeDrive.lastGps;
        if (lastGps != null) {
            gapEvent.timestamp = lastGps.timestamp;
        }
        gapEvent.timestampEnd = this.tripStartTimestamp;
        gapEvent.eventType = ZDREventType.MissingTripSection;
        dataStore.save(gapEvent);

        Trip trip = activeDrive.trip;
        DriveResumeInfo driveResumeInfo = new DriveResumeInfo();
        driveResumeInfo.driveId = Long.toString(trip.timestamp);
        driveResumeInfo.startTimeMillis = trip.timestamp;
        driveResumeInfo.trackingId = TripUtils.emptyIfNull(trip.trackingId);
        driveResumeInfo.sessionId = TripUtils.emptyIfNull(trip.sessionId);
        driveResumeInfo.driveGapStartTimestampMillis = gapEvent.timestamp;
        driveResumeInfo.driveGapEndTimestampMillis = gapEvent.timestampEnd;
        Intent intent = new Intent("com.gallevo.sdk.drive_resume");
        intent.putExtra("data", driveResumeInfo);
        Broadcasts.send(appContext, intent);

        Logger.debug("Resumed active drive");
    }

    /**
     * Ends the live drive, works out its validity and type, stops detection and sensors, and
     * computes speeds for valid trips. It then saves and flushes the trip, deletes its
     * PartialTrip, broadcasts the drive end, schedules an upload for valid trips and releases the
     * wake lock. Does nothing when no drive is active.
     */
    public synchronized void stopActiveDrive(String tripEndReason) {
        LooperChecks.checkOnExpectedLooper();

        // Should be in an active drive
        if (activeDrive == null) {
            return;
        }

        // Manual drives are always valid and typed as Drive. Auto drives take their validity from
        // the end detector and their type from the trip-type manager.
        if (activeDrive.manualStart) {
            activeDrive.endTrip(tripEndReason, true, dataStore);
            activeDrive.trip.tripTypeV2 = ZDRTripType.Drive;
        } else {
            detectionController.tripEndDetector.stop();
            boolean isValid = detectionController.tripEndDetector.isValid;
            activeDrive.endTrip(tripEndReason, isValid, dataStore);

            activeDrive.trip.tripTypeV2 =
                    detectionController.detectorManager.endTrip(activeDrive.lastValidGps,
                            "WalkingDetector".equals(tripEndReason) || "WalkingActivity".equals(tripEndReason));
        }

        // Clears the foreground snapshot so that listeners no longer see the drive.
        GallevoImpl gallevo = GallevoImpl.getOrCreate(appContext);
        if (gallevo != null) {
            gallevo.currentDrive = null;
        }

        Trip trip = activeDrive.trip;

        // Detectors are given the trip end before the sensors that feed them are stopped.
        stopEventDetection(trip.timestampEnd);

        stopGpsTracking();
        stopLocationUpdates();

        PreferenceStore preferenceStore = PreferenceStore.getInstance(appContext);

        // Merging, distance and speed work happen only for valid trips. Invalid trips are still
        // saved, with the values endTrip left.
        if (trip.isValid) {
            ArrayList<GPS> gpsPoints = dataStore.query(GPS.class, trip.timestamp, trip.timestampEnd, -1);
            TripDataMerger tripDataMerger = new TripDataMerger(dataStore);
            List<Motion> motionPoints = Collections.emptyList();

            int numGPS = gpsPoints.size();
            int numMotion = motionPoints != null ? motionPoints.size() : 0;
            int gpsIndex = 0;
            int motionIndex = 0;

            // Feed GPS and motion points to the merger in timestamp order.
            while (gpsIndex < numGPS || motionIndex < numMotion) {
                long gpsTimestamp = gpsIndex < numGPS ? gpsPoints.get(gpsIndex).timestamp :
                        Long.MAX_VALUE;
                long motionTimestamp = motionIndex < numMotion ?
                        motionPoints.get(motionIndex).timestamp :
                        Long.MAX_VALUE;

                if (gpsTimestamp < motionTimestamp) {
                    tripDataMerger.processGps(gpsPoints.get(gpsIndex));
                    gpsIndex++;
                } else {
                    tripDataMerger.processMotion(motionPoints.get(motionIndex));
                    motionIndex++;
                }
            }

            tripDataMerger.processTripEnd(trip.timestampEnd);

            trip.distance = TripUtils.computeDistance(dataStore, trip);
            // Uses the driveTime already set on the trip. A value of zero leaves averageSpeed
            // unchanged.
            if (trip.driveTime != 0.0) {
                trip.averageSpeed = trip.distance / trip.driveTime;
            }

            SpeedEstimator speedEstimator = new SpeedEstimator(gpsPoints);
            double maxSpeed = speedEstimator.estimatePercentileSpeed();
            // Here the percentile speed must be strictly greater than the average to be kept,
            // while endPartialTrip also keeps an equal value.
            trip.maxSpeed = maxSpeed > trip.averageSpeed ? maxSpeed : -1;
            if (preferenceStore.getSdkConfig().getFeedbackConfig().getDataTypes().contains(ZDRDataType.SpeedBand)) {
                SpeedBandReporter speedBandReporter = new SpeedBandReporter(dataStore);
                speedBandReporter.report(speedEstimator.buildEstimates());
            }
        }

        // The trip is marked ended and saved whether it is valid or not, so the end broadcast
        // always refers to a stored trip.
        trip.state = Trip.TripState.ENDED;
        TripUtils.saveTrip(preferenceStore, dataStore, trip);
        dataStore.flush(true);

        DateFormat dateFormat = DateFormat.getTimeInstance(DateFormat.MEDIUM, Locale.US);
        if (trip.isValid) {
            Logger.debug("Trip saved from " + dateFormat.format(
                    new Date(trip.timestamp)) + " to " + dateFormat.format(new Date(trip.timestampEnd)) + " d=" + Double.valueOf(trip.distance).toString());
            if (gallevo != null) {
                // The debug reporter is created on first use and then reused for later trips.
                if (gallevo.debugReporter == null) {
                    gallevo.debugReporter = new TripDebugReporter(
                            gallevo.dataStore.debugDataStore, gallevo.preferenceStore);
                }
                gallevo.debugReporter.reportDebugData(trip,
                        detectionController.detectorManager);
            }
        } else {
            Logger.debug("Trip is invalid and discarded from " + dateFormat.format(new Date(trip.timestamp)) + " to " + dateFormat.format(new Date(trip.timestampEnd)) + " d=" + Double.valueOf(trip.distance).toString());
        }

        // Deletes the PartialTrip records up to this trip's start, so it cannot be resumed later.
        // Clearing activeDrive then ends the snapshot loop at its next run.
        dataStore.delete(PartialTrip.class, 0L, trip.timestamp, -1);
        activeDrive = null;

        final String driverId = PreferenceStore.getInstance(appContext).getDriverId();
        Broadcasts.sendDriveEnd(appContext, trip, driverId);
        if (trip.isValid) {
            UploadScheduler.schedule(appContext, executorService);
        }

        // Releasing here also broadcasts how long the lock was held.
        if (wakeLockHolder != null) {
            wakeLockHolder.release();
            wakeLockHolder = null;
        }

        Logger.debug("Stopped active drive");
    }

    /**
     * Broadcasts drive_start with the trip's id, start time, ids and smoothed start position. It
     * is not synchronized and reads activeDrive directly, so it must be called while a drive is
     * active.
     */
    public void notifyDriveStarted(GPS location) {
        Trip trip = activeDrive.trip;
        DriveStartInfo driveStartInfo = new DriveStartInfo();
        driveStartInfo.driveId = Long.toString(trip.timestamp);
        driveStartInfo.startTimeMillis = trip.timestamp;
        driveStartInfo.trackingId = TripUtils.emptyIfNull(trip.trackingId);
        driveStartInfo.sessionId = TripUtils.emptyIfNull(trip.sessionId);
        if (location != null) {
            driveStartInfo.startLocation = new LocationPoint(location.smoothedLatitude, location.smoothedLongitude);
        }
        Intent intent = new Intent("com.gallevo.sdk.drive_start");
        intent.putExtra("data", driveStartInfo);
        Broadcasts.send(appContext, intent);
    }

    /**
     * The tracker and the foreground drive info are updated before the state machine sees the
     * point. The state machine may then end the drive from the same point.
     */
    synchronized void onGpsUpdate(GPS gps) {
        if (activeDrive != null) {
            activeDrive.onGps(gps);
            // store in the gallevo instance if in foreground
            GallevoImpl gallevoImpl = GallevoImpl.getInstance();
            if (gallevoImpl != null && gallevoImpl.currentDrive != null) {
                gallevoImpl.currentDrive.activeDriveInfo = activeDrive.updateActiveDriveInfo();
            }
        }
        if (detectionController != null) {
            this.detectionController.processGps(gps);
        }
    }

    synchronized void onMotionUpdate(Motion motion) {
        // Motion goes only to the state machine. Per-trip detectors receive it through their own
        // broadcast registration.
        if (detectionController != null) {
            detectionController.processMotion(motion);
        }
    }

    /**
     * Holds the trip wake lock and reports how long it was held once released.
     */
    private final class WakeLockHolder {
        /**
         * Null when no PowerManager or lock was available, or after release. release uses this to
         * avoid releasing twice.
         */
        PowerManager.WakeLock wakeLock = null;
        long lockAcquiredAt;

        final void acquire() {
            // If the PowerManager service is missing, the method returns without a lock and
            // without recording a time.
            PowerManager powerManager = (PowerManager) appContext.getSystemService(Context.POWER_SERVICE);
            if (powerManager == null) return;
            // A partial wake lock keeps the CPU running while the screen is off.
            wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "com.gallevo.sdk.TripWakeLock");
            if (wakeLock != null) {
                wakeLock.acquire();
            }
            // Keep track of when we start the lock
            lockAcquiredAt = TimeUtils.getTimestamp();
        }

        /**
         * Does nothing unless a lock is held. A lock taken at 1,000,000 and released at 1,600,000
         * broadcasts a wake_lock_duration of 600,000 ms.
         */
        final void release() {
            if (wakeLock != null) {
                wakeLock.release();
                // Broadcast how long the wake lock was held
                Intent broadcast = new Intent();
                broadcast.setAction("wake_lock_event");
                long releasedAt = TimeUtils.getTimestamp();
                long duration = releasedAt - lockAcquiredAt;
                broadcast.putExtra("wake_lock_duration", duration);
                broadcastHelper.sendBroadcast(broadcast);
                wakeLock = null;
            }
        }
    }

    /**
     * The most recent snapshot task. It is replaced on each start or resume.
     */
    private Runnable periodicTask;

    /**
     * Null when no wake lock is held. It is set by drive start or resume when needsWakeLock is
     * true, and cleared on release.
     */
    private WakeLockHolder wakeLockHolder;

    /**
     * Publishes a CurrentDrive snapshot for one trip and reposts itself. It is bound to that
     * trip's start timestamp, so a task left over from an earlier drive stops by itself.
     */
    private final class SnapshotRunnable implements Runnable {
        private final long tripTimestamp;

        private SnapshotRunnable(long tripTimestamp) {
            this.tripTimestamp = tripTimestamp;
        }

        @Override
        public final void run() {
            // A task created for a trip starting at 1,000,000 finds a later drive starting at
            // 2,000,000 and does not repost, so only the current trip's loop keeps running.
            if (activeDrive != null && activeDrive.trip.timestamp == tripTimestamp) {
                CurrentDrive currentDrive = new CurrentDrive();
                // The trip type is filled in only while the state machine and its trip-type
                // manager exist.
                if (detectionController != null && detectionController.detectorManager != null) {
                    currentDrive.tripType = detectionController.detectorManager.currentTripType(false);
                }

                currentDrive.activeDriveInfo = activeDrive.updateActiveDriveInfo();

                // store in the gallevo instance if in foreground
                GallevoImpl gallevoImpl = GallevoImpl.getInstance();
                if (gallevoImpl != null) {
                    gallevoImpl.currentDrive = currentDrive;
                }

                // Reschedules itself after 10,000 ms. The loop ends once the check above fails.
                BackgroundHandler.postDelayed(appContext, this, snapshotIntervalMillis);
            }
        }
    }
}
