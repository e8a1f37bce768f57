/*
 * Payment action result: a success flag once sent, or an ErrorDto.
 */
package com.evladex.driver.api;

import com.evladex.driver.api.dto.ErrorDto;

public interface PayRideActionCallback {
    void onActionSent(boolean isSuccessfulAction);

    void onActionError(ErrorDto error);
}
