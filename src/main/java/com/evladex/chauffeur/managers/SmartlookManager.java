/*
 * Sends custom events to the Smartlook SDK. Each event is named by the description text of an
 * `EventType` constant, not by the constant's name. `logAction` turns a ride action plus a job
 * type into one of these events, and `logEvent` is called directly for screen and button events.
 */
package com.evladex.chauffeur.managers;

import com.evladex.driver.data.models.Action;
import com.evladex.driver.data.models.JobType;
import com.evladex.driver.helpers.EnumUtils;
import com.cyvazo.sdk.smartlook.Smartlook;

public class SmartlookManager {

    private static final String TAG = SmartlookManager.class.getSimpleName();

    /**
     * The text passed to each constant is what gets sent as the event name. Renaming a constant
     * leaves the recorded event unchanged, while editing its text starts a new event name.
     */
    public enum EventType {

        LIVE_PROPOSITION("Live proposition received by the app"),
        ACCEPT_LIVE("Driver clicks on accept on live proposition"),
        JOBS_LIST_ACCESS("Driver clicks on jobs list button at the top of the screen"),
        JOBS_DETAILS_ACCESS("Driver clicks on a job from the jobs list"),
        MAP_ACCESS("Driver clicks on map button at the top of the screen"),
        JOB_DETAILS_EXPAND("Driver expands job details on the map"),
        JOB_DETAILS_SCROLL("Driver scrolls up or down on the ride details page"),
        WAIT_PICK_UP("Driver switches pickup status form way to to wait"),
        WAIT_DROP_OFF("Driver switches dropoff status form way to to wait"),
        DROP_OFF_DONE("Driver switches dropoff status form wait to finished"),
        NO_SHOW("Driver clicks on no show button"),
        MAP_NAVIGATION_ACCESS("Driver clicks on no show button"),
        RIDE_DETAILS_NAVIGATION_ACCESS("Driver clicks on navigation button (ride addresses) on the ride details page");

        private final String queryName;

        public String getQueryName() {
            return queryName;
        }

        EventType(String name) {

            this.queryName = name;
        }

        public static EventType parse(String name) {

            return EnumUtils.toEnum(EventType.class, name);
        }
    }


    /**
     * `event` must not be null, since its text is read before the SDK call.
     */
    public static void logEvent(EventType event){
        Smartlook.trackCustomEvent(event.getQueryName());
    }


    /**
     * Only three cases log anything: `NO_SHOW`, `WAIT` on a pick-up or drop-off job, and `DONE` on
     * a drop-off job. Any other action, or a null or other job type, logs nothing.
     * `action.getName()` must not be null, since a switch on a null enum throws
     * `NullPointerException`.
     */
    public static void logAction(Action action, JobType jobType) {

        switch (action.getName()) {

            case NO_SHOW:
                logEvent(EventType.NO_SHOW);
                break;

            case WAIT:
                if (jobType != null) {
                    if (jobType == JobType.PICK_UP_JOB) {
                        logEvent(EventType.WAIT_PICK_UP);
                    } else if (jobType == JobType.DROP_OFF_JOB) {
                        logEvent(EventType.WAIT_DROP_OFF);
                    }
                }
                break;
            // With no break, `DONE` continues into `default`, whose return ends the method just as
            // a break would.
            case DONE:
                if (jobType != null) {
                    if (jobType == JobType.DROP_OFF_JOB) {
                        logEvent(EventType.DROP_OFF_DONE);
                    }
                }

            default:
                return;

        }
    }
}
