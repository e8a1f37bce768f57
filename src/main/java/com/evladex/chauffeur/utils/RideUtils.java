package com.evladex.chauffeur.utils;

import android.content.Context;

import com.evladex.chauffeur.model.Ride;
import com.evladex.chauffeur.model.realm.RideRepository;

import java.util.ArrayList;

/**
 * Rules over the stored rides.
 */
public class RideUtils {

    Context mContext;

    public RideUtils(Context context) {
        mContext = context;
    }

    /**
     * The first stored ride the driver is carrying out, from heading to the pick-up until the
     * drop-off; null when there is none.
     */
    public Ride getCurrentRide() {
        // Read afresh on every call; a null list gives null.
        ArrayList<Ride> rides = new RideRepository().getRides();
        if (rides == null) {
            return null;
        }
        // When several rides are in progress, the stored order decides which is returned. Null
        // entries are skipped.
        for (Ride ride : rides) {
            if (ride != null && isInProgress(ride)) {
                return ride;
            }
        }
        return null;
    }

    private boolean isInProgress(Ride ride) {
        return ride.isWayTo() || ride.isWait() || ride.isStarted()
                || ride.isWayToPickUp() || ride.isWaitPickUp() || ride.isPickUpDone()
                || ride.isPackagesOnBoard() || ride.isWayToDropOff() || ride.isWaitDropOff();
    }

    /**
     * The order number of the ride's next stop: the drop-off once the pick-up is done, else the
     * pick-up.
     */
    public int getSmallerRideOrderNumber(Ride ride) {
        // From pick-up done onward the drop-off is next. Any other state, including those not in
        // progress, gives pick_up_order.
        if (ride.isPickUpDone() || ride.isPackagesOnBoard() || ride.isWayToDropOff() || ride.isWaitDropOff()) {
            return ride.drop_off_order;
        }
        return ride.pick_up_order;
    }
}
