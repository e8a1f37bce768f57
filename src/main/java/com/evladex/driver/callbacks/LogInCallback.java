/*
 * Told whether a log-in succeeded or failed with a LogInError.
 */
package com.evladex.driver.callbacks;

import com.evladex.driver.data.models.LogInError;

public interface LogInCallback {
    void onSuccess();

    void onError(LogInError error);
}
