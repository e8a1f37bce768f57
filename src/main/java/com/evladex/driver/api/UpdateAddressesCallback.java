/*
 * Receives the result of sending addresses: an error, or success with a count and id.
 */
package com.evladex.driver.api;

import com.evladex.driver.api.dto.ErrorDto;

public interface UpdateAddressesCallback {
    void onActionError(ErrorDto error);

    void onActionSent(final int notReportedItems, String id);
}
