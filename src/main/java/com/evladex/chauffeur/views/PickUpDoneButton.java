package com.evladex.chauffeur.views;

import android.content.Context;

import com.evladex.chauffeur.R;
import com.evladex.chauffeur.managers.RideActionType;
import com.evladex.chauffeur.model.Ride;

/**
 * A ride status change button to indicate that the chauffeur has picked up the client
 */
public class PickUpDoneButton extends AbstractActionButton {

    /**
     * Sends PICK_UP_DONE; the label is switched to black after the base sets it white.
     */
    public PickUpDoneButton(Context context, Ride ride) {
        super(context,
                RideActionType.PICK_UP_DONE.getStringResourceId(),
                RideActionType.PICK_UP_DONE,
                RideActionType.PICK_UP_DONE.getColorResourceId(),
                R.drawable.ic_on_site,
                ride);
        // Safe only because this is a single-action button, so mTextView is set.
        mTextView.setTextColor(getResources().getColor(R.color.black));
    }
}
