package io.realm;

import com.evladex.driver.data.models.UrlLanguageModel;
import com.evladex.driver.data.models.WebLinksModel;

/**
 * Accessor contract for the stored office details; the URL lists hold linked
 * UrlLanguageModel objects and the reminder delay may be null.
 */
public interface com_evladex_driver_data_models_SaasOfficeDetailsRealmProxyInterface {
    public RealmList<UrlLanguageModel> realmGet$faqUrls();
    public void realmSet$faqUrls(RealmList<UrlLanguageModel> value);
    public RealmList<UrlLanguageModel> realmGet$meetingPoints();
    public void realmSet$meetingPoints(RealmList<UrlLanguageModel> value);
    public String realmGet$saasCompanyLogoUrl();
    public void realmSet$saasCompanyLogoUrl(String value);
    public boolean realmGet$showJobList();
    public void realmSet$showJobList(boolean value);
    /**
     * Boxed, unlike the other scalars here, so a missing reminder delay stays null instead of
     * becoming 0.
     */
    public Integer realmGet$timeForNoLocationTrackingReminderInMin();
    public void realmSet$timeForNoLocationTrackingReminderInMin(Integer value);
    /**
     * A single linked object, which may be null.
     */
    public WebLinksModel realmGet$webLinkMap();
    public void realmSet$webLinkMap(WebLinksModel value);
}
