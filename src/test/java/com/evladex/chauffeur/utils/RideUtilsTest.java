/*
 * Checks RideUtils against rides stored through RideRepository in a freshly set up Realm: which
 * ride counts as current, and which order number a ride sorts by. Each test starts from an emptied
 * ride table.
 */
package com.evladex.chauffeur.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.evladex.chauffeur.model.Ride;
import com.evladex.chauffeur.model.realm.RideRepository;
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
public class RideUtilsTest {

    private final RideUtils rideUtils = new RideUtils(RuntimeEnvironment.getApplication());

    /**
     * Realm must be initialised and DatabaseRealm set up before any repository call; clearRides
     * then isolates each test.
     */
    @Before
    public void setUp() {
        Realm.init(RuntimeEnvironment.getApplication());
        new DatabaseRealm().setup();
        new RideRepository().clearRides();
    }

    /**
     * Builds an unsaved Ride with only the fields these checks read.
     */
    private static Ride ride(int id, String state, int pickUpOrder, int dropOffOrder) {
        Ride ride = new Ride();
        ride.id = id;
        ride.state = state;
        ride.pick_up_order = pickUpOrder;
        ride.drop_off_order = dropOffOrder;
        return ride;
    }

    @Test
    public void theCurrentRideIsTheOneUnderWay() {
        // With no rides stored there is no current ride, and null is returned.
        assertNull(rideUtils.getCurrentRide());
        new RideRepository().storeOrUpdateRides(new ArrayList<>(Arrays.asList(
                ride(1, Ride.AFFECTED_STRING, 1, 2), ride(2, Ride.WAY_TO_PICK_UP_STRING, 3, 4))));
        // Ride 1 is only AFFECTED, and ride 2 is on its way to pick-up, so ride 2 is the current
        // one.
        assertEquals(2, rideUtils.getCurrentRide().id);
    }

    @Test
    public void ridesSortByTheirNextStop() {
        // While waiting for pick-up the ride sorts by its pick-up order (3). Once packages are on
        // board it sorts by its drop-off order (6).
        assertEquals(3, rideUtils.getSmallerRideOrderNumber(ride(1, Ride.WAIT_PICK_UP_STRING, 3, 6)));
        assertEquals(6, rideUtils.getSmallerRideOrderNumber(ride(1, Ride.PACKAGES_ON_BOARD_STRING, 3, 6)));
    }
}
