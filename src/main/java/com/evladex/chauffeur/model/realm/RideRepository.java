/*
 * Stores rides in the default Realm database and reads them back, converting between the plain
 * Ride model and the RideRealm row type. Each public database method opens its own Realm instance,
 * works inside one transaction and closes the instance in a finally block, so no managed object
 * reaches the caller. Reads turn managed rows into new Ride objects before the instance is closed,
 * because managed objects cannot be read after that. The private helpers below map each nested
 * part of a ride field by field, with one helper for each direction, and the nested helpers map
 * null to null. Failures are logged and swallowed rather than thrown.
 */
package com.evladex.chauffeur.model.realm;

import android.util.Log;

import com.evladex.chauffeur.model.AddressDropOff;
import com.evladex.chauffeur.model.AddressPickUp;
import com.evladex.chauffeur.model.AvailableAction;
import com.evladex.chauffeur.model.Companie;
import com.evladex.chauffeur.model.DeliveryCustomer;
import com.evladex.chauffeur.model.DriverNote;
import com.evladex.chauffeur.model.InvoiceRideInfos;
import com.evladex.chauffeur.model.LegalRideInfos;
import com.evladex.chauffeur.model.OrderPackageType;
import com.evladex.chauffeur.model.PackageType;
import com.evladex.chauffeur.model.Passenger;
import com.evladex.chauffeur.model.Ride;
import com.evladex.chauffeur.model.RideOptions;
import com.evladex.chauffeur.model.Signature;
import com.evladex.chauffeur.model.TimeWindowRule;
import com.evladex.chauffeur.model.VehicleType;
import com.evladex.driver.api.dto.CurrencyDto;
import com.evladex.driver.api.dto.CustomerDto;
import com.evladex.driver.api.dto.JobStopInfoDto;
import com.evladex.driver.api.dto.TimeWindowDto;
import com.evladex.driver.data.models.Currency;
import com.evladex.driver.data.models.Customer;
import com.evladex.driver.data.models.TimeWindow;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class RideRepository {

    /**
     * Tag for the debug logs written by each catch block below. Those blocks swallow the
     * exception, so a failed call shows up only in this log, and the caller gets the method's
     * default result: nothing stored, an empty list, or null.
     */
    private static final String TAG = "RideRepository";

    /**
     * Replaces the whole stored set of rides with ridesList, so after a commit the database holds
     * the converted rides from this list and no others. A null list returns at once and leaves
     * storage as it is, while an empty list commits a transaction that just clears every stored
     * ride. Example: with three rides stored and a list of two passed in, two rides remain
     * afterwards.
     */
    public void storeOrUpdateRides(ArrayList<Ride> ridesList) {
        if (ridesList == null) return;
        // The old rides are deleted in the same transaction as the copy below. If the copy
        // throws, the transaction is cancelled and the old rides stay as they were.
        Realm realm = null;
        try {
            // Each call takes its own instance of the default Realm and releases it in the finally
            // block on every path. realm stays null if getDefaultInstance itself throws, and the
            // null checks below allow for that.
            realm = Realm.getDefaultInstance();
            realm.beginTransaction();
            realm.where(RideRealm.class).findAll().deleteAllFromRealm();
            // The conversion to RideRealm runs inside the transaction, so an exception from any
            // field helper also lands in the catch and rolls back the delete above. copyToRealm
            // copies the whole unmanaged object graph into the database, including nested
            // addresses, lists and other linked objects.
            realm.copyToRealm(ridesListToRealmList(ridesList));
            realm.commitTransaction();
        } catch (Exception ex) {
            // The exception may come from getDefaultInstance or beginTransaction, before any
            // transaction exists, so cancelTransaction is called only when a transaction is
            // actually open.
            if (realm != null && realm.isInTransaction()) {
                realm.cancelTransaction();
            }
            Log.d(TAG, "storeOrUpdateRides failed, cause: " + ex.toString());
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    /**
     * Writes one ride and leaves the others alone. copyToRealmOrUpdate updates the existing row
     * whose primary key matches the converted ride and inserts a new row when none matches. A null
     * ride returns before any database work.
     */
    public void storeOrUpdateRide(Ride ride) {
        if (ride == null) return;
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            realm.beginTransaction();
            realm.copyToRealmOrUpdate(rideToRealmRide(ride));
            realm.commitTransaction();
        } catch (Exception ex) {
            Log.d(TAG, "storeOrUpdateRide failed, cause: " + ex.toString());
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    /**
     * Returns plain Ride copies of all stored rows. The result is an empty list when nothing is
     * stored and also when any step fails, because arrayList is reassigned only after the whole
     * conversion succeeds, so the catch path returns the first empty list.
     */
    public ArrayList<Ride> getRides() {
        ArrayList<Ride> arrayList = new ArrayList<>();
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            realm.beginTransaction();
            RealmResults<RideRealm> results = realm.where(RideRealm.class).findAll();
            // Copying the live RealmResults into an ArrayList still holds managed rows, so
            // realmRidetoRide has to read them here, before the instance is closed in the finally
            // block. The Ride objects it returns hold no link to the database and stay valid after
            // close.
            arrayList = arrayListRealmToArrayListRides(new ArrayList<>(results));
            realm.commitTransaction();
        } catch (Exception ex) {
            Log.d(TAG, "getRides failed, cause: " + ex.toString());
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
        return arrayList;
    }

    /**
     * Finds the row whose id field equals id and returns a plain copy of it, or null. When no row
     * matches, findFirst yields null and realmRidetoRide, which does no null check, throws. The
     * catch logs that, cancels the open transaction, and the method returns the initial null. Any
     * other failure ends the same way.
     */
    public Ride getRide(int id) {
        Ride ride = null;
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            realm.beginTransaction();
            RideRealm ridesRealm =
                    realm.where(RideRealm.class).equalTo("id", id).findFirst();
            ride = realmRidetoRide(ridesRealm);
            realm.commitTransaction();
        } catch (Exception ex) {
            Log.d(TAG, "getRide failed, cause: " + ex.toString());
            if (realm != null && realm.isInTransaction()) {
                realm.cancelTransaction();
            }
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
        return ride;
    }

    /**
     * Deletes every stored ride row in one transaction and stores nothing in their place. With no
     * rows stored it still commits an empty delete.
     */
    public void clearRides() {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            realm.beginTransaction();
            RealmResults<RideRealm> rows = realm.where(RideRealm.class).findAll();
            rows.deleteAllFromRealm();
            realm.commitTransaction();
        } catch (Exception ex) {
            Log.d(TAG, "clearRides failed, cause: " + ex.toString());
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    /**
     * Deletes the ride rows whose id field equals id. The query uses findAll rather than
     * findFirst, so every match is removed. An id with no match deletes nothing and still commits.
     */
    public void clearRide(int id) {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            realm.beginTransaction();
            RealmResults<RideRealm> rows = realm.where(RideRealm.class).equalTo("id", id).findAll();
            rows.deleteAllFromRealm();
            realm.commitTransaction();
        } catch (Exception ex) {
            Log.d(TAG, "clearRides failed, cause: " + ex.toString());
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    /**
     * Converts each ride, in list order, to a new unmanaged RideRealm and collects them in an
     * unmanaged RealmList, which copyToRealm stores in a single call. The caller has already
     * returned on a null list. An empty list gives an empty RealmList and so stores nothing.
     */
    private RealmList<RideRealm> ridesListToRealmList(List<Ride> rides) {
        RealmList<RideRealm> realmRides = new RealmList<>();

        for (Ride ride : rides) {
            realmRides.add(rideToRealmRide(ride));
        }

        return realmRides;
    }

    /**
     * Read counterpart of ridesListToRealmList: each row becomes a new Ride through
     * realmRidetoRide, in the order of the input list. The rows passed in are managed, so this has
     * to run while their Realm instance is still open.
     */
    private ArrayList<Ride> arrayListRealmToArrayListRides(List<RideRealm> rideRealms) {
        ArrayList<Ride> arrayList = new ArrayList<>();
        for (RideRealm rideRealm : rideRealms) {
            arrayList.add(realmRidetoRide(rideRealm));
        }

        return arrayList;
    }

    /**
     * Builds a new unmanaged RideRealm that holds a copy of every Ride field. Scalar fields are
     * copied as they are, and each nested object or list goes through a converter. The converters
     * in this class return null for null input, so a ride without, say, a drop-off address is
     * stored with that link empty. Nothing reaches the database here; the result is stored only
     * when a caller copies it inside a transaction. Any field added to this method needs its
     * matching read in realmRidetoRide, or it is lost on the round trip.
     */
    public RideRealm rideToRealmRide(Ride ride) {
        RideRealm rideRealm = new RideRealm();

        rideRealm.setId(ride.id);
        rideRealm.setBooking_id(ride.booking_id);
        rideRealm.setAddress_pick_up(addressPickUpToRealmAddressPickUp(ride.address_pick_up));
        rideRealm.setAddress_drop_off(addressDropOffToRealmAddressDropOff(ride.address_drop_off));
        rideRealm.setDistance(ride.distance);
        rideRealm.setDistance_unit(ride.distance_unit);
        rideRealm.setCo2(ride.co2);
        rideRealm.setDuration(ride.duration);
        rideRealm.setVehicle_type(vehicleTypeToRealmVehicleType(ride.vehicle_type));
        rideRealm.setCompany_name(ride.company_name);
        rideRealm.setComment(ride.comment);
        rideRealm.setFlight_number(ride.flight_number);
        rideRealm.setFlight_id(ride.flight_id);
        rideRealm.setPayment_type(ride.payment_type);
        rideRealm.setCompany_id(ride.company_id);
        rideRealm.setFormatted_payment_type(ride.formatted_payment_type);
        rideRealm.setType(ride.type);
        rideRealm.setDriver_note(driverNoteToRealm(ride.driver_note));
        rideRealm.setState(ride.state);
        rideRealm.setInvoice_state(ride.invoice_state);
        rideRealm.setPick_up_date(ride.pick_up_date);
        rideRealm.setDrop_off_date(ride.drop_off_date);
        rideRealm.setTime_before_pick_up(ride.time_before_pick_up);
        rideRealm.setTime_before_drop_off(ride.time_before_drop_off);
        rideRealm.setRide_date(ride.ride_date);
        rideRealm.setCreated_at_date(ride.created_at_date);
        rideRealm.setTraffic_duration_minutes(ride.traffic_duration_minutes);
        rideRealm.setCan_modify(ride.can_modify);
        rideRealm.setIs_past_request(ride.is_past_request);
        rideRealm.setIdentical_request(ride.identical_request);
        rideRealm.setCustomer(customerToRealmCustomer(ride.customer));
        rideRealm.setPassenger(passengerToRealmPassenger(ride.passenger));
        rideRealm.setCost_center(ride.cost_center);
        rideRealm.setDiscount_code(ride.discount_code);
        rideRealm.setPartner_id(ride.partner_id);
        // This helper converts from the model list to the stored list.
        rideRealm.setAvailable_actions(availableActionsToRealmList(ride.available_actions));
        rideRealm.setPayment_page_url(ride.payment_page_url);
        rideRealm.setIs_first_ride(ride.is_first_ride);
        rideRealm.setIs_priority_request(ride.is_priority_request);
        rideRealm.setRequest_type(ride.request_type);
        rideRealm.setIs_updatable_by_driver(ride.is_updatable_by_driver);
        rideRealm.setIs_price_updatable_by_driver(ride.is_price_updatable_by_driver);
        rideRealm.setHas_price(ride.has_price);
        rideRealm.setStops(stopsRideInfosArrayListsToStopsRideInfosRealmList(ride.stops));
        rideRealm.setOptions(rideOptionsArrayListsToRideOptionsRealmList(ride.options));
        // The driver is converted by a static method of DriverRepositoryV3. Its counterpart,
        // realmDriverToDriver, is used when the ride is read back.
        rideRealm.setDriver(DriverRepositoryV3.driverToRealmDriver(ride.driver));
        rideRealm.setDriver_price(ride.driver_price);
        rideRealm.setCustomer_price(ride.customer_price);
        rideRealm.setCustomer_price_string(ride.customer_price_string);
        rideRealm.setDiscount_code_discount(ride.discount_code_discount);
        // Currency goes through the static converter of this class, which copies name and symbol
        // into a stored Currency.
        rideRealm.setCurrency(RideRepository.currencyToRealmCurrency(ride.currencyDto));
        // Sender and recipient share one converter, but each call builds its own
        // DeliveryCustomerRealm, so the stored ride never links both roles to the same object.
        rideRealm.setSender(deliveryCustomerToRealmDeliveryCustomer(ride.sender));
        rideRealm.setRecipient(deliveryCustomerToRealmDeliveryCustomer(ride.recipient));
        // Windows and rules each use one pair of converters for both pick-up and drop-off. A
        // window keeps its start and end, and a rule keeps its id.
        rideRealm.setPick_up_time_window(timeWindowToRealmTimeWindow(ride.pick_up_time_window));
        rideRealm.setDrop_off_time_window(timeWindowToRealmTimeWindow(ride.drop_off_time_window));
        rideRealm.setPick_up_time_window_rule(timeWindowRuleToRealmTimeWindowRule(ride.pick_up_time_window_rule));
        rideRealm.setDrop_off_time_window_rule(timeWindowRuleToRealmTimeWindowRule(ride.drop_off_time_window_rule));
        // These are two separate package lists. Each eligible vehicle type is copied in full with
        // its own list of PackageType records, while package_types holds the ride's
        // OrderPackageType entries of id and number.
        rideRealm.setEligible_vehicle_types(eligibleVehicleTypesArrayToRealmListEligibleVehicleTypes(ride.eligible_vehicle_types));
        rideRealm.setPackage_types(orderPackageTypeArrayToRealmList(ride.package_types));
        rideRealm.setPick_up_order(ride.pick_up_order);
        rideRealm.setDrop_off_order(ride.drop_off_order);
        rideRealm.setDate(ride.date);
        rideRealm.setDateText(ride.dateText);
        rideRealm.setTimeText(ride.timeText);
        rideRealm.setReservationDate(ride.reservationDate);
        rideRealm.setArrival_date(ride.arrival_date);
        rideRealm.setDrop_off_dateText(ride.drop_off_dateText);
        rideRealm.setDrop_off_timeText(ride.drop_off_timeText);
        rideRealm.setSent_at(ride.sent_at);
        rideRealm.setTimeout(ride.timeout);
        rideRealm.setDriver_price_string(ride.driver_price_string);
        rideRealm.setIs_picture_required(ride.is_picture_required);
        rideRealm.setIs_signature_required(ride.is_signature_required);

        return rideRealm;
    }

    /**
     * Each action is converted by availableActionToRealm, which converts its message list too, and
     * the list order is kept. A null input returns null rather than an empty list, so a ride
     * stored with no actions list reads back with null, not with an empty list.
     */
    private RealmList<AvailableActionRealm> availableActionsToRealmList(ArrayList<AvailableAction> availableActions) {
        RealmList<AvailableActionRealm> realmList = null;

        if (availableActions == null) {
            return null;
        }

        realmList = new RealmList<>();

        for (AvailableAction availableAction : availableActions) {
            realmList.add(availableActionToRealm(availableAction));
        }

        return realmList;
    }

    /**
     * This is the read direction. It mirrors the helper above, with null giving null and empty
     * giving empty.
     */
    private ArrayList<AvailableAction> realmListToAvailableActions(RealmList<AvailableActionRealm> availableActions) {
        // Each stored action is rebuilt, message list included, by
        // availableActionRealmToAvailableAction, in stored order.
        ArrayList<AvailableAction> arrayList = null;

        if (availableActions == null) {
            return null;
        }

        arrayList = new ArrayList<>();

        for (AvailableActionRealm availableActionRealm : availableActions) {
            arrayList.add(availableActionRealmToAvailableAction(availableActionRealm));
        }

        return arrayList;
    }

    /**
     * Copies the action value and its messages. A null action gives null rather than an empty
     * AvailableActionRealm.
     */
    private AvailableActionRealm availableActionToRealm(AvailableAction availableAction) {
        if (availableAction == null) {
            return null;
        }

        AvailableActionRealm availableActionRealm = new AvailableActionRealm();

        availableActionRealm.setAction(availableAction.action);
        availableActionRealm.setMessages(messagesToRealmList(availableAction.messages));

        return availableActionRealm;
    }

    /**
     * Each String becomes its own StringRealm object, with its value set through realmSet$value,
     * so the stored list is a list of objects. Order is kept; null gives null and an empty list
     * gives an empty RealmList. Example: messages a then b become two StringRealm entries holding
     * a then b, and realmListToMessages turns them back into the same two strings.
     */
    private RealmList<StringRealm> messagesToRealmList(ArrayList<String> availableActionMessages) {
        RealmList<StringRealm> realmList = null;

        if (availableActionMessages == null) {
            return null;
        }

        realmList = new RealmList<>();

        for (String message : availableActionMessages) {
            StringRealm messageRealm = new StringRealm();
            messageRealm.realmSet$value(message);
            realmList.add(messageRealm);
        }

        return realmList;
    }

    /**
     * Rebuilds an AvailableAction from a stored one. The action value is copied and the wrapped
     * messages are unwrapped by realmListToMessages. On a managed row these getters read from the
     * database, so this must run before the instance is closed.
     */
    private AvailableAction availableActionRealmToAvailableAction(AvailableActionRealm availableActionRealm) {
        AvailableAction availableAction = null;

        if (availableActionRealm == null) {
            return null;
        }

        availableAction = new AvailableAction();

        availableAction.action = availableActionRealm.getAction();
        availableAction.messages = realmListToMessages(availableActionRealm.getMessages());

        return availableAction;
    }

    /**
     * This is the read direction. It unwraps each StringRealm back to its plain value, in order.
     */
    private ArrayList<String> realmListToMessages(RealmList<StringRealm> availableActionRealmMessages) {
        // Null gives null, so a missing message list stays missing rather than becoming empty.
        ArrayList<String> arrayList = null;

        if (availableActionRealmMessages == null) {
            return null;
        }

        arrayList = new ArrayList<>();

        for (StringRealm messageRealm : availableActionRealmMessages) {
            arrayList.add(messageRealm.getValue());
        }

        return arrayList;
    }

    /**
     * Builds the ride's stored package list in the same order. Each OrderPackageType carries only
     * an id and a number, and a null list gives null.
     */
    private RealmList<OrderPackageTypeRealm> orderPackageTypeArrayToRealmList(ArrayList<OrderPackageType> packageTypes) {
        RealmList<OrderPackageTypeRealm> realmList = null;

        if (packageTypes == null) {
            return null;
        }

        realmList = new RealmList<>();

        for (OrderPackageType packageType : packageTypes) {
            realmList.add(orderPackageTypeToRealm(packageType));
        }


        return realmList;
    }

    /**
     * Read counterpart of orderPackageTypeArrayToRealmList. It returns a new ArrayList in stored
     * order, or null for a null list.
     */
    private ArrayList<OrderPackageType> orderPackageTypeRealmListToArrayList(RealmList<OrderPackageTypeRealm> packageTypes) {
        ArrayList<OrderPackageType> arrayList = null;

        if (packageTypes == null) {
            return null;
        }

        arrayList = new ArrayList<>();

        for (OrderPackageTypeRealm realmType : packageTypes) {
            arrayList.add(orderPackageTypeRealmToOrderPackageType(realmType));
        }

        return arrayList;
    }

    /**
     * Copies id and number from the stored entry into a new OrderPackageType; null gives null.
     */
    private OrderPackageType orderPackageTypeRealmToOrderPackageType(OrderPackageTypeRealm orderPackageTypeRealm) {
        OrderPackageType orderPackageType = null;

        if (orderPackageTypeRealm == null) {
            return null;
        }

        orderPackageType = new OrderPackageType();

        orderPackageType.id = orderPackageTypeRealm.getId();
        orderPackageType.number = orderPackageTypeRealm.getNumber();

        return orderPackageType;
    }

    /**
     * Copies id and number into a new unmanaged OrderPackageTypeRealm; null gives null.
     */
    private OrderPackageTypeRealm orderPackageTypeToRealm(OrderPackageType orderPackageType) {
        OrderPackageTypeRealm orderPackageTypeRealm = null;

        if (orderPackageType == null) {
            return null;
        }

        orderPackageTypeRealm = new OrderPackageTypeRealm();

        orderPackageTypeRealm.setId(orderPackageType.id);
        orderPackageTypeRealm.setNumber(orderPackageType.number);

        return orderPackageTypeRealm;
    }

    /**
     * Turns each stored vehicle type into a new VehicleType through vehicleTypeRealmToVehicleType,
     * nested package types included, and keeps the stored order. Null stays null.
     */
    private ArrayList<VehicleType> eligibleVehicleTypesRealmListToEligibleVehicleTypesArray(RealmList<VehicleTypeRealm> vehicleTypesRealms) {
        ArrayList<VehicleType> arrayList = null;

        if (vehicleTypesRealms == null) {
            return null;
        }

        arrayList = new ArrayList<>();

        for (VehicleTypeRealm vehicleTypeRealm : vehicleTypesRealms) {
            arrayList.add(vehicleTypeRealmToVehicleType(vehicleTypeRealm));
        }

        return arrayList;
    }

    /**
     * Uses the same vehicleTypeToRealmVehicleType as the ride's own vehicle_type, so each eligible
     * type is stored in full, package types included. Null gives null, and an empty list gives an
     * empty RealmList.
     */
    private RealmList<VehicleTypeRealm> eligibleVehicleTypesArrayToRealmListEligibleVehicleTypes(ArrayList<VehicleType> vehicleTypes) {
        RealmList<VehicleTypeRealm> realmList = null;

        if (vehicleTypes == null) {
            return null;
        }

        realmList = new RealmList<>();

        for (VehicleType vehicleType : vehicleTypes) {
            realmList.add(vehicleTypeToRealmVehicleType(vehicleType));
        }

        return realmList;
    }

    /**
     * Only the id of a time-window rule is copied back into the new TimeWindowRule; null gives
     * null.
     */
    private TimeWindowRule timeWindowRuleRealmToTimeWindowRule(TimeWindowRuleRealm timeWindowRuleRealm) {
        TimeWindowRule timeWindowRule = null;

        if (timeWindowRuleRealm == null) {
            return null;
        }

        timeWindowRule = new TimeWindowRule();

        timeWindowRule.id = timeWindowRuleRealm.getId();

        return timeWindowRule;
    }

    /**
     * Write side of the rule mapping: a new TimeWindowRuleRealm gets the id, and null gives null.
     */
    private TimeWindowRuleRealm timeWindowRuleToRealmTimeWindowRule(TimeWindowRule timeWindowRule) {
        TimeWindowRuleRealm timeWindowRuleRealm = null;

        if (timeWindowRule == null) {
            return null;
        }

        timeWindowRuleRealm = new TimeWindowRuleRealm();

        timeWindowRuleRealm.setId(timeWindowRule.id);

        return timeWindowRuleRealm;
    }

    /**
     * Takes the stored TimeWindow and returns a new TimeWindowDto with the same start and end, or
     * null for null. realmRidetoRide uses it for both the pick-up and the drop-off window.
     */
    private TimeWindowDto timeWindowRealmToTimeWindow(TimeWindow timeWindowRealm) {
        TimeWindowDto timeWindow = null;

        if (timeWindowRealm == null) {
            return null;
        }

        timeWindow = new TimeWindowDto();

        timeWindow.setStart(timeWindowRealm.getStart());
        timeWindow.setEnd(timeWindowRealm.getEnd());

        return timeWindow;
    }

    /**
     * The reverse: a TimeWindowDto becomes a new stored TimeWindow with the same start and end, or
     * null for null.
     */
    private TimeWindow timeWindowToRealmTimeWindow(TimeWindowDto timeWindow) {
        TimeWindow timeWindowRealm = null;

        if (timeWindow == null) {
            return null;
        }

        timeWindowRealm = new TimeWindow();

        timeWindowRealm.setStart(timeWindow.getStart());
        timeWindowRealm.setEnd(timeWindow.getEnd());

        return timeWindowRealm;
    }

    /**
     * Rebuilds a sender or recipient from its stored row by copying all ten fields, with the
     * default flag read through isDefault(). Null gives null.
     */
    private DeliveryCustomer deliveryCustomerRealmToDeliveryCustomer(DeliveryCustomerRealm deliveryCustomerRealm) {
        DeliveryCustomer deliveryCustomer = null;

        if (deliveryCustomerRealm == null) {
            return null;
        }

        deliveryCustomer = new DeliveryCustomer();

        deliveryCustomer.id = deliveryCustomerRealm.getId();
        deliveryCustomer.last_name = deliveryCustomerRealm.getLast_name();
        deliveryCustomer.first_name = deliveryCustomerRealm.getFirst_name();
        deliveryCustomer.email = deliveryCustomerRealm.getEmail();
        deliveryCustomer.phone_number = deliveryCustomerRealm.getPhone_number();
        deliveryCustomer.isDefault = deliveryCustomerRealm.isDefault();
        deliveryCustomer.locale = deliveryCustomerRealm.getLocale();
        deliveryCustomer.send_invoice = deliveryCustomerRealm.getSend_invoice();
        deliveryCustomer.show_price = deliveryCustomerRealm.getShow_price();
        deliveryCustomer.type = deliveryCustomerRealm.getType();

        return deliveryCustomer;
    }

    /**
     * Write side of the same mapping. Each call creates a fresh DeliveryCustomerRealm and writes
     * the default flag through setDefault.
     */
    private DeliveryCustomerRealm deliveryCustomerToRealmDeliveryCustomer(DeliveryCustomer deliveryCustomer) {
        DeliveryCustomerRealm deliveryCustomerRealm = null;

        if (deliveryCustomer == null) {
            return null;
        }

        deliveryCustomerRealm = new DeliveryCustomerRealm();

        deliveryCustomerRealm.setId(deliveryCustomer.id);
        deliveryCustomerRealm.setLast_name(deliveryCustomer.last_name);
        deliveryCustomerRealm.setFirst_name(deliveryCustomer.first_name);
        deliveryCustomerRealm.setEmail(deliveryCustomer.email);
        deliveryCustomerRealm.setPhone_number(deliveryCustomer.phone_number);
        deliveryCustomerRealm.setDefault(deliveryCustomer.isDefault);
        deliveryCustomerRealm.setLocale(deliveryCustomer.locale);
        deliveryCustomerRealm.setSend_invoice(deliveryCustomer.send_invoice);
        deliveryCustomerRealm.setShow_price(deliveryCustomer.show_price);
        deliveryCustomerRealm.setType(deliveryCustomer.type);

        return deliveryCustomerRealm;
    }

    /**
     * Copies the drop-off name, lat, lon, zip code and complement into a new AddressDropOff; null
     * gives null.
     */
    private AddressDropOff addressDropOffRealmToAddressDropOff(AddressDropOffRealm addressDropOffRealm) {
        AddressDropOff addressDropOff = null;

        if (addressDropOffRealm == null) {
            return null;
        }

        addressDropOff = new AddressDropOff();

        addressDropOff.name = addressDropOffRealm.getName();
        addressDropOff.lat = addressDropOffRealm.getLat();
        addressDropOff.lon = addressDropOffRealm.getLon();
        addressDropOff.zip_code = addressDropOffRealm.getZip_code();
        addressDropOff.complement = addressDropOffRealm.getComplement();

        return addressDropOff;
    }

    /**
     * Write side of the drop-off mapping, with the same five fields. Pick-up addresses use their
     * own pair of converters with the same fields.
     */
    private AddressDropOffRealm addressDropOffToRealmAddressDropOff(AddressDropOff addressDropOff) {
        AddressDropOffRealm addressDropOffRealm = null;

        if (addressDropOff == null) {
            return null;
        }

        addressDropOffRealm = new AddressDropOffRealm();

        addressDropOffRealm.setName(addressDropOff.name);
        addressDropOffRealm.setLat(addressDropOff.lat);
        addressDropOffRealm.setLon(addressDropOff.lon);
        addressDropOffRealm.setZip_code(addressDropOff.zip_code);
        addressDropOffRealm.setComplement(addressDropOff.complement);

        return addressDropOffRealm;
    }

    /**
     * Copies the same five fields for a pick-up address: name, lat, lon, zip code and complement.
     * Null gives null.
     */
    private AddressPickUp addressPickUpRealmToAddressPickUp(AddressPickUpRealm addressPickUpRealm) {
        AddressPickUp addressPickUp = null;

        if (addressPickUpRealm == null) {
            return null;
        }

        addressPickUp = new AddressPickUp();

        addressPickUp.name = addressPickUpRealm.getName();
        addressPickUp.lat = addressPickUpRealm.getLat();
        addressPickUp.lon = addressPickUpRealm.getLon();
        addressPickUp.zip_code = addressPickUpRealm.getZip_code();
        addressPickUp.complement = addressPickUpRealm.getComplement();

        return addressPickUp;
    }

    /**
     * The parameter is the model address and the local variable is the stored one.
     */
    private AddressPickUpRealm addressPickUpToRealmAddressPickUp(AddressPickUp addressPickUp) {
        // Null gives null, so a ride without a pick-up address is stored without one.
        AddressPickUpRealm addressPickUpRealm = null;

        if (addressPickUp == null) {
            return null;
        }

        addressPickUpRealm = new AddressPickUpRealm();

        addressPickUpRealm.setName(addressPickUp.name);
        addressPickUpRealm.setLat(addressPickUp.lat);
        addressPickUpRealm.setLon(addressPickUp.lon);
        addressPickUpRealm.setZip_code(addressPickUp.zip_code);
        addressPickUpRealm.setComplement(addressPickUp.complement);

        return addressPickUpRealm;
    }

    /**
     * Copies the vehicle type's id, designation, logo, its max_ counts for luggages, stops and
     * places, the delay settings, the schedule offset and the two free-ride flags. It then
     * converts the PackageType list with packageTypesListToPackageTypesRealmList, and null gives
     * null. The same method serves the ride's own vehicle type and each eligible type.
     */
    private VehicleTypeRealm vehicleTypeToRealmVehicleType(VehicleType vehicleType) {
        VehicleTypeRealm vehicleTypeRealm = null;

        if (vehicleType == null) {
            return null;
        }

        vehicleTypeRealm = new VehicleTypeRealm();

        vehicleTypeRealm.setId(vehicleType.id);
        vehicleTypeRealm.setDesignation(vehicleType.designation);
        vehicleTypeRealm.setLogo(vehicleType.logo);
        vehicleTypeRealm.setFree_ride_allowed(vehicleType.free_ride_allowed);
        vehicleTypeRealm.setMax_luggages(vehicleType.max_luggages);
        vehicleTypeRealm.setMax_stops(vehicleType.max_stops);
        vehicleTypeRealm.setMax_places(vehicleType.max_places);
        vehicleTypeRealm.setDelay_fee_per_min_human(vehicleType.delay_fee_per_min_human);
        vehicleTypeRealm.setDelay_free_airport_in_min(vehicleType.delay_free_airport_in_min);
        vehicleTypeRealm.setDelay_free_in_min(vehicleType.delay_free_in_min);
        vehicleTypeRealm.setSchedule_min_offset_in_min(vehicleType.schedule_min_offset_in_min);
        vehicleTypeRealm.setFree_ride_allowed(vehicleType.free_ride_allowed);
        vehicleTypeRealm.setFree_ride_perso_allowed(vehicleType.free_ride_perso_allowed);
        vehicleTypeRealm.setPackage_types(packageTypesListToPackageTypesRealmList(vehicleType.package_types));

        return vehicleTypeRealm;
    }

    /**
     * Read counterpart: each value written above is read back into a new VehicleType. The boolean
     * flags come through their is getters, and the package list is rebuilt by
     * packageTypesRealmListToPackageTypesList.
     */
    private VehicleType vehicleTypeRealmToVehicleType(VehicleTypeRealm vehicleTypeRealm) {
        VehicleType vehicleType = null;

        if (vehicleTypeRealm == null) {
            return null;
        }

        vehicleType = new VehicleType();

        vehicleType.id = vehicleTypeRealm.getId();
        vehicleType.designation = vehicleTypeRealm.getDesignation();
        vehicleType.logo = vehicleTypeRealm.getLogo();
        vehicleType.free_ride_allowed = vehicleTypeRealm.isFree_ride_allowed();
        vehicleType.max_luggages = vehicleTypeRealm.getMax_luggages();
        vehicleType.max_places = vehicleTypeRealm.getMax_places();
        vehicleType.max_stops = vehicleTypeRealm.getMax_stops();
        vehicleType.delay_fee_per_min_human = vehicleTypeRealm.getDelay_fee_per_min_human();
        vehicleType.delay_free_airport_in_min = vehicleTypeRealm.getDelay_free_airport_in_min();
        vehicleType.delay_free_in_min = vehicleTypeRealm.getDelay_free_in_min();
        vehicleType.schedule_min_offset_in_min = vehicleTypeRealm.getSchedule_min_offset_in_min();
        vehicleType.free_ride_allowed = vehicleTypeRealm.isFree_ride_allowed();
        vehicleType.free_ride_perso_allowed = vehicleTypeRealm.isFree_ride_perso_allowed();
        vehicleType.package_types = packageTypesRealmListToPackageTypesList(vehicleTypeRealm.getPackage_types());

        return vehicleType;
    }

    /**
     * Turns the stored package types of a vehicle type into a new ArrayList in stored order; null
     * gives null.
     */
    private ArrayList<PackageType> packageTypesRealmListToPackageTypesList(RealmList<PackageTypesRealm> packageTypesRealms) {
        ArrayList<PackageType> arrayList = null;

        if (packageTypesRealms == null) {
            return null;
        }

        arrayList = new ArrayList<>();

        for (PackageTypesRealm packageTypesRealm : packageTypesRealms) {
            arrayList.add(packageTypeRealmToPackageType(packageTypesRealm));
        }

        return arrayList;
    }

    /**
     * Write side of the vehicle type's package list, with one PackageTypesRealm per entry in the
     * same order; null gives null.
     */
    private RealmList<PackageTypesRealm> packageTypesListToPackageTypesRealmList(ArrayList<PackageType> packageTypes) {
        RealmList<PackageTypesRealm> realmList = null;

        if (packageTypes == null) {
            return null;
        }

        realmList = new RealmList<>();

        for (PackageType packageType : packageTypes) {
            realmList.add(packageTypeToRealmPackageType(packageType));
        }

        return realmList;
    }

    /**
     * Copies id, name, volume, both pricing increments, saas_office_id, the deleted flag and the
     * two timestamps into a new PackageTypesRealm; null gives null.
     */
    private PackageTypesRealm packageTypeToRealmPackageType(PackageType packageType) {
        PackageTypesRealm packageTypesRealm = null;

        if (packageType == null) {
            return null;
        }

        packageTypesRealm = new PackageTypesRealm();

        packageTypesRealm.setId(packageType.id);
        packageTypesRealm.setName(packageType.name);
        packageTypesRealm.setVolume(packageType.volume);
        packageTypesRealm.setPricing_increment_abs(packageType.pricing_increment_abs);
        packageTypesRealm.setPricing_increment_percentage(packageType.pricing_increment_percentage);
        packageTypesRealm.setSaas_office_id(packageType.saas_office_id);
        packageTypesRealm.setDeleted(packageType.deleted);
        packageTypesRealm.setCreated_at(packageType.created_at);
        packageTypesRealm.setUpdated_at(packageType.updated_at);

        return packageTypesRealm;
    }

    /**
     * Reads the same nine values back into a new PackageType, with the deleted flag read through
     * isDeleted.
     */
    private PackageType packageTypeRealmToPackageType(PackageTypesRealm packageTypesRealm) {
        PackageType packageType = null;

        if (packageTypesRealm == null) {
            return null;
        }

        packageType = new PackageType();

        packageType.id = packageTypesRealm.getId();
        packageType.name = packageTypesRealm.getName();
        packageType.volume = packageTypesRealm.getVolume();
        packageType.pricing_increment_abs = packageTypesRealm.getPricing_increment_abs();
        packageType.pricing_increment_percentage = packageTypesRealm.getPricing_increment_percentage();
        packageType.saas_office_id = packageTypesRealm.getSaas_office_id();
        packageType.deleted = packageTypesRealm.isDeleted();
        packageType.created_at = packageTypesRealm.getCreated_at();
        packageType.updated_at = packageTypesRealm.getUpdated_at();

        return packageType;
    }

    /**
     * Being static, it needs no repository instance, and rideToRealmRide calls it through the
     * class name. It turns a CurrencyDto into a stored Currency with the same name and symbol, or
     * returns null for null.
     */
    public static Currency currencyToRealmCurrency(CurrencyDto currencyDto) {
        if (currencyDto == null) return null;
        Currency currency = new Currency();
        currency.setName(currencyDto.getName());
        currency.setSymbol(currencyDto.getSymbol());
        return currency;
    }

    /**
     * The reverse, used by realmRidetoRide: a stored Currency becomes a new CurrencyDto with its
     * name and symbol, or null for null.
     */
    public static CurrencyDto realmCurrencyToCurrency(Currency currency) {
        if (currency == null) return null;
        CurrencyDto currencyDto = new CurrencyDto();
        currencyDto.setName(currency.getName());
        currencyDto.setSymbol(currency.getSymbol());
        return currencyDto;

    }

    /**
     * Reads every field of a RideRealm into a new Ride, mirroring rideToRealmRide field for field.
     * It has no null check, so the argument must not be null; getRide's catch turns the resulting
     * exception into a null result. On a managed row each getter reads from the database, so the
     * owning Realm instance must still be open while this runs.
     */
    public Ride realmRidetoRide(RideRealm rideRealm) {
        Ride ride = new Ride();

        ride.id = rideRealm.getId();
        ride.booking_id = rideRealm.getBooking_id();
        ride.address_pick_up = addressPickUpRealmToAddressPickUp(rideRealm.getAddress_pick_up());
        ride.address_drop_off = addressDropOffRealmToAddressDropOff(rideRealm.getAddress_drop_off());
        ride.distance = rideRealm.getDistance();
        ride.distance_unit = rideRealm.getDistance_unit();
        ride.co2 = rideRealm.getCo2();
        ride.duration = rideRealm.getDuration();
        ride.vehicle_type = vehicleTypeRealmToVehicleType(rideRealm.getVehicle_type());
        ride.company_name = rideRealm.getCompany_name();
        ride.comment = rideRealm.getComment();
        ride.flight_number = rideRealm.getFlight_number();
        ride.flight_id = rideRealm.getFlight_id();
        ride.payment_type = rideRealm.getPayment_type();
        ride.company_id = rideRealm.getCompany_id();
        ride.formatted_payment_type = rideRealm.getFormatted_payment_type();
        ride.type = rideRealm.getType();
        ride.driver_note = driverNoteRealmToDriverNote(rideRealm.getDriver_note());
        ride.state = rideRealm.getState();
        ride.invoice_state = rideRealm.getInvoice_state();
        ride.pick_up_date = rideRealm.getPick_up_date();
        ride.drop_off_date = rideRealm.getDrop_off_date();
        ride.time_before_pick_up = rideRealm.getTime_before_pick_up();
        ride.time_before_drop_off = rideRealm.getTime_before_drop_off();
        ride.ride_date = rideRealm.getRide_date();
        ride.created_at_date = rideRealm.getCreated_at_date();
        ride.traffic_duration_minutes = rideRealm.getTraffic_duration_minutes();
        ride.can_modify = rideRealm.isCan_modify();
        ride.is_past_request = rideRealm.is_past_request();
        ride.identical_request = rideRealm.isIdentical_request();
        ride.customer = realmCustomerToCustomer(rideRealm.getCustomer());
        ride.passenger = realmPassengerToPassenger(rideRealm.getPassenger());
        ride.cost_center = rideRealm.getCost_center();
        ride.discount_code = rideRealm.getDiscount_code();
        ride.partner_id = rideRealm.getPartner_id();
        // Actions come back through realmListToAvailableActions, so a null stored list stays null
        // and each action keeps its messages in order.
        ride.available_actions = realmListToAvailableActions(rideRealm.getAvailable_actions());
        ride.payment_page_url = rideRealm.getPayment_page_url();
        ride.is_first_ride = rideRealm.is_first_ride();
        ride.is_priority_request = rideRealm.is_priority_request();
        ride.request_type = rideRealm.getRequest_type();
        ride.is_updatable_by_driver = rideRealm.is_updatable_by_driver();
        ride.is_price_updatable_by_driver = rideRealm.is_price_updatable_by_driver();
        ride.has_price = rideRealm.isHas_price();
        ride.stops = stopsRideInfosRealmListsToStopsRideInfosArrayList(rideRealm.getStops());
        ride.options = rideOptionsRealmListsToRideOptionsArrayList(rideRealm.getOptions());
        // The driver is read back by the static DriverRepositoryV3.realmDriverToDriver, the
        // counterpart of the call used when storing.
        ride.driver = DriverRepositoryV3.realmDriverToDriver(rideRealm.getDriver());
        ride.driver_price = rideRealm.getDriver_price();
        ride.customer_price = rideRealm.getCustomer_price();
        ride.customer_price_string = rideRealm.getCustomer_price_string();
        ride.discount_code_discount = rideRealm.getDiscount_code_discount();
        // currencyDto is filled from the stored Currency by this class's static converter.
        ride.currencyDto = realmCurrencyToCurrency(rideRealm.getCurrency());
        ride.sender = deliveryCustomerRealmToDeliveryCustomer(rideRealm.getSender());
        ride.recipient = deliveryCustomerRealmToDeliveryCustomer(rideRealm.getRecipient());
        ride.pick_up_time_window = timeWindowRealmToTimeWindow(rideRealm.getPick_up_time_window());
        ride.drop_off_time_window = timeWindowRealmToTimeWindow(rideRealm.getDrop_off_time_window());
        ride.pick_up_time_window_rule = timeWindowRuleRealmToTimeWindowRule(rideRealm.getPick_up_time_window_rule());
        ride.drop_off_time_window_rule = timeWindowRuleRealmToTimeWindowRule(rideRealm.getDrop_off_time_window_rule());
        ride.eligible_vehicle_types = eligibleVehicleTypesRealmListToEligibleVehicleTypesArray(rideRealm.getEligible_vehicle_types());
        ride.package_types = orderPackageTypeRealmListToArrayList(rideRealm.getPackage_types());
        ride.pick_up_order = rideRealm.getPick_up_order();
        ride.drop_off_order = rideRealm.getDrop_off_order();
        ride.date = rideRealm.getDate();
        ride.dateText = rideRealm.getDateText();
        ride.timeText = rideRealm.getTimeText();
        ride.reservationDate = rideRealm.getReservationDate();
        ride.arrival_date = rideRealm.getArrival_date();
        ride.drop_off_dateText = rideRealm.getDrop_off_dateText();
        ride.drop_off_timeText = rideRealm.getDrop_off_timeText();
        ride.sent_at = rideRealm.getSent_at();
        ride.timeout = rideRealm.getTimeout();
        ride.driver_price_string = rideRealm.getDriver_price_string();
        ride.is_picture_required = rideRealm.isIs_Picture_required();
        ride.is_signature_required = rideRealm.isIs_signature_required();

        return ride;
    }

    /**
     * This one reads from the stored row into the model.
     */
    private Signature realmSignatureToSignature(SignatureRealm signatureRealm) {
        Signature signature = null;

        if (signatureRealm == null) {
            return null;
        }

        signature = new Signature();

        signature.signature_url = signatureRealm.getSignature_url();

        return signature;
    }

    private SignatureRealm signatureToRealm(Signature signature) {
        SignatureRealm signatureRealm = null;

        if (signature == null) {
            return null;
        }

        signatureRealm = new SignatureRealm();

        signatureRealm.setSignature_url(signature.signature_url);

        return signatureRealm;
    }

    /**
     * Copies the seven note fields into a new DriverNote: id, request_id, note, comment, both
     * timestamps and channel_id. Null gives null.
     */
    private DriverNote driverNoteRealmToDriverNote(DriverNoteRealm driverNoteRealm) {
        DriverNote driverNote = null;

        if (driverNoteRealm == null) {
            return null;
        }

        driverNote = new DriverNote();

        driverNote.id = driverNoteRealm.getId();
        driverNote.request_id = driverNoteRealm.getRequest_id();
        driverNote.note = driverNoteRealm.getNote();
        driverNote.comment = driverNoteRealm.getComment();
        driverNote.created_at = driverNoteRealm.getCreated_at();
        driverNote.updated_at = driverNoteRealm.getUpdated_at();
        driverNote.channel_id = driverNoteRealm.getChannel_id();

        return driverNote;
    }

    /**
     * Write side of the driver note mapping, creating a new DriverNoteRealm with the same seven
     * values.
     */
    private DriverNoteRealm driverNoteToRealm(DriverNote driverNote) {
        DriverNoteRealm driverNoteRealm = null;

        if (driverNote == null) {
            return null;
        }

        driverNoteRealm = new DriverNoteRealm();

        driverNoteRealm.setId(driverNote.id);
        driverNoteRealm.setRequest_id(driverNote.request_id);
        driverNoteRealm.setNote(driverNote.note);
        driverNoteRealm.setComment(driverNote.comment);
        driverNoteRealm.setCreated_at(driverNote.created_at);
        driverNoteRealm.setUpdated_at(driverNote.updated_at);
        driverNoteRealm.setChannel_id(driverNote.channel_id);

        return driverNoteRealm;
    }

    /**
     * Maps the stored Customer to a new CustomerDto with first and last name, email, phone, the
     * send-PDF flag, locale and second email. Null gives null.
     */
    private CustomerDto realmCustomerToCustomer(Customer customerRealm) {
        CustomerDto customer = null;

        if (customerRealm == null) {
            return null;
        }

        customer = new CustomerDto();

        customer.setFirstName(customerRealm.getFirstName());
        customer.setLastName(customerRealm.getLastName());
        customer.setEmail(customerRealm.getEmail());
        customer.setPhone(customerRealm.getPhone());
        customer.setSendPdfEmail(customerRealm.isSendPdfEmail());
        customer.setLocale(customerRealm.getLocale());
        customer.setSecondEmail(customerRealm.getSecondEmail());

        return customer;
    }

    /**
     * The reverse: a CustomerDto becomes a new stored Customer with the same seven values, or null
     * for null.
     */
    private Customer customerToRealmCustomer(CustomerDto customer) {
        Customer customerRealm = null;

        if (customer == null) {
            return null;
        }

        customerRealm = new Customer();

        customerRealm.setFirstName(customer.getFirstName());
        customerRealm.setLastName(customer.getLastName());
        customerRealm.setEmail(customer.getEmail());
        customerRealm.setPhone(customer.getPhone());
        customerRealm.setSendPdfEmail(customer.isSendPdfEmail());
        customerRealm.setLocale(customer.getLocale());
        customerRealm.setSecondEmail(customer.getSecondEmail());

        return customerRealm;
    }

    private ArrayList<Companie> realmCompaniesListToCompaniesList(RealmList<CompanieRealm> companieRealms) {
        ArrayList<Companie> companieArrayList = null;

        if (companieRealms == null) {
            return null;
        }

        companieArrayList = new ArrayList<>();

        for (CompanieRealm companieRealm : companieRealms) {
            companieArrayList.add(realmCompanieToCompanie(companieRealm));
        }

        return companieArrayList;
    }

    private RealmList<CompanieRealm> companiesListToRealmCompaniesList(List<Companie> companiesList) {
        RealmList<CompanieRealm> companieRealmsList = null;

        if (companiesList == null) {
            return null;
        }

        companieRealmsList = new RealmList<>();

        for (Companie companie : companiesList) {
            companieRealmsList.add(companieToRealmCompanie(companie));
        }

        return companieRealmsList;
    }

    private CompanieRealm companieToRealmCompanie(Companie companie) {
        CompanieRealm companieRealm = null;

        if (companie == null) {
            return null;
        }

        companieRealm = new CompanieRealm();

        companieRealm.setId(companie.id);
        companieRealm.setName(companie.name);
        companieRealm.setPayment_type(companie.payment_type);
        companieRealm.setCreated_at(companie.created_at);
        companieRealm.setUpdated_at(companie.updated_at);
        companieRealm.setCustomer_chief_id(companie.customer_chief_id);
        companieRealm.setPayment_period_type(companie.payment_period_type);
        companieRealm.setSaas_company_id(companie.saas_company_id);
        companieRealm.setEmail_extension(companie.email_extension);
        companieRealm.setCompany_fees_percentage(companie.company_fees_percentage);
        companieRealm.setInvoice_payment_mean_id(companie.invoice_payment_mean_id);
        companieRealm.setCompany_address(companie.company_address);
        companieRealm.setCompany_siren(companie.company_siren);
        companieRealm.setReceive_email(companie.receive_email);
        companieRealm.setShared_commission_percentage(companie.shared_commission_percentage);
        companieRealm.setMarkup_and_shared_commission_vat_percentage(companie.markup_and_shared_commission_vat_percentage);
        companieRealm.setCompany_fees_in_ride(companie.company_fees_in_ride);
        companieRealm.setCost_center_compulsory(companie.cost_center_compulsory);
        companieRealm.setEnable_send_invoice(companie.enable_send_invoice);
        companieRealm.setCompany_fees_display_string(companie.company_fees_display_string);

        return companieRealm;
    }

    private Companie realmCompanieToCompanie(CompanieRealm companieRealm) {
        Companie companie = null;

        if (companieRealm == null) {
            return null;
        }

        companie = new Companie();

        companie.id = companieRealm.getId();
        companie.name = companieRealm.getName();
        companie.payment_type = companieRealm.getPayment_type();
        companie.created_at = companieRealm.getCreated_at();
        companie.updated_at = companieRealm.getUpdated_at();
        companie.customer_chief_id = companieRealm.getCustomer_chief_id();
        companie.payment_period_type = companieRealm.getPayment_period_type();
        companie.saas_company_id = companieRealm.getSaas_company_id();
        companie.email_extension = companieRealm.getEmail_extension();
        companie.company_fees_percentage = companieRealm.getCompany_fees_percentage();
        companie.invoice_payment_mean_id = companieRealm.getInvoice_payment_mean_id();
        companie.company_address = companieRealm.getCompany_address();
        companie.company_siren = companieRealm.getCompany_siren();
        companie.receive_email = companieRealm.isReceive_email();
        companie.shared_commission_percentage = companieRealm.getShared_commission_percentage();
        companie.markup_and_shared_commission_vat_percentage = companieRealm.getMarkup_and_shared_commission_vat_percentage();
        companie.company_fees_in_ride = companieRealm.isCompany_fees_in_ride();
        companie.cost_center_compulsory = companieRealm.isCost_center_compulsory();
        companie.enable_send_invoice = companieRealm.isEnable_send_invoice();
        companie.company_fees_display_string = companieRealm.getCompany_fees_display_string();

        return companie;
    }

    /**
     * Rebuilds a Passenger from its stored row by copying ten fields, with the default flag read
     * through isDefaultPassenger. Null gives null.
     */
    private Passenger realmPassengerToPassenger(PassengerRealm passengerRealm) {
        Passenger passenger = null;

        if (passengerRealm == null) {
            return null;
        }

        passenger = new Passenger();

        passenger.id = passengerRealm.getId();
        passenger.first_name = passengerRealm.getFirst_name();
        passenger.last_name = passengerRealm.getLast_name();
        passenger.email = passengerRealm.getEmail();
        passenger.phone_number = passengerRealm.getPhone_number();
        passenger.send_invoice = passengerRealm.getSend_invoice();
        passenger.show_price = passengerRealm.getShow_price();
        passenger.locale = passengerRealm.getLocale();
        passenger.type = passengerRealm.getType();
        passenger.defaultPassenger = passengerRealm.isDefaultPassenger();

        return passenger;
    }

    /**
     * Write side of the passenger mapping, creating a new PassengerRealm with the same ten values.
     */
    private PassengerRealm passengerToRealmPassenger(Passenger passenger) {
        PassengerRealm passengerRealm = null;

        if (passenger == null) {
            return null;
        }

        passengerRealm = new PassengerRealm();

        passengerRealm.setId(passenger.id);
        passengerRealm.setFirst_name(passenger.first_name);
        passengerRealm.setLast_name(passenger.last_name);
        passengerRealm.setEmail(passenger.email);
        passengerRealm.setPhone_number(passenger.phone_number);
        passengerRealm.setSend_invoice(passenger.send_invoice);
        passengerRealm.setShow_price(passenger.show_price);
        passengerRealm.setLocale(passenger.locale);
        passengerRealm.setType(passenger.type);
        passengerRealm.setDefaultPassenger(passenger.defaultPassenger);

        return passengerRealm;
    }

    /**
     * This one reads from the stored row into the model.
     */
    private LegalRideInfos realmToLegalRideInfos(LegalRideInfosRealm legalRideInfosRealm) {
        LegalRideInfos legalRideInfos = null;

        if (legalRideInfosRealm == null) {
            return null;
        }

        legalRideInfos = new LegalRideInfos();

        legalRideInfos.driver_name = legalRideInfosRealm.getDriver_name();
        legalRideInfos.driver_address = legalRideInfosRealm.getDriver_address();
        legalRideInfos.driver_company = legalRideInfosRealm.getDriver_company();
        legalRideInfos.driver_license = legalRideInfosRealm.getDriver_license();
        legalRideInfos.driver_siren = legalRideInfosRealm.getDriver_siren();

        return legalRideInfos;
    }

    private LegalRideInfosRealm legalRideInfosToRealm(LegalRideInfos legalRideInfos) {
        LegalRideInfosRealm legalRideInfosRealm = null;

        if (legalRideInfos == null) {
            return null;
        }

        legalRideInfosRealm = new LegalRideInfosRealm();

        legalRideInfosRealm.setDriver_name(legalRideInfos.driver_name);
        legalRideInfosRealm.setDriver_address(legalRideInfos.driver_address);
        legalRideInfosRealm.setDriver_company(legalRideInfos.driver_company);
        legalRideInfosRealm.setDriver_license(legalRideInfos.driver_license);
        legalRideInfosRealm.setDriver_siren(legalRideInfos.driver_siren);

        return legalRideInfosRealm;
    }

    /**
     * This one reads from the stored row into the model.
     */
    private InvoiceRideInfos realmToInvoiceRideInfos(InvoiceRideInfosRealm invoiceRideInfosRealm) {
        InvoiceRideInfos invoiceRideInfos = null;

        if (invoiceRideInfosRealm == null) {
            return null;
        }

        invoiceRideInfos = new InvoiceRideInfos();

        invoiceRideInfos.id = invoiceRideInfosRealm.getId();
        invoiceRideInfos.payment_link = invoiceRideInfosRealm.getPayment_link();
        invoiceRideInfos.state = invoiceRideInfosRealm.getState();

        return invoiceRideInfos;
    }

    private InvoiceRideInfosRealm invoiceRideInfosToRealm(InvoiceRideInfos invoiceRideInfos) {
        InvoiceRideInfosRealm invoiceRideInfosRealm = null;

        if (invoiceRideInfos == null) {
            return null;
        }

        invoiceRideInfosRealm = new InvoiceRideInfosRealm();

        invoiceRideInfosRealm.setId(invoiceRideInfos.id);
        invoiceRideInfosRealm.setPayment_link(invoiceRideInfos.payment_link);
        invoiceRideInfosRealm.setState(invoiceRideInfos.state);

        return invoiceRideInfosRealm;
    }

    /**
     * Turns the stored stops into new JobStopInfoDto objects in stored order, so the order of
     * stops survives storage. Null gives null.
     */
    private ArrayList<JobStopInfoDto> stopsRideInfosRealmListsToStopsRideInfosArrayList(RealmList<StopsRideInfosRealm> stopsRideInfosRealms) {
        ArrayList<JobStopInfoDto> arrayList = null;

        if (stopsRideInfosRealms == null) {
            return null;
        }

        arrayList = new ArrayList<>();

        for (StopsRideInfosRealm stopsRideInfosRealm : stopsRideInfosRealms) {
            arrayList.add(stopsRideInfosRealmToStopRideInfos(stopsRideInfosRealm));
        }

        return arrayList;
    }

    /**
     * Write side of the stop list, with one StopsRideInfosRealm per stop in the same order. Null
     * gives null, and an empty list gives an empty RealmList.
     */
    private RealmList<StopsRideInfosRealm> stopsRideInfosArrayListsToStopsRideInfosRealmList(ArrayList<JobStopInfoDto> stopsRideInfosArrayList) {
        RealmList<StopsRideInfosRealm> realmList = null;

        if (stopsRideInfosArrayList == null) {
            return null;
        }

        realmList = new RealmList<>();

        for (JobStopInfoDto stopRideInfos : stopsRideInfosArrayList) {
            realmList.add(stopsRideInfosToStopRideInfosRealm(stopRideInfos));
        }

        return realmList;
    }

    /**
     * Copies id, name, lat, lon and option from a stored stop into a new JobStopInfoDto through
     * its setters; null gives null.
     */
    private JobStopInfoDto stopsRideInfosRealmToStopRideInfos(StopsRideInfosRealm stopsRideInfosRealm) {
        JobStopInfoDto stopRideInfos = null;

        if (stopsRideInfosRealm == null) {
            return null;
        }

        stopRideInfos = new JobStopInfoDto();

        stopRideInfos.setId(stopsRideInfosRealm.getId());
        stopRideInfos.setName(stopsRideInfosRealm.getName());
        stopRideInfos.setLat(stopsRideInfosRealm.getLat());
        stopRideInfos.setLon(stopsRideInfosRealm.getLon());
        stopRideInfos.setOption(stopsRideInfosRealm.getOption());

        return stopRideInfos;
    }

    /**
     * The reverse for a single stop, reading the same five values through the DTO's getters into a
     * new StopsRideInfosRealm.
     */
    private StopsRideInfosRealm stopsRideInfosToStopRideInfosRealm(JobStopInfoDto stopRideInfos) {
        StopsRideInfosRealm stopsRideInfosRealm = null;

        if (stopRideInfos == null) {
            return null;
        }

        stopsRideInfosRealm = new StopsRideInfosRealm();

        stopsRideInfosRealm.setId(stopRideInfos.getId());
        stopsRideInfosRealm.setName(stopRideInfos.getName());
        stopsRideInfosRealm.setLat(stopRideInfos.getLat());
        stopsRideInfosRealm.setLon(stopRideInfos.getLon());
        stopsRideInfosRealm.setOption(stopRideInfos.getOption());

        return stopsRideInfosRealm;
    }

    /**
     * Turns the stored ride options into new RideOptions objects in stored order; null gives null.
     */
    private ArrayList<RideOptions> rideOptionsRealmListsToRideOptionsArrayList(RealmList<RideOptionsRealm> rideOptionsRealms) {
        ArrayList<RideOptions> arrayList = null;

        if (rideOptionsRealms == null) {
            return null;
        }

        arrayList = new ArrayList<>();

        for (RideOptionsRealm rideOptionsRealm : rideOptionsRealms) {
            arrayList.add(rideOptionsRealmToRideOptions(rideOptionsRealm));
        }

        return arrayList;
    }

    /**
     * Write side of the option list, with one RideOptionsRealm per option in the same order. Null
     * gives null, and an empty list gives an empty RealmList.
     */
    private RealmList<RideOptionsRealm> rideOptionsArrayListsToRideOptionsRealmList(ArrayList<RideOptions> rideOptionsArrayList) {
        RealmList<RideOptionsRealm> realmList = null;

        if (rideOptionsArrayList == null) {
            return null;
        }

        realmList = new RealmList<>();

        for (RideOptions rideOptions : rideOptionsArrayList) {
            realmList.add(rideOptionsToRideOptionsRealm(rideOptions));
        }

        return realmList;
    }

    /**
     * Copies id, name and icon_url from a stored option into a new RideOptions; null gives null.
     */
    private RideOptions rideOptionsRealmToRideOptions(RideOptionsRealm rideOptionsRealm) {
        RideOptions rideOptions = null;

        if (rideOptionsRealm == null) {
            return null;
        }

        rideOptions = new RideOptions();

        rideOptions.id = rideOptionsRealm.getId();
        rideOptions.name = rideOptionsRealm.getName();
        rideOptions.icon_url = rideOptionsRealm.getIcon_url();

        return rideOptions;
    }

    /**
     * The parameter is the model option.
     */
    private RideOptionsRealm rideOptionsToRideOptionsRealm(RideOptions rideOptions) {
        // Copies the same three values, id, name and icon_url, into a new RideOptionsRealm; null
        // gives null.
        RideOptionsRealm rideOptionsRealm = null;

        if (rideOptions == null) {
            return null;
        }

        rideOptionsRealm = new RideOptionsRealm();

        rideOptionsRealm.setId(rideOptions.id);
        rideOptionsRealm.setName(rideOptions.name);
        rideOptionsRealm.setIcon_url(rideOptions.icon_url);

        return rideOptionsRealm;
    }
}
