/*
 * Successful response with result true. An optional dialog builder can be shown afterwards as a
 * confirmation.
 */
package com.evladex.chauffeur.network.responses;

import android.app.AlertDialog;

public class WebApiSuccess extends WebApiResponse {

    AlertDialog.Builder _alertBuilder;

    public WebApiSuccess(int code) {
        super(true, code);
    }

    public WebApiSuccess(int code, AlertDialog.Builder alertBuilder) {
        super(true, code);

        _alertBuilder = alertBuilder;
    }

    /**
     * Does nothing when there is no builder, and any exception raised while showing it is dropped.
     */
    public void showConfirmation() {
        try {
            if (_alertBuilder != null) {
                _alertBuilder.show();
            }
        } catch (Exception e) {
        }
    }
}
