/*
 * Binds the LegalRideInfosRealm model to a Realm table of five nullable string columns and moves
 * data between that table and plain Java objects. The nested column-info class resolves each
 * column's index from the schema. A proxy instance reads and writes its own row through those
 * indexes, using a ProxyState that realm$injectObjectContext fills from BaseRealm.objectContext.
 * Static helpers build the expected schema, create managed objects from JSON objects or streams,
 * copy unmanaged objects into a Realm, write rows directly through native table calls, and build
 * detached unmanaged copies. The cache maps passed into these helpers are kept across calls, so
 * one source object maps to a single row or copy within an operation.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.evladex.chauffeur.model.realm.LegalRideInfosRealm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Managed form of LegalRideInfosRealm: every accessor goes to the row held in proxyState rather
 * than to fields of the superclass. Equality and hashing follow the row's Realm path, table name
 * and row index.
 */
public class com_evladex_chauffeur_model_realm_LegalRideInfosRealmRealmProxy extends LegalRideInfosRealm
    implements RealmObjectProxy, com_evladex_chauffeur_model_realm_LegalRideInfosRealmRealmProxyInterface{

    /**
     * Holds one column index per persisted field, found by name in the live schema; super(5)
     * reserves room for exactly these five columns.
     */
    static final class LegalRideInfosRealmColumnInfo extends ColumnInfo {
        long driver_companyIndex;
        long driver_addressIndex;
        long driver_sirenIndex;
        long driver_licenseIndex;
        long driver_nameIndex;

        /**
         * Looks up the object schema under the table name "LegalRideInfosRealm". Each
         * addColumnDetails call pairs a Java field name with the internal column name (identical
         * here) and returns that column's index in the schema.
         */
        LegalRideInfosRealmColumnInfo(OsSchemaInfo schemaInfo) {
            super(5);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("LegalRideInfosRealm");
            this.driver_companyIndex = addColumnDetails("driver_company", "driver_company", objectSchemaInfo);
            this.driver_addressIndex = addColumnDetails("driver_address", "driver_address", objectSchemaInfo);
            this.driver_sirenIndex = addColumnDetails("driver_siren", "driver_siren", objectSchemaInfo);
            this.driver_licenseIndex = addColumnDetails("driver_license", "driver_license", objectSchemaInfo);
            this.driver_nameIndex = addColumnDetails("driver_name", "driver_name", objectSchemaInfo);
        }

        /**
         * Copy constructor: the base class copies its shared details, then copy(src, this) carries
         * over the five indexes that are kept in this subclass's own fields.
         */
        LegalRideInfosRealmColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Lets the base class duplicate this info with a chosen mutability without knowing the
         * concrete subclass.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new LegalRideInfosRealmColumnInfo(this, mutable);
        }

        /**
         * Both arguments must be instances of this class, or the casts throw ClassCastException.
         * All five index fields are copied one by one, so a new column added to the class must
         * also be added here.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final LegalRideInfosRealmColumnInfo src = (LegalRideInfosRealmColumnInfo) rawSrc;
            final LegalRideInfosRealmColumnInfo dst = (LegalRideInfosRealmColumnInfo) rawDst;
            dst.driver_companyIndex = src.driver_companyIndex;
            dst.driver_addressIndex = src.driver_addressIndex;
            dst.driver_sirenIndex = src.driver_sirenIndex;
            dst.driver_licenseIndex = src.driver_licenseIndex;
            dst.driver_nameIndex = src.driver_nameIndex;
        }
    }

    /**
     * Built once when the class loads and shared by every caller of getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Stays null until realm$injectObjectContext runs; every getter and setter dereferences it.
     */
    @SuppressWarnings("unused")
    private LegalRideInfosRealmColumnInfo columnInfo;
    /**
     * Holds the Realm, row, default-value flag and excluded fields for this instance; also null
     * until injection.
     */
    @SuppressWarnings("unused")
    private ProxyState<LegalRideInfosRealm> proxyState;

    /**
     * The body dereferences proxyState, so it must already be set when this runs. The field has no
     * initializer, so a value set during superclass construction survives. Marking construction as
     * finished switches the setters from the default-value path to the checked row-write path.
     */
    com_evladex_chauffeur_model_realm_LegalRideInfosRealmRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Fills columnInfo and proxyState from BaseRealm.objectContext, which must describe this
     * object's row when it is called. The early return keeps a second call from replacing state
     * that is already set.
     */
    @SuppressWarnings("cast")
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (LegalRideInfosRealmColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<LegalRideInfosRealm>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * checkIfValid runs first, so reading through a Realm that can no longer be used throws
     * instead of touching the row. A null column comes back as null.
     */
    @SuppressWarnings("cast")
    public String realmGet$driver_company() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.driver_companyIndex);
    }

    /**
     * Has two paths. While the object is under construction and default values are accepted, the
     * value goes to the table with a final true flag that marks it as a default write. If default
     * values are not accepted, the write is silently dropped and the row keeps its current value.
     * After construction, the Realm is checked first and the write goes through the Row.
     */
    public void realmSet$driver_company(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // The column is nullable (see createExpectedObjectSchemaInfo), so null is stored as a
            // real null rather than as an empty string.
            if (value == null) {
                row.getTable().setNull(columnInfo.driver_companyIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.driver_companyIndex, row.getIndex(), value, true);
            return;
        }

        // From here on the object is fully built, so any write follows the same validity check as
        // the getters.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.driver_companyIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.driver_companyIndex, value);
    }

    /**
     * Works like realmGet$driver_company, but reads the driver_address column.
     */
    @SuppressWarnings("cast")
    public String realmGet$driver_address() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.driver_addressIndex);
    }

    /**
     * Uses the same two-path logic as realmSet$driver_company: writes during construction are kept
     * only when default values are accepted.
     */
    public void realmSet$driver_address(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.driver_addressIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.driver_addressIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.driver_addressIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.driver_addressIndex, value);
    }

    /**
     * Reads the driver_siren column after the same validity check the other getters use.
     */
    @SuppressWarnings("cast")
    public String realmGet$driver_siren() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.driver_sirenIndex);
    }

    /**
     * Null clears the column, and any other string is stored unchanged; the code does not check
     * length or format.
     */
    public void realmSet$driver_siren(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.driver_sirenIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.driver_sirenIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.driver_sirenIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.driver_sirenIndex, value);
    }

    /**
     * Reads the driver_license column after checking the Realm.
     */
    @SuppressWarnings("cast")
    public String realmGet$driver_license() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.driver_licenseIndex);
    }

    /**
     * Follows the same construction and default-value rules as the other setters.
     */
    public void realmSet$driver_license(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.driver_licenseIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.driver_licenseIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.driver_licenseIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.driver_licenseIndex, value);
    }

    /**
     * Reads the driver_name column after checking the Realm.
     */
    @SuppressWarnings("cast")
    public String realmGet$driver_name() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.driver_nameIndex);
    }

    /**
     * The last of the five setters; it shares the same null and construction handling.
     */
    public void realmSet$driver_name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.driver_nameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.driver_nameIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.driver_nameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.driver_nameIndex, value);
    }

    /**
     * Describes the table this class expects: 5 persisted properties and 0 computed ones. The
     * three false flags mean no primary key, no index and not required, so every column accepts
     * null. The order and types here must match LegalRideInfosRealmColumnInfo, or schema
     * validation will fail.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("LegalRideInfosRealm", 5, 0);
        builder.addPersistedProperty("driver_company", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("driver_address", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("driver_siren", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("driver_license", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("driver_name", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Returns the instance built when the class loaded; no new schema object is made on each call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves the column indexes against the schema actually opened, which may differ from the
     * order declared in createExpectedObjectSchemaInfo.
     */
    public static LegalRideInfosRealmColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new LegalRideInfosRealmColumnInfo(schemaInfo);
    }

    /**
     * Creates one managed object, passing true and an empty exclude list to createObjectInternal,
     * then fills only the keys present in the JSON. An explicit JSON null writes null, while a
     * missing key leaves that column as created. For example, {"driver_name": null} nulls
     * driver_name and leaves the other four columns untouched. The update flag is not read in this
     * body.
     */
    @SuppressWarnings("cast")
    public static LegalRideInfosRealm createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.emptyList();
        LegalRideInfosRealm obj = realm.createObjectInternal(LegalRideInfosRealm.class, true, excludeFields);
        // The cast works because the managed object returned is a proxy that implements the
        // accessor interface.
        final com_evladex_chauffeur_model_realm_LegalRideInfosRealmRealmProxyInterface objProxy = (com_evladex_chauffeur_model_realm_LegalRideInfosRealmRealmProxyInterface) obj;
        if (json.has("driver_company")) {
            if (json.isNull("driver_company")) {
                objProxy.realmSet$driver_company(null);
            } else {
                objProxy.realmSet$driver_company((String) json.getString("driver_company"));
            }
        }
        if (json.has("driver_address")) {
            if (json.isNull("driver_address")) {
                objProxy.realmSet$driver_address(null);
            } else {
                objProxy.realmSet$driver_address((String) json.getString("driver_address"));
            }
        }
        if (json.has("driver_siren")) {
            if (json.isNull("driver_siren")) {
                objProxy.realmSet$driver_siren(null);
            } else {
                objProxy.realmSet$driver_siren((String) json.getString("driver_siren"));
            }
        }
        if (json.has("driver_license")) {
            if (json.isNull("driver_license")) {
                objProxy.realmSet$driver_license(null);
            } else {
                objProxy.realmSet$driver_license((String) json.getString("driver_license"));
            }
        }
        if (json.has("driver_name")) {
            if (json.isNull("driver_name")) {
                objProxy.realmSet$driver_name(null);
            } else {
                objProxy.realmSet$driver_name((String) json.getString("driver_name"));
            }
        }
        return obj;
    }

    /**
     * Parses the whole JSON object into an unmanaged instance first and only then calls
     * copyToRealm. If the stream fails partway, an IOException leaves the Realm untouched by this
     * method. Null tokens must be consumed with skipValue before null is set; otherwise the next
     * nextName call would land on the null value and fail.
     */
    @SuppressWarnings("cast")
    public static LegalRideInfosRealm createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        final LegalRideInfosRealm obj = new LegalRideInfosRealm();
        final com_evladex_chauffeur_model_realm_LegalRideInfosRealmRealmProxyInterface objProxy = (com_evladex_chauffeur_model_realm_LegalRideInfosRealmRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("driver_company")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$driver_company((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$driver_company(null);
                }
            } else if (name.equals("driver_address")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$driver_address((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$driver_address(null);
                }
            } else if (name.equals("driver_siren")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$driver_siren((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$driver_siren(null);
                }
            } else if (name.equals("driver_license")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$driver_license((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$driver_license(null);
                }
            } else if (name.equals("driver_name")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$driver_name((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$driver_name(null);
                }
            } else {
                reader.skipValue();
            }
        }
        // Closes the object opened by beginObject; the reader must end on this object's closing
        // brace, or endObject throws.
        reader.endObject();
        return realm.copyToRealm(obj);
    }

    /**
     * An object already managed by a Realm on another thread is rejected. One managed by a Realm
     * with the same path is returned unchanged. Anything else is copied, once per source object,
     * using the cache.
     */
    public static LegalRideInfosRealm copyOrUpdate(Realm realm, LegalRideInfosRealm object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache is keyed by the source object, so a source that appears twice in one copy
        // operation is copied only once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (LegalRideInfosRealm) cachedRealmObject;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new managed object and registers it in the cache before any field is copied, so
     * later lookups for the same source in this operation return this object. Because construction
     * has finished, the five setters write straight to the row through the checked path.
     */
    public static LegalRideInfosRealm copy(Realm realm, LegalRideInfosRealm newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (LegalRideInfosRealm) cachedRealmObject;
        } else {
            // rejectDefaultValues and excludeFields is default param here.
            LegalRideInfosRealm realmObject = realm.createObjectInternal(LegalRideInfosRealm.class, false, Collections.<String>emptyList());
            cache.put(newObject, (RealmObjectProxy) realmObject);
            com_evladex_chauffeur_model_realm_LegalRideInfosRealmRealmProxyInterface source = (com_evladex_chauffeur_model_realm_LegalRideInfosRealmRealmProxyInterface) newObject;
            com_evladex_chauffeur_model_realm_LegalRideInfosRealmRealmProxyInterface target = (com_evladex_chauffeur_model_realm_LegalRideInfosRealmRealmProxyInterface) realmObject;
            target.realmSet$driver_company(source.realmGet$driver_company());
            target.realmSet$driver_address(source.realmGet$driver_address());
            target.realmSet$driver_siren(source.realmGet$driver_siren());
            target.realmSet$driver_license(source.realmGet$driver_license());
            target.realmSet$driver_name(source.realmGet$driver_name());
            return realmObject;
        }
    }

    /**
     * Writes one object with native table calls and returns its row index. An object already
     * managed by the Realm at the same path is not written again; its existing index is returned.
     * Only non-null fields are written, so null fields keep the new row's initial value. The final
     * false flag marks these as normal writes, not defaults.
     */
    public static long insert(Realm realm, LegalRideInfosRealm object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        // The table, its native pointer and the column indexes are fetched once and reused for all
        // five column writes.
        Table table = realm.getTable(LegalRideInfosRealm.class);
        long tableNativePtr = table.getNativePtr();
        LegalRideInfosRealmColumnInfo columnInfo = (LegalRideInfosRealmColumnInfo) realm.getSchema().getColumnInfo(LegalRideInfosRealm.class);
        long rowIndex = OsObject.createRow(table);
        // The mapping is recorded before any column is written, so the cache already holds this
        // object when the writes begin.
        cache.put(object, rowIndex);
        String realmGet$driver_company = ((com_evladex_chauffeur_model_realm_LegalRideInfosRealmRealmProxyInterface) object).realmGet$driver_company();
        if (realmGet$driver_company != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.driver_companyIndex, rowIndex, realmGet$driver_company, false);
        }
        String realmGet$driver_address = ((com_evladex_chauffeur_model_realm_LegalRideInfosRealmRealmProxyInterface) object).realmGet$driver_address();
        if (realmGet$driver_address != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.driver_addressIndex, rowIndex, realmGet$driver_address, false);
        }
        String realmGet$driver_siren = ((com_evladex_chauffeur_model_realm_LegalRideInfosRealmRealmProxyInterface) object).realmGet$driver_siren();
        if (realmGet$driver_siren != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.driver_sirenIndex, rowIndex, realmGet$driver_siren, false);
        }
        String realmGet$driver_license = ((com_evladex_chauffeur_model_realm_LegalRideInfosRealmRealmProxyInterface) object).realmGet$driver_license();
        if (realmGet$driver_license != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.driver_licenseIndex, rowIndex, realmGet$driver_license, false);
        }
        String realmGet$driver_name = ((com_evladex_chauffeur_model_realm_LegalRideInfosRealmRealmProxyInterface) object).realmGet$driver_name();
        if (realmGet$driver_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.driver_nameIndex, rowIndex, realmGet$driver_name, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insert: the table, native pointer and column info are fetched once for the
     * whole iterator. An object already in the cache is skipped, so a duplicate in the iterator
     * produces one row. The row indexes are returned only through the cache.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(LegalRideInfosRealm.class);
        long tableNativePtr = table.getNativePtr();
        LegalRideInfosRealmColumnInfo columnInfo = (LegalRideInfosRealmColumnInfo) realm.getSchema().getColumnInfo(LegalRideInfosRealm.class);
        LegalRideInfosRealm object = null;
        while (objects.hasNext()) {
            object = (LegalRideInfosRealm) objects.next();
            if(!cache.containsKey(object)) {
                // An object already managed by this Realm gets its existing index cached and no
                // new row.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                String realmGet$driver_company = ((com_evladex_chauffeur_model_realm_LegalRideInfosRealmRealmProxyInterface) object).realmGet$driver_company();
                if (realmGet$driver_company != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.driver_companyIndex, rowIndex, realmGet$driver_company, false);
                }
                String realmGet$driver_address = ((com_evladex_chauffeur_model_realm_LegalRideInfosRealmRealmProxyInterface) object).realmGet$driver_address();
                if (realmGet$driver_address != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.driver_addressIndex, rowIndex, realmGet$driver_address, false);
                }
                String realmGet$driver_siren = ((com_evladex_chauffeur_model_realm_LegalRideInfosRealmRealmProxyInterface) object).realmGet$driver_siren();
                if (realmGet$driver_siren != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.driver_sirenIndex, rowIndex, realmGet$driver_siren, false);
                }
                String realmGet$driver_license = ((com_evladex_chauffeur_model_realm_LegalRideInfosRealmRealmProxyInterface) object).realmGet$driver_license();
                if (realmGet$driver_license != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.driver_licenseIndex, rowIndex, realmGet$driver_license, false);
                }
                String realmGet$driver_name = ((com_evladex_chauffeur_model_realm_LegalRideInfosRealmRealmProxyInterface) object).realmGet$driver_name();
                if (realmGet$driver_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.driver_nameIndex, rowIndex, realmGet$driver_name, false);
                }
            }
        }
    }

    /**
     * Same as single-object insert, except each null field is written as an explicit null with
     * nativeSetNull, so all five columns are set on the new row. Objects managed by the same Realm
     * path return their existing row index.
     */
    public static long insertOrUpdate(Realm realm, LegalRideInfosRealm object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(LegalRideInfosRealm.class);
        long tableNativePtr = table.getNativePtr();
        LegalRideInfosRealmColumnInfo columnInfo = (LegalRideInfosRealmColumnInfo) realm.getSchema().getColumnInfo(LegalRideInfosRealm.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$driver_company = ((com_evladex_chauffeur_model_realm_LegalRideInfosRealmRealmProxyInterface) object).realmGet$driver_company();
        if (realmGet$driver_company != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.driver_companyIndex, rowIndex, realmGet$driver_company, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.driver_companyIndex, rowIndex, false);
        }
        String realmGet$driver_address = ((com_evladex_chauffeur_model_realm_LegalRideInfosRealmRealmProxyInterface) object).realmGet$driver_address();
        if (realmGet$driver_address != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.driver_addressIndex, rowIndex, realmGet$driver_address, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.driver_addressIndex, rowIndex, false);
        }
        String realmGet$driver_siren = ((com_evladex_chauffeur_model_realm_LegalRideInfosRealmRealmProxyInterface) object).realmGet$driver_siren();
        if (realmGet$driver_siren != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.driver_sirenIndex, rowIndex, realmGet$driver_siren, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.driver_sirenIndex, rowIndex, false);
        }
        String realmGet$driver_license = ((com_evladex_chauffeur_model_realm_LegalRideInfosRealmRealmProxyInterface) object).realmGet$driver_license();
        if (realmGet$driver_license != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.driver_licenseIndex, rowIndex, realmGet$driver_license, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.driver_licenseIndex, rowIndex, false);
        }
        String realmGet$driver_name = ((com_evladex_chauffeur_model_realm_LegalRideInfosRealmRealmProxyInterface) object).realmGet$driver_name();
        if (realmGet$driver_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.driver_nameIndex, rowIndex, realmGet$driver_name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.driver_nameIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate: it skips objects already in the cache and writes explicit
     * nulls for null fields. Managed objects from the same Realm are only recorded in the cache.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(LegalRideInfosRealm.class);
        long tableNativePtr = table.getNativePtr();
        LegalRideInfosRealmColumnInfo columnInfo = (LegalRideInfosRealmColumnInfo) realm.getSchema().getColumnInfo(LegalRideInfosRealm.class);
        LegalRideInfosRealm object = null;
        while (objects.hasNext()) {
            object = (LegalRideInfosRealm) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                // Each unmanaged object not yet in the cache gets a new row, and its index is
                // recorded before the columns are written.
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                String realmGet$driver_company = ((com_evladex_chauffeur_model_realm_LegalRideInfosRealmRealmProxyInterface) object).realmGet$driver_company();
                if (realmGet$driver_company != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.driver_companyIndex, rowIndex, realmGet$driver_company, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.driver_companyIndex, rowIndex, false);
                }
                String realmGet$driver_address = ((com_evladex_chauffeur_model_realm_LegalRideInfosRealmRealmProxyInterface) object).realmGet$driver_address();
                if (realmGet$driver_address != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.driver_addressIndex, rowIndex, realmGet$driver_address, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.driver_addressIndex, rowIndex, false);
                }
                String realmGet$driver_siren = ((com_evladex_chauffeur_model_realm_LegalRideInfosRealmRealmProxyInterface) object).realmGet$driver_siren();
                if (realmGet$driver_siren != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.driver_sirenIndex, rowIndex, realmGet$driver_siren, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.driver_sirenIndex, rowIndex, false);
                }
                String realmGet$driver_license = ((com_evladex_chauffeur_model_realm_LegalRideInfosRealmRealmProxyInterface) object).realmGet$driver_license();
                if (realmGet$driver_license != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.driver_licenseIndex, rowIndex, realmGet$driver_license, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.driver_licenseIndex, rowIndex, false);
                }
                String realmGet$driver_name = ((com_evladex_chauffeur_model_realm_LegalRideInfosRealmRealmProxyInterface) object).realmGet$driver_name();
                if (realmGet$driver_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.driver_nameIndex, rowIndex, realmGet$driver_name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.driver_nameIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy, or returns null when the object is null or currentDepth exceeds
     * maxDepth. The cache stores the shallowest depth at which each source was copied. Example:
     * first reached at depth 2, it is stored with minDepth 2. Reached again at depth 1, the fields
     * are refilled and minDepth becomes 1. Reached later at depth 3, 3 >= 1, so the cached copy is
     * returned unchanged.
     */
    public static LegalRideInfosRealm createDetachedCopy(LegalRideInfosRealm realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        LegalRideInfosRealm unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new LegalRideInfosRealm();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            if (currentDepth >= cachedObject.minDepth) {
                return (LegalRideInfosRealm)cachedObject.object;
            }
            unmanagedObject = (LegalRideInfosRealm)cachedObject.object;
            // Lowering minDepth records that this copy has now been filled from a shallower depth,
            // so deeper visits reuse it.
            cachedObject.minDepth = currentDepth;
        }
        // Values are moved through the accessor interface on both sides: getters read the managed
        // row, and setters fill the unmanaged copy.
        com_evladex_chauffeur_model_realm_LegalRideInfosRealmRealmProxyInterface unmanagedCopy = (com_evladex_chauffeur_model_realm_LegalRideInfosRealmRealmProxyInterface) unmanagedObject;
        com_evladex_chauffeur_model_realm_LegalRideInfosRealmRealmProxyInterface realmSource = (com_evladex_chauffeur_model_realm_LegalRideInfosRealmRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$driver_company(realmSource.realmGet$driver_company());
        unmanagedCopy.realmSet$driver_address(realmSource.realmGet$driver_address());
        unmanagedCopy.realmSet$driver_siren(realmSource.realmGet$driver_siren());
        unmanagedCopy.realmSet$driver_license(realmSource.realmGet$driver_license());
        unmanagedCopy.realmSet$driver_name(realmSource.realmGet$driver_name());

        return unmanagedObject;
    }

    /**
     * Returns "Invalid object" when the row is no longer valid, without reading any column.
     * Otherwise it gives a form such as LegalRideInfosRealm =
     * proxy[{driver_company:null},{driver_address:...},...], with each field in schema order.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("LegalRideInfosRealm = proxy[");
        stringBuilder.append("{driver_company:");
        // Each non-null column is read twice, once for the test and once to append it; null is
        // printed as the text null.
        stringBuilder.append(realmGet$driver_company() != null ? realmGet$driver_company() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{driver_address:");
        stringBuilder.append(realmGet$driver_address() != null ? realmGet$driver_address() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{driver_siren:");
        stringBuilder.append(realmGet$driver_siren() != null ? realmGet$driver_siren() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{driver_license:");
        stringBuilder.append(realmGet$driver_license() != null ? realmGet$driver_license() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{driver_name:");
        stringBuilder.append(realmGet$driver_name() != null ? realmGet$driver_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Returns null until realm$injectObjectContext has run.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the row's identity rather than its contents, combining path, table name and row index
     * with the 17/31 scheme. The long index is folded by XOR-ing its high and low 32 bits; for
     * example, row 5 gives 5 ^ 0 = 5. Objects that are equal here hash the same.
     */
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

    /**
     * Two proxies are equal when they point to the same row index in the same table of a Realm
     * with the same path, even if they are different instances. The exact-class check means a
     * proxy never equals an unmanaged LegalRideInfosRealm.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_evladex_chauffeur_model_realm_LegalRideInfosRealmRealmProxy aLegalRideInfosRealm = (com_evladex_chauffeur_model_realm_LegalRideInfosRealmRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aLegalRideInfosRealm.proxyState.getRealm$realm().getPath();
        // A null path matches only another null path; otherwise the paths must be equal strings.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aLegalRideInfosRealm.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Reached only when path and table name match, so the row index alone decides the result.
        if (proxyState.getRow$realm().getIndex() != aLegalRideInfosRealm.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

    /**
     * Returns the internal class name, which matches the table name used throughout this proxy.
     */
    public static String getSimpleClassName() {
        return "LegalRideInfosRealm";
    }

    /**
     * Exposes the same internal name as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "LegalRideInfosRealm";
    }
}
