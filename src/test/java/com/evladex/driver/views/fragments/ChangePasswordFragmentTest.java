/*
 * Tests ChangePasswordFragment reached from the profile screen through AppRun against the stub
 * server. setUp opens the dialog and keeps its form view; fill sets the old, new and confirmation
 * fields, and send also taps validate. A change that succeeds must renew the stored session, a
 * refusal from the server must show its text and leave the session as it was, the form's own
 * checks must stop a request from being sent, and a form closed before the answer must show
 * nothing.
 */
package com.evladex.driver.views.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.TextView;

import com.evladex.chauffeur.R;
import com.evladex.chauffeur.fragments.slideoutmenu.ProfilFragment;
import com.evladex.driver.services.impl.PreferenceService;
import com.evladex.stubserver.AppRun;
import com.evladex.testing.Wait;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Changing the password from the profile, reached from the app's start against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordFragmentTest {

    private PreferenceService preferences;
    private ChangePasswordFragment dialog;
    private View form;

    @Before
    public void setUp() throws Exception {
        // AppRun.profile gives the profile screen of a logged-in driver, whose tokens are in
        // PreferenceService.
        ProfilFragment profile = AppRun.profile();
        preferences = new PreferenceService(profile.getActivity());
        AppRun.tap(profile.getView().findViewById(R.id.change_password_button));
        // The dialog is added later, so the test waits until the fragment manager finds it by tag.
        AppRun.until(() -> profile.getActivity().getSupportFragmentManager().findFragmentByTag(ChangePasswordFragment.TAG) != null);
        dialog = (ChangePasswordFragment) profile.getActivity().getSupportFragmentManager().findFragmentByTag(ChangePasswordFragment.TAG);
        form = dialog.getView();
    }

    private void fill(String old, String password, String confirmation) {
        ((TextView) form.findViewById(R.id.old_password_edittext)).setText(old);
        ((TextView) form.findViewById(R.id.new_password_edittext)).setText(password);
        ((TextView) form.findViewById(R.id.confirm_new_password_edittext)).setText(confirmation);
    }

    private void send(String old, String password, String confirmation) {
        fill(old, password, confirmation);
        AppRun.tap(form.findViewById(R.id.validate_button));
    }

    @Test
    public void changesThePasswordAndRenewsTheSession() {
        // Both tokens are read before the change, for comparison after it.
        String userToken = preferences.getUserToken();
        String jwt = preferences.getJwt();

        send(AppRun.PASSWORD, "Taxi-2027", "Taxi-2027");
        // Waits for both the alert and a new JWT, so the assertions never run before the session
        // was renewed.
        AppRun.until(() -> AppRun.alert() != null && !jwt.equals(preferences.getJwt()));

        // Success is shown as an alert, not as a toast.
        assertEquals("Mot de passe modifié: Votre mot de passe a été modifié.", AppRun.alert());
        // the server ended the older sessions; the new user token got a new JWT
        assertNotEquals(userToken, preferences.getUserToken());
    }

    @Test
    public void aFormClosedBeforeTheRefusalShowsNothing() throws Exception {
        // A wrong old password, which the server would refuse.
        fill("Taxi-2020", "Taxi-2027", "Taxi-2027");
        form.findViewById(R.id.validate_button).performClick();
        // the driver closes the form at once (what its close button runs; a second tap in the same turn is ignored)
        dialog.closeDialog();
        // Runs the removal at once, so the dialog is gone before the server's answer comes back.
        dialog.getActivity().getSupportFragmentManager().executePendingTransactions();

        // No toast may appear within the limit of 2 given to Wait.until.
        assertFalse(Wait.until(() -> ShadowToast.getLatestToast() != null, 2));
    }

    @Test
    public void aWrongOldPasswordIsRefusedByTheServer() {
        String userToken = preferences.getUserToken();

        send("Taxi-2020", "Taxi-2027", "Taxi-2027");
        AppRun.until(() -> ShadowToast.getLatestToast() != null);

        // The server's message is shown as it is, and the session is not renewed.
        assertEquals("The current password is wrong", ShadowToast.getTextOfLatestToast());
        assertEquals(userToken, preferences.getUserToken());
    }

    @Test
    public void theFormIsCheckedBeforeAnythingIsSent() {
        // Three local checks in turn, each answered by its own toast: confirmation mismatch, new
        // password equal to the old one, empty fields.
        send(AppRun.PASSWORD, "Taxi-2027", "Taxi-2028");
        assertEquals("Les mots de passe ne correspondent pas.", ShadowToast.getTextOfLatestToast());
        send(AppRun.PASSWORD, AppRun.PASSWORD, AppRun.PASSWORD);
        assertEquals("Le nouveau mot de passe doit être différent de l'ancien.", ShadowToast.getTextOfLatestToast());
        send(AppRun.PASSWORD, "", "");
        assertEquals("Remplissez tous les champs.", ShadowToast.getTextOfLatestToast());
        // No alert, so no change reached the server.
        assertNull(AppRun.alert());
    }
}
