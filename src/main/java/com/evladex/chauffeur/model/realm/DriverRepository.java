/*
 * Keeps a single driver record in the default Realm and converts between the plain model objects
 * (Driver, Car, SaasOffice, Bounds) and their Realm counterparts. storeOrUpdateDriver first calls
 * clearDriver, then copies the converted object graph in; getDriver reads the first stored record,
 * detaches it with copyFromRealm and converts it back. Each public database method opens its own
 * Realm instance, runs one transaction, logs and swallows any exception, and closes the instance
 * in finally. The static converters copy fields one by one, map null to null and rebuild lists
 * element by element, so they need no open Realm.
 */
package com.evladex.chauffeur.model.realm;

import android.util.Log;

import com.evladex.chauffeur.model.Bounds;
import com.evladex.chauffeur.model.Car;
import com.evladex.chauffeur.model.Driver;
import com.evladex.chauffeur.model.SaasOffice;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;

import java.util.ArrayList;

public class DriverRepository {

    /**
     * Log tag used by the failure messages of the three database methods.
     */
    private static final String TAG = "DriverRepository";

    /**
     * Replaces whatever driver is stored with the given one; a failure is only logged, so the
     * caller gets no signal that the write did not happen.
     */
    public void storeOrUpdateDriver(Driver driver){

        // Clearing runs in its own instance and transaction and commits before this one begins, so
        // at most one driver row exists after a successful store, and a failure further down
        // leaves no driver stored at all.
        clearDriver();
        Realm realm = null;
        try {

            realm = Realm.getDefaultInstance();
            realm.beginTransaction();
            // copyToRealm writes the whole converted graph as managed objects, including the cars
            // list, the offices list with their bounds, and the selected car.
            realm.copyToRealm(driverToRealmDriver(driver));
            realm.commitTransaction();

        } catch (Exception e) {
            Log.d(TAG, "storeOrUpdateDriver failed, cause: " + e.toString());
            // cancelTransaction is only valid while a transaction is open; the check covers a
            // failure in getDefaultInstance or beginTransaction, where there is nothing to roll
            // back.
            if (realm != null && realm.isInTransaction()) {
                realm.cancelTransaction();
            }
        }
        finally {
            // Realm instances are reference counted per thread, so each getDefaultInstance here is
            // balanced by this close, even when an exception was thrown.
            if(realm!=null){
                realm.close();
            }
        }
    }

    /**
     * Returns a detached, converted copy of the first stored driver, or null when the read fails.
     */
    public Driver getDriver(){
        Driver driver = null;
        DriverRealm driverRealm = null;
        Realm realm = null;

        try {
            realm = Realm.getDefaultInstance();
            realm.beginTransaction();
            // findFirst gives the first row or null; storeOrUpdateDriver keeps the table to one
            // row, so the first row is the stored driver.
            driverRealm = realm.where(DriverRealm.class).findFirst();
            // Detaching lets the fields be read after realm.close() below, which a managed object
            // would not allow once its instance is closed.
            driverRealm = realm.copyFromRealm(driverRealm);
            realm.commitTransaction();

        } catch (Exception e)  {
            Log.d(TAG, "getDriver failed, cause: " + e.toString());
            if (realm != null && realm.isInTransaction()) {
                realm.cancelTransaction();
            }
        }
        finally {
            if(realm!=null){
                realm.close();
            }
        }
        // Conversion runs outside the try so that it works on the detached copy after the instance
        // has been closed.
        if(driverRealm!=null){
            driver = realmDriverToDriver(driverRealm);
        }

        return driver;
    }

    /**
     * Deletes every DriverRealm row in one transaction, whether zero, one or several exist.
     */
    public void clearDriver(){
        Realm realm = null;
        try
        {
            realm = Realm.getDefaultInstance();
            realm.beginTransaction();
            RealmResults<DriverRealm> driverRealms = realm.where(DriverRealm.class).findAll();
            driverRealms.deleteAllFromRealm();
            realm.commitTransaction();
        } catch (Exception e) {

            Log.d(TAG, "clearDriver failed, cause: " + e.toString());
        }
        finally {
            if(realm!=null){
                realm.close();
            }
        }

    }

    /**
     * Builds an unmanaged DriverRealm field by field; null input gives null. The car and
     * saas_office values are handed over as they are, while cars, saas_offices and selected_car go
     * through the converters below. Both lists must be non-null, because the list converters
     * iterate them directly.
     */
    public static DriverRealm driverToRealmDriver(Driver driver) {
        if (driver == null) {
            return null;
        }
        DriverRealm driverRealm = new DriverRealm();
        driverRealm.setId( driver.id );
        driverRealm.setFirst_name( driver.first_name );
        driverRealm.setLast_name( driver.last_name );
        driverRealm.setEmail( driver.email );
        driverRealm.setPhone_number( driver.phone_number );
        driverRealm.setUser_token( driver.user_token );
        driverRealm.setSaas_office( driver.saas_office );
        driverRealm.setSaas_office_id( driver.saas_office_id );
        driverRealm.setsaas_office_phone( driver.saas_office_phone );
        driverRealm.setMeeting_points_url( driver.meeting_points_url );
        driverRealm.setHasActiveRide( driver.hasActiveRide );
        driverRealm.setCar( driver.car );
        driverRealm.setReferral_code( driver.referral_code );
        driverRealm.setCars( carListToRealmList( driver.cars ) );
        driverRealm.setSaas_offices( saasOfficesListToRealmList( driver.saas_offices ) );
        driverRealm.setSelected_car( carToRealmCar( driver.selected_car ) );

        return driverRealm;
    }

    /**
     * Mirror of driverToRealmDriver: copies every field into a new Driver and converts the two
     * lists and the selected car back to model types. getDriver passes it a detached copy.
     */
    public static Driver realmDriverToDriver(DriverRealm driverRealm) {
        if ( driverRealm == null ) {
            return null;
        }

        Driver driver = new Driver();

        driver.id = driverRealm.getId();
        driver.first_name = driverRealm.getFirst_name();
        driver.last_name = driverRealm.getLast_name();
        driver.email = driverRealm.getEmail();
        driver.phone_number = driverRealm.getPhone_number();
        driver.user_token = driverRealm.getUser_token();
        driver.saas_office = driverRealm.getSaas_office();
        driver.saas_office_id = driverRealm.getSaas_office_id();
        driver.saas_office_phone = driverRealm.getsaas_office_phone();
        driver.meeting_points_url = driverRealm.getMeeting_points_url();
        driver.hasActiveRide = driverRealm.isHasActiveRide();
        driver.car = driverRealm.getCar();
        driver.referral_code = driverRealm.getReferral_code();
        driver.cars = carRealmListToList( driverRealm.getCars() );
        driver.saas_offices = saasOfficesRealmListToList( driverRealm.getSaas_offices() );
        driver.selected_car = realmCarToCar( driverRealm.getSelected_car() );

        return driver;
    }

    /**
     * Converts each CarRealm in order. An empty list yields an empty ArrayList, a null list throws
     * NullPointerException in the for-each, and a null element becomes a null entry through
     * realmCarToCar.
     */
    public static  ArrayList<Car> carRealmListToList(RealmList<CarRealm> list ) {
        ArrayList<Car> cars = new ArrayList<>();
        for ( CarRealm carRealm : list ) {
            cars.add( realmCarToCar( carRealm ) );
        }

        return cars;
    }

    /**
     * Same element-by-element rule in the other direction; the returned RealmList stays unmanaged
     * until the owning driver is copied into a Realm.
     */
    public static RealmList<CarRealm> carListToRealmList(ArrayList<Car> list) {
        RealmList<CarRealm> carRealms = new RealmList<>();
        for ( Car car : list ) {
            carRealms.add( carToRealmCar( car ) );
        }

        return carRealms;
    }

    /**
     * Converts the office list with the same order, null-element and null-list behaviour as the
     * car lists.
     */
    public static ArrayList<SaasOffice> saasOfficesRealmListToList(RealmList<SaasOfficeRealm> list ) {
        ArrayList<SaasOffice> saasOffices = new ArrayList<>();
        for ( SaasOfficeRealm saasOfficeRealm : list ) {
            saasOffices.add( realmSaasOfficeToSaasOffice( saasOfficeRealm ) );
        }

        return saasOffices;
    }

    /**
     * Builds the unmanaged RealmList stored on DriverRealm, converting each office's bounds along
     * the way.
     */
    public static RealmList<SaasOfficeRealm> saasOfficesListToRealmList(ArrayList<SaasOffice> list) {
        RealmList<SaasOfficeRealm> saasOfficeRealms = new RealmList<>();
        for ( SaasOffice saasOffice : list ) {
            saasOfficeRealms.add( saasOfficeToRealmSaasOffice( saasOffice ) );
        }

        return saasOfficeRealms;
    }

    /**
     * Only id and description are carried between Car and CarRealm, in both directions.
     */
    public static Car realmCarToCar(CarRealm carRealm) {
        if ( carRealm == null ) {
            return null;
        }

        Car car = new Car();

        car.id = carRealm.getId();
        car.description = carRealm.getDescription();

        return car;
    }

    public static CarRealm carToRealmCar(Car car) {
        if ( car == null ) {
            return null;
        }

        CarRealm carRealm = new CarRealm();

        carRealm.setId( car.id );
        carRealm.setDescription( car.description );

        return carRealm;
    }

    /**
     * Copies the office's centre, radius and hpp_enabled flag, and converts its bounds, which may
     * be null.
     */
    public static SaasOffice realmSaasOfficeToSaasOffice(SaasOfficeRealm saasOfficeRealm) {
        if ( saasOfficeRealm == null ) {
            return null;
        }

        SaasOffice saasOffice = new SaasOffice();

        saasOffice.id = saasOfficeRealm.getId();
        saasOffice.name = saasOfficeRealm.getName();
        saasOffice.office_center_lat = saasOfficeRealm.getOffice_center_lat();
        saasOffice.office_center_long = saasOfficeRealm.getOffice_center_long();
        saasOffice.office_radius = saasOfficeRealm.getOffice_radius();
        saasOffice.bounds = realmBoundsToBounds( saasOfficeRealm.getBounds() );
        saasOffice.hpp_enabled = saasOfficeRealm.isHpp_enabled();

        return saasOffice;
    }

    public static SaasOfficeRealm saasOfficeToRealmSaasOffice(SaasOffice saasOffice) {
        if ( saasOffice == null ) {
            return null;
        }

        SaasOfficeRealm saasOfficeRealm = new SaasOfficeRealm();

        saasOfficeRealm.setId( saasOffice.id );
        saasOfficeRealm.setName( saasOffice.name );
        saasOfficeRealm.setOffice_center_lat( saasOffice.office_center_lat );
        saasOfficeRealm.setOffice_center_long( saasOffice.office_center_long );
        saasOfficeRealm.setOffice_radius( saasOffice.office_radius );
        saasOfficeRealm.setBounds( boundsToRealm( saasOffice.bounds ) );
        saasOfficeRealm.setHpp_enabled( saasOffice.hpp_enabled );

        return saasOfficeRealm;
    }

    /**
     * Field names differ between the two types: maxLat pairs with LatMax, minLat with LatMin,
     * maxLong with LonMax and minLong with LonMin. boundsToRealm uses the same pairing in reverse,
     * so a round trip returns the same four values.
     */
    public static Bounds realmBoundsToBounds(BoundsRealm boundsRealm) {
        if ( boundsRealm == null ) {
            return null;
        }

        Bounds bounds = new Bounds();

        bounds.maxLat = boundsRealm.getLatMax();
        bounds.minLat = boundsRealm.getLatMin();
        bounds.maxLong = boundsRealm.getLonMax();
        bounds.minLong = boundsRealm.getLonMin();

        return bounds;
    }

    public static BoundsRealm boundsToRealm(Bounds bounds) {
        if ( bounds == null ) {
            return null;
        }
        BoundsRealm boundsRealm = new BoundsRealm();
        boundsRealm.setLatMax( bounds.maxLat );
        boundsRealm.setLatMin( bounds.minLat );
        boundsRealm.setLonMax( bounds.maxLong );
        boundsRealm.setLonMin( bounds.minLong );

        return boundsRealm;
    }

    }
