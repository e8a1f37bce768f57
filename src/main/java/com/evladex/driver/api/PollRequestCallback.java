/*
 * Delivers a poll status together with a success flag, or an ErrorDto when the poll fails.
 */
package com.evladex.driver.api;

import com.evladex.driver.api.dto.ErrorDto;
import com.evladex.driver.api.dto.PollStatusResponseDto;

public interface PollRequestCallback {
    void onActionSent(PollStatusResponseDto poll, boolean isSuccessfulAction);

    void onActionError(ErrorDto error);
}
