/*
 * Success response with HTTP code 200 that holds the parsed result as an untyped object, plus an
 * optional confirmation dialog builder.
 */
package com.evladex.chauffeur.network.responses;

import android.app.AlertDialog;

public class WebApiOk extends WebApiSuccess {

    public Object mObject;

    public WebApiOk(Object object) {
        super(200);

        mObject = object;
    }

    public WebApiOk(Object object, AlertDialog.Builder alertBuilder) {
        super(200, alertBuilder);

        mObject = object;
    }
}
