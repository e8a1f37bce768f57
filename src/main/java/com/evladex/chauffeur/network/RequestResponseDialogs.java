/*
 * Builds and shows AlertDialogs reporting the result of a web request, picking title and message
 * texts from the WebRequestManager.Method given at construction. The error variant and the
 * confirmation variant each map the method to string resources through switches with a default
 * branch. Both dialogs turn off cancelling and offer one OK button, which closes the dialog and
 * then calls the optional OnDialogClickListener. A failure in show is caught and logged rather
 * than thrown.
 */
package com.evladex.chauffeur.network;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.evladex.chauffeur.R;
import com.evladex.chauffeur.listeners.OnDialogClickListener;

import timber.log.Timber;

/**
 * Dialogs for web requests responses.
 */
public class RequestResponseDialogs {

    private Context mContext;

    private WebRequestManager.Method mMethod;

    /**
     * Optional; when null, the OK button only closes the dialog.
     */
    private OnDialogClickListener mDialogListener;

    public RequestResponseDialogs(Context context, WebRequestManager.Method method) {
        mContext = context;
        mMethod = method;
    }

    public RequestResponseDialogs(Context context, WebRequestManager.Method method, OnDialogClickListener listener) {
        mContext = context;
        mMethod = method;
        mDialogListener = listener;
    }

    /**
     * Display error dialog for previously defined method
     */
    public void showErrorDialogForMethod() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);

        int titleResource = RequestResponseDialogs.this.getErrorDialogTitleResourceForMethod();
        builder.setTitle(titleResource);

        // For LOGIN the message is the empty string, so the check below gives a title-only dialog;
        // every other method gets the generic error text as its message.
        String message = RequestResponseDialogs.this.getErrorDialogMessageForMethod();
        if (!TextUtils.isEmpty(message)) {
            builder.setMessage(message);
        }

        // With cancelling off, Back and outside taps do not close the dialog, so the OK button is
        // the user's only way out, and the listener runs on that path.
        builder.setCancelable(false);
        builder.setPositiveButton(R.string.key_ok, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    // A failure to cancel is printed and ignored, so the listener below still
                    // runs.
                    dialog.cancel();
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }

                if (mDialogListener != null) {
                    mDialogListener.onDialogConfirmed();
                }
            }
        });

        // Any exception from show is logged with Timber and swallowed; in that case no dialog
        // appears and the listener is never called.
        try {
            builder.show();
        } catch (Exception e) {
            Timber.e("Could not display dialog");
        }
    }

    /**
     * Display confirmation dialog for previously defined method.
     */
    public void showConfirmationDialogForMethod() {
        // Passing null selects the per-method message resource.
        showConfirmationDialogForMethod(null);
    }

    /**
     * Display confirmation dialog for previously defined method.
     *
     * @param customMessage can be null.
     */
    public void showConfirmationDialogForMethod(String customMessage) {
        // Without a context no dialog can be built, so the call returns and does nothing.
        if (mContext == null) {
            return;
        }


        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);

        builder.setTitle(RequestResponseDialogs.this.getConfirmationDialogTitleResourceForMethod());
        // Any non-null customMessage, even an empty one, replaces the resource message; only null
        // falls back to the text for the method.
        if (customMessage == null) {
            builder.setMessage(RequestResponseDialogs.this.getConfirmationDialogMessageResourceForMethod());
        } else {
            builder.setMessage(customMessage);
        }

        builder.setCancelable(false);
        builder.setPositiveButton(R.string.key_ok, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    dialog.cancel();
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }

                if (mDialogListener != null) {
                    mDialogListener.onDialogConfirmed();
                }
            }
        });

        try {
            builder.show();
        } catch (Exception e) {
            Timber.e("Could not display dialog");
        }
    }

    /**
     * Method for getting the title for the confirmation dialog.
     *
     * @return {@link int}
     */
    private int getConfirmationDialogTitleResourceForMethod() {
        // mMethod must be non-null, since switching on a null enum throws NullPointerException.
        // Methods without a case of their own, LOGIN among them, fall through to the profile-saved
        // title.
        switch (mMethod) {
            case CHANGE_PASSWORD:
                return R.string.password_changed_title;

            case LOST_PASSWORD:
                return R.string.reset_pass_title;

            case CONTACT_US:
                return R.string.message_sent_title;

            case CONFIRM_AGENDA:
                return R.string.agenda_confirmed_title;

            // Save profile title
            case SAVE_PROFILE:
            default:
                return R.string.profil_saved_title;
        }
    }

    /**
     * Method for getting the title for the error dialog.
     *
     * @return {@link int}
     */
    private int getErrorDialogTitleResourceForMethod() {
        // Only LOGIN gets its own title; every other method, SAVE_PROFILE included, uses the
        // generic error title.
        switch (mMethod) {
            case LOGIN:
                return R.string.error_credentials;

            case SAVE_PROFILE:
            default:
                return R.string.error;
        }
    }

    /**
     * Method for getting the message for the error dialog.
     *
     * @return {@link String}
     */
    private String getErrorDialogMessageForMethod() {
        switch (mMethod) {
            case LOGIN:
                return "";

            case SAVE_PROFILE:
            default:
                return mContext.getString(R.string.error);
        }
    }

    /**
     * Method for getting the message for the confirmation dialog.
     *
     * @return {@link int}
     */
    private int getConfirmationDialogMessageResourceForMethod() {
        // The cases match the title switch above, so each method gets a matching title and
        // message, with the profile-saved texts as the default.
        switch (mMethod) {
            case CHANGE_PASSWORD:
                return R.string.password_changed_message;

            case LOST_PASSWORD:
                return R.string.reset_pass_message;

            case CONTACT_US:
                return R.string.message_sent;

            case CONFIRM_AGENDA:
                return R.string.agenda_confirmed_msg;

            // Save profile message
            case SAVE_PROFILE:
            default:
                return R.string.profil_saved_message;
        }
    }
}
