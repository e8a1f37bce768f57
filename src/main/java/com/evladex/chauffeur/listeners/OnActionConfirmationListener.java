/*
 * Confirm-or-cancel callback; confirming carries a backup mobile number as a string.
 */
package com.evladex.chauffeur.listeners;

public interface OnActionConfirmationListener {
    void onConfirm(String backUpMobileNumber);

    void onCancel();
}
