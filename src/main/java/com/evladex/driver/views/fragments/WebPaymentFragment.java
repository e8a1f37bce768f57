package com.evladex.driver.views.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatDialogFragment;

import com.evladex.chauffeur.R;

/**
 * Card payment by a link sent in an SMS: the driver confirms or changes the customer's phone
 * number, and the number chosen goes to the listener; with the number cleared, the customer pays
 * on the payment page here (an empty number to the listener).
 */
public class WebPaymentFragment extends AppCompatDialogFragment {

    public static final String TAG = WebPaymentFragment.class.getSimpleName();
    private static final String ARGS_CUSTOMER_PHONE = "CustomerPhone";

    /**
     * The listener is set only through attachListener. With none attached, Send just closes the
     * dialog.
     */
    private OnHppClick listener;

    public interface OnHppClick {
        void onNumberSelected(String phone);
    }

    /**
     * @param customerPhone the number the field starts with; may be null
     */
    public static WebPaymentFragment newInstance(String customerPhone) {
        WebPaymentFragment fragment = new WebPaymentFragment();
        Bundle args = new Bundle();
        // A null number is stored as is; setText then leaves the field empty.
        args.putString(ARGS_CUSTOMER_PHONE, customerPhone);
        fragment.setArguments(args);
        return fragment;
    }

    public WebPaymentFragment attachListener(OnHppClick listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The root is null because the dialog supplies the parent through setView.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_change_num, null);
        final EditText phoneEditText = view.findViewById(R.id.change_num_edt);
        phoneEditText.setHint(R.string.new_num);
        if (getArguments() != null) {
            phoneEditText.setText(getArguments().getString(ARGS_CUSTOMER_PHONE));
        }

        view.findViewById(R.id.change_num_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is trimmed, so a field holding only spaces reaches the listener as an
                // empty number.
                String phone = phoneEditText.getText().toString().trim();
                if (listener != null) {
                    listener.onNumberSelected(phone);
                }
                // The dialog is dismissed whether or not a listener is attached.
                dismiss();
            }
        });
        // Cancel tells the listener nothing.
        view.findViewById(R.id.change_num_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.pay_by_card)
                .setView(view)
                .create();
    }
}
