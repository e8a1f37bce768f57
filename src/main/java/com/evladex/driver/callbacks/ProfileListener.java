/*
 * Receives a fetched or updated driver profile, the SaaS office details, or an error from profile
 * requests.
 */
package com.evladex.driver.callbacks;

import com.evladex.chauffeur.model.DriverV3;
import com.evladex.driver.api.dto.ErrorDto;
import com.evladex.driver.data.models.SaasOfficeDetails;

public interface ProfileListener {
    void onProfileRetrieved(DriverV3 driver);

    void onUpdated(DriverV3 driver);

    void onError(ErrorDto errorDto);

    void onSaasOfficeRetrieved(SaasOfficeDetails saasOfficeDetails);
}
