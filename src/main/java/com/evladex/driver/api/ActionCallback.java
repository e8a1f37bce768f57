/*
 * Reports a sent action's outcome: success, or failure with an ErrorDto.
 */
package com.evladex.driver.api;

import com.evladex.driver.api.dto.ErrorDto;

public interface ActionCallback {
    void onActionSent();

    void onActionError(ErrorDto error);
}
