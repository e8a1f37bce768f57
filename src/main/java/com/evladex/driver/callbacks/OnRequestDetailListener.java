/*
 * Notified when a request detail lacks its current job or request.
 */
package com.evladex.driver.callbacks;

public interface OnRequestDetailListener {
    void onMissingCurrentJob();

    void onMissingRequest();
}
