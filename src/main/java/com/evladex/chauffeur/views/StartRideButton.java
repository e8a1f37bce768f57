/*
 * A bar that sends RideActionType.START for the ride when tapped, showing START's label and color
 * beside the start-ride icon.
 */
package com.evladex.chauffeur.views;

import android.content.Context;

import com.evladex.chauffeur.R;
import com.evladex.chauffeur.managers.RideActionType;
import com.evladex.chauffeur.model.Ride;

public class StartRideButton extends AbstractActionButton {

    public StartRideButton(Context context, Ride ride) {

        super(context,
                RideActionType.START.getStringResourceId(),
                RideActionType.START,
                RideActionType.START.getColorResourceId(),
                R.drawable.ic_start_ride,
                ride);
    }
}
