/*
 * Shows a yes/no suggestion dialog with a title, built from a custom layout inside an AlertDialog.
 * It reports the user's choice to an optional OnDialogClickListener. newInstance stores the title
 * and cancelable flag in the arguments, and onCreateDialog reads them back after binding the
 * views. ButterKnife wires the reject, confirm and close views. Every dismissal passes through
 * onDismiss and so calls onDialogClosed, even after reject or confirm have already reported.
 */
package com.evladex.driver.views.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.R;
import butterknife.Unbinder;

import com.evladex.chauffeur.listeners.OnDialogClickListener;

public class ActionAutomationSuggestionDialog extends AppCompatDialogFragment {

    public static final String TAG = ActionAutomationSuggestionDialog.class.getSimpleName();
    public static final String ARGS_TITLE = "Title";
    public static final String ARGS_CANCELABLE = "Cancelable";
    public static final String ARGS_MESSAGE = "Message";

    private Unbinder unbinder;

    /**
     * Held only in this field, not in the arguments, so a recreated instance has no listener until
     * attachListener is called again; each callback is skipped while it is null.
     */
    private OnDialogClickListener listener;

    @BindView(R.id.title)
    TextView title;

    public static ActionAutomationSuggestionDialog newInstance(String title, boolean cancelable) {
        ActionAutomationSuggestionDialog actionAutomationSuggestionDialog = new ActionAutomationSuggestionDialog();
        Bundle bundle = new Bundle();
        bundle.putString(ARGS_TITLE, title);
        bundle.putBoolean(ARGS_CANCELABLE, cancelable);
        actionAutomationSuggestionDialog.setArguments(bundle);
        return actionAutomationSuggestionDialog;
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(com.evladex.chauffeur.R.layout.view_automation_switch_dialog, null);
        unbinder = ButterKnife.bind(this, view);

        if (getArguments() != null) {
            Bundle arguments = getArguments();
            String text = arguments.getString(ARGS_TITLE, "");
            // A missing flag reads as false, so the dialog is not cancelable unless newInstance
            // asked for it.
            setCancelable(arguments.getBoolean(ARGS_CANCELABLE));
            title.setText(text);
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(view);

        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);

        // Routes the dialog's own dismissal to this fragment's onDismiss, so closing by any path
        // reaches closeModal.
        dialog.setOnDismissListener(this);
        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        closeModal();
    }

    /**
     * Returns this so it can be chained after newInstance.
     */
    public ActionAutomationSuggestionDialog attachListener(OnDialogClickListener listener) {
        this.listener = listener;
        return this;
    }

    @OnClick(com.evladex.chauffeur.R.id.reject)
    void reject() {
        if (listener != null) {
            listener.onDialogRefused();
        }
        this.dismiss();
    }

    @OnClick(com.evladex.chauffeur.R.id.confirm)
    void confirm() {
        if (listener != null) {
            listener.onDialogConfirmed();
        }
        this.dismiss();
    }

    @OnClick(com.evladex.chauffeur.R.id.close_imageview)
    void closeModal() {
        if (listener != null) {
            listener.onDialogClosed();
        }
        // Dismisses only while the fragment is still attached to a fragment manager.
        if (getFragmentManager() != null) {
            this.dismiss();
        }
    }
}
