/*
 * Receives the updated DriverV3 after a password change, or the error.
 */
package com.evladex.driver.callbacks;

import com.evladex.chauffeur.model.DriverV3;
import com.evladex.driver.api.dto.ErrorDto;

public interface PasswordChangedListener {
    void onPasswordChanged(DriverV3 driverV3);

    void onPasswordChangedError(ErrorDto errorDto);
}
