/*
 * Builds the two-half bar: the base constructor detects this class and lays out refuse and accept
 * halves. reverse true puts accept on the left, and ACCEPT's color sits behind both.
 */
package com.evladex.chauffeur.views;

import android.content.Context;

import com.evladex.chauffeur.R;
import com.evladex.chauffeur.managers.RideActionType;
import com.evladex.chauffeur.model.Ride;

public class AcceptRefuseButton extends AbstractActionButton {

    public AcceptRefuseButton(Context context, Ride ride, boolean reverse) {
        super(context,
                RideActionType.ACCEPT.getStringResourceId(),
                RideActionType.ACCEPT,
                RideActionType.ACCEPT.getColorResourceId(),
                R.drawable.ic_ride_finished,
                ride,
                reverse);
    }
}
