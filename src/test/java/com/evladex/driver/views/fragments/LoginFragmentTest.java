/*
 * Tests the forgot-password flow on the login screen that AppRun launches. askForReset types an
 * address, taps the link, confirms the dialog and returns the latest toast if there is one, else
 * the alert text. One test expects the success title and message for AppRun.EMAIL. The other
 * expects toasts for an empty and a malformed address and the server's error for an unknown one,
 * clearing the recorded toasts between calls.
 */
package com.evladex.driver.views.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import com.evladex.chauffeur.R;
import com.evladex.driver.views.activities.LoginActivity;
import com.evladex.stubserver.AppRun;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Forgot password, from the login screen of the app's start, against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class LoginFragmentTest {

    private LoginActivity login;

    @Before
    public void setUp() throws Exception {
        // Starts the app run and launches the login activity before each test, so each test begins
        // on the login screen.
        AppRun.start();
        login = AppRun.launch();
    }

    /** Taps "forgot password" with email in the login field, sends the dialog (which copies it); returns the answer. */
    private String askForReset(String email) {
        ((EditText) login.findViewById(R.id.email_login)).setText(email);
        AppRun.tap(login.findViewById(R.id.forgot_password));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Ends when a new alert replaces the dialog or any toast appears; since the toast is
        // checked first, validation errors come back from toasts and server replies from alerts.
        AppRun.until(() -> ShadowAlertDialog.getLatestAlertDialog() != dialog || ShadowToast.getLatestToast() != null);
        return ShadowToast.getLatestToast() != null ? ShadowToast.getTextOfLatestToast() : AppRun.alert();
    }

    @Test
    public void forgotPasswordSendsTheResetLinkToTheTypedEmail() {
        assertEquals(login.getString(R.string.reset_pass_title) + ": " + login.getString(R.string.reset_pass_message),
                askForReset(AppRun.EMAIL));
    }

    @Test
    public void forgotPasswordRefusesAnEmptyAnInvalidAndAnUnknownEmail() {
        assertEquals(login.getString(R.string.error_empty_email_for_pass_change), askForReset(""));
        // askForReset takes any recorded toast as the answer, so without the reset the previous
        // toast would be returned again.
        ShadowToast.reset();
        assertEquals(login.getString(R.string.error_invalid_email), askForReset("lea.martin@"));
        ShadowToast.reset();
        // the server's answer, shown as it is presentable
        assertEquals(": No driver has this email", askForReset("nobody@rivercab.example"));
        // No toast was recorded, so this rejection came through the alert path.
        assertNull(ShadowToast.getLatestToast());
    }
}
