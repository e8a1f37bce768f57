/*
 * Creates a personal ride, the driver's unavailability, from the button at the end of the jobs
 * list. It then checks either the ride the server stores or the server refusing it. open waits for
 * the driver's company settings and the list, then taps that button. pickDay, pickTime and address
 * answer the pickers and address screens that the form's fields open, one after another, idling
 * the looper after each. personalRide finds the created ride in Realm once it has synced. The
 * first test fills the pick-up from a flight with a delay. The second fills it by hand at a time
 * that overlaps a request, which the server refuses.
 */
package com.evladex.driver.views.fragments;

import static com.evladex.driver.views.activities.SendActionActivityTest.server;
import static com.evladex.driver.views.activities.SendActionActivityTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evladex.chauffeur.R;
import com.evladex.chauffeur.activities.MainActivity;
import com.evladex.chauffeur.activities.MainActivityTest;
import com.evladex.chauffeur.model.realm.DriverRepositoryV3;
import com.evladex.driver.data.models.Request;
import com.evladex.testing.Wait;
import com.google.gson.JsonObject;

import io.realm.Realm;

import java.time.LocalDate;
import java.time.ZoneId;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/**
 * A personal ride (the driver's unavailability) from the button under the jobs list: its pick-up and start from a
 * flight with a delay, or picked by hand, its drop-off through the autocomplete, its end estimated by the server.
 */
@RunWith(RobolectricTestRunner.class)
public class UnavailabilityFragmentTest {

    /**
     * The profile is waited for first, because the form reads the company's flight and
     * autocomplete settings from it.
     */
    static UnavailabilityFragment open(MainActivity main) throws Exception {
        // the driver's profile, with the company's flight and autocomplete settings, is in
        assertTrue(Wait.until(() -> new DriverRepositoryV3().getDriver() != null
                && new DriverRepositoryV3().getDriver().getSaasCompany() != null));
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        RecyclerView jobs = home.getAdapter().getJobsFragment().getView().findViewById(R.id.jobs);
        // More than one item is needed, because the tap goes to the list's last item.
        assertTrue(Wait.until(() -> jobs.getAdapter().getItemCount() > 1));
        int last = jobs.getAdapter().getItemCount() - 1;
        jobs.scrollToPosition(last);
        jobs.measure(0, 0);
        // The list is measured and laid out by hand. Without a layout,
        // findViewHolderForAdapterPosition returns null.
        jobs.layout(0, 0, 1080, 1920);
        jobs.findViewHolderForAdapterPosition(last).itemView.findViewById(R.id.addAvailability).performClick();
        return shown(main, UnavailabilityFragment.class);
    }

    static String text(UnavailabilityFragment form, int id) {
        return ((TextView) form.getView().findViewById(id)).getText().toString();
    }

    static void pickDay(FragmentActivity activity, LocalDate day) throws Exception {
        DatePickerDialog dialog = (DatePickerDialog) shown(activity, DatePickerFragment.class).getDialog();
        // DatePicker months count from 0 and LocalDate months from 1. For example, March (3) is
        // passed as 2.
        dialog.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        // The positive button delivers the date to the fragment's listener. Idling runs what the
        // listener posts.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void pickTime(FragmentActivity activity, int hour, int minute) throws Exception {
        TimePickerDialog dialog = (TimePickerDialog) shown(activity, TimePickerFragment.class).getDialog();
        // The time is set the same way as the day, on the dialog the time fragment shows.
        dialog.updateTime(hour, minute);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** An address typed in the autocomplete from the form's field, its first answer validated. */
    static void address(MainActivity main, UnavailabilityFragment form, int field, String typed) throws Exception {
        form.getView().findViewById(field).performClick();
        EditAddressFragment edit = shown(main, EditAddressFragment.class);
        edit.getView().findViewById(R.id.textview_address).performClick();
        AutocompleteAddressFragment search = shown(main, AutocompleteAddressFragment.class);
        AutoCompleteTextView input = search.getView().findViewById(R.id.autocomplete_textview);
        input.setText(typed);
        // Suggestions come back from the network, so the test waits until the adapter has at least
        // one.
        assertTrue(Wait.until(() -> input.getAdapter().getCount() > 0));
        ListView dropDown = new ListView(main);
        dropDown.setAdapter(input.getAdapter());
        // The click listener is called directly at position 0, with a ListView on the same adapter
        // as its parent, instead of opening the drop-down popup.
        input.getOnItemClickListener().onItemClick(dropDown, null, 0, 0);
        // Validate becomes enabled only once the chosen suggestion is resolved.
        assertTrue(Wait.until(() -> edit.getView().findViewById(R.id.validate_button).isEnabled()));
        edit.getView().findViewById(R.id.validate_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the id of the first perso_created request in Realm other than 508, or 0 when there
     * is none. Callers poll this until it is not 0.
     */
    static long personalRide() {
        for (Request request : Realm.getDefaultInstance().where(Request.class).equalTo("state", "perso_created").findAll()) {
            if (request.getId() != 508) {
                return request.getId();
            }
        }
        return 0;
    }

    @Test
    public void fromAFlightWithADelayToAnAddress() throws Exception {
        MainActivity main = MainActivityTest.logInAndOpenMain();
        UnavailabilityFragment form = open(main);
        // Create stays disabled while the form is empty.
        assertFalse(form.getView().findViewById(R.id.create_button).isEnabled());

        form.getView().findViewById(R.id.flight_textview).performClick();
        FlightSearchFragment search = shown(main, FlightSearchFragment.class);
        search.getView().findViewById(R.id.flight_date_textview).performClick();
        // The day is taken three days ahead in Paris, and the same value feeds the picker and the
        // expected server times.
        LocalDate day = LocalDate.now(ZoneId.of("Europe/Paris")).plusDays(3);
        pickDay(main, day);
        // a flight the server doesn't know: said, and the search stays
        EditText number = search.getView().findViewById(R.id.flight_number_textview);
        number.setText("AF9999");
        search.getView().findViewById(R.id.validate_button).performClick();
        assertTrue(Wait.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog)));
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        // After the alert, the search screen is still added.
        assertTrue(search.isAdded());
        number.setText("AF7512");
        search.getView().findViewById(R.id.validate_button).performClick();
        FlightDetailsFragment flight = shown(main, FlightDetailsFragment.class);
        assertEquals("AF7512", ((TextView) flight.getView().findViewById(R.id.flight_number_textview)).getText().toString());
        // landing at 11:35, picked up a quarter of an hour later
        Spinner delay = flight.getView().findViewById(R.id.flight_delay_spinner);
        delay.setSelection(3);
        delay.measure(0, 0);
        // A spinner reports its selection during layout, so it is measured and laid out to make
        // the flight hour update.
        delay.layout(0, 0, 500, 100);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("11h50", ((TextView) flight.getView().findViewById(R.id.flight_hour_textview)).getText().toString());
        flight.getView().findViewById(R.id.validate_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Paris Orly", text(form, R.id.departure_address_textview));
        assertEquals("AF7512", text(form, R.id.flight_selected_textview));

        address(main, form, R.id.arrival_address_textview, "eiffel");
        // the server estimates the end from the two places
        assertTrue(Wait.until(() -> !text(form, R.id.arrival_date_textview).isEmpty()));
        assertTrue(form.getView().findViewById(R.id.create_button).isEnabled());
        form.getView().findViewById(R.id.create_button).performClick();

        // The ride reaches Realm after the server answers, so the test polls for it.
        assertTrue(Wait.until(() -> personalRide() != 0));
        JsonObject ride = server(personalRide());
        JsonObject pickUp = ride.getAsJsonArray("jobs").get(0).getAsJsonObject();
        JsonObject dropOff = ride.getAsJsonArray("jobs").get(1).getAsJsonObject();
        assertEquals("Paris Orly", pickUp.getAsJsonObject("address").get("name").getAsString());
        // substring(0, 16) keeps yyyy-MM-ddTHH:mm and drops the seconds and offset. For example, a
        // start of 2030-05-04T11:50:00+02:00 becomes 2030-05-04T11:50, which matches day +
        // "T11:50".
        assertEquals(day + "T11:50", pickUp.getAsJsonObject("time_window").get("start").getAsString().substring(0, 16));
        assertEquals("Tour Eiffel, Champ de Mars, 75007 Paris", dropOff.getAsJsonObject("address").get("name").getAsString());
        // Orly to the Eiffel Tower, 15.6 km: 41 minutes
        assertEquals(day + "T12:31", dropOff.getAsJsonObject("time_window").get("start").getAsString().substring(0, 16));
        // The form counts as closed if it is being removed, has no dialog, or its dialog is
        // hidden.
        assertTrue(form.isRemoving() || form.getDialog() == null || !form.getDialog().isShowing());
    }

    @Test
    public void byHandOverARequestIsRefused() throws Exception {
        MainActivity main = MainActivityTest.logInAndOpenMain();
        UnavailabilityFragment form = open(main);
        address(main, form, R.id.departure_address_textview, "bastille");
        // Tapping the date field opens the date picker, and then the time picker.
        form.getView().findViewById(R.id.departure_date_textview).performClick();
        // tomorrow at 14:05, while request 504 runs (14:00 to 15:30)
        pickDay(main, LocalDate.now(ZoneId.of("Europe/Paris")).plusDays(1));
        pickTime(main, 14, 5);
        // The date field must be filled by the two pickers before the arrival is chosen.
        assertFalse(text(form, R.id.departure_date_textview).isEmpty());
        address(main, form, R.id.arrival_address_textview, "puteaux");
        assertTrue(Wait.until(() -> !text(form, R.id.arrival_date_textview).isEmpty()));

        form.getView().findViewById(R.id.create_button).performClick();
        // Right after the tap, the latest dialog is the loading one.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof ProgressDialog);
        // The loading dialog hides when the server answers.
        assertTrue(Wait.until(() -> !loading.isShowing()));
        // the form stays open for another try
        assertTrue(form.getDialog().isShowing());
        // No personal ride was stored.
        assertEquals(0, personalRide());
    }
}
