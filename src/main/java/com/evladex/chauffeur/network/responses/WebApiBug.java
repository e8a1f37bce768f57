/*
 * Failure built from a ready title and message rather than from a server reply, shown in a
 * non-cancelable alert with one OK button. Its one-argument showInAlert replaces the parent's and
 * has no option to close the activity. The two-argument form still comes from WebApiFailure.
 */
package com.evladex.chauffeur.network.responses;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.evladex.chauffeur.R;
import com.evladex.driver.DriverApp;

public class WebApiBug extends WebApiFailure {
    private String _title;
    private String _message;

    public WebApiBug(String title, String message) {
        // No HTTP status applies here, so httpCode is set to -1, which is outside the range of
        // HTTP status codes.
        super(-1);

        _message = message;
        _title = title;
    }

    @Override
    public String getTitle() {
        return _title;
    }

    @Override
    public String getMessage() {
        return _message;
    }


    @Override
    public void showInAlert(final Context context) {
        if (context instanceof Activity) {

            // the dialog is only shown when the given activity is the one in front
            Activity current = ((DriverApp) ((Activity) context).getApplication()).getCurrentActivity();
            if (current == null) {
                return;
            }
            // Activities are compared by simple class name, so any instance of the same activity
            // class in front passes the check.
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
                            } catch (IllegalArgumentException e) {
                                e.printStackTrace();
                            }
                        }
                    });
            AlertDialog alert = builder.create();
            // Any exception from show is printed and dropped, so a failed display never reaches
            // the caller.
            try {
                alert.show();
            }catch(Exception e){
                e.printStackTrace();
            }
        }
    }


}
