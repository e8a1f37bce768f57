/*
 * Wraps the Batch push and analytics SDK for the driver app: opting in, tracking events, writing
 * driver attributes, and opting out with a data wipe. get() lazily creates one shared instance,
 * and building any instance opts the app in. Attribute writes go through a Batch user editor and
 * take effect only on save(). Once the app has opted out, saveDriverAttributes does nothing until
 * initBatch runs again.
 */
package com.evladex.chauffeur.managers;

import android.app.Activity;
import android.text.TextUtils;

import com.batch.android.Batch;
import com.batch.android.BatchUserDataEditor;
import com.evladex.chauffeur.model.DriverV3;
import com.evladex.chauffeur.model.realm.DriverRepositoryV3;
import com.evladex.chauffeur.utils.TrackingHelper;
import com.evladex.driver.DriverApp;
import com.evladex.driver.services.impl.PreferenceService;

public class BatchManager {

    private static final String TAG = "BatchManager";

    private static BatchManager mInstance;

    public static BatchManager get() {
        if (mInstance == null) {
            mInstance = new BatchManager();
        }
        return mInstance;
    }

    public BatchManager() {
        initBatch(null);
    }

    /**
     * Opting in uses the application instance; Batch.onStart runs only when an activity is passed,
     * so the constructor's null call only opts in.
     */
    public void initBatch(Activity activity) {
        Batch.optIn(DriverApp.getInstance());
        if (activity != null) {
            Batch.onStart(activity);
        }
    }

    /**
     * The identifier is cleared only when a driver is stored locally; the opt-out and data wipe
     * happen either way.
     */
    public void unregister() {
        BatchUserDataEditor editor = Batch.User.editor();
        DriverRepositoryV3 driverRepository = new DriverRepositoryV3();
        DriverV3 driver = driverRepository.getDriver();
        if (driver != null && editor != null) {
            editor.setIdentifier(null);
        }
        Batch.optOutAndWipeData(DriverApp.getInstance());
    }

    public void sendBatchEvent(String eventAction) {
        sendBatchEvent(eventAction, null);
    }

    /**
     * A null or empty action is dropped; a null parameter selects the trackEvent overload without
     * a second argument.
     */
    public void sendBatchEvent(String eventAction, String parameter) {
        if (TextUtils.isEmpty(eventAction)) {
            return;
        }
        if (parameter == null) {
            Batch.User.trackEvent(eventAction);
        } else {
            Batch.User.trackEvent(eventAction, parameter);
        }
    }

    public void saveDriverAttributes(DriverV3 driver) {
        if (driver == null) {
            // nothing to save
            return;
        }
        PreferenceService preferenceService = new PreferenceService(DriverApp.getInstance());

        // This runs before the preference flag is set, so an opted-out app never records that
        // attributes were saved.
        if (Batch.isOptedOut(DriverApp.getInstance())) {
            return;
        }

        preferenceService.setDriverHasAttributesSaved(true);

        BatchUserDataEditor editor = Batch.User.editor();
        editor.setIdentifier(String.valueOf(driver.id));
        editor.setAttribute("user_lastname", driver.last_name);
        editor.setAttribute("user_firstname", driver.first_name);
        // saas_company_id is written only when a company object exists; the name and vehicle
        // attributes are set either way.
        if (driver.getSaasCompany() != null) {
            editor.setAttribute("saas_company_id", driver.getSaasCompany().id);
        }
        editor.setAttribute("saas_company_name", driver.getSaasCompanyName());
        editor.setAttribute("current_vehicule_type", driver.getVehicleName());

        editor.save();
    }

    public void saveDriverStatusAttribute(int status) {
        BatchUserDataEditor editor = Batch.User.editor();
        DriverRepositoryV3 driverRepository = new DriverRepositoryV3();
        DriverV3 driver = driverRepository.getDriver();
        if (driver != null) {
            editor.setIdentifier(String.valueOf(driver.id));
        }
        // TrackingHelper maps the numeric status to its tracking value; the identifier is set only
        // when a driver is stored.
        editor.setAttribute("user_status", TrackingHelper.getAvailabilityStatusValueFromStatus(status));
        editor.save();
    }
}
