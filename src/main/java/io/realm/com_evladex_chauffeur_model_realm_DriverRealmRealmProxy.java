/*
 * Maps the DriverRealm model onto one Realm table row. Each realmGet$ or realmSet$ accessor reads
 * or writes one column of the row held in proxyState, at a column index looked up once in
 * DriverRealmColumnInfo. The static helpers move data in and out: the JSON readers, copyOrUpdate
 * and copy build managed objects, the insert and insertOrUpdate variants write rows through native
 * table calls, and createDetachedCopy builds unmanaged copies up to a depth limit. Links to
 * CarRealm and SaasOfficeRealm are passed to those classes' proxies, with an identity map so that
 * a shared or cyclic object is handled once. realm$injectObjectContext must set proxyState and
 * columnInfo before any accessor runs.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.evladex.chauffeur.model.realm.CarRealm;
import com.evladex.chauffeur.model.realm.DriverRealm;
import com.evladex.chauffeur.model.realm.SaasOfficeRealm;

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

@SuppressWarnings("all")
public class com_evladex_chauffeur_model_realm_DriverRealmRealmProxy extends DriverRealm
    implements RealmObjectProxy, com_evladex_chauffeur_model_realm_DriverRealmRealmProxyInterface {

    /**
     * Holds the native column index of each of the 16 persisted properties. Every accessor and
     * every insert helper reads its index from here rather than looking columns up by name. An
     * instance is built from the live schema, or copied from another instance when a mutable or
     * immutable snapshot is needed.
     */
    static final class DriverRealmColumnInfo extends ColumnInfo {
        /**
         * One field per column. Each holds the index returned by addColumnDetails, and each is
         * passed straight to the Row and Table read and write calls. They must line up with the
         * property names registered in createExpectedObjectSchemaInfo, or the accessors would
         * touch the wrong column.
         */
        long idIndex;
        long first_nameIndex;
        long last_nameIndex;
        long emailIndex;
        long phone_numberIndex;
        long user_tokenIndex;
        long saas_officeIndex;
        long saas_office_idIndex;
        long saas_office_phoneIndex;
        long meeting_points_urlIndex;
        long hasActiveRideIndex;
        long carIndex;
        long selected_carIndex;
        long referral_codeIndex;
        long carsIndex;
        long saas_officesIndex;

        /**
         * Resolves each column index from the schema the Realm actually opened. A name that is
         * missing from that schema would surface here, before any accessor runs.
         */
        DriverRealmColumnInfo(OsSchemaInfo schemaInfo) {
            // Sixteen is the number of addColumnDetails calls that follow, one per persisted
            // property.
            super(16);
            // Looks up the DriverRealm object schema by its internal class name. That name is the
            // same string returned by getSimpleClassName and ClassNameHelper.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("DriverRealm");
            // Each call passes the Java field name and the column name, which are identical here,
            // and stores the index it returns.
            this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.first_nameIndex = addColumnDetails("first_name", "first_name", objectSchemaInfo);
            this.last_nameIndex = addColumnDetails("last_name", "last_name", objectSchemaInfo);
            this.emailIndex = addColumnDetails("email", "email", objectSchemaInfo);
            this.phone_numberIndex = addColumnDetails("phone_number", "phone_number", objectSchemaInfo);
            this.user_tokenIndex = addColumnDetails("user_token", "user_token", objectSchemaInfo);
            this.saas_officeIndex = addColumnDetails("saas_office", "saas_office", objectSchemaInfo);
            this.saas_office_idIndex = addColumnDetails("saas_office_id", "saas_office_id", objectSchemaInfo);
            this.saas_office_phoneIndex = addColumnDetails("saas_office_phone", "saas_office_phone", objectSchemaInfo);
            this.meeting_points_urlIndex = addColumnDetails("meeting_points_url", "meeting_points_url", objectSchemaInfo);
            this.hasActiveRideIndex = addColumnDetails("hasActiveRide", "hasActiveRide", objectSchemaInfo);
            this.carIndex = addColumnDetails("car", "car", objectSchemaInfo);
            this.selected_carIndex = addColumnDetails("selected_car", "selected_car", objectSchemaInfo);
            this.referral_codeIndex = addColumnDetails("referral_code", "referral_code", objectSchemaInfo);
            this.carsIndex = addColumnDetails("cars", "cars", objectSchemaInfo);
            this.saas_officesIndex = addColumnDetails("saas_offices", "saas_offices", objectSchemaInfo);
        }

        /**
         * Copy constructor behind copy(boolean). The superclass records the mutable flag, and the
         * local copy then carries over all 16 indices, so the new instance resolves the same
         * columns as src.
         */
        DriverRealmColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns a fresh DriverRealmColumnInfo with the same indices and the requested
         * mutability, through the copy constructor above.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new DriverRealmColumnInfo(this, mutable);
        }

        /**
         * Both arguments are cast to DriverRealmColumnInfo, so passing any other ColumnInfo
         * subclass throws ClassCastException. Every index field is copied. A new column field
         * added to this class must also be added here, or copies would keep a stale index.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final DriverRealmColumnInfo src = (DriverRealmColumnInfo) rawSrc;
            final DriverRealmColumnInfo dst = (DriverRealmColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.first_nameIndex = src.first_nameIndex;
            dst.last_nameIndex = src.last_nameIndex;
            dst.emailIndex = src.emailIndex;
            dst.phone_numberIndex = src.phone_numberIndex;
            dst.user_tokenIndex = src.user_tokenIndex;
            dst.saas_officeIndex = src.saas_officeIndex;
            dst.saas_office_idIndex = src.saas_office_idIndex;
            dst.saas_office_phoneIndex = src.saas_office_phoneIndex;
            dst.meeting_points_urlIndex = src.meeting_points_urlIndex;
            dst.hasActiveRideIndex = src.hasActiveRideIndex;
            dst.carIndex = src.carIndex;
            dst.selected_carIndex = src.selected_carIndex;
            dst.referral_codeIndex = src.referral_codeIndex;
            dst.carsIndex = src.carsIndex;
            dst.saas_officesIndex = src.saas_officesIndex;
        }
    }

    /**
     * Built once when the class loads and shared by all instances. It describes the table layout
     * this proxy expects, and getExpectedObjectSchemaInfo returns it.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set only in realm$injectObjectContext. Until then every accessor would fail with
     * NullPointerException when it reads an index.
     */
    private DriverRealmColumnInfo columnInfo;
    /**
     * Holds the owning Realm, the backing row, the under-construction flag, the
     * accept-default-value flag and the exclude-field list. Every accessor branches on it.
     */
    private ProxyState<DriverRealm> proxyState;
    /**
     * Cache for realmGet$cars, so repeated calls return one RealmList wrapper instead of building
     * a new one each time. saas_officesRealmList below plays the same role for saas_offices.
     */
    private RealmList<CarRealm> carsRealmList;
    private RealmList<SaasOfficeRealm> saas_officesRealmList;

    /**
     * proxyState has no field initializer, so a value assigned while the superclass constructor
     * runs survives to this body. The only assignment in this class is in
     * realm$injectObjectContext. After this line, setters stop taking the under-construction path
     * and write through the normal row calls.
     */
    com_evladex_chauffeur_model_realm_DriverRealmRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the thread-local object context (Realm, row, column info, default flag, exclude list)
     * into this proxy. The null check makes repeat calls no-ops, so the first context wins.
     * Example: if the context changes between two calls, the second call returns at once and the
     * proxy stays on its original row.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        // Reads the context from a thread-local, so it must be called on the thread that prepared
        // that context.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // Cast to this class's ColumnInfo subtype. A context prepared for another model would
        // throw ClassCastException here.
        this.columnInfo = (DriverRealmColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<DriverRealm>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the integer column as a long and narrows it to int. Only the low 32 bits survive, so a
     * stored value of 4294967297 comes back as 1.
     */
    @SuppressWarnings("cast")
    public int realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.idIndex);
    }

    /**
     * Setter pattern shared by every scalar field. While the object is still under construction,
     * the write is either dropped or written as a default value. After construction, the Realm is
     * checked and the row is written directly.
     */
    public void realmSet$id(int value) {
        // True only between realm$injectObjectContext and the constructor's
        // setConstructionFinished call. Setter calls made during that window are therefore treated
        // as default-value writes.
        if (proxyState.isUnderConstruction()) {
            // When the context does not accept default values, the write is ignored and the column
            // keeps its current content.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // Writes through the Table with an explicit row index and a trailing true flag, in
            // place of the plain Row setter used after construction.
            row.getTable().setLong(columnInfo.idIndex, row.getIndex(), value, true);
            return;
        }
        // checkIfValid runs before every post-construction read or write. Any failure there stops
        // the call before it touches the row.
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.idIndex, value);
    }

    /**
     * Nullable string column, so a null cell comes back as null rather than as an empty string.
     */
    public String realmGet$first_name() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.first_nameIndex);
    }

    /**
     * Same shape as realmSet$id, but it also handles null. A null value clears the cell with
     * setNull in both branches, because setString is only given non-null strings.
     */
    public void realmSet$first_name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // The null check comes first so that setString never receives null during
            // construction.
            if (value == null) {
                row.getTable().setNull(columnInfo.first_nameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.first_nameIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // After construction the same rule applies: a null value goes through setNull and a
        // non-null value through setString.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.first_nameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.first_nameIndex, value);
    }

    /**
     * Reads last_name the same way as first_name. The column is nullable, so the result can be
     * null.
     */
    public String realmGet$last_name() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.last_nameIndex);
    }

    /**
     * Same construction and null handling as realmSet$first_name, aimed at last_nameIndex.
     */
    public void realmSet$last_name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.last_nameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.last_nameIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.last_nameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.last_nameIndex, value);
    }

    /**
     * Nullable string. Returns exactly what is stored in the email column, with no formatting.
     */
    public String realmGet$email() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.emailIndex);
    }

    /**
     * Writes email through the shared string-setter pattern. A null value clears the cell and
     * never becomes an empty string.
     */
    public void realmSet$email(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.emailIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.emailIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.emailIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.emailIndex, value);
    }

    /**
     * Phone number is kept as a plain string column, so no numeric parsing happens on read or
     * write.
     */
    public String realmGet$phone_number() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.phone_numberIndex);
    }

    /**
     * Follows the string-setter pattern. Values are stored as given, so leading zeros or plus
     * signs are kept.
     */
    public void realmSet$phone_number(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.phone_numberIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.phone_numberIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.phone_numberIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.phone_numberIndex, value);
    }

    /**
     * Returns the stored user_token string, or null when the cell is empty.
     */
    public String realmGet$user_token() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.user_tokenIndex);
    }

    /**
     * Same pattern as the other string setters. A null value clears the stored token through
     * setNull.
     */
    public void realmSet$user_token(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.user_tokenIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.user_tokenIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.user_tokenIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.user_tokenIndex, value);
    }

    /**
     * saas_office is a string column, separate from the saas_offices link list further down.
     * Writing one does not change the other.
     */
    public String realmGet$saas_office() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.saas_officeIndex);
    }

    /**
     * Writes only the string column at saas_officeIndex. It does not touch the saas_offices list.
     */
    public void realmSet$saas_office(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.saas_officeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.saas_officeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.saas_officeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.saas_officeIndex, value);
    }

    /**
     * Kept as a string, not as a link, so no object lookup happens on read.
     */
    public String realmGet$saas_office_id() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.saas_office_idIndex);
    }

    /**
     * Stores the id text as given. No check is made that a matching SaasOfficeRealm exists.
     */
    public void realmSet$saas_office_id(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.saas_office_idIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.saas_office_idIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.saas_office_idIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.saas_office_idIndex, value);
    }

    /**
     * Nullable string column read directly from the row.
     */
    public String realmGet$saas_office_phone() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.saas_office_phoneIndex);
    }

    /**
     * Same null-aware string-setter pattern, aimed at saas_office_phoneIndex.
     */
    public void realmSet$saas_office_phone(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.saas_office_phoneIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.saas_office_phoneIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.saas_office_phoneIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.saas_office_phoneIndex, value);
    }

    /**
     * Returns the stored text unchanged. Nothing here parses or validates it as a URL.
     */
    public String realmGet$meeting_points_url() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.meeting_points_urlIndex);
    }

    /**
     * String-setter pattern. Null clears the cell, and any other text is written as given.
     */
    public void realmSet$meeting_points_url(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.meeting_points_urlIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.meeting_points_urlIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.meeting_points_urlIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.meeting_points_urlIndex, value);
    }

    /**
     * Required boolean column. The schema marks it non-nullable, so no null case is handled.
     */
    public boolean realmGet$hasActiveRide() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.hasActiveRideIndex);
    }

    /**
     * Unlike the string setters there is no null branch, because a primitive boolean cannot be
     * null.
     */
    public void realmSet$hasActiveRide(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.hasActiveRideIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.hasActiveRideIndex, value);
    }

    /**
     * Plain string column. It is unrelated to the selected_car link and the cars list, and writing
     * one leaves the others as they are.
     */
    public String realmGet$car() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.carIndex);
    }

    /**
     * Writes only carIndex, using the same null-aware string pattern as the other string fields.
     */
    public void realmSet$car(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.carIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.carIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.carIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.carIndex, value);
    }

    /**
     * Follows a single-object link. An unset link returns null. Otherwise the linked row is
     * wrapped as a managed CarRealm from the same Realm.
     */
    public CarRealm realmGet$selected_car() {
        proxyState.getRealm$realm().checkIfValid();
        // This check must come before getLink, which is only meaningful when the link points at a
        // row.
        if (proxyState.getRow$realm().isNullLink(columnInfo.selected_carIndex)) {
            return null;
        }
        // Wraps the linked row index as a CarRealm, passing false and an empty exclude list to the
        // Realm's get call.
        return proxyState.getRealm$realm().get(CarRealm.class, proxyState.getRow$realm().getLink(columnInfo.selected_carIndex), false, Collections.<String>emptyList());
    }

    /**
     * During construction, an unmanaged CarRealm is first copied into this Realm, because a link
     * can only point at a managed row. After construction, the value must already be a valid
     * managed object, and checkValidObject enforces this before setLink.
     */
    public void realmSet$selected_car(CarRealm value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // A field named in the exclude list is left alone during construction.
            // createOrUpdateUsingJsonObject builds such a list from the link keys that are present
            // in its JSON.
            if (proxyState.getExcludeFields$realm().contains("selected_car")) {
                return;
            }
            // copyToRealm replaces the unmanaged car with its managed copy, so the link below can
            // use that copy's row index.
            if (value != null && !RealmObject.isManaged(value)) {
                Realm realm = (Realm) proxyState.getRealm$realm();
                value = realm.copyToRealm(value);
            }

            Row row = proxyState.getRow$realm();
            if (value == null) {
                // A null value clears the link rather than pointing it at a row.
                row.nullifyLink(columnInfo.selected_carIndex);
                return;
            }
            // Throws if the value is not a managed object usable from this proxy's Realm. This
            // keeps the cast to RealmObjectProxy on the next line from linking a foreign row.
            proxyState.checkValidObject(value);
            // The stored link is the linked object's row index, read from its own proxy state.
            row.getTable().setLink(columnInfo.selected_carIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            return;
        }
        // After construction, no copy is made. An unmanaged CarRealm passed here is rejected by
        // checkValidObject.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.selected_carIndex);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.selected_carIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * Nullable string column, read the same way as the other string getters.
     */
    public String realmGet$referral_code() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.referral_codeIndex);
    }

    /**
     * Null-aware string-setter pattern aimed at referral_codeIndex.
     */
    public void realmSet$referral_code(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.referral_codeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.referral_codeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.referral_codeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.referral_codeIndex, value);
    }

    /**
     * Builds the RealmList wrapper over the row's list column on first use and returns the same
     * instance afterwards. Changes made through the returned list go straight to the database
     * list.
     */
    public RealmList<CarRealm> realmGet$cars() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available

        if (carsRealmList != null) {
            return carsRealmList;
        } else {
            // getModelList opens the native list bound to this row and column. The RealmList is
            // then typed as CarRealm over it.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.carsIndex);
            carsRealmList = new RealmList<CarRealm>(CarRealm.class, osList, proxyState.getRealm$realm());
            return carsRealmList;
        }
    }

    /**
     * Replaces the contents of the cars list. During construction, unmanaged items are copied into
     * the Realm first. Unlike the scalar setters, that branch does not return, so it falls through
     * to the same write code that runs after construction.
     */
    public void realmSet$cars(RealmList<CarRealm> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // An excluded field keeps the list untouched, just as with the selected_car link.
            if (proxyState.getExcludeFields$realm().contains("cars")) {
                return;
            }
            // A managed list is used as is. An unmanaged one is rebuilt below so that every
            // non-null item is a managed object.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<CarRealm> original = value;
                // Items that are null or already managed are added unchanged, and the rest are
                // replaced by their copyToRealm results. Order is kept. For example, [managed A,
                // unmanaged B] becomes [A, managed copy of B].
                value = new RealmList<CarRealm>();
                for (CarRealm item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Reached on both paths. During construction it runs right after the conversion above.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.carsIndex);
        // When the sizes match, each slot is overwritten in place with setRow. For example, a
        // stored list of 3 and a new list of 3 gives three setRow calls and no removal.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                CarRealm linkedObject = value.get(i);
                // Every item must be a valid managed object. A null or unmanaged item throws here,
                // before any row index is read.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Sizes differ or the value is null: the stored list is emptied first, then refilled.
            // For example, a stored 3 and a new 2 gives removeAll followed by two addRow calls.
            osList.removeAll();
            // A null value leaves the list empty rather than unset, because list columns are
            // cleared, not nulled.
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                CarRealm linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Lazily wraps the saas_offices list column, caching it in saas_officesRealmList as
     * realmGet$cars does for cars.
     */
    public RealmList<SaasOfficeRealm> realmGet$saas_offices() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available

        if (saas_officesRealmList != null) {
            return saas_officesRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.saas_officesIndex);
            saas_officesRealmList = new RealmList<SaasOfficeRealm>(SaasOfficeRealm.class, osList, proxyState.getRealm$realm());
            return saas_officesRealmList;
        }
    }

    /**
     * Same replace-list logic as realmSet$cars, including the fall-through during construction,
     * applied to SaasOfficeRealm links at saas_officesIndex.
     */
    public void realmSet$saas_offices(RealmList<SaasOfficeRealm> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("saas_offices")) {
                return;
            }
            // Unmanaged offices are copied in one by one. Null or already managed entries are kept
            // as they are, in the same position.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<SaasOfficeRealm> original = value;
                value = new RealmList<SaasOfficeRealm>();
                for (SaasOfficeRealm item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.saas_officesIndex);
        // Same size gives setRow per slot. A different size, or null, takes the removeAll path
        // below.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                SaasOfficeRealm linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // After removeAll a null value returns, leaving the saas_offices list empty.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                SaasOfficeRealm linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Declares the table layout this proxy expects: 13 value properties and 3 link properties, in
     * the same order as the column info fields.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Sixteen matches the properties added below. The third argument, a second capacity, is
        // zero.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("DriverRealm", 16, 0);
        // The last flag is true only for id and hasActiveRide. These are the two fields the JSON
        // readers refuse to set to null, and the string columns leave it false.
        builder.addPersistedProperty("id", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("first_name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("last_name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("email", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("phone_number", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("user_token", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("saas_office", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("saas_office_id", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("saas_office_phone", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("meeting_points_url", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("hasActiveRide", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("car", RealmFieldType.STRING, false, false, false);
        // A single-object link to the CarRealm table. A link has no nullable flag of its own, and
        // an unset link reads back as null.
        builder.addPersistedLinkProperty("selected_car", RealmFieldType.OBJECT, "CarRealm");
        builder.addPersistedProperty("referral_code", RealmFieldType.STRING, false, false, false);
        // Two list links. cars targets CarRealm, the same table as selected_car, and saas_offices
        // targets SaasOfficeRealm.
        builder.addPersistedLinkProperty("cars", RealmFieldType.LIST, "CarRealm");
        builder.addPersistedLinkProperty("saas_offices", RealmFieldType.LIST, "SaasOfficeRealm");
        return builder.build();
    }

    /**
     * Returns the description built once at class load, so every caller receives the same
     * instance.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds a fresh column index map from a live schema, so the indices match the opened file
     * rather than the expected layout.
     */
    public static DriverRealmColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new DriverRealmColumnInfo(schemaInfo);
    }

    /**
     * Returns the same table name used in the schema builder and in DriverRealmColumnInfo.
     */
    public static String getSimpleClassName() {
        return "DriverRealm";
    }

    /**
     * Exposes the internal table name as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "DriverRealm";
    }

    /**
     * Creates a managed DriverRealm and fills it from a JSONObject. Keys that are absent leave the
     * field as it is after creation, and a JSON null clears a nullable field. Linked objects are
     * built recursively by the CarRealm and SaasOfficeRealm proxies, which receive the update
     * flag.
     */
    public static DriverRealm createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        // Any link key present in the JSON is excluded from default values during creation, so the
        // later JSON write is the one that lands. For example, JSON with "cars" but no
        // "selected_car" gives the list ["cars"].
        final List<String> excludeFields = new ArrayList<String>(3);
        if (json.has("selected_car")) {
            excludeFields.add("selected_car");
        }
        if (json.has("cars")) {
            excludeFields.add("cars");
        }
        if (json.has("saas_offices")) {
            excludeFields.add("saas_offices");
        }
        // Creates the managed row first. Every setter call below then writes to the database on
        // the post-construction path.
        DriverRealm obj = realm.createObjectInternal(DriverRealm.class, true, excludeFields);
        final com_evladex_chauffeur_model_realm_DriverRealmRealmProxyInterface objProxy = (com_evladex_chauffeur_model_realm_DriverRealmRealmProxyInterface) obj;
        // Integer field: a JSON null is rejected with IllegalArgumentException, and a missing key
        // keeps the stored value.
        if (json.has("id")) {
            if (json.isNull("id")) {
                // Throws before anything else is written, but the row created above stays in
                // place.
                throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
            } else {
                objProxy.realmSet$id((int) json.getInt("id"));
            }
        }
        // String pattern used for each nullable key: the key must be present, JSON null maps to
        // null, and any other value goes through getString.
        if (json.has("first_name")) {
            if (json.isNull("first_name")) {
                objProxy.realmSet$first_name(null);
            } else {
                objProxy.realmSet$first_name((String) json.getString("first_name"));
            }
        }
        if (json.has("last_name")) {
            if (json.isNull("last_name")) {
                objProxy.realmSet$last_name(null);
            } else {
                objProxy.realmSet$last_name((String) json.getString("last_name"));
            }
        }
        if (json.has("email")) {
            if (json.isNull("email")) {
                objProxy.realmSet$email(null);
            } else {
                objProxy.realmSet$email((String) json.getString("email"));
            }
        }
        if (json.has("phone_number")) {
            if (json.isNull("phone_number")) {
                objProxy.realmSet$phone_number(null);
            } else {
                objProxy.realmSet$phone_number((String) json.getString("phone_number"));
            }
        }
        if (json.has("user_token")) {
            if (json.isNull("user_token")) {
                objProxy.realmSet$user_token(null);
            } else {
                objProxy.realmSet$user_token((String) json.getString("user_token"));
            }
        }
        if (json.has("saas_office")) {
            if (json.isNull("saas_office")) {
                objProxy.realmSet$saas_office(null);
            } else {
                objProxy.realmSet$saas_office((String) json.getString("saas_office"));
            }
        }
        if (json.has("saas_office_id")) {
            if (json.isNull("saas_office_id")) {
                objProxy.realmSet$saas_office_id(null);
            } else {
                objProxy.realmSet$saas_office_id((String) json.getString("saas_office_id"));
            }
        }
        if (json.has("saas_office_phone")) {
            if (json.isNull("saas_office_phone")) {
                objProxy.realmSet$saas_office_phone(null);
            } else {
                objProxy.realmSet$saas_office_phone((String) json.getString("saas_office_phone"));
            }
        }
        if (json.has("meeting_points_url")) {
            if (json.isNull("meeting_points_url")) {
                objProxy.realmSet$meeting_points_url(null);
            } else {
                objProxy.realmSet$meeting_points_url((String) json.getString("meeting_points_url"));
            }
        }
        // hasActiveRide is non-nullable, so a JSON null throws, the same way id does.
        if (json.has("hasActiveRide")) {
            if (json.isNull("hasActiveRide")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'hasActiveRide' to null.");
            } else {
                objProxy.realmSet$hasActiveRide((boolean) json.getBoolean("hasActiveRide"));
            }
        }
        if (json.has("car")) {
            if (json.isNull("car")) {
                objProxy.realmSet$car(null);
            } else {
                objProxy.realmSet$car((String) json.getString("car"));
            }
        }
        // JSON null unlinks the car. Otherwise the nested object is turned into a managed CarRealm
        // first and then linked.
        if (json.has("selected_car")) {
            if (json.isNull("selected_car")) {
                objProxy.realmSet$selected_car(null);
            } else {
                CarRealm selected_carObj = com_evladex_chauffeur_model_realm_CarRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("selected_car"), update);
                objProxy.realmSet$selected_car(selected_carObj);
            }
        }
        if (json.has("referral_code")) {
            if (json.isNull("referral_code")) {
                objProxy.realmSet$referral_code(null);
            } else {
                objProxy.realmSet$referral_code((String) json.getString("referral_code"));
            }
        }
        // For the list, JSON null empties it through realmSet$cars. An array clears the current
        // list and appends one managed CarRealm per element, in array order.
        if (json.has("cars")) {
            if (json.isNull("cars")) {
                objProxy.realmSet$cars(null);
            } else {
                // The list is cleared before appending, so the final contents are exactly the
                // array's elements rather than old plus new.
                objProxy.realmGet$cars().clear();
                JSONArray array = json.getJSONArray("cars");
                for (int i = 0; i < array.length(); i++) {
                    CarRealm item = com_evladex_chauffeur_model_realm_CarRealmRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$cars().add(item);
                }
            }
        }
        // Same clear-and-append handling for saas_offices, each element built by the
        // SaasOfficeRealm proxy.
        if (json.has("saas_offices")) {
            if (json.isNull("saas_offices")) {
                objProxy.realmSet$saas_offices(null);
            } else {
                objProxy.realmGet$saas_offices().clear();
                JSONArray array = json.getJSONArray("saas_offices");
                for (int i = 0; i < array.length(); i++) {
                    SaasOfficeRealm item = com_evladex_chauffeur_model_realm_SaasOfficeRealmRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$saas_offices().add(item);
                }
            }
        }
        // Returns the managed object, which is this proxy type behind the DriverRealm return type.
        return obj;
    }

    /**
     * Streams one JSON object into a new unmanaged DriverRealm, then copies it into the Realm in
     * one step. Unlike the JSONObject path there is no exclude list and no update flag. Nested
     * cars and offices are read by their proxies from the same reader, at its current position.
     */
    @SuppressWarnings("cast")
    public static DriverRealm createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        // A plain DriverRealm, not a proxy, so the setters below change Java fields until
        // copyToRealm at the end.
        DriverRealm obj = new DriverRealm();
        final com_evladex_chauffeur_model_realm_DriverRealmRealmProxyInterface objProxy = (com_evladex_chauffeur_model_realm_DriverRealmRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // peek checks for null without consuming it. skipValue then consumes the null so
                // the reader stays in step before the exception is thrown.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
                } else {
                    objProxy.realmSet$id((int) reader.nextInt());
                }
            } else if (name.equals("first_name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$first_name(null);
                } else {
                    objProxy.realmSet$first_name((String) reader.nextString());
                }
            } else if (name.equals("last_name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$last_name(null);
                } else {
                    objProxy.realmSet$last_name((String) reader.nextString());
                }
            } else if (name.equals("email")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$email(null);
                } else {
                    objProxy.realmSet$email((String) reader.nextString());
                }
            } else if (name.equals("phone_number")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$phone_number(null);
                } else {
                    objProxy.realmSet$phone_number((String) reader.nextString());
                }
            } else if (name.equals("user_token")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$user_token(null);
                } else {
                    objProxy.realmSet$user_token((String) reader.nextString());
                }
            } else if (name.equals("saas_office")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$saas_office(null);
                } else {
                    objProxy.realmSet$saas_office((String) reader.nextString());
                }
            } else if (name.equals("saas_office_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$saas_office_id(null);
                } else {
                    objProxy.realmSet$saas_office_id((String) reader.nextString());
                }
            } else if (name.equals("saas_office_phone")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$saas_office_phone(null);
                } else {
                    objProxy.realmSet$saas_office_phone((String) reader.nextString());
                }
            } else if (name.equals("meeting_points_url")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$meeting_points_url(null);
                } else {
                    objProxy.realmSet$meeting_points_url((String) reader.nextString());
                }
            } else if (name.equals("hasActiveRide")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'hasActiveRide' to null.");
                } else {
                    objProxy.realmSet$hasActiveRide((boolean) reader.nextBoolean());
                }
            } else if (name.equals("car")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$car(null);
                } else {
                    objProxy.realmSet$car((String) reader.nextString());
                }
            } else if (name.equals("selected_car")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$selected_car(null);
                } else {
                    // The nested reader call consumes the whole car object. The outer loop then
                    // resumes at the next key.
                    CarRealm selected_carObj = com_evladex_chauffeur_model_realm_CarRealmRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$selected_car(selected_carObj);
                }
            } else if (name.equals("referral_code")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$referral_code(null);
                } else {
                    objProxy.realmSet$referral_code((String) reader.nextString());
                }
            } else if (name.equals("cars")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$cars(null);
                } else {
                    // Installs a fresh empty list first, so the items read next are added to it
                    // rather than to whatever the object held.
                    objProxy.realmSet$cars(new RealmList<CarRealm>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        CarRealm item = com_evladex_chauffeur_model_realm_CarRealmRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$cars().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("saas_offices")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$saas_offices(null);
                } else {
                    objProxy.realmSet$saas_offices(new RealmList<SaasOfficeRealm>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        SaasOfficeRealm item = com_evladex_chauffeur_model_realm_SaasOfficeRealmRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$saas_offices().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // Unknown keys are skipped with their whole value, nested objects included, so
                // extra JSON fields do not break parsing.
                reader.skipValue();
            }
        }
        // Closes the object, then copies the unmanaged graph into the Realm. The managed copy is
        // returned, not obj.
        reader.endObject();
        return realm.copyToRealm(obj);
    }

    /**
     * Returns a managed DriverRealm for object. An object already managed by this Realm's file
     * comes back unchanged, and one managed on another thread is rejected. Otherwise the cache is
     * consulted, then copy. The update flag is only passed on to linked objects.
     */
    public static DriverRealm copyOrUpdate(Realm realm, DriverRealm object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = ((RealmObjectProxy) cachedRealmObject).realmGet$proxyState().getRealm$realm();
                // Realm objects are thread-bound, so a proxy owned by a Realm instance on another
                // thread cannot be read here.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same thread and same file path means the object already lives in this Realm, so
                // no copy is needed.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their managed copies. A hit means this object was
        // already copied earlier in the same graph walk.
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(object);
        if (cachedRealmObject != null) {
            return (DriverRealm) cachedRealmObject;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new managed row and copies every field from newObject into it. Links are resolved
     * through the cache or by copying the linked objects recursively.
     */
    public static DriverRealm copy(Realm realm, DriverRealm newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(newObject);
        if (cachedRealmObject != null) {
            return (DriverRealm) cachedRealmObject;
        } else {
            // Passes false and an empty exclude list, so no default-value writes take effect and
            // the source's values are written in full below.
            DriverRealm realmObject = realm.createObjectInternal(DriverRealm.class, false, Collections.<String>emptyList());
            // Registered before any link is followed. A cycle that leads back to newObject then
            // finds this copy in the cache instead of recursing forever.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            com_evladex_chauffeur_model_realm_DriverRealmRealmProxyInterface realmObjectSource = (com_evladex_chauffeur_model_realm_DriverRealmRealmProxyInterface) newObject;
            com_evladex_chauffeur_model_realm_DriverRealmRealmProxyInterface realmObjectCopy = (com_evladex_chauffeur_model_realm_DriverRealmRealmProxyInterface) realmObject;

            realmObjectCopy.realmSet$id(realmObjectSource.realmGet$id());
            realmObjectCopy.realmSet$first_name(realmObjectSource.realmGet$first_name());
            realmObjectCopy.realmSet$last_name(realmObjectSource.realmGet$last_name());
            realmObjectCopy.realmSet$email(realmObjectSource.realmGet$email());
            realmObjectCopy.realmSet$phone_number(realmObjectSource.realmGet$phone_number());
            realmObjectCopy.realmSet$user_token(realmObjectSource.realmGet$user_token());
            realmObjectCopy.realmSet$saas_office(realmObjectSource.realmGet$saas_office());
            realmObjectCopy.realmSet$saas_office_id(realmObjectSource.realmGet$saas_office_id());
            realmObjectCopy.realmSet$saas_office_phone(realmObjectSource.realmGet$saas_office_phone());
            realmObjectCopy.realmSet$meeting_points_url(realmObjectSource.realmGet$meeting_points_url());
            realmObjectCopy.realmSet$hasActiveRide(realmObjectSource.realmGet$hasActiveRide());
            realmObjectCopy.realmSet$car(realmObjectSource.realmGet$car());

            // The link is resolved to a managed CarRealm: null unlinks, a cached copy is reused,
            // and otherwise the CarRealm proxy copies it.
            CarRealm selected_carObj = realmObjectSource.realmGet$selected_car();
            if (selected_carObj == null) {
                realmObjectCopy.realmSet$selected_car(null);
            } else {
                CarRealm cachecar = (CarRealm) cache.get(selected_carObj);
                if (cachecar != null) {
                    realmObjectCopy.realmSet$selected_car(cachecar);
                } else {
                    realmObjectCopy.realmSet$selected_car(com_evladex_chauffeur_model_realm_CarRealmRealmProxy.copyOrUpdate(realm, selected_carObj, update, cache));
                }
            }
            realmObjectCopy.realmSet$referral_code(realmObjectSource.realmGet$referral_code());

            // A null source list leaves the copy's list as it is. Otherwise the copy's list is
            // cleared and refilled in source order.
            RealmList<CarRealm> carsList = realmObjectSource.realmGet$cars();
            if (carsList != null) {
                RealmList<CarRealm> carsRealmList = realmObjectCopy.realmGet$cars();
                carsRealmList.clear();
                // Each item is looked up in the cache first. The same car appearing twice, or also
                // as selected_car, therefore maps to one managed row.
                for (int i = 0; i < carsList.size(); i++) {
                    CarRealm carsItem = carsList.get(i);
                    CarRealm cachecars = (CarRealm) cache.get(carsItem);
                    if (cachecars != null) {
                        carsRealmList.add(cachecars);
                    } else {
                        carsRealmList.add(com_evladex_chauffeur_model_realm_CarRealmRealmProxy.copyOrUpdate(realm, carsItem, update, cache));
                    }
                }
            }

            // Same cache-or-copy treatment for offices, each item resolved through the
            // SaasOfficeRealm proxy.
            RealmList<SaasOfficeRealm> saas_officesList = realmObjectSource.realmGet$saas_offices();
            if (saas_officesList != null) {
                RealmList<SaasOfficeRealm> saas_officesRealmList = realmObjectCopy.realmGet$saas_offices();
                saas_officesRealmList.clear();
                for (int i = 0; i < saas_officesList.size(); i++) {
                    SaasOfficeRealm saas_officesItem = saas_officesList.get(i);
                    SaasOfficeRealm cachesaas_offices = (SaasOfficeRealm) cache.get(saas_officesItem);
                    if (cachesaas_offices != null) {
                        saas_officesRealmList.add(cachesaas_offices);
                    } else {
                        saas_officesRealmList.add(com_evladex_chauffeur_model_realm_SaasOfficeRealmRealmProxy.copyOrUpdate(realm, saas_officesItem, update, cache));
                    }
                }
            }

            return realmObject;
        }
    }

    /**
     * Writes object as a new row through native Table calls and returns its row index. An object
     * already managed by this Realm's file just returns its existing index. Null strings and a
     * null link are skipped rather than written. Linked objects reuse cached row indices or are
     * inserted by their own proxies.
     */
    public static long insert(Realm realm, DriverRealm object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            // Only the file path is compared here. A managed object from another path is inserted
            // as a new row.
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null && cachedRealmObject.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return cachedRealmObject.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(DriverRealm.class);
        long tableNativePtr = table.getNativePtr();
        DriverRealmColumnInfo columnInfo = (DriverRealmColumnInfo) realm.getSchema().getColumnInfo(DriverRealm.class);
        // The row exists before any field is set. The index is cached right away so cyclic
        // references back to object reuse it.
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        // Reads through the model interface, so this works for a plain DriverRealm and for a proxy
        // alike.
        Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, ((com_evladex_chauffeur_model_realm_DriverRealmRealmProxyInterface) object).realmGet$id(), false);
        String realmGet$first_name = ((com_evladex_chauffeur_model_realm_DriverRealmRealmProxyInterface) object).realmGet$first_name();
        // Null strings are skipped rather than written as null, so the new row keeps what the
        // column held at creation.
        if (realmGet$first_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.first_nameIndex, rowIndex, realmGet$first_name, false);
        }
        String realmGet$last_name = ((com_evladex_chauffeur_model_realm_DriverRealmRealmProxyInterface) object).realmGet$last_name();
        if (realmGet$last_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.last_nameIndex, rowIndex, realmGet$last_name, false);
        }
        String realmGet$email = ((com_evladex_chauffeur_model_realm_DriverRealmRealmProxyInterface) object).realmGet$email();
        if (realmGet$email != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.emailIndex, rowIndex, realmGet$email, false);
        }
        String realmGet$phone_number = ((com_evladex_chauffeur_model_realm_DriverRealmRealmProxyInterface) object).realmGet$phone_number();
        if (realmGet$phone_number != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.phone_numberIndex, rowIndex, realmGet$phone_number, false);
        }
        String realmGet$user_token = ((com_evladex_chauffeur_model_realm_DriverRealmRealmProxyInterface) object).realmGet$user_token();
        if (realmGet$user_token != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.user_tokenIndex, rowIndex, realmGet$user_token, false);
        }
        String realmGet$saas_office = ((com_evladex_chauffeur_model_realm_DriverRealmRealmProxyInterface) object).realmGet$saas_office();
        if (realmGet$saas_office != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.saas_officeIndex, rowIndex, realmGet$saas_office, false);
        }
        String realmGet$saas_office_id = ((com_evladex_chauffeur_model_realm_DriverRealmRealmProxyInterface) object).realmGet$saas_office_id();
        if (realmGet$saas_office_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.saas_office_idIndex, rowIndex, realmGet$saas_office_id, false);
        }
        String realmGet$saas_office_phone = ((com_evladex_chauffeur_model_realm_DriverRealmRealmProxyInterface) object).realmGet$saas_office_phone();
        if (realmGet$saas_office_phone != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.saas_office_phoneIndex, rowIndex, realmGet$saas_office_phone, false);
        }
        String realmGet$meeting_points_url = ((com_evladex_chauffeur_model_realm_DriverRealmRealmProxyInterface) object).realmGet$meeting_points_url();
        if (realmGet$meeting_points_url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.meeting_points_urlIndex, rowIndex, realmGet$meeting_points_url, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.hasActiveRideIndex, rowIndex, ((com_evladex_chauffeur_model_realm_DriverRealmRealmProxyInterface) object).realmGet$hasActiveRide(), false);
        String realmGet$car = ((com_evladex_chauffeur_model_realm_DriverRealmRealmProxyInterface) object).realmGet$car();
        if (realmGet$car != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.carIndex, rowIndex, realmGet$car, false);
        }

        // A null link is skipped. Otherwise the car's row index comes from the cache or from
        // inserting it, and this row then links to that index.
        CarRealm selected_carObj = ((com_evladex_chauffeur_model_realm_DriverRealmRealmProxyInterface) object).realmGet$selected_car();
        if (selected_carObj != null) {
            Long cachecar = cache.get(selected_carObj);
            if (cachecar == null) {
                cachecar = com_evladex_chauffeur_model_realm_CarRealmRealmProxy.insert(realm, selected_carObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.selected_carIndex, rowIndex, cachecar, false);
        }
        String realmGet$referral_code = ((com_evladex_chauffeur_model_realm_DriverRealmRealmProxyInterface) object).realmGet$referral_code();
        if (realmGet$referral_code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.referral_codeIndex, rowIndex, realmGet$referral_code, false);
        }

        // Items are appended in order. A car already inserted earlier in the walk reuses its
        // cached row index, so it is not inserted twice.
        RealmList<CarRealm> carsList = ((com_evladex_chauffeur_model_realm_DriverRealmRealmProxyInterface) object).realmGet$cars();
        if (carsList != null) {
            // Binds a native list to the freshly created row's list column, so it appends straight
            // into this row.
            OsList carsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.carsIndex);
            for (CarRealm carsItem : carsList) {
                Long cacheitem = cache.get(carsItem);
                if (cacheitem == null) {
                    cacheitem = com_evladex_chauffeur_model_realm_CarRealmRealmProxy.insert(realm, carsItem, cache);
                }
                carsOsList.addRow(cacheitem);
            }
        }

        RealmList<SaasOfficeRealm> saas_officesList = ((com_evladex_chauffeur_model_realm_DriverRealmRealmProxyInterface) object).realmGet$saas_offices();
        if (saas_officesList != null) {
            OsList saas_officesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.saas_officesIndex);
            for (SaasOfficeRealm saas_officesItem : saas_officesList) {
                Long cacheitem = cache.get(saas_officesItem);
                if (cacheitem == null) {
                    cacheitem = com_evladex_chauffeur_model_realm_SaasOfficeRealmRealmProxy.insert(realm, saas_officesItem, cache);
                }
                saas_officesOsList.addRow(cacheitem);
            }
        }

        return rowIndex;
    }

    /**
     * Batch form of insert. It resolves the table, native pointer and column info once for all
     * objects. The per-object body matches the single insert, but it returns nothing, and an
     * object already in the cache is skipped entirely.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(DriverRealm.class);
        long tableNativePtr = table.getNativePtr();
        DriverRealmColumnInfo columnInfo = (DriverRealmColumnInfo) realm.getSchema().getColumnInfo(DriverRealm.class);
        DriverRealm object = null;
        while (objects.hasNext()) {
            object = (DriverRealm) objects.next();
            // Objects already handled in this batch, or reached through a link from an earlier
            // object, are skipped.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
                    // A managed object from this file is recorded with its existing row index and
                    // left unchanged.
                    if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null && cachedRealmObject.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, cachedRealmObject.realmGet$proxyState().getRow$realm().getIndex());
                        continue;
                    }
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, ((com_evladex_chauffeur_model_realm_DriverRealmRealmProxyInterface) object).realmGet$id(), false);
                String realmGet$first_name = ((com_evladex_chauffeur_model_realm_DriverRealmRealmProxyInterface) object).realmGet$first_name();
                if (realmGet$first_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.first_nameIndex, rowIndex, realmGet$first_name, false);
                }
                String realmGet$last_name = ((com_evladex_chauffeur_model_realm_DriverRealmRealmProxyInterface) object).realmGet$last_name();
                if (realmGet$last_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.last_nameIndex, rowIndex, realmGet$last_name, false);
                }
                String realmGet$email = ((com_evladex_chauffeur_model_realm_DriverRealmRealmProxyInterface) object).realmGet$email();
                if (realmGet$email != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.emailIndex, rowIndex, realmGet$email, false);
                }
                String realmGet$phone_number = ((com_evladex_chauffeur_model_realm_DriverRealmRealmProxyInterface) object).realmGet$phone_number();
                if (realmGet$phone_number != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.phone_numberIndex, rowIndex, realmGet$phone_number, false);
                }
                String realmGet$user_token = ((com_evladex_chauffeur_model_realm_DriverRealmRealmProxyInterface) object).realmGet$user_token();
                if (realmGet$user_token != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.user_tokenIndex, rowIndex, realmGet$user_token, false);
                }
                String realmGet$saas_office = ((com_evladex_chauffeur_model_realm_DriverRealmRealmProxyInterface) object).realmGet$saas_office();
                if (realmGet$saas_office != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.saas_officeIndex, rowIndex, realmGet$saas_office, false);
                }
                String realmGet$saas_office_id = ((com_evladex_chauffeur_model_realm_DriverRealmRealmProxyInterface) object).realmGet$saas_office_id();
                if (realmGet$saas_office_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.saas_office_idIndex, rowIndex, realmGet$saas_office_id, false);
                }
                String realmGet$saas_office_phone = ((com_evladex_chauffeur_model_realm_DriverRealmRealmProxyInterface) object).realmGet$saas_office_phone();
                if (realmGet$saas_office_phone != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.saas_office_phoneIndex, rowIndex, realmGet$saas_office_phone, false);
                }
                String realmGet$meeting_points_url = ((com_evladex_chauffeur_model_realm_DriverRealmRealmProxyInterface) object).realmGet$meeting_points_url();
                if (realmGet$meeting_points_url != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.meeting_points_urlIndex, rowIndex, realmGet$meeting_points_url, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.hasActiveRideIndex, rowIndex, ((com_evladex_chauffeur_model_realm_DriverRealmRealmProxyInterface) object).realmGet$hasActiveRide(), false);
                String realmGet$car = ((com_evladex_chauffeur_model_realm_DriverRealmRealmProxyInterface) object).realmGet$car();
                if (realmGet$car != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.carIndex, rowIndex, realmGet$car, false);
                }

                CarRealm selected_carObj = ((com_evladex_chauffeur_model_realm_DriverRealmRealmProxyInterface) object).realmGet$selected_car();
                if (selected_carObj != null) {
                    Long cachecar = cache.get(selected_carObj);
                    if (cachecar == null) {
                        cachecar = com_evladex_chauffeur_model_realm_CarRealmRealmProxy.insert(realm, selected_carObj, cache);
                    }
                    // The single-object form calls Table.nativeSetLink here, while this path goes
                    // through table.setLink.
                    table.setLink(columnInfo.selected_carIndex, rowIndex, cachecar, false);
                }
                String realmGet$referral_code = ((com_evladex_chauffeur_model_realm_DriverRealmRealmProxyInterface) object).realmGet$referral_code();
                if (realmGet$referral_code != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.referral_codeIndex, rowIndex, realmGet$referral_code, false);
                }

                RealmList<CarRealm> carsList = ((com_evladex_chauffeur_model_realm_DriverRealmRealmProxyInterface) object).realmGet$cars();
                if (carsList != null) {
                    OsList carsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.carsIndex);
                    for (CarRealm carsItem : carsList) {
                        Long cacheitem = cache.get(carsItem);
                        if (cacheitem == null) {
                            cacheitem = com_evladex_chauffeur_model_realm_CarRealmRealmProxy.insert(realm, carsItem, cache);
                        }
                        carsOsList.addRow(cacheitem);
                    }
                }

                RealmList<SaasOfficeRealm> saas_officesList = ((com_evladex_chauffeur_model_realm_DriverRealmRealmProxyInterface) object).realmGet$saas_offices();
                if (saas_officesList != null) {
                    OsList saas_officesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.saas_officesIndex);
                    for (SaasOfficeRealm saas_officesItem : saas_officesList) {
                        Long cacheitem = cache.get(saas_officesItem);
                        if (cacheitem == null) {
                            cacheitem = com_evladex_chauffeur_model_realm_SaasOfficeRealmRealmProxy.insert(realm, saas_officesItem, cache);
                        }
                        saas_officesOsList.addRow(cacheitem);
                    }
                }

            }
        }
    }

    /**
     * Like insert, but every nullable field is written explicitly. A null string becomes setNull
     * and a null link is cleared. It still creates a fresh row with createRow and has no lookup of
     * an existing row. Linked objects go through their proxies' insertOrUpdate.
     */
    public static long insertOrUpdate(Realm realm, DriverRealm object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null && cachedRealmObject.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return cachedRealmObject.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(DriverRealm.class);
        long tableNativePtr = table.getNativePtr();
        DriverRealmColumnInfo columnInfo = (DriverRealmColumnInfo) realm.getSchema().getColumnInfo(DriverRealm.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, ((com_evladex_chauffeur_model_realm_DriverRealmRealmProxyInterface) object).realmGet$id(), false);
        String realmGet$first_name = ((com_evladex_chauffeur_model_realm_DriverRealmRealmProxyInterface) object).realmGet$first_name();
        if (realmGet$first_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.first_nameIndex, rowIndex, realmGet$first_name, false);
        } else {
            // The else branch writes null explicitly, unlike insert, which leaves the column
            // alone.
            Table.nativeSetNull(tableNativePtr, columnInfo.first_nameIndex, rowIndex, false);
        }
        String realmGet$last_name = ((com_evladex_chauffeur_model_realm_DriverRealmRealmProxyInterface) object).realmGet$last_name();
        if (realmGet$last_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.last_nameIndex, rowIndex, realmGet$last_name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.last_nameIndex, rowIndex, false);
        }
        String realmGet$email = ((com_evladex_chauffeur_model_realm_DriverRealmRealmProxyInterface) object).realmGet$email();
        if (realmGet$email != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.emailIndex, rowIndex, realmGet$email, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.emailIndex, rowIndex, false);
        }
        String realmGet$phone_number = ((com_evladex_chauffeur_model_realm_DriverRealmRealmProxyInterface) object).realmGet$phone_number();
        if (realmGet$phone_number != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.phone_numberIndex, rowIndex, realmGet$phone_number, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.phone_numberIndex, rowIndex, false);
        }
        String realmGet$user_token = ((com_evladex_chauffeur_model_realm_DriverRealmRealmProxyInterface) object).realmGet$user_token();
        if (realmGet$user_token != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.user_tokenIndex, rowIndex, realmGet$user_token, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.user_tokenIndex, rowIndex, false);
        }
        String realmGet$saas_office = ((com_evladex_chauffeur_model_realm_DriverRealmRealmProxyInterface) object).realmGet$saas_office();
        if (realmGet$saas_office != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.saas_officeIndex, rowIndex, realmGet$saas_office, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.saas_officeIndex, rowIndex, false);
        }
        String realmGet$saas_office_id = ((com_evladex_chauffeur_model_realm_DriverRealmRealmProxyInterface) object).realmGet$saas_office_id();
        if (realmGet$saas_office_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.saas_office_idIndex, rowIndex, realmGet$saas_office_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.saas_office_idIndex, rowIndex, false);
        }
        String realmGet$saas_office_phone = ((com_evladex_chauffeur_model_realm_DriverRealmRealmProxyInterface) object).realmGet$saas_office_phone();
        if (realmGet$saas_office_phone != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.saas_office_phoneIndex, rowIndex, realmGet$saas_office_phone, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.saas_office_phoneIndex, rowIndex, false);
        }
        String realmGet$meeting_points_url = ((com_evladex_chauffeur_model_realm_DriverRealmRealmProxyInterface) object).realmGet$meeting_points_url();
        if (realmGet$meeting_points_url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.meeting_points_urlIndex, rowIndex, realmGet$meeting_points_url, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.meeting_points_urlIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.hasActiveRideIndex, rowIndex, ((com_evladex_chauffeur_model_realm_DriverRealmRealmProxyInterface) object).realmGet$hasActiveRide(), false);
        String realmGet$car = ((com_evladex_chauffeur_model_realm_DriverRealmRealmProxyInterface) object).realmGet$car();
        if (realmGet$car != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.carIndex, rowIndex, realmGet$car, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.carIndex, rowIndex, false);
        }

        CarRealm selected_carObj = ((com_evladex_chauffeur_model_realm_DriverRealmRealmProxyInterface) object).realmGet$selected_car();
        if (selected_carObj != null) {
            Long cachecar = cache.get(selected_carObj);
            if (cachecar == null) {
                cachecar = com_evladex_chauffeur_model_realm_CarRealmRealmProxy.insertOrUpdate(realm, selected_carObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.selected_carIndex, rowIndex, cachecar, false);
        } else {
            // Clears the link when selected_car is null, so the row never keeps a link from
            // creation.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.selected_carIndex, rowIndex);
        }
        String realmGet$referral_code = ((com_evladex_chauffeur_model_realm_DriverRealmRealmProxyInterface) object).realmGet$referral_code();
        if (realmGet$referral_code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.referral_codeIndex, rowIndex, realmGet$referral_code, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.referral_codeIndex, rowIndex, false);
        }

        // The list is read from the new row before comparing sizes, so the comparison is against
        // what that row holds now.
        OsList carsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.carsIndex);
        RealmList<CarRealm> carsList = ((com_evladex_chauffeur_model_realm_DriverRealmRealmProxyInterface) object).realmGet$cars();
        // Equal sizes overwrite slot by slot. For example, an empty cars list against an empty
        // new-row list takes this branch and loops zero times.
        if (carsList != null && carsList.size() == carsOsList.size()) {
            int objectsCount = carsList.size();
            for (int i = 0; i < objectsCount; i++) {
                CarRealm carsItem = carsList.get(i);
                Long cacheitem = cache.get(carsItem);
                if (cacheitem == null) {
                    cacheitem = com_evladex_chauffeur_model_realm_CarRealmRealmProxy.insertOrUpdate(realm, carsItem, cache);
                }
                carsOsList.setRow(i, cacheitem);
            }
        } else {
            // Any size mismatch, or a null list, clears the row's list. A non-null list is then
            // appended in order, so 3 cars against an empty list gives removeAll and three addRow
            // calls.
            carsOsList.removeAll();
            if (carsList != null) {
                for (CarRealm carsItem : carsList) {
                    Long cacheitem = cache.get(carsItem);
                    if (cacheitem == null) {
                        cacheitem = com_evladex_chauffeur_model_realm_CarRealmRealmProxy.insertOrUpdate(realm, carsItem, cache);
                    }
                    carsOsList.addRow(cacheitem);
                }
            }
        }

        OsList saas_officesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.saas_officesIndex);
        RealmList<SaasOfficeRealm> saas_officesList = ((com_evladex_chauffeur_model_realm_DriverRealmRealmProxyInterface) object).realmGet$saas_offices();
        if (saas_officesList != null && saas_officesList.size() == saas_officesOsList.size()) {
            int objectsCount = saas_officesList.size();
            for (int i = 0; i < objectsCount; i++) {
                SaasOfficeRealm saas_officesItem = saas_officesList.get(i);
                Long cacheitem = cache.get(saas_officesItem);
                if (cacheitem == null) {
                    cacheitem = com_evladex_chauffeur_model_realm_SaasOfficeRealmRealmProxy.insertOrUpdate(realm, saas_officesItem, cache);
                }
                saas_officesOsList.setRow(i, cacheitem);
            }
        } else {
            saas_officesOsList.removeAll();
            if (saas_officesList != null) {
                for (SaasOfficeRealm saas_officesItem : saas_officesList) {
                    Long cacheitem = cache.get(saas_officesItem);
                    if (cacheitem == null) {
                        cacheitem = com_evladex_chauffeur_model_realm_SaasOfficeRealmRealmProxy.insertOrUpdate(realm, saas_officesItem, cache);
                    }
                    saas_officesOsList.addRow(cacheitem);
                }
            }
        }

        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate. It uses the same skip rules as the batch insert, and the same
     * null-writing and list-replacing body as the single insertOrUpdate.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(DriverRealm.class);
        long tableNativePtr = table.getNativePtr();
        DriverRealmColumnInfo columnInfo = (DriverRealmColumnInfo) realm.getSchema().getColumnInfo(DriverRealm.class);
        DriverRealm object = null;
        while (objects.hasNext()) {
            object = (DriverRealm) objects.next();
            // Cache membership is checked per object, so an object repeated in the iterator is
            // written only once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
                    if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null && cachedRealmObject.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, cachedRealmObject.realmGet$proxyState().getRow$realm().getIndex());
                        continue;
                    }
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, ((com_evladex_chauffeur_model_realm_DriverRealmRealmProxyInterface) object).realmGet$id(), false);
                String realmGet$first_name = ((com_evladex_chauffeur_model_realm_DriverRealmRealmProxyInterface) object).realmGet$first_name();
                if (realmGet$first_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.first_nameIndex, rowIndex, realmGet$first_name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.first_nameIndex, rowIndex, false);
                }
                String realmGet$last_name = ((com_evladex_chauffeur_model_realm_DriverRealmRealmProxyInterface) object).realmGet$last_name();
                if (realmGet$last_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.last_nameIndex, rowIndex, realmGet$last_name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.last_nameIndex, rowIndex, false);
                }
                String realmGet$email = ((com_evladex_chauffeur_model_realm_DriverRealmRealmProxyInterface) object).realmGet$email();
                if (realmGet$email != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.emailIndex, rowIndex, realmGet$email, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.emailIndex, rowIndex, false);
                }
                String realmGet$phone_number = ((com_evladex_chauffeur_model_realm_DriverRealmRealmProxyInterface) object).realmGet$phone_number();
                if (realmGet$phone_number != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.phone_numberIndex, rowIndex, realmGet$phone_number, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.phone_numberIndex, rowIndex, false);
                }
                String realmGet$user_token = ((com_evladex_chauffeur_model_realm_DriverRealmRealmProxyInterface) object).realmGet$user_token();
                if (realmGet$user_token != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.user_tokenIndex, rowIndex, realmGet$user_token, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.user_tokenIndex, rowIndex, false);
                }
                String realmGet$saas_office = ((com_evladex_chauffeur_model_realm_DriverRealmRealmProxyInterface) object).realmGet$saas_office();
                if (realmGet$saas_office != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.saas_officeIndex, rowIndex, realmGet$saas_office, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.saas_officeIndex, rowIndex, false);
                }
                String realmGet$saas_office_id = ((com_evladex_chauffeur_model_realm_DriverRealmRealmProxyInterface) object).realmGet$saas_office_id();
                if (realmGet$saas_office_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.saas_office_idIndex, rowIndex, realmGet$saas_office_id, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.saas_office_idIndex, rowIndex, false);
                }
                String realmGet$saas_office_phone = ((com_evladex_chauffeur_model_realm_DriverRealmRealmProxyInterface) object).realmGet$saas_office_phone();
                if (realmGet$saas_office_phone != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.saas_office_phoneIndex, rowIndex, realmGet$saas_office_phone, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.saas_office_phoneIndex, rowIndex, false);
                }
                String realmGet$meeting_points_url = ((com_evladex_chauffeur_model_realm_DriverRealmRealmProxyInterface) object).realmGet$meeting_points_url();
                if (realmGet$meeting_points_url != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.meeting_points_urlIndex, rowIndex, realmGet$meeting_points_url, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.meeting_points_urlIndex, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.hasActiveRideIndex, rowIndex, ((com_evladex_chauffeur_model_realm_DriverRealmRealmProxyInterface) object).realmGet$hasActiveRide(), false);
                String realmGet$car = ((com_evladex_chauffeur_model_realm_DriverRealmRealmProxyInterface) object).realmGet$car();
                if (realmGet$car != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.carIndex, rowIndex, realmGet$car, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.carIndex, rowIndex, false);
                }

                CarRealm selected_carObj = ((com_evladex_chauffeur_model_realm_DriverRealmRealmProxyInterface) object).realmGet$selected_car();
                if (selected_carObj != null) {
                    Long cachecar = cache.get(selected_carObj);
                    if (cachecar == null) {
                        cachecar = com_evladex_chauffeur_model_realm_CarRealmRealmProxy.insertOrUpdate(realm, selected_carObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.selected_carIndex, rowIndex, cachecar, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.selected_carIndex, rowIndex);
                }
                String realmGet$referral_code = ((com_evladex_chauffeur_model_realm_DriverRealmRealmProxyInterface) object).realmGet$referral_code();
                if (realmGet$referral_code != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.referral_codeIndex, rowIndex, realmGet$referral_code, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.referral_codeIndex, rowIndex, false);
                }

                OsList carsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.carsIndex);
                RealmList<CarRealm> carsList = ((com_evladex_chauffeur_model_realm_DriverRealmRealmProxyInterface) object).realmGet$cars();
                if (carsList != null && carsList.size() == carsOsList.size()) {
                    int objectsCount = carsList.size();
                    for (int i = 0; i < objectsCount; i++) {
                        CarRealm carsItem = carsList.get(i);
                        Long cacheitem = cache.get(carsItem);
                        if (cacheitem == null) {
                            cacheitem = com_evladex_chauffeur_model_realm_CarRealmRealmProxy.insertOrUpdate(realm, carsItem, cache);
                        }
                        carsOsList.setRow(i, cacheitem);
                    }
                } else {
                    carsOsList.removeAll();
                    if (carsList != null) {
                        for (CarRealm carsItem : carsList) {
                            Long cacheitem = cache.get(carsItem);
                            if (cacheitem == null) {
                                cacheitem = com_evladex_chauffeur_model_realm_CarRealmRealmProxy.insertOrUpdate(realm, carsItem, cache);
                            }
                            carsOsList.addRow(cacheitem);
                        }
                    }
                }

                OsList saas_officesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.saas_officesIndex);
                RealmList<SaasOfficeRealm> saas_officesList = ((com_evladex_chauffeur_model_realm_DriverRealmRealmProxyInterface) object).realmGet$saas_offices();
                if (saas_officesList != null && saas_officesList.size() == saas_officesOsList.size()) {
                    int objectsCount = saas_officesList.size();
                    for (int i = 0; i < objectsCount; i++) {
                        SaasOfficeRealm saas_officesItem = saas_officesList.get(i);
                        Long cacheitem = cache.get(saas_officesItem);
                        if (cacheitem == null) {
                            cacheitem = com_evladex_chauffeur_model_realm_SaasOfficeRealmRealmProxy.insertOrUpdate(realm, saas_officesItem, cache);
                        }
                        saas_officesOsList.setRow(i, cacheitem);
                    }
                } else {
                    saas_officesOsList.removeAll();
                    if (saas_officesList != null) {
                        for (SaasOfficeRealm saas_officesItem : saas_officesList) {
                            Long cacheitem = cache.get(saas_officesItem);
                            if (cacheitem == null) {
                                cacheitem = com_evladex_chauffeur_model_realm_SaasOfficeRealmRealmProxy.insertOrUpdate(realm, saas_officesItem, cache);
                            }
                            saas_officesOsList.addRow(cacheitem);
                        }
                    }
                }

            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed DriverRealm, following links only as deep as maxDepth
     * allows. Scalars are always copied. selected_car is copied at currentDepth + 1, and the cars
     * and saas_offices items are copied at the same depth when currentDepth is below maxDepth. The
     * cache keeps one unmanaged object per source.
     */
    public static DriverRealm createDetachedCopy(DriverRealm realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // A null source, or one reached beyond the limit, yields null. For example, with maxDepth
        // 1 the root is at depth 0, its direct links at depth 1, and anything at depth 2 returns
        // null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        DriverRealm unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new DriverRealm();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // A repeat reached at the same or a greater depth reuses the earlier copy as is,
                // because that copy was filled with at least as much depth remaining.
                return (DriverRealm) cachedObject.object;
            }
            // A repeat reached at a shallower depth refills the same unmanaged object with more
            // depth. For example, first seen at depth 2 and now at depth 1, minDepth drops to 1
            // and the fields are copied again.
            unmanagedObject = (DriverRealm) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_evladex_chauffeur_model_realm_DriverRealmRealmProxyInterface unmanagedCopy = (com_evladex_chauffeur_model_realm_DriverRealmRealmProxyInterface) unmanagedObject;
        com_evladex_chauffeur_model_realm_DriverRealmRealmProxyInterface realmSource = (com_evladex_chauffeur_model_realm_DriverRealmRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$first_name(realmSource.realmGet$first_name());
        unmanagedCopy.realmSet$last_name(realmSource.realmGet$last_name());
        unmanagedCopy.realmSet$email(realmSource.realmGet$email());
        unmanagedCopy.realmSet$phone_number(realmSource.realmGet$phone_number());
        unmanagedCopy.realmSet$user_token(realmSource.realmGet$user_token());
        unmanagedCopy.realmSet$saas_office(realmSource.realmGet$saas_office());
        unmanagedCopy.realmSet$saas_office_id(realmSource.realmGet$saas_office_id());
        unmanagedCopy.realmSet$saas_office_phone(realmSource.realmGet$saas_office_phone());
        unmanagedCopy.realmSet$meeting_points_url(realmSource.realmGet$meeting_points_url());
        unmanagedCopy.realmSet$hasActiveRide(realmSource.realmGet$hasActiveRide());
        unmanagedCopy.realmSet$car(realmSource.realmGet$car());

        // Deep copy of selected_car
        unmanagedCopy.realmSet$selected_car(com_evladex_chauffeur_model_realm_CarRealmRealmProxy.createDetachedCopy(realmSource.realmGet$selected_car(), currentDepth + 1, maxDepth, cache));
        // By this point selected_car has been filled by the CarRealm proxy at depth currentDepth +
        // 1.
        unmanagedCopy.realmSet$referral_code(realmSource.realmGet$referral_code());

        // Deep copy of cars
        if (currentDepth == maxDepth) {
            // At the depth limit, list fields are set to null rather than to empty lists, so a
            // caller can tell "not copied" from "empty".
            unmanagedCopy.realmSet$cars(null);
        } else {
            // Otherwise a new unmanaged list is attached first and then filled. Items are copied
            // at nextDepth and added in source order.
            RealmList<CarRealm> managedcarsList = realmSource.realmGet$cars();
            RealmList<CarRealm> unmanagedcarsList = new RealmList<CarRealm>();
            unmanagedCopy.realmSet$cars(unmanagedcarsList);
            int nextDepth = currentDepth + 1;
            int size = managedcarsList.size();
            for (int i = 0; i < size; i++) {
                CarRealm item = com_evladex_chauffeur_model_realm_CarRealmRealmProxy.createDetachedCopy(managedcarsList.get(i), nextDepth, maxDepth, cache);
                unmanagedcarsList.add(item);
            }
        }

        // Deep copy of saas_offices
        if (currentDepth == maxDepth) {
            // Same depth rule as cars: null at the limit, otherwise a fresh list filled at
            // currentDepth + 1.
            unmanagedCopy.realmSet$saas_offices(null);
        } else {
            RealmList<SaasOfficeRealm> managedsaas_officesList = realmSource.realmGet$saas_offices();
            RealmList<SaasOfficeRealm> unmanagedsaas_officesList = new RealmList<SaasOfficeRealm>();
            unmanagedCopy.realmSet$saas_offices(unmanagedsaas_officesList);
            int nextDepth = currentDepth + 1;
            int size = managedsaas_officesList.size();
            for (int i = 0; i < size; i++) {
                SaasOfficeRealm item = com_evladex_chauffeur_model_realm_SaasOfficeRealmRealmProxy.createDetachedCopy(managedsaas_officesList.get(i), nextDepth, maxDepth, cache);
                unmanagedsaas_officesList.add(item);
            }
        }

        // Returns the unmanaged copy, which may be the same instance handed out earlier through
        // the cache.
        return unmanagedObject;
    }

    /**
     * Lists every field in declaration order inside "DriverRealm = proxy[...]", each as
     * {name:value}. Null strings print as "null", selected_car prints only "CarRealm" or "null",
     * and the lists print only their sizes.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Checked first, so the getters below never run on a deleted or closed object, which would
        // throw.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("DriverRealm = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{first_name:");
        stringBuilder.append(realmGet$first_name() != null ? realmGet$first_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{last_name:");
        stringBuilder.append(realmGet$last_name() != null ? realmGet$last_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{email:");
        stringBuilder.append(realmGet$email() != null ? realmGet$email() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{phone_number:");
        stringBuilder.append(realmGet$phone_number() != null ? realmGet$phone_number() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{user_token:");
        stringBuilder.append(realmGet$user_token() != null ? realmGet$user_token() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{saas_office:");
        stringBuilder.append(realmGet$saas_office() != null ? realmGet$saas_office() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{saas_office_id:");
        stringBuilder.append(realmGet$saas_office_id() != null ? realmGet$saas_office_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{saas_office_phone:");
        stringBuilder.append(realmGet$saas_office_phone() != null ? realmGet$saas_office_phone() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{meeting_points_url:");
        stringBuilder.append(realmGet$meeting_points_url() != null ? realmGet$meeting_points_url() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{hasActiveRide:");
        stringBuilder.append(realmGet$hasActiveRide());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{car:");
        stringBuilder.append(realmGet$car() != null ? realmGet$car() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{selected_car:");
        // The linked car's fields are not printed, so the output never recurses into CarRealm.
        stringBuilder.append(realmGet$selected_car() != null ? "CarRealm" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{referral_code:");
        stringBuilder.append(realmGet$referral_code() != null ? realmGet$referral_code() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cars:");
        // For example, two linked cars print as {cars:RealmList<CarRealm>[2]}.
        stringBuilder.append("RealmList<CarRealm>[").append(realmGet$cars().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{saas_offices:");
        stringBuilder.append("RealmList<SaasOfficeRealm>[").append(realmGet$saas_offices().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the Realm and row to other proxies' copy and link code, which reads row indices
     * through this method.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Identity is based on the database location, not on field values: Realm path, table name and
     * row index. For example, with both names null and row index 5: 17×31 = 527, then 527×31 =
     * 16337, then 16337×31 + 5 = 506452.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into an int by XORing its high half into its low half. For
        // indices below 2^32 this is just the index.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they share the Realm path, table name and row index. Field
     * contents are never compared, and agrees with hashCode.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass is compared, so a plain unmanaged DriverRealm is never equal to a proxy, even
        // with identical field values.
        if (o == null || getClass() != o.getClass()) return false;

        com_evladex_chauffeur_model_realm_DriverRealmRealmProxy aDriverRealm = (com_evladex_chauffeur_model_realm_DriverRealmRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aDriverRealm.proxyState.getRealm$realm().getPath();
        // Paths are compared null-safely. Two null paths count as a match.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aDriverRealm.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Last check: the same path and table still differ when the row indices differ.
        if (proxyState.getRow$realm().getIndex() != aDriverRealm.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
