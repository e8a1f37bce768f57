/*
 * Builds and shows the app's general alert dialogs: a no-internet warning, an exit confirmation
 * that closes the app on "yes", and plain alerts with a single OK button. The first two show a
 * dialog only when the given activity's class has the same simple name as the current activity
 * held by DriverApp, so an activity that is no longer in front shows nothing. Every show() call
 * here is inside a try/catch, so a failure while attaching the window is printed and the caller
 * carries on with no dialog.
 */
package com.evladex.chauffeur.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.evladex.chauffeur.R;
import com.evladex.chauffeur.utils.Utils;
import com.evladex.driver.DriverApp;

/**
 * Class that used for showing and creating Popups for application
 */

public class GeneralDialogs {

    /*
    * This method shows warning that no interner connection available anymore
    * */

    public void showNoInternetAlert(Context context) {

        // A non-Activity context, such as a service or the application context, falls through and
        // no dialog is shown.
        if (context instanceof Activity) {

            // The cast assumes the application object is a DriverApp. Any other Application type
            // throws ClassCastException here.
            Activity currentActivity = ((DriverApp) ((Activity) context).getApplication()).getCurrentActivity();

            // The check compares simple class names, not instances. Two instances of the same
            // activity class therefore pass it, and a null current activity blocks the dialog.
            if (currentActivity != null && currentActivity.getClass().getSimpleName().equals(context.getClass().getSimpleName())) {

                AlertDialog.Builder builder = new AlertDialog.Builder(context);

                builder.setTitle(R.string.no_internet_title);
                builder.setMessage(R.string.no_internet_message)
                        .setCancelable(false)
                        .setPositiveButton(R.string.key_ok,
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        try {
                                            // Cancelling closes the dialog.
                                            // IllegalArgumentException is caught so a dialog whose
                                            // window is already gone does not crash the click
                                            // handler.
                                            dialog.cancel();
                                        } catch (IllegalArgumentException e) {
                                            // Do nothing
                                            e.printStackTrace();
                                        }
                                    }
                                });

                AlertDialog alert = builder.create();

                try {
                    // create() has already built the dialog, so only showing it can fail here, and
                    // such a failure is printed rather than thrown.
                    alert.show();
                } catch (Exception ignored) {
                    // Needed to catch Badtoken google exception
                    ignored.printStackTrace();
                }
            }
        }
    }


    /*
     * This method shows popup alert dialog to approve application exit
     * */
    public void showExitAppConfirmation(final Activity activity) {

        // This is the same current-activity gate as the no-internet alert, but the argument is
        // typed Activity, so no instanceof check is needed.
        Activity currentActivity = ((DriverApp) activity.getApplication()).getCurrentActivity();

        if (currentActivity != null && currentActivity.getClass().getSimpleName().equals(activity.getClass().getSimpleName())) {

            AlertDialog.Builder builder = new AlertDialog.Builder(activity);

            builder.setTitle(R.string.exit_app_confirmation_title);
            builder.setCancelable(false)
                    .setPositiveButton(R.string.key_yes,
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    try {
                                        dialog.cancel();
                                    } catch (IllegalArgumentException e1) {
                                        // Do nothing
                                        e1.printStackTrace();
                                    }

                                    // This runs after the cancel attempt even if cancelling threw,
                                    // so "yes" always leads to Utils.closeApplication for this
                                    // activity.
                                    Utils.closeApplication(activity);
                                }
                            })
                    .setNegativeButton(R.string.key_no,
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    try {
                                        dialog.cancel();
                                    } catch (IllegalArgumentException e) {
                                        // Do nothing
                                        e.printStackTrace();
                                    }
                                }
                            });

            AlertDialog alert = builder.create();

            try {
                alert.show();
            } catch (Exception ignored) {
                // Needed to catch Badtoken google exception
                ignored.printStackTrace();
            }
        }
    }

    public void showAlertDialog(Context context, int strId) {

        // msg stays null if the resource lookup fails. The overload then skips setMessage and
        // shows a dialog with only the OK button.
        String msg = null;

        try {
            msg = context.getString(strId);
        } catch (Exception e) {
            // Do nothing
        }

        // A null title tells the overload to leave the title unset.
        showAlertDialog(context, null, msg);
    }

    public void showAlertDialog(Context context, String title, String msg) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // Null and "" are both skipped by TextUtils.isEmpty, so an empty title string does not
        // leave an empty title bar.
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }

        // The message follows the same rule as the title. With both empty, the dialog has only its
        // OK button.
        if (!TextUtils.isEmpty(msg)) {
            builder.setMessage(msg);
        }
        builder.setCancelable(false)
                .setPositiveButton(R.string.key_ok,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                try {
                                    dialog.cancel();
                                } catch (IllegalArgumentException e) {
                                    // Do nothing
                                    e.printStackTrace();
                                }
                            }
                        }
                );

        AlertDialog alert = builder.create();

        try {
            alert.show();
        } catch (Exception ignored) {
            // Needed to catch Badtoken google exception
            ignored.printStackTrace();
        }
    }
}
