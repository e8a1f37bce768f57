/*
 * Declares paired read and write accessors, named realmGet$ and realmSet$, for a zone record's id,
 * name, rank, check-in flag, driver count and type.
 */
package io.realm;

public interface com_evladex_driver_data_models_ZoneRealmProxyInterface {
    public long realmGet$id();
    public void realmSet$id(long value);
    public void realmSet$name(String value);
    public String realmGet$name();
    public void realmSet$rank(int value);
    public int realmGet$rank();
    public void realmSet$checkedIn(boolean value);
    public boolean realmGet$checkedIn();
    public void realmSet$driverCount(int value);
    public int realmGet$driverCount();
    public void realmSet$type(String value);
    public String realmGet$type();
    /**
     * Unlike the other fields, description holds a ZoneDescription object rather than a primitive
     * or string.
     */
    public void realmSet$description(com.evladex.driver.data.models.ZoneDescription value);
    public com.evladex.driver.data.models.ZoneDescription realmGet$description();
}
