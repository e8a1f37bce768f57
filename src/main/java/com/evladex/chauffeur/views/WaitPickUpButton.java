/*
 * A bar that sends RideActionType.WAIT_PICK_UP for the ride when tapped, with that type's label
 * and color and the on-site icon.
 */
package com.evladex.chauffeur.views;

import android.content.Context;

import com.evladex.chauffeur.R;
import com.evladex.chauffeur.managers.RideActionType;
import com.evladex.chauffeur.model.Ride;

public class WaitPickUpButton extends AbstractActionButton {

    public WaitPickUpButton(Context context, Ride ride) {
        super(context,
                RideActionType.WAIT_PICK_UP.getStringResourceId(),
                RideActionType.WAIT_PICK_UP,
                RideActionType.WAIT_PICK_UP.getColorResourceId(),
                R.drawable.ic_on_site,
                ride);
        // Turns the label black after super, once the single layout has created mTextView.
        mTextView.setTextColor(getResources().getColor(R.color.black));
    }
}
