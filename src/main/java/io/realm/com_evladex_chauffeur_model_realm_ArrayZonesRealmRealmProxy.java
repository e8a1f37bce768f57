/*
 * Backs a stored ArrayZonesRealm object with a database row whose only column is a list of links
 * to ZoneV3Realm rows. Instance accessors reach that list through proxyState, which holds the
 * Realm instance and the row, and through columnInfo, which maps the column name to its index;
 * realm$injectObjectContext sets both. Static helpers build the expected schema, create objects
 * from JSON, copy unmanaged objects in, insert them by row index and make detached copies. Each
 * helper threads one cache through the call, so an object met twice maps to one row or copy, and
 * each hands list items to the matching ZoneV3Realm proxy helper.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.evladex.chauffeur.model.realm.ArrayZonesRealm;
import com.evladex.chauffeur.model.realm.ZoneV3Realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class com_evladex_chauffeur_model_realm_ArrayZonesRealmRealmProxy extends ArrayZonesRealm
    implements RealmObjectProxy, com_evladex_chauffeur_model_realm_ArrayZonesRealmRealmProxyInterface {

    /**
     * Holds the column index of the zones list for the ArrayZonesRealm table, as resolved from the
     * live schema, so accessors can address the column by number instead of by name.
     */
    static final class ArrayZonesRealmColumnInfo extends ColumnInfo {
        /**
         * Index of the zones column inside the ArrayZonesRealm table; every list read and write in
         * this class passes it to the row.
         */
        long zonesIndex;

        ArrayZonesRealmColumnInfo(OsSchemaInfo schemaInfo) {
            // Reserves room for exactly one column, matching the single zones property declared in
            // createExpectedObjectSchemaInfo.
            super(1);
            this.zonesIndex = addColumnDetails("zones", "zones", schemaInfo.getObjectSchemaInfo("ArrayZonesRealm"));
        }

        /**
         * Copy constructor used by copy(boolean); the two-argument copy below moves zonesIndex
         * across, so the new instance points at the same column.
         */
        ArrayZonesRealmColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new ArrayZonesRealmColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ArrayZonesRealmColumnInfo src = (ArrayZonesRealmColumnInfo) rawSrc;
            final ArrayZonesRealmColumnInfo dst = (ArrayZonesRealmColumnInfo) rawDst;
            dst.zonesIndex = src.zonesIndex;
        }
    }

    /**
     * Built once when the class loads; it describes the table as one persisted property, zones, a
     * list linking to ZoneV3Realm, with no computed properties.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set in realm$injectObjectContext, not in the constructor; until then the instance accessors
     * cannot resolve a column.
     */
    private ArrayZonesRealmColumnInfo columnInfo;
    private ProxyState<ArrayZonesRealm> proxyState;
    /**
     * Lazily created wrapper around the row's native list, reused by later calls to
     * realmGet$zones.
     */
    private RealmList<ZoneV3Realm> zonesRealmList;

    /**
     * Expects proxyState to be set already by realm$injectObjectContext. Marking construction
     * finished makes later realmSet$zones calls skip the default-value branch and write straight
     * to the row.
     */
    com_evladex_chauffeur_model_realm_ArrayZonesRealmRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Context injection runs at most once per instance; a second call keeps the first Realm,
        // row and column info.
        if (this.proxyState != null) {
            return;
        }

        // The per-thread object context carries the Realm, row, column info, default-value flag
        // and excluded fields that the current object creation set up.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ArrayZonesRealmColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Checks that the Realm instance is still usable, then returns the cached list wrapper,
     * creating it on first use from the row's model list, so repeated calls return the same
     * RealmList object.
     */
    @SuppressWarnings("cast")
    public RealmList<ZoneV3Realm> realmGet$zones() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (zonesRealmList != null) {
            return zonesRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.zonesIndex);
            zonesRealmList = new RealmList<ZoneV3Realm>(ZoneV3Realm.class, osList, proxyState.getRealm$realm());
            return zonesRealmList;
        }
    }

    /**
     * Writes the zones links into the row. While the object is still being created, this also
     * decides whether the value counts as an accepted default.
     */
    public void realmSet$zones(RealmList<ZoneV3Realm> value) {
        if (proxyState.isUnderConstruction()) {
            // A default from a field initializer is dropped when defaults are not accepted, or
            // when the caller already supplies zones (it is in excludeFields).
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("zones")) {
                return;
            }
            // An unmanaged list cannot be linked directly, so a new list is built in which each
            // unmanaged item is first copied into the Realm to get a row.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<ZoneV3Realm> original = value;
                value = new RealmList<ZoneV3Realm>();
                for (ZoneV3Realm item : original) {
                    // Null entries and already-managed items are kept as they are; only unmanaged
                    // items go through copyToRealm.
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.zonesIndex);
        // A null value counts as zero objects, so it never matches a non-empty stored list and
        // always falls to the clearing branch.
        int objects = (value == null) ? 0 : value.size();
        // When the sizes match, each position is overwritten in place. For example, a stored list
        // of 3 links and a new value of 3 items gives setRow at 0, 1 and 2; a value of 2 items
        // instead clears the list and appends 2 rows.
        if (value != null && objects == osList.size()) {
            // Update all object in the list
            int i = 0;
            for (ZoneV3Realm linkedObject : value) {
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i++, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Replace the list with new content
            osList.removeAll();
            if (value == null) {
                return;
            }
            for (ZoneV3Realm linkedObject : value) {
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Table name ArrayZonesRealm, sized for one persisted property and zero computed ones.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ArrayZonesRealm", 1, 0);
        builder.addPersistedLinkProperty("zones", RealmFieldType.LIST, "ZoneV3Realm");
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static ArrayZonesRealmColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ArrayZonesRealmColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "ArrayZonesRealm";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "ArrayZonesRealm";
    }

    /**
     * Creates a new row from a JSONObject. When the object has a zones key, the list is filled
     * from it; a JSON null sets zones to null. The update flag is only passed on to the
     * ZoneV3Realm helper.
     */
    @SuppressWarnings("cast")
    public static ArrayZonesRealm createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = new ArrayList<String>(1);
        // Listing zones as excluded stops a field-initializer default for zones from being stored
        // when the JSON already provides the list.
        if (json.has("zones")) {
            excludeFields.add("zones");
        }
        // The true argument lets defaults be accepted for every field except those in
        // excludeFields.
        ArrayZonesRealm obj = realm.createObjectInternal(ArrayZonesRealm.class, true, excludeFields);

        final com_evladex_chauffeur_model_realm_ArrayZonesRealmRealmProxyInterface objProxy = (com_evladex_chauffeur_model_realm_ArrayZonesRealmRealmProxyInterface) obj;
        if (json.has("zones")) {
            if (json.isNull("zones")) {
                objProxy.realmSet$zones(null);
            } else {
                // Clears any default content first, so the stored list holds exactly the JSON
                // array's items, in array order.
                objProxy.realmGet$zones().clear();
                JSONArray array = json.getJSONArray("zones");
                for (int i = 0; i < array.length(); i++) {
                    ZoneV3Realm item =
                        com_evladex_chauffeur_model_realm_ZoneV3RealmRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$zones().add(item);
                }
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object from the stream into a new unmanaged ArrayZonesRealm, then copies the
     * whole object into the Realm and returns the managed copy.
     */
    @SuppressWarnings("cast")
    public static ArrayZonesRealm createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        ArrayZonesRealm obj = new ArrayZonesRealm();
        final com_evladex_chauffeur_model_realm_ArrayZonesRealmRealmProxyInterface objProxy = (com_evladex_chauffeur_model_realm_ArrayZonesRealmRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("zones")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$zones(null);
                } else {
                    // A non-null array replaces zones with a fresh list, and each array element is
                    // read as one ZoneV3Realm object in stream order.
                    objProxy.realmSet$zones(new RealmList<ZoneV3Realm>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        ZoneV3Realm item = com_evladex_chauffeur_model_realm_ZoneV3RealmRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$zones().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // Keys other than zones are consumed and ignored, so extra fields in the stream do
                // not break parsing.
                reader.skipValue();
            }
        }
        reader.endObject();
        return realm.copyToRealm(obj);
    }

    /**
     * Returns the object unchanged when it already belongs to a Realm at the same path on this
     * thread. Otherwise it returns the copy already in the cache, or makes a new copy.
     */
    public static ArrayZonesRealm copyOrUpdate(Realm realm, ArrayZonesRealm object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // Managed objects are tied to the thread of their Realm instance; a differing
                // threadId is rejected before any row is created.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                        " threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Keys are source objects and values are their managed copies, so the same source object
        // reached twice in one call yields a single row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ArrayZonesRealm) cachedRealmObject;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new row with defaults rejected, then fills the zones list from the source object,
     * reusing cached copies for items already copied in this call.
     */
    @SuppressWarnings("cast")
    public static ArrayZonesRealm copy(Realm realm, ArrayZonesRealm newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ArrayZonesRealm) cachedRealmObject;
        }

        // rejecting default values
        ArrayZonesRealm realmObject = realm.createObjectInternal(ArrayZonesRealm.class, false, Collections.<String>emptyList());
        // The new object is cached before the list is copied, so a cycle that leads back to
        // newObject links to this row instead of recursing without end.
        cache.put(newObject, (RealmObjectProxy) realmObject);

        com_evladex_chauffeur_model_realm_ArrayZonesRealmRealmProxyInterface realmObjectSource = (com_evladex_chauffeur_model_realm_ArrayZonesRealmRealmProxyInterface) newObject;
        com_evladex_chauffeur_model_realm_ArrayZonesRealmRealmProxyInterface realmObjectCopy = (com_evladex_chauffeur_model_realm_ArrayZonesRealmRealmProxyInterface) realmObject;

        RealmList<ZoneV3Realm> zonesList = realmObjectSource.realmGet$zones();
        if (zonesList != null) {
            RealmList<ZoneV3Realm> zonesRealmList = realmObjectCopy.realmGet$zones();
            zonesRealmList.clear();
            for (int i = 0; i < zonesList.size(); i++) {
                ZoneV3Realm item = zonesList.get(i);
                // An item copied earlier in this call is linked again rather than copied a second
                // time. Otherwise ZoneV3Realm copyOrUpdate makes or finds its managed row.
                ZoneV3Realm cachezones = (ZoneV3Realm) cache.get(item);
                if (cachezones != null) {
                    zonesRealmList.add(cachezones);
                } else {
                    zonesRealmList.add(com_evladex_chauffeur_model_realm_ZoneV3RealmRealmProxy.copyOrUpdate(realm, item, update, cache));
                }
            }
        }
        return realmObject;
    }

    /**
     * Adds the object as a new row by working with raw row indexes rather than proxies, and
     * returns that row index. An object already managed by a Realm at the same path is not
     * inserted again; its existing index is returned.
     */
    public static long insert(Realm realm, ArrayZonesRealm object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(ArrayZonesRealm.class);
        table.getNativePtr();
        ArrayZonesRealmColumnInfo columnInfo = (ArrayZonesRealmColumnInfo) realm.getSchema().getColumnInfo(ArrayZonesRealm.class);
        // The cache maps each object to its row index, and is filled before the list is written so
        // repeated references resolve to this row.
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        RealmList<ZoneV3Realm> zonesList = ((com_evladex_chauffeur_model_realm_ArrayZonesRealmRealmProxyInterface) object).realmGet$zones();
        if (zonesList != null) {
            OsList zonesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.zonesIndex);
            for (ZoneV3Realm zonesItem : zonesList) {
                // Zone items already inserted in this call reuse their cached index; new ones are
                // inserted recursively and linked by the index they return.
                Long cacheItemIndexzones = cache.get(zonesItem);
                if (cacheItemIndexzones == null) {
                    cacheItemIndexzones = com_evladex_chauffeur_model_realm_ZoneV3RealmRealmProxy.insert(realm, zonesItem, cache);
                }
                zonesOsList.addRow(cacheItemIndexzones);
            }
        }
        return rowIndex;
    }

    /**
     * Inserts each object from the iterator like the single-object insert. Objects already in the
     * cache are skipped, and objects managed at the same path are only recorded in the cache with
     * their existing index.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(ArrayZonesRealm.class);
        table.getNativePtr();
        ArrayZonesRealmColumnInfo columnInfo = (ArrayZonesRealmColumnInfo) realm.getSchema().getColumnInfo(ArrayZonesRealm.class);
        ArrayZonesRealm object = null;
        while (objects.hasNext()) {
            object = (ArrayZonesRealm) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getIndex());
                        continue;
                    }
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                RealmList<ZoneV3Realm> zonesList = ((com_evladex_chauffeur_model_realm_ArrayZonesRealmRealmProxyInterface) object).realmGet$zones();
                if (zonesList != null) {
                    OsList zonesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.zonesIndex);
                    for (ZoneV3Realm zonesItem : zonesList) {
                        Long cacheItemIndexzones = cache.get(zonesItem);
                        if (cacheItemIndexzones == null) {
                            cacheItemIndexzones = com_evladex_chauffeur_model_realm_ZoneV3RealmRealmProxy.insert(realm, zonesItem, cache);
                        }
                        zonesOsList.addRow(cacheItemIndexzones);
                    }
                }
            }
        }
    }

    /**
     * Same flow as insert, but nested zone items go through ZoneV3Realm insertOrUpdate, and the
     * list is rewritten as in realmSet$zones.
     */
    public static long insertOrUpdate(Realm realm, ArrayZonesRealm object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(ArrayZonesRealm.class);
        table.getNativePtr();
        ArrayZonesRealmColumnInfo columnInfo = (ArrayZonesRealmColumnInfo) realm.getSchema().getColumnInfo(ArrayZonesRealm.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        OsList zonesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.zonesIndex);
        RealmList<ZoneV3Realm> zonesList = ((com_evladex_chauffeur_model_realm_ArrayZonesRealmRealmProxyInterface) object).realmGet$zones();
        // The row was just created, so its list starts empty. This in-place branch therefore runs
        // only for an empty source list; a list of 2 items takes the else branch and is appended
        // as 2 rows.
        if (zonesList != null && zonesList.size() == zonesOsList.size()) {
            // Replace all items in the list
            int objects = zonesList.size();
            for (int i = 0; i < objects; i++) {
                ZoneV3Realm zonesItem = zonesList.get(i);
                Long cacheItemIndexzones = cache.get(zonesItem);
                if (cacheItemIndexzones == null) {
                    cacheItemIndexzones = com_evladex_chauffeur_model_realm_ZoneV3RealmRealmProxy.insertOrUpdate(realm, zonesItem, cache);
                }
                zonesOsList.setRow(i, cacheItemIndexzones);
            }
        } else {
            // Replace the whole list
            zonesOsList.removeAll();
            if (zonesList != null) {
                for (ZoneV3Realm zonesItem : zonesList) {
                    Long cacheItemIndexzones = cache.get(zonesItem);
                    if (cacheItemIndexzones == null) {
                        cacheItemIndexzones = com_evladex_chauffeur_model_realm_ZoneV3RealmRealmProxy.insertOrUpdate(realm, zonesItem, cache);
                    }
                    zonesOsList.addRow(cacheItemIndexzones);
                }
            }
        }
        return rowIndex;
    }

    /**
     * Iterator form of insertOrUpdate: skips cached objects, records same-path managed objects,
     * and writes the list of each new row as the single-object version does.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(ArrayZonesRealm.class);
        table.getNativePtr();
        ArrayZonesRealmColumnInfo columnInfo = (ArrayZonesRealmColumnInfo) realm.getSchema().getColumnInfo(ArrayZonesRealm.class);
        ArrayZonesRealm object = null;
        while (objects.hasNext()) {
            object = (ArrayZonesRealm) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getIndex());
                        continue;
                    }
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                OsList zonesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.zonesIndex);
                RealmList<ZoneV3Realm> zonesList = ((com_evladex_chauffeur_model_realm_ArrayZonesRealmRealmProxyInterface) object).realmGet$zones();
                if (zonesList != null && zonesList.size() == zonesOsList.size()) {
                    int objectsCount = zonesList.size();
                    for (int i = 0; i < objectsCount; i++) {
                        ZoneV3Realm zonesItem = zonesList.get(i);
                        Long cacheItemIndexzones = cache.get(zonesItem);
                        if (cacheItemIndexzones == null) {
                            cacheItemIndexzones = com_evladex_chauffeur_model_realm_ZoneV3RealmRealmProxy.insertOrUpdate(realm, zonesItem, cache);
                        }
                        zonesOsList.setRow(i, cacheItemIndexzones);
                    }
                } else {
                    zonesOsList.removeAll();
                    if (zonesList != null) {
                        for (ZoneV3Realm zonesItem : zonesList) {
                            Long cacheItemIndexzones = cache.get(zonesItem);
                            if (cacheItemIndexzones == null) {
                                cacheItemIndexzones = com_evladex_chauffeur_model_realm_ZoneV3RealmRealmProxy.insertOrUpdate(realm, zonesItem, cache);
                            }
                            zonesOsList.addRow(cacheItemIndexzones);
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object and follows links up to maxDepth levels,
     * returning null past that depth or for a null input. The cache keeps one copy per source
     * object together with the smallest depth it was reached at.
     */
    public static ArrayZonesRealm createDetachedCopy(ArrayZonesRealm realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Depth counts from the caller's starting value. For example, with currentDepth 2 and
        // maxDepth 1 the method returns null without touching the cache.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ArrayZonesRealm unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new ArrayZonesRealm();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (ArrayZonesRealm)cachedObject.object;
            }
            // When an object is reached again at a smaller depth (for example first at 2, now at
            // 1), its existing copy is refilled from here so links get one more level of depth.
            unmanagedObject = (ArrayZonesRealm)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_evladex_chauffeur_model_realm_ArrayZonesRealmRealmProxyInterface unmanagedCopy = (com_evladex_chauffeur_model_realm_ArrayZonesRealmRealmProxyInterface) unmanagedObject;
        com_evladex_chauffeur_model_realm_ArrayZonesRealmRealmProxyInterface realmSource = (com_evladex_chauffeur_model_realm_ArrayZonesRealmRealmProxyInterface) realmObject;
        // At the depth limit, zones is left null rather than empty, because its items would lie
        // one level past maxDepth.
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$zones(null);
        } else {
            RealmList<ZoneV3Realm> managedzonesList = realmSource.realmGet$zones();
            RealmList<ZoneV3Realm> unmanagedzonesList = new RealmList<ZoneV3Realm>();
            unmanagedCopy.realmSet$zones(unmanagedzonesList);
            // Each zone item is copied one level deeper. With currentDepth 0 and maxDepth 1, the
            // items are copied at depth 1, where their own links are cut off.
            int nextDepth = currentDepth + 1;
            int size = managedzonesList.size();
            for (int i = 0; i < size; i++) {
                ZoneV3Realm item = com_evladex_chauffeur_model_realm_ZoneV3RealmRealmProxy.createDetachedCopy(managedzonesList.get(i), nextDepth, maxDepth, cache);
                unmanagedzonesList.add(item);
            }
        }
        return unmanagedObject;
    }

    @Override
    public String toString() {
        // Shows only the list size, not its items. For example, a row with two zones gives
        // ArrayZonesRealm = proxy[{zones:RealmList<ZoneV3Realm>[2]}].
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ArrayZonesRealm = proxy[");
        stringBuilder.append("{zones:");
        stringBuilder.append("RealmList<ZoneV3Realm>[").append(realmGet$zones().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the same three values that equals compares: Realm path, table name and row index,
     * combined with the usual 31-multiplier scheme.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into an int by XORing its high and low halves. For row 5, 5 ^ 0
        // gives 5; an index of 2^32 + 1 gives 1 ^ 1, that is 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they are the same class and point at the same row: same Realm
     * path, same table name and same row index. Field contents are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (getClass() != o.getClass()) return false;
        com_evladex_chauffeur_model_realm_ArrayZonesRealmRealmProxy aArrayZonesRealm = (com_evladex_chauffeur_model_realm_ArrayZonesRealmRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aArrayZonesRealm.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aArrayZonesRealm.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getIndex() != aArrayZonesRealm.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }
}
