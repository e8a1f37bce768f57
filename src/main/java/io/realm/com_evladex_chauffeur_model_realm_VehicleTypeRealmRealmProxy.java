/*
 * Binds the VehicleTypeRealm model to one row of a Realm table. Each realmGet$/realmSet$ accessor
 * reads or writes a single column of that row, using column indices resolved once per schema by
 * the nested column-info class. The static methods bring data into rows from several sources: JSON
 * objects and streams, unmanaged objects copied through copyOrUpdate and copy, and bulk insert and
 * insertOrUpdate, which write columns directly through native table setters. Linked
 * PackageTypesRealm items are handed to that class's proxy, and an identity cache passed through
 * the recursive calls means an object reached twice maps to one row. createDetachedCopy works in
 * the other direction, building unmanaged objects down to a depth limit.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("all")
public class com_evladex_chauffeur_model_realm_VehicleTypeRealmRealmProxy extends com.evladex.chauffeur.model.realm.VehicleTypeRealm
    implements RealmObjectProxy,
        com_evladex_chauffeur_model_realm_VehicleTypeRealmRealmProxyInterface {

    /**
     * Built once when the class loads, from the property list in createExpectedObjectSchemaInfo,
     * and handed out unchanged by getExpectedObjectSchemaInfo. Its property names and types have
     * to agree with the column names resolved in VehicleTypeRealmColumnInfo, or the lookups there
     * will not find their columns.
     */
    @SuppressWarnings("unused")
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Holds the column positions for the schema of the Realm that owns this row. It is assigned
     * only in realm$injectObjectContext, and every accessor reads its index from here instead of
     * looking a column up by name.
     */
    private VehicleTypeRealmColumnInfo columnInfo;
    /**
     * Carries the realm, the row, the accept-default-value flag and the excluded-field list for
     * this object. It stays null until injection, and the null test at the top of
     * realm$injectObjectContext is what keeps injection from running twice.
     */
    private ProxyState<com.evladex.chauffeur.model.realm.VehicleTypeRealm> proxyState;
    /**
     * Created lazily on the first realmGet$package_types call and then reused, so repeated calls
     * return the same live list wrapper. Nothing ever resets it, which means it stays bound to the
     * OsList of this object's row.
     */
    private RealmList<com.evladex.chauffeur.model.realm.PackageTypesRealm> package_typesRealmList;

    @SuppressWarnings("generated")
    static final class VehicleTypeRealmColumnInfo extends ColumnInfo {
        /**
         * Each value is the column position that addColumnDetails returned for the property of the
         * same name. Accessors and native setters pass these values through unchecked, so they
         * must describe the table that the row actually lives in.
         */
        long idIndex;
        long designationIndex;
        long logoIndex;
        long max_placesIndex;
        long max_luggagesIndex;
        long max_stopsIndex;
        long free_ride_allowedIndex;
        long delay_free_in_minIndex;
        long delay_free_airport_in_minIndex;
        long delay_fee_per_min_humanIndex;
        long package_typesIndex;
        long schedule_min_offset_in_minIndex;
        long free_ride_perso_allowedIndex;
        long free_ride_pro_allowedIndex;

        /**
         * Resolves all fourteen columns against one concrete schema, so the indices follow the
         * schema found on disk rather than the expected one. The argument passed to super must
         * equal the number of addColumnDetails calls below.
         */
        VehicleTypeRealmColumnInfo(OsSchemaInfo schemaInfo) {
            super(14);
            // This table name has to match the name given to the schema builder and the one
            // returned by getSimpleClassName. If it does not, the lookup has no object schema to
            // resolve the columns against.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("VehicleTypeRealm");
            // The first argument is the Java field name and the second is the column name in the
            // table. The two are the same for every property here, so nothing is renamed between
            // the model and the table.
            this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.designationIndex = addColumnDetails("designation", "designation", objectSchemaInfo);
            this.logoIndex = addColumnDetails("logo", "logo", objectSchemaInfo);
            this.max_placesIndex = addColumnDetails("max_places", "max_places", objectSchemaInfo);
            this.max_luggagesIndex = addColumnDetails("max_luggages", "max_luggages", objectSchemaInfo);
            this.max_stopsIndex = addColumnDetails("max_stops", "max_stops", objectSchemaInfo);
            this.free_ride_allowedIndex = addColumnDetails("free_ride_allowed", "free_ride_allowed", objectSchemaInfo);
            this.delay_free_in_minIndex = addColumnDetails("delay_free_in_min", "delay_free_in_min", objectSchemaInfo);
            this.delay_free_airport_in_minIndex = addColumnDetails("delay_free_airport_in_min", "delay_free_airport_in_min", objectSchemaInfo);
            this.delay_fee_per_min_humanIndex = addColumnDetails("delay_fee_per_min_human", "delay_fee_per_min_human", objectSchemaInfo);
            this.package_typesIndex = addColumnDetails("package_types", "package_types", objectSchemaInfo);
            this.schedule_min_offset_in_minIndex = addColumnDetails("schedule_min_offset_in_min", "schedule_min_offset_in_min", objectSchemaInfo);
            this.free_ride_perso_allowedIndex = addColumnDetails("free_ride_perso_allowed", "free_ride_perso_allowed", objectSchemaInfo);
            this.free_ride_pro_allowedIndex = addColumnDetails("free_ride_pro_allowed", "free_ride_pro_allowed", objectSchemaInfo);
        }

        /**
         * Copy constructor. super handles the base-class state and the mutability flag, and
         * copy(src, this) then transfers the fourteen index fields that the base class cannot see.
         */
        VehicleTypeRealmColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new VehicleTypeRealmColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final VehicleTypeRealmColumnInfo src = (VehicleTypeRealmColumnInfo) rawSrc;
            final VehicleTypeRealmColumnInfo dst = (VehicleTypeRealmColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.designationIndex = src.designationIndex;
            dst.logoIndex = src.logoIndex;
            dst.max_placesIndex = src.max_placesIndex;
            dst.max_luggagesIndex = src.max_luggagesIndex;
            dst.max_stopsIndex = src.max_stopsIndex;
            dst.free_ride_allowedIndex = src.free_ride_allowedIndex;
            dst.delay_free_in_minIndex = src.delay_free_in_minIndex;
            dst.delay_free_airport_in_minIndex = src.delay_free_airport_in_minIndex;
            dst.delay_fee_per_min_humanIndex = src.delay_fee_per_min_humanIndex;
            dst.package_typesIndex = src.package_typesIndex;
            dst.schedule_min_offset_in_minIndex = src.schedule_min_offset_in_minIndex;
            dst.free_ride_perso_allowedIndex = src.free_ride_perso_allowedIndex;
            dst.free_ride_pro_allowedIndex = src.free_ride_pro_allowedIndex;
        }
    }

    /**
     * proxyState must already be set when this body runs. The only assignment to it is in
     * realm$injectObjectContext, so that method has to have run earlier in the construction of the
     * object. Once construction is marked finished, the setters leave their construction-time
     * branch and write through checked Row calls.
     */
    @SuppressWarnings("generated")
    com_evladex_chauffeur_model_realm_VehicleTypeRealmRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (VehicleTypeRealmColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<com.evladex.chauffeur.model.realm.VehicleTypeRealm>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public int realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.idIndex);
    }

    /**
     * Has two write paths. While the object is still being constructed, the value goes through
     * Table.setLong using the row's index, and the trailing true marks it as a default-value
     * write. After construction the realm is validated and Row.setLong is used instead.
     */
    public void realmSet$id(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was already set, no need to re-set it
            if (!proxyState.getAcceptDefaultValue$realm()) return;

            // This row is the one captured at injection. The construction path writes through its
            // table and row index instead of calling the Row setter, and it skips the checkIfValid
            // call that the later path makes.
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.idIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.idIndex, value);
    }

    /**
     * Reads a nullable string column. A stored null comes back as null rather than as an empty
     * string.
     */
    public String realmGet$designation() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.designationIndex);
    }

    /**
     * designation is declared not required in the schema, so null is legal. Null must go through
     * setNull because setString is only called with a non-null value, and both the construction
     * path and the normal path apply this same split.
     */
    public void realmSet$designation(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was already set, no need to re-set it
            if (!proxyState.getAcceptDefaultValue$realm()) return;

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.designationIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.designationIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.designationIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.designationIndex, value);
    }

    /**
     * Reads the nullable logo column in the same way as designation.
     */
    public String realmGet$logo() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.logoIndex);
    }

    /**
     * Follows the same construction versus normal split, and the same null handling through
     * setNull, as realmSet$designation.
     */
    public void realmSet$logo(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was already set, no need to re-set it
            if (!proxyState.getAcceptDefaultValue$realm()) return;

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.logoIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.logoIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.logoIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.logoIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$max_places() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.max_placesIndex);
    }

    /**
     * Setter for a required integer column, so null is never possible. The value widens to long
     * for storage, and reading it back as int returns it unchanged.
     */
    public void realmSet$max_places(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was already set, no need to re-set it
            if (!proxyState.getAcceptDefaultValue$realm()) return;

            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.max_placesIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.max_placesIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$max_luggages() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.max_luggagesIndex);
    }

    /**
     * Writes the max_luggages column, using the default-value path while the object is under
     * construction.
     */
    public void realmSet$max_luggages(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was already set, no need to re-set it
            if (!proxyState.getAcceptDefaultValue$realm()) return;

            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.max_luggagesIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.max_luggagesIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$max_stops() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.max_stopsIndex);
    }

    /**
     * Writes the max_stops column, following the same two-path pattern as realmSet$id.
     */
    public void realmSet$max_stops(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was already set, no need to re-set it
            if (!proxyState.getAcceptDefaultValue$realm()) return;

            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.max_stopsIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.max_stopsIndex, value);
    }

    /**
     * Reads the required boolean free_ride_allowed. Because the column cannot hold null, this
     * always returns a primitive true or false.
     */
    public boolean realmGet$free_ride_allowed() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.free_ride_allowedIndex);
    }

    /**
     * Writes free_ride_allowed through setBoolean, using the default-value flag only during
     * construction.
     */
    public void realmSet$free_ride_allowed(boolean value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was already set, no need to re-set it
            if (!proxyState.getAcceptDefaultValue$realm()) return;

            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.free_ride_allowedIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.free_ride_allowedIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$delay_free_in_min() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.delay_free_in_minIndex);
    }

    /**
     * Writes delay_free_in_min, following the same two-path pattern as the other integer setters.
     */
    public void realmSet$delay_free_in_min(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was already set, no need to re-set it
            if (!proxyState.getAcceptDefaultValue$realm()) return;

            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.delay_free_in_minIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.delay_free_in_minIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$delay_free_airport_in_min() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.delay_free_airport_in_minIndex);
    }

    /**
     * Writes delay_free_airport_in_min through setLong, with the construction-time branch first.
     */
    public void realmSet$delay_free_airport_in_min(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was already set, no need to re-set it
            if (!proxyState.getAcceptDefaultValue$realm()) return;

            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.delay_free_airport_in_minIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.delay_free_airport_in_minIndex, value);
    }

    /**
     * Reads a required double column. No narrowing happens, so the stored value is returned
     * exactly.
     */
    public double realmGet$delay_fee_per_min_human() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getDouble(columnInfo.delay_fee_per_min_humanIndex);
    }

    /**
     * Writes delay_fee_per_min_human through setDouble, taking the construction-time path or the
     * normal path exactly as the integer setters do.
     */
    public void realmSet$delay_fee_per_min_human(double value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was already set, no need to re-set it
            if (!proxyState.getAcceptDefaultValue$realm()) return;

            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.delay_fee_per_min_humanIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.delay_fee_per_min_humanIndex, value);
    }

    @SuppressWarnings("cast")
    public RealmList<com.evladex.chauffeur.model.realm.PackageTypesRealm> realmGet$package_types() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (package_typesRealmList != null) {
            return package_typesRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.package_typesIndex);
            package_typesRealmList = new RealmList<com.evladex.chauffeur.model.realm.PackageTypesRealm>(com.evladex.chauffeur.model.realm.PackageTypesRealm.class, osList, proxyState.getRealm$realm());
            return package_typesRealmList;
        }
    }

    /**
     * Unlike the scalar setters, the construction branch does not return after doing its work. It
     * only prepares value and then falls through to the common write below. During construction
     * the write is skipped when defaults are not accepted, or when the JSON import has excluded
     * package_types.
     */
    public void realmSet$package_types(RealmList<com.evladex.chauffeur.model.realm.PackageTypesRealm> value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was already set, no need to re-set it
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            if(proxyState.getExcludeFields$realm().contains("package_types")) return;
            // An unmanaged list cannot be linked directly. It is rebuilt so that each unmanaged
            // item is first copied into the realm, while null items and items that are already
            // managed are kept as they are. The cast to Realm means this branch expects a Realm
            // instance rather than any other BaseRealm subtype.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<com.evladex.chauffeur.model.realm.PackageTypesRealm> original = value;
                value = new RealmList<com.evladex.chauffeur.model.realm.PackageTypesRealm>();
                for (com.evladex.chauffeur.model.realm.PackageTypesRealm item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Both the construction path and the normal path arrive here. The OsList is fetched again
        // from the row, so this write does not go through the cached RealmList wrapper.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.package_typesIndex);
        // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
        if (value != null && value.size() == osList.size()) {
            // Worked cases: a 3-item value written onto a 3-entry list replaces entries 0, 1 and 2
            // in place. A 2-item value onto a 3-entry list takes the else branch, clears the list
            // and appends 2 rows. A null value also takes the else branch and leaves the list
            // empty, so null empties the list rather than nulling the field.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                com.evladex.chauffeur.model.realm.PackageTypesRealm linkedObject = value.get(i);
                // The next line casts the item to RealmObjectProxy to read its row, so each item
                // must be a managed object that this proxy is allowed to link to. checkValidObject
                // runs that check before the cast.
                proxyState.checkValidObject(linkedObject);
                // A list entry stores only the linked object's row index. Any later change to that
                // object shows through the link, with no copy made.
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Clearing first and then appending rebuilds the list in the order of value. Duplicate
            // items in value become duplicate entries pointing at the same row.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                com.evladex.chauffeur.model.realm.PackageTypesRealm linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    @SuppressWarnings("cast")
    public int realmGet$schedule_min_offset_in_min() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.schedule_min_offset_in_minIndex);
    }

    /**
     * Writes schedule_min_offset_in_min, handling the construction-time case before the validity
     * check.
     */
    public void realmSet$schedule_min_offset_in_min(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was already set, no need to re-set it
            if (!proxyState.getAcceptDefaultValue$realm()) return;

            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.schedule_min_offset_in_minIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.schedule_min_offset_in_minIndex, value);
    }

    /**
     * Reads the required boolean free_ride_perso_allowed column.
     */
    public boolean realmGet$free_ride_perso_allowed() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.free_ride_perso_allowedIndex);
    }

    /**
     * Writes free_ride_perso_allowed, following the same pattern as the other boolean setters.
     */
    public void realmSet$free_ride_perso_allowed(boolean value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was already set, no need to re-set it
            if (!proxyState.getAcceptDefaultValue$realm()) return;

            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.free_ride_perso_allowedIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.free_ride_perso_allowedIndex, value);
    }

    /**
     * Reads the required boolean free_ride_pro_allowed column.
     */
    public boolean realmGet$free_ride_pro_allowed() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.free_ride_pro_allowedIndex);
    }

    /**
     * Writes free_ride_pro_allowed, with the default-value write used only during construction.
     */
    public void realmSet$free_ride_pro_allowed(boolean value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was already set, no need to re-set it
            if (!proxyState.getAcceptDefaultValue$realm()) return;

            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.free_ride_pro_allowedIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.free_ride_pro_allowedIndex, value);
    }

    /**
     * Describes the table this proxy expects: fourteen persisted properties and no computed ones.
     * The boolean arguments give primary key, indexed and required in that order. No property is a
     * primary key, which is why copy creates rows without a key and insertOrUpdate cannot look up
     * an existing row.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("VehicleTypeRealm", 14, 0);
        builder.addPersistedProperty("id", RealmFieldType.INTEGER, false, false, true);
        // The two string properties are the only non-link properties marked not required, which is
        // why only their setters and the insert paths deal with null values.
        builder.addPersistedProperty("designation", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("logo", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("max_places", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("max_luggages", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("max_stops", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("free_ride_allowed", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("delay_free_in_min", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("delay_free_airport_in_min", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("delay_fee_per_min_human", RealmFieldType.DOUBLE, false, false, true);
        // The list link names its target by internal class name. That name must match the table
        // name used for PackageTypesRealm, or the link cannot be resolved.
        builder.addPersistedLinkProperty("package_types", RealmFieldType.LIST, "PackageTypesRealm");
        builder.addPersistedProperty("schedule_min_offset_in_min", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("free_ride_perso_allowed", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("free_ride_pro_allowed", RealmFieldType.BOOLEAN, false, false, true);
        return builder.build();
    }

    /**
     * Returns the instance built at class load, so every caller shares one object instead of
     * building a new one.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds a fresh index map for the given schema. Callers are expected to build one per schema
     * rather than share indices between schemas that may order their columns differently.
     */
    public static VehicleTypeRealmColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new VehicleTypeRealmColumnInfo(schemaInfo);
    }

    @SuppressWarnings("cast")
    public static com.evladex.chauffeur.model.realm.VehicleTypeRealm createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // When the JSON carries package_types, the name is excluded so that a
        // realmSet$package_types call made while the object is being created returns early at the
        // exclusion check. The list is then filled from the JSON further down.
        ArrayList<String> excludeFields = new ArrayList<String>(1);
        if (json.has("package_types")) {
            excludeFields.add("package_types");
        }
        // true lets the construction-time setters store the model's default values. copy passes
        // false instead, because it then sets every field from the source.
        com.evladex.chauffeur.model.realm.VehicleTypeRealm obj = realm.createObjectInternal(com.evladex.chauffeur.model.realm.VehicleTypeRealm.class, true, excludeFields);

        final com_evladex_chauffeur_model_realm_VehicleTypeRealmRealmProxyInterface objProxy = (com_evladex_chauffeur_model_realm_VehicleTypeRealmRealmProxyInterface) obj;
        // Each required field follows one rule: a key that is present but holds JSON null is
        // rejected with IllegalArgumentException, and any fields later in this method are left
        // unset. A missing key is not an error.
        if (json.has("id")) {
            if (json.isNull("id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
            } else {
                objProxy.realmSet$id((int) json.getInt("id"));
            }
        }
        if (json.has("designation")) {
            if (json.isNull("designation")) {
                // JSON null is accepted for designation and stored as a null column value, because
                // the schema does not require this string.
                objProxy.realmSet$designation(null);
            } else {
                objProxy.realmSet$designation((String) json.getString("designation"));
            }
        }
        if (json.has("logo")) {
            if (json.isNull("logo")) {
                objProxy.realmSet$logo(null);
            } else {
                objProxy.realmSet$logo((String) json.getString("logo"));
            }
        }
        if (json.has("max_places")) {
            if (json.isNull("max_places")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'max_places' to null.");
            } else {
                objProxy.realmSet$max_places((int) json.getInt("max_places"));
            }
        }
        if (json.has("max_luggages")) {
            if (json.isNull("max_luggages")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'max_luggages' to null.");
            } else {
                objProxy.realmSet$max_luggages((int) json.getInt("max_luggages"));
            }
        }
        if (json.has("max_stops")) {
            if (json.isNull("max_stops")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'max_stops' to null.");
            } else {
                objProxy.realmSet$max_stops((int) json.getInt("max_stops"));
            }
        }
        if (json.has("free_ride_allowed")) {
            if (json.isNull("free_ride_allowed")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'free_ride_allowed' to null.");
            } else {
                objProxy.realmSet$free_ride_allowed((boolean) json.getBoolean("free_ride_allowed"));
            }
        }
        if (json.has("delay_free_in_min")) {
            if (json.isNull("delay_free_in_min")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'delay_free_in_min' to null.");
            } else {
                objProxy.realmSet$delay_free_in_min((int) json.getInt("delay_free_in_min"));
            }
        }
        if (json.has("delay_free_airport_in_min")) {
            if (json.isNull("delay_free_airport_in_min")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'delay_free_airport_in_min' to null.");
            } else {
                objProxy.realmSet$delay_free_airport_in_min((int) json.getInt("delay_free_airport_in_min"));
            }
        }
        if (json.has("delay_fee_per_min_human")) {
            if (json.isNull("delay_fee_per_min_human")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'delay_fee_per_min_human' to null.");
            } else {
                objProxy.realmSet$delay_fee_per_min_human((double) json.getDouble("delay_fee_per_min_human"));
            }
        }
        // A JSON null empties the list through the setter's null branch. Otherwise the existing
        // list is cleared and each array element becomes a PackageTypesRealm through that proxy's
        // own JSON method. An array of two objects gives a list of two links, and an empty array
        // gives an empty list.
        if (json.has("package_types")) {
            if (json.isNull("package_types")) {
                objProxy.realmSet$package_types(null);
            } else {
                objProxy.realmGet$package_types().clear();
                JSONArray array = json.getJSONArray("package_types");
                for (int i = 0; i < array.length(); i++) {
                    com.evladex.chauffeur.model.realm.PackageTypesRealm item = com_evladex_chauffeur_model_realm_PackageTypesRealmRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    // realmGet$package_types returns the cached live list, so each add here writes
                    // a link into the realm straight away.
                    objProxy.realmGet$package_types().add(item);
                }
            }
        }
        if (json.has("schedule_min_offset_in_min")) {
            if (json.isNull("schedule_min_offset_in_min")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'schedule_min_offset_in_min' to null.");
            } else {
                objProxy.realmSet$schedule_min_offset_in_min((int) json.getInt("schedule_min_offset_in_min"));
            }
        }
        if (json.has("free_ride_perso_allowed")) {
            if (json.isNull("free_ride_perso_allowed")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'free_ride_perso_allowed' to null.");
            } else {
                objProxy.realmSet$free_ride_perso_allowed((boolean) json.getBoolean("free_ride_perso_allowed"));
            }
        }
        if (json.has("free_ride_pro_allowed")) {
            if (json.isNull("free_ride_pro_allowed")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'free_ride_pro_allowed' to null.");
            } else {
                objProxy.realmSet$free_ride_pro_allowed((boolean) json.getBoolean("free_ride_pro_allowed"));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static com.evladex.chauffeur.model.realm.VehicleTypeRealm createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        com.evladex.chauffeur.model.realm.VehicleTypeRealm obj = new com.evladex.chauffeur.model.realm.VehicleTypeRealm();
        final com_evladex_chauffeur_model_realm_VehicleTypeRealmRealmProxyInterface objProxy = (com_evladex_chauffeur_model_realm_VehicleTypeRealmRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // The null token is consumed before the exception is thrown, so the reader is left
                // positioned just past the offending value.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
                } else {
                    objProxy.realmSet$id((int) reader.nextInt());
                }
            } else if (name.equals("designation")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$designation(null);
                } else {
                    objProxy.realmSet$designation((String) reader.nextString());
                }
            } else if (name.equals("logo")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$logo(null);
                } else {
                    objProxy.realmSet$logo((String) reader.nextString());
                }
            } else if (name.equals("max_places")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'max_places' to null.");
                } else {
                    objProxy.realmSet$max_places((int) reader.nextInt());
                }
            } else if (name.equals("max_luggages")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'max_luggages' to null.");
                } else {
                    objProxy.realmSet$max_luggages((int) reader.nextInt());
                }
            } else if (name.equals("max_stops")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'max_stops' to null.");
                } else {
                    objProxy.realmSet$max_stops((int) reader.nextInt());
                }
            } else if (name.equals("free_ride_allowed")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'free_ride_allowed' to null.");
                } else {
                    objProxy.realmSet$free_ride_allowed((boolean) reader.nextBoolean());
                }
            } else if (name.equals("delay_free_in_min")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'delay_free_in_min' to null.");
                } else {
                    objProxy.realmSet$delay_free_in_min((int) reader.nextInt());
                }
            } else if (name.equals("delay_free_airport_in_min")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'delay_free_airport_in_min' to null.");
                } else {
                    objProxy.realmSet$delay_free_airport_in_min((int) reader.nextInt());
                }
            } else if (name.equals("delay_fee_per_min_human")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'delay_fee_per_min_human' to null.");
                } else {
                    objProxy.realmSet$delay_fee_per_min_human((double) reader.nextDouble());
                }
            } else if (name.equals("package_types")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$package_types(null);
                } else {
                    // A new unmanaged list is attached first, so that realmGet$package_types on
                    // the unmanaged object has something to append to. Each array element is read
                    // by the PackageTypesRealm stream parser. If package_types appears twice, the
                    // second occurrence replaces the list.
                    objProxy.realmSet$package_types(new RealmList<com.evladex.chauffeur.model.realm.PackageTypesRealm>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        com.evladex.chauffeur.model.realm.PackageTypesRealm item = com_evladex_chauffeur_model_realm_PackageTypesRealmRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$package_types().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("schedule_min_offset_in_min")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'schedule_min_offset_in_min' to null.");
                } else {
                    objProxy.realmSet$schedule_min_offset_in_min((int) reader.nextInt());
                }
            } else if (name.equals("free_ride_perso_allowed")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'free_ride_perso_allowed' to null.");
                } else {
                    objProxy.realmSet$free_ride_perso_allowed((boolean) reader.nextBoolean());
                }
            } else if (name.equals("free_ride_pro_allowed")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'free_ride_pro_allowed' to null.");
                } else {
                    objProxy.realmSet$free_ride_pro_allowed((boolean) reader.nextBoolean());
                }
            } else {
                // Unknown keys are skipped along with their whole value, including any nested
                // object or array, so extra JSON fields do not stop the parse.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Persists the object and its linked list together, and returns the managed proxy rather
        // than the unmanaged object that was parsed into.
        return realm.copyToRealm(obj);
    }

    /**
     * An object that is already managed by a Realm file at the same path is returned unchanged. A
     * managed object from another thread is rejected. A managed object from a different file falls
     * through and is copied. An object already in the cache returns its earlier copy, so each
     * source object yields only one row.
     */
    public static com.evladex.chauffeur.model.realm.VehicleTypeRealm copyOrUpdate(Realm realm, com.evladex.chauffeur.model.realm.VehicleTypeRealm object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            BaseRealm otherRealm = realmObjectProxy.realmGet$proxyState().getRealm$realm();
            if (otherRealm != null) {
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.evladex.chauffeur.model.realm.VehicleTypeRealm) cachedRealmObject;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates an empty row with defaults disabled and an empty exclude list, then copies every
     * field from the source through its getters. The source may be unmanaged, or managed by
     * another Realm file.
     */
    public static com.evladex.chauffeur.model.realm.VehicleTypeRealm copy(Realm realm, com.evladex.chauffeur.model.realm.VehicleTypeRealm newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.evladex.chauffeur.model.realm.VehicleTypeRealm) cachedRealmObject;
        } else {
            // No primary key
            com.evladex.chauffeur.model.realm.VehicleTypeRealm realmObject = realm.createObjectInternal(com.evladex.chauffeur.model.realm.VehicleTypeRealm.class, false, Collections.<String>emptyList());
            // The source is registered before the links are copied, so a chain of links that leads
            // back to this object finds the new row in the cache instead of copying it again.
            cache.put(newObject, (RealmObjectProxy) realmObject);

            com_evladex_chauffeur_model_realm_VehicleTypeRealmRealmProxyInterface realmObjectSource = (com_evladex_chauffeur_model_realm_VehicleTypeRealmRealmProxyInterface) newObject;
            com_evladex_chauffeur_model_realm_VehicleTypeRealmRealmProxyInterface realmObjectCopy = (com_evladex_chauffeur_model_realm_VehicleTypeRealmRealmProxyInterface) realmObject;

            realmObjectCopy.realmSet$id(realmObjectSource.realmGet$id());
            realmObjectCopy.realmSet$designation(realmObjectSource.realmGet$designation());
            realmObjectCopy.realmSet$logo(realmObjectSource.realmGet$logo());
            realmObjectCopy.realmSet$max_places(realmObjectSource.realmGet$max_places());
            realmObjectCopy.realmSet$max_luggages(realmObjectSource.realmGet$max_luggages());
            realmObjectCopy.realmSet$max_stops(realmObjectSource.realmGet$max_stops());
            realmObjectCopy.realmSet$free_ride_allowed(realmObjectSource.realmGet$free_ride_allowed());
            realmObjectCopy.realmSet$delay_free_in_min(realmObjectSource.realmGet$delay_free_in_min());
            realmObjectCopy.realmSet$delay_free_airport_in_min(realmObjectSource.realmGet$delay_free_airport_in_min());
            realmObjectCopy.realmSet$delay_fee_per_min_human(realmObjectSource.realmGet$delay_fee_per_min_human());

            // A null source list leaves the new row's list empty. Each item is resolved through
            // the cache first and otherwise through PackageTypesRealm.copyOrUpdate. For a source
            // list [A, B, A], A is copied once and its managed copy is linked twice.
            RealmList<com.evladex.chauffeur.model.realm.PackageTypesRealm> package_typesList = realmObjectSource.realmGet$package_types();
            if (package_typesList != null) {
                RealmList<com.evladex.chauffeur.model.realm.PackageTypesRealm> package_typesRealmList = realmObjectCopy.realmGet$package_types();
                package_typesRealmList.clear();
                for (int i = 0; i < package_typesList.size(); i++) {
                    com.evladex.chauffeur.model.realm.PackageTypesRealm package_typesItem = package_typesList.get(i);
                    com.evladex.chauffeur.model.realm.PackageTypesRealm cachePackage_typesItem = (com.evladex.chauffeur.model.realm.PackageTypesRealm) cache.get(package_typesItem);
                    if (cachePackage_typesItem != null) {
                        package_typesRealmList.add(cachePackage_typesItem);
                    } else {
                        package_typesRealmList.add(com_evladex_chauffeur_model_realm_PackageTypesRealmRealmProxy.copyOrUpdate(realm, package_typesItem, update, cache));
                    }
                }
            }

            realmObjectCopy.realmSet$schedule_min_offset_in_min(realmObjectSource.realmGet$schedule_min_offset_in_min());
            realmObjectCopy.realmSet$free_ride_perso_allowed(realmObjectSource.realmGet$free_ride_perso_allowed());
            realmObjectCopy.realmSet$free_ride_pro_allowed(realmObjectSource.realmGet$free_ride_pro_allowed());
            return realmObject;
        }
    }

    /**
     * A managed object from the same Realm path is not written again; its existing row index is
     * returned. Otherwise a new row is created and filled through native setters with the default
     * flag false. Null strings are skipped, so those columns keep the new row's initial value. The
     * return value is the new row's index.
     */
    public static long insert(Realm realm, com.evladex.chauffeur.model.realm.VehicleTypeRealm object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(com.evladex.chauffeur.model.realm.VehicleTypeRealm.class);
        long tableNativePtr = table.getNativePtr();
        VehicleTypeRealmColumnInfo columnInfo = (VehicleTypeRealmColumnInfo) realm.getSchema().getColumnInfo(com.evladex.chauffeur.model.realm.VehicleTypeRealm.class);
        long rowIndex = OsObject.createRow(table);
        // The mapping is recorded before the links are written, so an item that leads back to this
        // object reuses this row index instead of inserting a second row.
        cache.put(object, rowIndex);
        // Every value is read through the interface getters, so the source can be an unmanaged
        // model or a proxy from another Realm file.
        Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, ((com_evladex_chauffeur_model_realm_VehicleTypeRealmRealmProxyInterface) object).realmGet$id(), false);
        String realmGet$designation = ((com_evladex_chauffeur_model_realm_VehicleTypeRealmRealmProxyInterface) object).realmGet$designation();
        if (realmGet$designation != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.designationIndex, rowIndex, realmGet$designation, false);
        }
        String realmGet$logo = ((com_evladex_chauffeur_model_realm_VehicleTypeRealmRealmProxyInterface) object).realmGet$logo();
        if (realmGet$logo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.logoIndex, rowIndex, realmGet$logo, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.max_placesIndex, rowIndex, ((com_evladex_chauffeur_model_realm_VehicleTypeRealmRealmProxyInterface) object).realmGet$max_places(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.max_luggagesIndex, rowIndex, ((com_evladex_chauffeur_model_realm_VehicleTypeRealmRealmProxyInterface) object).realmGet$max_luggages(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.max_stopsIndex, rowIndex, ((com_evladex_chauffeur_model_realm_VehicleTypeRealmRealmProxyInterface) object).realmGet$max_stops(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.free_ride_allowedIndex, rowIndex, ((com_evladex_chauffeur_model_realm_VehicleTypeRealmRealmProxyInterface) object).realmGet$free_ride_allowed(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.delay_free_in_minIndex, rowIndex, ((com_evladex_chauffeur_model_realm_VehicleTypeRealmRealmProxyInterface) object).realmGet$delay_free_in_min(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.delay_free_airport_in_minIndex, rowIndex, ((com_evladex_chauffeur_model_realm_VehicleTypeRealmRealmProxyInterface) object).realmGet$delay_free_airport_in_min(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.delay_fee_per_min_humanIndex, rowIndex, ((com_evladex_chauffeur_model_realm_VehicleTypeRealmRealmProxyInterface) object).realmGet$delay_fee_per_min_human(), false);

        RealmList<com.evladex.chauffeur.model.realm.PackageTypesRealm> package_typesList = ((com_evladex_chauffeur_model_realm_VehicleTypeRealmRealmProxyInterface) object).realmGet$package_types();
        if (package_typesList != null) {
            // A freshly created row starts with an empty list, so plain appends are enough here.
            // For items [A, B, A], A is inserted once and its row index is appended twice.
            OsList package_typesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.package_typesIndex);
            for (com.evladex.chauffeur.model.realm.PackageTypesRealm package_typesItem : package_typesList) {
                Long cacheItemIndexpackage_types = cache.get(package_typesItem);
                if (cacheItemIndexpackage_types == null) {
                    cacheItemIndexpackage_types = com_evladex_chauffeur_model_realm_PackageTypesRealmRealmProxy.insert(realm, package_typesItem, cache);
                }
                package_typesOsList.addRow(cacheItemIndexpackage_types);
            }
        }

        Table.nativeSetLong(tableNativePtr, columnInfo.schedule_min_offset_in_minIndex, rowIndex, ((com_evladex_chauffeur_model_realm_VehicleTypeRealmRealmProxyInterface) object).realmGet$schedule_min_offset_in_min(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.free_ride_perso_allowedIndex, rowIndex, ((com_evladex_chauffeur_model_realm_VehicleTypeRealmRealmProxyInterface) object).realmGet$free_ride_perso_allowed(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.free_ride_pro_allowedIndex, rowIndex, ((com_evladex_chauffeur_model_realm_VehicleTypeRealmRealmProxyInterface) object).realmGet$free_ride_pro_allowed(), false);
        return rowIndex;
    }

    /**
     * Resolves the table and the column map once, then handles each object in turn. An object
     * already in the cache is skipped, so a duplicate in the iterator yields one row. Managed
     * objects from the same path only have their row index recorded. Every element must be a
     * VehicleTypeRealm, or the cast throws.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.evladex.chauffeur.model.realm.VehicleTypeRealm.class);
        long tableNativePtr = table.getNativePtr();
        VehicleTypeRealmColumnInfo columnInfo = (VehicleTypeRealmColumnInfo) realm.getSchema().getColumnInfo(com.evladex.chauffeur.model.realm.VehicleTypeRealm.class);
        com.evladex.chauffeur.model.realm.VehicleTypeRealm object = null;
        while (objects.hasNext()) {
            object = (com.evladex.chauffeur.model.realm.VehicleTypeRealm) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, ((com_evladex_chauffeur_model_realm_VehicleTypeRealmRealmProxyInterface) object).realmGet$id(), false);
                String realmGet$designation = ((com_evladex_chauffeur_model_realm_VehicleTypeRealmRealmProxyInterface) object).realmGet$designation();
                if (realmGet$designation != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.designationIndex, rowIndex, realmGet$designation, false);
                }
                String realmGet$logo = ((com_evladex_chauffeur_model_realm_VehicleTypeRealmRealmProxyInterface) object).realmGet$logo();
                if (realmGet$logo != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.logoIndex, rowIndex, realmGet$logo, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.max_placesIndex, rowIndex, ((com_evladex_chauffeur_model_realm_VehicleTypeRealmRealmProxyInterface) object).realmGet$max_places(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.max_luggagesIndex, rowIndex, ((com_evladex_chauffeur_model_realm_VehicleTypeRealmRealmProxyInterface) object).realmGet$max_luggages(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.max_stopsIndex, rowIndex, ((com_evladex_chauffeur_model_realm_VehicleTypeRealmRealmProxyInterface) object).realmGet$max_stops(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.free_ride_allowedIndex, rowIndex, ((com_evladex_chauffeur_model_realm_VehicleTypeRealmRealmProxyInterface) object).realmGet$free_ride_allowed(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.delay_free_in_minIndex, rowIndex, ((com_evladex_chauffeur_model_realm_VehicleTypeRealmRealmProxyInterface) object).realmGet$delay_free_in_min(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.delay_free_airport_in_minIndex, rowIndex, ((com_evladex_chauffeur_model_realm_VehicleTypeRealmRealmProxyInterface) object).realmGet$delay_free_airport_in_min(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.delay_fee_per_min_humanIndex, rowIndex, ((com_evladex_chauffeur_model_realm_VehicleTypeRealmRealmProxyInterface) object).realmGet$delay_fee_per_min_human(), false);

                RealmList<com.evladex.chauffeur.model.realm.PackageTypesRealm> package_typesList = ((com_evladex_chauffeur_model_realm_VehicleTypeRealmRealmProxyInterface) object).realmGet$package_types();
                if (package_typesList != null) {
                    OsList package_typesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.package_typesIndex);
                    for (com.evladex.chauffeur.model.realm.PackageTypesRealm package_typesItem : package_typesList) {
                        Long cacheItemIndexpackage_types = cache.get(package_typesItem);
                        if (cacheItemIndexpackage_types == null) {
                            cacheItemIndexpackage_types = com_evladex_chauffeur_model_realm_PackageTypesRealmRealmProxy.insert(realm, package_typesItem, cache);
                        }
                        package_typesOsList.addRow(cacheItemIndexpackage_types);
                    }
                }

                Table.nativeSetLong(tableNativePtr, columnInfo.schedule_min_offset_in_minIndex, rowIndex, ((com_evladex_chauffeur_model_realm_VehicleTypeRealmRealmProxyInterface) object).realmGet$schedule_min_offset_in_min(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.free_ride_perso_allowedIndex, rowIndex, ((com_evladex_chauffeur_model_realm_VehicleTypeRealmRealmProxyInterface) object).realmGet$free_ride_perso_allowed(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.free_ride_pro_allowedIndex, rowIndex, ((com_evladex_chauffeur_model_realm_VehicleTypeRealmRealmProxyInterface) object).realmGet$free_ride_pro_allowed(), false);
            }
        }
    }

    /**
     * With no primary key there is no existing row to find, so after the same-path shortcut this
     * creates a new row just as insert does. It differs from insert in two ways: null strings are
     * written explicitly as null, and linked items go through PackageTypesRealm.insertOrUpdate.
     */
    public static long insertOrUpdate(Realm realm, com.evladex.chauffeur.model.realm.VehicleTypeRealm object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(com.evladex.chauffeur.model.realm.VehicleTypeRealm.class);
        long tableNativePtr = table.getNativePtr();
        VehicleTypeRealmColumnInfo columnInfo = (VehicleTypeRealmColumnInfo) realm.getSchema().getColumnInfo(com.evladex.chauffeur.model.realm.VehicleTypeRealm.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, ((com_evladex_chauffeur_model_realm_VehicleTypeRealmRealmProxyInterface) object).realmGet$id(), false);
        String realmGet$designation = ((com_evladex_chauffeur_model_realm_VehicleTypeRealmRealmProxyInterface) object).realmGet$designation();
        if (realmGet$designation != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.designationIndex, rowIndex, realmGet$designation, false);
        } else {
            // Writes null explicitly instead of skipping it, so the stored column matches the
            // source even when the source value is null.
            Table.nativeSetNull(tableNativePtr, columnInfo.designationIndex, rowIndex, false);
        }
        String realmGet$logo = ((com_evladex_chauffeur_model_realm_VehicleTypeRealmRealmProxyInterface) object).realmGet$logo();
        if (realmGet$logo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.logoIndex, rowIndex, realmGet$logo, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.logoIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.max_placesIndex, rowIndex, ((com_evladex_chauffeur_model_realm_VehicleTypeRealmRealmProxyInterface) object).realmGet$max_places(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.max_luggagesIndex, rowIndex, ((com_evladex_chauffeur_model_realm_VehicleTypeRealmRealmProxyInterface) object).realmGet$max_luggages(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.max_stopsIndex, rowIndex, ((com_evladex_chauffeur_model_realm_VehicleTypeRealmRealmProxyInterface) object).realmGet$max_stops(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.free_ride_allowedIndex, rowIndex, ((com_evladex_chauffeur_model_realm_VehicleTypeRealmRealmProxyInterface) object).realmGet$free_ride_allowed(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.delay_free_in_minIndex, rowIndex, ((com_evladex_chauffeur_model_realm_VehicleTypeRealmRealmProxyInterface) object).realmGet$delay_free_in_min(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.delay_free_airport_in_minIndex, rowIndex, ((com_evladex_chauffeur_model_realm_VehicleTypeRealmRealmProxyInterface) object).realmGet$delay_free_airport_in_min(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.delay_fee_per_min_humanIndex, rowIndex, ((com_evladex_chauffeur_model_realm_VehicleTypeRealmRealmProxyInterface) object).realmGet$delay_fee_per_min_human(), false);

        // The OsList belongs to a row that was just created, so its size starts at 0. The
        // equal-length branch is therefore only taken for a non-null, empty source list, and its
        // loop then does nothing. A 2-item source list takes the else branch and gives two
        // appends.
        OsList package_typesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.package_typesIndex);
        RealmList<com.evladex.chauffeur.model.realm.PackageTypesRealm> package_typesList = ((com_evladex_chauffeur_model_realm_VehicleTypeRealmRealmProxyInterface) object).realmGet$package_types();
        if (package_typesList != null && package_typesList.size() == package_typesOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = package_typesList.size();
            for (int i = 0; i < objects; i++) {
                com.evladex.chauffeur.model.realm.PackageTypesRealm package_typesItem = package_typesList.get(i);
                // The cache is checked first so that an item already written during this call, or
                // during an earlier part of the same bulk call, keeps its single row.
                Long cacheItemIndexpackage_types = cache.get(package_typesItem);
                if (cacheItemIndexpackage_types == null) {
                    cacheItemIndexpackage_types = com_evladex_chauffeur_model_realm_PackageTypesRealmRealmProxy.insertOrUpdate(realm, package_typesItem, cache);
                }
                package_typesOsList.setRow(i, cacheItemIndexpackage_types);
            }
        } else {
            package_typesOsList.removeAll();
            if (package_typesList != null) {
                for (com.evladex.chauffeur.model.realm.PackageTypesRealm package_typesItem : package_typesList) {
                    Long cacheItemIndexpackage_types = cache.get(package_typesItem);
                    if (cacheItemIndexpackage_types == null) {
                        cacheItemIndexpackage_types = com_evladex_chauffeur_model_realm_PackageTypesRealmRealmProxy.insertOrUpdate(realm, package_typesItem, cache);
                    }
                    package_typesOsList.addRow(cacheItemIndexpackage_types);
                }
            }
        }

        Table.nativeSetLong(tableNativePtr, columnInfo.schedule_min_offset_in_minIndex, rowIndex, ((com_evladex_chauffeur_model_realm_VehicleTypeRealmRealmProxyInterface) object).realmGet$schedule_min_offset_in_min(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.free_ride_perso_allowedIndex, rowIndex, ((com_evladex_chauffeur_model_realm_VehicleTypeRealmRealmProxyInterface) object).realmGet$free_ride_perso_allowed(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.free_ride_pro_allowedIndex, rowIndex, ((com_evladex_chauffeur_model_realm_VehicleTypeRealmRealmProxyInterface) object).realmGet$free_ride_pro_allowed(), false);
        return rowIndex;
    }

    /**
     * Does the same work as the bulk insert, but applies insertOrUpdate's rules for null strings
     * and linked items. The loop counter is called objectsCount so that it does not shadow the
     * objects iterator.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.evladex.chauffeur.model.realm.VehicleTypeRealm.class);
        long tableNativePtr = table.getNativePtr();
        VehicleTypeRealmColumnInfo columnInfo = (VehicleTypeRealmColumnInfo) realm.getSchema().getColumnInfo(com.evladex.chauffeur.model.realm.VehicleTypeRealm.class);
        com.evladex.chauffeur.model.realm.VehicleTypeRealm object = null;
        while (objects.hasNext()) {
            object = (com.evladex.chauffeur.model.realm.VehicleTypeRealm) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, ((com_evladex_chauffeur_model_realm_VehicleTypeRealmRealmProxyInterface) object).realmGet$id(), false);
                String realmGet$designation = ((com_evladex_chauffeur_model_realm_VehicleTypeRealmRealmProxyInterface) object).realmGet$designation();
                if (realmGet$designation != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.designationIndex, rowIndex, realmGet$designation, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.designationIndex, rowIndex, false);
                }
                String realmGet$logo = ((com_evladex_chauffeur_model_realm_VehicleTypeRealmRealmProxyInterface) object).realmGet$logo();
                if (realmGet$logo != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.logoIndex, rowIndex, realmGet$logo, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.logoIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.max_placesIndex, rowIndex, ((com_evladex_chauffeur_model_realm_VehicleTypeRealmRealmProxyInterface) object).realmGet$max_places(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.max_luggagesIndex, rowIndex, ((com_evladex_chauffeur_model_realm_VehicleTypeRealmRealmProxyInterface) object).realmGet$max_luggages(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.max_stopsIndex, rowIndex, ((com_evladex_chauffeur_model_realm_VehicleTypeRealmRealmProxyInterface) object).realmGet$max_stops(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.free_ride_allowedIndex, rowIndex, ((com_evladex_chauffeur_model_realm_VehicleTypeRealmRealmProxyInterface) object).realmGet$free_ride_allowed(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.delay_free_in_minIndex, rowIndex, ((com_evladex_chauffeur_model_realm_VehicleTypeRealmRealmProxyInterface) object).realmGet$delay_free_in_min(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.delay_free_airport_in_minIndex, rowIndex, ((com_evladex_chauffeur_model_realm_VehicleTypeRealmRealmProxyInterface) object).realmGet$delay_free_airport_in_min(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.delay_fee_per_min_humanIndex, rowIndex, ((com_evladex_chauffeur_model_realm_VehicleTypeRealmRealmProxyInterface) object).realmGet$delay_fee_per_min_human(), false);

                OsList package_typesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.package_typesIndex);
                RealmList<com.evladex.chauffeur.model.realm.PackageTypesRealm> package_typesList = ((com_evladex_chauffeur_model_realm_VehicleTypeRealmRealmProxyInterface) object).realmGet$package_types();
                if (package_typesList != null && package_typesList.size() == package_typesOsList.size()) {
                    // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
                    int objectsCount = package_typesList.size();
                    for (int i = 0; i < objectsCount; i++) {
                        com.evladex.chauffeur.model.realm.PackageTypesRealm package_typesItem = package_typesList.get(i);
                        Long cacheItemIndexpackage_types = cache.get(package_typesItem);
                        if (cacheItemIndexpackage_types == null) {
                            cacheItemIndexpackage_types = com_evladex_chauffeur_model_realm_PackageTypesRealmRealmProxy.insertOrUpdate(realm, package_typesItem, cache);
                        }
                        package_typesOsList.setRow(i, cacheItemIndexpackage_types);
                    }
                } else {
                    package_typesOsList.removeAll();
                    if (package_typesList != null) {
                        for (com.evladex.chauffeur.model.realm.PackageTypesRealm package_typesItem : package_typesList) {
                            Long cacheItemIndexpackage_types = cache.get(package_typesItem);
                            if (cacheItemIndexpackage_types == null) {
                                cacheItemIndexpackage_types = com_evladex_chauffeur_model_realm_PackageTypesRealmRealmProxy.insertOrUpdate(realm, package_typesItem, cache);
                            }
                            package_typesOsList.addRow(cacheItemIndexpackage_types);
                        }
                    }
                }

                Table.nativeSetLong(tableNativePtr, columnInfo.schedule_min_offset_in_minIndex, rowIndex, ((com_evladex_chauffeur_model_realm_VehicleTypeRealmRealmProxyInterface) object).realmGet$schedule_min_offset_in_min(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.free_ride_perso_allowedIndex, rowIndex, ((com_evladex_chauffeur_model_realm_VehicleTypeRealmRealmProxyInterface) object).realmGet$free_ride_perso_allowed(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.free_ride_pro_allowedIndex, rowIndex, ((com_evladex_chauffeur_model_realm_VehicleTypeRealmRealmProxyInterface) object).realmGet$free_ride_pro_allowed(), false);
            }
        }
    }

    /**
     * Builds an unmanaged copy and returns null when the object is null or currentDepth passes
     * maxDepth. The cache records each copy together with the shallowest depth at which it was
     * reached, so an object shared by several links becomes one unmanaged instance.
     */
    public static com.evladex.chauffeur.model.realm.VehicleTypeRealm createDetachedCopy(com.evladex.chauffeur.model.realm.VehicleTypeRealm realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.evladex.chauffeur.model.realm.VehicleTypeRealm unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new com.evladex.chauffeur.model.realm.VehicleTypeRealm();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (com.evladex.chauffeur.model.realm.VehicleTypeRealm)cachedObject.object;
            }
            unmanagedObject = (com.evladex.chauffeur.model.realm.VehicleTypeRealm)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_evladex_chauffeur_model_realm_VehicleTypeRealmRealmProxyInterface unmanagedCopy = (com_evladex_chauffeur_model_realm_VehicleTypeRealmRealmProxyInterface) unmanagedObject;
        com_evladex_chauffeur_model_realm_VehicleTypeRealmRealmProxyInterface realmSource = (com_evladex_chauffeur_model_realm_VehicleTypeRealmRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$designation(realmSource.realmGet$designation());
        unmanagedCopy.realmSet$logo(realmSource.realmGet$logo());
        unmanagedCopy.realmSet$max_places(realmSource.realmGet$max_places());
        unmanagedCopy.realmSet$max_luggages(realmSource.realmGet$max_luggages());
        unmanagedCopy.realmSet$max_stops(realmSource.realmGet$max_stops());
        unmanagedCopy.realmSet$free_ride_allowed(realmSource.realmGet$free_ride_allowed());
        unmanagedCopy.realmSet$delay_free_in_min(realmSource.realmGet$delay_free_in_min());
        unmanagedCopy.realmSet$delay_free_airport_in_min(realmSource.realmGet$delay_free_airport_in_min());
        unmanagedCopy.realmSet$delay_fee_per_min_human(realmSource.realmGet$delay_fee_per_min_human());

        // Deep copy of package_types
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$package_types(null);
        } else {
            RealmList<com.evladex.chauffeur.model.realm.PackageTypesRealm> managedpackage_typesList = realmSource.realmGet$package_types();
            RealmList<com.evladex.chauffeur.model.realm.PackageTypesRealm> unmanagedpackage_typesList = new RealmList<com.evladex.chauffeur.model.realm.PackageTypesRealm>();
            unmanagedCopy.realmSet$package_types(unmanagedpackage_typesList);
            // Items are copied one level deeper, and each one is added even when the nested call
            // returns null, so list positions stay aligned with the source.
            int nextDepth = currentDepth + 1;
            int size = managedpackage_typesList.size();
            for (int i = 0; i < size; i++) {
                com.evladex.chauffeur.model.realm.PackageTypesRealm item = com_evladex_chauffeur_model_realm_PackageTypesRealmRealmProxy.createDetachedCopy(managedpackage_typesList.get(i), nextDepth, maxDepth, cache);
                unmanagedpackage_typesList.add(item);
            }
        }

        unmanagedCopy.realmSet$schedule_min_offset_in_min(realmSource.realmGet$schedule_min_offset_in_min());
        unmanagedCopy.realmSet$free_ride_perso_allowed(realmSource.realmGet$free_ride_perso_allowed());
        unmanagedCopy.realmSet$free_ride_pro_allowed(realmSource.realmGet$free_ride_pro_allowed());
        return unmanagedObject;
    }

    @Override
    @java.lang.SuppressWarnings("ArrayToString")
    public String toString() {
        // An object that is deleted or closed prints "Invalid object" instead of throwing from the
        // getters below.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("VehicleTypeRealm = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{designation:");
        // Null strings are shown as the text null, so the output always has every field in the
        // order of the schema.
        stringBuilder.append(realmGet$designation() != null ? realmGet$designation() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{logo:");
        stringBuilder.append(realmGet$logo() != null ? realmGet$logo() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{max_places:");
        stringBuilder.append(realmGet$max_places());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{max_luggages:");
        stringBuilder.append(realmGet$max_luggages());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{max_stops:");
        stringBuilder.append(realmGet$max_stops());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{free_ride_allowed:");
        stringBuilder.append(realmGet$free_ride_allowed());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{delay_free_in_min:");
        stringBuilder.append(realmGet$delay_free_in_min());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{delay_free_airport_in_min:");
        stringBuilder.append(realmGet$delay_free_airport_in_min());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{delay_fee_per_min_human:");
        stringBuilder.append(realmGet$delay_fee_per_min_human());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{package_types:");
        // Only the list size is printed, for example
        // {package_types:RealmList<PackageTypesRealm>[3]}, which avoids walking into the linked
        // objects.
        stringBuilder.append("RealmList<PackageTypesRealm>[").append(realmGet$package_types().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{schedule_min_offset_in_min:");
        stringBuilder.append(realmGet$schedule_min_offset_in_min());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{free_ride_perso_allowed:");
        stringBuilder.append(realmGet$free_ride_perso_allowed());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{free_ride_pro_allowed:");
        stringBuilder.append(realmGet$free_ride_pro_allowed());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_evladex_chauffeur_model_realm_VehicleTypeRealmRealmProxy aVehicleTypeRealm = (com_evladex_chauffeur_model_realm_VehicleTypeRealmRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aVehicleTypeRealm.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aVehicleTypeRealm.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getIndex() != aVehicleTypeRealm.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

    /**
     * Returns the same table name that the column-info lookup and the schema builder use.
     */
    public static String getSimpleClassName() {
        return "VehicleTypeRealm";
    }

    /**
     * Exposes the internal table name as a compile-time constant for code that needs it without
     * calling a method.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "VehicleTypeRealm";
    }
}
