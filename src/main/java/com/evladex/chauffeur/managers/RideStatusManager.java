package com.evladex.chauffeur.managers;

import android.content.Context;

import com.evladex.chauffeur.R;
import com.evladex.chauffeur.model.Ride;
import com.evladex.chauffeur.network.WebRequestManager;

/**
 * Ride states as the driver sees them, and the actions that move a ride from one to the next.
 */
public class RideStatusManager {

    Context mContext;

    public RideStatusManager(Context context) {
        mContext = context;
    }

    /**
     * Sends the action on the ride; a context that listens to requests hears the outcome.
     */
    public void changeStatus(RideActionType action, Ride ride) {
        // ride must not be null. A context that does not implement the callback sends the request
        // with no listener, so its outcome is not reported.
        WebRequestManager.RequestResponseCallback callback = mContext instanceof WebRequestManager.RequestResponseCallback
                ? (WebRequestManager.RequestResponseCallback) mContext : null;
        // getRequest hands its first two values on as the action and the ride, in that order.
        new WebRequestManager(mContext, callback).getRequest(action.getValue(), ride.id, null, null);
    }

    /**
     * The title of a ride in a list; a state with no title of its own shows as sent.
     */
    public static String getStatusTitle(Context context, String state) {
        // A null state must be caught here, because a switch on a null String throws
        // NullPointerException.
        if (state == null) {
            return "";
        }
        switch (state) {
            case Ride.AFFECTED_STRING:
                return context.getString(R.string.state_assigned);
            case Ride.ACCEPTED_STRING:
                return context.getString(R.string.state_accepted);
            case Ride.WAY_TO_STRING:
            // The three way-to states share one title, as do the wait and no-show groups below.
            case Ride.WAY_TO_PICK_UP_STRING:
            case Ride.WAY_TO_DROP_OFF_STRING:
                return context.getString(R.string.state_way_to);
            case Ride.WAIT_STRING:
            case Ride.WAIT_PICK_UP_STRING:
            case Ride.WAIT_DROP_OFF_STRING:
                return context.getString(R.string.state_wait);
            case Ride.NO_SHOW_STRING:
            case Ride.NO_SHOW_PICK_UP_STRING:
            case Ride.NO_SHOW_DROP_OFF_STRING:
                return context.getString(R.string.state_no_show);
            case Ride.PERSO_CREATED_STRING:
                return context.getString(R.string.state_personal);
            case Ride.FINISHED_STRING:
                return context.getString(R.string.state_done);
            default:
                return state;
        }
    }

    /**
     * True from the start of the ride to its end, while the trip is tracked.
     */
    public static boolean isRideStateStartedForGallevo(String state) {
        // equals is called on the constants, so a null state gives false like any other state not
        // listed.
        return Ride.STARTED_STRING.equals(state) || Ride.PICK_UP_DONE.equals(state)
                || Ride.PACKAGES_ON_BOARD_STRING.equals(state) || Ride.WAY_TO_DROP_OFF_STRING.equals(state)
                || Ride.WAIT_DROP_OFF_STRING.equals(state);
    }
}
