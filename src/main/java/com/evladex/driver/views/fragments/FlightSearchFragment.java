/*
 * Lets the user enter a flight number and pick a date, then looks the flight up through the
 * injected IFlightService. In onCreate the fragment registers itself as the service's listener.
 * validateFlight splits and checks the input, then starts the request with the driver's company
 * name, and the result comes back through onFlightDataReceived or onFlightError. A
 * DatePickerFragment returns the chosen date through onDatePicked. On success the flight goes to
 * this dialog's own listener and the dialog closes; on error the dialog stays open and shows the
 * error.
 */
package com.evladex.driver.views.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evladex.chauffeur.R;
import com.evladex.chauffeur.model.DriverV3;
import com.evladex.chauffeur.model.realm.DriverRepositoryV3;
import com.evladex.chauffeur.utils.DateExtension;
import com.evladex.chauffeur.utils.Utils;
import com.evladex.driver.api.dto.ErrorDto;
import com.evladex.driver.api.dto.Flight;
import com.evladex.driver.callbacks.FlightListener;
import com.evladex.driver.components.Injector;
import com.evladex.driver.helpers.ViewUtils;
import com.evladex.driver.services.IFlightService;
import com.evladex.driver.views.base.DialogBase;

import java.util.Calendar;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

public class FlightSearchFragment extends DialogBase implements FlightListener, DatePickerFragment.DatePickedListener {

    public static final String TAG = "FlightSearchFragment";

    /**
     * matches() requires the whole text to be letters followed by digits: "AF1234" passes, while
     * "AF 1234", "1234AF" and "A1B2" fail.
     */
    public final Pattern FLIGHT_NUMBER_PATTERN = Pattern.compile("[a-zA-Z]+[0-9]+");

    @BindView(R.id.flight_number_textview)
    EditText flightNumberTextview;

    @BindView(R.id.flight_date_textview)
    TextView flightDateTextview;

    @BindView(R.id.validate_button)
    TextView validate;

    @Inject
    IFlightService flightService;

    private OnDialogListener listener;
    private Date flightDate;
    DriverV3 driver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection has to come first, because flightService stays null until it runs and the next
        // line calls it.
        Injector.getAppComponent().inject(this);
        flightService.setListener(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onFlightDataReceived(Flight flight) {
        if (listener != null) {
            listener.onSuccessful(flight);
        }
        // Loading is hidden after the listener call and before closing, which clears the loading
        // state that getFlight started.
        hideLoading();
        closeModalClicked();
    }

    @Override
    public void onFlightError(ErrorDto errorDto) {
        // The dialog stays open on error, so the user can correct the input and validate again.
        hideLoading();
        ViewUtils.displayErrorInDialog(getContext(), errorDto);
    }

    /**
     * Process the action to select the  departure date
     */
    @OnClick(R.id.flight_date_textview)
    public void departureDateClick() {
        final DatePickerFragment datePickerFragment = new DatePickerFragment();
        datePickerFragment.attachListener(this);
        datePickerFragment.show(getFragmentManager(), DatePickerFragment.TAG);
    }

    @Override
    public void onDatePicked(final Calendar date, int tag) {

        // The tag argument is ignored; any picked date replaces flightDate.
        flightDate = new Date(date.getTimeInMillis());

        //update the UI
        if (flightDateTextview != null) {
            flightDateTextview.setText(DateExtension.getMediumLenghtDate(flightDate));
        }

        checkValidationButton();
    }

    public FlightSearchFragment attachListener(FlightSearchFragment.OnDialogListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // driver may be null here. In that case getFlight does nothing: it shows no loading and
        // sends no request.
        driver = new DriverRepositoryV3().getDriver();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_flight_search, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        final Window window = getDialog().getWindow();
        if (window != null) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }

        // Defaults to the current date, so the date field is not empty at start.
        flightDate = new Date();
        flightDateTextview.setText(DateExtension.getMediumLenghtDate(flightDate));

        flightNumberTextview.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(final TextView v, final int actionId, final KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    Utils.hideKeyBoard(getActivity(), flightNumberTextview);
                    checkValidationButton();
                    // Both branches return false, so the action is not consumed and the IME still
                    // handles it after the keyboard is hidden.
                    return false;
                }
                return false;
            }
        });

        return rootView;
    }

    private void checkValidationButton() {
        // The button's enabled state changes only here, and this runs only after IME Done and
        // after a date pick; typing alone does not re-check it.
        validate.setEnabled(!TextUtils.isEmpty(flightNumberTextview.getText()) && !TextUtils.isEmpty(flightDateTextview.getText()));
    }

    @OnClick(R.id.validate_button)
    void validateFlight() {
        // Trace: " af123 " trims to "af123", which gives airlineCode "af" and flightNb "123". Both
        // are split before the pattern check but used only after it passes, and at that point both
        // are non-null.
        String flightNumber = flightNumberTextview.getText().toString().trim();
        String dateArrivalTime = DateExtension.getShortDateText(flightDate);
        String airlineCode = getValue(flightNumber, "[a-zA-Z]+");
        String flightNb = getValue(flightNumber, "[0-9]+");

        if (checkFlightNumber(flightNumber)) {
            // An empty date text puts an error on the date field instead of starting a search.
            if (!TextUtils.isEmpty(dateArrivalTime)) {
                getFlight(flightNb, airlineCode, dateArrivalTime);

            } else {
                flightDateTextview.setError(getActivity().getString(R.string.error_field_required));
            }

        } else {
            flightNumberTextview.setError(getActivity().getString(R.string.error_invalid_flight_number));
        }
    }

    private boolean checkFlightNumber(String flightNumberString) {
        return FLIGHT_NUMBER_PATTERN.matcher(flightNumberString).matches();
    }

    /**
     * Returns the first substring that matches regexp, or null when none does; the pattern is
     * compiled again on every call.
     */
    private String getValue(String flightNumberString, String regexp) {
        Pattern pattern = Pattern.compile(regexp);
        Matcher matcher = pattern.matcher(flightNumberString);
        if (matcher.find()) {
            return matcher.group(0);
        }
        return null;
    }

    /**
     * The arguments here arrive as number, code, date, and the service call takes the company name
     * before them.
     */
    private void getFlight(String number, String code, String date) {
        if (driver != null) {
            showLoading(false);
            flightService.getFlight(driver.getSaasCompanyName(), number, code, date);
        }
    }

    public interface OnDialogListener {
        void onCancel();
        void onSuccessful(Flight flight);
    }

    @Override
    public boolean isCancelable() {
        return false;
    }
}
