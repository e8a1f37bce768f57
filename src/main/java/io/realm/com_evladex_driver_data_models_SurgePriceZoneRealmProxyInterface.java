package io.realm;

import com.evladex.driver.data.models.PriceCorrection;
import com.evladex.driver.data.models.Shape;

/**
 * Accessor contract for a stored surge price zone: its key id, linked price correction and
 * linked shape.
 */
public interface com_evladex_driver_data_models_SurgePriceZoneRealmProxyInterface {
    /**
     * A long id, where the other stored types here use int; the correction and shape links may be
     * null.
     */
    public long realmGet$id();
    public void realmSet$id(long value);
    public PriceCorrection realmGet$priceCorrection();
    public void realmSet$priceCorrection(PriceCorrection value);
    public Shape realmGet$shape();
    public void realmSet$shape(Shape value);
}
