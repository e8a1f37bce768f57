/*
 * A bar that sends RideActionType.WAIT when tapped, with WAIT's label and color and the on-site
 * icon.
 */
package com.evladex.chauffeur.views;

import android.content.Context;

import com.evladex.chauffeur.R;
import com.evladex.chauffeur.managers.RideActionType;
import com.evladex.chauffeur.model.Ride;

public class SurPlaceButton extends AbstractActionButton {

    public SurPlaceButton(Context context, Ride ride) {
        super(context, RideActionType.WAIT.getStringResourceId(),
                RideActionType.WAIT, RideActionType.WAIT.getColorResourceId(),
                R.drawable.ic_on_site,
                ride);
        // Runs after super, which created mTextView in the single layout, and turns the white
        // label black.
        mTextView.setTextColor(getResources().getColor(R.color.black));
    }
}
