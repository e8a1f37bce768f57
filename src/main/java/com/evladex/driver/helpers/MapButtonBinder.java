/*
 * Sets the visibility of map overlay buttons from the current job list and from the company
 * settings saved in AppPreferences, and for one button also its icon. Each method works on its
 * own, returns early on a missing view, and changes only the views passed to it.
 */
package com.evladex.driver.helpers;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.evladex.chauffeur.AppPreferences;
import com.evladex.chauffeur.R;
import com.evladex.chauffeur.model.SaasCompany;
import com.evladex.chauffeur.model.SaasOfficeV3;
import com.evladex.driver.data.models.Job;
import com.evladex.driver.data.models.NavigationApp;

import java.util.List;

public final class MapButtonBinder {

    private MapButtonBinder() {}

    /**
     * Leaves the icon unchanged; only visibility is updated.
     */
    public static void bindWazeButton(List<Job> jobs, ImageButton wazeButton) {
        bindWazeButton(jobs, wazeButton, null);
    }

        /**
         * The button is shown only when the first job exists and is in a future state, so an empty
         * list or a first job in a past state hides it. A GOOGLE_MAPS choice shows the Google Maps
         * icon and any other non-null choice the Waze icon; a null choice keeps the current image.
         */
        public static void bindWazeButton(List<Job> jobs, ImageButton wazeButton, NavigationApp navigationApp) {
        if (wazeButton == null) {
            return;
        }
        if (jobs == null || jobs.isEmpty()) {
            wazeButton.setVisibility(View.GONE);
        } else {
            Job job = jobs.get(0);
            if (job != null && JobUtils.isFutureState(job.getState())) {
                wazeButton.setVisibility(View.VISIBLE);
                if(navigationApp != null) {
                    switch (navigationApp) {
                        case GOOGLE_MAPS:
                            wazeButton.setImageResource(R.drawable.icon_google_maps_80dp);
                            break;
                        default:
                            wazeButton.setImageResource(R.drawable.icon_waze_80dp);
                            break;
                    }
                }

            } else {
                wazeButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Visible only with at least two jobs; zero or one job, or a null list, hides it.
     */
    public static void bindZoomButton(List<Job> jobs, ImageButton zoomButton) {
        if (zoomButton == null) {
            return;
        }
        if (jobs == null || jobs.size() < 2) {
            zoomButton.setVisibility(View.GONE);
        } else {
            zoomButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Visible only when a company is saved in preferences and its driver_can_create_asap_free_ride
     * flag is set; a null context hides the button.
     */
    public static void bindLiveRideButton(final Context context, ImageButton asapButton) {
        if (asapButton == null) {
            return;
        }

        boolean visible = false;

        if (context != null) {
            final AppPreferences appPreferences = new AppPreferences(context);
            SaasCompany saasCompany = appPreferences.getSaasCompagny();
            visible = saasCompany != null && saasCompany.driver_can_create_asap_free_ride;
        }
        asapButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Both views must be present or nothing changes. They are shown together only when the saved
     * company has an office with chat_enabled, and hidden together otherwise.
     */
    public static void bindChatButton(final Context context, ImageButton chatButton, RelativeLayout relativeLayoutChat) {

        if (chatButton == null) {
            return;
        }
        if (relativeLayoutChat == null) {
            return;
        }
        boolean visible = false;
        if (context != null) {
            final AppPreferences appPreferences = new AppPreferences(context);
            SaasCompany saasCompany = appPreferences.getSaasCompagny();
            if (saasCompany != null) {
                SaasOfficeV3 saasOfficeV3 = saasCompany.getSaasOffice();
                visible = saasOfficeV3 != null && saasOfficeV3.chat_enabled;
            }
        }
        chatButton.setVisibility(visible ? View.VISIBLE : View.GONE);
        relativeLayoutChat.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
