/*
 * A bar that sends RideActionType.WAIT_DROP_OFF for the ride when tapped, using its label and
 * color with the on-site icon.
 */
package com.evladex.chauffeur.views;

import android.content.Context;

import com.evladex.chauffeur.R;
import com.evladex.chauffeur.managers.RideActionType;
import com.evladex.chauffeur.model.Ride;

public class WaitDropOffButton extends AbstractActionButton {

    public WaitDropOffButton(Context context, Ride ride) {
        super(context,
                RideActionType.WAIT_DROP_OFF.getStringResourceId(),
                RideActionType.WAIT_DROP_OFF,
                RideActionType.WAIT_DROP_OFF.getColorResourceId(),
                R.drawable.ic_on_site,
                ride);
        // mTextView is non-null here because only AcceptRefuseButton skips creating it.
        mTextView.setTextColor(getResources().getColor(R.color.black));
    }

}
