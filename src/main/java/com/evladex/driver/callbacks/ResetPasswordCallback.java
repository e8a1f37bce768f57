/*
 * Reports success of a password reset, or its ErrorDto.
 */
package com.evladex.driver.callbacks;

import com.evladex.driver.api.dto.ErrorDto;

public interface ResetPasswordCallback {
    void onSuccess();

    void onError(ErrorDto errorDto);
}
