/*
 * A single bar, not the split layout, that sends RideActionType.REFUSE when tapped, using REFUSE's
 * label and color and the platform's delete icon.
 */
package com.evladex.chauffeur.views;

import android.content.Context;

import com.evladex.chauffeur.managers.RideActionType;
import com.evladex.chauffeur.model.Ride;

public class RefuserButton extends AbstractActionButton {

    public RefuserButton(Context context, Ride ride) {
        super(context,
                RideActionType.REFUSE.getStringResourceId(),
                RideActionType.REFUSE,
                RideActionType.REFUSE.getColorResourceId(),
                android.R.drawable.ic_delete,
                ride);
    }
}
