package com.evladex.chauffeur.model.realm;

import io.realm.RealmObject;

/**
 * The circle of a zone, stored with the zone: a radius around a linked centre point.
 */
public class ZoneDescriptionV3Realm extends RealmObject {

    /**
     * An int, unlike SaasOfficeRealmV3.radius, which is a nullable Double; an unset radius here
     * reads 0.
     */
    public int radius;
    public CenterPointRealm center;

    public int getRadius() {
        return radius;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public CenterPointRealm getCenter() {
        return center;
    }

    public void setCenter(CenterPointRealm center) {
        this.center = center;
    }
}
