/*
 * Base for every failed API response: result is false, the HTTP code is kept, and subclasses
 * supply the title and message. showInAlert shows these in a non-cancelable dialog with one OK
 * button. It does so only when the given context is an Activity of the same class as the one
 * DriverApp reports in front; otherwise it returns without showing anything. The two-argument form
 * can also finish that foreground activity once OK is tapped.
 */
package com.evladex.chauffeur.network.responses;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.evladex.chauffeur.R;
import com.evladex.driver.DriverApp;

public abstract class WebApiFailure extends WebApiResponse {
    public WebApiFailure(int code) {
        super(false, code);
    }

    public abstract String getTitle();

    public abstract String getMessage();

    public void showInAlert(final Context context) {
        showInAlert(context, false);
    }

    /**
     * The outer catch swallows any exception, including a ClassCastException when the application
     * is not a DriverApp, so this call never throws.
     */
    public void showInAlert(final Context context, final boolean closeTheActivity) {
        try {
            if (context instanceof Activity) {

                // the dialog is only shown when the given activity is the one in front
                DriverApp app = (DriverApp) ((Activity) context).getApplication();
                final Activity current = app.getCurrentActivity();
                if (current == null) {
                    return;
                }
                if (!current.getClass().getSimpleName().equals(context.getClass().getSimpleName())) {
                    return;
                }

                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle(getTitle());
                builder.setMessage(getMessage()).setCancelable(
                        false).setPositiveButton(R.string.key_ok,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, final int id) {
                                try {
                                    dialog.cancel();
                                    if (closeTheActivity) {
                                        // current is the foreground activity captured before the
                                        // dialog was built; the class check has already matched it
                                        // to the context's class.
                                        current.finish();
                                    }
                                } catch (IllegalArgumentException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                final AlertDialog alert = builder.create();
                try {
                    alert.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
        }

    }
}
