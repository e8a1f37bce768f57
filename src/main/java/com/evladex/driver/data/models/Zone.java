/*
 * Realm-persisted zone with an id, name, driver count, rank, check-in flag and a ZoneDescription
 * for its geometry. The zone type is kept as text and converted to and from ZoneType on each get
 * and set. The inside flag lives only in memory.
 */
package com.evladex.driver.data.models;

import com.evladex.driver.api.dto.ZoneType;
import com.evladex.driver.helpers.EnumUtils;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

public class Zone extends RealmObject {

    /**
     * Realm treats id as the primary key, so no two stored zones can share an id.
     */
    @PrimaryKey
    private long id;
    private String name;
    private int driverCount;
    private int rank;
    private boolean checkedIn;
    private ZoneDescription description;
    @Ignore
    private boolean isInside;

    /**
     * The type is held as a string because Realm cannot store the ZoneType enum directly; getType
     * and setType do the conversion.
     */
    private String type;

    public void setCheckedIn(boolean checkedIn) {
        this.checkedIn = checkedIn;
    }

    public void setDescription(ZoneDescription description) {
        this.description = description;
    }

    public void setDriverCount(int driverCount) {
        this.driverCount = driverCount;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setInside(boolean inside) {
        isInside = inside;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getDriverCount() {
        return driverCount;
    }

    public int getRank() {
        return rank;
    }

    public boolean isCheckedIn() {
        return checkedIn;
    }

    public ZoneDescription getDescription() {
        return description;
    }

    public boolean isInside() {
        return isInside;
    }

    public Zone() {
    }

    /**
     * The type string is stored exactly as passed, while setType goes through EnumUtils.toString,
     * so getType later parses whatever text was given here.
     */
    public Zone(long id, String name, int driverCount, String type,int rank, boolean checkedIn, ZoneDescription description) {
        this.id = id;
        this.name = name;
        this.driverCount = driverCount;
        this.type = type;
        this.rank = rank;
        this.checkedIn = checkedIn;
        this.description = description;
    }

    /**
     * Each call parses the stored text again with ZoneType.parse, because no enum value is cached.
     */
    public ZoneType getType() {
        return ZoneType.parse(type);
    }

    public void setType(ZoneType type) {
        this.type = EnumUtils.toString(type);
    }
}
