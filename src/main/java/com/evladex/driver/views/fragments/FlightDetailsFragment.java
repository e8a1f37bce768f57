/*
 * Shows one flight's arrival details in a non-cancelable dialog and lets the user add a delay
 * before confirming. newInstance puts the flight in the arguments Bundle, onCreate reads it back,
 * and onCreateView fills the views from it. Each spinner pick recomputes flightDate as the arrival
 * time plus the chosen delay, and refreshDates redraws the date and hour texts. The validate
 * button hands the flight and the adjusted date to the listener, then closes the dialog.
 */
package com.evladex.driver.views.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evladex.chauffeur.R;
import com.evladex.chauffeur.utils.DateExtension;
import com.evladex.driver.api.dto.Flight;
import com.evladex.driver.views.base.DialogBase;

import java.util.Date;

public class FlightDetailsFragment extends DialogBase {

    public static final String TAG = "FlightDetailsFragment";

    @BindView(R.id.flight_number_textview)
    TextView flightNumberTextview;

    @BindView(R.id.flight_date_textview)
    TextView flighDateTextview;

    @BindView(R.id.flight_terminal_textview)
    TextView flightTerminalTextview;

    @BindView(R.id.flight_airport_textview)
    TextView flightAirportTextview;

    @BindView(R.id.flight_hour_textview)
    TextView flightHourTextview;

    @BindView(R.id.flight_delay_spinner)
    Spinner delaySpinner;

    /**
     * Key under which newInstance stores the flight and onCreate reads it back.
     */
    private final static String ARGS_FLIGHT = "args_request";

    private OnDialogListener listener;
    private Flight flight;
    /**
     * Arrival time plus the currently selected delay; this is the date handed to onSuccessful.
     */
    Date flightDate;

    public interface OnDialogListener {
        void onCancel();
        void onSuccessful(Flight flight, Date flightDate);
    }

    public FlightDetailsFragment attachListener(final OnDialogListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Only the flight travels in the arguments Bundle; the listener is set directly on the new
     * instance's field.
     */
    public static FlightDetailsFragment newInstance(Flight flight, final OnDialogListener listener) {
        FlightDetailsFragment flightInfosFragment = new FlightDetailsFragment();
        flightInfosFragment.attachListener(listener);

        Bundle bundle = new Bundle();
        bundle.putParcelable(ARGS_FLIGHT, flight);
        flightInfosFragment.setArguments(bundle);

        return flightInfosFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null) {
            // flight stays null when no arguments were set, and onCreateView dereferences it, so
            // the fragment must be built through newInstance with a non-null flight.
            flight = bundle.getParcelable(ARGS_FLIGHT);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_flight_details, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        final Window window = getDialog().getWindow();
        if (window != null) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }

        flightDate = DateExtension.getDate(flight.getArrivalTime());

        // The airline code and number are joined and upper-cased, so "af" and "123" show as
        // "AF123".
        flightNumberTextview.setText(new String(flight.getFlightCode() + flight.getFlightNumber()).toUpperCase());
        flightTerminalTextview.setText(flight.getArrivalTerminal());
        flightAirportTextview.setText(flight.getArrivalAirport());
        refreshDates();

        delaySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Starting again from the original arrival time on each pick keeps delays from
                // stacking: picking 10 and then 15 minutes gives arrival plus 15, not plus 25.
                flightDate = DateExtension.getDate(flight.getArrivalTime());
                long delayMillis = getDelayMillisFromSpinner(position);

                // delayMillis already holds milliseconds here, e.g. position 3 gives 15 * 60 * 1000 =
                // 900000 ms.
                flightDate = new Date(flightDate.getTime() + delayMillis);

                refreshDates();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        return rootView;
    }

    private void refreshDates() {
        // Nothing is redrawn while flightDate is null. The view null checks skip any field that
        // unbinding has cleared.
        if (flightDate == null) {
            return;
        }
        if (flighDateTextview != null) {
            flighDateTextview.setText(DateExtension.getMediumLenghtDate(flightDate));
        }
        if (flightHourTextview != null) {
            flightHourTextview.setText(DateExtension.getTimeText(flightDate));
        }
    }

    @OnClick(R.id.validate_button)
    void validateFlight() {
        // The listener is notified before the dialog closes, and the dialog closes even when no
        // listener is attached.
        if (listener != null) {
            listener.onSuccessful(flight, flightDate);
        }
        closeModalClicked();
    }

    /**
     * Maps spinner positions 0 to 12 to five-minute steps (minutes = 5 × position), so position 12
     * gives 60 minutes, or 3,600,000 ms. Any other position leaves minutes at 0 and adds no delay.
     */
    private long getDelayMillisFromSpinner(int position) {
        long minutes = 0;
        switch (position) {
            case 0:
                minutes = 0;
                break;
            case 1:
                minutes = 5;
                break;
            case 2:
                minutes = 10;
                break;
            case 3:
                minutes = 15;
                break;
            case 4:
                minutes = 20;
                break;
            case 5:
                minutes = 25;
                break;
            case 6:
                minutes = 30;
                break;
            case 7:
                minutes = 35;
                break;
            case 8:
                minutes = 40;
                break;
            case 9:
                minutes = 45;
                break;
            case 10:
                minutes = 50;
                break;
            case 11:
                minutes = 55;
                break;
            case 12:
                minutes = 60;
                break;
        }

        return minutes * 60 * 1000;
    }

    @Override
    public boolean isCancelable() {
        return false;
    }
}
