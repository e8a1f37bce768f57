package com.evladex.chauffeur;

import android.content.Context;
import android.content.SharedPreferences;

import com.evladex.chauffeur.model.Driver;
import com.evladex.chauffeur.model.DriverAddress;
import com.evladex.chauffeur.model.DriverV3;
import com.evladex.chauffeur.model.Ride;
import com.evladex.chauffeur.model.SaasCompany;
import com.evladex.chauffeur.model.SaasOfficeV3;
import com.evladex.chauffeur.model.realm.DriverRepositoryV3;
import com.evladex.driver.data.models.Job;
import com.evladex.driver.services.impl.PreferenceService;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Preferences of the older layer. The login state, tokens, driver id, chat flag and driver status
 * are PreferenceService's values, read and written through it, so both layers see what either one
 * stores. The company settings (SDK key, agenda, zones, reminders, countdown) come from the driver
 * profile stored in Realm; the rest is kept here, in the same preferences file.
 */
public class AppPreferences {

    /**
     * Both the name of the preferences file and the prefix of every key below; changing it leaves
     * every value stored so far unread.
     */
    private static final String PREFERENCE_MAIN = "com.evladex.driver.MAIN";

    /**
     * The driver as the first app versions stored it, read once to migrate its user token.
     */
    private static final String DRIVER = PREFERENCE_MAIN + ".DRIVER";
    private static final String REFERENCE_TIMEOUT = PREFERENCE_MAIN + ".REFERENCE_TIMEOUT";
    private static final String AGENDA_CONFIRMATION_LOCK = PREFERENCE_MAIN + ".AGENDA_CONFIRMATION_LOCK";
    /**
     * Holds a JSON map from job id to event name. Gson writes the Long keys as JSON strings and
     * turns them back into Long through the type token when reading.
     */
    private static final String SHOWN_JOB_EVENTS = PREFERENCE_MAIN + ".SHOWN_JOB_EVENTS";
    /**
     * Holds a JSON map from ride id to upload status, written the same way.
     */
    private static final String RIDES_UPLOAD_STATUS = PREFERENCE_MAIN + ".RIDES_UPLOAD_STATUS";
    private static final String IS_DELIVERY = PREFERENCE_MAIN + ".IS_DELIVERY";
    private static final String SHOW_PRICE_BEFORE_START = PREFERENCE_MAIN + ".SHOW_PRICE_BEFORE_START";

    private final SharedPreferences sharedPreferences;
    private final PreferenceService preferenceService;

    public AppPreferences(Context context) {
        // MODE_PRIVATE keeps the file readable by this app only.
        sharedPreferences = context.getSharedPreferences(PREFERENCE_MAIN, Context.MODE_PRIVATE);
        preferenceService = new PreferenceService(context);
    }

    // ********** Login

    public boolean isLoggedIn() {
        return preferenceService.isLoggedIn();
    }

    /**
     * Logs out the way the newer layer does: the login flag and both tokens are cleared, the
     * migrated driver is dropped.
     */
    public void logOut() {
        preferenceService.setLoggedIn(false);
        preferenceService.setJwt(null);
        preferenceService.setUserToken(null);
        // Without this, getDriver would still return the first-version driver after logout.
        sharedPreferences.edit().remove(DRIVER).apply();
    }

    public String getUserToken() {
        return preferenceService.getUserToken();
    }

    public void setUserToken(String userToken) {
        preferenceService.setUserToken(userToken);
    }

    public String getJwt() {
        return preferenceService.getJwt();
    }

    public void setJwt(String jwt) {
        preferenceService.setJwt(jwt);
    }

    public void setDriverId(long driverId) {
        preferenceService.setDriverId(driverId);
    }

    /**
     * The same id as getDriverId of PreferenceService, as text; "0" when none is stored.
     */
    public String getLoggedInDriverId() {
        return String.valueOf(preferenceService.getDriverId());
    }

    public void setLoggedInDriverId(String driverId) {
        // Long.parseLong throws NumberFormatException for null, empty or non-numeric text, e.g.
        // "12a".
        preferenceService.setDriverId(Long.parseLong(driverId));
    }

    /**
     * Null when no driver of the first app versions is stored.
     */
    public Driver getDriver() {
        return Driver.create(sharedPreferences.getString(DRIVER, null));
    }

    // ********** Driver state

    public int getDriverStatus() {
        return preferenceService.getDriverStatus();
    }

    public boolean isChatEnabled() {
        return preferenceService.isChatEnabled();
    }

    public void setChatEnabled(boolean enabled) {
        preferenceService.setChatEnabled(enabled);
    }

    /**
     * The long polling timeout the server last sent, in seconds; 0 until one arrives.
     */
    public int getReferenceTimeout() {
        return sharedPreferences.getInt(REFERENCE_TIMEOUT, 0);
    }

    public void setReferenceTimeout(int referenceTimeout) {
        sharedPreferences.edit().putInt(REFERENCE_TIMEOUT, referenceTimeout).apply();
    }

    /**
     * True from the agenda confirmation request until the driver confirms or leaves it.
     */
    public boolean getAgendaConfirmationLock() {
        return sharedPreferences.getBoolean(AGENDA_CONFIRMATION_LOCK, false);
    }

    public void setAgendaConfirmationLock(boolean locked) {
        sharedPreferences.edit().putBoolean(AGENDA_CONFIRMATION_LOCK, locked).apply();
    }

    // ********** Rides

    public boolean isDelivery() {
        return sharedPreferences.getBoolean(IS_DELIVERY, false);
    }

    /**
     * The rides of a driver are all of one kind, so the first one tells; an empty list keeps the
     * stored kind.
     */
    public void setRideType(List<Ride> rides) {
        // A null first ride also leaves the stored kind as it is.
        if (rides != null && !rides.isEmpty() && rides.get(0) != null) {
            sharedPreferences.edit().putBoolean(IS_DELIVERY, rides.get(0).isDeliveryRequest()).apply();
        }
    }

    /**
     * Keeps the upload status of the given rides only.
     */
    public void removeOldUploadStatusForRides(List<Ride> rides) {
        HashMap<Long, Integer> statuses = readMap(RIDES_UPLOAD_STATUS, new TypeToken<HashMap<Long, Integer>>() {}.getType());
        ArrayList<Long> ids = new ArrayList<>();
        // rides must not be null; an empty list clears every stored status.
        for (Ride ride : rides) {
            // The id goes in as a Long so that retainAll matches the map's Long keys; an Integer 7
            // never equals a Long 7.
            ids.add((long) ride.id);
        }
        // retainAll on the key set removes the entries from the map itself.
        statuses.keySet().retainAll(ids);
        sharedPreferences.edit().putString(RIDES_UPLOAD_STATUS, new Gson().toJson(statuses)).apply();
    }

    public boolean isShowPriceBeforeStart() {
        return sharedPreferences.getBoolean(SHOW_PRICE_BEFORE_START, false);
    }

    // ********** Proximity events shown per job

    /**
     * The name of the last proximity event shown for this job, or null.
     */
    public String lastShownEventForJob(long jobId) {
        return readShownEvents().get(jobId);
    }

    public void addJobIdToShownEvents(long jobId, String eventName) {
        HashMap<Long, String> events = readShownEvents();
        // Replaces the event stored earlier for the same job.
        events.put(jobId, eventName);
        sharedPreferences.edit().putString(SHOWN_JOB_EVENTS, new Gson().toJson(events)).apply();
    }

    /**
     * Forgets the events of every job that is not in the list.
     */
    public void removeOldShownJobEvents(List<Job> jobs) {
        HashMap<Long, String> events = readShownEvents();
        ArrayList<Long> ids = new ArrayList<>();
        if (jobs != null) {
            for (Job job : jobs) {
                ids.add(job.getId());
            }
        }
        // With a null or empty list, every job's entry is removed.
        events.keySet().retainAll(ids);
        sharedPreferences.edit().putString(SHOWN_JOB_EVENTS, new Gson().toJson(events)).apply();
    }

    private HashMap<Long, String> readShownEvents() {
        return readMap(SHOWN_JOB_EVENTS, new TypeToken<HashMap<Long, String>>() {}.getType());
    }

    private <V> HashMap<Long, V> readMap(String key, Type type) {
        // Gson returns null for a null string, so a key never written gives an empty map the
        // caller can fill.
        HashMap<Long, V> map = new Gson().fromJson(sharedPreferences.getString(key, null), type);
        return map != null ? map : new HashMap<Long, V>();
    }

    // ********** Company settings, from the stored driver profile

    public SaasCompany getSaasCompagny() {
        // The profile is read anew on each call; with no driver stored there is no company.
        DriverV3 driver = new DriverRepositoryV3().getDriver();
        return driver != null ? driver.getSaasCompany() : null;
    }

    private SaasOfficeV3 getSaasOffice() {
        DriverV3 driver = new DriverRepositoryV3().getDriver();
        return driver != null ? driver.getSaasOffice() : null;
    }

    public String getGallevoSdkKey() {
        SaasCompany company = getSaasCompagny();
        return company != null ? company.gallevo_sdk_key : null;
    }

    public boolean isShowAgenda() {
        SaasCompany company = getSaasCompagny();
        return company != null && company.driver_can_have_agenda;
    }

    public boolean isShowZones() {
        SaasCompany company = getSaasCompagny();
        return company != null && company.has_zones;
    }

    public ArrayList<DriverAddress> getDriverAddresses() {
        SaasCompany company = getSaasCompagny();
        // Null, not an empty list, when no company is stored.
        return company != null ? company.driver_addresses : null;
    }

    /**
     * Seconds before a semi-automatic action confirms itself; 0 when the company sets none.
     */
    public int getSwitchCountDown() {
        SaasCompany company = getSaasCompagny();
        // switch_count_down may be null, so it is unboxed only after the check.
        return company != null && company.switch_count_down != null ? company.switch_count_down : 0;
    }

    /**
     * The office gives minutes; -1 when it sets no break reminder.
     */
    public int getReminderFrequencyWhenOnBreakInMillis() {
        SaasOfficeV3 office = getSaasOffice();
        // With 60 seconds a minute and 1000 milliseconds a second, 5 minutes gives 5 * 60 * 1000 =
        // 300000.
        return office != null && office.break_reminder_frequency != null ? office.break_reminder_frequency * AppConfig.SECONDS_PER_MINUTE * AppConfig.MILLISECONDS_PER_SECOND : -1;
    }

    /**
     * The office gives minutes.
     */
    public int getRequestTimeFrequencyForNotificationInMillis() {
        SaasOfficeV3 office = getSaasOffice();
        // 0 when no office is stored.
        return office != null ? office.ride_reminder_frequency * AppConfig.SECONDS_PER_MINUTE * AppConfig.MILLISECONDS_PER_SECOND : 0;
    }
}
