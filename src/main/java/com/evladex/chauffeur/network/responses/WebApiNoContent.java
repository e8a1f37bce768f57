/*
 * Success response for HTTP 204, which may carry a confirmation dialog builder for
 * showConfirmation.
 */
package com.evladex.chauffeur.network.responses;

import android.app.AlertDialog;

public class WebApiNoContent extends WebApiSuccess {

    public WebApiNoContent() {
        super(204);
    }

    public WebApiNoContent(AlertDialog.Builder alertBuilder) {
        super(204, alertBuilder);
    }
}
