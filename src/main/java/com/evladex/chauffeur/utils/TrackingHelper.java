package com.evladex.chauffeur.utils;

import com.evladex.chauffeur.model.DriverStatus;
import com.evladex.driver.data.models.ActionName;
import com.evladex.driver.data.models.JobType;

/**
 * Names and values of the events and user attributes sent to the tracker.
 */
public class TrackingHelper {

    /**
     * The value of a "visited_page" event, looked up by the tag of the screen.
     */
    public enum VisitedPagesValue {

        /**
         * The first string is the tag fromString looks up, and the second is the value sent. Tags
         * must differ: with a repeat, the first constant declared wins.
         */
        JOBS("JobsFragment", "jobs_list"),
        REQUEST_DETAIL("RequestDetailFragment", "request_detail"),
        MAP_REQUEST_EXPANDED("map_request_extended", "request_map_expanded"),
        MAP_REQUEST_COLLAPSED("map_request_collapsed", "request_map_collapsed"),
        AVAILABLE_ACTIONS("AvailableActionsFragment", "available_actions"),
        HISTORY("HistoryFragment", "history"),
        CONTACT_OPERATOR("ContactOperatorFragment", "contact_operator"),
        ZONES("ZonesFragment", "zones"),
        CUSTOM_AGENDA("CustomAgendaFragment", "agenda"),
        PROFILE("ProfilFragment", "profile");

        private final String tag;
        private final String value;

        VisitedPagesValue(String tag, String value) {
            this.tag = tag;
            this.value = value;
        }

        /**
         * Null for a tag no page has.
         */
        public static VisitedPagesValue fromString(String tag) {
            for (VisitedPagesValue page : values()) {
                // A null tag matches no page and gives null.
                if (page.tag.equals(tag)) {
                    return page;
                }
            }
            return null;
        }

        @Override
        public String toString() {
            // Returns the sent value, not the constant's name, so concatenating a page gives
            // "jobs_list" rather than JOBS.
            return value;
        }
    }

    /**
     * The actions a driver takes on a job; the automatic ones (acknowledge, ignore) are not
     * tracked.
     */
    public static boolean shouldTrackEvent(ActionName name) {
        // A null name is not tracked.
        return name != null && name != ActionName.ACKNOWLEDGE && name != ActionName.IGNORE;
    }

    public static String getTrackingKeyFromActionName(ActionName name) {
        // name must not be null.
        return "action_" + name.getQueryName();
    }

    /**
     * The kind of stop the action was taken at, or the action itself for a request action.
     */
    public static String getTrackingValueFromActionNameAndType(ActionName name, JobType jobType) {
        if (jobType == JobType.PICK_UP_JOB) {
            return name.getQueryName() + "_pick_up";
        } else if (jobType == JobType.DROP_OFF_JOB) {
            return name.getQueryName() + "_drop_off";
        } else if (jobType == JobType.ADDITIONAL_STOP_JOB) {
            return name.getQueryName() + "_stop";
        }
        // Any other job type, null included, gives the bare query name.
        return name.getQueryName();
    }

    public static String getAvailabilityStatusValueFromStatus(int status) {
        switch (status) {
            case DriverStatus.AVAILABLE:
                return "available";
            case DriverStatus.PAUSE:
                return "on_break";
            // Every code other than AVAILABLE and PAUSE, unknown ones included, is sent as
            // "unavailable".
            default:
                return "unavailable";
        }
    }
}
