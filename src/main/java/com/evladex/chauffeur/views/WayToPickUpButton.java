/*
 * A bar that sends RideActionType.WAY_TO_PICK_UP for the ride when tapped, showing that type's
 * label and color beside the approaching icon, with white text.
 */
package com.evladex.chauffeur.views;

import android.content.Context;

import com.evladex.chauffeur.R;
import com.evladex.chauffeur.managers.RideActionType;
import com.evladex.chauffeur.model.Ride;

public class WayToPickUpButton extends AbstractActionButton {

    public WayToPickUpButton(Context context, Ride ride) {
        super(context,
                RideActionType.WAY_TO_PICK_UP.getStringResourceId(),
                RideActionType.WAY_TO_PICK_UP,
                RideActionType.WAY_TO_PICK_UP.getColorResourceId(),
                R.drawable.ic_approaching,
                ride);
    }

}
