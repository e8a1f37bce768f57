/*
 * Shows a dialog with the legal details of one request: who the customer is, the reservation code
 * and dates, the first and last job addresses, both prices, and the stored driver's company,
 * SIREN, licence and name. newInstance puts the request id in the fragment arguments. onCreate
 * injects the repository and then, through parseArgs, loads the request before any view exists.
 * onCreateView binds the views and fills each row from that request, collapsing a row's container
 * when its value is empty. The close button dismisses the dialog and then notifies the optional
 * OnDialogCancel listener.
 */
package com.evladex.driver.views.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evladex.chauffeur.R;
import com.evladex.chauffeur.model.DriverV3;
import com.evladex.chauffeur.model.realm.DriverRepositoryV3;
import com.evladex.chauffeur.utils.DateExtension;
import com.evladex.driver.components.Injector;
import com.evladex.driver.data.models.Customer;
import com.evladex.driver.data.models.Request;
import com.evladex.driver.data.repositories.IRequestRepository;
import com.evladex.driver.views.base.DialogBase;

import javax.inject.Inject;

public class LegalInfoFragment extends DialogBase {

    public static final String TAG = "LegalInfoFragment";
    /**
     * Bundle key that newInstance writes and parseArgs reads; the two must stay in step or the
     * request is never found.
     */
    private static final String ARGS_REQUEST_ID = "requestId";

    @Inject
    IRequestRepository requestRepository;

    @BindView(R.id.client_name)
    TextView clientName;

    @BindView(R.id.client_phone)
    TextView clientPhone;

    @BindView(R.id.request_id)
    TextView requestId;

    @BindView(R.id.request_date_container)
    LinearLayout requestDateContainer;

    @BindView(R.id.request_date)
    TextView requestDate;

    @BindView(R.id.request_wanted_pick_up_date_container)
    LinearLayout wantedPickUpDateContainer;

    @BindView(R.id.request_wanted_pick_up_date)
    TextView wantedPickUpDate;

    @BindView(R.id.request_pick_up_address_container)
    LinearLayout pickUpAddressContainer;

    @BindView(R.id.request_pick_up_address)
    TextView pickUpAddress;

    @BindView(R.id.request_drop_off_address_container)
    LinearLayout dropOffAddressContainer;

    @BindView(R.id.request_drop_off_address)
    TextView dropOffAddress;

    @BindView(R.id.request_driver_price_container)
    LinearLayout driverPriceContainer;

    @BindView(R.id.request_driver_price)
    TextView driverPrice;

    @BindView(R.id.request_customer_price_container)
    LinearLayout customerPriceContainer;

    @BindView(R.id.request_customer_price)
    TextView customerPrice;

    @BindView(R.id.request_company_container)
    LinearLayout requestCompanyContainer;

    @BindView(R.id.request_company)
    TextView requestCompany;

    @BindView(R.id.request_company_siren_number_container)
    LinearLayout companySirenNumberContainer;

    @BindView(R.id.request_company_siren_number)
    TextView companySirenNumber;

    @BindView(R.id.request_license_number_container)
    LinearLayout licenseNumberContainer;

    @BindView(R.id.request_license_number)
    TextView licenseNumber;

    @BindView(R.id.request_driver_container)
    LinearLayout driverNameContainer;

    @BindView(R.id.request_driver)
    TextView driverName;

    /**
     * Loaded once in onCreate. It stays null when there are no arguments or the id is 0, and
     * onCreateView then fills nothing.
     */
    private Request request;

    /**
     * Optional. It is set through attachListener and only called from closeDialog, after dismiss.
     */
    private OnDialogCancel listener;

    public interface OnDialogCancel {
        void onCancel();
    }

    /**
     * Keeps the id in the arguments Bundle rather than in a field, so a fragment the framework
     * recreates still knows which request to load. For example, newInstance(42) stores 42 under
     * "requestId".
     */
    public static LegalInfoFragment newInstance(long requestId) {
        LegalInfoFragment fragment = new LegalInfoFragment();

        Bundle args = new Bundle();
        args.putLong(ARGS_REQUEST_ID, requestId);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection has to come first because parseArgs reads requestRepository. The request is
        // therefore already loaded by the time super.onCreate runs.
        Injector.getAppComponent().inject(this);
        parseArgs();

        super.onCreate(savedInstanceState);
    }

    private void parseArgs() {
        Bundle bundle = getArguments();
        if (bundle == null)
            return;

        // 0 is both the default for a missing key and the value that means "no request", so an id
        // of 0 never reaches the repository.
        long requestId = bundle.getLong(ARGS_REQUEST_ID, 0);
        if (requestId != 0) {
            request = requestRepository.getById(requestId);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_legal_info, container, false);

        // unbinder comes from DialogBase. Binding happens before the null check, so the close
        // button still works when there is no request to show.
        unbinder = ButterKnife.bind(this, view);

        // With no request, every label keeps its layout text and every container keeps its layout
        // visibility.
        if(request == null) {
            return view;
        }

        Customer customer = request.getCustomer();

        if (customer != null) {
            // The name is built only from the non-empty parts. First "Ana" with an empty last name
            // gives "Ana " with a trailing space, and two empty parts give "". With a null
            // customer, the name and phone views are left untouched.
            String name = "";
            if (!TextUtils.isEmpty(customer.getFirstName())) {
                name += customer.getFirstName() + " ";
            }
            if (!TextUtils.isEmpty(customer.getLastName())) {
                name += customer.getLastName();
            }
            clientName.setText(name);
            clientPhone.setText(TextUtils.isEmpty(customer.getPhone()) ? "" : customer.getPhone());
        }

        requestId.setText(TextUtils.isEmpty(request.getReservationCode()) ? "" : request.getReservationCode());

        // Each optional row follows the same rule: set the text and show the container when a
        // value exists, otherwise make it GONE. A missing value then removes the whole row, label
        // included, instead of showing a blank field.
        if (request.getLegalInformation() != null && !TextUtils.isEmpty(request.getLegalInformation().getCreatedAt())) {
            requestDate.setText(DateExtension.getFormattedDate(getContext(), request.getLegalInformation().getCreatedAt()));
            requestDateContainer.setVisibility(View.VISIBLE);
        } else {
            requestDateContainer.setVisibility(View.GONE);
        }

        // The wanted pick-up time is the start of the first job's time window. Each link of the
        // chain is checked before the value is formatted with the screen's context.
        if (request.getJobs() != null && !request.getJobs().isEmpty()
                && request.getJobs().get(0) != null
                && request.getJobs().get(0).getTimeWindow() != null
                && !TextUtils.isEmpty(request.getJobs().get(0).getTimeWindow().realmGet$start())) {

            wantedPickUpDate.setText(DateExtension.getFormattedDate(getContext(), request.getJobs().get(0).getTimeWindow().realmGet$start()));
            wantedPickUpDateContainer.setVisibility(View.VISIBLE);

        } else {

            wantedPickUpDateContainer.setVisibility(View.GONE);
        }

        // The first job's address is shown as the pick-up and the last job's as the drop-off. With
        // a single job, both rows show the same address.
        if (request.getJobs() != null && !request.getJobs().isEmpty()
                && request.getJobs().get(0).getAddress() != null
                && !TextUtils.isEmpty(request.getJobs().get(0).getAddress().getName())) {

            pickUpAddress.setText(request.getJobs().get(0).getAddress().getName());
            pickUpAddressContainer.setVisibility(View.VISIBLE);

        } else pickUpAddressContainer.setVisibility(View.GONE);

        if (request.getJobs() != null && !request.getJobs().isEmpty()
                && request.getJobs().get(request.getJobs().size() - 1).getAddress() != null
                && !TextUtils.isEmpty(request.getJobs().get(request.getJobs().size() - 1).getAddress().getName())) {

            dropOffAddress.setText(request.getJobs().get(request.getJobs().size() - 1).getAddress().getName());
            dropOffAddressContainer.setVisibility(View.VISIBLE);

        } else dropOffAddressContainer.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(request.getDriverPriceString())) {
            driverPrice.setText(request.getDriverPriceString());
            driverPriceContainer.setVisibility(View.VISIBLE);
        } else {
            driverPriceContainer.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(request.getCustomerPriceString())) {
            customerPrice.setText(request.getCustomerPriceString());
            customerPriceContainer.setVisibility(View.VISIBLE);
        } else {
            customerPriceContainer.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(request.getCustomerPriceString())) {
            customerPrice.setText(request.getCustomerPriceString());
            customerPriceContainer.setVisibility(View.VISIBLE);
        } else {
            customerPriceContainer.setVisibility(View.GONE);
        }
        // These four rows come from the stored driver profile, not from the request. If no driver
        // is stored, the rows keep their layout visibility.
        DriverV3 driver = new DriverRepositoryV3().getDriver();
        if (driver != null) {
            if (!TextUtils.isEmpty(driver.company)) {
                requestCompany.setText(driver.company);
                requestCompanyContainer.setVisibility(View.VISIBLE);
            } else {
                requestCompanyContainer.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(driver.siren)) {
                companySirenNumber.setText(driver.siren);
                companySirenNumberContainer.setVisibility(View.VISIBLE);
            } else {
                companySirenNumberContainer.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(driver.license_number)) {
                licenseNumber.setText(driver.license_number);
                licenseNumberContainer.setVisibility(View.VISIBLE);
            } else {
                licenseNumberContainer.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(driver.full_name)) {
                driverName.setText(driver.full_name);
                driverNameContainer.setVisibility(View.VISIBLE);
            } else {
                driverNameContainer.setVisibility(View.GONE);
            }
        }

        return view;
    }

    @OnClick(R.id.closeButton)
    public void closeDialog() {
        dismiss();
        if (listener != null) {
            listener.onCancel();
        }
    }

    /**
     * Returns this so it can be chained onto the factory, as in
     * newInstance(id).attachListener(callback).
     */
    public LegalInfoFragment attachListener(OnDialogCancel listener) {
        this.listener = listener;
        return this;
    }
}
