/*
 * Asks the driver how the customer pays for a request and reports the choice to an attached
 * OnPaymentClicked listener. newInstance stores the customer price text in the arguments, plus the
 * customer phone when the request has a customer. onCreateView reads them back, shows the price in
 * the message, and shows the web payment button only when the preference service enables it. The
 * web path opens a WebPaymentFragment to choose a phone and reports WEB_PAYMENT with that phone.
 * The cash path asks for confirmation and reports CASH_PAYMENT with no phone. Each completed
 * choice, and close, dismisses the dialog.
 */
package com.evladex.driver.views.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evladex.chauffeur.R;
import com.evladex.chauffeur.listeners.OnDialogClickListener;
import com.evladex.driver.data.models.Request;
import com.evladex.driver.services.impl.PreferenceService;
import com.evladex.driver.views.base.DialogBase;

public class PaymentFragment extends DialogBase {
    public static final String TAG = "PaymentFragment";
    private static final String ARGS_CUSTOMER_PRICE = "CustomerPrice";
    private static final String ARGS_CUSTOMER_PHONE = "CustomerPhone";

    /**
     * Type codes passed as the first argument of onPaymentClicked.
     */
    public static final int WEB_PAYMENT = 0;
    public static final int CASH_PAYMENT = 1;


    @BindView(R.id.message)
    TextView message;
    @BindView(R.id.hppPayment)
    Button hppPaymentButton;

    /**
     * May be null; every callback site checks it, so a dialog without a listener still dismisses
     * but reports nothing.
     */
    private OnPaymentClicked listener;
    /**
     * Both stay null until onCreateView reads the arguments. price then defaults to an empty
     * string when the argument is absent, and customerPhone stays null for a request without a
     * customer.
     */
    private String           price;
    private String           customerPhone;

    public interface  OnPaymentClicked {
        void onPaymentClicked(int type, String phone);
        void onPaymentAborted();
    }

    public static PaymentFragment newInstance(Request request) {
        PaymentFragment fragment = new PaymentFragment();
        //initialize args
        Bundle args = new Bundle();
        args.putString(ARGS_CUSTOMER_PRICE, request.getCustomerPriceString());
        if (request.getCustomer() != null) {
            args.putString(ARGS_CUSTOMER_PHONE, request.getCustomer().getPhone());
        }
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Shows a ComfirmationDialog with the given total and forwards its callbacks to listener; it
     * is static and public, so it needs no PaymentFragment instance.
     */
    public static void launchCashPayment(Context context, String total, FragmentManager fragmentManager, final OnDialogClickListener listener) {
        ComfirmationDialog dialog = ComfirmationDialog.newInstance(R.string.pay_cash_confirmation_title, R.string.comfirmation_cash, total, false, true, context);
        dialog.attachListener(listener);
        dialog.show(fragmentManager, ComfirmationDialog.TAG);
    }

    @OnClick(R.id.close)
    void close() {
        // abort fragment
        if (listener!=null) {
            listener.onPaymentAborted();
        }
        dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_payment, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Not cancelable, so back presses and outside touches do nothing. The close button is the
        // way out, and it reports onPaymentAborted.
        setCancelable(false);

        Bundle arguments = getArguments();
        // Without arguments the message and button keep their layout defaults and price stays
        // null.
        if (arguments == null) {
            return view;
        }

        price = getArguments().getString(ARGS_CUSTOMER_PRICE, "");
        customerPhone = getArguments().getString(ARGS_CUSTOMER_PHONE);
        message.setText(getString(R.string.select_payment_mode, price));

        // show or hide hpp payment button
        hppPaymentButton.setVisibility(new PreferenceService(getContext()).isHppPaymentEnabled() ? View.VISIBLE : View.INVISIBLE);
        return view;
    }

    /**
     * The phone picker is shown on the child fragment manager, so it belongs to this dialog. Once
     * a number is chosen, the listener gets WEB_PAYMENT with that number and this dialog is
     * dismissed.
     */
    @OnClick(R.id.hppPayment)
    void launchWebPayment() {
        // launch dialog where driver can choose a customer phone number for payment
        WebPaymentFragment.newInstance(customerPhone).attachListener(new WebPaymentFragment.OnHppClick() {
            @Override
            public void onNumberSelected(String phone) {
                if (listener != null) {
                    listener.onPaymentClicked(WEB_PAYMENT, phone);
                }
                dismiss();
            }
        }).show(getChildFragmentManager(), WebPaymentFragment.TAG);
    }

    @OnClick(R.id.cashPayment)
    void launchCashPayment() {
        Context context = getContext();
        // getContext is null when the fragment is not attached to a host, and the click is then
        // ignored.
        if (context == null){
            return;
        }
        // Only a confirmation ends the payment; refusing or closing the confirmation leaves this
        // dialog open for another choice.
        launchCashPayment(context, price, getChildFragmentManager(),  new OnDialogClickListener() {
            @Override
            public void onDialogConfirmed() {
                if (listener != null) {
                    listener.onPaymentClicked(CASH_PAYMENT, null);
                }
                dismiss();
            }

            @Override
            public void onDialogRefused() {

            }

            @Override
            public void onDialogClosed() {

            }
        });
    }

    public PaymentFragment attachListener(OnPaymentClicked listener) {
        this.listener = listener;
        return this;
    }
}
