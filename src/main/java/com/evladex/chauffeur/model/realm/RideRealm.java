/*
 * Stores one ride as a Realm-persisted record, covering its addresses, schedule, prices, people,
 * driver, flags and linked lists. Related data is held either as other Realm model types or as
 * RealmList fields of them. The accessors only read or assign a field, with no checks, conversions
 * or derived values, so any rule about these values must be kept by the code that fills them. Rows
 * are keyed by id, and no call order is needed beyond setting a field before reading it.
 */
package com.evladex.chauffeur.model.realm;

import com.evladex.driver.data.models.Currency;
import com.evladex.driver.data.models.Customer;
import com.evladex.driver.data.models.TimeWindow;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

/**
 * Suppresses unused warnings, since many accessors here may only be reached by reflection or by
 * callers outside this file.
 */
@SuppressWarnings("unused")
public class RideRealm extends RealmObject {

    /**
     * Realm enforces a unique id, so two rides with the same id cannot both be stored, and an
     * insert-or-update by key overwrites the stored ride's fields from the incoming object.
     */
    @PrimaryKey
    public int id;
    /**
     * A string reference kept alongside the integer id, which stays the only primary key.
     */
    public String booking_id;
    public AddressPickUpRealm address_pick_up;
    public AddressDropOffRealm address_drop_off;
    /**
     * The raw number carries no unit of its own, so it must be read together with distance_unit
     * (for example 12.5 with its stored unit) and never compared across rides with different
     * units.
     */
    public double distance;
    public String distance_unit;
    /**
     * A plain double, so an unset value reads as 0.0 and cannot be told apart from a real zero.
     */
    public double co2;
    /**
     * An unset primitive reads as 0, the same as a stored zero; no unit is enforced here.
     */
    public int duration;
    public VehicleTypeRealm vehicle_type;
    public String company_name;
    public String comment;
    public String flight_number;
    public int flight_id;
    public String payment_type;
    public String company_id;
    /**
     * An unvalidated integer code; the code that writes it decides which numbers are valid.
     */
    public int type;
    public DriverNoteRealm driver_note;
    /**
     * Held as free text, so a state comparison depends on matching the exact string the writer
     * stored.
     */
    public String state;
    public String invoice_state;
    /**
     * Pick-up and drop-off times here are strings that no accessor parses, separate from the Date
     * fields below, so a caller must keep both forms consistent.
     */
    public String pick_up_date;
    public String drop_off_date;
    /**
     * A primitive int, so a missing value becomes 0.
     */
    public int time_before_pick_up;
    public int time_before_drop_off;
    public String ride_date;
    public String created_at_date;
    /**
     * The primitive boolean flags default to false when a ride is built without them, so false can
     * also mean the value was never set.
     */
    public boolean is_past_request;
    public boolean is_updatable_by_driver;
    public boolean is_price_updatable_by_driver;
    public boolean is_first_ride;
    public boolean is_priority_request;
    /**
     * Boxed Boolean, unlike the primitive flags above, so null can mean unknown. Unboxing into a
     * boolean, as in if (ride.getIs_picture_required()), throws NullPointerException when it is
     * null.
     */
    public Boolean is_picture_required;
    public Boolean is_signature_required;
    /**
     * Defaults to 0 when absent; kept apart from duration and not combined with it anywhere in
     * this class.
     */
    public int traffic_duration_minutes;
    public boolean can_modify;
    public boolean identical_request;
    /**
     * Customer, Currency and TimeWindow come from the data.models package, unlike the other linked
     * types in this class.
     */
    public Customer customer;
    public PassengerRealm passenger;
    public String cost_center;
    public String discount_code;
    public String partner_id;
    /**
     * List fields may be null on an object built with the empty constructor until a setter assigns
     * them, so callers should check for null before iterating.
     */
    public RealmList<AvailableActionRealm> available_actions;
    public String payment_page_url;
    public boolean has_price;
    /**
     * The order of entries is kept as given in the list, and no sorting happens in this class.
     */
    public RealmList<StopsRideInfosRealm> stops;
    public RealmList<RideOptionsRealm> options;
    /**
     * driver_price is a String while customer_price below is an int, so the two cannot be compared
     * or summed without converting one of them first.
     */
    public DriverRealmV3 driver;
    public String driver_price;
    public String driver_price_string;
    /**
     * An int, so any fractional part is lost; the ready-to-show form is kept separately in
     * customer_price_string.
     */
    public int customer_price;
    public String customer_price_string;
    public String discount_code_discount;
    public String driver_discount_code_discount;
    /**
     * A single currency for the ride; the price fields carry no currency of their own.
     */
    public Currency currency;
    public DeliveryCustomerRealm sender;
    public DeliveryCustomerRealm recipient;
    /**
     * Both the time window and the time window rule for each end are stored. The window and its
     * rule are set by separate setters, and nothing here keeps them in step.
     */
    public TimeWindow pick_up_time_window;
    public TimeWindow drop_off_time_window;
    public TimeWindowRuleRealm pick_up_time_window_rule;
    public TimeWindowRuleRealm drop_off_time_window_rule;
    public RealmList<VehicleTypeRealm> eligible_vehicle_types;
    /**
     * Order positions for pick-up and drop-off; 0 is also the value when unset.
     */
    public int pick_up_order;
    public int drop_off_order;
    /**
     * The camelCase fields from here down sit on the same record as the rest, so an
     * insert-or-update by id also overwrites them with whatever the incoming object carries.
     */
    public boolean shownProximityAlert;
    /**
     * The Date fields are separate from the string dates above; setting one kind never updates the
     * other.
     */
    public Date date;
    /**
     * Display text kept next to date; no accessor derives it, so it can go stale if date changes
     * and the text is not reset.
     */
    public String dateText;
    public String timeText;
    public Date reservationDate;
    public String formatted_payment_type;
    public Date arrival_date;

    public String drop_off_dateText;
    public String drop_off_timeText;
    public String request_type;
    public String sent_at;
    /**
     * An int with no unit fixed by this class; 0 is also the unset value.
     */
    public int timeout;
    public RealmList<OrderPackageTypeRealm> package_types;


    /**
     * Realm needs a public no-argument constructor to create instances. It leaves object fields
     * null and primitives at 0 or false.
     */
    public RideRealm() {
    }

    public int getId() {
        return id;
    }

    /**
     * Realm does not allow the primary key of an object already stored in a Realm to be changed,
     * so call this only on an object that is not yet managed.
     */
    public void setId(int id) {
        this.id = id;
    }

    public String getBooking_id() {
        return booking_id;
    }

    public void setBooking_id(String booking_id) {
        this.booking_id = booking_id;
    }

    public AddressPickUpRealm getAddress_pick_up() {
        return address_pick_up;
    }

    public void setAddress_pick_up(AddressPickUpRealm address_pick_up) {
        this.address_pick_up = address_pick_up;
    }

    public AddressDropOffRealm getAddress_drop_off() {
        return address_drop_off;
    }

    public void setAddress_drop_off(AddressDropOffRealm address_drop_off) {
        this.address_drop_off = address_drop_off;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public String getDistance_unit() {
        return distance_unit;
    }

    public void setDistance_unit(String distance_unit) {
        this.distance_unit = distance_unit;
    }

    public double getCo2() {
        return co2;
    }

    public void setCo2(double co2) {
        this.co2 = co2;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public VehicleTypeRealm getVehicle_type() {
        return vehicle_type;
    }

    public void setVehicle_type(VehicleTypeRealm vehicle_type) {
        this.vehicle_type = vehicle_type;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getFlight_number() {
        return flight_number;
    }

    public void setFlight_number(String flight_number) {
        this.flight_number = flight_number;
    }

    public int getFlight_id() {
        return flight_id;
    }

    public void setFlight_id(int flight_id) {
        this.flight_id = flight_id;
    }

    public String getPayment_type() {
        return payment_type;
    }

    public void setPayment_type(String payment_type) {
        this.payment_type = payment_type;
    }

    public String getCompany_id() {
        return company_id;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public String getFormatted_payment_type() {
        return formatted_payment_type;
    }

    public void setFormatted_payment_type(String formatted_payment_type) {
        this.formatted_payment_type = formatted_payment_type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public DriverNoteRealm getDriver_note() {
        return driver_note;
    }

    public void setDriver_note(DriverNoteRealm driver_note) {
        this.driver_note = driver_note;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getInvoice_state() {
        return invoice_state;
    }

    public void setInvoice_state(String invoice_state) {
        this.invoice_state = invoice_state;
    }

    public String getPick_up_date() {
        return pick_up_date;
    }

    public void setPick_up_date(String pick_up_date) {
        this.pick_up_date = pick_up_date;
    }

    public String getDrop_off_date() {
        return drop_off_date;
    }

    public void setDrop_off_date(String drop_off_date) {
        this.drop_off_date = drop_off_date;
    }

    public int getTime_before_pick_up() {
        return time_before_pick_up;
    }

    public void setTime_before_pick_up(int time_before_pick_up) {
        this.time_before_pick_up = time_before_pick_up;
    }

    public int getTime_before_drop_off() {
        return time_before_drop_off;
    }

    public void setTime_before_drop_off(int time_before_drop_off) {
        this.time_before_drop_off = time_before_drop_off;
    }

    public String getRide_date() {
        return ride_date;
    }

    public void setRide_date(String ride_date) {
        this.ride_date = ride_date;
    }

    public String getCreated_at_date() {
        return created_at_date;
    }

    public void setCreated_at_date(String created_at_date) {
        this.created_at_date = created_at_date;
    }

    /**
     * Both isIs_past_request and is_past_request below return this same field, so either can be
     * used with the same result.
     */
    public boolean isIs_past_request() {
        return is_past_request;
    }

    /**
     * Paired with is_updatable_by_driver() further down, which reads the same field; its setter
     * sits near the end of the class.
     */
    public boolean isIs_updatable_by_driver() {
        return is_updatable_by_driver;
    }

    public boolean isIs_price_updatable_by_driver() {
        return is_price_updatable_by_driver;
    }

    public boolean isIs_first_ride() {
        return is_first_ride;
    }

    public boolean isIs_priority_request() {
        return is_priority_request;
    }

    /**
     * Returns the boxed value, so null passes through; isIs_Picture_required further down reads
     * the same field.
     */
    public Boolean getIs_picture_required() {
        return is_picture_required;
    }

    /**
     * Same null handling as the picture flag; isIs_signature_required near the end returns this
     * same field.
     */
    public Boolean getIs_signature_required() {
        return is_signature_required;
    }

    public int getTraffic_duration_minutes() {
        return traffic_duration_minutes;
    }

    public void setTraffic_duration_minutes(int traffic_duration_minutes) {
        this.traffic_duration_minutes = traffic_duration_minutes;
    }

    public boolean isCan_modify() {
        return can_modify;
    }

    public void setCan_modify(boolean can_modify) {
        this.can_modify = can_modify;
    }

    /**
     * Same value as isIs_past_request above.
     */
    public boolean is_past_request() {
        return is_past_request;
    }

    public void setIs_past_request(boolean is_past_request) {
        this.is_past_request = is_past_request;
    }

    public boolean isIdentical_request() {
        return identical_request;
    }

    public void setIdentical_request(boolean identical_request) {
        this.identical_request = identical_request;
    }

    public Customer getCustomer() {
        return customer;
    }

    public void setCustomer(Customer customer) {
        this.customer = customer;
    }

    public PassengerRealm getPassenger() {
        return passenger;
    }

    public void setPassenger(PassengerRealm passenger) {
        this.passenger = passenger;
    }

    public String getCost_center() {
        return cost_center;
    }

    public void setCost_center(String cost_center) {
        this.cost_center = cost_center;
    }

    public String getDiscount_code() {
        return discount_code;
    }

    public void setDiscount_code(String discount_code) {
        this.discount_code = discount_code;
    }

    public String getPartner_id() {
        return partner_id;
    }

    public void setPartner_id(String partner_id) {
        this.partner_id = partner_id;
    }

    /**
     * The getter hands back the stored list reference itself, with no copy made here.
     */
    public RealmList<AvailableActionRealm> getAvailable_actions() {
        return available_actions;
    }

    public void setAvailable_actions(RealmList<AvailableActionRealm> available_actions) {
        this.available_actions = available_actions;
    }

    public String getPayment_page_url() {
        return payment_page_url;
    }

    public void setPayment_page_url(String payment_page_url) {
        this.payment_page_url = payment_page_url;
    }

    public boolean isHas_price() {
        return has_price;
    }

    public void setHas_price(boolean has_price) {
        this.has_price = has_price;
    }

    /**
     * Reads the same field as isIs_first_ride.
     */
    public boolean is_first_ride() {
        return is_first_ride;
    }

    public void setIs_first_ride(boolean is_first_ride) {
        this.is_first_ride = is_first_ride;
    }

    /**
     * Reads the same field as isIs_priority_request.
     */
    public boolean is_priority_request() {
        return is_priority_request;
    }

    public void setIs_priority_request(boolean is_priority_request) {
        this.is_priority_request = is_priority_request;
    }

    public RealmList<StopsRideInfosRealm> getStops() {
        return stops;
    }

    public void setStops(RealmList<StopsRideInfosRealm> stops) {
        this.stops = stops;
    }

    public RealmList<RideOptionsRealm> getOptions() {
        return options;
    }

    public void setOptions(RealmList<RideOptionsRealm> options) {
        this.options = options;
    }

    public DriverRealmV3 getDriver() {
        return driver;
    }

    public void setDriver(DriverRealmV3 driver) {
        this.driver = driver;
    }

    public String getDriver_price() {
        return driver_price;
    }

    public void setDriver_price(String driver_price) {
        this.driver_price = driver_price;
    }

    /**
     * Reads the same field as isIs_updatable_by_driver.
     */
    public boolean is_updatable_by_driver() {
        return is_updatable_by_driver;
    }

    /**
     * Reads the same field as isIs_price_updatable_by_driver.
     */
    public boolean is_price_updatable_by_driver() {
        return is_price_updatable_by_driver;
    }

    public void setIs_price_updatable_by_driver(boolean is_price_updatable_by_driver) {
        this.is_price_updatable_by_driver = is_price_updatable_by_driver;
    }

    public String getDriver_price_string() {
        return driver_price_string;
    }

    public void setDriver_price_string(String driver_price_string) {
        this.driver_price_string = driver_price_string;
    }

    /**
     * Returns the raw int, not the display string from getCustomer_price_string.
     */
    public int getCustomer_price() {
        return customer_price;
    }

    public void setCustomer_price(int customer_price) {
        this.customer_price = customer_price;
    }

    public String getCustomer_price_string() {
        return customer_price_string;
    }

    public void setCustomer_price_string(String customer_price_string) {
        this.customer_price_string = customer_price_string;
    }

    public String getDiscount_code_discount() {
        return discount_code_discount;
    }

    public void setDiscount_code_discount(String discount_code_discount) {
        this.discount_code_discount = discount_code_discount;
    }

    public String getDriver_discount_code_discount() {
        return driver_discount_code_discount;
    }

    public void setDriver_discount_code_discount(String driver_discount_code_discount) {
        this.driver_discount_code_discount = driver_discount_code_discount;
    }

    public Currency getCurrency() {
        return currency;
    }

    public void setCurrency(Currency currency) {
        this.currency = currency;
    }

    public DeliveryCustomerRealm getSender() {
        return sender;
    }

    public void setSender(DeliveryCustomerRealm sender) {
        this.sender = sender;
    }

    public DeliveryCustomerRealm getRecipient() {
        return recipient;
    }

    public void setRecipient(DeliveryCustomerRealm recipient) {
        this.recipient = recipient;
    }

    public TimeWindow getPick_up_time_window() {
        return pick_up_time_window;
    }

    public void setPick_up_time_window(TimeWindow pick_up_time_window) {
        this.pick_up_time_window = pick_up_time_window;
    }

    public TimeWindow getDrop_off_time_window() {
        return drop_off_time_window;
    }

    public void setDrop_off_time_window(TimeWindow drop_off_time_window) {
        this.drop_off_time_window = drop_off_time_window;
    }

    public TimeWindowRuleRealm getPick_up_time_window_rule() {
        return pick_up_time_window_rule;
    }

    public void setPick_up_time_window_rule(TimeWindowRuleRealm pick_up_time_window_rule) {
        this.pick_up_time_window_rule = pick_up_time_window_rule;
    }

    public TimeWindowRuleRealm getDrop_off_time_window_rule() {
        return drop_off_time_window_rule;
    }

    public void setDrop_off_time_window_rule(TimeWindowRuleRealm drop_off_time_window_rule) {
        this.drop_off_time_window_rule = drop_off_time_window_rule;
    }

    public RealmList<VehicleTypeRealm> getEligible_vehicle_types() {
        return eligible_vehicle_types;
    }

    public void setEligible_vehicle_types(RealmList<VehicleTypeRealm> eligible_vehicle_types) {
        this.eligible_vehicle_types = eligible_vehicle_types;
    }

    public int getPick_up_order() {
        return pick_up_order;
    }

    public void setPick_up_order(int pick_up_order) {
        this.pick_up_order = pick_up_order;
    }

    public int getDrop_off_order() {
        return drop_off_order;
    }

    public void setDrop_off_order(int drop_off_order) {
        this.drop_off_order = drop_off_order;
    }

    /**
     * No code here resets this flag, so once set to true it stays true until a caller sets it
     * back.
     */
    public boolean isShownProximityAlert() {
        return shownProximityAlert;
    }

    public void setShownProximityAlert(boolean shownProximityAlert) {
        this.shownProximityAlert = shownProximityAlert;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public String getDateText() {
        return dateText;
    }

    public void setDateText(String dateText) {
        this.dateText = dateText;
    }

    public String getTimeText() {
        return timeText;
    }

    public void setTimeText(String timeText) {
        this.timeText = timeText;
    }

    public Date getReservationDate() {
        return reservationDate;
    }

    public void setReservationDate(Date reservationDate) {
        this.reservationDate = reservationDate;
    }

    public Date getArrival_date() {
        return arrival_date;
    }

    /**
     * Replaces the stored Date reference directly; nothing is copied or checked here.
     */
    public void setArrival_date(Date arrival_date) {
        this.arrival_date = arrival_date;
    }

    public String getDrop_off_dateText() {
        return drop_off_dateText;
    }

    public void setDrop_off_dateText(String drop_off_dateText) {
        this.drop_off_dateText = drop_off_dateText;
    }

    public String getDrop_off_timeText() {
        return drop_off_timeText;
    }

    public void setDrop_off_timeText(String drop_off_timeText) {
        this.drop_off_timeText = drop_off_timeText;
    }

    public String getRequest_type() {
        return request_type;
    }

    public void setRequest_type(String request_type) {
        this.request_type = request_type;
    }

    /**
     * This setter is the pair of isIs_updatable_by_driver and is_updatable_by_driver, even though
     * it sits far from them.
     */
    public void setIs_updatable_by_driver(boolean is_updatable_by_driver) {
        this.is_updatable_by_driver = is_updatable_by_driver;
    }

    public String getSent_at() {
        return sent_at;
    }

    public void setSent_at(String sent_at) {
        this.sent_at = sent_at;
    }

    /**
     * The value comes back as stored, and no unit conversion happens here.
     */
    public int getTimeout() {
        return timeout;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public RealmList<OrderPackageTypeRealm> getPackage_types() {
        return package_types;
    }

    /**
     * The assigned list replaces the reference; nothing here merges it with earlier entries.
     */
    public void setPackage_types(RealmList<OrderPackageTypeRealm> package_types) {
        this.package_types = package_types;
    }

    /**
     * Returns the same boxed field as getIs_picture_required, null included.
     */
    public Boolean isIs_Picture_required() {
        return is_picture_required;
    }

    /**
     * Null can be assigned to clear the value back to unknown, which the boxed type allows.
     */
    public void setIs_picture_required(Boolean is_picture_required) {
        this.is_picture_required = is_picture_required;
    }

    /**
     * Returns the same boxed field as getIs_signature_required, so a null check is needed before
     * unboxing.
     */
    public Boolean isIs_signature_required() {
        return is_signature_required;
    }

    /**
     * Accepts null as well as true or false, because the field is a boxed Boolean.
     */
    public void setIs_signature_required(Boolean is_signature_required) {
        this.is_signature_required = is_signature_required;
    }
}
