package com.evladex.driver.views.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatDialogFragment;

import com.evladex.chauffeur.R;
import com.evladex.driver.views.activities.LoginActivity;

/**
 * Shown once another driver has logged in on this device: the app starts again from the login
 * screen, so nothing kept for the previous driver stays on screen.
 */
public class RestartAppDialog extends AppCompatDialogFragment {

    /**
     * Tag to use when showing this dialog through a FragmentManager.
     */
    public static final String TAG = RestartAppDialog.class.getSimpleName();

    /**
     * Non-cancelable is set on the fragment, not the builder, because a DialogFragment applies its
     * own cancelable flag to the dialog it shows.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Only the button leaves the dialog.
        setCancelable(false);
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.restart_app_title)
                .setMessage(R.string.restart_app_message)
                .setPositiveButton(R.string.key_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        restart();
                    }
                })
                .create();
    }

    /**
     * Clears the task and opens the login screen, which restores the session of the driver now
     * logged in.
     */
    private void restart() {
        // After the fragment is detached, getActivity() returns null and the restart is skipped.
        Context context = getActivity();
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, LoginActivity.class);
        // CLEAR_TASK finishes every activity in the task, so Back cannot return to the previous
        // driver's screens. It takes effect only together with NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }
}
