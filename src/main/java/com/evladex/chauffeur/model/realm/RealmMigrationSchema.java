/*
 * Upgrades the stored schema one version at a time. Each block matches a single old version,
 * applies its change and increments oldVersion, so a database at version 0 passes through every
 * later block in the same call. Version 0 adds a referral_code string to DriverRealm. Version 1
 * creates BoundsRealm with four nullable Double coordinates and links it from SaasOfficeRealm as
 * bounds.
 */
package com.evladex.chauffeur.model.realm;

import io.realm.DynamicRealm;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

public class RealmMigrationSchema implements RealmMigration {

    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        if (oldVersion == 0) {
            realm.getSchema().get("DriverRealm")
                    .addField("referral_code", String.class);
            oldVersion++;
        }

        if (oldVersion == 1) {
            RealmSchema schema = realm.getSchema();
            RealmObjectSchema officeSchema = schema.get("SaasOfficeRealm");

            RealmObjectSchema boundsSchema = schema.create("BoundsRealm")
                    .addField("minLat", Double.class)
                    .addField("maxLat", Double.class)
                    .addField("minLong", Double.class)
                    .addField("maxLong", Double.class);

            officeSchema.addRealmObjectField("bounds", boundsSchema);
            oldVersion++;
        }
        //if bounds were not set in previous migration, set them now
        if (oldVersion == 2) {
            RealmSchema schema = realm.getSchema();
            RealmObjectSchema officeSchema = schema.get("SaasOfficeRealm");
            // Repeats the version 1 change only when neither the bounds link nor the BoundsRealm
            // type exists, so a schema that already has them is left unchanged; this block does
            // not increment oldVersion.
            if (!officeSchema.hasField("bounds") && !schema.contains("BoundsRealm")) {
                RealmObjectSchema boundsSchema = schema.create("BoundsRealm")
                        .addField("minLat", Double.class)
                        .addField("maxLat", Double.class)
                        .addField("minLong", Double.class)
                        .addField("maxLong", Double.class);

                officeSchema.addRealmObjectField("bounds", boundsSchema);
            }
        }

    }
}
