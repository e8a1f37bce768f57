/*
 * Binds the SaasOfficeDetails model to a Realm table, so that each proxy instance stands for one
 * stored row and its getters and setters read and write that row's columns through indexes held in
 * SaasOfficeDetailsColumnInfo. Static helpers describe the expected schema, build rows from a
 * JSONObject or a JsonReader stream, copy unmanaged object graphs into a Realm, insert graphs
 * straight by row index, and detach managed rows into plain objects up to a depth limit. Nested
 * UrlLanguageModel list items and the WebLinksModel link are passed to the matching static methods
 * of their own proxy classes. A caller-supplied identity map is shared down the recursion so each
 * source object becomes at most one row. proxyState and columnInfo must be filled by
 * realm$injectObjectContext before the constructor finishes, and setters act differently while the
 * object is still under construction.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.evladex.driver.data.models.SaasOfficeDetails;
import com.evladex.driver.data.models.UrlLanguageModel;
import com.evladex.driver.data.models.WebLinksModel;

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
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each instance wraps one row: proxyState holds the Realm and Row, and columnInfo says which
 * column index each property lives at, so every accessor below depends on both being set.
 */
@SuppressWarnings("all")
public class com_evladex_driver_data_models_SaasOfficeDetailsRealmProxy extends SaasOfficeDetails
    implements RealmObjectProxy, com_evladex_driver_data_models_SaasOfficeDetailsRealmProxyInterface {

    /**
     * Holds the resolved column index of each of the six persisted properties; the indexes are
     * looked up by name once from the schema and then reused by every accessor and static writer.
     */
    static final class SaasOfficeDetailsColumnInfo extends ColumnInfo {
        long saasCompanyLogoUrlIndex;
        long showJobListIndex;
        long meetingPointsIndex;
        long faqUrlsIndex;
        long webLinkMapIndex;
        long timeForNoLocationTrackingReminderInMinIndex;

        /**
         * super(6) sizes the base for exactly the six addColumnDetails calls below; each call maps
         * a Java field name to the stored column of the same name and returns that column's index.
         */
        SaasOfficeDetailsColumnInfo(OsSchemaInfo schemaInfo) {
            super(6);
            // The name looked up here must match the one passed to the schema builder and
            // ClassNameHelper, or the column lookups below have no table to resolve against.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("SaasOfficeDetails");
            this.saasCompanyLogoUrlIndex = addColumnDetails("saasCompanyLogoUrl", "saasCompanyLogoUrl", objectSchemaInfo);
            this.showJobListIndex = addColumnDetails("showJobList", "showJobList", objectSchemaInfo);
            this.meetingPointsIndex = addColumnDetails("meetingPoints", "meetingPoints", objectSchemaInfo);
            this.faqUrlsIndex = addColumnDetails("faqUrls", "faqUrls", objectSchemaInfo);
            this.webLinkMapIndex = addColumnDetails("webLinkMap", "webLinkMap", objectSchemaInfo);
            this.timeForNoLocationTrackingReminderInMinIndex = addColumnDetails("timeForNoLocationTrackingReminderInMin", "timeForNoLocationTrackingReminderInMin", objectSchemaInfo);
        }

        /**
         * Copy constructor; copy(src, this) moves over the six indexes, so the new instance starts
         * with the same column layout as src.
         */
        SaasOfficeDetailsColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Produces a snapshot of this column mapping, mutable or not as requested, through the
         * copy constructor.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new SaasOfficeDetailsColumnInfo(this, mutable);
        }

        /**
         * Both arguments are cast to this class, so they must be SaasOfficeDetailsColumnInfo; a
         * new property needs a line here as well or copies will keep a stale index for it.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final SaasOfficeDetailsColumnInfo src = (SaasOfficeDetailsColumnInfo) rawSrc;
            final SaasOfficeDetailsColumnInfo dst = (SaasOfficeDetailsColumnInfo) rawDst;
            dst.saasCompanyLogoUrlIndex = src.saasCompanyLogoUrlIndex;
            dst.showJobListIndex = src.showJobListIndex;
            dst.meetingPointsIndex = src.meetingPointsIndex;
            dst.faqUrlsIndex = src.faqUrlsIndex;
            dst.webLinkMapIndex = src.webLinkMapIndex;
            dst.timeForNoLocationTrackingReminderInMinIndex = src.timeForNoLocationTrackingReminderInMinIndex;
        }
    }

    /**
     * Built once when the class loads and returned as-is by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column indexes for the Realm this object belongs to, taken from the object context during
     * injection.
     */
    private SaasOfficeDetailsColumnInfo columnInfo;
    /**
     * Realm, row, default-value flag and excluded fields for this instance; null until
     * realm$injectObjectContext runs.
     */
    private ProxyState<SaasOfficeDetails> proxyState;
    /**
     * Caches the RealmList wrapper built by the first realmGet$meetingPoints call so later calls
     * return the same live list instead of wrapping the OsList again.
     */
    private RealmList<UrlLanguageModel> meetingPointsRealmList;
    /**
     * Same caching as meetingPointsRealmList, for the faqUrls list column.
     */
    private RealmList<UrlLanguageModel> faqUrlsRealmList;

    /**
     * proxyState must already be non-null at this point, filled by realm$injectObjectContext;
     * marking construction finished switches the setters from their default-value path to their
     * normal checked path.
     */
    com_evladex_driver_data_models_SaasOfficeDetailsRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Fills proxyState and columnInfo from the shared BaseRealm.objectContext; calling it a second
     * time does nothing, because a set proxyState makes it return at once.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        // The context carries the Realm, row, column info, default-value flag and exclude list
        // prepared by whoever is creating this object; all five are copied into this instance
        // below.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (SaasOfficeDetailsColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<SaasOfficeDetails>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * checkIfValid runs before the row is read; a null stored value comes back as null because the
     * column is nullable.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$saasCompanyLogoUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return (String) proxyState.getRow$realm().getString(columnInfo.saasCompanyLogoUrlIndex);
    }

    /**
     * While under construction, values are written through the table with the default flag set and
     * only if the context accepts defaults; afterwards the Realm is checked and the row written
     * directly.
     */
    @Override
    public void realmSet$saasCompanyLogoUrl(String value) {
        // Under construction the setter is being driven by the model's own field initialisers, so
        // these writes count as default values rather than user writes.
        if (proxyState.isUnderConstruction()) {
            // When defaults are rejected, as copy requests, the initialiser value is dropped and
            // the column keeps what the row already has until copy sets it explicitly.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                // The trailing true passes the default flag down with the write; the column is
                // nullable, so null is stored as a real null rather than an empty string.
                row.getTable().setNull(columnInfo.saasCompanyLogoUrlIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.saasCompanyLogoUrlIndex, row.getIndex(), value, true);
            return;
        }

        // Normal path after construction: check the Realm first so a closed or invalid Realm fails
        // before any write is attempted.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.saasCompanyLogoUrlIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.saasCompanyLogoUrlIndex, value);
    }

    /**
     * The column is required, so there is no null check; the stored boolean is returned as-is.
     */
    @Override
    public boolean realmGet$showJobList() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.showJobListIndex);
    }

    /**
     * Same two-path pattern as the string setter, without a null branch since a boolean cannot be
     * null.
     */
    @Override
    public void realmSet$showJobList(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.showJobListIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.showJobListIndex, value);
    }

    /**
     * Returns a live list over the row's link-list column; the wrapper is built once and cached in
     * meetingPointsRealmList.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmList<UrlLanguageModel> realmGet$meetingPoints() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (meetingPointsRealmList != null) {
            return meetingPointsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.meetingPointsIndex);
            meetingPointsRealmList = new RealmList<UrlLanguageModel>(UrlLanguageModel.class, osList, proxyState.getRealm$realm());
            return meetingPointsRealmList;
        }
    }

    /**
     * Replaces the whole meetingPoints list of this row with the rows behind value, keeping order;
     * a null value clears the list.
     */
    @Override
    public void realmSet$meetingPoints(RealmList<UrlLanguageModel> value) {
        // Unlike the scalar setters, this branch does not return after handling defaults; it only
        // prepares value and then falls through to the list write below.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Fields named in the exclude list are about to be set from JSON by
            // createOrUpdateUsingJsonObject, so their default list is skipped here.
            if (proxyState.getExcludeFields$realm().contains("meetingPoints")) {
                return;
            }
            // An unmanaged list is rebuilt so that every unmanaged item is first copied into the
            // Realm; a link list can only point at rows that already exist.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<UrlLanguageModel> original = value;
                value = new RealmList<UrlLanguageModel>();
                for (UrlLanguageModel item : original) {
                    // Null items and items already managed are kept as they are; only unmanaged
                    // items go through copyToRealm.
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // From here the code runs for both construction and normal use, after the Realm is checked
        // for validity.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.meetingPointsIndex);
        // objects is the target length; a null value counts as 0, which forces the clear below.
        int objects = (value == null) ? 0 : value.size();
        // When the lengths already match the list is overwritten slot by slot; otherwise it is
        // emptied and rebuilt. For example, value of 3 items with a stored list of 5 clears it,
        // then the loop adds 3 rows; with a stored list of 3 nothing is cleared and rows 0, 1 and
        // 2 are replaced.
        if (objects == 0 || objects != osList.size()) {
            osList.removeAll();
            // Null ends here with an empty list; an empty but non-null value goes on to a loop
            // that runs zero times, with the same result.
            if (value == null) {
                return;
            }
        }
        // checkValidObject is applied to each item before its row index is used, so every item
        // must be a valid managed object of this Realm by this point.
        for (int i = 0; i < objects; i++) {
            com.evladex.driver.data.models.UrlLanguageModel linkedObject = value.get(i);
            proxyState.checkValidObject(linkedObject);
            // The length test is repeated on each pass: after a clear, the stored list grows by
            // one per addRow, so it keeps differing from objects until the last item, and every
            // item is appended.
            if (objects == 0 || objects != osList.size()) {
                osList.addRow(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            // Reached only when no clear happened, so position i already exists and is overwritten
            // in place.
            osList.setRow(i, ((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Same cached live-list behaviour as realmGet$meetingPoints, for the faqUrls column.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmList<UrlLanguageModel> realmGet$faqUrls() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (faqUrlsRealmList != null) {
            return faqUrlsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.faqUrlsIndex);
            faqUrlsRealmList = new RealmList<UrlLanguageModel>(UrlLanguageModel.class, osList, proxyState.getRealm$realm());
            return faqUrlsRealmList;
        }
    }

    /**
     * Same rules as realmSet$meetingPoints: under construction unmanaged items are copied into the
     * Realm first, then the stored list is overwritten in place when lengths match or cleared and
     * refilled when they differ.
     */
    @Override
    public void realmSet$faqUrls(RealmList<UrlLanguageModel> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("faqUrls")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<UrlLanguageModel> original = value;
                value = new RealmList<UrlLanguageModel>();
                for (UrlLanguageModel item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.faqUrlsIndex);
        int objects = (value == null) ? 0 : value.size();
        if (objects == 0 || objects != osList.size()) {
            osList.removeAll();
            if (value == null) {
                return;
            }
        }
        for (int i = 0; i < objects; i++) {
            com.evladex.driver.data.models.UrlLanguageModel linkedObject = value.get(i);
            proxyState.checkValidObject(linkedObject);
            if (objects == 0 || objects != osList.size()) {
                osList.addRow(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            osList.setRow(i, ((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Returns null when the link column is empty; otherwise the Realm builds a WebLinksModel over
     * the linked row index, with no excluded fields.
     */
    @Override
    @SuppressWarnings("cast")
    public WebLinksModel realmGet$webLinkMap() {
        proxyState.getRealm$realm().checkIfValid();
        // The null-link test must come first, because getLink on an empty link has no row to point
        // to.
        if (proxyState.getRow$realm().isNullLink(columnInfo.webLinkMapIndex)) {
            return null;
        }
        return (WebLinksModel) proxyState.getRealm$realm().get(WebLinksModel.class, proxyState.getRow$realm().getLink(columnInfo.webLinkMapIndex), false, Collections.<String>emptyList());
    }

    /**
     * Points this row's webLinkMap link at the row behind value, or clears the link on null; under
     * construction it also copies an unmanaged value into the Realm.
     */
    @Override
    public void realmSet$webLinkMap(WebLinksModel value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("webLinkMap")) {
                return;
            }
            // A link can only target a stored row, so an unmanaged WebLinksModel is copied in and
            // the managed copy is linked instead.
            if (value != null && !RealmObject.isManaged(value)) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                value = realm.copyToRealm(value);
            }

            // The construction path writes the link itself and returns, so the checked path below
            // does not run a second time.
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.webLinkMapIndex);
            } else {
                proxyState.checkValidObject(value);
                // The linked row index is read from the value's own proxyState, so value must be a
                // proxy, which checkValidObject and the copy above ensure.
                row.getTable().setLink(columnInfo.webLinkMapIndex, row.getIndex(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }

            return;
        }

        // Normal path after construction: a null clears the link, anything else must be a valid
        // managed object of this Realm.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.webLinkMapIndex);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.webLinkMapIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * A stored null is returned as null; otherwise the 64-bit column value is narrowed to int.
     */
    @Override
    public Integer realmGet$timeForNoLocationTrackingReminderInMin() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.timeForNoLocationTrackingReminderInMinIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.timeForNoLocationTrackingReminderInMinIndex);
    }

    /**
     * Same two-path pattern as the other setters; null is stored as a real null since the column
     * is nullable, and a value is widened to long for storage.
     */
    @Override
    public void realmSet$timeForNoLocationTrackingReminderInMin(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.timeForNoLocationTrackingReminderInMinIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setLong(columnInfo.timeForNoLocationTrackingReminderInMinIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.timeForNoLocationTrackingReminderInMinIndex);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.timeForNoLocationTrackingReminderInMinIndex, value);
    }

    /**
     * Builds the schema that this proxy expects to find for SaasOfficeDetails; its property names
     * must match those resolved by SaasOfficeDetailsColumnInfo.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The capacity of 6 matches the six properties added below and the super(6) in the column
        // info.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("SaasOfficeDetails", 6, 0);
        builder.addPersistedProperty("saasCompanyLogoUrl", RealmFieldType.STRING, false, false, false);
        // Of the six properties, showJobList is the only one with the last flag set, which matches
        // its null rejection in both JSON readers and the missing null branch in its setter.
        builder.addPersistedProperty("showJobList", RealmFieldType.BOOLEAN, false, false, true);
        // Both list properties target UrlLanguageModel rows, and webLinkMap is a single OBJECT
        // link to a WebLinksModel row.
        builder.addPersistedLinkProperty("meetingPoints", RealmFieldType.LIST, "UrlLanguageModel");
        builder.addPersistedLinkProperty("faqUrls", RealmFieldType.LIST, "UrlLanguageModel");
        builder.addPersistedLinkProperty("webLinkMap", RealmFieldType.OBJECT, "WebLinksModel");
        builder.addPersistedProperty("timeForNoLocationTrackingReminderInMin", RealmFieldType.INTEGER, false, false, false);
        return builder.build();
    }

    /**
     * Returns the schema built once at class load.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves fresh column indexes against the given schema; each Realm's schema may place the
     * columns at different indexes.
     */
    public static SaasOfficeDetailsColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new SaasOfficeDetailsColumnInfo(schemaInfo);
    }

    /**
     * The internal class name, the same string used for the schema and the column lookup.
     */
    public static String getSimpleClassName() {
        return "SaasOfficeDetails";
    }

    /**
     * Exposes the internal class name as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "SaasOfficeDetails";
    }

    /**
     * Creates a managed row, then copies in each key present in json; absent keys leave the row's
     * default values, and a JSON null sets null except for showJobList, which throws.
     */
    public static SaasOfficeDetails createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        // Link and list keys present in the JSON are excluded from default values, so the model's
        // initialisers do not create a default list or link that would be replaced right away.
        final List<String> excludeFields = new ArrayList<String>(3);
        if (json.has("meetingPoints")) {
            excludeFields.add("meetingPoints");
        }
        if (json.has("faqUrls")) {
            excludeFields.add("faqUrls");
        }
        if (json.has("webLinkMap")) {
            excludeFields.add("webLinkMap");
        }
        // true accepts default values for every field not in excludeFields, so the setters under
        // construction apply the model's initial values.
        SaasOfficeDetails obj = realm.createObjectInternal(SaasOfficeDetails.class, true, excludeFields);

        final com_evladex_driver_data_models_SaasOfficeDetailsRealmProxyInterface objProxy = (com_evladex_driver_data_models_SaasOfficeDetailsRealmProxyInterface) obj;
        // has() guards each key so only keys that appear are written; for example, JSON with only
        // showJobList leaves the logo URL and reminder at their defaults.
        if (json.has("saasCompanyLogoUrl")) {
            if (json.isNull("saasCompanyLogoUrl")) {
                objProxy.realmSet$saasCompanyLogoUrl(null);
            } else {
                objProxy.realmSet$saasCompanyLogoUrl((String) json.getString("saasCompanyLogoUrl"));
            }
        }
        // A JSON null for this required field throws before any write, but values set from earlier
        // keys stay in the created row.
        if (json.has("showJobList")) {
            if (json.isNull("showJobList")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'showJobList' to null.");
            } else {
                objProxy.realmSet$showJobList((boolean) json.getBoolean("showJobList"));
            }
        }
        // A JSON null clears the list; an array replaces its contents, so the existing entries are
        // cleared before each element is created or updated and appended in order.
        if (json.has("meetingPoints")) {
            if (json.isNull("meetingPoints")) {
                objProxy.realmSet$meetingPoints(null);
            } else {
                objProxy.realmGet$meetingPoints().clear();
                JSONArray array = json.getJSONArray("meetingPoints");
                for (int i = 0; i < array.length(); i++) {
                    // update is passed on, so the nested UrlLanguageModel creation follows the
                    // same create-or-update choice as the caller.
                    UrlLanguageModel item = com_evladex_driver_data_models_UrlLanguageModelRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$meetingPoints().add(item);
                }
            }
        }
        if (json.has("faqUrls")) {
            if (json.isNull("faqUrls")) {
                objProxy.realmSet$faqUrls(null);
            } else {
                objProxy.realmGet$faqUrls().clear();
                JSONArray array = json.getJSONArray("faqUrls");
                for (int i = 0; i < array.length(); i++) {
                    UrlLanguageModel item = com_evladex_driver_data_models_UrlLanguageModelRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$faqUrls().add(item);
                }
            }
        }
        // The nested object is built by the WebLinksModel proxy from the JSON object and then
        // linked; a JSON null clears the link.
        if (json.has("webLinkMap")) {
            if (json.isNull("webLinkMap")) {
                objProxy.realmSet$webLinkMap(null);
            } else {
                WebLinksModel webLinkMapObj = com_evladex_driver_data_models_WebLinksModelRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("webLinkMap"), update);
                objProxy.realmSet$webLinkMap(webLinkMapObj);
            }
        }
        // getInt reads the number as int; a JSON null stores a real null in the nullable column.
        if (json.has("timeForNoLocationTrackingReminderInMin")) {
            if (json.isNull("timeForNoLocationTrackingReminderInMin")) {
                objProxy.realmSet$timeForNoLocationTrackingReminderInMin(null);
            } else {
                objProxy.realmSet$timeForNoLocationTrackingReminderInMin((int) json.getInt("timeForNoLocationTrackingReminderInMin"));
            }
        }
        // The object returned is the managed row created above, now holding the JSON values.
        return obj;
    }

    /**
     * Parses one JSON object from the stream into a plain unmanaged SaasOfficeDetails, then copies
     * the whole graph into the Realm in one copyToRealm call.
     */
    @SuppressWarnings("cast")
    public static SaasOfficeDetails createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        // The object is filled while unmanaged, so nested items built from the stream are gathered
        // first and stored together by copyToRealm at the end.
        SaasOfficeDetails obj = new SaasOfficeDetails();
        final com_evladex_driver_data_models_SaasOfficeDetailsRealmProxyInterface objProxy = (com_evladex_driver_data_models_SaasOfficeDetailsRealmProxyInterface) obj;
        reader.beginObject();
        // Keys can come in any order; each known name reads its own value, and a null token is
        // consumed with skipValue before the field is set to null.
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("saasCompanyLogoUrl")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$saasCompanyLogoUrl(null);
                } else {
                    objProxy.realmSet$saasCompanyLogoUrl((String) reader.nextString());
                }
            } else if (name.equals("showJobList")) {
                // The null token is consumed before throwing, but the exception still abandons the
                // parse, so nothing is copied into the Realm.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'showJobList' to null.");
                } else {
                    objProxy.realmSet$showJobList((boolean) reader.nextBoolean());
                }
            } else if (name.equals("meetingPoints")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$meetingPoints(null);
                } else {
                    // A fresh empty list is set first so that the items parsed from the array can
                    // be appended to it one by one through the getter.
                    objProxy.realmSet$meetingPoints(new RealmList<UrlLanguageModel>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        UrlLanguageModel item = com_evladex_driver_data_models_UrlLanguageModelRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$meetingPoints().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("faqUrls")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$faqUrls(null);
                } else {
                    objProxy.realmSet$faqUrls(new RealmList<UrlLanguageModel>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        UrlLanguageModel item = com_evladex_driver_data_models_UrlLanguageModelRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$faqUrls().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("webLinkMap")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$webLinkMap(null);
                } else {
                    // The nested object is parsed from the same reader, which leaves the reader
                    // positioned after it for the next key.
                    WebLinksModel webLinkMapObj = com_evladex_driver_data_models_WebLinksModelRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$webLinkMap(webLinkMapObj);
                }
            } else if (name.equals("timeForNoLocationTrackingReminderInMin")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$timeForNoLocationTrackingReminderInMin(null);
                } else {
                    objProxy.realmSet$timeForNoLocationTrackingReminderInMin((int) reader.nextInt());
                }
            } else {
                // Unknown keys are skipped together with their whole value, nested objects and
                // arrays included.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Copies the filled graph into the Realm and returns the managed copy.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns object as-is when it is already managed by a Realm at the same path, reuses an
     * earlier copy from cache, or otherwise copies it via copy.
     */
    public static SaasOfficeDetails copyOrUpdate(Realm realm, SaasOfficeDetails object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // Only objects already bound to a Realm go through these checks; unmanaged objects skip
        // straight to the cache lookup.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            // A managed object from a Realm on another thread cannot be read here, so it is
            // rejected instead of copied.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // A managed object from a Realm file at the same path needs no copy; one from a
            // different path falls through and is copied.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their copies, so an object reached twice in one graph
        // yields one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (SaasOfficeDetails) cachedRealmObject;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new row without default values and sets every property from newObject, copying
     * nested items and the link through their own proxies.
     */
    public static SaasOfficeDetails copy(Realm realm, SaasOfficeDetails newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (SaasOfficeDetails) cachedRealmObject;
        } else {
            // rejecting default values
            SaasOfficeDetails realmObject = realm.createObjectInternal(SaasOfficeDetails.class, false, Collections.<String>emptyList());
            // The new row is cached before any field is copied, so a cycle that leads back to
            // newObject resolves to this copy instead of recursing forever.
            cache.put(newObject, (RealmObjectProxy) realmObject);

            final com_evladex_driver_data_models_SaasOfficeDetailsRealmProxyInterface realmObjectSource = (com_evladex_driver_data_models_SaasOfficeDetailsRealmProxyInterface) newObject;
            final com_evladex_driver_data_models_SaasOfficeDetailsRealmProxyInterface realmObjectCopy = (com_evladex_driver_data_models_SaasOfficeDetailsRealmProxyInterface) realmObject;

            // Scalar fields are copied directly; with defaults rejected, these explicit writes are
            // what fill the new row.
            realmObjectCopy.realmSet$saasCompanyLogoUrl(realmObjectSource.realmGet$saasCompanyLogoUrl());
            realmObjectCopy.realmSet$showJobList(realmObjectSource.realmGet$showJobList());

            // A null source list leaves the new row's list as created; otherwise the list is
            // cleared and each item is appended from the cache or copied.
            RealmList<UrlLanguageModel> meetingPointsList = realmObjectSource.realmGet$meetingPoints();
            if (meetingPointsList != null) {
                RealmList<UrlLanguageModel> meetingPointsRealmList = realmObjectCopy.realmGet$meetingPoints();
                meetingPointsRealmList.clear();
                for (int i = 0; i < meetingPointsList.size(); i++) {
                    UrlLanguageModel meetingPointsItem = meetingPointsList.get(i);
                    // For example, one UrlLanguageModel that appears in both meetingPoints and
                    // faqUrls is copied once; its second appearance finds the first copy here.
                    UrlLanguageModel cachemeetingPoints = (UrlLanguageModel) cache.get(meetingPointsItem);
                    if (cachemeetingPoints != null) {
                        meetingPointsRealmList.add(cachemeetingPoints);
                    } else {
                        meetingPointsRealmList.add(com_evladex_driver_data_models_UrlLanguageModelRealmProxy.copyOrUpdate(realm, meetingPointsItem, update, cache));
                    }
                }
            }

            RealmList<UrlLanguageModel> faqUrlsList = realmObjectSource.realmGet$faqUrls();
            if (faqUrlsList != null) {
                RealmList<UrlLanguageModel> faqUrlsRealmList = realmObjectCopy.realmGet$faqUrls();
                faqUrlsRealmList.clear();
                for (int i = 0; i < faqUrlsList.size(); i++) {
                    UrlLanguageModel faqUrlsItem = faqUrlsList.get(i);
                    UrlLanguageModel cachefaqUrls = (UrlLanguageModel) cache.get(faqUrlsItem);
                    if (cachefaqUrls != null) {
                        faqUrlsRealmList.add(cachefaqUrls);
                    } else {
                        faqUrlsRealmList.add(com_evladex_driver_data_models_UrlLanguageModelRealmProxy.copyOrUpdate(realm, faqUrlsItem, update, cache));
                    }
                }
            }

            // A null link is cleared explicitly; otherwise a cached copy is reused or the
            // WebLinksModel proxy copies the object.
            WebLinksModel webLinkMapObj = realmObjectSource.realmGet$webLinkMap();
            if (webLinkMapObj == null) {
                realmObjectCopy.realmSet$webLinkMap(null);
            } else {
                WebLinksModel cachewebLinkMap = (WebLinksModel) cache.get(webLinkMapObj);
                if (cachewebLinkMap != null) {
                    realmObjectCopy.realmSet$webLinkMap(cachewebLinkMap);
                } else {
                    realmObjectCopy.realmSet$webLinkMap(com_evladex_driver_data_models_WebLinksModelRealmProxy.copyOrUpdate(realm, webLinkMapObj, update, cache));
                }
            }
            // The reminder is copied last; a null stays null in the new row.
            realmObjectCopy.realmSet$timeForNoLocationTrackingReminderInMin(realmObjectSource.realmGet$timeForNoLocationTrackingReminderInMin());
            return realmObject;
        }
    }

    /**
     * Writes object and its nested objects straight into tables and returns the new row index,
     * recording each written object in cache so repeated references share one row.
     */
    public static long insert(Realm realm, SaasOfficeDetails object, Map<RealmModel,Long> cache) {
        // An object already managed by a Realm at the same path is not written again; its existing
        // row index is returned.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(SaasOfficeDetails.class);
        long tableNativePtr = table.getNativePtr();
        SaasOfficeDetailsColumnInfo columnInfo = (SaasOfficeDetailsColumnInfo) realm.getSchema().getColumnInfo(SaasOfficeDetails.class);
        // The row is created first and its index cached before any nested writes, so a nested
        // object that refers back here reuses this index.
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$saasCompanyLogoUrl = ((com_evladex_driver_data_models_SaasOfficeDetailsRealmProxyInterface) object).realmGet$saasCompanyLogoUrl();
        // Null strings are not written, so the column keeps whatever the new row holds at
        // creation.
        if (realmGet$saasCompanyLogoUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.saasCompanyLogoUrlIndex, rowIndex, realmGet$saasCompanyLogoUrl, false);
        }
        // The required boolean is always written, with false passed as the default flag.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.showJobListIndex, rowIndex, ((com_evladex_driver_data_models_SaasOfficeDetailsRealmProxyInterface) object).realmGet$showJobList(), false);

        RealmList<UrlLanguageModel> meetingPointsList = ((com_evladex_driver_data_models_SaasOfficeDetailsRealmProxyInterface) object).realmGet$meetingPoints();
        // A null list writes nothing; otherwise each item is resolved to a row index from cache or
        // by inserting it, then appended.
        if (meetingPointsList != null) {
            OsList meetingPointsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.meetingPointsIndex);
            for (UrlLanguageModel meetingPointsItem : meetingPointsList) {
                // The cache stores row indexes, so a repeated item gets the index from its first
                // insertion instead of a second row.
                Long cacheItemIndexmeetingPoints = cache.get(meetingPointsItem);
                if (cacheItemIndexmeetingPoints == null) {
                    cacheItemIndexmeetingPoints = com_evladex_driver_data_models_UrlLanguageModelRealmProxy.insert(realm, meetingPointsItem, cache);
                }
                meetingPointsOsList.addRow(cacheItemIndexmeetingPoints);
            }
        }

        RealmList<UrlLanguageModel> faqUrlsList = ((com_evladex_driver_data_models_SaasOfficeDetailsRealmProxyInterface) object).realmGet$faqUrls();
        if (faqUrlsList != null) {
            OsList faqUrlsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.faqUrlsIndex);
            for (UrlLanguageModel faqUrlsItem : faqUrlsList) {
                Long cacheItemIndexfaqUrls = cache.get(faqUrlsItem);
                if (cacheItemIndexfaqUrls == null) {
                    cacheItemIndexfaqUrls = com_evladex_driver_data_models_UrlLanguageModelRealmProxy.insert(realm, faqUrlsItem, cache);
                }
                faqUrlsOsList.addRow(cacheItemIndexfaqUrls);
            }
        }

        WebLinksModel webLinkMapObj = ((com_evladex_driver_data_models_SaasOfficeDetailsRealmProxyInterface) object).realmGet$webLinkMap();
        // The link is set only when present; a null webLinkMap leaves the new row's link empty.
        if (webLinkMapObj != null) {
            Long cachewebLinkMap = cache.get(webLinkMapObj);
            if (cachewebLinkMap == null) {
                cachewebLinkMap = com_evladex_driver_data_models_WebLinksModelRealmProxy.insert(realm, webLinkMapObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.webLinkMapIndex, rowIndex, cachewebLinkMap, false);
        }

        Integer realmGet$timeForNoLocationTrackingReminderInMin = ((com_evladex_driver_data_models_SaasOfficeDetailsRealmProxyInterface) object).realmGet$timeForNoLocationTrackingReminderInMin();
        // A null reminder is not written, leaving the column as created.
        if (realmGet$timeForNoLocationTrackingReminderInMin != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.timeForNoLocationTrackingReminderInMinIndex, rowIndex, realmGet$timeForNoLocationTrackingReminderInMin, false);
        }
        // Callers such as the list loops in other proxies use this index to link to the new row.
        return rowIndex;
    }

    /**
     * Inserts each object from the iterator with the same rules as the single-object insert,
     * fetching the table and column info once for the whole run.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(SaasOfficeDetails.class);
        long tableNativePtr = table.getNativePtr();
        SaasOfficeDetailsColumnInfo columnInfo = (SaasOfficeDetailsColumnInfo) realm.getSchema().getColumnInfo(SaasOfficeDetails.class);
        SaasOfficeDetails object = null;
        // Each object is cast to SaasOfficeDetails, so the iterator must yield only that type.
        while (objects.hasNext()) {
            object = (SaasOfficeDetails) objects.next();
            // Objects already in cache are skipped, so an object that appears twice in the
            // iterator, or was inserted while handling an earlier one, is written once.
            if(!cache.containsKey(object)) {
                // A managed object from a Realm at the same path is recorded with its existing row
                // index and not written.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                // Row index is cached before nested writes, for the same cycle reason as in the
                // single insert.
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                String realmGet$saasCompanyLogoUrl = ((com_evladex_driver_data_models_SaasOfficeDetailsRealmProxyInterface) object).realmGet$saasCompanyLogoUrl();
                if (realmGet$saasCompanyLogoUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.saasCompanyLogoUrlIndex, rowIndex, realmGet$saasCompanyLogoUrl, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.showJobListIndex, rowIndex, ((com_evladex_driver_data_models_SaasOfficeDetailsRealmProxyInterface) object).realmGet$showJobList(), false);

                RealmList<UrlLanguageModel> meetingPointsList = ((com_evladex_driver_data_models_SaasOfficeDetailsRealmProxyInterface) object).realmGet$meetingPoints();
                if (meetingPointsList != null) {
                    OsList meetingPointsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.meetingPointsIndex);
                    for (UrlLanguageModel meetingPointsItem : meetingPointsList) {
                        Long cacheItemIndexmeetingPoints = cache.get(meetingPointsItem);
                        if (cacheItemIndexmeetingPoints == null) {
                            cacheItemIndexmeetingPoints = com_evladex_driver_data_models_UrlLanguageModelRealmProxy.insert(realm, meetingPointsItem, cache);
                        }
                        meetingPointsOsList.addRow(cacheItemIndexmeetingPoints);
                    }
                }

                RealmList<UrlLanguageModel> faqUrlsList = ((com_evladex_driver_data_models_SaasOfficeDetailsRealmProxyInterface) object).realmGet$faqUrls();
                if (faqUrlsList != null) {
                    OsList faqUrlsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.faqUrlsIndex);
                    for (UrlLanguageModel faqUrlsItem : faqUrlsList) {
                        Long cacheItemIndexfaqUrls = cache.get(faqUrlsItem);
                        if (cacheItemIndexfaqUrls == null) {
                            cacheItemIndexfaqUrls = com_evladex_driver_data_models_UrlLanguageModelRealmProxy.insert(realm, faqUrlsItem, cache);
                        }
                        faqUrlsOsList.addRow(cacheItemIndexfaqUrls);
                    }
                }

                WebLinksModel webLinkMapObj = ((com_evladex_driver_data_models_SaasOfficeDetailsRealmProxyInterface) object).realmGet$webLinkMap();
                if (webLinkMapObj != null) {
                    Long cachewebLinkMap = cache.get(webLinkMapObj);
                    if (cachewebLinkMap == null) {
                        cachewebLinkMap = com_evladex_driver_data_models_WebLinksModelRealmProxy.insert(realm, webLinkMapObj, cache);
                    }
                    // Links the row through the Table object rather than the static native call
                    // used elsewhere; either way a null link leaves the column untouched.
                    table.setLink(columnInfo.webLinkMapIndex, rowIndex, cachewebLinkMap, false);
                }

                Integer realmGet$timeForNoLocationTrackingReminderInMin = ((com_evladex_driver_data_models_SaasOfficeDetailsRealmProxyInterface) object).realmGet$timeForNoLocationTrackingReminderInMin();
                if (realmGet$timeForNoLocationTrackingReminderInMin != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.timeForNoLocationTrackingReminderInMinIndex, rowIndex, realmGet$timeForNoLocationTrackingReminderInMin, false);
                }
            }
        }
    }

    /**
     * Like insert, but every column is written explicitly: nulls are stored, the link is cleared
     * when absent, and the lists are overwritten rather than only appended to.
     */
    public static long insertOrUpdate(Realm realm, SaasOfficeDetails object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(SaasOfficeDetails.class);
        long tableNativePtr = table.getNativePtr();
        SaasOfficeDetailsColumnInfo columnInfo = (SaasOfficeDetailsColumnInfo) realm.getSchema().getColumnInfo(SaasOfficeDetails.class);
        // A new row is created and cached; this method contains no lookup for an existing row to
        // update.
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$saasCompanyLogoUrl = ((com_evladex_driver_data_models_SaasOfficeDetailsRealmProxyInterface) object).realmGet$saasCompanyLogoUrl();
        // The else branch writes an explicit null where insert would skip the write.
        if (realmGet$saasCompanyLogoUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.saasCompanyLogoUrlIndex, rowIndex, realmGet$saasCompanyLogoUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.saasCompanyLogoUrlIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.showJobListIndex, rowIndex, ((com_evladex_driver_data_models_SaasOfficeDetailsRealmProxyInterface) object).realmGet$showJobList(), false);

        // The OsList is opened before the source list is read so the two lengths can be compared.
        OsList meetingPointsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.meetingPointsIndex);
        RealmList<UrlLanguageModel> meetingPointsList = ((com_evladex_driver_data_models_SaasOfficeDetailsRealmProxyInterface) object).realmGet$meetingPoints();
        // Equal lengths overwrite positions in place with setRow; different lengths, or a null
        // source, clear the stored list and append anew. For example, 0 source items against a
        // stored list of 0 takes the first branch and loops zero times.
        if (meetingPointsList != null && meetingPointsList.size() == meetingPointsOsList.size()) {
            int objects = meetingPointsList.size();
            for (int i = 0; i < objects; i++) {
                UrlLanguageModel meetingPointsItem = meetingPointsList.get(i);
                Long cacheItemIndexmeetingPoints = cache.get(meetingPointsItem);
                if (cacheItemIndexmeetingPoints == null) {
                    cacheItemIndexmeetingPoints = com_evladex_driver_data_models_UrlLanguageModelRealmProxy.insertOrUpdate(realm, meetingPointsItem, cache);
                }
                meetingPointsOsList.setRow(i, cacheItemIndexmeetingPoints);
            }
        } else {
            // After the clear, a null source leaves the stored list empty, and a non-null one is
            // appended item by item.
            meetingPointsOsList.removeAll();
            if (meetingPointsList != null) {
                for (UrlLanguageModel meetingPointsItem : meetingPointsList) {
                    Long cacheItemIndexmeetingPoints = cache.get(meetingPointsItem);
                    if (cacheItemIndexmeetingPoints == null) {
                        cacheItemIndexmeetingPoints = com_evladex_driver_data_models_UrlLanguageModelRealmProxy.insertOrUpdate(realm, meetingPointsItem, cache);
                    }
                    meetingPointsOsList.addRow(cacheItemIndexmeetingPoints);
                }
            }
        }

        OsList faqUrlsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.faqUrlsIndex);
        RealmList<UrlLanguageModel> faqUrlsList = ((com_evladex_driver_data_models_SaasOfficeDetailsRealmProxyInterface) object).realmGet$faqUrls();
        if (faqUrlsList != null && faqUrlsList.size() == faqUrlsOsList.size()) {
            int objects = faqUrlsList.size();
            for (int i = 0; i < objects; i++) {
                UrlLanguageModel faqUrlsItem = faqUrlsList.get(i);
                Long cacheItemIndexfaqUrls = cache.get(faqUrlsItem);
                if (cacheItemIndexfaqUrls == null) {
                    cacheItemIndexfaqUrls = com_evladex_driver_data_models_UrlLanguageModelRealmProxy.insertOrUpdate(realm, faqUrlsItem, cache);
                }
                faqUrlsOsList.setRow(i, cacheItemIndexfaqUrls);
            }
        } else {
            faqUrlsOsList.removeAll();
            if (faqUrlsList != null) {
                for (UrlLanguageModel faqUrlsItem : faqUrlsList) {
                    Long cacheItemIndexfaqUrls = cache.get(faqUrlsItem);
                    if (cacheItemIndexfaqUrls == null) {
                        cacheItemIndexfaqUrls = com_evladex_driver_data_models_UrlLanguageModelRealmProxy.insertOrUpdate(realm, faqUrlsItem, cache);
                    }
                    faqUrlsOsList.addRow(cacheItemIndexfaqUrls);
                }
            }
        }

        // A missing webLinkMap clears the link explicitly rather than leaving it as it was.
        WebLinksModel webLinkMapObj = ((com_evladex_driver_data_models_SaasOfficeDetailsRealmProxyInterface) object).realmGet$webLinkMap();
        if (webLinkMapObj != null) {
            Long cachewebLinkMap = cache.get(webLinkMapObj);
            if (cachewebLinkMap == null) {
                cachewebLinkMap = com_evladex_driver_data_models_WebLinksModelRealmProxy.insertOrUpdate(realm, webLinkMapObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.webLinkMapIndex, rowIndex, cachewebLinkMap, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.webLinkMapIndex, rowIndex);
        }

        // A null reminder is written as a real null, matching how the other nullable columns are
        // handled here.
        Integer realmGet$timeForNoLocationTrackingReminderInMin = ((com_evladex_driver_data_models_SaasOfficeDetailsRealmProxyInterface) object).realmGet$timeForNoLocationTrackingReminderInMin();
        if (realmGet$timeForNoLocationTrackingReminderInMin != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.timeForNoLocationTrackingReminderInMinIndex, rowIndex, realmGet$timeForNoLocationTrackingReminderInMin, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.timeForNoLocationTrackingReminderInMinIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate: skips objects already in cache, records same-path managed
     * objects by their row index, and writes the rest with explicit nulls and overwritten lists.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(SaasOfficeDetails.class);
        long tableNativePtr = table.getNativePtr();
        SaasOfficeDetailsColumnInfo columnInfo = (SaasOfficeDetailsColumnInfo) realm.getSchema().getColumnInfo(SaasOfficeDetails.class);
        SaasOfficeDetails object = null;
        while (objects.hasNext()) {
            object = (SaasOfficeDetails) objects.next();
            // The cache check guards against writing the same source object twice in one run.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                String realmGet$saasCompanyLogoUrl = ((com_evladex_driver_data_models_SaasOfficeDetailsRealmProxyInterface) object).realmGet$saasCompanyLogoUrl();
                if (realmGet$saasCompanyLogoUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.saasCompanyLogoUrlIndex, rowIndex, realmGet$saasCompanyLogoUrl, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.saasCompanyLogoUrlIndex, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.showJobListIndex, rowIndex, ((com_evladex_driver_data_models_SaasOfficeDetailsRealmProxyInterface) object).realmGet$showJobList(), false);

                OsList meetingPointsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.meetingPointsIndex);
                RealmList<UrlLanguageModel> meetingPointsList = ((com_evladex_driver_data_models_SaasOfficeDetailsRealmProxyInterface) object).realmGet$meetingPoints();
                // objectsCount keeps this loop's count apart from the objects iterator; the
                // in-place versus clear-and-append choice is the same as in the single-object
                // form.
                if (meetingPointsList != null && meetingPointsList.size() == meetingPointsOsList.size()) {
                    int objectsCount = meetingPointsList.size();
                    for (int i = 0; i < objectsCount; i++) {
                        UrlLanguageModel meetingPointsItem = meetingPointsList.get(i);
                        Long cacheItemIndexmeetingPoints = cache.get(meetingPointsItem);
                        if (cacheItemIndexmeetingPoints == null) {
                            cacheItemIndexmeetingPoints = com_evladex_driver_data_models_UrlLanguageModelRealmProxy.insertOrUpdate(realm, meetingPointsItem, cache);
                        }
                        meetingPointsOsList.setRow(i, cacheItemIndexmeetingPoints);
                    }
                } else {
                    meetingPointsOsList.removeAll();
                    if (meetingPointsList != null) {
                        for (UrlLanguageModel meetingPointsItem : meetingPointsList) {
                            Long cacheItemIndexmeetingPoints = cache.get(meetingPointsItem);
                            if (cacheItemIndexmeetingPoints == null) {
                                cacheItemIndexmeetingPoints = com_evladex_driver_data_models_UrlLanguageModelRealmProxy.insertOrUpdate(realm, meetingPointsItem, cache);
                            }
                            meetingPointsOsList.addRow(cacheItemIndexmeetingPoints);
                        }
                    }
                }

                // The faqUrls list follows the same length comparison as meetingPoints.
                OsList faqUrlsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.faqUrlsIndex);
                RealmList<UrlLanguageModel> faqUrlsList = ((com_evladex_driver_data_models_SaasOfficeDetailsRealmProxyInterface) object).realmGet$faqUrls();
                if (faqUrlsList != null && faqUrlsList.size() == faqUrlsOsList.size()) {
                    int objectsCount = faqUrlsList.size();
                    for (int i = 0; i < objectsCount; i++) {
                        UrlLanguageModel faqUrlsItem = faqUrlsList.get(i);
                        Long cacheItemIndexfaqUrls = cache.get(faqUrlsItem);
                        if (cacheItemIndexfaqUrls == null) {
                            cacheItemIndexfaqUrls = com_evladex_driver_data_models_UrlLanguageModelRealmProxy.insertOrUpdate(realm, faqUrlsItem, cache);
                        }
                        faqUrlsOsList.setRow(i, cacheItemIndexfaqUrls);
                    }
                } else {
                    faqUrlsOsList.removeAll();
                    if (faqUrlsList != null) {
                        for (UrlLanguageModel faqUrlsItem : faqUrlsList) {
                            Long cacheItemIndexfaqUrls = cache.get(faqUrlsItem);
                            if (cacheItemIndexfaqUrls == null) {
                                cacheItemIndexfaqUrls = com_evladex_driver_data_models_UrlLanguageModelRealmProxy.insertOrUpdate(realm, faqUrlsItem, cache);
                            }
                            faqUrlsOsList.addRow(cacheItemIndexfaqUrls);
                        }
                    }
                }

                // Link and reminder follow the same rules as the single-object insertOrUpdate:
                // explicit clear or null when absent.
                WebLinksModel webLinkMapObj = ((com_evladex_driver_data_models_SaasOfficeDetailsRealmProxyInterface) object).realmGet$webLinkMap();
                if (webLinkMapObj != null) {
                    Long cachewebLinkMap = cache.get(webLinkMapObj);
                    if (cachewebLinkMap == null) {
                        cachewebLinkMap = com_evladex_driver_data_models_WebLinksModelRealmProxy.insertOrUpdate(realm, webLinkMapObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.webLinkMapIndex, rowIndex, cachewebLinkMap, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.webLinkMapIndex, rowIndex);
                }

                Integer realmGet$timeForNoLocationTrackingReminderInMin = ((com_evladex_driver_data_models_SaasOfficeDetailsRealmProxyInterface) object).realmGet$timeForNoLocationTrackingReminderInMin();
                if (realmGet$timeForNoLocationTrackingReminderInMin != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.timeForNoLocationTrackingReminderInMinIndex, rowIndex, realmGet$timeForNoLocationTrackingReminderInMin, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.timeForNoLocationTrackingReminderInMinIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object, recursing into lists while currentDepth is
     * below maxDepth; the WebLinksModel copy is requested at currentDepth + 1, so its own depth
     * check decides whether it is copied.
     */
    public static SaasOfficeDetails createDetachedCopy(SaasOfficeDetails realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Past maxDepth or on a null source, null is returned, which is how nested copies stop.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache records each source object's unmanaged copy and the smallest depth at which it
        // was filled.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        SaasOfficeDetails unmanagedObject;
        // First visit: a new plain object is created and cached at this depth before its fields
        // are filled, so cycles back to it reuse it.
        if (cachedObject == null) {
            unmanagedObject = new SaasOfficeDetails();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Already filled at this depth or shallower, so no more of the graph could be
                // copied from here; the cached copy is returned as-is.
                return (SaasOfficeDetails)cachedObject.object;
            }
            // Seen before only at a greater depth, so the same instance is refilled from this
            // shallower depth. For example, first met at depth 3 with maxDepth 3 its lists were
            // null; met again at depth 1, its lists are now copied.
            unmanagedObject = (SaasOfficeDetails) cachedObject.object;
            // Recording the smaller depth keeps later visits at this depth or deeper from
            // refilling it again.
            cachedObject.minDepth = currentDepth;
        }
        com_evladex_driver_data_models_SaasOfficeDetailsRealmProxyInterface unmanagedCopy = (com_evladex_driver_data_models_SaasOfficeDetailsRealmProxyInterface) unmanagedObject;
        com_evladex_driver_data_models_SaasOfficeDetailsRealmProxyInterface realmSource = (com_evladex_driver_data_models_SaasOfficeDetailsRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$saasCompanyLogoUrl(realmSource.realmGet$saasCompanyLogoUrl());
        unmanagedCopy.realmSet$showJobList(realmSource.realmGet$showJobList());

        // Deep copy of meetingPoints
        if (currentDepth == maxDepth) {
            // At the depth limit the list is set to null rather than copied, since its items would
            // lie beyond maxDepth.
            unmanagedCopy.realmSet$meetingPoints(null);
        } else {
            // The managed list is read and each item detached one level deeper, sharing the same
            // cache, so shared items map to one plain object.
            RealmList<UrlLanguageModel> managedmeetingPointsList = realmSource.realmGet$meetingPoints();
            RealmList<UrlLanguageModel> unmanagedmeetingPointsList = new RealmList<UrlLanguageModel>();
            unmanagedCopy.realmSet$meetingPoints(unmanagedmeetingPointsList);
            // Each item is detached at currentDepth + 1; items past maxDepth come back null and
            // are still added to the list.
            int nextDepth = currentDepth + 1;
            int size = managedmeetingPointsList.size();
            for (int i = 0; i < size; i++) {
                UrlLanguageModel item = com_evladex_driver_data_models_UrlLanguageModelRealmProxy.createDetachedCopy(managedmeetingPointsList.get(i), nextDepth, maxDepth, cache);
                unmanagedmeetingPointsList.add(item);
            }
        }

        // Deep copy of faqUrls
        if (currentDepth == maxDepth) {
            // Same depth cutoff as meetingPoints: null at the limit, otherwise a fresh list of
            // items detached one level deeper.
            unmanagedCopy.realmSet$faqUrls(null);
        } else {
            RealmList<UrlLanguageModel> managedfaqUrlsList = realmSource.realmGet$faqUrls();
            RealmList<UrlLanguageModel> unmanagedfaqUrlsList = new RealmList<UrlLanguageModel>();
            unmanagedCopy.realmSet$faqUrls(unmanagedfaqUrlsList);
            int nextDepth = currentDepth + 1;
            int size = managedfaqUrlsList.size();
            for (int i = 0; i < size; i++) {
                UrlLanguageModel item = com_evladex_driver_data_models_UrlLanguageModelRealmProxy.createDetachedCopy(managedfaqUrlsList.get(i), nextDepth, maxDepth, cache);
                unmanagedfaqUrlsList.add(item);
            }
        }

        // Deep copy of webLinkMap
        unmanagedCopy.realmSet$webLinkMap(com_evladex_driver_data_models_WebLinksModelRealmProxy.createDetachedCopy(realmSource.realmGet$webLinkMap(), currentDepth + 1, maxDepth, cache));
        // Scalars are copied at every depth; only lists and the link depend on maxDepth.
        unmanagedCopy.realmSet$timeForNoLocationTrackingReminderInMin(realmSource.realmGet$timeForNoLocationTrackingReminderInMin());
        return unmanagedObject;
    }

    /**
     * Prints each property in order; lists show only their size and the link shows only its type
     * name or null, so nested rows are not read.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid object cannot read its row, so a fixed text is returned instead of calling
        // the getters.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // For example, a row with a null logo, showJobList true and two meeting points begins
        // "SaasOfficeDetails =
        // proxy[{saasCompanyLogoUrl:null},{showJobList:true},{meetingPoints:RealmList<UrlLanguageModel>[2]}".
        StringBuilder stringBuilder = new StringBuilder("SaasOfficeDetails = proxy[");
        stringBuilder.append("{saasCompanyLogoUrl:");
        stringBuilder.append(realmGet$saasCompanyLogoUrl() != null ? realmGet$saasCompanyLogoUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{showJobList:");
        stringBuilder.append(realmGet$showJobList());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{meetingPoints:");
        // Only the list size is shown; calling the getter also builds and caches the list wrapper
        // if it was not built before.
        stringBuilder.append("RealmList<UrlLanguageModel>[").append(realmGet$meetingPoints().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{faqUrls:");
        stringBuilder.append("RealmList<UrlLanguageModel>[").append(realmGet$faqUrls().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{webLinkMap:");
        // The getter still looks up the linked row to decide between the type name and null.
        stringBuilder.append(realmGet$webLinkMap() != null ? "WebLinksModel" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{timeForNoLocationTrackingReminderInMin:");
        stringBuilder.append(realmGet$timeForNoLocationTrackingReminderInMin() != null ? realmGet$timeForNoLocationTrackingReminderInMin() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Gives the static helpers and other proxies access to this object's Realm and row.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Derived from Realm path, table name and row index, the same three values equals compares, so
     * two proxies for the same row hash alike.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // Standard 17/31 combination; a null path or table name contributes 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XORing its high and low halves; for example,
        // row index 5 gives 5 ^ 0 = 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row: same proxy class, same Realm path,
     * same table name and same row index; field values are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass equality means a plain SaasOfficeDetails never equals a proxy, even with
        // identical field values.
        if (o == null || getClass() != o.getClass()) return false;
        com_evladex_driver_data_models_SaasOfficeDetailsRealmProxy aSaasOfficeDetails = (com_evladex_driver_data_models_SaasOfficeDetailsRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aSaasOfficeDetails.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aSaasOfficeDetails.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index is compared last, after path and table name have matched.
        if (proxyState.getRow$realm().getIndex() != aSaasOfficeDetails.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
