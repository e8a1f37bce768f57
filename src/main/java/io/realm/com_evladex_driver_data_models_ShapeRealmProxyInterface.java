package io.realm;

import com.evladex.driver.data.models.Coordinate;

/**
 * Accessor contract for a stored map shape: its type and its list of linked coordinates.
 */
public interface com_evladex_driver_data_models_ShapeRealmProxyInterface {
    /**
     * Linked Coordinate objects in list order; the setter replaces the whole list.
     */
    public RealmList<Coordinate> realmGet$coordinates();
    public void realmSet$coordinates(RealmList<Coordinate> value);
    public String realmGet$type();
    public void realmSet$type(String value);
}
