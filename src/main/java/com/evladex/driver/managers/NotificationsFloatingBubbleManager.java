/*
 * Decides whether the floating notifications widget service should run, and then starts or stops
 * NotificationsFloatingWidgetService through the given Context. A single shared instance, created
 * on first getInstance call, reads the injected preference flags and the overlay permission. The
 * constructor fills preferenceService from the app component, so Injector must be set up before
 * the first getInstance call. Each checkIfBubbleShouldShow call issues either a start or a stop,
 * never neither.
 */
package com.evladex.driver.managers;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

import com.evladex.driver.components.Injector;
import com.evladex.driver.services.IPreferenceService;
import com.evladex.driver.services.NotificationsFloatingWidgetService;

import javax.inject.Inject;

public class NotificationsFloatingBubbleManager {
    private static NotificationsFloatingBubbleManager sInstance;
    @Inject
    IPreferenceService preferenceService;

    public static NotificationsFloatingBubbleManager getInstance() {
        if (sInstance == null) {
            sInstance = new NotificationsFloatingBubbleManager();
        }
        return sInstance;
    }

    public NotificationsFloatingBubbleManager() {
        Injector.getAppComponent().inject(this);
    }

    public void checkIfBubbleShouldShow(Context context, boolean shouldBeVisible) {
        // Every condition must hold for a start. For example, shouldBeVisible true with the widget
        // preference off ends in stopService, so a running widget is torn down as soon as any
        // condition fails.
        if (shouldBeVisible && preferenceService.isShowNotificationsFloatingWidget() && canShowWidget(context)) {
            Intent notificationsFloatingWidgetIntent = new Intent(context, NotificationsFloatingWidgetService.class);
            context.startService(notificationsFloatingWidgetIntent);
        } else {
            Intent notificationsFloatingWidgetIntent = new Intent(context, NotificationsFloatingWidgetService.class);
            context.stopService(notificationsFloatingWidgetIntent);
        }

    }

    /**
     * On API 23 and above the overlay permission must be granted. Below that, only the login and
     * widget preference flags decide.
     */
    public boolean canShowWidget(Context context) {
        return preferenceService.isLoggedIn() && preferenceService.isShowNotificationsFloatingWidget() &&
                (!(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) || Settings.canDrawOverlays(context));
    }
}
