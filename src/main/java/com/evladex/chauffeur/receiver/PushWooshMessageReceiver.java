/*
 * Feeds Pushwoosh push messages into NotificationsManager. The receive context is kept in a field
 * because onMessageReceive gets only the intent.
 */
package com.evladex.chauffeur.receiver;

import android.content.Context;
import android.content.Intent;

import com.evladex.chauffeur.notifications.NotificationsManager;
import com.pushwoosh.BasePushMessageReceiver;

public class PushWooshMessageReceiver extends BasePushMessageReceiver {

    Context mContext;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Stored before calling the base receiver, so onMessageReceive has a context if the base
        // class calls it during this receive.
        mContext = context;
        super.onReceive(context,intent);
    }

    @Override
    protected void onMessageReceive(Intent intent) {
        new NotificationsManager(mContext).handlePushFromPushWoosh(intent);
    }

}
