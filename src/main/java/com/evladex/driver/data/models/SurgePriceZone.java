/*
 * Describes one zone as a Realm object keyed by a long id and linking a Shape and a
 * PriceCorrection. Because of PrimaryKey, Realm keeps ids unique: copyToRealm fails on an existing
 * id, while copyToRealmOrUpdate replaces that row. The id is a primitive long, so an unset id is
 * 0. Accessors route through realmGet$/realmSet$, so a managed RealmObjectProxy can serve them.
 */
package com.evladex.driver.data.models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_evladex_driver_data_models_SurgePriceZoneRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class SurgePriceZone extends RealmObject
        implements com_evladex_driver_data_models_SurgePriceZoneRealmProxyInterface {

    //region Fields
    @PrimaryKey
    private long id;

    /**
     * These are links to other Realm objects; a null link means no shape or no correction is
     * stored.
     */
    private Shape shape;

    private PriceCorrection priceCorrection;
    //endregion

    //region Properties
    public void setId(long id) {
        // Realm rejects a change to the primary key of an object it already manages, so set the id
        // before the object is stored.
        realmSet$id(id);
    }

    public void setPriceCorrection(PriceCorrection priceCorrection) {
        realmSet$priceCorrection(priceCorrection);
    }

    public void setShape(Shape shape) {
        realmSet$shape(shape);
    }

    public long getId() {
        return realmGet$id();
    }

    public Shape getShape() {
        return realmGet$shape();
    }

    public PriceCorrection getPriceCorrection() {
        return realmGet$priceCorrection();
    }
    //endregion

    //region Constructors
    public SurgePriceZone() {
        // Injects the Realm context only for a RealmObjectProxy instance.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public SurgePriceZone(long id, Shape shape, PriceCorrection priceCorrection) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Runs after injection: the id is written first, then the two links, each taken as given.
        realmSet$id(id);
        realmSet$shape(shape);
        realmSet$priceCorrection(priceCorrection);
    }
    //endregion

    //region Realm accessors
    @Override
    public long realmGet$id() {
        return id;
    }

    @Override
    public PriceCorrection realmGet$priceCorrection() {
        return priceCorrection;
    }

    @Override
    public Shape realmGet$shape() {
        return shape;
    }

    @Override
    public void realmSet$id(long id) {
        this.id = id;
    }

    @Override
    public void realmSet$priceCorrection(PriceCorrection priceCorrection) {
        this.priceCorrection = priceCorrection;
    }

    @Override
    public void realmSet$shape(Shape shape) {
        this.shape = shape;
    }
    //endregion
}
