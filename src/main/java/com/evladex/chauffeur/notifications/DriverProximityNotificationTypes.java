package com.evladex.chauffeur.notifications;

public class DriverProximityNotificationTypes {

    /**
     * Driver is on route to pickup location
     */
    public final static String WAY_TO_PICK_UP_NOTIFICATION = "way_to_pick_up_notification";

    /**
     * Driver is on route to destination location
     */
    public final static String WAY_TO_DROP_OFF_NOTIFICATION = "way_to_drop_off_notification";

    /**
     * Driver is waiting at pickup location
     */
    public final static String WAIT_PICK_UP_NOTIFICATION = "wait_pick_up_notification";

    /**
     * Driver is waiting at destination location
     */
    public final static String WAIT_DROP_OFF_NOTIFICATION = "wait_drop_off_notification";

    /**
     * Notification that driver is on break
     */
    public final static String DRIVER_ON_BREAK_NOTIFICATION = "driver_on_break_notification";

    /**
     * Notification that driver's location tracking failed and cant receive job
     */
    public final static String DRIVER_NO_LOCATION_TRACKING_NOTIFICATION = "driver_no_location_tracking_notification";

    /**
     * Notifications about events associated with this job
     */
    public final static String WAIT_NOTIFICATION = "wait_notification";
    /**
     * The values are plain strings, so each must stay unique to tell notification types apart.
     */
    public final static String START_NOTIFICATION = "start_notification";
    // special notification for delivery job
    public final static String FINISH_DELIVERY_NOTIFICATION = "finish_delivery_notification";
    public final static String FINISH_NOTIFICATION = "finish_notification";

    /**
     * Shared preference keys
     */
    public final static String SHOW_WAY_TO_NOTIFICATION_SETTING = "show_way_to_notification_setting";
    /**
     * Each key holds a ShowSetting int value; START and FINISH have their own keys, separate from
     * the WAIT and WAY_TO groups.
     */
    public final static String SHOW_WAIT_NOTIFICATION_SETTING = "show_wait_notification_setting";
    public final static String SHOW_START_NOTIFICATION_SETTING = "show_start_notification_setting";
    public final static String SHOW_FINISH_NOTIFICATION_SETTING = "show_finish_notification_setting";

    /**
     * Display modes for each notification group. The int codes are kept distinct so fromInt maps
     * each back to exactly one constant.
     */
    public enum ShowSetting {
        /**
         * Special setting for error
         */
        ERROR(-1),

        /**
         * Notification is disabled
         */
        DISABLED(0),

        /**
         * Notification is shown and makes sound
         */
        ENABLED(1),

        /**
         * Notification is shown only visually
         */
        ALERT_ONLY(2);

        /**
         * Integer code for each setting, so the choice can be stored as an int under the
         * SHOW_*_SETTING keys and read back with fromInt.
         */
        private int intValue;

        ShowSetting(int i) {
            this.intValue = i;
        }

        public int getValue() {
            return intValue;
        }

        /**
         * Linear scan over all constants; returns null, not ERROR, when no constant has the given
         * value, so callers must handle null separately from the -1 error setting.
         */
        public static ShowSetting fromInt(int value) {
            for (ShowSetting type : ShowSetting.values()) {
                if (type.getValue() == value) {
                    return type;
                }
            }
            return null;
        }
    }
}
