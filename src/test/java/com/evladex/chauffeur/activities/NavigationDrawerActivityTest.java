/*
 * Checks how MainActivity's drawer follows the logged-in driver's company flags, the statistics
 * preference and the office's web links. A web link becomes a menu item whose id is the hash code
 * of its key string.
 */
package com.evladex.chauffeur.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.evladex.chauffeur.R;
import com.evladex.chauffeur.model.DriverV3;
import com.evladex.chauffeur.model.realm.DriverRepositoryV3;
import com.evladex.driver.services.impl.PreferenceService;
import com.evladex.driver.views.fragments.CustomWebFragment;
import com.evladex.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The drawer's items: those the company and the office allow, the office's web links, shown in the drawer's screen.
 */
@RunWith(RobolectricTestRunner.class)
public class NavigationDrawerActivityTest {

    @Test
    public void theOfficesWebLinkOpensInTheApp() throws Exception {
        MainActivity main = MainActivityTest.logInAndOpenMain();
        Menu menu = main.navigationView.getMenu();
        // The web link item is found by the hash code of Charte, which is its id in the menu.
        MenuItem charter = menu.findItem("Charte".hashCode());
        assertEquals("Charte chauffeur", charter.getTitle().toString());
        assertTrue(charter.isVisible());

        main.onNavigationItemSelected(charter);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        assertTrue(shown instanceof CustomWebFragment);
        WebView page = shown.getView().findViewById(R.id.webview);
        // The link opens inside CustomWebFragment's own WebView, at a path under the server's base
        // url.
        assertEquals(StubServer.shared().url() + "/static/charter", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void itemsFollowTheCompanysSettings() throws Exception {
        MainActivity main = MainActivityTest.logInAndOpenMain();
        Menu menu = main.navigationView.getMenu();
        // the seeded company allows them all
        for (int item : new int[]{R.id.nav_home, R.id.nav_custom_agenda, R.id.nav_statistics, R.id.nav_zones,
                R.id.nav_history, R.id.nav_contact_us, R.id.nav_settings}) {
            assertTrue(menu.findItem(item).isVisible());
        }

        DriverRepositoryV3 drivers = new DriverRepositoryV3();
        DriverV3 driver = drivers.getDriver();
        // The agenda and zone items follow the stored company's flags, while statistics follows a
        // PreferenceService switch. The driver is stored again so that updateMenuItems reads the
        // changed copy.
        driver.getSaasCompany().driver_can_have_agenda = false;
        driver.getSaasCompany().has_zones = false;
        drivers.storeOrUpdateDriver(driver);
        new PreferenceService(main).setShowMenuStatistics(false);
        // updateMenuItems reapplies visibility on the same menu; settings has no switch here, so
        // it stays visible.
        main.updateMenuItems();
        assertFalse(menu.findItem(R.id.nav_custom_agenda).isVisible());
        assertFalse(menu.findItem(R.id.nav_statistics).isVisible());
        assertFalse(menu.findItem(R.id.nav_zones).isVisible());
        assertTrue(menu.findItem(R.id.nav_settings).isVisible());
        // the web link is added once
        int links = 0;
        // Counting the items with the link's id shows that updating the menu does not add the link
        // a second time.
        for (int i = 0; i < menu.size(); i++) {
            links += menu.getItem(i).getItemId() == "Charte".hashCode() ? 1 : 0;
        }
        assertEquals(1, links);
    }
}
