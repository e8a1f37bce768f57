/*
 * A contact screen for the driver's office. When the view is created, it reads the office name and
 * phone number from the company saved in AppPreferences and sends a visited-page tracking event.
 * Each onResume sets the title and shows the call button only when a number exists. Call dials the
 * office. Message sends a request through a WebRequestManager that reports back to this fragment.
 * The result arrives in the two callbacks, which show either a confirmation dialog, naming the
 * office when its name is known, or an error dialog.
 */
package com.evladex.driver.views.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evladex.chauffeur.AppPreferences;
import com.evladex.chauffeur.R;
import com.evladex.chauffeur.activities.NavigationDrawerActivity;
import com.evladex.chauffeur.managers.TrackingManager;
import com.evladex.chauffeur.model.SaasCompany;
import com.evladex.chauffeur.model.SaasOfficeV3;
import com.evladex.chauffeur.network.RequestResponseDialogs;
import com.evladex.chauffeur.network.WebRequestManager;
import com.evladex.chauffeur.utils.TrackingHelper;
import com.evladex.driver.views.base.NetworkAwareFragment;

public class ContactOperatorFragment extends NetworkAwareFragment implements WebRequestManager.RequestResponseCallback {

    public static final String TAG = ContactOperatorFragment.class.getSimpleName();

    private String officeName;
    private String officeNumber;

    @BindView(R.id.call) Button call;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_contact_operator, container, false);
        unbinder = ButterKnife.bind(this, view);

        Context context = getContext();
        // Returning early here leaves the office fields null and skips tracking. onResume will
        // then hide the call button.
        if(context == null) return view;

        AppPreferences appPreferences = new AppPreferences(context);
        // A missing company or office leaves both fields null. The number and the name are read
        // independently, so either one may be empty.
        SaasCompany saasCompagny = appPreferences.getSaasCompagny();
        if(saasCompagny != null) {
            SaasOfficeV3 saasOffice = saasCompagny.getSaasOffice();
            if(saasOffice != null) {
                officeNumber = saasOffice.phone_number;
                officeName = saasOffice.name;
            }
        }

        // The page value is derived from this class's simple name through fromString.
        TrackingManager.sendEvent("visited_page",TrackingHelper.VisitedPagesValue.fromString(TAG).toString());

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        setTitle(R.string.contact_us_title);
        // This runs on every resume, after onCreateView has filled officeNumber, so the button's
        // visibility follows the current value.
        initPhoneButton();
    }

    private void initPhoneButton() {
        if(TextUtils.isEmpty(officeNumber))
            call.setVisibility(View.GONE);
        else
            call.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.call) void call() {
        Context context = getContext();
        // This repeats the visibility rule so that a click with no number does nothing.
        if(context == null || TextUtils.isEmpty(officeNumber)) return;
        PhoneToCustomerFragment.call(context, officeNumber);
    }
    @OnClick(com.instabug.all.R.id.message) void sendMessage() {
        Context context = getContext();
        if(context == null) return;
        // Passing this as the callback makes the request's outcome arrive in the two methods
        // below.
        NavigationDrawerActivity.sendMessage(getContext(), new WebRequestManager(context, this));
    }

    @Override
    public void successfulDataResponseCallback(Object response, WebRequestManager.Method methodCalled, Object... params) {
        // The response can arrive after the fragment has lost its context, so without one nothing
        // is shown. With officeName "Central", the message is R.string.message_sent formatted with
        // "Central".
        Context context = getContext();
        if(context == null) return;

        if(TextUtils.isEmpty(officeName))
            new RequestResponseDialogs(context, methodCalled).showConfirmationDialogForMethod();
        else
            new RequestResponseDialogs(context, methodCalled).showConfirmationDialogForMethod(getString(R.string.message_sent, officeName));
    }

    @Override
    public void failedDataResponseCallback(Object error, WebRequestManager.Method lastMethod) {
        // The same context guard as the success path. The error dialog is chosen from the last
        // method called.
        if (getContext() != null)
            new RequestResponseDialogs(getContext(), lastMethod).showErrorDialogForMethod();
    }
}
