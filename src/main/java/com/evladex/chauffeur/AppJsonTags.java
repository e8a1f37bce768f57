/*
 * Names the JSON keys read from or written to server payloads, plus a few intent action and event
 * names. All fields but one are mutable statics.
 */
package com.evladex.chauffeur;

public class AppJsonTags {
    public static String SUCCESS_TAG = "successful";
    public static String TYPE_TAG = "type";
    public static String MESSAGE_TAG = "message";
    public static String RIDE_TAG = "ride";
    public static String NEW_RIDE_ID_TAG = "new_ride_id";
    public static String STATE_TAG = "state";
    public static String ADDRESS_PICK_UP_TAG = "address_pick_up";
    public static String ADDRESS_DROP_OFF_TAG = "address_drop_off";
    /**
     * The key differs from the field name; the payload field is "ride_price_human".
     */
    public static String RIDE_PRICE_TAG = "ride_price_human";
    public static String RIDE_ID_TAG = "ride_id";
    public static String ACTION_TAG = "action";
    /**
     * Has no TAG suffix, but its value is used like the other keys.
     */
    public static String CHANGE_RIDE_STATUS = "change_ride_status";
    public static String DISTANCE_TAG = "distance";
    public static String PAID_TAG = "paid";
    public static String TITLE_TAG = "title";
    public static String DATE_TIME_TAG = "datetime";
    public static String SLOTS_TAG = "slots";
    public static String DATE_TAG = "date";
    public static String DESIGNATION_TAG = "designation";
    public static String HOUR_TAG = "hour";
    public static String TIMEOUT_TAG = "timeout";
    public static String ID_TAG = "id";
    public static String SOUND_TAG = "sound";
    public static String VEHICLE_TYPE_TAG = "vehicle_type";
    /**
     * Both waiting-time fields map to short keys: "delay" and "extra".
     */
    public static String DELAY_RIDE_WAITED_TAG = "delay";
    public static String EXTRA_RIDE_WAITED_TAG = "extra";
    /**
     * The only final field. As a compile-time constant, it can be used as a switch case label.
     */
    public static final String JOB_TAG = "job";
    /**
     * A fully qualified intent action string, not a JSON key.
     */
    public static String PAYMENT_ACTION_TAG = "com.evladex.chauffeur.action.PAYMENT_ACTION";
    public static String EVENT_TYPE_TAG = "eventType";
    public static String EVENT_BUBBLE_CLICK_NOTIFICATION = "bubble_click_notification";
    public static String URL = "url";
    public static String UNTIL_TAG = "until";
    public static String SURGE_COEFFICIENT = "surge_coefficient";
}
