/*
 * Stores the driver app's session data and feature flags as key/value pairs in two private Android
 * SharedPreferences files, with a getter and a setter for each setting. Most values live in the
 * main file, which clear() wipes. Only the last logged driver id goes in the second file, so it
 * survives that wipe. Every setter writes with apply(), which updates the in-memory values at once
 * and saves to disk in the background, so a read right after a write already sees the new value.
 * Each getter supplies its own default when its key was never written or was cleared.
 */
package com.evladex.driver.services.impl;

import android.content.Context;
import android.content.SharedPreferences;

import com.evladex.driver.data.models.NavigationApp;
import com.evladex.driver.helpers.EnumUtils;
import com.evladex.driver.helpers.Iso8601;
import com.evladex.driver.helpers.TimeUtils;
import com.evladex.driver.services.IPreferenceService;

import org.joda.time.DateTime;

public class PreferenceService implements IPreferenceService {

    /**
     * Main store for session data and flags; clear() empties it.
     */
    private final SharedPreferences sharedPreferences;
    /**
     * Second store that clear() leaves untouched; only getLastLoggedDriverId and
     * setLastLoggedDriverId use it.
     */
    private final SharedPreferences persistentSharedPreferences;

    private static final String PREFERENCE_MAIN = "com.evladex.driver.MAIN";
    private static final String PERSISTANT_PREFERENCE_MAIN = "com.evladex.driver.PERSISTANT_MAIN";

    /**
     * Renaming any key string below makes values saved under the old key unreachable, so the
     * getters fall back to their defaults.
     */
    private static final String LOGGED_IN = PREFERENCE_MAIN + ".LOGGED_IN";
    private static final String USER_TOKEN = PREFERENCE_MAIN + ".USER_TOKEN";
    private static final String JWT = PREFERENCE_MAIN + ".JWT";
    private static final String DRIVER_ID = PREFERENCE_MAIN + ".DRIVER_ID";
    private static final String LAST_ACTIVITY_UPDATE = PREFERENCE_MAIN + ".LAST_ACTIVITY_UPDATE";
    private static final String IS_RANK_ZONE_ENABLE = PREFERENCE_MAIN + ".IS_RANK_ZONE_ENABLE";
    private static final String SHOW_AVERAGE_NOTE = PREFERENCE_MAIN + ".SHOW_AVERAGE_NOTE";

    private static final String SHOW_CONNECTION_TIME = PREFERENCE_MAIN + ".SHOW_CONNECTION_TIME";
    private static final String SHOW_ACCEPTANCE_RATE = PREFERENCE_MAIN + ".SHOW_ACCEPTANCE_RATE";
    private static final String IS_SHOW_MENU_STATISTICS = PREFERENCE_MAIN + ".IS_SHOW_MENU_STATISTICS";

    private static final String SHOW_REPORTING = PREFERENCE_MAIN + ".SHOW_REPORTING";
    private static final String IS_SEE_OTHER_DRIVERS_ENABLE_IN_SAAS_COMPANY = PREFERENCE_MAIN + ".IS_SEE_OTHER_DRIVERS_ENABLED_IN_SAAS_COMPANY";
    private static final String IS_SHOW_NOTIFICATIONS_FLOATING_WIDGET = PREFERENCE_MAIN + ".IS_SHOW_NOTIFICATIONS_FLOATING_WIDGET";
    private static final String IS_SEE_OTHER_DRIVERS_ENABLE_IN_APP = PREFERENCE_MAIN + ".IS_SEE_OTHER_DRIVERS_ENABLED_IN_APP";

    private static final String NAVIGATION_APP = ".NAVIGATION_APP";

    private static final String IS_CHAT_ENABLED = PREFERENCE_MAIN + ".IS_CHAT_ENABLED";

    private static final String DRIVER_STATUS = PREFERENCE_MAIN + ".DRIVER_STATUS";

    private static final String SHOW_JOBS_LIST = ".SHOULD_SHOW_JOBS_LIST";
    private static final String SHOW_PERSO_RIDES = ".SHOW_PERSO_RIDES";
    private static final String DRIVER_HAS_ATTRIBUTES_SAVED = ".DRIVER_HAS_ATTRIBUTES_SAVED";
    private static final String LAST_LOGGED_DRIVER_ID = ".LAST_LOGGED_DRIVER_ID";
    private static final String IS_HPP_PAYMENT_ENABLED = ".IS_HPP_PAYMENT_ENABLED";
    private static final String REMINDER_FREQUENCY_NO_LOCATION_TRACKING = ".REMINDER_FREQUENCY_NO_LOCATION_TRACKING";
    private static final String LIVE_PROPOSITION_ID = ".LIVE_PROPOSITION_ID";
    private static final String FAQ_URL = ".FAQ_URL";
    private static final String METTING_POINTS_URL = ".MEETING_POINTS_URL";

    public PreferenceService(Context context) {
        // Both files are opened once here with MODE_PRIVATE, so only this app can read them; every
        // later read and write goes through these two handles.
        sharedPreferences = context.getSharedPreferences(PREFERENCE_MAIN, Context.MODE_PRIVATE);
        persistentSharedPreferences = context.getSharedPreferences(PERSISTANT_PREFERENCE_MAIN, Context.MODE_PRIVATE);
    }

    @Override
    public void clear() {
        // Only the main store is emptied. Afterwards isLoggedIn returns false, getDriverId returns
        // 0 and getJwt returns null, while getLastLoggedDriverId keeps its stored value.
        sharedPreferences.edit().clear().apply();
    }

    @Override
    public boolean isLoggedIn() {
        return sharedPreferences.getBoolean(LOGGED_IN, false);
    }

    @Override
    public void setLoggedIn(boolean loggedIn) {
        sharedPreferences.edit().putBoolean(LOGGED_IN, loggedIn).apply();
    }

    @Override
    public String getJwt() {
        // Returns null when no token was stored or after clear(), so callers must handle null.
        return sharedPreferences.getString(JWT, null);
    }

    @Override
    public void setJwt(String jwt) {
        sharedPreferences.edit().putString(JWT, jwt).apply();
    }

    @Override
    public String getUserToken() {
        return sharedPreferences.getString(USER_TOKEN, null);
    }

    @Override
    public void setUserToken(String userToken) {
        sharedPreferences.edit().putString(USER_TOKEN, userToken).apply();
    }

    @Override
    public long getDriverId() {
        // 0 means no id is stored. The services in this document send this value with their driver
        // requests.
        return sharedPreferences.getLong(DRIVER_ID, 0);
    }

    @Override
    public void setDriverId(long driverId) {
        sharedPreferences.edit().putLong(DRIVER_ID, driverId).apply();
    }

    @Override
    public DateTime getLastActivityUpdate() {
        // Reads back the text that setLastActivityUpdate wrote; when the key is absent, a null
        // string is handed to Iso8601.from.
        return Iso8601.from(sharedPreferences.getString(LAST_ACTIVITY_UPDATE, null));
    }

    @Override
    public void setLastActivityUpdate(DateTime date) {
        // A null date removes the key instead of storing anything, so the next read finds no
        // string at all.
        if (date == null) {
            sharedPreferences.edit().remove(LAST_ACTIVITY_UPDATE).apply();
            return;
        }

        // The date is kept as the text produced by Iso8601.toUtc, and getLastActivityUpdate parses
        // that same text with Iso8601.from.
        String dateString = Iso8601.toUtc(date);
        sharedPreferences.edit().putString(LAST_ACTIVITY_UPDATE, dateString).apply();
    }

    @Override
    public boolean isRankZoneEnable() {
        return sharedPreferences.getBoolean(IS_RANK_ZONE_ENABLE, false);
    }

    @Override
    public void setRankZoneEnable(boolean enable) {
        sharedPreferences.edit().putBoolean(IS_RANK_ZONE_ENABLE, enable).apply();
    }

    @Override
    public boolean isShowStatisticsAverageNote() {
        return sharedPreferences.getBoolean(SHOW_AVERAGE_NOTE, false);
    }

    @Override
    public void setShowStatisticsAverageNote(boolean show) {
        sharedPreferences.edit().putBoolean(SHOW_AVERAGE_NOTE, show).apply();
    }

    @Override
    public boolean isShowStatisticsConnectionTime() {
        return sharedPreferences.getBoolean(SHOW_CONNECTION_TIME, false);
    }

    @Override
    public void setShowStatisticsConnectionTime(boolean show) {
        sharedPreferences.edit().putBoolean(SHOW_CONNECTION_TIME, show).apply();
    }

    @Override
    public boolean isShowStatisticsAcceptanceRate() {
        return sharedPreferences.getBoolean(SHOW_ACCEPTANCE_RATE, false);
    }

    @Override
    public void setShowStatisticsAcceptanceRate(boolean show) {
        sharedPreferences.edit().putBoolean(SHOW_ACCEPTANCE_RATE, show).apply();
    }

    @Override
    public boolean isShowReporting() {
        return sharedPreferences.getBoolean(SHOW_REPORTING, false);
    }

    @Override
    public void setShowReporting(boolean show) {
        sharedPreferences.edit().putBoolean(SHOW_REPORTING, show).apply();
    }

    @Override
    public boolean isSeeOtherDriversEnableInSaasCompany() {
        return sharedPreferences.getBoolean(IS_SEE_OTHER_DRIVERS_ENABLE_IN_SAAS_COMPANY, false);
    }

    @Override
    public void setSeeOtherDriversInSaasCompany(boolean show) {
        sharedPreferences.edit().putBoolean(IS_SEE_OTHER_DRIVERS_ENABLE_IN_SAAS_COMPANY, show).apply();
    }

    @Override
    public boolean isShowNotificationsFloatingWidget() {
        // This is the only flag here whose default is true, so it reads as on until it is set to
        // false.
        return sharedPreferences.getBoolean(IS_SHOW_NOTIFICATIONS_FLOATING_WIDGET, true);
    }

    @Override
    public void setShowNotificationsFloatingWidget(boolean show) {
        sharedPreferences.edit().putBoolean(IS_SHOW_NOTIFICATIONS_FLOATING_WIDGET, show).apply();
    }

    @Override
    public boolean isSeeOtherDriversEnableInApp() {
        return sharedPreferences.getBoolean(IS_SEE_OTHER_DRIVERS_ENABLE_IN_APP, false);
    }

    @Override
    public void setSeeOtherDriversInApp(boolean show) {
        sharedPreferences.edit().putBoolean(IS_SEE_OTHER_DRIVERS_ENABLE_IN_APP, show).apply();
    }

    @Override
    public boolean isShowMenuStatistics() {
        return sharedPreferences.getBoolean(IS_SHOW_MENU_STATISTICS, false);
    }

    @Override
    public void setShowMenuStatistics(boolean show) {
        sharedPreferences.edit().putBoolean(IS_SHOW_MENU_STATISTICS, show).apply();
    }

    @Override
    public NavigationApp getNavigationApp() {
        String app = sharedPreferences.getString(NAVIGATION_APP, "");
        NavigationApp navigationApp = EnumUtils.toEnum(NavigationApp.class, app);

        // When EnumUtils.toEnum yields null, WAZE is chosen and written back. This getter can
        // therefore write to the store, and later reads find the stored value.
        if(navigationApp == null) {
            navigationApp = NavigationApp.WAZE; // default
            setNavigationApp(navigationApp);
        }

        return navigationApp;
    }

    @Override
    public void setNavigationApp(NavigationApp app) {
        // Stored as the text form from EnumUtils.toString, which getNavigationApp turns back with
        // EnumUtils.toEnum, so the two conversions must stay matched.
        String type = EnumUtils.toString(app);
        sharedPreferences.edit().putString(NAVIGATION_APP, type).apply();
    }

    @Override
    public boolean isChatEnabled() {
        return sharedPreferences.getBoolean(IS_CHAT_ENABLED, false);
    }

    @Override
    public void setChatEnabled(boolean enabled) {
        sharedPreferences.edit().putBoolean(IS_CHAT_ENABLED, enabled).apply();
    }

    @Override
    public int getDriverStatus() {
        // Defaults to 0 when no status has been stored.
        return sharedPreferences.getInt(DRIVER_STATUS, 0);
    }

    @Override
    public void setDriverStatus(int status) {
        sharedPreferences.edit().putInt(DRIVER_STATUS, status).apply();
    }

    @Override
    public boolean isShowJobsList() {
        return sharedPreferences.getBoolean(SHOW_JOBS_LIST, false);
    }

    @Override
    public void setShowJobsList(boolean show) {
        sharedPreferences.edit().putBoolean(SHOW_JOBS_LIST, show).apply();
    }

    @Override
    public boolean isDriverCanCreatePersonalRides() {
        return sharedPreferences.getBoolean(SHOW_PERSO_RIDES, false);
    }

    @Override
    public void setDriverCanCreatePersonalRides(boolean canCreate) {
        sharedPreferences.edit().putBoolean(SHOW_PERSO_RIDES, canCreate).apply();
    }

    @Override
    public boolean isDriverHasAttributesSaved() {
        return sharedPreferences.getBoolean(DRIVER_HAS_ATTRIBUTES_SAVED, false);
    }

    @Override
    public void setDriverHasAttributesSaved(boolean saved) {
        sharedPreferences.edit().putBoolean(DRIVER_HAS_ATTRIBUTES_SAVED, saved).apply();
    }

    @Override
    public int getLastLoggedDriverId() {
        // Kept in the persistent store, so it survives clear(); returns 0 if it was never set.
        return persistentSharedPreferences.getInt(LAST_LOGGED_DRIVER_ID, 0);
    }

    @Override
    public void setLastLoggedDriverId(int driverId) {
        persistentSharedPreferences.edit().putInt(LAST_LOGGED_DRIVER_ID, driverId).apply();
    }

    @Override
    public boolean isHppPaymentEnabled() {
        return sharedPreferences.getBoolean(IS_HPP_PAYMENT_ENABLED, false);
    }

    @Override
    public void setHppPaymentEnabled(boolean enabled) {
        sharedPreferences.edit().putBoolean(IS_HPP_PAYMENT_ENABLED, enabled).apply();
    }


    @Override
    public int getReminderFrequencyForNoLocationTrackingInMillis() {
        // The value is stored in minutes and returned in milliseconds. For example, a stored 15
        // gives 15 × MILLIS_IN_MINUTE. With nothing stored, the default -1 gives a negative
        // result, -1 × MILLIS_IN_MINUTE.
        int frequencyInMinutes = sharedPreferences.getInt(REMINDER_FREQUENCY_NO_LOCATION_TRACKING, -1);
        return frequencyInMinutes * TimeUtils.MILLIS_IN_MINUTE;
    }

    @Override
    public void setReminderFrequencyForNoLocationTrackingInMinutes(Integer frequencyInMinutes) {
        // A null argument is ignored and the earlier value is kept. The setter takes minutes,
        // while the getter returns milliseconds.
        if (frequencyInMinutes == null) return;
        sharedPreferences.edit().putInt(REMINDER_FREQUENCY_NO_LOCATION_TRACKING, frequencyInMinutes).apply();
    }

    public int getLivePropositionId() {
        // Defaults to 0 when no proposition id has been stored.
        return sharedPreferences.getInt(LIVE_PROPOSITION_ID, 0);
    }

    public void setLivePropositionId(int propositionId) {
        sharedPreferences.edit().putInt(LIVE_PROPOSITION_ID, propositionId).apply();
    }
}
