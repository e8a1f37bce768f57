/*
 * Holds one ride or delivery job as Gson reads it from JSON, along with the code tables its fields
 * are compared against. create parses the JSON and then calls parseDatetime, which turns the
 * pick-up, reservation and drop-off strings into Date fields and display texts. The is and has
 * helpers answer questions from state, type, payment_type, request_type, prices and those dates.
 * Every state check except isNotAccepted turns an exception, such as one from a null state, into
 * false. isToday, isTomorrow and isPast read date, so they depend on parseDatetime having run.
 */
package com.evladex.chauffeur.model;

import android.text.TextUtils;

import com.evladex.chauffeur.utils.DateExtension;
import com.evladex.driver.api.dto.CurrencyDto;
import com.evladex.driver.api.dto.CustomerDto;
import com.evladex.driver.api.dto.JobStopInfoDto;
import com.evladex.driver.api.dto.TimeWindowDto;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * type is checked against the four RIDE_TYPE int codes and request_type against the two request
 * class strings. payment_type is checked against the PAYMENT_TYPE strings, and state against the
 * state strings.
 */
public class Ride {

    /** Ride Types **/
    public static final int RIDE_TYPE_IMMEDIATELY = 1;
    public static final int RIDE_TYPE_SCHEDULE = 2;
    public static final int RIDE_TYPE_PERSO = 5;
    public static final int RIDE_TYPE_DISPOSAL = 6;

    //Request Type
    public static final String RIDE_TYPE_PASSENGER = "PassengerRequest";
    public static final String RIDE_TYPE_DELIVERY = "DeliveryRequest";

    /** Payment type **/
    public static final String PAYMENT_TYPE_IN_CAR = "in_car";
    public static final String PAYMENT_TYPE_LIVE = "live";
    public static final String PAYMENT_TYPE_DELAY = "delay";
    public static final String PAYMENT_TYPE_PREPAID = "prepaid";
    /**
     * in_car and forced_in_cash both count as paying in the car in isPayInCar.
     */
    public static final String PAYMENT_TYPE_FORCED_IN_CASH = "forced_in_cash";

    /** Ride States **/
    public static final String CREATED_STRING = "created";
    public static final String AUTHORIZED_STRING = "authorized";
    public static final String CANCELLED_STRING = "cancelled";
    public static final String ACCEPTED_STRING = "accepted";
    public static final String IMPOSSIBLE_STRING = "impossible";
    /**
     * way_to, way_to_pick_up and way_to_drop_off are distinct states with separate checks.
     * isBeforeStartState counts way_to but neither of the pick-up or drop-off variants.
     */
    public static final String WAY_TO_STRING = "way_to";
    public static final String WAY_TO_PICK_UP_STRING = "way_to_pick_up";
    public static final String WAY_TO_DROP_OFF_STRING = "way_to_drop_off";
    public static final String WAIT_STRING = "wait";
    public static final String WAIT_PICK_UP_STRING = "wait_pick_up";
    public static final String WAIT_DROP_OFF_STRING = "wait_drop_off";
    public static final String FINISHED_STRING = "finished";
    public static final String STARTED_STRING = "started";
    public static final String PAID_STRING = "paid";
    public static final String REFUSED_STRING = "refused";
    public static final String AFFECTED_STRING = "affected";
    public static final String NO_DRIVER_FOR_LIVE_RIDE_STRING = "no_driver_for_live_ride";
    public static final String NO_DRIVER_FOR_ADVANCE_RIDE_STRING = "no_driver_for_advance_ride";
    public static final String PERSO_CREATED_STRING = "perso_created";
    public static final String PERSO_CANCELLED_STRING = "perso_cancelled";
    public static final String PERSO_REFUSAL_STRING = "perso_refusal";
    public static final String OPERATIONAL_CANCELLED_STRING = "operational_cancelled";
    public static final String CANCELLED_AFTER_CLOSED_STRING = "cancelled_after_closed";
    public static final String CONFIRMED_RIDE_TO_BE_CANCELLED_STRING = "confirmed_ride_to_be_cancelled";
    public static final String DISPATCHED_FROZEN_STRING = "dispatched_frozen";
    /**
     * Has no _STRING suffix but is a state value like its neighbours; isPickUpDone compares state
     * with it.
     */
    public static final String PICK_UP_DONE = "pick_up_done";
    public static final String PAYMENT_FAILED_STRING = "payment_failed";
    public static final String NO_SHOW_PICK_UP_STRING = "no_show_pick_up";
    public static final String NO_SHOW_DROP_OFF_STRING = "no_show_drop_off";
    public static final String PACKAGES_ON_BOARD_STRING = "packages_on_board";
    public static final String BEING_DISPATCHED_STRING = "being_dispatched";
    public static final String BEING_AUTHORIZED_STRING = "being_authorized";
    public static final String BEING_OUTSOURCED_STRING = "being_outsourced";
    public static final String BEING_REDISPATCHED_STRING = "being_redispatched";
    public static final String DISPATCHED_STRING = "dispatched";
    public static final String NOT_DISPATCHED_STRING = "not_dispatched";
    public static final String NO_SHOW_STRING = "no_show";
    public static final String OUTSOURCE_DONE_STRING = "outsource_done";
    public static final String OUTSOURCE_FAILED_STRING = "outsource_failed";

    //Kind Ride
    public static final String SCHEDULED_RIDE = "scheduled_ride";
    public static final String PERSONAL_RIDE = "personal_ride";
    public static final String LIVE_RIDE = "live_ride";


    /** Ride Actions **/
    public static final int RANK = 6;
    /**
     * The action codes, including ACCEPT and REFUSE below, take each value from 6 to 15 exactly
     * once. They are a separate set from the ride type codes, with which RANK shares the value 6.
     */
    public static final int PAY = 7;
    public static final int WAY_TO = 10;
    public static final int WAIT = 11;
    public static final int START = 12;
    public static final int NO_SHOW = 13;
    public static final int DISPATCHING = 14;
    public static final int NOT_DISPATCHED = 15;

    public final static int ACCEPT = 8;
    public final static int REFUSE = 9;

    public int id;
    /**
     * Server state string compared with the state constants. A null value makes the guarded checks
     * return false and makes isNotAccepted throw.
     */
    public String state;
    public int timeout;

    /**
     * Null when the JSON carries no drop-off address, which is exactly what isOpenRide reports.
     */
    public AddressDropOff address_drop_off;

    public boolean is_priority_request;

    public AddressPickUp address_pick_up;

    /**
     * Ride type code matched against 1, 2, 5 and 6. When the JSON lacks it, it stays 0 and matches
     * none of the type checks.
     */
    public int type;
    public Passenger passenger;
    public VehicleType vehicle_type;
    public DeliveryCustomer recipient;
    /**
     * Either PassengerRequest or DeliveryRequest; a null or empty value makes both request checks
     * false.
     */
    public String request_type;
    public ArrayList<OrderPackageType> package_types;
    public DriverV3 driver;


    public int time_before_drop_off;

    public int time_before_pick_up;

    public String payment_type;

    /**
     * Pick-up time read with the pattern yyyy-MM-dd'T'HH:mm. When it is null, parseDatetime uses
     * the start of pick_up_time_window instead.
     */
    public String pick_up_date;

    /**
     * Parsed by parseDatetime into reservationDate with the same minute-precision pattern.
     */
    public String ride_date;
    /**
     * Optional. When it is null or empty, parseDatetime leaves arrival_date and both drop-off
     * texts untouched.
     */
    public String drop_off_date;

    public boolean is_first_ride;

    /**
     * Pick-up instant set by parseDatetime and read by isToday, isTomorrow and isPast.
     */
    public Date date;
    /**
     * Set from ride_date after the pick-up fields, so a failure here leaves it unset while date
     * and its texts are already filled.
     */
    public Date reservationDate;

    public String customer_price_string;

    public String driver_price_string;

    /**
     * An int, so an absent price stays 0, and hasNoCustomerPrice treats 0 or any negative value as
     * no price.
     */
    public int customer_price;

    /**
     * hasNoDriverPrice requires both this and driver_price_string to be non-empty before it
     * reports a driver price.
     */
    public String driver_price;

    public double co2;
    public int flight_id;
    public String flight_number;

    public String comment;
    public String invoice_state;
    public String payment_page_url;

    public int duration;
    public double distance;
    public ArrayList<AvailableAction> available_actions;
    public boolean has_price;
    public boolean shownProximityAlert;

    public ArrayList<VehicleType> eligible_vehicle_types;

    public ArrayList<RideOptions> options;
    public DriverNote driver_note;

    /**
     * Set from drop_off_date by parseDatetime, and only when that string is non-empty.
     */
    public Date arrival_date;
    public String discount_code;
    public String discount_code_discount;

    public String driver_discount_code_discount;

    public CurrencyDto currencyDto;
    public String formatted_payment_type;
    public boolean is_updatable_by_driver;
    public int drop_off_order;
    public int pick_up_order;
    public String distance_unit;
    public String created_at_date;
    public String sent_at;
    /**
     * Any non-null value, even an empty string, makes isVip true.
     */
    public String company_id;
    public String company_name;
    public boolean can_modify;
    public String cost_center;
    public boolean identical_request;

    public TimeWindowRule pick_up_time_window_rule;

    public TimeWindowRule drop_off_time_window_rule;

    /**
     * Fallback pick-up source whose getStart() string is parsed when pick_up_date is null. If both
     * are null, parseDatetime stops on the NullPointerException before setting anything.
     */
    public TimeWindowDto pick_up_time_window;

    public TimeWindowDto drop_off_time_window;

    public boolean is_past_request;

    public String partner_id;

    public CustomerDto customer;

    public String booking_id;

    public boolean is_price_updatable_by_driver;

    public DeliveryCustomer sender;

    public Boolean is_picture_required;

    public int traffic_duration_minutes;

    public Boolean is_signature_required;

    public ArrayList<JobStopInfoDto> stops;

    /**
     * Filled by parseDatetime. dateText is the weekday, the day of the month and the month name in
     * the device locale, followed by a trailing space. timeText is a zero-padded HH:mm.
     */
    public String dateText;
    public String timeText;
    /**
     * Same formats as dateText and timeText, but built from drop_off_date and left unchanged when
     * that string is empty.
     */
    public String drop_off_dateText;
    public String drop_off_timeText;

    /**
     * Parses date with the same pattern as parseDatetime and passes the result to
     * DateExtension.getDayText. An unparsable string yields an empty string. A null string makes
     * formatter.parse throw a NullPointerException, which is not caught here. Text after the
     * minutes, such as seconds, is ignored, because parse(String) only needs a matching prefix.
     */
    public String getDateText(String date) {
        // A new formatter on each call, since SimpleDateFormat is not thread-safe and a shared one
        // would need synchronisation.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm", Locale.FRANCE);
        Date myDate = null;
        try {
            myDate = formatter.parse(date);
        } catch (ParseException e) {
            return "";
        }
        return DateExtension.getDayText(myDate);
    }

    /** Ride Enums **/
    public enum RideDeliveryUploadStatus {
        /**
         * intValue follows the declaration order from 0 to 2, and fromInteger maps those same
         * numbers back.
         */
        NO_UPLOAD(0),
        PACKAGE_PHOTO_UPLOADED(1),
        PACKAGE_SIGNATURE_UPLOADED(2);

        public int intValue;

        RideDeliveryUploadStatus(int intValue) { this.intValue = intValue; }

        /**
         * Reverse of intValue: 0, 1 and 2 give the three constants, and any other number, such as
         * 3 or -1, gives null, which callers must handle.
         */
        public static RideDeliveryUploadStatus fromInteger(int value) {
            switch (value) {
                case 0:
                    return NO_UPLOAD;
                case 1:
                    return PACKAGE_PHOTO_UPLOADED;
                case 2:
                    return PACKAGE_SIGNATURE_UPLOADED;
            }
            return null;
        }
    }

    /**
     * Fills date, dateText and timeText from the pick-up string, then reservationDate from
     * ride_date, then, when drop_off_date is non-empty, arrival_date and the drop-off texts. All
     * steps run in that order inside one try. A ParseException or NullPointerException at any step
     * prints a stack trace, keeps the fields already set and leaves the later ones as they were.
     * For example, a valid pick-up with a null ride_date sets date, dateText and timeText, but not
     * reservationDate, and skips the drop-off block.
     */
    public void parseDatetime() {
        try {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm", Locale.FRANCE);

            Date myDate = null;
            if (pick_up_date == null) {
                // A null pick_up_date means the window start is the pick-up time. A null window
                // here throws a NullPointerException, which the catch below absorbs.
                myDate = formatter.parse(pick_up_time_window.getStart());
            } else {
                myDate = formatter.parse(pick_up_date);
            }

            // Both the Calendar and the formatter use the default time zone, so the fields read
            // back come from the same zone the string was parsed in.
            Calendar cal = Calendar.getInstance();
            cal.setTime(myDate);
            int day = cal.get(Calendar.DAY_OF_MONTH);
            int hour = cal.get(Calendar.HOUR_OF_DAY);
            int minute = cal.get(Calendar.MINUTE);

            this.date = myDate;
            // Weekday and month names come from the default locale, not from the FRANCE locale
            // given to the formatter, and the text ends with a space.
            dateText = cal.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.getDefault()) +
                    " " + day + " " + cal.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault()) + " ";

            // Zero-pads single digits: hour 7 gives 7/10 = 0, below 1, so "07", while hour 14
            // gives 1, so "14". Minutes follow the same rule, so 7:05 becomes "07:05".
            String sHour = hour/10 < 1 ? "0" + hour : "" + hour;
            String sMinute = minute/10 < 1 ? "0" + minute : "" + minute;

            timeText = sHour + ":" + sMinute;

            // A null or malformed ride_date throws here, so reservationDate and every drop-off
            // field keep their previous values.
            reservationDate = formatter.parse(ride_date);

            // TextUtils.isEmpty covers both null and "", so a missing drop-off date just skips
            // this block.
            if (!TextUtils.isEmpty(drop_off_date)) {
                formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm", Locale.FRANCE);
                myDate = formatter.parse(drop_off_date);

                cal = Calendar.getInstance();
                cal.setTime(myDate);
                day = cal.get(Calendar.DAY_OF_MONTH);
                hour = cal.get(Calendar.HOUR_OF_DAY);
                minute = cal.get(Calendar.MINUTE);

                arrival_date = myDate;
                drop_off_dateText = cal.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.getDefault()) +
                        " " + day + " " + cal.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault()) + " ";

                String dropOffHour = hour/10 < 1 ? "0" + hour : "" + hour;
                String dropOffMinute = minute/10 < 1 ? "0" + minute : "" + minute;

                drop_off_timeText = dropOffHour + ":" + dropOffMinute;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes every non-null, non-transient field with a fresh Gson, including the derived Date and
     * text fields as well as those the server sent.
     */
    public String serialize() {
        Gson gson = new Gson();

        return gson.toJson(this);
    }

    /**
     * Runs parseDatetime right after parsing, so date, reservationDate, arrival_date and the texts
     * are filled before any caller reads them. Malformed JSON prints a stack trace and returns
     * null. Date errors inside parseDatetime are caught there, so they still return a ride.
     */
    public static Ride create(String json) {
        Gson gson = new Gson();
        Ride ride = null;

        try {
            ride = gson.fromJson(json, Ride.class);
            // Gson returns null for null or empty input
            if (ride != null) {
                ride.parseDatetime();
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }

        return ride;
    }

    /** Ride Helpers **/

    public boolean isAffected() {
        // state.equals throws a NullPointerException inside the try when state is null, and that
        // is reported as false. The guarded state checks below all follow the same pattern.
        try {
            return state.equals(Ride.AFFECTED_STRING);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean isCreated() {
        try {
            return state.equals(Ride.CREATED_STRING);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean isWait() {
        try {
            return state.equals(Ride.WAIT_STRING);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean isStarted() {
        try {
            return state.equals(Ride.STARTED_STRING);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean isWayToPickUp() {
        try {
            return state.equals(Ride.WAY_TO_PICK_UP_STRING);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean isWaitPickUp() {
        try {
            return state.equals(Ride.WAIT_PICK_UP_STRING);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean isPackagesOnBoard() {
        try {
            return state.equals(Ride.PACKAGES_ON_BOARD_STRING);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean isWayToDropOff() {
        try {
            return state.equals(Ride.WAY_TO_DROP_OFF_STRING);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean isWaitDropOff() {
        try {
            return state.equals(Ride.WAIT_DROP_OFF_STRING);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * type is an int, so the comparison cannot throw and the catch never runs; only code 5 gives
     * true.
     */
    public boolean isPerso() {
        try {
            return this.type == Ride.RIDE_TYPE_PERSO;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * True for affected or created. This check is not wrapped in a try, so state must be non-null
     * or it throws a NullPointerException.
     */
    public boolean isNotAccepted() {
       return (state.equals(Ride.AFFECTED_STRING) || state.equals(Ride.CREATED_STRING));
    }

    public boolean isDisposal() {
        return this.type == Ride.RIDE_TYPE_DISPOSAL;
    }

    /**
     * Advanced means type code 2, the scheduled ride type.
     */
    public boolean isAdvanced() {
        return this.type == Ride.RIDE_TYPE_SCHEDULE;
    }

    public boolean isImmediat() {
        return this.type == Ride.RIDE_TYPE_IMMEDIATELY;
    }

    public boolean isAccepted() {
        try {
            return this.state.equals(Ride.ACCEPTED_STRING);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean isWayTo() {
        try {
            return this.state.equals(Ride.WAY_TO_STRING);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean isCancelled() {
        try {
            return this.state.equals(Ride.CANCELLED_STRING);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Compares the pick-up date with the current moment through DateExtension.sameDay; any
     * exception thrown there gives false.
     */
    public boolean isToday() {
        try {
            return DateExtension.sameDay(date, new Date());
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Passes now first and the pick-up date second, the reverse of the argument order in isToday.
     */
    public boolean isTomorrow() {
        try {
            return DateExtension.nextDay(new Date(), date);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Delegates to DateExtension.isPast with the pick-up date, and any exception gives false.
     */
    public boolean isPast() {
        try {
            return DateExtension.isPast(date);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean isFinished() {
        try {
            return this.state.equals(Ride.FINISHED_STRING);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean isPickUpDone() {
        try {
            return this.state.equals(Ride.PICK_UP_DONE);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * A ride counts as open only when it came without a drop-off address. A present address object
     * counts as not open, whatever it holds.
     */
    public boolean isOpenRide() {
        try {
            return (this.address_drop_off == null);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * True when either driver_price or driver_price_string is null or empty. For example, "12"
     * with an empty driver_price_string gives true, and only both filled gives false.
     */
    public boolean hasNoDriverPrice() {
        try {
            return !(!TextUtils.isEmpty(driver_price) && !TextUtils.isEmpty(driver_price_string));
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Gson leaves an absent customer_price at 0, so it counts as no price, as does any negative
     * value.
     */
    public boolean hasNoCustomerPrice() {
        try {
            return (this.customer_price <= 0);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * A null or empty payment_type returns false before equals is reached, so it cannot throw.
     */
    public boolean isPayInCar() {
        return (!TextUtils.isEmpty(payment_type) && (payment_type.equals(Ride.PAYMENT_TYPE_IN_CAR)
                || payment_type.equals(Ride.PAYMENT_TYPE_FORCED_IN_CASH)));
    }

    /**
     * Each payment check tests for emptiness first, so a null payment_type returns false instead
     * of throwing.
     */
    public boolean isPayDelay() {
        return (!TextUtils.isEmpty(payment_type) && payment_type.equals(Ride.PAYMENT_TYPE_DELAY));
    }

    public boolean isPayPrepaid() {
        return (!TextUtils.isEmpty(payment_type) && payment_type.equals(Ride.PAYMENT_TYPE_PREPAID));
    }

    public boolean isPayLive() {
        return (!TextUtils.isEmpty(payment_type) && payment_type.equals(Ride.PAYMENT_TYPE_LIVE));
    }

    /**
     * A null or empty request_type makes both request checks false, and any other string matches
     * neither.
     */
    public boolean isDeliveryRequest() {
        if (TextUtils.isEmpty(request_type)) return false;
        return request_type.equals(Ride.RIDE_TYPE_DELIVERY);
    }

    public boolean isPassengerRequest() {
        if (TextUtils.isEmpty(request_type)) return false;
        return request_type.equals(Ride.RIDE_TYPE_PASSENGER);
    }

    public boolean isBeingDispatched() {
        try {
            return (this.state.equals(Ride.BEING_DISPATCHED_STRING));
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean isDispatched() {
        try {
            return (this.state.equals(Ride.DISPATCHED_STRING));
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean isNotDispatched() {
        try {
            return (this.state.equals(Ride.NOT_DISPATCHED_STRING));
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * True for accepted, way_to, wait or affected. Created, way_to_pick_up and wait_pick_up are
     * not included.
     */
    public boolean isBeforeStartState() {
        try {
            return (this.state.equals(Ride.ACCEPTED_STRING) || this.state.equals(Ride.WAY_TO_STRING) || this.state.equals(Ride.WAIT_STRING) || this.state.equals(Ride.AFFECTED_STRING));
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Depends only on company_id being present: any non-null string, even an empty one, gives
     * true.
     */
    public boolean isVip() {
        return company_id != null;
    }
}
