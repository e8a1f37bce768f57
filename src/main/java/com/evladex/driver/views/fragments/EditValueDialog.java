/*
 * Builds a one-field dialog from the title, hint and input type kept in its arguments, while the
 * listener is held only in a field set by attachListener. The send button trims the text and, if
 * anything is left, dismisses the dialog and passes the value to onConfirm. The cancel button
 * dismisses it and calls onCancel.
 */
package com.evladex.driver.views.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatDialogFragment;

import com.evladex.chauffeur.R;

/**
 * Asks for one value (an e-mail, a number...) under the given title; an empty value is refused
 * with a field error, anything else goes to the listener.
 */
public class EditValueDialog extends AppCompatDialogFragment {

    public static final String TAG = EditValueDialog.class.getSimpleName();
    private static final String ARGS_TITLE = "title";
    private static final String ARGS_HINT = "hint";
    private static final String ARGS_INPUT_TYPE = "inputType";

    private OnValueEdited listener;

    public interface OnValueEdited {
        void onConfirm(String value);

        void onCancel();
    }

    /**
     * titleRes and hintRes are string resource ids, read later by setTitle and setHint, and
     * inputType takes InputType flags.
     */
    public static EditValueDialog newInstance(int titleRes, int hintRes, int inputType) {
        EditValueDialog dialog = new EditValueDialog();
        Bundle args = new Bundle();
        args.putInt(ARGS_TITLE, titleRes);
        args.putInt(ARGS_HINT, hintRes);
        args.putInt(ARGS_INPUT_TYPE, inputType);
        dialog.setArguments(args);
        return dialog;
    }

    public EditValueDialog attachListener(OnValueEdited listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_change_num, null);
        final EditText valueEditText = view.findViewById(R.id.change_num_edt);
        Bundle args = getArguments();
        // With no arguments the dialog gets no title or hint and keeps the layout's own input
        // type.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity()).setView(view);
        if (args != null) {
            builder.setTitle(args.getInt(ARGS_TITLE));
            valueEditText.setHint(args.getInt(ARGS_HINT));
            // For example, TYPE_TEXT_VARIATION_EMAIL_ADDRESS alone has no class bits and gains
            // TYPE_CLASS_TEXT below, while TYPE_CLASS_NUMBER already has them and passes through
            // unchanged.
            int inputType = args.getInt(ARGS_INPUT_TYPE);
            // A variation given alone (e.g. an e-mail address) belongs to the text class.
            if ((inputType & InputType.TYPE_MASK_CLASS) == 0) {
                inputType |= InputType.TYPE_CLASS_TEXT;
            }
            valueEditText.setInputType(inputType);
        }
        // Only the two buttons close it, so the listener always hears which one.
        setCancelable(false);

        // The layout's own buttons are used instead of builder buttons, so the send click can
        // return early and keep the dialog open.
        view.findViewById(R.id.change_num_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After trimming, a value of only spaces counts as empty, so it gets the field
                // error and the dialog stays open.
                String value = valueEditText.getText().toString().trim();
                if (TextUtils.isEmpty(value)) {
                    valueEditText.setError(getString(R.string.error_field_required));
                    return;
                }
                dismiss();
                if (listener != null) {
                    // The listener receives the trimmed text, not the raw input.
                    listener.onConfirm(value);
                }
            }
        });
        view.findViewById(R.id.change_num_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
        return builder.create();
    }
}
