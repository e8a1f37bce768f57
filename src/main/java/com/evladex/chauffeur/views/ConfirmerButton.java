/*
 * A single icon-and-label bar that sends RideActionType.ACCEPT for the ride when tapped, using
 * ACCEPT's label and color with the ride-finished icon.
 */
package com.evladex.chauffeur.views;

import android.content.Context;

import com.evladex.chauffeur.R;
import com.evladex.chauffeur.managers.RideActionType;
import com.evladex.chauffeur.model.Ride;

public class ConfirmerButton extends AbstractActionButton {

    public ConfirmerButton(Context context, Ride ride) {
        super(context,
                RideActionType.ACCEPT.getStringResourceId(),
                RideActionType.ACCEPT,
                RideActionType.ACCEPT.getColorResourceId(),
                R.drawable.ic_ride_finished,
                ride);
    }
}
