/*
 * Receives start, success and error notices of an activity update, tagged with a listener id.
 */
package com.evladex.driver.callbacks;

import com.evladex.driver.api.dto.ErrorDto;

public interface ActivityUpdateListener {
    String getListenerId();

    void onUpdatingActivity();

    void onActivityUpdated();

    void onActivityUpdateError(ErrorDto errorDto);
}
