/*
 * Turns an integer status code into what is needed to display it: a localized name, plus drawable
 * and color resource ids for the notification icon, the action bar state and the notification
 * bubbles. The Context is used only to read the name string. The other fields hold raw resource
 * ids for callers to resolve.
 */
package com.evladex.chauffeur.model;

import android.content.Context;

import com.evladex.chauffeur.R;

public class DriverStatus {
    /**
     * Codes 0 to 2 are the recognized statuses; any other code goes to the default branch.
     */
    public static final int UNAVAILABLE = 0;
    public static final int AVAILABLE = 1;
    public static final int PAUSE = 2;

    public int code;
    public String name;
    public int drawableRes;
    public int actionBarStateRes;
    public int colorRes;
    public int notificationsBubbleBackgroundRes;
    public int notificationsBubbleMessageBackgroundRes;

    /**
     * code always keeps the value passed in, even when the default branch supplies the resources.
     */
    public DriverStatus(Context context, int status) {
        this.code = status;
        switch (status) {
            case UNAVAILABLE:
                this.name = context.getString(R.string.status_indispo);
                this.drawableRes = R.drawable.ic_notification_unavailable;
                this.actionBarStateRes = R.drawable.driver_unavailable_background_rounded;
                this.colorRes = R.color.status_indispo;
                this.notificationsBubbleBackgroundRes = R.drawable.background_white_rounded_red_stroke;
                // UNAVAILABLE and PAUSE share the same orange-stroked message bubble background.
                this.notificationsBubbleMessageBackgroundRes = R.drawable.background_white_orange_stroke_rounded_corners;
                break;
            case AVAILABLE:
                this.name = context.getString(R.string.status_dispo);
                this.drawableRes = R.drawable.ic_notification_available;
                this.actionBarStateRes = R.drawable.driver_available_background_rounded;
                this.colorRes = R.color.status_dispo;
                this.notificationsBubbleBackgroundRes = R.drawable.background_rounded_green;
                this.notificationsBubbleMessageBackgroundRes = R.drawable.background_white_green_stroke_rounded_corners;
                break;
            case PAUSE:
                this.name = context.getString(R.string.status_en_pause);
                this.drawableRes = R.drawable.ic_notification_on_break;
                this.actionBarStateRes = R.drawable.driver_on_break_background_rounded;
                this.colorRes = R.color.status_pause;
                this.notificationsBubbleBackgroundRes = R.drawable.background_rounded_orange;
                this.notificationsBubbleMessageBackgroundRes = R.drawable.background_white_orange_stroke_rounded_corners;
                break;
            // An unknown code looks unavailable in its name, icon, action bar and color, but takes
            // AVAILABLE's green bubble background and the orange-stroked message background.
            // Example: status 5 shows the unavailable name with a green bubble.
            default:
                this.name = context.getString(R.string.status_indispo);
                this.drawableRes = R.drawable.ic_notification_unavailable;
                this.actionBarStateRes = R.drawable.driver_unavailable_background_rounded;
                this.colorRes = R.color.status_indispo;
                this.notificationsBubbleBackgroundRes = R.drawable.background_rounded_green;
                this.notificationsBubbleMessageBackgroundRes = R.drawable.background_white_orange_stroke_rounded_corners;
        }
    }
}
