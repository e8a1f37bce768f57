/*
 * Drives the contact screen through a logged-in MainActivity; openContact selects the drawer item
 * and returns whatever fragment then sits in the content frame. The first test taps call and
 * checks the view intent for the office's number. It then sends an empty message, expecting the
 * empty-message toast, and a typed one, polling for the confirmation alert that names the office.
 * The second test clears the office's phone number in the stored driver before opening the screen,
 * and expects only the message button to stay visible. Each test sets the main field first,
 * because openContact reads it.
 */
package com.evladex.driver.views.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.evladex.chauffeur.R;
import com.evladex.chauffeur.activities.MainActivity;
import com.evladex.chauffeur.activities.MainActivityTest;
import com.evladex.chauffeur.model.DriverV3;
import com.evladex.chauffeur.model.realm.DriverRepositoryV3;
import com.evladex.testing.Wait;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Contacting the office from the drawer: a call to its number, a message it receives.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactOperatorFragmentTest {

    private MainActivity main;

    /**
     * Selecting through onNavigationItemSelected and idling the looper lets the replace
     * transaction commit; the lookup returns null if no fragment is in content_frame.
     */
    private Fragment openContact() {
        main.onNavigationItemSelected(((NavigationView) main.findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_contact_us));
        shadowOf(Looper.getMainLooper()).idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    @Test
    public void callsTheOfficeAndSendsItAMessage() throws Exception {
        main = MainActivityTest.logInAndOpenMain();
        View contact = openContact().getView();

        contact.findViewById(R.id.call).performClick();
        // Robolectric records started activities instead of launching them; getNextStartedActivity
        // hands back and removes the oldest recorded intent.
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, dial.getAction());
        assertEquals("tel:+33140000000", dial.getDataString());

        // Drains work left by the call tap so the message tap starts from a quiet looper.
        shadowOf(Looper.getMainLooper()).idle();
        contact.findViewById(R.id.message).performClick();
        AlertDialog write = ShadowAlertDialog.getLatestAlertDialog();
        // Confirming with nothing typed must not send anything; the toast for an empty message is
        // expected instead.
        write.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(main.getString(R.string.message_sent_empty), ShadowToast.getTextOfLatestToast());
        contact.findViewById(R.id.message).performClick();
        AlertDialog message = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) message.findViewById(R.id.messageEdt)).setText("The card reader is broken");
        message.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // the office got it
        String sent = main.getString(R.string.message_sent, "Paris");
        // Sending is asynchronous, so the test polls, with a limit of 10, for an alert whose
        // message equals the sent text with the office name filled in.
        assertTrue(Wait.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && sent.equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())), 10));
    }

    @Test
    public void anOfficeWithoutNumberCantBeCalled() throws Exception {
        main = MainActivityTest.logInAndOpenMain();
        // The driver is changed and written back before openContact, so the screen is built from a
        // driver whose office has no number.
        DriverRepositoryV3 drivers = new DriverRepositoryV3();
        DriverV3 driver = drivers.getDriver();
        driver.getSaasOffice().phone_number = null;
        drivers.storeOrUpdateDriver(driver);

        View contact = openContact().getView();
        assertEquals(View.GONE, contact.findViewById(R.id.call).getVisibility());
        assertEquals(View.VISIBLE, contact.findViewById(R.id.message).getVisibility());
    }
}
