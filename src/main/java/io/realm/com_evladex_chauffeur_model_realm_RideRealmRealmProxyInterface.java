/*
 * Declares the accessor contract for a ride record stored through Realm: each stored property of
 * the ride gets a realmGet$ reader and a realmSet$ writer with that property's exact name and
 * type. Realm's proxy classes implement these pairs, so reading or writing a managed ride goes to
 * its database row instead of a plain Java field. Scalar properties use primitives, boxed values,
 * strings and dates. Other model types appear as single linked objects, and RealmList values hold
 * ordered collections of linked objects.
 */
package io.realm;

import com.evladex.chauffeur.model.realm.AddressDropOffRealm;
import com.evladex.chauffeur.model.realm.AddressPickUpRealm;
import com.evladex.chauffeur.model.realm.AvailableActionRealm;
import com.evladex.chauffeur.model.realm.DeliveryCustomerRealm;
import com.evladex.chauffeur.model.realm.DriverNoteRealm;
import com.evladex.chauffeur.model.realm.DriverRealmV3;
import com.evladex.chauffeur.model.realm.OrderPackageTypeRealm;
import com.evladex.chauffeur.model.realm.PassengerRealm;
import com.evladex.chauffeur.model.realm.RideOptionsRealm;
import com.evladex.chauffeur.model.realm.StopsRideInfosRealm;
import com.evladex.chauffeur.model.realm.TimeWindowRuleRealm;
import com.evladex.chauffeur.model.realm.VehicleTypeRealm;
import com.evladex.driver.data.models.Currency;
import com.evladex.driver.data.models.Customer;
import com.evladex.driver.data.models.TimeWindow;

import java.util.Date;

public interface com_evladex_chauffeur_model_realm_RideRealmRealmProxyInterface {
    /**
     * The id is a primitive int, so unlike the boxed properties near the end of this interface it
     * has no null state.
     */
    public int realmGet$id();
    public void realmSet$id(int value);
    /**
     * date and arrival_date are stored as Date, while sent_at, ride_date, pick_up_date,
     * drop_off_date and created_at_date are separate String properties, and nothing in this
     * contract converts between the two groups.
     */
    public Date realmGet$date();
    public void realmSet$date(Date value);
    public Date realmGet$arrival_date();
    public void realmSet$arrival_date(Date value);
    /**
     * state is a free String, so no enumeration limits which values are stored here.
     */
    public String realmGet$state();
    public void realmSet$state(String value);
    public int realmGet$type();
    public void realmSet$type(int value);
    public int realmGet$duration();
    public void realmSet$duration(int value);
    /**
     * distance carries no unit of its own, because the unit sits in the separate distance_unit
     * String and the two are written independently.
     */
    public double realmGet$distance();
    public void realmSet$distance(double value);
    public String realmGet$distance_unit();
    public void realmSet$distance_unit(String value);
    public String realmGet$sent_at();
    public void realmSet$sent_at(String value);
    public double realmGet$co2();
    public void realmSet$co2(double value);
    public int realmGet$traffic_duration_minutes();
    public void realmSet$traffic_duration_minutes(int value);
    public String realmGet$booking_id();
    public void realmSet$booking_id(String value);
    public String realmGet$comment();
    public void realmSet$comment(String value);
    public int realmGet$timeout();
    public void realmSet$timeout(int value);
    /**
     * Prices exist in several forms: customer_price is an int, driver_price is a String, and each
     * has its own *_price_string property. Each is a distinct stored property, so writing one
     * leaves the others unchanged.
     */
    public String realmGet$customer_price_string();
    public void realmSet$customer_price_string(String value);
    public String realmGet$driver_price_string();
    public void realmSet$driver_price_string(String value);
    /**
     * The pick-up and drop-off addresses are to-one links to other Realm model types, and setting
     * one replaces the link this ride holds.
     */
    public AddressPickUpRealm realmGet$address_pick_up();
    public void realmSet$address_pick_up(AddressPickUpRealm value);
    public AddressDropOffRealm realmGet$address_drop_off();
    public void realmSet$address_drop_off(AddressDropOffRealm value);
    public boolean realmGet$can_modify();
    public void realmSet$can_modify(boolean value);
    /**
     * stops is an ordered to-many link. The setter takes a whole list, while the getter on a
     * managed ride returns Realm's live list, which can be changed in place inside a write
     * transaction.
     */
    public RealmList<StopsRideInfosRealm> realmGet$stops();
    public void realmSet$stops(RealmList<StopsRideInfosRealm> value);
    public PassengerRealm realmGet$passenger();
    public void realmSet$passenger(PassengerRealm value);
    public int realmGet$time_before_pick_up();
    public void realmSet$time_before_pick_up(int value);
    public int realmGet$time_before_drop_off();
    public void realmSet$time_before_drop_off(int value);
    public DriverRealmV3 realmGet$driver();
    public void realmSet$driver(DriverRealmV3 value);
    public boolean realmGet$is_priority_request();
    public void realmSet$is_priority_request(boolean value);
    public boolean realmGet$is_past_request();
    public void realmSet$is_past_request(boolean value);
    public boolean realmGet$has_price();
    public void realmSet$has_price(boolean value);
    public RealmList<OrderPackageTypeRealm> realmGet$package_types();
    public void realmSet$package_types(RealmList<OrderPackageTypeRealm> value);
    /**
     * currency, customer and the two TimeWindow properties use types from a separate data-models
     * package rather than the realm model package that supplies the other linked types.
     */
    public Currency realmGet$currency();
    public void realmSet$currency(Currency value);
    public int realmGet$customer_price();
    public void realmSet$customer_price(int value);
    public String realmGet$driver_price();
    public void realmSet$driver_price(String value);
    public String realmGet$payment_type();
    public void realmSet$payment_type(String value);
    public RealmList<VehicleTypeRealm> realmGet$eligible_vehicle_types();
    public void realmSet$eligible_vehicle_types(RealmList<VehicleTypeRealm> value);
    public boolean realmGet$is_first_ride();
    public void realmSet$is_first_ride(boolean value);
    public boolean realmGet$is_updatable_by_driver();
    public void realmSet$is_updatable_by_driver(boolean value);
    public RealmList<AvailableActionRealm> realmGet$available_actions();
    public void realmSet$available_actions(RealmList<AvailableActionRealm> value);
    public String realmGet$payment_page_url();
    public void realmSet$payment_page_url(String value);
    /**
     * reservationDate is camel-cased, unlike its snake_case neighbours. Accessor names follow each
     * property name exactly, so callers must keep the mixed style.
     */
    public Date realmGet$reservationDate();
    public void realmSet$reservationDate(Date value);
    public int realmGet$flight_id();
    public void realmSet$flight_id(int value);
    public String realmGet$flight_number();
    public void realmSet$flight_number(String value);
    public boolean realmGet$identical_request();
    public void realmSet$identical_request(boolean value);
    public String realmGet$ride_date();
    public void realmSet$ride_date(String value);
    public String realmGet$pick_up_date();
    public void realmSet$pick_up_date(String value);
    public String realmGet$drop_off_date();
    public void realmSet$drop_off_date(String value);
    public String realmGet$partner_id();
    public void realmSet$partner_id(String value);
    public String realmGet$driver_discount_code_discount();
    public void realmSet$driver_discount_code_discount(String value);
    public String realmGet$discount_code();
    public void realmSet$discount_code(String value);
    public String realmGet$discount_code_discount();
    public void realmSet$discount_code_discount(String value);
    /**
     * dateText, timeText and their drop-off counterparts are String properties kept apart from the
     * Date fields, so they can disagree if only one side is written.
     */
    public String realmGet$dateText();
    public void realmSet$dateText(String value);
    public String realmGet$drop_off_dateText();
    public void realmSet$drop_off_dateText(String value);
    public String realmGet$formatted_payment_type();
    public void realmSet$formatted_payment_type(String value);
    public String realmGet$cost_center();
    public void realmSet$cost_center(String value);
    public String realmGet$created_at_date();
    public void realmSet$created_at_date(String value);
    public String realmGet$request_type();
    public void realmSet$request_type(String value);
    public String realmGet$invoice_state();
    public void realmSet$invoice_state(String value);
    public String realmGet$timeText();
    public void realmSet$timeText(String value);
    public String realmGet$drop_off_timeText();
    public void realmSet$drop_off_timeText(String value);
    public DriverNoteRealm realmGet$driver_note();
    public void realmSet$driver_note(DriverNoteRealm value);
    /**
     * sender and recipient share the DeliveryCustomerRealm type but are two independent links, so
     * one ride can point at two different customer records.
     */
    public DeliveryCustomerRealm realmGet$sender();
    public void realmSet$sender(DeliveryCustomerRealm value);
    public DeliveryCustomerRealm realmGet$recipient();
    public void realmSet$recipient(DeliveryCustomerRealm value);
    public boolean realmGet$is_price_updatable_by_driver();
    public void realmSet$is_price_updatable_by_driver(boolean value);
    /**
     * Each end of the ride has both a TimeWindowRuleRealm link and a TimeWindow value, held as
     * separate properties with no tie between them in this contract.
     */
    public TimeWindowRuleRealm realmGet$pick_up_time_window_rule();
    public void realmSet$pick_up_time_window_rule(TimeWindowRuleRealm value);
    public TimeWindow realmGet$pick_up_time_window();
    public void realmSet$pick_up_time_window(TimeWindow value);
    public TimeWindowRuleRealm realmGet$drop_off_time_window_rule();
    public void realmSet$drop_off_time_window_rule(TimeWindowRuleRealm value);
    public TimeWindow realmGet$drop_off_time_window();
    public void realmSet$drop_off_time_window(TimeWindow value);
    public VehicleTypeRealm realmGet$vehicle_type();
    public void realmSet$vehicle_type(VehicleTypeRealm value);
    public RealmList<RideOptionsRealm> realmGet$options();
    public void realmSet$options(RealmList<RideOptionsRealm> value);
    /**
     * drop_off_order and pick_up_order are primitive ints, so each always reads as a number and
     * never as null.
     */
    public int realmGet$drop_off_order();
    public void realmSet$drop_off_order(int value);
    public int realmGet$pick_up_order();
    public void realmSet$pick_up_order(int value);
    public boolean realmGet$shownProximityAlert();
    public void realmSet$shownProximityAlert(boolean value);
    public String realmGet$company_id();
    public void realmSet$company_id(String value);
    public String realmGet$company_name();
    public void realmSet$company_name(String value);
    public Customer realmGet$customer();
    public void realmSet$customer(Customer value);
    /**
     * is_picture_required and is_signature_required are boxed Boolean, so unlike the primitive
     * flags above they can hold null as well as true or false. Unboxing the result without a null
     * check throws NullPointerException.
     */
    public Boolean realmGet$is_picture_required();
    public void realmSet$is_picture_required(Boolean value);
    public Boolean realmGet$is_signature_required();
    public void realmSet$is_signature_required(Boolean value);
}
