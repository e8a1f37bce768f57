/*
 * Relays a payment broadcast as a refresh_ride_list broadcast that carries the same ride id and
 * paid flag, so any listener for the refresh can update that one ride.
 */
package com.evladex.chauffeur.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.evladex.chauffeur.AppJsonTags;

public class MyPaymentReceiver extends BroadcastReceiver {

    public static final String REFRESH_RIDE_LIST = "refresh_ride_list";
    int receivedRideId;
    boolean receivedPayed;
    Context mContext;
    public MyPaymentReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        mContext = context;
        // Only the payment action is relayed. Missing extras become ride id 0 and paid false, and
        // those defaults are forwarded unchanged.
        if (intent.getAction().equals(AppJsonTags.PAYMENT_ACTION_TAG)) {
            receivedRideId = intent.getIntExtra(AppJsonTags.RIDE_ID_TAG, 0);
            receivedPayed = intent.getBooleanExtra(AppJsonTags.PAID_TAG, false);
            sendIntent();
        }
    }
    /**
     * Reads the context and values stored by onReceive, so it depends on onReceive having set them
     * first.
     */
    private void sendIntent(){
        Intent intent = new Intent(REFRESH_RIDE_LIST);
        intent.putExtra(AppJsonTags.RIDE_ID_TAG, receivedRideId);
        intent.putExtra(AppJsonTags.PAID_TAG, receivedPayed);
        mContext.sendBroadcast(intent);
    }

}
