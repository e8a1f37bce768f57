/*
 * Checks the shared Realm repository behaviour through ZoneRepository and SaasOfficeRepository. It
 * covers one-time setup of DatabaseRealm, upsert by primary key, an all-or-nothing copy that fails
 * on duplicate keys, and office details replaced and then read back together with their linked FAQ
 * URLs.
 */
package com.evladex.driver.data.repositories.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;

import com.evladex.driver.data.models.SaasOfficeDetails;
import com.evladex.driver.data.models.UrlLanguageModel;
import com.evladex.driver.data.models.Zone;
import com.evladex.driver.services.DatabaseRealm;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RealmRepositoryTest {

    private DatabaseRealm databaseRealm;
    private ZoneRepository zones;

    @Before
    public void setUp() {
        // What DriverApp.initRealm does
        Realm.init(RuntimeEnvironment.getApplication());
        databaseRealm = new DatabaseRealm();
        databaseRealm.setup();
        zones = new ZoneRepository(databaseRealm);
        // Both tables are emptied before each test, so that counts reflect only the rows that test
        // wrote.
        zones.clear();
        new SaasOfficeRepository(databaseRealm).clear();
    }

    private static Zone zone(long id, String name) {
        Zone zone = new Zone();
        zone.setId(id);
        zone.setName(name);
        return zone;
    }

    @Test
    public void setupRunsOnce() {
        try {
            // setUp already called setup once on this instance, so the second call must throw
            // IllegalStateException.
            databaseRealm.setup();
            fail();
        } catch (IllegalStateException expected) {
        }
    }

    @Test
    public void addUpdatesTheRowWithTheSamePrimaryKey() {
        // add acts as an upsert: adding zone 1 again renames it to Airport rather than creating a
        // third row.
        zones.add(Arrays.asList(zone(1, "North"), zone(2, "South")));
        zones.add(zone(1, "Airport"));

        assertEquals(2, zones.findAll().size());
        assertEquals("Airport", zones.getById(1).getName());
        assertEquals("South", zones.getById(2).getName());
        // An unknown id gives null.
        assertNull(zones.getById(3));
    }

    @Test
    public void copyOfADuplicatePrimaryKeyFailsAndStoresNothing() {
        try {
            // Two rows share key 5, so copy throws IllegalArgumentException.
            zones.copy(Arrays.asList(zone(5, "A"), zone(5, "B")));
            fail();
        } catch (IllegalArgumentException expected) {
        }
        // Nothing was kept from the failed copy, not even the first row with key 5.
        assertTrue(zones.findAll().isEmpty());
    }

    @Test
    public void officeDetailsAreReplacedAndReadBackWithTheirLinks() {
        SaasOfficeRepository offices = new SaasOfficeRepository(databaseRealm);
        offices.copy(details("https://old.example/logo.png", "https://old.example/faq"));
        // as ProfileService does with each answer
        offices.clear();
        offices.copy(details("https://new.example/logo.png", "https://new.example/faq"));

        SaasOfficeDetails read = offices.find();
        assertEquals(1, offices.findAll().size());
        assertEquals("https://new.example/logo.png", read.getSaasCompanyLogoUrl());
        // The FAQ list is a linked RealmList, and reading it back proves the linked objects were
        // stored with the parent.
        assertEquals("https://new.example/faq", read.getFaqUrls().first().getUrl());
        // The reminder delay is a boxed Integer, so the comparison uses Integer.valueOf.
        assertEquals(Integer.valueOf(15), read.getTimeForNoLocationTrackingReminderInMin());
    }

    /**
     * Builds unsaved office details with one French FAQ link and a 15-minute reminder.
     */
    private static SaasOfficeDetails details(String logo, String faq) {
        UrlLanguageModel url = new UrlLanguageModel();
        url.setUrl(faq);
        url.setLanguage("fr");
        RealmList<UrlLanguageModel> faqUrls = new RealmList<>();
        faqUrls.add(url);
        SaasOfficeDetails details = new SaasOfficeDetails();
        details.setSaasCompanyLogoUrl(logo);
        details.setFaqUrls(faqUrls);
        details.setTimeForNoLocationTrackingReminderInMin(15);
        return details;
    }
}
