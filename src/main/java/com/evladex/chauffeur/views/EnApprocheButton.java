/*
 * A single bar that sends RideActionType.WAY_TO for the ride when tapped, showing WAY_TO's label
 * and color with the approaching icon and the base white text.
 */
package com.evladex.chauffeur.views;

import android.content.Context;

import com.evladex.chauffeur.R;
import com.evladex.chauffeur.managers.RideActionType;
import com.evladex.chauffeur.model.Ride;

public class EnApprocheButton extends AbstractActionButton {

    public EnApprocheButton(Context context, Ride ride) {
        super(context,
                RideActionType.WAY_TO.getStringResourceId(),
                RideActionType.WAY_TO,
                RideActionType.WAY_TO.getColorResourceId(),
                R.drawable.ic_approaching,
                ride);
    }

}
