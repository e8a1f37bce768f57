/*
 * Keeps the SDK's persisted settings in one private SharedPreferences file behind a process-wide
 * singleton. Each value is stored as a string under a PrefKey name. Many values are also cached in
 * a field that is filled on first read and updated on each write. getInstance must be called
 * first, since it binds the preferences file and, once, moves older values out of the default
 * preferences. reset drops only the in-memory caches, while clear also wipes the stored file.
 */
package com.gallevo.sdk.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.gallevo.sdk.GallevoBroadcastReceiver;
import com.gallevo.sdk.GallevoConfiguration;
import com.gallevo.sdk.GallevoDriveDetectionMode;
import com.gallevo.sdk.GallevoNotificationProvider;
import com.gallevo.sdk.data.RecognizedActivity;
import com.gallevo.sdk.data.SdkKey;
import com.gallevo.sdk.data.ThriftPayload;
import com.gallevo.sdk.services.GallevoJobScheduler;
import com.gallevo.sdk.thrift.ZDRClientLogLevel;
import com.gallevo.sdk.thrift.ZDRInsurancePeriod;
import com.gallevo.sdk.utilities.ApiResponse;
import com.gallevo.sdk.utilities.Logger;

import java.util.EnumSet;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Encapsulates all app preferences.
 */
public final class PreferenceStore {

  /**
   * Only the shared instance may be created.
   */
  private PreferenceStore() {}

  /**
   * Each constant's value is the literal key used in the preferences file; the four job timestamp
   * keys borrow their names from the job scheduler's tags, so renaming a tag changes where those
   * timestamps are stored.
   */
  enum PrefKey {
    SESSION_ID("gallevo_latest_session_id"),
    INSURANCE_PERIOD("gallevo_insurance_period"),
    TRACKING_ID("gallevo_latest_tracking_id"),
    GALLEVO_CONFIGURATION("gallevo_configuration"),
    LAST_AUTHENTICATION_SUCCESS_TIMESTAMP("gallevo_last_authentication_success"),
    GALLEVO_CONFIG_VERSION("gallevo_config_version"),
    APP_INTENT_SERVICE("gallevo_app_intent_service"),
    NOTIFICATION_PROVIDER_CLASS("gallevo_notification_provider"),
    GALLEVO_SDK_CONFIG("gallevo_sdk_config"),
    LAST_SAVED_DRIVER_KEY("last_saved_driver_key"),
    DEBUG_TIMESTAMP("debug_timestamp"),
    FEEDBACK_TIMESTAMP("gallevo_latest_feedback_timestamp"),
    LAST_SDK_METRIC_TIMESTAMP("gallevo_last_sdk_metric_timestamp"),
    LAST_UPLOAD_JOB_TIMESTAMP(GallevoJobScheduler.JobType2.UPLOAD.getTag()),
    LAST_CLEANUP_JOB_TIMESTAMP(GallevoJobScheduler.JobType2.CLEANUP.getTag()),
    LAST_LAME_DUCK_WATERMARK_TIMESTAMP(GallevoJobScheduler.JobType2.LAME_DUCK_WATERMARK.getTag()),
    LAST_KILL_SWITCH_POLLER_TIMESTAMP(GallevoJobScheduler.JobType2.KILL_SWITCH_POLLER.getTag()),
    MIGRATED("gallevo_migrated"),
    LAST_ACTIVITY("gallevo_last_activity"),
    LAST_ACTIVITY_GENERATED_AT_TIMESTAMP("gallevo_last_activity_generated_at_timestamp"),
    LAST_ACTIVITY_TIMESTAMP("gallevo_last_activity_timestamp"),
    DRIVER_ID("gallevo_driver_id"),
    IS_SDK_SETUP_INTERNALLY("gallevo_is_sdk_setup_internally"),
    IS_SDK_SETUP_EXTERNALLY("gallevo_is_sdk_setup_externally"),
    LOCATION_MODE_STATE("location_mode_state"),
    GOOGLE_PLAY_LOCATION_STATE("google_play_location_state"),
    LOCATION_PERMISSION_STATE("location_settings_state"),
    SEND_LOCATION_SETTING_BROADCAST("send_location_setting_broadcast");

    final String value;

    PrefKey(String value) {
      this.value = value;
    }
  }

  /**
   * Keys that are never read or written here; they exist only so the one-time migration can delete
   * them from the default preferences.
   */
  enum LegacyKey {
    GALLEVO_AUTHENTICATION_RESPONSE("gallevo_authentication_response"),
    APPLICATION_KEY_STRING("gallevo_application_key"),
    USERID("gallevo_latest_userid"),
    BUILD_VERSION("kBuildVersionKey");

    final String value;

    LegacyKey(String value) {
      this.value = value;
    }
  }

  /**
   * Only these keys are copied from the default preferences during migration; any other key, such
   * as INSURANCE_PERIOD or DRIVER_ID, starts empty in the new file.
   */
  private static final EnumSet<PrefKey> MIGRATABLE_KEYS =
      EnumSet.of(PrefKey.SESSION_ID,
          PrefKey.TRACKING_ID,
          PrefKey.GALLEVO_CONFIGURATION,
          PrefKey.LAST_AUTHENTICATION_SUCCESS_TIMESTAMP,
          PrefKey.GALLEVO_CONFIG_VERSION,
          PrefKey.APP_INTENT_SERVICE,
          PrefKey.GALLEVO_SDK_CONFIG,
          PrefKey.LAST_SAVED_DRIVER_KEY,
          PrefKey.DEBUG_TIMESTAMP,
          PrefKey.FEEDBACK_TIMESTAMP);

  /**
   * For the cached fields below, null, or -1 for the int and long ones, means "not loaded yet", so
   * a getter falls back to the stored string.
   */
  private static final PreferenceStore instance = new PreferenceStore();
  private SharedPreferences prefs;
  private int configVersion = -1;
  private Long authTimestamp;
  private Class<? extends GallevoBroadcastReceiver> appIntentServiceClass;
  private ThriftPayload sdkConfig;
  private String sessionId;
  private ZDRInsurancePeriod insurancePeriod;
  private String driverKey;
  private String trackingId;
  private long lastSdkMetricTimestamp = -1;
  private Class<? extends GallevoNotificationProvider> notificationProviderClass;
  private Long debugTimestamp;
  private Long feedbackTimestamp;
  private String driverId;

  private Boolean sdkSetupInternally = null;
  private Boolean sdkSetupExternally = null;

  /**
   * Only the first call binds the preferences file, so the context is used just once per process,
   * and the migration check runs at most once per process. Later calls return the same instance
   * and ignore their context.
   */
  public static synchronized PreferenceStore getInstance(Context context) {
    if (instance.prefs == null) {
      SharedPreferences prefs = context.getSharedPreferences(
          "com.gallevo.sdk._prefs",
          Context.MODE_PRIVATE);

      // Migrate values from other older stores.
      boolean hasMigrated = prefs.getBoolean(PrefKey.MIGRATED.value, false);
      // The MIGRATED flag is written on both branches, so once the flag has been saved the default
      // preferences are not consulted again.
      if (!hasMigrated) {
        // Older values were kept in the default shared preferences; the configuration
        // key tells whether there is anything there to move.
        SharedPreferences defaultPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor saveEditor = prefs.edit();
        if (!defaultPrefs.contains(PrefKey.GALLEVO_CONFIGURATION.value)) {
          // If no values are present at all, there is nothing to be migrated.
          saveEditor.putBoolean(PrefKey.MIGRATED.value, true);
          saveEditor.apply();
        } else {
          SharedPreferences.Editor deleteEditor = defaultPrefs.edit();
          // A key whose value is not a String throws before the remove, so such a key is neither
          // copied nor deleted from the default preferences.
          for (PrefKey prefKey : MIGRATABLE_KEYS) {
            String key = prefKey.value;
            try {
              String value = defaultPrefs.getString(key, null);
              // A null value is not copied, but the key is still removed from the default
              // preferences.
              if (value != null) {
                saveEditor.putString(key, value);
              }
              deleteEditor.remove(key);
            } catch (ClassCastException e) { /* skip if value was of a different type. */}
          }

          for (LegacyKey key : LegacyKey.values()) {
            deleteEditor.remove(key.value);
          }

          saveEditor.putBoolean(PrefKey.MIGRATED.value, true);
          // The copied values and the flag are applied before the old keys are deleted, which is
          // the order both edits are queued in.
          saveEditor.apply();
          deleteEditor.apply();
        }
      }
      instance.prefs = prefs;
    }
    return instance;
  }

  /**
   * Drops the cached values; the stored preferences are kept.
   */
  public static synchronized void reset() {
    // Restores every cache to its "not loaded" value, so the next getter reloads from the stored
    // preferences.
    instance.authTimestamp = null;
    instance.appIntentServiceClass = null;
    instance.sdkConfig = null;
    instance.sessionId = null;
    instance.insurancePeriod = null;
    instance.lastSdkMetricTimestamp = -1;
    instance.driverKey = null;
    instance.trackingId = null;
    instance.configVersion = -1;
    instance.debugTimestamp = null;
    instance.feedbackTimestamp = null;
    instance.notificationProviderClass = null;
    instance.driverId = null;
    instance.sdkSetupInternally = null;
    instance.sdkSetupExternally = null;
  }

  public synchronized void clear() {
    // Caches are dropped first so no getter can return a value that the wipe below removed. commit
    // writes to disk synchronously, unlike the apply used elsewhere.
    reset();
    SharedPreferences.Editor editor = prefs.edit();
    editor.clear();
    editor.commit();
  }

  public synchronized void saveConfiguration(GallevoConfiguration config) {
    // A null config, or one whose toJson returns null, clears the stored JSON and sets the version
    // to -1, which makes getConfiguration return null.
    final JSONObject json = config != null ? config.toJson() : null;
    if (json == null) {
      putString(PrefKey.GALLEVO_CONFIGURATION, null);
      saveConfigVersion(-1);
    } else {
      String jsonString = json.toString();
      Logger.debug("Saving config json: %s", jsonString);
      putString(PrefKey.GALLEVO_CONFIGURATION, jsonString);
      // Version 3 is the only value getConfiguration accepts, so a config stored under any other
      // version is treated as absent.
      saveConfigVersion(3);
    }
  }

  /**
   * Returns a freshly parsed object on every call; JSON that fails to parse yields null rather
   * than an exception.
   */
  public synchronized GallevoConfiguration getConfiguration() {
    if (getConfigVersion() != 3) {
      return null;
    }

    String configJson = getString(PrefKey.GALLEVO_CONFIGURATION);
    if (configJson == null) {
      return null;
    }

    try {
      return new GallevoConfiguration(new JSONObject(configJson));
    } catch (JSONException ignored) {
    }
    return null;
  }

  /**
   * Returns null whenever getConfiguration does, for example when the version is not 3.
   */
  public synchronized GallevoDriveDetectionMode getDriveDetectionMode() {
    GallevoConfiguration gallevoConfig = getConfiguration();
    if (gallevoConfig == null) {
      return null;
    }
    return gallevoConfig.getGallevoDriveDetectionMode();
  }

  private synchronized void saveConfigVersion(int version) {
    configVersion = version;
    // Stored as a string, for example "3"; getConfigVersion parses it back with Integer.parseInt.
    putString(PrefKey.GALLEVO_CONFIG_VERSION, String.valueOf(version));
  }

  public synchronized int getConfigVersion() {
    // Since -1 marks "not loaded", a stored "-1" is parsed again on every call; for example, after
    // saveConfiguration(null) the key holds "-1" and each call re-reads and returns -1.
    if (configVersion == -1) {
      String version = getString(PrefKey.GALLEVO_CONFIG_VERSION);
      if (version == null) {
        return -1;
      }
      configVersion = Integer.parseInt(version);
    }
    return configVersion;
  }

  private synchronized void saveSdkConfig(ThriftPayload payload) {
    sdkConfig = payload;
    // Putting a null string removes the key from SharedPreferences, so getSdkConfig will return
    // null.
    if (sdkConfig == null) {
      putString(PrefKey.GALLEVO_SDK_CONFIG, null);
    } else {
      String jsonString = payload.toJson();
      putString(PrefKey.GALLEVO_SDK_CONFIG, jsonString);
    }
    // The logger level follows every save, including a null payload, which resets it to Info.
    applyLogLevel(payload);
  }

  public synchronized String getApplicationId() {
    ThriftPayload payload = getSdkConfig();
    // An invalid payload gives null, as a missing one does; otherwise the application id is
    // decoded from the payload's base64 sdkKey.
    if (payload == null || !payload.isValid()) {
      return null;
    }
    SdkKey sdkKey = SdkKey.fromBase64(payload.sdkKey);
    return sdkKey.applicationId;
  }

  private static void applyLogLevel(ThriftPayload payload) {
    // The payload's log level applies only when clientSettings exists and has a level set; in
    // every other case the level falls back to Info.
    if (payload != null && payload.clientSettings != null && payload.clientSettings.isSetLevel()) {
      Logger.setLogLevel(payload.clientSettings.level);
    } else {
      Logger.setLogLevel(ZDRClientLogLevel.Info);
    }
  }

  public synchronized ThriftPayload getSdkConfig() {
    // The stored JSON is parsed once and cached, and the log level is applied at that moment. A
    // process that never saves a config still gets the stored level the first time it reads the
    // config.
    if (sdkConfig == null) {
      String strConfig = getString(PrefKey.GALLEVO_SDK_CONFIG);
      if (strConfig == null) {
        return null;
      }
      sdkConfig = ThriftPayload.fromJson(strConfig);
      applyLogLevel(sdkConfig);
      Logger.debug("Sdk Config from SharedPref: %s", strConfig);
    }
    return sdkConfig;
  }

  private synchronized void saveAuthTimestamp(Long timestamp) {
    // Timestamps are stored as decimal strings; for example, 1500 is saved as "1500" and read back
    // with Long.parseLong.
    if (timestamp == null) {
      putString(PrefKey.LAST_AUTHENTICATION_SUCCESS_TIMESTAMP, null);
    } else {
      putString(PrefKey.LAST_AUTHENTICATION_SUCCESS_TIMESTAMP, timestamp.toString());
    }
    authTimestamp = timestamp;
  }

  public synchronized Long getAuthTimestamp() {
    // A cached null means either never loaded or never saved; in the latter case the key is looked
    // up again on each call.
    if (authTimestamp == null) {
      String ts = getString(PrefKey.LAST_AUTHENTICATION_SUCCESS_TIMESTAMP);
      if (ts == null) {
        return null;
      }
      authTimestamp = Long.parseLong(ts);
    }
    return authTimestamp;
  }

  /**
   * A null timestamp removes the stored key as well as the cached value.
   */
  public synchronized void setDebugTimestamp(Long timestamp) {
    if (timestamp == null) {
      putString(PrefKey.DEBUG_TIMESTAMP, null);
    } else {
      putString(PrefKey.DEBUG_TIMESTAMP, timestamp.toString());
    }
    debugTimestamp = timestamp;
  }

  public synchronized Long getDebugTimestamp() {
    if (debugTimestamp == null) {
      String ts = getString(PrefKey.DEBUG_TIMESTAMP);
      if (ts == null) {
        return null;
      }
      debugTimestamp = Long.parseLong(ts);
    }
    return debugTimestamp;
  }

  /**
   * Stored and cached in the same way as the debug timestamp.
   */
  public synchronized void setFeedbackTimestamp(Long timestamp) {
    if (timestamp == null) {
      putString(PrefKey.FEEDBACK_TIMESTAMP, null);
    } else {
      putString(PrefKey.FEEDBACK_TIMESTAMP, timestamp.toString());
    }
    this.feedbackTimestamp = timestamp;
  }

  public synchronized Long getFeedbackTimestamp() {
    if (this.feedbackTimestamp == null) {
      String ts = getString(PrefKey.FEEDBACK_TIMESTAMP);
      if (ts == null) {
        return null;
      }
      this.feedbackTimestamp = Long.parseLong(ts);
    }
    return this.feedbackTimestamp;
  }

  public synchronized void setAppIntentServiceClass(
      Class<? extends GallevoBroadcastReceiver> appIntentServiceClass) {
    this.appIntentServiceClass = appIntentServiceClass;
    // Only the class name is stored; the getter loads the class again by that name through this
    // class's loader.
    putString(
        PrefKey.APP_INTENT_SERVICE, appIntentServiceClass == null ? null :
            appIntentServiceClass.getName());
  }

  public synchronized Class<? extends GallevoBroadcastReceiver> getAppIntentServiceClass() {
    if (appIntentServiceClass == null) {
      String className = getString(PrefKey.APP_INTENT_SERVICE);
      if (className != null) {
        try {
          // The cast is unchecked: a stored name of a class that is not a
          // GallevoBroadcastReceiver is accepted here. A class that cannot be found leaves the
          // cache null, so the load is retried on every call.
          @SuppressWarnings("unchecked")
          Class<? extends GallevoBroadcastReceiver> klass =
              (Class<? extends GallevoBroadcastReceiver>)
                  this.getClass().getClassLoader().loadClass(className);
          appIntentServiceClass = klass;
        } catch (ClassNotFoundException e) {
          // do nothing
        }
      }
    }
    return appIntentServiceClass;
  }

  /**
   * apply updates the in-memory map at once and writes to disk later, so a following getString
   * already sees the new value. Callers hold the instance lock, and prefs must have been set by
   * getInstance.
   */
  private void putString(PrefKey key, String value) {
    SharedPreferences.Editor editor = prefs.edit();
    editor.putString(key.value, value);
    editor.apply();
  }

  private String getString(PrefKey key) {
    return prefs.getString(key.value, null);
  }

  public synchronized void setSessionId(String sessionId) {
    this.sessionId = sessionId;
    putString(PrefKey.SESSION_ID, sessionId);
  }

  /**
   * The enum's name() is stored so that getInsurancePeriod can restore it with valueOf.
   */
  public synchronized void setInsurancePeriod(ZDRInsurancePeriod insurancePeriod) {
    this.insurancePeriod = insurancePeriod;
    putString(PrefKey.INSURANCE_PERIOD, insurancePeriod == null ? null : this.insurancePeriod.name());
  }

  public synchronized ZDRInsurancePeriod getInsurancePeriod() {
    if (this.insurancePeriod == null) {
      String insurancePeriodString = getString(PrefKey.INSURANCE_PERIOD);
      if (insurancePeriodString != null) {
        // valueOf throws IllegalArgumentException when the stored name matches no constant.
        this.insurancePeriod = ZDRInsurancePeriod.valueOf(insurancePeriodString);
      }
    }
    return this.insurancePeriod;
  }

  /**
   * The returned value comes from the stored preferences on each call, not from the cached field.
   */
  public synchronized String getSessionId() {
    if (sessionId == null) {
      sessionId = getString(PrefKey.SESSION_ID);
    }
    return getString(PrefKey.SESSION_ID);
  }

  public synchronized void setDriverKey(String key) {
    this.driverKey = key;
    putString(PrefKey.LAST_SAVED_DRIVER_KEY, key);
  }

  /**
   * A cached null always triggers a reload, so a driver key that was never set is looked up on
   * every call.
   */
  public synchronized String getDriverKey() {
    if (driverKey == null) {
      driverKey = getString(PrefKey.LAST_SAVED_DRIVER_KEY);
    }
    return driverKey;
  }

  public synchronized void setTrackingId(String trackingId) {
    this.trackingId = trackingId;
    putString(PrefKey.TRACKING_ID, trackingId);
  }

  public synchronized String getTrackingId() {
    if (trackingId == null) {
      trackingId = getString(PrefKey.TRACKING_ID);
    }
    return trackingId;
  }

  public synchronized void setLastSdkMetricTimestamp(long value) {
    lastSdkMetricTimestamp = value;
    putString(PrefKey.LAST_SDK_METRIC_TIMESTAMP, String.valueOf(value));
  }

  public synchronized long getLastSdkMetricTimestamp() {
    // A value explicitly set to -1 cannot be told apart from "not loaded" and is re-read each
    // time.
    if (lastSdkMetricTimestamp == -1) {
      String timestamp = getString(PrefKey.LAST_SDK_METRIC_TIMESTAMP);
      if (timestamp != null) {
        lastSdkMetricTimestamp = Long.parseLong(timestamp);
      }
    }
    return lastSdkMetricTimestamp;
  }

  public synchronized void setLastUploadJobTimestamp(long value) {
    putString(PrefKey.LAST_UPLOAD_JOB_TIMESTAMP, String.valueOf(value));
  }

  /**
   * Not cached: each call reads and parses the stored string, and it returns -1 when the job
   * timestamp was never saved. The three getters below behave the same way.
   */
  public synchronized long getLastUploadJobTimestamp() {
    String timestamp = getString(PrefKey.LAST_UPLOAD_JOB_TIMESTAMP);
    if (timestamp != null) {
      return Long.parseLong(timestamp);
    }
    return -1;
  }

  public synchronized void setLastCleanupJobTimestamp(long value) {
    putString(PrefKey.LAST_CLEANUP_JOB_TIMESTAMP, String.valueOf(value));
  }

  public synchronized long getLastCleanupJobTimestamp() {
    String timestamp = getString(PrefKey.LAST_CLEANUP_JOB_TIMESTAMP);
    if (timestamp != null) {
      return Long.parseLong(timestamp);
    }
    return -1;
  }

  public synchronized void setLastLameDuckWatermarkTimestamp(long value) {
    putString(PrefKey.LAST_LAME_DUCK_WATERMARK_TIMESTAMP, String.valueOf(value));
  }

  public synchronized long getLastLameDuckWatermarkTimestamp() {
    String timestamp = getString(PrefKey.LAST_LAME_DUCK_WATERMARK_TIMESTAMP);
    if (timestamp != null) {
      return Long.parseLong(timestamp);
    }
    return -1;
  }

  /**
   * Only a setter exists here for this timestamp.
   */
  public synchronized void setLastKillSwitchPollerTimestamp(long value) {
    putString(PrefKey.LAST_KILL_SWITCH_POLLER_TIMESTAMP, String.valueOf(value));
  }

  public synchronized void setNotificationProviderClass(
      Class<? extends GallevoNotificationProvider> notificationProviderClass) {
    this.notificationProviderClass = notificationProviderClass;
    putString(
        PrefKey.NOTIFICATION_PROVIDER_CLASS,
        notificationProviderClass == null ? null :
            notificationProviderClass.getName());
  }

  public synchronized Class<? extends GallevoNotificationProvider> getNotificationProviderClass() {
    if (notificationProviderClass == null) {
      String className = getString(PrefKey.NOTIFICATION_PROVIDER_CLASS);
      if (className != null) {
        try {
          // The cast is unchecked, as in getAppIntentServiceClass, and a class that cannot be
          // found leaves the cache null so later calls retry the load.
          Class<? extends GallevoNotificationProvider> klass =
              (Class<? extends GallevoNotificationProvider>)
                  this.getClass().getClassLoader().loadClass(className);
          notificationProviderClass = klass;
        } catch (ClassNotFoundException e) {/* Do Nothing */}
      }
    }
    return notificationProviderClass;
  }

  /**
   * The activity is written as three separate keys. A null activity string removes LAST_ACTIVITY,
   * which makes getRecognizedActivity return null.
   */
  public synchronized void saveRecognizedActivity(RecognizedActivity activity) {
    putString(PrefKey.LAST_ACTIVITY, activity.activity);
    putString(PrefKey.LAST_ACTIVITY_GENERATED_AT_TIMESTAMP,
        String.valueOf(activity.generatedAtTimestamp));
    putString(PrefKey.LAST_ACTIVITY_TIMESTAMP, String.valueOf(activity.timestamp));
  }

  public synchronized RecognizedActivity getRecognizedActivity() {
    String activity = getString(PrefKey.LAST_ACTIVITY);
    String timestamp = getString(PrefKey.LAST_ACTIVITY_TIMESTAMP);
    String generatedAtTimestamp = getString(PrefKey.LAST_ACTIVITY_GENERATED_AT_TIMESTAMP);
    // All three keys must be present, or no partial activity is built.
    if (activity == null || timestamp == null || generatedAtTimestamp == null) {
      return null;
    }
    RecognizedActivity result = new RecognizedActivity();
    result.activity = activity;
    result.generatedAtTimestamp = Long.parseLong(generatedAtTimestamp);
    result.timestamp = Long.parseLong(timestamp);
    return result;
  }

  public synchronized void setDriverId(String driverId) {
    this.driverId = driverId;
    putString(PrefKey.DRIVER_ID, this.driverId);
  }

  public synchronized String getDriverId() {
    if (this.driverId == null) {
      this.driverId = getString(PrefKey.DRIVER_ID);
    }
    return this.driverId;
  }

  public synchronized void setLocationPermissionState(boolean locationPermissionState) {
    putString(PrefKey.LOCATION_PERMISSION_STATE, String.valueOf(locationPermissionState));
  }

  public synchronized void setLocationModeState(int locationModeState) {
    putString(PrefKey.LOCATION_MODE_STATE, String.valueOf(locationModeState));
  }

  public synchronized void setGooglePlayLocationState(boolean googlePlayLocationState) {
    putString(PrefKey.GOOGLE_PLAY_LOCATION_STATE, String.valueOf(googlePlayLocationState));
  }

  public synchronized void setSendLocationSettingBroadcast(boolean sendBroadcast) {
    putString(PrefKey.SEND_LOCATION_SETTING_BROADCAST, String.valueOf(sendBroadcast));
  }

  /**
   * Returns -1 when no mode has been stored; the value is not cached.
   */
  public synchronized int getLocationModeState() {
    String state = getString(PrefKey.LOCATION_MODE_STATE);
    if (state != null) {
      return Integer.parseInt(state);
    }
    return -1;
  }

  /**
   * Absent state reads as false. isLocationPermissionEnabled reads the same key and gives the same
   * result.
   */
  public synchronized boolean isLocationPermissionState() {
    String state = getString(PrefKey.LOCATION_PERMISSION_STATE);
    if (state != null) {
      return Boolean.parseBoolean(state);
    }
    return false;
  }

  public synchronized boolean getGooglePlayLocationState() {
    String state = getString(PrefKey.GOOGLE_PLAY_LOCATION_STATE);
    if (state != null) {
      return Boolean.parseBoolean(state);
    }
    return false;
  }

  public synchronized boolean isLocationPermissionEnabled() {
    String result = getString(PrefKey.LOCATION_PERMISSION_STATE);
    if (result != null) {
      return Boolean.parseBoolean(result);
    }
    return false;
  }

  /**
   * Handles only two cases. A successful response with status 200 stores the payload, sets version
   * 3 and records the current time. A null response clears all three. A non-null response that
   * failed or had another status leaves the stored state unchanged.
   */
  public synchronized void saveAuthResponse(ApiResponse response) {
    if (response != null && response.successful && response.statusCode == 200) {
      this.saveSdkConfig(response.payload);
      this.saveConfigVersion(3);
      this.saveAuthTimestamp(System.currentTimeMillis());
    } else if (response == null) {
      this.saveSdkConfig(null);
      this.saveConfigVersion(-1);
      this.saveAuthTimestamp(null);
    }
  }

  /**
   * @return true if the SDK was marked as set up internally
   */
  public synchronized boolean isSdkSetupInternally() {
    // A stored "true" becomes Boolean.TRUE through autoboxing, which is why the identity check
    // below works. When nothing is stored, the cache stays null and the method returns false.
    if (sdkSetupInternally == null) {
      String sdkSetupInternallyString = getString(PrefKey.IS_SDK_SETUP_INTERNALLY);
      if (sdkSetupInternallyString != null) {
        sdkSetupInternally = Boolean.parseBoolean(sdkSetupInternallyString);
      }
    }
    return sdkSetupInternally == Boolean.TRUE;
  }

  public synchronized void setSdkSetupInternally(boolean sdkSetupInternally) {
    // The primitive is boxed to the shared Boolean constant before it is cached and stored as
    // "true" or "false".
    this.sdkSetupInternally = sdkSetupInternally;
    putString(PrefKey.IS_SDK_SETUP_INTERNALLY, String.valueOf(this.sdkSetupInternally));
  }

  /**
   * @return true if the SDK was marked as set up externally
   */
  public synchronized boolean isSdkSetupExternally() {
    // Follows the same load-and-cache rules as isSdkSetupInternally, using its own key.
    if (sdkSetupExternally == null) {
      String sdkSetupExternallyString = getString(PrefKey.IS_SDK_SETUP_EXTERNALLY);
      if (sdkSetupExternallyString != null) {
        sdkSetupExternally = Boolean.parseBoolean(sdkSetupExternallyString);
      }
    }
    return sdkSetupExternally == Boolean.TRUE;
  }

  public synchronized void setSdkSetupExternally(boolean sdkSetupExternally) {
    this.sdkSetupExternally = sdkSetupExternally;
    putString(PrefKey.IS_SDK_SETUP_EXTERNALLY, String.valueOf(this.sdkSetupExternally));
  }
}
