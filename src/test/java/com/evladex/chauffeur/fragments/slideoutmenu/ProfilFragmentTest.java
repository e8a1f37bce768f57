/*
 * Checks the profile screen that AppRun.profile() opens against the stub server's seeded driver.
 * The fields show the stored driver. An edited email, country code, phone and vehicle save, with
 * the server's confirmation alert and the stored driver both checked. Invalid or unchanged forms
 * are stopped before saving. The share and driver-space buttons start the expected intents.
 * Logging out stops the services, clears the session and opens the login screen. The helpers read
 * and set views through the root kept in screen, which setUp refreshes before each test.
 */
package com.evladex.chauffeur.fragments.slideoutmenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.evladex.chauffeur.R;
import com.evladex.chauffeur.model.DriverV3;
import com.evladex.chauffeur.model.realm.DriverRepositoryV3;
import com.evladex.chauffeur.services.BackgroundLocationService;
import com.evladex.chauffeur.services.LongPollingService;
import com.evladex.driver.services.impl.PreferenceService;
import com.evladex.driver.views.activities.LoginActivity;
import com.evladex.stubserver.AppRun;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** The driver's profile and logging out, reached from the app's start against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class ProfilFragmentTest {

    /**
     * Set anew before each test, so no test sees another's edits.
     */
    private ProfilFragment profile;
    private View screen;

    @Before
    public void setUp() throws Exception {
        profile = AppRun.profile();
        screen = profile.getView();
    }

    private String text(int id) {
        // Works for any TextView, the edit fields included, and reads the text as a plain String.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private void type(int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    /** Picks the country with this dialling code in the country picker, as the driver taps it. */
    private void pickCountry(String dialingCode) {
        // Tapping the country field opens the picker dialog, which is the latest dialog shown; its
        // list is then found by searching the dialog's view tree.
        AppRun.tap(screen.findViewById(R.id.contry_code_edittext));
        Dialog picker = ShadowDialog.getLatestDialog();
        ListView list = find(picker.getWindow().getDecorView(), ListView.class);
        Adapter countries = list.getAdapter();
        for (int i = 0; i < countries.getCount(); i++) {
            // Entries end with the dialling code in brackets, for example "(+32)". The click is
            // made by position, with no row view passed.
            if (countries.getItem(i).toString().endsWith("(+" + dialingCode + ")")) {
                list.performItemClick(null, i, i);
                return;
            }
        }
        // Fails the test when no entry carries the code.
        throw new AssertionError("no country +" + dialingCode);
    }

    /**
     * Returns the view itself when it is of the type, otherwise searches its children in order,
     * depth first. The result is null when nothing matches; a view that is not a ViewGroup ends
     * the loop at once.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void showsTheDriverAndSavesEmailPhoneAndVehicle() {
        assertEquals("Léa", text(R.id.first_name_edittext));
        assertEquals("Martin", text(R.id.last_name_edittext));
        assertEquals("Paris", text(R.id.saas_office_textview));
        assertEquals(AppRun.EMAIL, text(R.id.email_edittext));
        assertEquals("+33", text(R.id.contry_code_edittext));
        assertEquals("06 12 34 56 78", text(R.id.phone_number_edittext));
        assertEquals("Code de parrainage : LEA-11", text(R.id.referral_code_textview));

        type(R.id.email_edittext, "lea.m@rivercab.example");
        pickCountry("32");
        // The local number "0470 12 34 56" is saved as "+32470123456": the spaces and the leading
        // 0 are dropped and the picked code is put in front.
        type(R.id.phone_number_edittext, "0470 12 34 56");
        ((Spinner) screen.findViewById(R.id.cars_spinner)).setSelection(1);
        AppRun.tap(screen.findViewById(R.id.save_button));
        // Saving is asynchronous, so the test waits for the result alert before reading it.
        AppRun.until(() -> AppRun.alert() != null);

        assertEquals("Profil enregistré: Votre profil a été enregistré.", AppRun.alert());
        DriverV3 saved = new DriverRepositoryV3().getDriver();
        assertEquals("lea.m@rivercab.example", saved.email);
        assertEquals("+32470123456", saved.phone_number);
        assertEquals(23, saved.vehicle.id);
        // Fields that were not edited keep their values.
        assertEquals("Léa", saved.first_name);
        assertEquals("+32", text(R.id.contry_code_edittext));
    }

    @Test
    public void saveChecksTheFormFirst() {
        // Nothing has been changed yet, so saving only shows a toast.
        AppRun.tap(screen.findViewById(R.id.save_button));
        assertEquals("Aucune modification à enregistrer", ShadowToast.getTextOfLatestToast());

        // An address with nothing after the @ is refused with an error on the email field.
        type(R.id.email_edittext, "lea.martin@");
        AppRun.tap(screen.findViewById(R.id.save_button));
        assertEquals("Adresse e-mail invalide", String.valueOf(((TextView) screen.findViewById(R.id.email_edittext)).getError()));

        // The email is restored first so the email check passes and the phone check is reached,
        // which refuses a two-digit number.
        type(R.id.email_edittext, AppRun.EMAIL);
        type(R.id.phone_number_edittext, "12");
        AppRun.tap(screen.findViewById(R.id.save_button));
        assertEquals("Phone not valid", String.valueOf(((TextView) screen.findViewById(R.id.phone_number_edittext)).getError()));

    }

    @Test
    public void sharesTheReferralCodeAndOpensTheDriverSpace() {
        AppRun.tap(screen.findViewById(R.id.referral_code_share_button));
        // Sharing starts a chooser that wraps the text intent; the text carries the referral code.
        Intent chooser = shadowOf(profile.getActivity()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Profitez de 5.00 € de réduction sur votre première course avec Rivercab grâce à mon code LEA-11.",
                ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

        AppRun.tap(screen.findViewById(R.id.driver_space_button));
        // The driver-space button opens its address with ACTION_VIEW.
        Intent link = shadowOf(profile.getActivity()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://api.driver-platform.example/driver-space/rivercab", link.getDataString());
    }

    @Test
    public void logOutStopsTheServicesClearsTheSessionAndOpensLogin() {
        Activity main = profile.getActivity();
        PreferenceService preferences = new PreferenceService(main);
        AppRun.services(false);

        AppRun.tap(screen.findViewById(R.id.logout_button));
        // The logout asks for confirmation, and its positive button carries the logout out.
        AppRun.tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));

        assertFalse(preferences.isLoggedIn());
        assertNull(preferences.getJwt());
        assertNull(preferences.getUserToken());
        // Both the background location service and the long-polling service must be among the
        // services that AppRun.services reports.
        assertTrue(AppRun.services(false).containsAll(Arrays.asList(
                BackgroundLocationService.class.getName(), LongPollingService.class.getName())));
        // The login screen is started, and the activity hosting the profile is finishing.
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }
}
