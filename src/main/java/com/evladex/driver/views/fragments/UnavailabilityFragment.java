/*
 * Dialog where a driver enters an unavailability as a personal ride: departure and arrival
 * addresses, their dates, an optional flight and a comment, which onCreateClicked packs into a
 * PersonalRideDto for driversService.createPersonalRide. Picked values arrive through callbacks:
 * EditAddressFragment calls onAddressConfirmed, and DatePickerFragment hands a date to
 * onDatePicked, which opens a TimePickerFragment whose onTimePicked stores the final date. Once
 * the departure address, arrival address and departure date are known, checkIfEstimatedDateNeeded
 * asks the service for an estimated arrival date, returned in onEstimatedDateReceived. The service
 * answers through the DriversListener methods, and the create button tracks whether all four text
 * views hold text.
 */
package com.evladex.driver.views.fragments;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evladex.chauffeur.R;
import com.evladex.chauffeur.listeners.OnEditAddressConfirmedListener;
import com.evladex.chauffeur.model.AddressDropOff;
import com.evladex.chauffeur.model.AddressPickUp;
import com.evladex.chauffeur.model.DriverLocationPoint;
import com.evladex.chauffeur.model.DriverV3;
import com.evladex.chauffeur.model.Ride;
import com.evladex.chauffeur.model.realm.DriverRepositoryV3;
import com.evladex.chauffeur.utils.DateExtension;
import com.evladex.driver.api.dto.ErrorDto;
import com.evladex.driver.api.dto.Flight;
import com.evladex.driver.api.dto.PersonalRideDto;
import com.evladex.driver.callbacks.DriversListener;
import com.evladex.driver.components.Injector;
import com.evladex.driver.data.models.Address;
import com.evladex.driver.services.IDriversService;
import com.evladex.driver.views.base.DialogBase;
import com.google.android.gms.maps.model.LatLng;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class UnavailabilityFragment extends DialogBase implements
        OnEditAddressConfirmedListener,
        DatePickerFragment.DatePickedListener,
        TimePickerFragment.TimePickedListener,
        DriversListener{

    public static final String TAG = "UnavailabilityFragment";

    /**
     * These ids tag both which address EditAddressFragment returns and which date the picker chain
     * fills, so onAddressConfirmed and onTimePicked compare against the same two values.
     */
    public static final int DEPARTURE_ADDRESS_ID = 1;
    public static final int ARRIVAL_ADDRESS_ID = 2;

    @BindView(R.id.departure_address_textview)
    TextView departureAddressTextview;

    @BindView(R.id.departure_date_textview)
    TextView departureDateTextview;

    @BindView(R.id.arrival_address_textview)
    TextView arrivalAddressTextview;

    @BindView(R.id.arrival_date_textview)
    TextView arrivalDateTextview;

    @BindView(R.id.flight_textview)
    TextView flightTextview;

    @BindView(R.id.flight_selected_textview)
    TextView flightSelectedTextview;

    @BindView(R.id.create_button)
    TextView createButton;

    @BindView(R.id.comment_textview)
    TextView commentTextview;

    @BindView(R.id.arrival_date_loading_indicator)
    ProgressBar arrivalDateLoadingIndicator;

    /**
     * The Date fields hold the values sent to the service while the text views hold what is
     * displayed; each path that sets a date writes both, and the create button only looks at the
     * text.
     */
    private Date departureDate;

    private Date arrivalDate;

    private Address departureAddress;

    private Address arrivalAddress;

    @Inject
    IDriversService driversService;

    private DialogBase.OnDialogListener listener;

    /**
     * Read from the local driver repository when the view is built, and used only to decide
     * whether the flight link is shown.
     */
    DriverV3 mDriver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection has to come first: setListener runs on the injected driversService, which is
        // still null before this line, and registering this fragment is what routes the service's
        // answers to the callbacks below.
        Injector.getAppComponent().inject(this);
        driversService.setListener(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_unavailability, container, false);
        unbinder = ButterKnife.bind(this, view);

        setTitle(R.string.unavailability_fragment_title);

        mDriver = new DriverRepositoryV3().getDriver();
        // The flight link is made visible only for a driver with a SaaS company; otherwise it
        // keeps the visibility set by the layout.
        if (mDriver != null && mDriver.getSaasCompany() != null)
            flightTextview.setVisibility(View.VISIBLE);

        //fix for nestedscrollview in alertdialog conflict
        View main_scroll = view.findViewById(R.id.main_scrollview);
        // While a finger is on the scroll view, its parent is asked not to intercept the touches,
        // so the scroll view receives the drags; the request is lifted on ACTION_UP. Masking with
        // ACTION_MASK drops the pointer index bits, and returning false leaves the event to the
        // scroll view's own handling.
        main_scroll.setOnTouchListener((View v, MotionEvent event) -> {
            ViewParent parent = v.getParent();
            if (parent != null) {
                parent.requestDisallowInterceptTouchEvent(true);
                if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                    parent.requestDisallowInterceptTouchEvent(false);
                }
            }
            return false;
        });

        // OR-ing in the underline flag keeps the paint flags already set.
        flightTextview.setPaintFlags(flightTextview.getPaintFlags() |  Paint.UNDERLINE_TEXT_FLAG);

        //Resize the dialog when the keyboard shows up
        Window window = getDialog().getWindow();
        if(window != null) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }

        return view;
    }

    @Override
    public void onAddressConfirmed(Address address, int address_id) {
        // A null address leaves the form unchanged; an id other than the two constants changes no
        // field but still reruns both checks.
        if(address == null)
            return;

        if(address_id == DEPARTURE_ADDRESS_ID){
            this.departureAddress = address;
            departureAddressTextview.setText(address.getName());
        }
        else if(address_id == ARRIVAL_ADDRESS_ID){
            this.arrivalAddress = address;
            arrivalAddressTextview.setText(address.getName());
        }

        checkCreateButton();
        checkIfEstimatedDateNeeded();
    }

    @Override
    public void onDriversUpdated(List<DriverLocationPoint> results) {

    }

    private void checkIfEstimatedDateNeeded(){
        // All three values are needed for the estimate; each qualifying change starts a new
        // request, and the spinner stays visible until onEstimatedDateReceived or onDriversError
        // hides it.
        if(departureAddress != null && arrivalAddress != null && departureDate != null) {
            arrivalDateLoadingIndicator.setVisibility(View.VISIBLE);
            driversService.estimatedDropOffDate(
                    new LatLng(departureAddress.getLatitude(), departureAddress.getLongitude()),
                    new LatLng(arrivalAddress.getLatitude(), arrivalAddress.getLongitude()),
                    departureDate);
        }
    }

    @OnClick(R.id.flight_textview)
    public void onFlightClicked() {
        // Choosing a flight takes two dialogs: the search returns a Flight to onFlightReceived,
        // which opens its details; cancelling either one leaves the form as it was.
        FlightSearchFragment mFlightSearch = new FlightSearchFragment();
        mFlightSearch.attachListener(new FlightSearchFragment.OnDialogListener() {
            @Override
            public void onSuccessful(Flight flight) {
                onFlightReceived(flight);
            }

            @Override
            public void onCancel() {
            }
        });
        mFlightSearch.show(getActivity().getSupportFragmentManager(), FlightSearchFragment.TAG);
    }

    private void onFlightReceived(Flight flight) {
        FlightDetailsFragment.newInstance(flight, new FlightDetailsFragment.OnDialogListener() {
            @Override
            public void onSuccessful(Flight flight, Date departureDate) {

                // The departure is built from the flight's arrival airport, so the unavailability
                // starts where the flight lands, at the date chosen in the details dialog; no zip
                // code is set on this address.
                departureAddress = new Address();
                departureAddress.setLatitude(flight.getArrivalLat());
                departureAddress.setLongitude(flight.getArrivalLong());
                departureAddress.setName(flight.getArrivalAirport());

                UnavailabilityFragment.this.departureDate = departureDate;

                departureDateTextview.setText(getDayTime(UnavailabilityFragment.this.departureDate));

                departureAddressTextview.setText(departureAddress.getName());

                // The departure fields and the arrival date are locked while a flight is selected,
                // so the arrival date then comes from the estimate requested below.
                departureAddressTextview.setEnabled(false);
                departureDateTextview.setEnabled(false);

                arrivalDateTextview.setEnabled(false);

                // The red-tinted clear icon is added only on Lollipop and older releases.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
                    Drawable drawable = DrawableCompat.wrap(AppCompatResources.getDrawable(getContext(), R.drawable.ic_clear_white_24dp));
                    DrawableCompat.setTint(drawable, ContextCompat.getColor(getContext(), R.color.red));
                    DrawableCompat.setTintMode(drawable, PorterDuff.Mode.SRC_ATOP);
                    flightSelectedTextview.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                }

                // The label joins code and number with no separator and skips an empty part: code
                // XY and number 123 give XY123, and a flight with neither shows an empty label.
                String flightNumberText = "";
                if (!TextUtils.isEmpty(flight.getFlightCode()))
                    flightNumberText += flight.getFlightCode();

                if (!TextUtils.isEmpty(flight.getFlightNumber()))
                    flightNumberText += flight.getFlightNumber();

                flightSelectedTextview.setText(flightNumberText);

                flightSelectedTextview.setVisibility(View.VISIBLE);
                flightTextview.setVisibility(View.GONE);

                checkCreateButton();
                checkIfEstimatedDateNeeded();
            }

            @Override
            public void onCancel() {

            }
        }).show(getActivity().getSupportFragmentManager(), FlightSearchFragment.TAG);
    }

    @OnClick(R.id.flight_selected_textview)
    public void flightSelectedTextview() {
        // Clearing the flight resets the departure address and date, but arrivalDateTextview
        // stays disabled.
        departureAddressTextview.setEnabled(true);
        // Only the departure side is cleared; the arrival address and arrivalDate stay, and no new
        // estimate is requested until a departure address and date are chosen again.
        departureAddress = null;
        departureAddressTextview.setText("");
        departureDateTextview.setEnabled(true);
        departureDateTextview.setText("");
        departureDate = null;
        flightSelectedTextview.setVisibility(View.GONE);
        flightTextview.setVisibility(View.VISIBLE);
        checkCreateButton();
    }

    @OnClick(R.id.create_button)
    public void onCreateClicked(){
        PersonalRideDto personalRide = new PersonalRideDto();
        // Each address is sent only when set, and its name comes from the text view, so a flight
        // departure goes out under the airport name shown there.
        if(departureAddress != null) {
            AddressPickUp pickUp = new AddressPickUp();
            pickUp.name = departureAddressTextview.getText().toString();
            pickUp.lat = departureAddress.getLatitude();
            pickUp.lon = departureAddress.getLongitude();
            pickUp.zip_code = departureAddress.getZipCode();
            personalRide.setAddressPickUp(pickUp);
        }

        if(arrivalAddress != null) {
            AddressDropOff dropOff = new AddressDropOff();
            dropOff.name = arrivalAddressTextview.getText().toString();
            dropOff.lat = arrivalAddress.getLatitude();
            dropOff.lon = arrivalAddress.getLongitude();
            dropOff.zip_code = arrivalAddress.getZipCode();
            personalRide.setAddressDropOff(dropOff);
        }

        // Both dates are formatted by DateExtension.getDatetimeText; the comment is added only
        // when its view holds text.
        personalRide.setRideStartDate(DateExtension.getDatetimeText(departureDate));
        personalRide.setRideEndDate(DateExtension.getDatetimeText(arrivalDate));
        if (commentTextview != null && !TextUtils.isEmpty(commentTextview.getText()))
            personalRide.setComment(commentTextview.getText().toString());

        // The loading state begins before the request and ends in onPersonalRideCreated or
        // onDriversError.
        showLoading(false);
        driversService.createPersonalRide(personalRide);
    }

    @Override
    public void onPersonalRideCreated(Ride ride) {
        // A reply that arrives after the dialog lost its context is ignored, so nothing touches a
        // detached fragment; on success the dialog closes and the caller is told through
        // onSuccessful.
        if (getContext() != null) {
            Toast.makeText(getContext(), getString(R.string.success_create_ride_perso), Toast.LENGTH_SHORT).show();
            dismiss();
            onSuccessful();
            hideLoading();
        }
    }

    @Override
    public void onFreeRideCreated(Ride ride) {

    }

    /**
     * Receives the estimated end date of the ride, based on the pick-up and drop-off addresses
     */
    @Override
    public void onEstimatedDateReceived(Date date) {
        // As for the ride's creation, an answer after the dialog is detached is dropped.
        if (getContext() == null) {
            return;
        }
        // A null estimate keeps any earlier arrival date, but the spinner is still hidden and the
        // button rechecked.
        if(date != null){
            arrivalDate = date;
            arrivalDateTextview.setText(getDayTime(date));
        }
        arrivalDateLoadingIndicator.setVisibility(View.GONE);
        checkCreateButton();
    }

    @Override
    public void onDriversError(ErrorDto errorDto) {
        if (getContext() == null) {
            return;
        }
        // Hides both the estimate spinner and the creation loading state, since this one callback
        // serves whichever request is in flight; no message is shown here.
        arrivalDateLoadingIndicator.setVisibility(View.GONE);
        hideLoading();
    }

    /**
     * Joins DateExtension's day text and time text with a comma and a space, so day text D and
     * time text T give "D, T".
     */
    private String getDayTime(Date date){
        String hour = DateExtension.getTimeText(date);
        return DateExtension.getDateDayText(date)+", "+hour;
    }

    @OnClick(R.id.departure_address_textview)
    public void departureAddressClick(){
        showEditAddressFragment(DEPARTURE_ADDRESS_ID);
    }

    @OnClick(R.id.departure_date_textview)
    public void departureDateClick(){
        // Tagging the picker with DEPARTURE_ADDRESS_ID makes onTimePicked store the result as the
        // departure date.
        DatePickerFragment datePicker = new DatePickerFragment();
        datePicker.attachListener(this);
        datePicker.setDateType(DEPARTURE_ADDRESS_ID);
        datePicker.show(getFragmentManager(), DatePickerFragment.TAG);
    }

    @OnClick(R.id.arrival_address_textview)
    public void arrivalAddressClick(){
        showEditAddressFragment(ARRIVAL_ADDRESS_ID);
    }

    @OnClick(R.id.comment_textview)
    public void onCommentClicked() {
        AddCommentFragment fragment = new AddCommentFragment();
        // An existing comment pre-fills the editor; confirming an empty value keeps the previous
        // text, so the comment cannot be emptied this way.
        if (commentTextview != null && !TextUtils.isEmpty(commentTextview.getText())){
            fragment.setPredefinedComment(commentTextview.getText().toString());
        }
        fragment.attachListener(new EditValueDialog.OnValueEdited() {
            @Override
            public void onConfirm(String value) {
                if (!TextUtils.isEmpty(value)) {
                    commentTextview.setText(value);
                }
            }

            @Override
            public void onCancel() {

            }
        }).show(getFragmentManager(), AddCommentFragment.TAG);
    }

    @OnClick(R.id.arrival_date_textview)
    public void arrivalDateClick(){
        DatePickerFragment datePicker = new DatePickerFragment();
        datePicker.attachListener(this);
        datePicker.setDateType(ARRIVAL_ADDRESS_ID);
        datePicker.show(getFragmentManager(), DatePickerFragment.TAG);
    }

    /**
     * Receives the date picked by the user, then opens a TimePickerFragment to pick the time
     */
    @Override
    public void onDatePicked(Calendar calendarDate, int date_type) {
        // The same Calendar instance is handed on and the time picker writes hour and minute into
        // it, so the date from the first dialog and the time from the second end up together.
        TimePickerFragment timePicker = new TimePickerFragment();
        timePicker.attachListener(this);
        timePicker.setCalendar(calendarDate);
        timePicker.setDateType(date_type);
        timePicker.show(getFragmentManager(), TimePickerFragment.TAG);
    }

    @Override
    public void onTimePicked(Calendar calendarDate, int date_type) {
        // Only a new departure date triggers an estimate; a manually picked arrival date is kept
        // until a later estimate overwrites it.
        if(date_type == DEPARTURE_ADDRESS_ID){
            departureDate = new Date(calendarDate.getTimeInMillis());
            departureDateTextview.setText(getDayTime(departureDate));
            checkIfEstimatedDateNeeded();
        }
        else if(date_type == ARRIVAL_ADDRESS_ID){
            arrivalDate = new Date(calendarDate.getTimeInMillis());
            arrivalDateTextview.setText(getDayTime(arrivalDate));
        }

        checkCreateButton();
    }

    private void showEditAddressFragment(int address_id){
        EditAddressFragment.newInstance(address_id, this)
                .show(getActivity().getSupportFragmentManager(), EditAddressFragment.TAG);
    }

    private void checkCreateButton(){
        // Enabled only when all four displayed texts are non-empty; the comment and flight are
        // optional.
        boolean enabled = !TextUtils.isEmpty(departureAddressTextview.getText()) &&
                !TextUtils.isEmpty(departureDateTextview.getText()) &&
                !TextUtils.isEmpty(arrivalAddressTextview.getText()) &&
                !TextUtils.isEmpty(arrivalDateTextview.getText());
        createButton.setEnabled(enabled);
    }
}
