/*
 * Keeps one vehicle as a Realm row: text columns for its description, brand, model, plate and
 * photo, plus two separate lists of links to VehicleTypeRealm rows. Each getter returns its field
 * and each setter assigns it without checks.
 */
package com.evladex.chauffeur.model.realm;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * A driver's vehicle, stored with the driver; the vehicle types it serves first and second are
 * lists of linked objects.
 */
public class VehicleRealm extends RealmObject {

    /**
     * Defaults to 0 and has no primary key annotation, so several vehicle rows may share an id.
     */
    public int id;
    public String description;
    public String brand;
    public String model;
    public String license_plate;
    public String photo;
    /**
     * The two lists are independent, so one vehicle type row may be linked from both. Each list is
     * null on a new instance until its setter runs.
     */
    public RealmList<VehicleTypeRealm> primaryVehicleTypes;
    public RealmList<VehicleTypeRealm> secondaryVehicleTypes;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getLicense_plate() {
        return license_plate;
    }

    public void setLicense_plate(String license_plate) {
        this.license_plate = license_plate;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public RealmList<VehicleTypeRealm> getPrimaryVehicleTypes() {
        return primaryVehicleTypes;
    }

    public void setPrimaryVehicleTypes(RealmList<VehicleTypeRealm> primaryVehicleTypes) {
        this.primaryVehicleTypes = primaryVehicleTypes;
    }

    public RealmList<VehicleTypeRealm> getSecondaryVehicleTypes() {
        return secondaryVehicleTypes;
    }

    public void setSecondaryVehicleTypes(RealmList<VehicleTypeRealm> secondaryVehicleTypes) {
        this.secondaryVehicleTypes = secondaryVehicleTypes;
    }
}
