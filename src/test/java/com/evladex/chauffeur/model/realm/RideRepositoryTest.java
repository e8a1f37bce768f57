/*
 * Checks the ride repository against a Realm database set up under Robolectric. Rides are stored
 * as a batch, one is overwritten by its id, rides are looked up by id, and one is removed while
 * the other stays.
 */
package com.evladex.chauffeur.model.realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.evladex.chauffeur.model.Ride;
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

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RideRepositoryTest {

    private final RideRepository repository = new RideRepository();

    @Before
    public void setUp() {
        Realm.init(RuntimeEnvironment.getApplication());
        // Realm has to be initialised with a context before the database setup runs. Clearing
        // afterwards keeps rides left by earlier tests out of the counts.
        new DatabaseRealm().setup();
        repository.clearRides();
    }

    /**
     * Sets only the id and comment, the two fields the assertions read.
     */
    private static Ride ride(int id, String comment) {
        Ride ride = new Ride();
        ride.id = id;
        ride.comment = comment;
        return ride;
    }

    @Test
    public void aRideIsUpdatedFoundAndClearedByItsId() {
        repository.storeOrUpdateRides(new ArrayList<>(Arrays.asList(ride(1, "first"), ride(2, "second"))));
        // Id 2 is already stored, so the count stays at 2 and the comment becomes "changed".
        // Store-or-update therefore replaces the ride with the same id rather than adding a second
        // one.
        repository.storeOrUpdateRide(ride(2, "changed"));

        assertEquals(2, repository.getRides().size());
        assertEquals("changed", repository.getRide(2).comment);
        // An id that was never stored gives null rather than an exception.
        assertNull(repository.getRide(3));

        // Removing id 1 leaves ride 2 and its updated comment untouched.
        repository.clearRide(1);
        assertNull(repository.getRide(1));
        assertEquals("changed", repository.getRide(2).comment);
    }
}
