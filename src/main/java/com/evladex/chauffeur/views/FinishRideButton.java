/*
 * A bar that sends RideActionType.FINISH when tapped. Its label is the delivery finish string when
 * ride.isDeliveryRequest() is true, otherwise FINISH's own. The ride is read before super runs, so
 * it must be non-null.
 */
package com.evladex.chauffeur.views;

import android.content.Context;

import com.evladex.chauffeur.R;
import com.evladex.chauffeur.managers.RideActionType;
import com.evladex.chauffeur.model.Ride;

public class FinishRideButton extends AbstractActionButton {

    public FinishRideButton(Context context, Ride ride) {
        super(context,
                ride.isDeliveryRequest() ? R.string.finish_delivery_button : RideActionType.FINISH.getStringResourceId(),
                RideActionType.FINISH,
                RideActionType.FINISH.getColorResourceId(),
                R.drawable.ic_ride_finished,
                ride);
    }
}
