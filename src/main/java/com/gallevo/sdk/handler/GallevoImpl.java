/*
 * Acts as the SDK's central controller. A process-wide singleton exists only while the persisted
 * internal-setup flag is on, and it owns the trip manager, data store, location tracker, detectors
 * and a shared one-thread executor. Public static entry points first queue a partial-trip restore.
 * They then wrap their work in an OperationTask that runs on the background handler and posts its
 * result to a main-thread handler for the caller's callback. Setup validates the environment and
 * input, authenticates or reuses a cached config, stores the derived driver id and flags, and
 * starts jobs, detectors and services; teardown undoes this and resets the preference store.
 */
package com.gallevo.sdk.handler;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;

import com.firebase.jobdispatcher.Constraint;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.gson.Gson;
import com.gallevo.sdk.AccidentInfo;
import com.gallevo.sdk.ActiveDriveInfo;
import com.gallevo.sdk.LocationPoint;
import com.gallevo.sdk.GallevoAccidentConfidence;
import com.gallevo.sdk.GallevoBroadcastReceiver;
import com.gallevo.sdk.GallevoConfiguration;
import com.gallevo.sdk.GallevoDriveDetectionMode;
import com.gallevo.sdk.GallevoDriverAttributes;
import com.gallevo.sdk.GallevoErrorCode;
import com.gallevo.sdk.GallevoEventType;
import com.gallevo.sdk.GallevoNotificationProvider;
import com.gallevo.sdk.GallevoOperationCallback;
import com.gallevo.sdk.GallevoOperationResult;
import com.gallevo.sdk.GallevoState;
import com.gallevo.sdk.detection.AccidentDetector;
import com.gallevo.sdk.accident.AccidentReport;
import com.gallevo.sdk.accident.AccidentSettings;
import com.gallevo.sdk.constants.ErrorMessages;
import com.gallevo.sdk.data.Driver;
import com.gallevo.sdk.data.InsurancePeriodEvent;
import com.gallevo.sdk.data.SdkKey;
import com.gallevo.sdk.data.SdkLog;
import com.gallevo.sdk.data.SensorAvailability;
import com.gallevo.sdk.data.ThriftPayload;
import com.gallevo.sdk.data.feedback.EventFeedback;
import com.gallevo.sdk.data.feedback.TripFeedback;
import com.gallevo.sdk.detection3.DetectionEvent;
import com.gallevo.sdk.feedback.GallevoFeedback;
import com.gallevo.sdk.handler.BroadcastHelper;
import com.gallevo.sdk.metrics.MetricsManager;
import com.gallevo.sdk.prefs.DataStore;
import com.gallevo.sdk.prefs.PreferenceStore;
import com.gallevo.sdk.receiver.NoPowerLocationUpdateReceiver;
import com.gallevo.sdk.receiver.SetupReceiver;
import com.gallevo.sdk.services.ServiceController;
import com.gallevo.sdk.services.TripService;
import com.gallevo.sdk.services.GallevoJobScheduler;
import com.gallevo.sdk.services.GallevoJobService;
import com.gallevo.sdk.services.GallevoService;
import com.gallevo.sdk.swig.CLoggerConfiguration;
import com.gallevo.sdk.thrift.TripStartDetectionModeAndroid;
import com.gallevo.sdk.thrift.ZDREventType;
import com.gallevo.sdk.thrift.ZDRInsuranceEventType;
import com.gallevo.sdk.thrift.ZDRInsurancePeriod;
import com.gallevo.sdk.thrift.ZDRTransportationMode;
import com.gallevo.sdk.thrift.ZDRTravelerMode;
import com.gallevo.sdk.thrift.ZDRTripStartReason;
import com.gallevo.sdk.trip.CurrentDrive;
import com.gallevo.sdk.trip.LocationStatusTracker;
import com.gallevo.sdk.trip.PartialTripRestorer;
import com.gallevo.sdk.trip.SetupAlarm;
import com.gallevo.sdk.trip.TripDebugReporter;
import com.gallevo.sdk.trip.TripManager;
import com.gallevo.sdk.trip.WakeupAlarmScheduler;
import com.gallevo.sdk.sensor.ActivityUpdater;
import com.gallevo.sdk.sensor.LocationTrackerFactory;
import com.gallevo.sdk.sensor.NoPowerLocationDetector;
import com.gallevo.sdk.upload.UploadScheduler;
import com.gallevo.sdk.utilities.AndroidCompat;
import com.gallevo.sdk.utilities.ApiResponse;
import com.gallevo.sdk.utilities.DataTypeMapper;
import com.gallevo.sdk.utilities.SdkLogRecorder;
import com.gallevo.sdk.utilities.Logger;
import com.gallevo.sdk.utilities.LooperChecks;
import com.gallevo.sdk.utilities.NativeLibLoader;
import com.gallevo.sdk.utilities.NativeLogSink;
import com.gallevo.sdk.utilities.SdkUtils;
import com.gallevo.sdk.utilities.TimeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class GallevoImpl {

    /**
     * Four public monitors: startServices holds the first around its check-and-start of
     * GallevoService, notifyService holds the second around every service command, startServices
     * holds the third while starting activity updates, and startNoPowerDetector holds the fourth
     * while starting the no-power detector.
     */
    public static final Object serviceStartLock = new Object();
    public static final Object serviceCommandLock = new Object();
    public static final Object autoOnLock = new Object();
    public static final Object noPowerLock = new Object();

    private static final long FIFTEEN_MINUTES_MS =
            TimeUnit.MINUTES.toMillis(15);

    /**
     * The singleton; getOrCreate builds it and drops it whenever the internal-setup flag is off,
     * and teardown and failed setup also set it to null.
     */
    static GallevoImpl instance;

    /**
     * Created lazily in startServices; teardownInternal fetches the scheduler again by context
     * rather than through this field.
     */
    private GallevoJobScheduler jobScheduler;
    /**
     * Null while no trip is running; startTrip creates it and teardownInternal tears it down, so
     * drive commands check it before forwarding.
     */
    public TripManager tripManager;
    /**
     * Read by getActiveDriveInfo, which returns null while this is null; getGallevoState and the
     * mock accident path use that to decide whether a drive is running.
     */
    public CurrentDrive currentDrive = null;
    public Context appContext;
    /**
     * Captured at construction; the static helpers in this class fetch PreferenceStore.getInstance
     * afresh instead of using this field.
     */
    public PreferenceStore preferenceStore;
    /**
     * Final, so it lives as long as the instance; teardownInternal unregisters it and disables it.
     */
    private final MetricsManager metricsManager;
    /**
     * Opened for the driver id stored at construction; teardownInternal flushes, closes and then
     * nulls it.
     */
    public DataStore dataStore;

    /**
     * Built in the constructor with the shared executor and released by teardownInternal;
     * startServices and every TripManager created in startTrip use it.
     */
    public LocationStatusTracker locationStatusTracker;
    private ActivityUpdater activityUpdater;
    private NoPowerLocationDetector noPowerDetector;
    public TripDebugReporter debugReporter;
    /**
     * Lazily built by getExecutorService and shared by the location tracker, trip manager and
     * debug upload; teardownInternal shuts it down and nulls it, so a new pool is made on next
     * use.
     */
    private ScheduledExecutorService executorService;

    /**
     * The persisted internal-setup flag decides the result. When it is on, an existing instance is
     * reused or a new one built; when it is off, any held instance is dropped and null returned,
     * so callers treat null as not set up. For example, once teardownInternal clears the flag, the
     * next call returns null even if the old object is still referenced elsewhere.
     */
    public static synchronized GallevoImpl getOrCreate(Context context) {
        PreferenceStore preferenceStore =
                PreferenceStore.getInstance(context);

        if (preferenceStore.isSdkSetupInternally()) {
            if (instance == null) {
                instance = new GallevoImpl(context);
            }
        } else {
            instance = null;
        }

        return instance;
    }

    /**
     * Returns the current singleton without consulting preferences, so it can still be non-null at
     * a moment when getOrCreate would clear it and return null.
     */
    public static synchronized GallevoImpl getInstance() {
        return instance;
    }

    /**
     * The looper check runs first, then the native library is loaded and native logging is routed
     * to NativeLogSink before any component is built. The data store is opened for the driver id
     * already stored in preferences, which is why setupInternal saves the id before it creates the
     * instance.
     */
    private GallevoImpl(Context context) {
        LooperChecks.checkOnExpectedLooper();

        NativeLibLoader.loadNativeLibrary(context);
        CLoggerConfiguration.setLoggerSink(NativeLogSink.logSink);

        this.appContext = context.getApplicationContext();
        this.preferenceStore = PreferenceStore.getInstance(appContext);
        this.dataStore = DataStore
                .forDriver(this.appContext, this.preferenceStore.getDriverId());
        // The tracker receives the original context and the shared executor, which this call
        // creates.
        this.locationStatusTracker = new LocationStatusTracker(context,
                this.preferenceStore, this.getExecutorService());
        this.metricsManager = new MetricsManager(appContext, dataStore);
    }

    /**
     * Returns at once; the work runs in setupInternal on the background handler with
     * clearSavedConfig true, so an earlier setup with a differing configuration is torn down. The
     * caller's callback is wrapped so its result is delivered through the main-thread handler, and
     * a null callback is skipped there.
     */
    public static void setup(final Context context,
            final GallevoConfiguration configuration,
            final Class<? extends GallevoBroadcastReceiver> appReceiverClass,
            final Class<? extends GallevoNotificationProvider>
                    notificationProviderClass,
            final GallevoOperationCallback callback) {
        // Every public entry point queues a partial-trip restore before its own work.
        restoreTripsAsync(context);

        final Handler mainHandler = SdkUtils.createMainHandler();
        final GallevoOperationCallback wrappedCallback =
                new GallevoOperationCallback() {
                    @Override
                    public void onCompletion(
                            final GallevoOperationResult result) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (callback != null) {
                                    callback.onCompletion(result);
                                }
                            }
                        });
                    }
                };

        BackgroundHandler.post(new Runnable() {
            @Override
            public void run() {
                setupInternal(context.getApplicationContext(), configuration,
                        appReceiverClass, notificationProviderClass,
                        wrappedCallback, true);
            }
        });
    }

    /**
     * Runs on the background handler through runOperation; when getOrCreate yields no instance,
     * the SDK counts as already torn down and success is reported.
     */
    public static void teardown(final Context context,
            final GallevoOperationCallback callback) {
        restoreTripsAsync(context);

        final class TeardownTask extends OperationTask {
            TeardownTask(GallevoOperationCallback callback) {
                super(callback);
            }

            @Override
            public GallevoOperationResult execute() {
                Logger.debug("Gallevo: Calling teardown");

                GallevoImpl impl = GallevoImpl.getOrCreate(context);
                GallevoOperationResult result;
                if (impl != null) {
                    result = impl.performTeardown(context.getApplicationContext());
                    // Dropped at once, without waiting for the next getOrCreate to notice the
                    // cleared flag.
                    instance = null;
                } else {
                    result = GallevoOperationResult.createSuccess();
                }

                return result;
            }
        }

        runOperation(new TeardownTask(callback));
    }

    /**
     * Start steps run after every successful setup, including a repeat setup with an unchanged
     * configuration. In order they schedule the upload, cleanup and kill-switch jobs and a cleanup
     * job for other drivers' databases, start the auto-on and no-power detectors, start
     * GallevoService with its wakeup alarm when the version check allows, run a location settings
     * check and schedule the setup alarm.
     */
    public final void startServices() {
        if (this.jobScheduler == null) {
            this.jobScheduler = GallevoJobScheduler.getInstance(this.appContext);
        }
        GallevoJobScheduler jobScheduler = this.jobScheduler;

        // schedule upload.
        jobScheduler.scheduleType(
                GallevoJobScheduler.JobType2.UPLOAD, false);

        // schedule cleanup
        jobScheduler.scheduleType(
                GallevoJobScheduler.JobType2.CLEANUP, false);

        // Schedule polling for kill switch
        jobScheduler.scheduleType(
                GallevoJobScheduler.JobType2.KILL_SWITCH_POLLER, false);

        // Schedule deletion of databases of other driver ids, if any
        String driverId = preferenceStore.getDriverId();
        // Scans every database name in the app and queues each one whose derived driver id is
        // non-empty and differs from the current driver. For example, databases for drivers a, b
        // and c, with a as the current driver, give the bundle value "b,c".
        String[] dbNames = appContext.databaseList();
        List<String> otherDriverIds = new ArrayList<>(dbNames.length - 1);
        for (String dbName : dbNames) {
            String dbDriverId = DataStore.driverIdFromDbName(dbName);
            if (!"".equals(dbDriverId) && !driverId.equals(dbDriverId)) {
                otherDriverIds.add(dbDriverId);
            }
        }

        // No job is scheduled when only the current driver's data exists.
        if (!otherDriverIds.isEmpty()) {
            Bundle bundle = new Bundle();
            bundle.putString("driver_ids_bundle_key",
                    TextUtils.join(",", otherDriverIds));
            // One hour in seconds, 3600, passed as both timing values to buildJob after the
            // constraints.
            int interval = (int) TimeUnit.HOURS.toSeconds(1);

            // Tagged gallevo_lame_duck so that teardownInternal can cancel it by that name; the
            // ON_ANY_NETWORK constraint makes it wait for a network connection.
            jobScheduler.scheduleJob(jobScheduler.buildJob(
                    "gallevo_lame_duck",
                    new int[]{Constraint.ON_ANY_NETWORK}, interval, interval,
                    bundle));
        }

        // starting activity updates if auto on
        if (preferenceStore.getDriveDetectionMode() ==
                GallevoDriveDetectionMode.AUTO_ON) {
            // autoOnLock keeps concurrent starts of the activity updater from this path from
            // overlapping.
            synchronized (autoOnLock) {
                getActivityUpdater().startUpdates();
            }
        }
        // Starts the detector only under its own conditions, which startNoPowerDetector checks.
        startNoPowerDetector();

        // Start the Gallevo service and its wakeup alarm unless the OS version check rules it out
        if (!AndroidCompat.isSdkAtLeast26()) {
            // The check is repeated inside the lock, the double-checked pattern around starting
            // GallevoService; the extra tags the start with the setup source.
            synchronized (serviceStartLock) {
                if (!AndroidCompat.isSdkAtLeast26()) {
                    Logger.debug("Starting gallevo service with command %d", GallevoService.SOURCE_IMPL_SETUP);
                    appContext.startService(new Intent(appContext, GallevoService.class)
                            .putExtra("calledFrom", GallevoService.SOURCE_IMPL_SETUP));
                }
            }
            // The wakeup alarm is scheduled only in this branch, alongside the service start.
            WakeupAlarmScheduler.getInstance().scheduleWakeup(appContext);
        }

        // A location settings check is run on the tracker's executor, and then the current
        // permission state is reported, so the tracker starts from fresh values after setup.
        LocationStatusTracker locationStatusTracker = this.locationStatusTracker;
        LocationStatusTracker.LocationSettingsTask settingsTask =
                new LocationStatusTracker.LocationSettingsTask(appContext,
                        locationStatusTracker.preferenceStore, true);
        settingsTask.executeOnExecutor(
                locationStatusTracker.executorService);

        locationStatusTracker.onPermissionChanged(appContext,
                LocationStatusTracker.hasLocationPermission(appContext));

        // teardownInternal cancels this alarm through SetupAlarm.getAlarmIntent.
        SetupAlarm.schedule(appContext);
    }

    /**
     * Lazily creates a one-thread scheduled pool; after teardownInternal nulls the field, the next
     * call builds a fresh pool.
     */
    public final ScheduledExecutorService getExecutorService() {
        if (executorService == null) {
            executorService = new ScheduledThreadPoolExecutor(1);
        }
        return executorService;
    }

    /**
     * Created on first use; teardownInternal stops it and nulls the field, so the getter builds a
     * new one after a later setup.
     */
    private ActivityUpdater getActivityUpdater() {
        if (activityUpdater == null) {
            activityUpdater = LocationTrackerFactory.createActivityUpdater(appContext);
        }

        return activityUpdater;
    }

    /**
     * Created on first use; like the activity updater, teardownInternal stops and nulls it.
     */
    private NoPowerLocationDetector getNoPowerDetector() {
        if (noPowerDetector == null) {
            noPowerDetector = LocationTrackerFactory.createNoPowerDetector(appContext);
        }

        return noPowerDetector;
    }

    // Starts the no-power location detector when auto-on uses the fallback start mode
    public final void startNoPowerDetector()  {
        // Two conditions must both hold: the stored drive detection mode is AUTO_ON, and the
        // stored SDK config selects FallbackNoPowerLocation as its trip-start mode. Otherwise
        // nothing starts. onLocationPermissionGranted calls this as well.
        if (preferenceStore.getDriveDetectionMode() ==
                GallevoDriveDetectionMode.AUTO_ON &&
                preferenceStore.getSdkConfig().getTripStartConfig().getDetectionMode() ==
                        TripStartDetectionModeAndroid.FallbackNoPowerLocation) {
            synchronized (noPowerLock) {
                getNoPowerDetector().start();
            }
        }
    }

    /**
     * Maps a feedback category onto the trip feedback. Every case first clears falseTrip and then
     * sets the transportation mode, and the two car roles also set the traveler mode. INVALID only
     * marks the trip as false and leaves both modes untouched, and any value not listed throws
     * UnsupportedOperationException.
     */
    static void applyDriveCategory(TripFeedback feedback,
            GallevoFeedback.DriveCategory category) {
        feedback.falseTrip = false;
        switch (category) {
            case CAR:
                feedback.transportationMode = ZDRTransportationMode.Car;
                return;
            // The traveler mode is set only for the two car roles; plain CAR leaves it as it was.
            case CAR_DRIVER:
                feedback.travelerMode = ZDRTravelerMode.Driver;
                feedback.transportationMode = ZDRTransportationMode.Car;
                return;
            case CAR_PASSENGER:
                feedback.travelerMode = ZDRTravelerMode.Passenger;
                feedback.transportationMode = ZDRTransportationMode.Car;
                return;
            case TRAIN:
                feedback.transportationMode = ZDRTransportationMode.Train;
                return;
            case BUS:
                feedback.transportationMode = ZDRTransportationMode.Bus;
                return;
            case BICYCLE:
                feedback.transportationMode = ZDRTransportationMode.Bicycle;
                return;
            case FOOT:
                feedback.transportationMode = ZDRTransportationMode.OnFoot;
                return;
            case MOTORCYCLE:
                feedback.transportationMode = ZDRTransportationMode.Motorcycle;
                return;
            case TRANSIT:
                feedback.transportationMode = ZDRTransportationMode.Transit;
                return;
            case INVALID:
                feedback.falseTrip = true;
                return;
            case NOT_CAR:
                feedback.transportationMode = ZDRTransportationMode.NotCar;
                return;
            case OTHER:
                feedback.transportationMode = ZDRTransportationMode.Other;
                return;
            default:
                throw new UnsupportedOperationException();
        }
    }

    /**
     * Returns success without doing anything when the internal-setup flag is already off, so a
     * repeated teardown does nothing more. Otherwise it logs an SDK event and runs
     * teardownInternal. It then also cancels the wakeup alarm, stops GallevoService and clears the
     * stored preferences, which teardownInternal alone leaves in place.
     */
    final GallevoOperationResult performTeardown(Context context) {
        PreferenceStore preferenceStore =
                PreferenceStore.getInstance(context);

        if (!preferenceStore.isSdkSetupInternally()) {
            Logger.debug("Calling teardown: SDK not setup or already torn down.");
            return GallevoOperationResult.createSuccess();
        }

        SdkLog teardownLog =
                SdkLog.newSdkLog(SdkLog.LogLevel.INFO, "SDK teardown",
                        getClass().getSimpleName(), "teardown");
        SdkLogRecorder.record(teardownLog);

        teardownInternal(context);

        WakeupAlarmScheduler.getInstance().cancelWakeup(context);
        context.stopService(new Intent(context, GallevoService.class));
        // Uses the preference store captured at construction, because teardownInternal has already
        // reset the shared one.
        this.preferenceStore.clear();
        Logger.info("Gallevo is torn down.");

        return GallevoOperationResult.createSuccess();
    }

    /**
     * Stops everything the instance runs but keeps the stored preferences, apart from the two
     * setup flags; setupInternal uses it alone on failure when clearSavedConfig is false. The
     * guard at the top matters: this method nulls the tracker, data store and executor and clears
     * the internal-setup flag at the end, so a second call returns early.
     */
    final void teardownInternal(Context context) {
        PreferenceStore preferenceStore =
                PreferenceStore.getInstance(context);

        if (!preferenceStore.isSdkSetupInternally()) {
            Logger.debug("Calling teardownInternal: SDK not setup or already torn down.");
            return;
        }


        // The trip manager is torn down first, before the data store it was given is flushed and
        // closed below.
        if (this.tripManager != null) {
            this.tripManager.teardown();
            this.tripManager = null;
        }

        ServiceController.sendCommand(this.appContext, TripService.STOP_FOREGROUND);
        // The getters create an updater or detector if none exists just to stop it; the fields are
        // then nulled, so the getters build fresh ones after a new setup.
        getActivityUpdater().stopUpdates();
        activityUpdater = null;
        getNoPowerDetector().stop();
        this.noPowerDetector = null;
        this.metricsManager.unregister(BroadcastHelper.getInstance(
                this.metricsManager.context));
        this.metricsManager.enabled = false;
        GallevoJobScheduler scheduler = GallevoJobScheduler.getInstance(context);
        // Each job type is cancelled by both its normal and its required tag and added to the
        // scheduler's scheduledTypes. The lame-duck job is then cancelled by name, since
        // startServices schedules it by that tag rather than as a job type.
        for (GallevoJobScheduler.JobType2 jobType : GallevoJobScheduler.JobType2.values()) {
            scheduler.dispatcher.cancel(jobType.getTag());
            scheduler.dispatcher.cancel(jobType.getRequiredTag());
            scheduler.scheduledTypes.add(jobType);
        }
        scheduler.dispatcher.cancel("gallevo_lame_duck");
        GallevoJobService.cancelAllTasks();
        // Pending data is flushed before the store is closed, and DataStore.clear runs before the
        // field is dropped.
        if (this.dataStore != null) {
            this.dataStore.flush(true);
            this.dataStore.close();
            DataStore.clear();
            this.dataStore = null;
        }
        // shutdownNow interrupts tasks still running on the shared executor and discards queued
        // ones.
        if (this.executorService != null) {
            this.executorService.shutdownNow();
            this.executorService = null;
        }
        // The settings task started in startServices may still be pending; it is cancelled with
        // interruption before the tracker is released.
        if (this.locationStatusTracker.settingsTask != null) {
            this.locationStatusTracker.settingsTask.cancel(true);
        }
        this.locationStatusTracker = null;
        // Cancels the alarm that SetupAlarm.schedule set in startServices.
        AlarmManager alarmManager = SetupAlarm.getAlarmManager(this.appContext);
        Logger.debug("Stopping setupAlarm");
        alarmManager.cancel(SetupAlarm.getAlarmIntent(this.appContext));

        // Both flags are cleared before PreferenceStore.reset, so from here on isSetup and
        // getOrCreate report the SDK as not set up.
        PreferenceStore.getInstance(context).setSdkSetupExternally(false);
        PreferenceStore.getInstance(context).setSdkSetupInternally(false);
        PreferenceStore.reset();
    }

    /**
     * Saves the mode into the stored configuration and broadcasts it under the action
     * com.gallevo.sdk.DriveDetectionMode with the mode as an extra. It then starts or stops
     * detection to match. Every path in this method returns success.
     */
    private GallevoOperationResult applyDetectionMode(final Context context,
            final GallevoDriveDetectionMode
                    mode) {
        GallevoConfiguration configuration =
                this.preferenceStore.getConfiguration();
        Logger.debug("Setting driveDetectionMode to %s",
                mode.name());
        configuration.setDriveDetectionMode(mode);
        PreferenceStore.getInstance(context).saveConfiguration(configuration);

        // Broadcast notification of DETECTION MODE CHANGE
        Intent intent = new Intent();
        intent.setAction("com.gallevo.sdk.DriveDetectionMode");
        intent.putExtra("DRIVE_DETECTION_MODE_EXTRA_KEY", mode);

        BroadcastHelper.getInstance(context).sendBroadcast(intent);

        // AUTO_ON starts activity updates, and also the no-power detector when
        // NoPowerLocationUpdateReceiver.shouldUseNoPower agrees; any other mode stops both.
        if (mode == GallevoDriveDetectionMode.AUTO_ON) {
            this.getActivityUpdater().startUpdates();
            if (NoPowerLocationUpdateReceiver.shouldUseNoPower
                    (this.preferenceStore)) {
                getNoPowerDetector().start();
            }
        } else {
            this.getActivityUpdater().stopUpdates();
            this.getNoPowerDetector().stop();
        }

        return GallevoOperationResult.createSuccess();
    }

    /**
     * Queued through runOperation. It fails with SDK_NOT_SETUP when no instance exists; otherwise
     * it applies and re-broadcasts the mode even when it equals the current one.
     */
    public static void setDriveDetectionMode(final Context context,
            final GallevoDriveDetectionMode driveDetectionMode,
            final GallevoOperationCallback callback) {
        restoreTripsAsync(context);

        final class SetDriveDetectionModeTask extends OperationTask {
            SetDriveDetectionModeTask(GallevoOperationCallback callback) { super(callback); }

            @Override
            public GallevoOperationResult execute() {
                GallevoOperationResult result = null;

                GallevoImpl instance = GallevoImpl.getOrCreate(context);
                if (instance == null) {
                    result = GallevoOperationResult.createError(
                            GallevoErrorCode.SDK_NOT_SETUP,
                            "Cannot call setGallevoDriveDetectionMode before " +
                                    "setup.");
                    SdkUtils.logIfFailed(result);
                    return result;
                }
                result = instance.applyDetectionMode(context,
                        driveDetectionMode);

                return result;
            }
        }

        runOperation(new SetDriveDetectionModeTask(callback));
    }

    /**
     * Skips the switch when the stored period already equals the requested one, so repeating the
     * same period neither records events nor changes the detection mode. Unlike
     * setDriveDetectionMode, it checks isSetup, which also requires the setup receiver's pending
     * intent.
     */
    public static void startInsurancePeriod(final Context context,
                                            final ZDRInsurancePeriod
                                                    insurancePeriod,
                                            final GallevoOperationCallback
                                                    callback) {
        restoreTripsAsync(context);

        final class StartInsurancePeriodTask extends OperationTask {
            StartInsurancePeriodTask(GallevoOperationCallback callback) { super(callback); }

            @Override
            public GallevoOperationResult execute() {
                GallevoOperationResult result;

                if (!isSetup(context)) {
                    result = GallevoOperationResult.createError(
                            GallevoErrorCode.SDK_NOT_SETUP,
                            "Cannot call startInsurancePeriod before setup."
                    );
                    SdkUtils.logIfFailed(result);
                    return result;
                }

                PreferenceStore preferenceStore =
                        getPreferenceStore(context);
                ZDRInsurancePeriod currentPeriod =
                        preferenceStore.getInsurancePeriod();
                if (currentPeriod != insurancePeriod) {
                    result = startInsurancePeriodInternal(context,
                            insurancePeriod);
                } else {
                    result = GallevoOperationResult.createSuccess();
                }

                return result;
            }
        }

        runOperation(new StartInsurancePeriodTask(callback));
    }

    /**
     * Combines a period switch with a manual drive. The early exit compares the truncated tracking
     * id, so two ids that agree in their first 64 characters count as the same drive, and a null
     * id never takes the exit.
     */
    public static void startDriveWithPeriod(final Context context,
            final String trackingId,
            final ZDRInsurancePeriod insurancePeriod,
            final GallevoOperationCallback callback) {
        restoreTripsAsync(context);

        final class StartDriveWithInsuranceTask extends OperationTask {
            StartDriveWithInsuranceTask(GallevoOperationCallback callback) { super(callback); }

            @Override
            public GallevoOperationResult execute() {
                GallevoOperationResult result = null;

                Logger.debug("Calling startDriveWithInsurance%s with %s",
                        insurancePeriod.name(), trackingId);

                if (!isSetup(context)) {
                    result = GallevoOperationResult.createError(
                            GallevoErrorCode.SDK_NOT_SETUP,
                            "Cannot call startInsurancePeriod before setup.");
                    SdkUtils.logIfFailed(result);
                    return result;
                }

                PreferenceStore preferenceStore = getPreferenceStore(context);
                // truncate tracking id to the first 64 characters
                String trId = (trackingId == null) ? null
                        : trackingId.substring(0, Math.min(trackingId.length(), 64));

                // A repeated call with the same period and the same id returns success without
                // restarting anything.
                if (preferenceStore != null
                        && preferenceStore.getInsurancePeriod() == insurancePeriod
                        && trId != null
                        && trId.equals(preferenceStore.getTrackingId())) {
                    return GallevoOperationResult.createSuccess();
                }

                // The period switch first ends any running drive, so the drive is then started
                // afresh under the new period.
                result = startInsurancePeriodInternal(context,
                        insurancePeriod);
                if (!result.isSuccess()) {
                    return result;
                }

                GallevoImpl instance = getOrCreate(context);
                if (instance != null) {
                    return startDriveTracking(instance, context, trackingId);
                }

                result = GallevoOperationResult.createError(
                        GallevoErrorCode.SDK_NOT_SETUP,
                        "Cannot call startInsurancePeriod before " +
                                "setup.");
                SdkUtils.logIfFailed(result);
                return result;
            }
        }

        runOperation(new StartDriveWithInsuranceTask(callback));
    }

    /**
     * Unlike startInsurancePeriod, there is no same-state shortcut: with no period stored, it
     * still sets AUTO_OFF and stops any running drive, just without saving an End event.
     */
    public static void stopInsurancePeriod(final Context context,
            final GallevoOperationCallback callback) {
        restoreTripsAsync(context);

        final class StopInsurancePeriodTask extends OperationTask {
            StopInsurancePeriodTask(GallevoOperationCallback callback) { super(callback); }

            @Override
            public GallevoOperationResult execute() {
                GallevoOperationResult result;

                if (!isSetup(context)) {
                    result = GallevoOperationResult.createError(
                            GallevoErrorCode.SDK_NOT_SETUP,
                            "Cannot call stopInsurancePeriod before setup.");
                    SdkUtils.logIfFailed(result);
                    return result;
                }

                return stopInsurancePeriodInternal(context);
            }
        }

        runOperation(new StopInsurancePeriodTask(callback));
    }

    /**
     * Starts a manual drive without touching the insurance period; validation and the actual start
     * happen in startDriveTracking.
     */
    public static void startDrive(final Context context,
            final String trackingId,
            final GallevoOperationCallback callback) {
        restoreTripsAsync(context);

        final class StartDriveTask extends OperationTask {
            StartDriveTask(GallevoOperationCallback callback) { super(callback); }

            @Override
            public GallevoOperationResult execute() {
                Logger.debug("Calling startDrive with %s", trackingId);

                GallevoImpl instance = getOrCreate(context);
                if (instance == null) {
                    GallevoOperationResult result = GallevoOperationResult.createError(
                            GallevoErrorCode.SDK_NOT_SETUP,
                            "Cannot call startDrive before setup.");
                    SdkUtils.logIfFailed(result);
                    return result;
                }

                return startDriveTracking(instance, context, trackingId);
            }
        }

        runOperation(new StartDriveTask(callback));
    }

    /**
     * Delegates to stopDriveInternal, which stops a drive only when the tracking id matches the
     * stored one.
     */
    public static void stopDrive(final Context context,
            final String trackingId,
            final GallevoOperationCallback callback) {
        restoreTripsAsync(context);

        final class StopDriveTask extends OperationTask {
            StopDriveTask(GallevoOperationCallback callback) { super(callback); }

            @Override
            public GallevoOperationResult execute() {
                GallevoOperationResult result = null;

                Logger.debug("Calling stopDrive with %s", trackingId);
                GallevoImpl instance = GallevoImpl.getOrCreate(context);
                if (instance == null) {
                    result = GallevoOperationResult.createError(
                            GallevoErrorCode.SDK_NOT_SETUP,
                            "Cannot call stopDrive before setup."
                    );
                    SdkUtils.logIfFailed(result);
                    return result;
                }

                return instance.stopDriveInternal(context, trackingId);
            }
        }

        runOperation(new StopDriveTask(callback));
    }

    /**
     * Always ends the current period first, which sets AUTO_OFF and stops a running drive, and
     * then turns AUTO_ON back on only for Period1; any other period stays in AUTO_OFF. For
     * example, going from Period1 to Period2 saves an End event for Period1, stops detection, and
     * saves a Start event for Period2.
     */
    static GallevoOperationResult startInsurancePeriodInternal(Context context,
            ZDRInsurancePeriod insurancePeriod) {
        GallevoOperationResult result;
        GallevoImpl instance = GallevoImpl.getOrCreate(context);

        if (instance == null) {
            result = GallevoOperationResult.createError(
                    GallevoErrorCode.SDK_NOT_SETUP,
                    "Cannot call startInsurancePeriod before setup.");
            SdkUtils.logIfFailed(result);
            return result;
        }

        result = stopInsurancePeriodInternal(context);
        if (!result.isSuccess()) {
            return result;
        }


        if (insurancePeriod == ZDRInsurancePeriod.Period1) {
            result = instance.applyDetectionMode(context,
                    GallevoDriveDetectionMode.AUTO_ON);
            if (!result.isSuccess()) {
                return result;
            }
        }

        // The period is stored before its Start event is saved with the current timestamp and
        // flushed.
        instance.preferenceStore.setInsurancePeriod(insurancePeriod);
        Logger.debug("Starting insurance period with id : " + insurancePeriod.name());

        InsurancePeriodEvent insurancePeriodEvent
                = new InsurancePeriodEvent(insurancePeriod,
                TimeUtils.getTimestamp(),
                ZDRInsuranceEventType.Start);
        instance.dataStore.save(insurancePeriodEvent);
        instance.dataStore.flush(true);

        return GallevoOperationResult.createSuccess();
    }

    /**
     * Must run on the expected looper. It rejects a call made before setup, a null or empty id,
     * and an id that SdkUtils.isValidInputParameter refuses. It then truncates the id to 64
     * characters, so a 70-character id is stored and used as its first 64.
     */
    static GallevoOperationResult startDriveTracking(GallevoImpl instance,
            Context context,
            String trackingId) {
        LooperChecks.checkOnExpectedLooper();

        if (!isSetup(context)) {
            GallevoOperationResult result = GallevoOperationResult.createError(
                    GallevoErrorCode.SDK_NOT_SETUP,
                    "Cannot call startDrive before setup.");
            SdkUtils.logIfFailed(result);
            return result;
        }

        if (trackingId == null || "".equals(trackingId)) {
            GallevoOperationResult result = GallevoOperationResult.createError(
                    GallevoErrorCode.INVALID_TRACKING_ID,
                    "Tracking id of a drive cannot be null or empty.");
            SdkUtils.logIfFailed(result);
            return result;
        }

        if (!SdkUtils.isValidInputParameter(trackingId)) {
            GallevoOperationResult result = GallevoOperationResult.createError(
                    GallevoErrorCode.INVALID_TRACKING_ID,
                    "Not a valid tracking id. Please look at Gallevo" +
                            ".isValidInputParameter(String) "
                            + "for list of disallowed characters in " +
                            "tracking id.");
            SdkUtils.logIfFailed(result);
            return result;
        }

        // truncate tracking id to the first 64 characters
        trackingId = trackingId.substring(0,
                Math.min(trackingId.length(), 64));

        String existingTrackingId =
                instance.preferenceStore.getTrackingId();

        // stop existing drive first if tracking id is not the same as the existing drive
        if (existingTrackingId != null && !existingTrackingId.equals(trackingId)) {
            // A different running drive is stopped through stopDriveInternal, which finds a match
            // because the stored id was truncated the same way when it was saved.
            instance.stopDriveInternal(context, existingTrackingId);
        }


        // With no trip manager, startTrip creates one and passes it the manual detection event.
        // Because startTrip always assigns tripManager when it was null, the inner check then
        // finds it set, and startManualDrive also runs on the new manager. When a manager already
        // exists, only startManualDrive is called.
        if (instance.tripManager == null) {
            instance.startTrip(
                    TripService.START_MANUAL_DRIVE,
                    DetectionEvent.MANUAL_DRIVE, trackingId, ZDRTripStartReason.Manual);

            if (instance.tripManager == null) {
                instance.startTrip(
                        TripService.START_MANUAL_DRIVE,
                        DetectionEvent.MANUAL_DRIVE, trackingId,
                        ZDRTripStartReason.Manual);
            } else {
                instance.tripManager.startManualDrive(trackingId);
            }
        } else {
            instance.tripManager.startManualDrive(trackingId);
        }
        // Stored only after the start, so stopDrive must later pass the same id, or one equal in
        // its first 64 characters.
        instance.preferenceStore.setTrackingId(trackingId);

        Logger.debug("Starting drive with tracking id : " + trackingId);
        return GallevoOperationResult.createSuccess();
    }

    /**
     * Compares the truncated id with the stored tracking id. A match with a live trip manager
     * stops the manual drive and clears the stored id. A match without a manager, or no stored id
     * at all, gives NO_MANUAL_DRIVE. A different stored id gives INVALID_TRACKING_ID and leaves
     * the running drive alone; for example, stored "d1" and a call with "d2" changes nothing.
     */
    private GallevoOperationResult stopDriveInternal(final Context context,
                                                      String trackingId) {
        LooperChecks.checkOnExpectedLooper();

        GallevoOperationResult result = null;

        if (!isSetup(context)) {
            result = GallevoOperationResult.createError(
                    GallevoErrorCode.SDK_NOT_SETUP,
                    "Cannot call stopDrive before setup.");
            SdkUtils.logIfFailed(result);
            return result;
        }

        if (trackingId == null || "".equals(trackingId)) {
            result = GallevoOperationResult.createError(
                    GallevoErrorCode.INVALID_TRACKING_ID,
                    "Tracking id of a drive cannot be null or empty."
            );
            SdkUtils.logIfFailed(result);
            return result;
        }

        // truncate tracking id to the first 64 characters
        trackingId = trackingId.substring(0, Math.min(trackingId.length(), 64));

        String existingTrackingId =
                this.preferenceStore.getTrackingId();

        if (trackingId.equals(existingTrackingId)) {
            if (this.tripManager != null) {
                this.tripManager.stopManualDrive();
                Logger.debug("Stopping manual drive");
                this.preferenceStore.setTrackingId(null);
                result = GallevoOperationResult.createSuccess();
            } else {
                result = GallevoOperationResult.createError(
                        GallevoErrorCode.NO_MANUAL_DRIVE,
                        String.format(Locale.US,
                                "No active drive present. stopDrive() for " +
                                        "tracking id %1$s ignored.",
                                trackingId));
            }
        } else {
            if (existingTrackingId == null) {
                result = GallevoOperationResult.createError(
                        GallevoErrorCode.NO_MANUAL_DRIVE,
                        String.format(Locale.US,
                                "No active drive present. stopDrive() for " +
                                        "tracking id %1$s ignored.",
                                trackingId));
            } else {
                String errorStr = String.format(Locale.US,
                        "Tracking id sent (%1$s) to stopDrive does not" +
                                " " +
                                "match the tracking " +
                                "id sent to startDrive (%2$s). This is a " +
                                "no-op.", trackingId,
                        existingTrackingId);
                result = GallevoOperationResult.createError(
                        GallevoErrorCode.INVALID_TRACKING_ID,
                        errorStr);
            }
            SdkUtils.logIfFailed(result);
        }

        return result;
    }

    /**
     * Runs synchronously on the caller's thread and returns its result directly rather than
     * through a callback; only the trip restore is queued. The session id is validated like a
     * tracking id and truncated to 64 characters before it is stored.
     */
    public static GallevoOperationResult startSession(final Context context,
            String sessionId) {
        restoreTripsAsync(context);

        PreferenceStore preferenceStore =
                PreferenceStore.getInstance(context);
        GallevoOperationResult result;

        if (!isSetup(context) || preferenceStore == null) {
            result = GallevoOperationResult.createError(
                    GallevoErrorCode.SDK_NOT_SETUP,
                    "Cannot call startSession before setup.");
            SdkUtils.logIfFailed(result);
            return result;
        }

        if (sessionId == null || "".equals(sessionId)) {
            result = GallevoOperationResult.createError(
                    GallevoErrorCode.INVALID_SESSION_ID,
                    "Session id cannot be null or empty.");
            SdkUtils.logIfFailed(result);
            return result;
        }

        if (!SdkUtils.isValidInputParameter(sessionId)) {
            result = GallevoOperationResult.createError(
                    GallevoErrorCode.INVALID_SESSION_ID,
                    "Not a valid session id. Please look at Gallevo" +
                            ".isValidInputParameter(String) "
                            + "for list of disallowed characters in " +
                            "session id.");
            SdkUtils.logIfFailed(result);
            return result;
        }

        // truncate sessionId id to the first 64 characters
        sessionId = sessionId.substring(0,
                Math.min(sessionId.length(), 64));

        Logger.debug("Starting session with id : " + sessionId);
        preferenceStore.setSessionId(sessionId);

        return GallevoOperationResult.createSuccess();
    }

    /**
     * Clears the stored session id, and succeeds whether or not a session was set.
     */
    public static GallevoOperationResult stopSession(final Context context) {
        restoreTripsAsync(context);

        PreferenceStore preferenceStore =
                PreferenceStore.getInstance(context);
        GallevoOperationResult result;

        if (!isSetup(context) || preferenceStore == null) {
            result = GallevoOperationResult.createError(
                    GallevoErrorCode.SDK_NOT_SETUP,
                    "Cannot call stopSession before setup.");
            SdkUtils.logIfFailed(result);
            return result;
        }

        Logger.debug("Stopping session");
        preferenceStore.setSessionId(null);

        return GallevoOperationResult.createSuccess();
    }

    /**
     * Steps in order: switch to AUTO_OFF, stop a running drive using the stored tracking id, save
     * an End event for the stored period if there is one, then clear the period. A failing drive
     * stop returns early and leaves the period stored.
     */
    private static GallevoOperationResult stopInsurancePeriodInternal(
            Context context) {
        GallevoOperationResult result;
        GallevoImpl instance = GallevoImpl.getOrCreate(context);

        if (instance == null) {
            result = GallevoOperationResult.createError(
                    GallevoErrorCode.SDK_NOT_SETUP,
                    "Cannot call stopInsurancePeriod before setup."
            );
            SdkUtils.logIfFailed(result);
            return result;
        }

        result = instance.applyDetectionMode(context,
                GallevoDriveDetectionMode.AUTO_OFF);
        if (!result.isSuccess()) {
            result =
                    GallevoOperationResult.createError(GallevoErrorCode.SDK_NOT_SETUP
                            , "Cannot call stopInsurancePeriod before setup" +
                                    ".");
            SdkUtils.logIfFailed(result);
            return result;
        }

        PreferenceStore preferenceStore =
                PreferenceStore.getInstance(context);
        // getGallevoState also queues a trip restore, and it returns null when the SDK is not set
        // up, in which case no drive stop is attempted.
        GallevoState gallevoState = getGallevoState(context);

        if ((gallevoState != null) && gallevoState.isDriveInProgress) {
            result = instance.stopDriveInternal(context,
                    preferenceStore.getTrackingId());
            if (!result.isSuccess()) {
                return result;
            }
        }

        ZDRInsurancePeriod insurancePeriod
                = preferenceStore.getInsurancePeriod();
        if (insurancePeriod != null) {
            InsurancePeriodEvent insurancePeriodEvent =
                    new InsurancePeriodEvent(insurancePeriod,
                            TimeUtils.getTimestamp(),
                            ZDRInsuranceEventType.End);
            instance.dataStore.save(insurancePeriodEvent);
            instance.dataStore.flush(true);
        }

        preferenceStore.setInsurancePeriod(null);
        Logger.debug("Stopping insurance period");


        return GallevoOperationResult.createSuccess();
    }

    /**
     * The external-setup flag alone is not enough: the SetupReceiver broadcast pending intent with
     * request code 0 must also still exist. With FLAG_NO_CREATE, getBroadcast returns null instead
     * of creating the intent, so a missing intent turns the answer to false without side effects.
     */
    public static boolean isSetup(Context context) {
        PreferenceStore preferenceStore = PreferenceStore.getInstance(context);
        boolean isSdkSetup = preferenceStore.isSdkSetupExternally();
        if (isSdkSetup) {
            Context appContext = context.getApplicationContext();
            Intent setUpIntent = new Intent(appContext, SetupReceiver.class);
            PendingIntent pendingIntent =
                    PendingIntent.getBroadcast(appContext, 0,
                            setUpIntent,
                            PendingIntent.FLAG_NO_CREATE);

            if (pendingIntent == null) {
                isSdkSetup = false;
            }
        }
        return isSdkSetup;
    }

    /**
     * Fire-and-forget: the task is built with a null callback, so the result, errors included, is
     * dropped after runOperation runs it. The drive id must parse as a long, which becomes the
     * trip timestamp. For example, "12345" gives 12345, while "abc" returns an error even before
     * the setup check.
     */
    public static void addDriveCategoryFeedback(final Context context,
            final String driveId,
            final GallevoFeedback.DriveCategory category) {

        final class AddDriveCategoryFeedbackTask extends OperationTask {
            AddDriveCategoryFeedbackTask() { super(null); }

            @Override
            public GallevoOperationResult execute() {
                TripFeedback feedback = new TripFeedback();
                feedback.timestamp = TimeUtils.getTimestamp();
                try {
                    feedback.tripTimestamp = Long.parseLong(driveId);
                } catch (NumberFormatException e) {
                    return GallevoOperationResult.createError(
                            GallevoErrorCode.GALLEVO_SDK_ERROR,
                            "Invalid driveId: " + driveId +
                                    ". Feedback ignored");
                }
                applyDriveCategory(feedback, category);

                GallevoImpl instance = getOrCreate(context);
                if (instance == null) {
                    return GallevoOperationResult.createError(
                            GallevoErrorCode.SDK_NOT_SETUP,
                            "Cannot call addDriveCategoryFeedback before " +
                                    "setup.");

                }

                // The feedback timestamp is also kept in preferences before the feedback itself is
                // saved and flushed.
                instance.preferenceStore.setFeedbackTimestamp(
                        feedback.timestamp);
                Logger.debug("Saving feedback: " + feedback.toString());
                instance.dataStore.save(feedback);
                instance.dataStore.flush(true);

                return GallevoOperationResult.createSuccess();
            }
        }

        runOperation(new AddDriveCategoryFeedbackTask());
    }

    /**
     * Follows the same flow as the drive-category feedback. isValidEvent is inverted into
     * falseEvent, so passing false marks the event as false, and the event type is mapped through
     * DataTypeMapper.
     */
    public static void addEventFeedback(final Context context,
            final String driveId,
            final long eventTimestamp,
            final GallevoEventType eventType,
            final boolean isValidEvent) {

        final class AddEventFeedbackTask extends OperationTask {
            AddEventFeedbackTask() { super(null); }

            @Override
            public GallevoOperationResult execute() {
                EventFeedback feedback = new EventFeedback();
                feedback.timestamp = TimeUtils.getTimestamp();
                try {
                    feedback.tripTimestamp = Long.parseLong(driveId);
                } catch (NumberFormatException e) {
                    return GallevoOperationResult.createError(
                            GallevoErrorCode.GALLEVO_SDK_ERROR,
                            "Invalid driveId: " + driveId +
                                    ". Feedback ignored.");
                }
                feedback.eventTimestamp = eventTimestamp;
                feedback.falseEvent = !isValidEvent;
                feedback.eventType = DataTypeMapper.toZDREventType(eventType);

                GallevoImpl instance = getOrCreate(context);
                if (instance == null) {
                    return GallevoOperationResult.createError(
                            GallevoErrorCode.SDK_NOT_SETUP,
                            "Cannot call addEventFeedback before setup.");
                }

                instance.preferenceStore.setFeedbackTimestamp(
                        feedback.timestamp);
                Logger.debug("Saving feedback: " + feedback.toString());
                instance.dataStore.save(feedback);
                instance.dataStore.flush(true);

                return GallevoOperationResult.createSuccess();
            }
        }

        runOperation(new AddEventFeedbackTask());
    }

    /**
     * Stores the request time synchronously, then queues the upload on the background handler with
     * the shared executor, so success only means the request was accepted. If teardown runs in
     * between, getOrCreate returns null and no upload happens.
     */
    public static GallevoOperationResult sendDebugReport(final Context context) {
        restoreTripsAsync(context);

        Logger.debug("GallevoImpl: sendDebugReport");

        long debugTimestamp = TimeUtils.getTimestamp();
        PreferenceStore preferenceStore =
                PreferenceStore.getInstance(context);
        if (!isSetup(context) || preferenceStore == null) {
            return GallevoOperationResult.createError(
                    GallevoErrorCode.SDK_NOT_SETUP,
                    "Cannot call send debug report before setup."
            );
        }

        preferenceStore.setDebugTimestamp(debugTimestamp);

        BackgroundHandler.postWithContext(context, new Runnable() {
            @Override
            public void run() {
                GallevoImpl instance =
                        GallevoImpl.getOrCreate(context);
                if (instance != null) {
                    UploadScheduler.uploadDebugReport(
                            context, instance.getExecutorService());
                }
            }
        });

        return GallevoOperationResult.createSuccess();
    }

    /**
     * Refuses while isSetup is true, so it erases data only after teardown. It clears all stored
     * preferences and deletes every database whose name starts with com.gallevo.sdk.db., which
     * covers the data of all drivers, not just the current one.
     */
    public static void wipeOut(final Context context, final GallevoOperationCallback callback) {
        restoreTripsAsync(context);

        final class WipeOutTask extends OperationTask {
            WipeOutTask(GallevoOperationCallback callback) { super(callback); }

            @Override
            public GallevoOperationResult execute() {
                if (isSetup(context)) {
                    Logger.debug("Wipe out request denied since SDK is setup");
                    return GallevoOperationResult.createError(
                            GallevoErrorCode.GALLEVO_SDK_NOT_TORN_DOWN,
                            "Cannot wipe out while sdk is running.");
                } else {
                    // Clear the preference store.
                    PreferenceStore.getInstance(context).clear();

                    // Delete all SDK databases.
                    for (String dbName : context.databaseList()) {
                        if (dbName.startsWith("com.gallevo.sdk.db.")) {
                            context.deleteDatabase(dbName);
                        }
                    }
                    return GallevoOperationResult.createSuccess();
                }
            }
        }

        runOperation(new WipeOutTask(callback));
    }

    /**
     * Queued through runOperation; it needs an instance, and triggerMockAccidentInternal further
     * requires a running drive with a known location.
     */
    public static void triggerMockAccident(final Context context,
            final GallevoAccidentConfidence confidence,
            final GallevoOperationCallback callback) {
        restoreTripsAsync(context);

        final class TriggerMockAccidentTask extends OperationTask {
            TriggerMockAccidentTask(GallevoOperationCallback callback) { super(callback); }

            @Override
            public GallevoOperationResult execute() {
                Logger.debug("Triggering mock accident with %s",
                        confidence.name());

                GallevoImpl instance = getOrCreate(context);
                if (instance == null) {
                    GallevoOperationResult result = GallevoOperationResult.createError(
                            GallevoErrorCode.SDK_NOT_SETUP,
                            "Cannot trigger mock accident before setup.");
                    SdkUtils.logIfFailed(result);
                    return result;
                }

                return triggerMockAccidentInternal(instance, context, confidence);
            }
        }

        runOperation(new TriggerMockAccidentTask(callback));
    }

    /**
     * The command is sent under serviceCommandLock, so concurrent commands reach ServiceController
     * one at a time; startTrip sends through here with its source.
     */
    public static void notifyService(Context context, int source) {
        synchronized (serviceCommandLock) {
            ServiceController.sendCommand(context, source);
        }
    }

    /**
     * The service is notified first with the caller's source. A TripManager is created only when
     * none exists, using the stored drive detection mode, and only then receives the detection
     * event; when a manager already exists, the event is not passed on. The wakeup alarm is
     * rescheduled on every call.
     */
    public final void startTrip(int source, DetectionEvent detectionEvent,
            String id, ZDRTripStartReason reason) {
        notifyService(appContext, source);

        if (tripManager == null) {
            GallevoDriveDetectionMode driveDetectionMode =
                    preferenceStore.getConfiguration().getGallevoDriveDetectionMode();
            tripManager = new TripManager(appContext, driveDetectionMode,
                    dataStore, locationStatusTracker, getExecutorService());
            tripManager.onDetectionEvent(detectionEvent, id, reason);
        }

        WakeupAlarmScheduler.getInstance().scheduleWakeup(appContext);
    }

    /**
     * Location permission was granted: the no-power detector, which needs it, is started again.
     */
    public final void onLocationPermissionGranted() {
        startNoPowerDetector();
    }

    /**
     * The location permission or settings may have changed: the SDK's location receiver is asked
     * to check both again, as after setup.
     */
    public final void onLocationStateChanged() {
        BroadcastHelper broadcastHelper = BroadcastHelper.getInstance(appContext);
        broadcastHelper.sendBroadcast(new Intent("com.gallevo.sdk.LOCATION_SETTINGS"));
        broadcastHelper.sendBroadcast(new Intent("com.gallevo.sdk.LOCATION_PERMISSION"));
    }

    /**
     * Null when no current drive is tracked.
     */
    public final ActiveDriveInfo getActiveDriveInfo() {
        return (currentDrive == null) ? null : currentDrive.activeDriveInfo;
    }

    /**
     * Returns null when the SDK is not set up or no configuration is stored. isDriveInProgress
     * reads the live singleton through getInstance, so it is false whenever no instance exists in
     * this process, even if the setup flags are on.
     */
    public static GallevoState getGallevoState(final Context context) {
        restoreTripsAsync(context);

        if (!isSetup(context)) {
            return null;
        }

        GallevoState state = new GallevoState();
        PreferenceStore preferenceStore = PreferenceStore.getInstance(context);
        GallevoConfiguration config =
                (preferenceStore == null)
                        ? null
                        : preferenceStore.getConfiguration();
        if (config == null) {
            return null;
        }

        state.gallevoConfiguration = config;

        preferenceStore = getPreferenceStore(context);
        if (preferenceStore == null) {
            return null;
        }

        state.isForegroundService = TripService.isTripServiceInForeground();

        GallevoImpl currentInstance = GallevoImpl.getInstance();
        state.isDriveInProgress =
                (currentInstance != null && currentInstance.getActiveDriveInfo() != null);

        return state;
    }

    public static PreferenceStore getPreferenceStore(final Context context) {
        return PreferenceStore.getInstance(context);
    }

    /**
     * Posted with the context rather than run inline, so entry points return without waiting for
     * PartialTripRestorer.
     */
    private static void restoreTripsAsync(final Context context) {
        // trip restoration on every user invocation
        BackgroundHandler.postWithContext(context, new Runnable() {
            @Override
            public void run() {
                PartialTripRestorer.restore(context);
            }
        });
    }

    /**
     * Must run on the expected looper; setup posts it to the background handler. It validates,
     * authenticates or reuses the cached config, stores the derived driver id and flags, creates
     * the instance and starts services. clearSavedConfig allows tearing down an earlier setup with
     * a different configuration, and on failure it picks performTeardown over teardownInternal.
     */
    static void setupInternal(Context context,
            GallevoConfiguration configuration,
            Class appReceiverClass,
            Class notificationProviderClass,
            GallevoOperationCallback callback,
            boolean clearSavedConfig) {
        LooperChecks.checkOnExpectedLooper();

        GallevoOperationResult error = null;
        // These two checks report through the callback and return at once, before any broadcast;
        // later failures fall through to the shared cleanup and the result broadcast at the end.
        if (!AndroidCompat.isSdkAtLeast15()) {
            error = GallevoOperationResult.createError(
                    GallevoErrorCode.ANDROID_VERSION_NOT_SUPPORTED,
                    ErrorMessages.ANDROID_VERSION_NOT_SUPPORTED);
        } else if (notificationProviderClass == null &&
                AndroidCompat.isForegroundEnabled(context)) {
            error = GallevoOperationResult.createError(
                    GallevoErrorCode.NOTIFICATION_PROVIDER_ERROR,
                    "Notification Provider is required for Gallevo SDK setup");
        }
        if (error != null) {
            SdkUtils.logIfFailed(error);
            if (callback != null) {
                callback.onCompletion(error);
            }
            return;
        }

        Logger.debug("Setup running on thread %s",
                Thread.currentThread().getName());

        // SUCCESS lets setup continue; SERVICE_VERSION_UPDATE_REQUIRED gets its own error code,
        // and any other status is reported as unavailable.
        boolean isGoogleApiAvailable =
                (ConnectionResult.SUCCESS == GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context));
        SetupResult setupResult =
                new SetupResult(GallevoOperationResult.createSuccess());

        if (!isGoogleApiAvailable) {
            GallevoOperationResult googleDependencyError;
            // Fail if required google services are not available
            if (ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED ==
                    GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context)) {
                googleDependencyError = GallevoOperationResult.createError(
                        GallevoErrorCode.GOOGLE_PLAY_SERVICES_UPDATE_REQUIRED,
                        "Cannot setup gallevo SDK as Google Play Services version " +
                                "installed on device needs to be updated."
                );
            } else {
                googleDependencyError = GallevoOperationResult.createError(
                        GallevoErrorCode.GOOGLE_PLAY_SERVICES_UNAVAILABLE,
                        "Cannot setup Gallevo SDK as Google Play services is " +
                                "not available on this device."
                );
            }
            SdkUtils.logIfFailed(googleDependencyError);
            setupResult = new SetupResult(googleDependencyError);
        }

        // Input is checked only when Play services passed, in this order: driver id non-empty,
        // allowed characters, at most 64 characters, then a non-empty SDK key. Unlike tracking and
        // session ids, a long driver id is rejected rather than truncated, so 65 characters fails.
        if (setupResult.result.isSuccess()) {
            // validate input params second
            GallevoOperationResult inputValidationResult = null;

            if (configuration.getDriverId() == null ||
                    "".equals(configuration.getDriverId())) {
                inputValidationResult = GallevoOperationResult.createError(
                        GallevoErrorCode.INVALID_DRIVER_ID,
                        "Invalid value supplied for driver id. It should be " +
                                "a non null, non empty string which uniquely identifies " +
                                "this driver for this application");
            } else if (!SdkUtils.isValidInputParameter(configuration.getDriverId())) {
                inputValidationResult = GallevoOperationResult.createError(
                        GallevoErrorCode.INVALID_DRIVER_ID,
                        "Not a valid driver Id, cannot continue. Please look at " +
                                "Gallevo.isValidInputParameter(String) for list of disallowed " +
                                "characters in driverId"
                );
            } else if (configuration.getDriverId().length() > 64) {
                inputValidationResult = GallevoOperationResult.createError(
                        GallevoErrorCode.INVALID_DRIVER_ID,
                        "driverId cannot be longer than 64 characters."
                );
            } else {
                String sdkKey = configuration.getSdkKey();
                if (sdkKey == null || "".equals(sdkKey)) {
                    inputValidationResult = GallevoOperationResult.createError(
                            GallevoErrorCode.INVALID_SDK_KEY,
                            "Not a valid sdk key, cannot continue. To get your key, please" +
                                    " sign up at https://developers.vendor.example..  If you have" +
                                    " already signed up, ensure that you are using the SDK key" +
                                    " from your account and not the Analytics API key for SDK" +
                                    " setup."
                    );
                } else {
                    inputValidationResult = GallevoOperationResult.createSuccess();
                }
            }

            if (!inputValidationResult.isSuccess()) {
                SdkUtils.logIfFailed(inputValidationResult);
            }
            setupResult = new SetupResult(inputValidationResult);
        }

        if (setupResult.result.isSuccess()) {
            PreferenceStore preferenceStore =
                    PreferenceStore.getInstance(context);
            GallevoConfiguration localConfig =
                    preferenceStore.getConfiguration();
            boolean sdkSetupExternally = isSetup(context);

            // A repeat setup with the same configuration while isSetup holds skips authentication:
            // only the receiver and notification provider classes are refreshed, and startServices
            // runs again.
            if (sdkSetupExternally && localConfig != null &&
                    configuration.equals(localConfig)) {
                Logger.info(
                        "Gallevo is already setup for this driver Id.");
                preferenceStore.setAppIntentServiceClass(appReceiverClass);
                preferenceStore.setNotificationProviderClass(notificationProviderClass);
                GallevoImpl instance = GallevoImpl.getOrCreate(context);
                instance.startServices();
                setupResult = new SetupResult(GallevoOperationResult.createSuccess());
            } else {
                // An existing setup with a different configuration is torn down first, but only
                // when clearSavedConfig is true.
                if (sdkSetupExternally && localConfig != null
                        && !configuration.equals(localConfig)
                        && clearSavedConfig) {
                    Logger.info(
                            "Gallevo is setup already with a different " +
                                    "configuration. Tearing it down and " +
                                    "re-initializing");
                    GallevoImpl existing = GallevoImpl.getOrCreate(context);
                    if (existing != null) {
                        existing.performTeardown(context);
                        instance = null;
                    }
                }

                // The Android ID from Settings.Secure serves as the installation id in the
                // authentication request, the driver digest and the driver hash.
                String installationId = Settings.Secure.getString(
                        context.getContentResolver(),
                        Settings.Secure.ANDROID_ID);

                ApiResponse apiResponse = null;
                GallevoConfiguration storedConfig;
                // the stored configuration is read again as a teardown above clears it
                boolean requiresAuthentication =
                        !(preferenceStore.getConfigVersion() == 3
                                && (storedConfig = preferenceStore.getConfiguration()) != null
                                && configuration.equals(storedConfig)
                                && preferenceStore.getAuthTimestamp() != null);
                // The network is skipped only when the stored config version is 3, the stored
                // configuration equals the new one, and an auth timestamp exists. In that case the
                // cached SDK config is wrapped as a status-200 response, so it takes the same path
                // as a fresh one. With no cached config, the response stays null and setup fails
                // with an invalid-key error.
                if (requiresAuthentication) {
                    apiResponse = SdkUtils.authenticate(
                            context, configuration, installationId);
                    apiResponse.fromNetwork = true;
                } else {
                    ThriftPayload cached =
                            preferenceStore.getSdkConfig();
                    if (cached != null) {
                        apiResponse =
                                new ApiResponse(cached, 200);
                        apiResponse.fromNetwork = false;
                    }
                }

                // The status decides the outcome: null, 401 or 403 mean an invalid key, 200
                // continues, and anything else, such as 500, is reported as NETWORK_NOT_AVAILABLE.
                if (apiResponse == null
                        || apiResponse.statusCode == 401
                        || apiResponse.statusCode
                        == 403) {
                    GallevoOperationResult result = GallevoOperationResult.createError(
                            GallevoErrorCode.INVALID_SDK_KEY,
                            "Not a valid sdk key, cannot continue. To get your key, please" +
                                    " sign up at https://developers.vendor.example..  If you have" +
                                    " already signed up, ensure that you are using the SDK key" +
                                    " from your account and not the Analytics API key for SDK" +
                                    " setup.");
                    SdkUtils.logIfFailed(result);
                    setupResult = new SetupResult(result);
                } else if (apiResponse.statusCode == 200) {
                    // The key carried in the payload is decoded with SdkKey.fromBase64; null means
                    // it could not be parsed.
                    SdkKey sdkKey = SdkKey.fromBase64(apiResponse.payload.sdkKey);
                    if (sdkKey == null) {
                        GallevoOperationResult result = GallevoOperationResult.createError(
                                GallevoErrorCode.INVALID_SDK_KEY,
                                "Unable to parse SDK key. Please contact support@vendor.example " +
                                        "if issue persists.");
                        SdkUtils.logIfFailed(result);
                        setupResult = new SetupResult(result);
                    } else {
                        if ((sdkKey.applicationIdOverride == null)
                                || sdkKey.applicationIdOverride.equals("")) {
                            sdkKey.applicationIdOverride = sdkKey.applicationId;
                        }
                        // The stored driver id is a digest of the package name, application id,
                        // the caller's driver id and the installation id, not the raw driver id; a
                        // null or empty digest fails setup.
                        String id = SdkUtils.computeDigest(context.getPackageName(),
                                sdkKey.applicationId,
                                configuration.getDriverId(), installationId);
                        if (id == null || id.equals("")) {
                            GallevoOperationResult result = GallevoOperationResult.createError(
                                    GallevoErrorCode.GALLEVO_SDK_ERROR,
                                    "Driver Id could not be computed. Driver id: " +
                                            configuration.getDriverId());
                            SdkUtils.logIfFailed(result);
                            setupResult = new SetupResult(result);
                        } else {
                            Logger.debug("Created new id : " + id);
                            // The driver id, auth response, receiver classes and configuration are
                            // saved before the instance is created, because the constructor opens
                            // the data store for the stored driver id.
                            preferenceStore.setDriverId(id);
                            preferenceStore.saveAuthResponse(apiResponse);
                            preferenceStore.setAppIntentServiceClass(appReceiverClass);
                            preferenceStore.setNotificationProviderClass(notificationProviderClass);
                            preferenceStore.saveConfiguration(configuration);

                            if (GallevoImpl.instance != null
                                    && !preferenceStore.isSdkSetupInternally()) {
                                Logger.debug(
                                        "Gallevo instance is not null even though this is a" +
                                                " new setup call");
                            }

                            // Set before getOrCreate, which returns null while this flag is off.
                            preferenceStore.setSdkSetupInternally(true);

                            GallevoImpl instance = getOrCreate(context);

                            String applicationId = sdkKey.applicationId;
                            SensorAvailability sensorAvailability =
                                    SensorAvailability.fromContext(context);

                            // The five hash codes are combined with XOR and kept as a decimal
                            // string. When the string differs from the stored one, a new Driver
                            // record is saved and the new string stored, so a repeat setup with
                            // unchanged inputs writes no record.
                            String oldHash = instance.preferenceStore.getDriverKey();
                            String newHash = String.valueOf(
                                    applicationId.hashCode()
                                            ^ installationId.hashCode()
                                            ^ configuration.getDriverId().hashCode()
                                            ^ configuration.getDriverAttributes().hashCode()
                                            ^ sensorAvailability.hashCode());
                            if (!newHash.equals(oldHash)) {
                                Driver driver = new Driver();
                                driver.applicationId = applicationId;
                                driver.installationId = installationId;
                                driver.timestamp = TimeUtils.getTimestamp();
                                driver.userId = configuration.getDriverId();

                                GallevoDriverAttributes attributes =
                                        configuration.getDriverAttributes();
                                // Group and attributes are filled only when attributes are
                                // present.
                                if (attributes != null) {
                                    driver.groupId = attributes.getGroup();
                                    driver.attributes = attributes.getJsonForUpload();
                                }

                                // Device info is serialized as a JSON object that holds the sensor
                                // list under the key "sensors".
                                Map<String, Object> deviceInfo =
                                        new HashMap<String, Object>();
                                deviceInfo.put("sensors",
                                        sensorAvailability.sensors);
                                driver.deviceInfo = new Gson()
                                        .toJsonTree(deviceInfo)
                                        .getAsJsonObject()
                                        .toString();

                                Logger.debug("Saving driver point");
                                instance.dataStore.save(driver);
                                instance.dataStore.flush(true);
                                instance.preferenceStore.setDriverKey(newHash);
                            }

                            // The external flag is set only after startServices returns.
                            instance.startServices();
                            preferenceStore.setSdkSetupExternally(true);
                            Logger.info("Gallevo is setup.");
                            setupResult = new SetupResult(
                                    GallevoOperationResult.createSuccess());
                        }
                    }
                } else {
                    GallevoOperationResult result = GallevoOperationResult.createError(
                            GallevoErrorCode.NETWORK_NOT_AVAILABLE,
                            "Cannot setup on device as network connectivity is unavailable or " +
                                    "is flaky. Gallevo setup requires network connectivity. " +
                                    "Try again after connecting the device to a reliable " +
                                    "network. Contact support@vendor.example if problem " +
                                    "persists.");
                    SdkUtils.logIfFailed(result);
                    setupResult = new SetupResult(result);
                }
            }
        }

        // Any failure tears down whatever instance exists. With clearSavedConfig true,
        // performTeardown also clears stored preferences and stops the service, while
        // teardownInternal keeps them. getOrCreate returns null when the internal flag was never
        // set, so early failures skip this cleanup.
        if (!setupResult.result.isSuccess()) {
            GallevoImpl current = GallevoImpl.getOrCreate(context);
            if (current != null) {
                if (clearSavedConfig) {
                    current.performTeardown(context);
                } else {
                    current.teardownInternal(context);
                }

                instance = null;
            }
        }

        // The callback runs on this background thread; setup's wrapper reposts it to the main
        // thread.
        if (callback != null) {
            callback.onCompletion(setupResult.result);
        }

        // Notify about setup results
        String appPackageName = context.getPackageName();
        // For an app package com.example.app, the action is com.example.app.GALLEVO.SETUP_SUCCESS
        // or com.example.app.GALLEVO.SETUP_FAILURE, sent with the plain context broadcast rather
        // than through BroadcastHelper.
        String action = setupResult.result.isSuccess() ?
                appPackageName + ".GALLEVO.SETUP_SUCCESS" :
                appPackageName + ".GALLEVO.SETUP_FAILURE";
        Intent intent = new Intent(action);
        context.sendBroadcast(intent);

        // Broadcast location settings and permission status
        if (setupResult.result.isSuccess()) {
            BroadcastHelper broadcastHelper = BroadcastHelper.getInstance(context);
            broadcastHelper.sendBroadcast(new Intent("com.gallevo.sdk.LOCATION_SETTINGS"));
            broadcastHelper.sendBroadcast(new Intent("com.gallevo.sdk.LOCATION_PERMISSION"));
        }
    }

    /**
     * Requires setup, an active drive and a current location; each missing piece returns an error
     * before anything is saved. The accident is built at the current time and location with the
     * given confidence, labelled "Fake Accident", and saved as an Accident event through an
     * AccidentDetector tied to the drive's start time.
     */
    static GallevoOperationResult triggerMockAccidentInternal(GallevoImpl instance,
            Context context,
            GallevoAccidentConfidence confidence) {
        GallevoOperationResult error = null;
        ActiveDriveInfo activeDriveInfo = null;
        if (!isSetup(context)) {
            error = GallevoOperationResult.createError(
                    GallevoErrorCode.SDK_NOT_SETUP,
                    "Cannot trigger mock accident before setup.");
        } else {
            activeDriveInfo = instance.getActiveDriveInfo();
            if (activeDriveInfo == null) {
                error = GallevoOperationResult.createError(
                        GallevoErrorCode.MOCK_ACCIDENT_ERROR,
                        "No trip in progress.");
            }
        }
        if (error != null) {
            SdkUtils.logIfFailed(error);
            return error;
        }
        long timestamp = TimeUtils.getTimestamp();
        LocationPoint currentLocation = activeDriveInfo.currentLocation;
        if (currentLocation == null) {
            GallevoOperationResult result = GallevoOperationResult.createError(
                    GallevoErrorCode.MOCK_ACCIDENT_ERROR,
                    "No GPS points found. Ensure that High accuracy mode " +
                            "is enabled in Location Settings on this device.");
            SdkUtils.logIfFailed(result);
            return result;
        }

        instance.preferenceStore.getSdkConfig().getSettings().getAccidentConfig();
        BroadcastHelper broadcastHelper = BroadcastHelper.getInstance(instance.appContext);
        AccidentDetector accidentDetector = new AccidentDetector(
                instance.appContext,
                instance.dataStore,
                broadcastHelper,
                activeDriveInfo.startTimeMillis);
        HashMap<String, Double> votes = new HashMap<String, Double>();
        AccidentInfo accidentInfo = accidentDetector.buildAccidentInfo(
                timestamp, currentLocation, confidence);

        AccidentReport report = new AccidentReport(new AccidentSettings(), accidentInfo,
                votes, -1.0, null, "Fake Accident");

        accidentDetector.saveAccidentEvent(report, ZDREventType.Accident);
        return GallevoOperationResult.createSuccess();
    }

    /**
     * Runs the task on the background handler and hands its result to a main-thread handler
     * created on the calling thread before posting. With a null callback the result is dropped; if
     * the handler refuses the post, the failure is only logged.
     */
    private static void runOperation(final OperationTask task) {
        final Handler mainHandler = SdkUtils.createMainHandler();
        BackgroundHandler.post(new Runnable() {
            @Override
            public void run() {
                final GallevoOperationResult result = task.execute();
                boolean posted = mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (task.callback != null) {
                            task.callback.onCompletion(result);
                        }
                    }
                });
                if (!posted) {
                    Logger.debug("Failed to post result to app handler %s",
                            mainHandler.getLooper().getThread().getName());
                }
            }
        });
    }

    /**
     * Base for every queued operation: execute runs on the background handler, and the callback,
     * which may be null, receives the result through the main handler.
     */
    private abstract static class OperationTask {
        GallevoOperationCallback callback;

        private OperationTask(GallevoOperationCallback callback) {
            this.callback = callback;
        }

        public abstract GallevoOperationResult execute();
    }

    /**
     * Holder for the result that setupInternal replaces at each stage; later stages run only while
     * it holds a success.
     */
    static final class SetupResult {
        GallevoOperationResult result;
        SetupResult(GallevoOperationResult result) {
            this.result = result;
        }
    }
}
