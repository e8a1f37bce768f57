/*
 * Stores a type string and an ordered RealmList of Coordinate as a Realm object. Its public
 * accessors go through realmGet$/realmSet$, so a managed proxy can serve them. Nothing here checks
 * which values type takes.
 */
package com.evladex.driver.data.models;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.com_evladex_driver_data_models_ShapeRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class Shape extends RealmObject implements com_evladex_driver_data_models_ShapeRealmProxyInterface {

    //region Fields
    private String type;
    private RealmList<Coordinate> coordinates;
    //endregion

    //region Properties
    public String getType() {
        return realmGet$type();
    }

    public void setType(String type) {
        realmSet$type(type);
    }

    public RealmList<Coordinate> getCoordinates() {
        return realmGet$coordinates();
    }

    public void setCoordinates(RealmList<Coordinate> coordinates) {
        realmSet$coordinates(coordinates);
    }
    //endregion

    //region Constructors
    public Shape() {
        // Injects the Realm context only when this instance is a RealmObjectProxy; plain instances
        // skip it.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public Shape(String type, RealmList<Coordinate> coordinates) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Both values are set after context injection and through realmSet$, so a proxy's
        // overrides receive them.
        realmSet$type(type);
        realmSet$coordinates(coordinates);
    }
    //endregion

    //region Realm accessors
    @Override
    public RealmList<Coordinate> realmGet$coordinates() {
        return coordinates;
    }

    @Override
    public String realmGet$type() {
        return type;
    }

    @Override
    public void realmSet$coordinates(RealmList<Coordinate> coordinates) {
        this.coordinates = coordinates;
    }

    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }
    //endregion
}
