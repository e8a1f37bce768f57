/*
 * Maps one driver profile between plain model objects and Realm-stored objects, and stores, reads
 * and deletes that record in the default Realm. The profile includes the driver's vehicles,
 * vehicle types, package types, companies, offices, addresses, bounds and autocomplete settings.
 * storeOrUpdateDriver first calls clearDriver, then builds an unmanaged tree with
 * driverToRealmDriver and copies it in one transaction. getDriver reads the first stored record,
 * detaches it with copyFromRealm before the instance closes, and rebuilds the model with
 * realmDriverToDriver. Every converter creates a new object field by field, returns null for null
 * input, and hands nested objects and lists to the matching converter, so the two directions
 * mirror each other. Each Realm operation opens and closes its own instance and logs exceptions
 * instead of throwing them.
 */
package com.evladex.chauffeur.model.realm;

import android.util.Log;

import com.evladex.chauffeur.model.Bounds;
import com.evladex.chauffeur.model.DriverAddress;
import com.evladex.chauffeur.model.DriverV3;
import com.evladex.chauffeur.model.PackageType;
import com.evladex.chauffeur.model.SaasCompany;
import com.evladex.chauffeur.model.SaasOfficeV3;
import com.evladex.chauffeur.model.Vehicle;
import com.evladex.chauffeur.model.VehicleType;
import com.evladex.driver.api.dto.CenterPointDto;
import com.evladex.driver.api.dto.DriverBatchApiKeys;
import com.evladex.driver.data.models.Autocomplete;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

/**
 * The class has no fields, so instances carry no state; the three instance methods share only the
 * default Realm, and every converter is static and works only on its argument.
 */
public class DriverRepositoryV3 {

    /**
     * Replaces the stored driver records with the given driver. clearDriver opens its own instance
     * and commits its delete before this method begins its transaction, so the delete and the
     * insert are two separate commits. A null driver converts to null, which copyToRealm rejects;
     * the exception is caught and logged here while the earlier delete stays committed.
     */
    public void storeOrUpdateDriver(DriverV3 driver) {
        clearDriver();
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            realm.beginTransaction();
            // copyToRealm stores the whole unmanaged tree built by driverToRealmDriver, including
            // the vehicle, companies, offices, addresses and type lists it links to, within this
            // one transaction.
            realm.copyToRealm(driverToRealmDriver(driver));
            realm.commitTransaction();
        } catch (Exception e) {
            // On failure the open transaction is cancelled. Callers get no signal that the write
            // did not happen.
            Log.d("DriverRepository", "storeOrUpdateDriver failed, cause: " + e.toString());
            // realm is null when getDefaultInstance failed, and no transaction is open when
            // beginTransaction failed, so both checks are needed before cancelling.
            if (realm != null && realm.isInTransaction()) {
                realm.cancelTransaction();
            }
        } finally {
            // Runs on success and on failure, so the instance obtained above is always released
            // before the method returns.
            if (realm != null) realm.close();
        }
    }

    /**
     * Returns the stored driver as a model object, or null when nothing is stored or the read
     * fails. The query sets no sort order, so with several driver rows present the row returned is
     * whichever findFirst yields.
     */
    public DriverV3 getDriver() {
        DriverRealmV3 realmDriver = null;
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            realmDriver = realm.where(DriverRealmV3.class).findFirst();
            // copyFromRealm makes an unmanaged copy, nested objects included, that stays readable
            // after realm.close() in finally; realmDriverToDriver runs after that close, so it
            // needs this copy rather than the managed result.
            if (realmDriver != null)
                realmDriver = realm.copyFromRealm(realmDriver);
        } catch (Exception e) {
            Log.d("DriverRepository", "getDriver failed, cause: " + e.toString());
        } finally {
            if (realm != null) realm.close();
        }

        // The conversion sits outside the try block, so an exception thrown while mapping fields
        // is not caught or logged here and reaches the caller.
        return (realmDriver != null ? realmDriverToDriver(realmDriver) : null);
    }

    /**
     * Deletes every DriverRealmV3 row in one transaction. The query targets only driver rows, and
     * this method does not query the vehicle, company or address objects they link to.
     */
    public void clearDriver() {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            realm.beginTransaction();
            // With no stored driver, findAll returns an empty result, deleteAllFromRealm removes
            // nothing, and the commit still completes.
            realm.where(DriverRealmV3.class).findAll().deleteAllFromRealm();
            realm.commitTransaction();
        } catch (Exception e) {
            Log.d("DriverRepository", "clearDriver failed, cause: " + e.toString());
        } finally {
            if (realm != null) realm.close();
        }
    }

    /**
     * Builds a new unmanaged DriverRealmV3 holding the same 19 values as the model. The vehicle,
     * company list and available vehicle list go through their own converters, and the scalar
     * values are copied unchanged. realmDriverToDriver reads back exactly these 19 values, so a
     * field added on one side must be added on the other to survive a store and read.
     */
    public static DriverRealmV3 driverToRealmDriver(DriverV3 input) {
        if (input == null) return null;
        DriverRealmV3 output = new DriverRealmV3();

        output.setId(input.id);
        output.setFirst_name(input.first_name);
        output.setLast_name(input.last_name);
        output.setFull_name(input.full_name);
        output.setEmail(input.email);
        output.setPhone_number(input.phone_number);
        output.setUser_token(input.user_token);
        output.setVehicle(vehicleToRealmVehicle(input.vehicle));
        output.setNote(input.note);
        output.setLicense_number(input.license_number);
        output.setPhoto(input.photo);
        output.setMark(input.mark);
        output.setReferral_code(input.referral_code);
        output.setSaas_companies(saasCompaniesListToRealmSaasCompaiesList(input.saas_companies));
        output.setAvailable_vehicles(vehicleListToRealmVehicleList(input.available_vehicles));
        output.setChat_token(input.chat_token);
        output.setCompany(input.company);
        output.setAddress(input.address);
        output.setSiren(input.siren);
        return output;
    }

    /**
     * Keeps input order and converts each element with vehicleToRealmVehicle; a null element
     * becomes a null value passed to add. A null list returns null and an empty list returns an
     * empty RealmList.
     */
    public static RealmList<VehicleRealm> vehicleListToRealmVehicleList(ArrayList<Vehicle> input) {
        if (input == null) return null;
        RealmList<VehicleRealm> output = new RealmList<>();
        for (Vehicle vehicle : input) {
            output.add(vehicleToRealmVehicle(vehicle));
        }
        return output;
    }

    /**
     * Maps latMax to maxLat, latMin to minLat, lonMax to maxLong and lonMin to minLong. For
     * example, a stored box with latMax 48.9 and lonMin 2.2 yields maxLat 48.9 and minLong 2.2.
     */
    public static Bounds realmBoundsToBounds(BoundsRealm input) {
        if (input == null)
            return null;
        Bounds output = new Bounds();
        output.maxLat = input.getLatMax();
        output.minLat = input.getLatMin();
        output.maxLong = input.getLonMax();
        output.minLong = input.getLonMin();
        return output;
    }

    /**
     * Mirror of realmBoundsToBounds. A null box stays null, so the company's bounds are left unset
     * rather than stored as a box with zero coordinates.
     */
    public static BoundsRealm boundsToRealm(Bounds input) {
        if (input == null)
            return null;
        BoundsRealm output = new BoundsRealm();
        output.setLatMax(input.maxLat);
        output.setLatMin(input.minLat);
        output.setLonMax(input.maxLong);
        output.setLonMin(input.minLong);
        return output;
    }


    /**
     * Used by realmVehicleToVehicle for both the primary and the secondary type lists. Each
     * element goes through vehicleTypeRealmToVehicleType and input order is kept.
     */
    private static ArrayList<VehicleType> vehicleTypesRealmListToVehicleTypesArray(RealmList<VehicleTypeRealm> input) {
        if (input==null)
            return null;
        ArrayList<VehicleType> output = new ArrayList<>();
        for (VehicleTypeRealm vehicleTypeRealm : input) {
            output.add(vehicleTypeRealmToVehicleType(vehicleTypeRealm));
        }
        return output;

    }

    /**
     * Counterpart used by vehicleToRealmVehicle. A null input returns before any RealmList is
     * created, and an empty input gives an empty RealmList.
     */
    private static RealmList<VehicleTypeRealm> vehicleTypesArrayToRealmListVehicleTypes(ArrayList<VehicleType> input) {

        if (input==null)
            return null;

        RealmList<VehicleTypeRealm> output = new RealmList<>();
        for (VehicleType vehicleType : input) {
            output.add(vehicleTypeToRealmVehicleType(vehicleType));
        }
        return output;

    }

    /**
     * Copies the type's limits, delay settings and ride flags into a new model object and converts
     * its nested package types into a new ArrayList. Numeric values pass through without range
     * checks.
     */
    private static VehicleType vehicleTypeRealmToVehicleType(VehicleTypeRealm input) {

        if (input==null)
            return null;
        VehicleType output = new VehicleType();
        output.id = input.getId();
        output.designation = input.getDesignation();
        output.logo = input.getLogo();
        output.free_ride_allowed = input.isFree_ride_allowed();
        output.max_luggages = input.getMax_luggages();
        output.max_places = input.getMax_places();
        output.delay_fee_per_min_human = input.getDelay_fee_per_min_human();
        output.max_stops = input.getMax_stops();
        output.delay_free_airport_in_min = input.getDelay_free_airport_in_min();
        output.delay_free_in_min = input.getDelay_free_in_min();
        output.schedule_min_offset_in_min = input.getSchedule_min_offset_in_min();
        output.free_ride_allowed = input.isFree_ride_allowed();
        output.free_ride_perso_allowed = input.isFree_ride_perso_allowed();

        output.package_types = packageTypesRealmListToPackageTypesList(input.getPackage_types());
        return output;

    }

    /**
     * Reverse of vehicleTypeRealmToVehicleType, field for field; package types are converted
     * through packageTypesListToPackageTypesRealmList and set last.
     */
    private static VehicleTypeRealm vehicleTypeToRealmVehicleType(VehicleType input) {

        if (input==null)
            return null;
        VehicleTypeRealm output = new VehicleTypeRealm();
        output.setId(input.id);
        output.setDesignation(input.designation);
        output.setLogo(input.logo);
        output.setFree_ride_allowed(input.free_ride_allowed);
        output.setMax_luggages(input.max_luggages);
        output.setMax_stops(input.max_stops);
        output.setMax_places(input.max_places);
        output.setDelay_fee_per_min_human(input.delay_fee_per_min_human);
        output.setDelay_free_airport_in_min(input.delay_free_airport_in_min);
        output.setDelay_free_in_min(input.delay_free_in_min);
        output.setSchedule_min_offset_in_min(input.schedule_min_offset_in_min);
        output.setFree_ride_allowed(input.free_ride_allowed);
        output.setFree_ride_perso_allowed(input.free_ride_perso_allowed);


        output.setPackage_types(packageTypesListToPackageTypesRealmList(input.package_types));
        return output;

    }

    /**
     * Copies all nine package values, including saas_office_id, the deleted flag and both
     * timestamps, without reading or altering them. A row with deleted set to true is returned
     * like any other row.
     */
    private static PackageType packageTypeRealmToPackageType(PackageTypesRealm input) {

        if (input==null)
            return null;
        PackageType output = new PackageType();
        output.id = input.getId();
        output.name = input.getName();
        output.volume = input.getVolume();
        output.pricing_increment_abs = input.getPricing_increment_abs();
        output.pricing_increment_percentage = input.getPricing_increment_percentage();
        output.saas_office_id = input.getSaas_office_id();
        output.deleted = input.isDeleted();
        output.created_at = input.getCreated_at();
        output.updated_at = input.getUpdated_at();
        return output;

    }

    /**
     * Reverse of packageTypeRealmToPackageType over the same nine values, so a package survives a
     * store and read unchanged.
     */
    private static PackageTypesRealm packageTypeToRealmPackageType(PackageType input) {

        if (input==null)
            return null;
        PackageTypesRealm output = new PackageTypesRealm();
        output.setId(input.id);
        output.setName(input.name);
        output.setVolume(input.volume);
        output.setPricing_increment_abs(input.pricing_increment_abs);
        output.setPricing_increment_percentage(input.pricing_increment_percentage);
        output.setSaas_office_id(input.saas_office_id);
        output.setDeleted(input.deleted);
        output.setCreated_at(input.created_at);
        output.setUpdated_at(input.updated_at);

        return output;

    }

    /**
     * Keeps input order and converts each stored package with packageTypeRealmToPackageType; null
     * gives null and empty gives an empty ArrayList.
     */
    private static ArrayList<PackageType> packageTypesRealmListToPackageTypesList(RealmList<PackageTypesRealm> input) {
        if (input==null)
            return null;
        ArrayList<PackageType> output = new ArrayList<>();
        for (PackageTypesRealm packageTypesRealm : input) {
            output.add(packageTypeRealmToPackageType(packageTypesRealm));
        }
        return output;

    }

    /**
     * Same loop in the storing direction, producing a RealmList of new unmanaged package objects.
     */
    private static RealmList<PackageTypesRealm> packageTypesListToPackageTypesRealmList(ArrayList<PackageType> input) {
        if (input==null)
            return null;
        RealmList<PackageTypesRealm> output = new RealmList<>();
        for (PackageType packageTypes : input) {
            output.add(packageTypeToRealmPackageType(packageTypes));
        }
        return output;

    }

    /**
     * Converts the vehicle and both of its type lists. It is called for the driver's current
     * vehicle and for each available vehicle, and each call builds new objects, so one vehicle can
     * appear as two separate unmanaged objects in a single tree.
     */
    public static VehicleRealm vehicleToRealmVehicle(Vehicle input) {
        if (input == null) return null;
        VehicleRealm output = new VehicleRealm();
        output.setId(input.id);
        output.setDescription(input.description);
        output.setBrand(input.brand);
        output.setModel(input.model);
        output.setLicense_plate(input.license_plate);
        output.setPhoto(input.photo);
        output.setPrimaryVehicleTypes(vehicleTypesArrayToRealmListVehicleTypes(input.primaryVehicleTypes));
        output.setSecondaryVehicleTypes(vehicleTypesArrayToRealmListVehicleTypes(input.secondaryVehicleTypes));
        return output;
    }

    /**
     * Keeps company order and converts each element with saasCompanyToRealmSaasCompany; null
     * returns null.
     */
    public static RealmList<SaasCompanyRealm> saasCompaniesListToRealmSaasCompaiesList(ArrayList<SaasCompany> input) {
        if (input==null)
            return null;
        RealmList<SaasCompanyRealm> output = new RealmList<>();
        for (SaasCompany saasCompany : input) {
            output.add(saasCompanyToRealmSaasCompany(saasCompany));
        }
        return output;
    }

    /**
     * Copies the company's flags, settings and keys unchanged. Offices, driver addresses, bounds
     * and autocomplete settings are built through their own converters.
     * saasCompanyRealmToSaasCompany reads the same set back, so both methods must change together
     * when a field is added.
     */
    public static SaasCompanyRealm saasCompanyToRealmSaasCompany(SaasCompany input) {
        if (input==null)
            return null;
        SaasCompanyRealm output = new SaasCompanyRealm();
        output.setId(input.id);
        output.setName(input.name);
        output.setSponsoring(input.sponsoring);
        output.setPrice_discount_for_sponsor(input.price_discount_for_sponsor);
        output.setPrice_discount_for_referral(input.price_discount_for_referral);
        output.setSelf_credit_account(input.self_credit_account);
        output.setLocale(input.locale);
        output.setGeneric_autocomplete_url(input.generic_autocomplete_url);
        output.setAllow_free_ride_in_advance(input.allow_free_ride_in_advance);
        output.setHpp_enabled(input.hpp_enabled);
        output.setSaas_offices(saasOfficeListToRealmList(input.saas_offices));
        output.setHas_zones(input.has_zones);
        output.setDriver_can_have_agenda(input.driver_can_have_agenda);
        output.setDriver_can_access_reporting(input.driver_can_access_reporting);
        output.setDriver_can_create_personal_ride(input.driver_can_create_personal_ride);
        output.setDriver_can_access_average_note(input.driver_can_access_average_note);
        output.setDriver_can_access_connection_time(input.driver_can_access_connection_time);
        output.setDriver_can_access_acceptance_rate(input.driver_can_access_acceptance_rate);
        output.setStatistics_display_enabled(input.statistics_display_enabled);
        output.setDriver_can_see_others_drivers(input.driver_can_see_others_drivers);
        output.setDriver_can_see_company_name(input.driver_can_see_company_name);
        output.setDriver_can_create_asap_free_ride(input.driver_can_create_asap_free_ride);
        output.setDriver_addresses(driverAddressesListToRealm(input.driver_addresses));
        output.setAutomatic_wait_ride_state_update(input.automatic_wait_ride_state_update);
        output.setAutomatic_started_ride_state_update(input.automatic_started_ride_state_update);
        output.setAutomatic_finished_ride_state_update(input.automatic_finished_ride_state_update);
        output.setAutomatic_switch_to_way_to_status(input.automatic_switch_to_way_to_status);
        output.setShow_min_before_ride(input.show_min_before_ride);
        output.setBluetooth_driver_status_device_type(input.bluetooth_driver_status_device_type);
        output.setBounds(boundsToRealm(input.bounds));
        output.setGallevo_sdk_key(input.gallevo_sdk_key);
        output.setSwitch_count_down(input.switch_count_down);
        output.setDriverSpaceUrl(input.driverSpaceUrl);
        // This resolves to the method that takes an Autocomplete. realmToAutocomplete, with an
        // AutocompleteRealm argument, converts in the opposite direction.
        output.setAutocomplete(autocompleteToRealm(input.autocomplete));
        return output;
    }

    /**
     * Converts to Realm storage. realmToAutocomplete converts in the reverse direction.
     */
    public static AutocompleteRealm autocompleteToRealm(Autocomplete input) {
        if (input==null)
            return null;
        AutocompleteRealm output = new AutocompleteRealm();
        output.setJwt(input.getJwt());
        output.setUrl(input.getUrl());
        // Providers and wrong types go into new RealmLists filled element by element, so later
        // changes to the model's lists do not reach the object built here.
        output.setProviders(providersListToRealm(input.getProviders()));
        output.setLanguage(input.getLanguage());
        output.setRadius(input.getRadius());
        output.setWrongTypes(wrongTypesListToRealm(input.getWrongTypes()));
        return output;
    }

    /**
     * Copies the strings in order. For example, input ["a", "b"] gives a RealmList holding "a"
     * then "b". An empty list gives an empty RealmList and null gives null.
     */
    public static RealmList<String> wrongTypesListToRealm(List<String> wrongTypesList) {
        if (wrongTypesList==null)
            return null;
        RealmList<String> output = new RealmList<>();
        for (String wrong : wrongTypesList) {
            output.add(wrong);
        }
        return output;
    }

    /**
     * Same element-by-element copy as wrongTypesListToRealm, applied to the provider names.
     */
    public static RealmList<String> providersListToRealm(List<String> providers) {
        if (providers==null)
            return null;
        RealmList<String> output = new RealmList<>();
        for (String provider : providers) {
            output.add(provider);
        }
        return output;
    }

    /**
     * Keeps address order and converts each element with driverAddressToRealm; null input returns
     * null.
     */
    public static RealmList<DriverAddressRealm> driverAddressesListToRealm(ArrayList<DriverAddress> input) {
        if (input==null)
            return null;
        RealmList<DriverAddressRealm> output = new RealmList<>();
        for (DriverAddress driverAddress : input) {
            output.add(driverAddressToRealm(driverAddress));
        }
        return output;
    }

    /**
     * Copies all eight address values, lat and lon included, unchanged.
     * realmDriverAddressesToDriverAddress reads back the same eight.
     */
    public static DriverAddressRealm driverAddressToRealm(DriverAddress input) {
        if (input==null)
            return null;
        DriverAddressRealm output = new DriverAddressRealm();
        output.setId(input.id);
        output.setName(input.name);
        output.setAddress(input.address);
        output.setAlias(input.alias);
        output.setLat(input.lat);
        output.setLon(input.lon);
        output.setZip_code(input.zip_code);
        output.setAbreviation(input.abreviation);
        return output;
    }

    /**
     * Keeps office order and converts each office with saasOfficeToRealmSaasOffice; null input
     * returns null.
     */
    public static RealmList<SaasOfficeRealmV3> saasOfficeListToRealmList(ArrayList<SaasOfficeV3> input) {
        if (input==null)
            return null;
        RealmList<SaasOfficeRealmV3> output = new RealmList<>();
        for (SaasOfficeV3 saasOffice : input) {
            output.add(saasOfficeToRealmSaasOffice(saasOffice));
        }
        return output;
    }

    /**
     * Used by saasCompanyRealmToSaasCompany. Each stored office goes through
     * saasOfficeRealmToSaasOffice in order, and null gives null.
     */
    public static ArrayList<SaasOfficeV3> realmSaasOfficeListToList(RealmList<SaasOfficeRealmV3> input) {
        if (input==null)
            return null;

        ArrayList<SaasOfficeV3> output = new ArrayList<>();

        for (SaasOfficeRealmV3 saasOffice : input) {
            output.add(saasOfficeRealmToSaasOffice(saasOffice));
        }

        return output;

    }

    /**
     * Copies the office settings and converts its center point and batch API keys. The model's
     * showJobsList is stored through setShow_job_list, and saasOfficeRealmToSaasOffice reads it
     * back through isShow_job_list.
     */
    public static SaasOfficeRealmV3 saasOfficeToRealmSaasOffice(SaasOfficeV3 input) {
        if (input==null)
            return null;
        SaasOfficeRealmV3 output = new SaasOfficeRealmV3();
        output.setId(input.id);
        output.setName(input.name);
        output.setAllow_modificable_rides(input.allow_modificable_rides);
        output.setCenter(centerToCenterRealm(input.center));
        output.setMeeting_points_url(input.meeting_points_url);
        output.setPhone_number(input.phone_number);
        output.setRadius(input.radius);
        output.setLong_polling_reference_timeout(input.long_polling_reference_timeout);
        output.setDriver_can_have_agenda(input.driver_can_have_agenda);
        output.setDriver_can_create_personal_ride(input.driver_can_create_personal_ride);
        output.setChat_enabled(input.chat_enabled);
        output.setRide_reminder_frequency(input.ride_reminder_frequency);
        output.setDriver_faq_url(input.driver_faq_url);
        output.setBreak_reminder_frequency(input.break_reminder_frequency);
        output.setShow_job_list(input.showJobsList);
        output.setDriverBatchApiKeys(driverBatchApiKeysToRealm(input.driverBatchApiKeys));
        return output;
    }

    /**
     * Rebuilds the model office, turning the stored center back into a CenterPointDto and the
     * stored key object back into DriverBatchApiKeys; null nested values stay null.
     */
    public static SaasOfficeV3 saasOfficeRealmToSaasOffice(SaasOfficeRealmV3 input) {
        if (input==null)
            return null;
        SaasOfficeV3 output = new SaasOfficeV3();
        output.id = input.getId();
        output.name = input.getName();
        output.allow_modificable_rides = input.isAllow_modificable_rides();
        output.center = centerRealmToCenter(input.getCenter());
        output.meeting_points_url = input.getMeeting_points_url();
        output.phone_number = input.phone_number;
        output.radius = input.getRadius();
        output.long_polling_reference_timeout = input.getLong_polling_reference_timeout();
        output.driver_can_have_agenda = input.isDriver_can_have_agenda();
        output.driver_can_create_personal_ride = input.isDriver_can_create_personal_ride();
        output.chat_enabled = input.isChat_enabled();
        output.ride_reminder_frequency = input.getRide_reminder_frequency();
        output.driver_faq_url = input.getDriver_faq_url();
        output.break_reminder_frequency = input.getBreak_reminder_frequency();
        output.showJobsList = input.isShow_job_list();
        output.driverBatchApiKeys = driverBatchApiKeysRealmToDriverBatchApiKeys(input.getDriverBatchApiKeys());
        return output;
    }

    /**
     * Stores getLatitude as center_lat and getLongitude as center_long; a null center leaves the
     * office without one.
     */
    public static CenterRealm centerToCenterRealm(CenterPointDto input) {
        if (input==null)
            return null;
        CenterRealm output = new CenterRealm();
        output.setCenter_lat(input.getLatitude());
        output.setCenter_long(input.getLongitude());
        return output;
    }

    /**
     * Only the single API key is carried over; a null keys object stays null on the office.
     */
    public static DriverBatchApiKeysRealm driverBatchApiKeysToRealm(DriverBatchApiKeys input) {
        if (input==null)
            return null;
        DriverBatchApiKeysRealm output = new DriverBatchApiKeysRealm();
        output.setApiKey(input.getApiKey());
        return output;
    }

    /**
     * Passes center_lat first and center_long second to the CenterPointDto constructor.
     */
    public static CenterPointDto centerRealmToCenter(CenterRealm input) {
        if (input==null)
            return null;
        return new CenterPointDto(input.getCenter_lat(), input.getCenter_long());
    }

    /**
     * Rebuilds the keys object from the stored API key alone.
     */
    public static DriverBatchApiKeys driverBatchApiKeysRealmToDriverBatchApiKeys(DriverBatchApiKeysRealm input) {
        if (input==null)
            return null;
        return new DriverBatchApiKeys(input.getApiKey());
    }



    /**
     * Builds a new model driver from a stored one, converting the vehicle, companies and available
     * vehicles through their reverse converters. getDriver passes an unmanaged copy, so these
     * getters read plain values even though the Realm instance is already closed.
     */
    public static DriverV3 realmDriverToDriver(DriverRealmV3 input) {
        if (input == null) return null;
        DriverV3 output = new DriverV3();

        output.id = input.getId();
        output.first_name = input.getFirst_name();
        output.last_name = input.getLast_name();
        output.email = input.getEmail();
        output.phone_number = input.getPhone_number();
        output.full_name = input.getFull_name();
        output.vehicle = realmVehicleToVehicle(input.getVehicle());
        output.note = input.getNote();
        output.user_token = input.getUser_token();
        output.license_number = input.getLicense_number();
        output.photo = input.getPhoto();
        output.mark = input.getMark();
        output.referral_code = input.getReferral_code();
        output.saas_companies = realmSaasCompaniesListToSaasCompaiesList(input.getSaas_companies());
        output.available_vehicles = realmVehicleListToVehicleList(input.getAvailable_vehicles());
        output.chat_token = input.getChat_token();
        output.company = input.getCompany();
        output.address = input.getAddress();
        output.siren = input.getSiren();
        return output;
    }

    /**
     * Keeps vehicle order and converts each stored vehicle with realmVehicleToVehicle; null gives
     * null and empty gives an empty ArrayList.
     */
    public static ArrayList<Vehicle> realmVehicleListToVehicleList(RealmList<VehicleRealm> vehicles) {
        if (vehicles == null) return null;
        ArrayList<Vehicle> output = new ArrayList<>();
        for (VehicleRealm vehicleRealm : vehicles) {
            output.add(realmVehicleToVehicle(vehicleRealm));
        }
        return output;
    }

    /**
     * Keeps company order and converts each stored company with saasCompanyRealmToSaasCompany;
     * null input returns null.
     */
    public static ArrayList<SaasCompany> realmSaasCompaniesListToSaasCompaiesList(RealmList<SaasCompanyRealm> input) {
        if (input == null) return null;
        ArrayList<SaasCompany> output = new ArrayList<>();

        for (SaasCompanyRealm saasCompanyRealm : input) {
            output.add(saasCompanyRealmToSaasCompany(saasCompanyRealm));
        }
        return output;
    }

    /**
     * Reverse of vehicleToRealmVehicle. The primary and secondary type lists are converted
     * separately, so a type present in both comes back as two distinct model objects.
     */
    public static Vehicle realmVehicleToVehicle(VehicleRealm input) {
        if (input == null) return null;
        Vehicle output = new Vehicle();
        output.id = input.getId();
        output.description = input.getDescription();
        output.brand = input.getBrand();
        output.model = input.getModel();
        output.license_plate = input.getLicense_plate();
        output.photo = input.getPhoto();
        output.primaryVehicleTypes = vehicleTypesRealmListToVehicleTypesArray(input.getPrimaryVehicleTypes());
        output.secondaryVehicleTypes = vehicleTypesRealmListToVehicleTypesArray(input.getSecondaryVehicleTypes());
        return output;
    }

    /**
     * Reads back every value saasCompanyToRealmSaasCompany writes. Offices, addresses, bounds and
     * autocomplete settings are converted through their reverse converters, and scalar values pass
     * through unchanged.
     */
    public static SaasCompany saasCompanyRealmToSaasCompany(SaasCompanyRealm input) {
        if (input == null) return null;

        SaasCompany output = new SaasCompany();
        output.id = input.getId();
        output.name = input.getName();
        output.sponsoring = input.isSponsoring();
        output.price_discount_for_sponsor = input.getPrice_discount_for_sponsor();
        output.price_discount_for_referral = input.getPrice_discount_for_referral();
        output.self_credit_account = input.isSelf_credit_account();
        output.locale = input.getLocale();
        output.generic_autocomplete_url = input.getGeneric_autocomplete_url();
        output.allow_free_ride_in_advance = input.getAllow_free_ride_in_advance();
        output.hpp_enabled = input.isHpp_enabled();
        output.saas_offices = realmSaasOfficeListToList(input.getSaas_offices());
        output.has_zones = input.isHas_zones();
        output.driver_can_have_agenda = input.isDriver_can_have_agenda();
        output.driver_can_access_reporting = input.isDriver_can_access_reporting();
        output.driver_can_create_personal_ride = input.isDriver_can_create_personal_ride();
        output.driver_can_access_average_note = input.isDriver_can_access_average_note();
        output.driver_can_access_connection_time = input.isDriver_can_access_connection_time();
        output.driver_can_access_acceptance_rate = input.isDriver_can_access_acceptance_rate();
        output.statistics_display_enabled = input.isStatistics_display_enabled();
        output.driver_can_see_others_drivers = input.isDriver_can_see_others_drivers();
        output.driver_can_see_company_name = input.isDriver_can_see_company_name();
        output.driver_can_create_asap_free_ride = input.isDriver_can_create_asap_free_ride();
        output.driver_addresses = realmDriverAddressesListToList(input.getDriver_addresses());
        output.automatic_wait_ride_state_update = input.getAutomatic_wait_ride_state_update();
        output.automatic_started_ride_state_update = input.getAutomatic_started_ride_state_update();
        output.automatic_finished_ride_state_update = input.getAutomatic_finished_ride_state_update();
        output.automatic_switch_to_way_to_status = input.getAutomatic_switch_to_way_to_status();
        output.show_min_before_ride = input.getShow_min_before_ride();
        output.bluetooth_driver_status_device_type = input.getBluetooth_driver_status_device_type();
        output.gallevo_sdk_key = input.getGallevo_sdk_key();
        output.switch_count_down = input.getSwitch_count_down();
        // Stored null bounds give null here, never a box of zeros.
        output.bounds = realmBoundsToBounds(input.getBounds());
        output.driverSpaceUrl = input.getDriverSpaceUrl();
        // This call takes an AutocompleteRealm and returns the model Autocomplete.
        output.autocomplete = realmToAutocomplete(input.getAutocomplete());
        return output;
    }

    /**
     * Reverse of autocompleteToRealm over the same six values; providers and wrong types are
     * copied into new ArrayLists.
     */
    public static Autocomplete realmToAutocomplete(AutocompleteRealm autocomplete) {
        if (autocomplete==null)
            return null;
        Autocomplete output = new Autocomplete();
        output.setJwt(autocomplete.getJwt());
        output.setUrl(autocomplete.getUrl());
        output.setProviders(providersRealmListToList(autocomplete.getProviders()));
        output.setLanguage(autocomplete.getLanguage());
        output.setRadius(autocomplete.getRadius());
        output.setWrongTypes(wrongTypesRealmListToList(autocomplete.getWrongTypes()));
        return output;
    }

    /**
     * Copies the stored strings in order into a new ArrayList; null gives null and an empty
     * RealmList gives an empty list.
     */
    public static List<String> wrongTypesRealmListToList(RealmList<String> wrongTypes) {
        if (wrongTypes==null)
            return null;
        List<String> output = new ArrayList<>();
        for (String wrongType : wrongTypes) {
            output.add(wrongType);
        }
        return output;
    }

    /**
     * Same copy as wrongTypesRealmListToList, applied to the provider names.
     */
    public static List<String> providersRealmListToList(RealmList<String> providers) {
        if (providers==null)
            return null;
        List<String> output = new ArrayList<>();
        for (String provider : providers) {
            output.add(provider);
        }
        return output;
    }

    /**
     * Keeps address order and converts each stored address with
     * realmDriverAddressesToDriverAddress; null input returns null.
     */
    public static ArrayList<DriverAddress> realmDriverAddressesListToList(RealmList<DriverAddressRealm> driverAddresses) {
        if (driverAddresses==null)
            return null;
        ArrayList<DriverAddress> output = new ArrayList<>();
        for (DriverAddressRealm driverAddress : driverAddresses) {
            output.add(realmDriverAddressesToDriverAddress(driverAddress));
        }
        return output;
    }

    /**
     * Reverse of driverAddressToRealm over the same eight values, so an address survives a store
     * and read unchanged.
     */
    public static DriverAddress realmDriverAddressesToDriverAddress(DriverAddressRealm input) {
        if (input==null)
            return null;
        DriverAddress output = new DriverAddress();
        output.id = input.getId();
        output.name = input.getName();
        output.address = input.getAddress();
        output.alias = input.getAlias();
        output.lat = input.getLat();
        output.lon = input.getLon();
        output.zip_code = input.getZip_code();
        output.abreviation = input.getAbreviation();
        return output;
    }
}
