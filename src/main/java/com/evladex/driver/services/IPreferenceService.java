/*
 * Getter and setter contract for stored driver session data and feature flags: tokens, login
 * state, driver id and status, which screens and statistics to show, the navigation app, chat and
 * reminder timing. Other classes read these flags to gate features; for example,
 * NotificationsFloatingBubbleManager checks isLoggedIn and isShowNotificationsFloatingWidget.
 */
package com.evladex.driver.services;

import com.evladex.driver.data.models.NavigationApp;

import org.joda.time.DateTime;

public interface IPreferenceService {
    /**
     * Two credentials are kept apart, a user token and a JWT, each with its own getter.
     */
    void setUserToken(String token);

    void setJwt(String jwt);

    String getJwt();

    public String getUserToken();

    public void clear();

    public boolean isLoggedIn();

    public void setLoggedIn(boolean isLoggedIn);

    public int getDriverStatus();

    public void setDriverStatus(int status);

    public long getDriverId();

    public void setDriverId(long driverId);

    public boolean isShowReporting();

    public void setShowReporting(boolean showReporting);

    public boolean isShowMenuStatistics();

    public boolean isShowStatisticsConnectionTime();

    public boolean isShowStatisticsAcceptanceRate();

    public void setShowMenuStatistics(boolean showMenuStatistics);

    public void setShowStatisticsConnectionTime(boolean showStatisticsConnectionTime);

    public void setShowStatisticsAcceptanceRate(boolean showStatisticsAcceptanceRate);

    public boolean isRankZoneEnable();

    public void setRankZoneEnable(boolean rankZoneEnable);

    public boolean isShowNotificationsFloatingWidget();

    public void setShowNotificationsFloatingWidget(boolean showNotificationsFloatingWidget);

    public boolean isDriverCanCreatePersonalRides();

    public void setDriverCanCreatePersonalRides(boolean driverCanCreatePersonalRides);

    /**
     * Seeing other drivers has two flags, one for the app and one for the SaaS company; this
     * interface does not combine them.
     */
    public boolean isSeeOtherDriversEnableInApp();

    public void setSeeOtherDriversInApp(boolean seeOtherDrivers);

    public boolean isSeeOtherDriversEnableInSaasCompany();

    public void setSeeOtherDriversInSaasCompany(boolean seeOtherDrivers);

    /**
     * The last logged driver id is an int, while getDriverId returns a long.
     */
    int getLastLoggedDriverId();

    void setLastLoggedDriverId(int lastLoggedDriverId);

    /**
     * Timestamps use Joda-Time DateTime.
     */
    DateTime getLastActivityUpdate();

    void setLastActivityUpdate(DateTime dateTime);

    boolean isDriverHasAttributesSaved();

    void setDriverHasAttributesSaved(boolean driverHasAttributesSaved);

    boolean isShowJobsList();

    void setShowJobsList(boolean showJobsList);

    boolean isHppPaymentEnabled();

    void setHppPaymentEnabled(boolean hppPaymentEnabled);

    boolean isShowStatisticsAverageNote();

    void setShowStatisticsAverageNote(boolean showStatisticsAverageNote);

    NavigationApp getNavigationApp();

    void setNavigationApp(NavigationApp navigationApp);

    /**
     * The setter takes a nullable Integer named in minutes and the getter returns a primitive int
     * named in milliseconds, so unit conversion and null handling belong to the implementation.
     */
    void setReminderFrequencyForNoLocationTrackingInMinutes(Integer reminderFrequencyForNoLocationTrackingInMinutes);

    int getReminderFrequencyForNoLocationTrackingInMillis();

    boolean isChatEnabled();

    void setChatEnabled(boolean chatEnabled);
}
