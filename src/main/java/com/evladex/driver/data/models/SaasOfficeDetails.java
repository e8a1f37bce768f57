/*
 * Holds per-office settings read from JSON through Gson's SerializedName keys and stored as a
 * Realm object. Every public getter and setter calls the matching realmGet$ or realmSet$ method
 * instead of touching the field. When Realm manages the object through a RealmObjectProxy that
 * overrides those methods, reads and writes therefore reach the database, while a plain instance
 * just uses its fields. Both constructors ask a proxy to inject its Realm context before any value
 * is set.
 */
package com.evladex.driver.data.models;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.com_evladex_driver_data_models_SaasOfficeDetailsRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class SaasOfficeDetails extends RealmObject
        implements com_evladex_driver_data_models_SaasOfficeDetailsRealmProxyInterface {

    //region Fields
    @SerializedName("saas_company_logo_url")
    private String saasCompanyLogoUrl;

    @SerializedName("show_job_list")
    private boolean showJobList;

    /**
     * The RealmList fields stay null when their JSON keys are absent, so callers of the getters
     * must allow for null as well as for an empty list.
     */
    @SerializedName("meeting_points")
    private RealmList<UrlLanguageModel> meetingPoints;

    /**
     * The JSON key is "driver_faq_url" even though the field holds a list of UrlLanguageModel
     * entries.
     */
    @SerializedName("driver_faq_url")
    private RealmList<UrlLanguageModel> faqUrls;

    @SerializedName("external_web_links")
    private WebLinksModel webLinkMap;

    /**
     * A boxed Integer, so a missing or null JSON value leaves it null, whereas the primitive
     * showJobList falls back to false.
     */
    @SerializedName("time_wo_geoloc_before_local_notif")
    private Integer timeForNoLocationTrackingReminderInMin;
    //endregion

    //region Getters & Setters
    public String getSaasCompanyLogoUrl() {
        return realmGet$saasCompanyLogoUrl();
    }

    public void setSaasCompanyLogoUrl(String saasCompanyLogoUrl) {
        realmSet$saasCompanyLogoUrl(saasCompanyLogoUrl);
    }

    public boolean isShowJobList() {
        return realmGet$showJobList();
    }

    public void setShowJobList(boolean showJobList) {
        realmSet$showJobList(showJobList);
    }

    public RealmList<UrlLanguageModel> getMeetingPoints() {
        return realmGet$meetingPoints();
    }

    public void setMeetingPoints(RealmList<UrlLanguageModel> meetingPoints) {
        realmSet$meetingPoints(meetingPoints);
    }

    public RealmList<UrlLanguageModel> getFaqUrls() {
        return realmGet$faqUrls();
    }

    public void setFaqUrls(RealmList<UrlLanguageModel> faqUrls) {
        realmSet$faqUrls(faqUrls);
    }

    public WebLinksModel getWebLinkMap() {
        return realmGet$webLinkMap();
    }

    public void setWebLinkMap(WebLinksModel webLinkMap) {
        realmSet$webLinkMap(webLinkMap);
    }

    public Integer getTimeForNoLocationTrackingReminderInMin() {
        return realmGet$timeForNoLocationTrackingReminderInMin();
    }

    public void setTimeForNoLocationTrackingReminderInMin(Integer timeForNoLocationTrackingReminderInMin) {
        realmSet$timeForNoLocationTrackingReminderInMin(timeForNoLocationTrackingReminderInMin);
    }
    //endregion

    //region Constructors
    public SaasOfficeDetails() {
        // Only a RealmObjectProxy instance gets its Realm context injected; a plain new object
        // skips the step and keeps its values in ordinary fields.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public SaasOfficeDetails(String saasCompanyLogoUrl,
                             boolean showJobList,
                             RealmList<UrlLanguageModel> meetingPoints,
                             RealmList<UrlLanguageModel> faqUrls,
                             WebLinksModel webLinkMap,
                             Integer timeForNoLocationTrackingReminderInMin) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }

        // Values are written only after the context injection above, and through realmSet$, so a
        // proxy's overrides receive them.
        realmSet$saasCompanyLogoUrl(saasCompanyLogoUrl);
        realmSet$showJobList(showJobList);
        realmSet$meetingPoints(meetingPoints);
        realmSet$faqUrls(faqUrls);
        realmSet$webLinkMap(webLinkMap);
        realmSet$timeForNoLocationTrackingReminderInMin(timeForNoLocationTrackingReminderInMin);
    }
    //endregion

    //region Realm accessors
    @Override
    public RealmList<UrlLanguageModel> realmGet$faqUrls() {
        // Each realmGet$/realmSet$ pair implements the proxy interface by reading or writing the
        // field directly; the public accessors above depend on these methods rather than on the
        // fields.
        return faqUrls;
    }

    @Override
    public RealmList<UrlLanguageModel> realmGet$meetingPoints() {
        return meetingPoints;
    }

    @Override
    public String realmGet$saasCompanyLogoUrl() {
        return saasCompanyLogoUrl;
    }

    @Override
    public boolean realmGet$showJobList() {
        return showJobList;
    }

    @Override
    public Integer realmGet$timeForNoLocationTrackingReminderInMin() {
        return timeForNoLocationTrackingReminderInMin;
    }

    @Override
    public WebLinksModel realmGet$webLinkMap() {
        return webLinkMap;
    }

    @Override
    public void realmSet$faqUrls(RealmList<UrlLanguageModel> faqUrls) {
        this.faqUrls = faqUrls;
    }

    @Override
    public void realmSet$meetingPoints(RealmList<UrlLanguageModel> meetingPoints) {
        this.meetingPoints = meetingPoints;
    }

    @Override
    public void realmSet$saasCompanyLogoUrl(String saasCompanyLogoUrl) {
        this.saasCompanyLogoUrl = saasCompanyLogoUrl;
    }

    @Override
    public void realmSet$showJobList(boolean showJobList) {
        this.showJobList = showJobList;
    }

    @Override
    public void realmSet$timeForNoLocationTrackingReminderInMin(Integer timeForNoLocationTrackingReminderInMin) {
        this.timeForNoLocationTrackingReminderInMin = timeForNoLocationTrackingReminderInMin;
    }

    @Override
    public void realmSet$webLinkMap(WebLinksModel webLinkMap) {
        this.webLinkMap = webLinkMap;
    }
    //endregion
}
