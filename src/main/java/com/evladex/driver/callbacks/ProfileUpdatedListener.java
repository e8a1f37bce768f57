/*
 * Receives the driver returned by a profile update, or its error.
 */
package com.evladex.driver.callbacks;

import com.evladex.chauffeur.model.DriverV3;
import com.evladex.driver.api.dto.ErrorDto;

public interface ProfileUpdatedListener {
    void onProfileUpdated(DriverV3 driver);

    void onProfileUpdatedError(ErrorDto errorDto);
}
