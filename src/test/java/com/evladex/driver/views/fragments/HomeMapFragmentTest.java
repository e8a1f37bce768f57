package com.evladex.driver.views.fragments;

import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.evladex.chauffeur.R;
import com.evladex.chauffeur.activities.MainActivity;
import com.evladex.chauffeur.activities.MainActivityTest;
import com.evladex.driver.services.impl.PreferenceService;
import com.evladex.testing.Wait;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The home map once loaded: after another driver's login on this device it asks to restart the app.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeMapFragmentTest {

    @Test
    public void anotherDriversLoginShowsTheRestartDialogOnTheMap() throws Exception {
        // someone else logged in here last
        new PreferenceService(RuntimeEnvironment.getApplication()).setLastLoggedDriverId(999);
        MainActivity main = MainActivityTest.logInAndOpenMain();

        Fragment home = main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        FragmentManager mapManager = home.getChildFragmentManager();
        // The dialog lives in the home fragment's child manager. The second argument bounds the
        // wait.
        assertTrue(Wait.until(() -> mapManager.findFragmentByTag(RestartAppDialog.TAG) != null, 2));
    }
}
