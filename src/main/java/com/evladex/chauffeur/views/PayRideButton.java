/*
 * A bar that sends RideActionType.PAY_REQUEST for the ride when tapped, with PAY_REQUEST's label
 * and color and the filled cash icon, in the icon-and-label layout.
 */
package com.evladex.chauffeur.views;

import android.content.Context;

import com.evladex.chauffeur.R;
import com.evladex.chauffeur.managers.RideActionType;
import com.evladex.chauffeur.model.Ride;

public class PayRideButton extends AbstractActionButton {

    public PayRideButton(Context context, Ride ride) {
        super(context,
                RideActionType.PAY_REQUEST.getStringResourceId(),
                RideActionType.PAY_REQUEST,
                RideActionType.PAY_REQUEST.getColorResourceId(),
                R.drawable.receive_cash_filled,
                ride);
    }
}
