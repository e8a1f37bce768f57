/*
 * Lets the driver call or text either the customer or the passenger. newInstance puts both
 * contacts and an action string in the arguments, and onCreate reads them back. onCreateView sets
 * the title and labels for the action and makes visible the row of each contact that is present,
 * storing its phone number as the name view's tag. A click on a name reads that tag, opens the
 * dialer or the SMS app through an ACTION_VIEW intent with a tel: or sms: URI, and dismisses the
 * dialog. The static sendMessage, call and contact helpers do the same from any context.
 */
package com.evladex.driver.views.fragments;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evladex.chauffeur.R;
import com.evladex.driver.data.models.Contact;
import com.evladex.driver.data.models.Customer;
import com.evladex.driver.views.base.DialogBase;

public class PhoneToCustomerFragment extends DialogBase {
    public static final String TAG           = "PhoneToCustomerFragment";
    private static final String ARGS_CUSTOMER = "args_customer";
    private static final String ARGS_PASSENGER = "args_passenger";
    private static final String ARGS_ACTION = "action";
    /**
     * The two action values that select calling or texting. Any other action keeps the layout's
     * default title and labels, and a click then only dismisses.
     */
    public static final String ARGS_PHONE = "phone";
    public static final String ARGS_MESSAGE = "message";

    @BindView(R.id.layoutCustomer)
    ViewGroup layoutCustomer;
    @BindView(R.id.layoutPassenger)
    ViewGroup layoutPassenger;

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.passengerName)
    TextView passengerName;
    @BindView(R.id.customerName)
    TextView customerName;

    @BindView(R.id.labelCustomer)
    TextView labelCustomer;
    @BindView(R.id.labelPassenger)
    TextView labelPassenger;

    private Contact passenger;
    private Customer customer;
    /**
     * Starts as an empty string and stays so only when there are no arguments; with arguments,
     * onCreate always gives it a non-null value.
     */
    private String action = "";

    public static PhoneToCustomerFragment newInstance(Contact passenger, Customer customer, String action) {
        PhoneToCustomerFragment fragment = new PhoneToCustomerFragment();
        //initialize args
        Bundle args = new Bundle();
        args.putParcelable(ARGS_CUSTOMER, customer);
        args.putParcelable(ARGS_PASSENGER, passenger);
        args.putString(ARGS_ACTION, action);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            customer = arguments.getParcelable(ARGS_CUSTOMER);
            passenger = arguments.getParcelable(ARGS_PASSENGER);
            // A missing action, or one passed as null to newInstance, yields ARGS_PHONE here,
            // because getString returns the default in both cases.
            action = arguments.getString(ARGS_ACTION, ARGS_PHONE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_phone_to_customer, container, false);
        unbinder = ButterKnife.bind(this, view);

        // prepare view
        if (action.matches(ARGS_PHONE)) {
            title.setText(R.string.phone_to_contact_title);
            labelCustomer.setText(R.string.call_customer);
            labelPassenger.setText(R.string.call_passenger);
        } else if (action.matches(ARGS_MESSAGE)) {
            title.setText(R.string.message_to_contact_title);
            labelCustomer.setText(R.string.text_customer);
            labelPassenger.setText(R.string.text_passenger);
        }
        // A null contact leaves its row as the layout has it. When the contact is present, its
        // phone goes into the tag so callCustomer can find it from the clicked view alone.
        if (customer != null) {
            layoutCustomer.setVisibility(View.VISIBLE);
            customerName.setText(customer.toString());
            customerName.setTag(customer.getPhone());
        }
        if (passenger != null) {
            layoutPassenger.setVisibility(View.VISIBLE);
            passengerName.setText(passenger.toString());
            passengerName.setTag(passenger.getPhone());
        }

        return view;
    }

    @OnClick({R.id.passengerName, R.id.customerName})
    public void callCustomer(View clickedView) {
        // A null view has no tag to read, so the click is ignored.
        if (clickedView == null) {
            return;
        }

        // The tag is null when the contact has no phone or when that row's contact was never set.
        String phone = (String) clickedView.getTag();
        // This branch does not dismiss, so the driver can still pick the other contact.
        if (phone == null || getContext() == null) {
            Toast.makeText(getContext(), R.string.call_impossible, Toast.LENGTH_SHORT).show();
        } else {
            if (action.matches(ARGS_MESSAGE)) {
                sendMessage(getContext(), phone);
            } else if (action.matches(ARGS_PHONE)) {
                call(getContext(), phone);
            }
            // Dismisses after either launch attempt, even when the intent fails and an error toast
            // is shown.
            dismiss();
        }
    }

    public static void sendMessage (Context context, String phone) {
        // Any failure to start the activity, such as no app handling sms:, is caught and shown as
        // a generic error toast.
        try {
            Intent smsIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("sms:" + phone));
            context.startActivity(smsIntent);
        } catch (Exception e) {
            Toast.makeText(context, R.string.error, Toast.LENGTH_SHORT).show();
        }
    }

    public static void call (Context context, String phone) {
        try {
            // ACTION_VIEW on a tel: URI opens the dialer with the number filled in rather than
            // placing the call directly.
            Intent callIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("tel:" + phone));
            context.startActivity(callIntent);
        } catch (Exception e) {
            Toast.makeText(context, R.string.error, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Dispatches on the same two action values as callCustomer. Any other action does nothing, and
     * action must not be null.
     */
    public static void contact (Context context, String phone, String action) {
         if (action.matches(ARGS_MESSAGE)) {
            sendMessage(context, phone);
        } else if (action.matches(ARGS_PHONE)) {
             call(context, phone);
         }
    }

    @OnClick(R.id.closeButton)
    public void closeDialog() {
        dismiss();
    }
}
