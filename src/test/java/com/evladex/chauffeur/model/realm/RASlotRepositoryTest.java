/*
 * Checks RASlotRepository's Realm storage of regular agenda slots. storeOrUpdateRASlot replaces a
 * stored slot that has the same id, and a list holding one id twice leaves nothing stored. setUp
 * initialises Realm, runs DatabaseRealm's setup and clears the slots, so each test starts empty.
 */
package com.evladex.chauffeur.model.realm;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.evladex.chauffeur.model.agenda.regular.RASlot;
import com.evladex.driver.services.DatabaseRealm;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RASlotRepositoryTest {

    private final RASlotRepository repository = new RASlotRepository();

    @Before
    public void setUp() {
        Realm.init(RuntimeEnvironment.getApplication());
        new DatabaseRealm().setup();
        repository.clearRaSlots();
    }

    private static RASlot slot(int id, int day) {
        // Every slot spans 8 * 3600 to 12 * 3600, that is 28800 to 43200; only the id and the day
        // differ between slots.
        RASlot slot = RASlot.createEmpty(day, 8 * 3600, 12 * 3600);
        slot.id = id;
        return slot;
    }

    @Test
    public void storeOrUpdateReplacesTheSlotWithTheSameId() {
        repository.storeRASlots(new ArrayList<>(Arrays.asList(slot(1, 1), slot(2, 2))));
        // Id 2 is already stored with day 2, so this call replaces it, giving it day 5, instead of
        // adding a third slot.
        repository.storeOrUpdateRASlot(slot(2, 5));

        List<RASlot> slots = repository.getRASlots();
        assertEquals(2, slots.size());
        // Slot 1 keeps day 1, and slot 2, second in the list, now has day 5.
        assertEquals(1, slots.get(0).day);
        assertEquals(5, slots.get(1).day);
    }

    @Test
    public void aListWithARepeatedIdStoresNoneOfIt() {
        repository.storeRASlots(new ArrayList<>(Arrays.asList(slot(1, 1))));
        // Slot 3 appears twice, with days 3 and 4.
        repository.storeRASlots(new ArrayList<>(Arrays.asList(slot(3, 3), slot(3, 4))));

        // the earlier slots were cleared first, and the failed list was rolled back
        assertEquals(0, repository.getRASlots().size());
    }
}
