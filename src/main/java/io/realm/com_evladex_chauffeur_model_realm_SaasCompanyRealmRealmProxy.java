/*
 * Maps a SaasCompanyRealm model onto one row of the Realm table of the same name. Each
 * realmGet$/realmSet$ accessor reads or writes one column of the proxy's row, using column indices
 * resolved once into SaasCompanyRealmColumnInfo. realm$injectObjectContext binds a proxy to its
 * realm and row before its constructor body runs, and until construction finishes the setters
 * write default values instead of ordinary changes. Static helpers build the expected 35-property
 * schema, create objects from a JSONObject or a JSON stream, copy unmanaged object graphs into a
 * realm, insert rows through native table calls, and make detached copies up to a depth limit.
 * Links to offices, driver addresses, bounds and autocomplete objects are handed to the proxies of
 * those classes, and an identity map is passed along so a source object reached twice ends up as a
 * single row.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.evladex.chauffeur.model.realm.AutocompleteRealm;
import com.evladex.chauffeur.model.realm.BoundsRealm;
import com.evladex.chauffeur.model.realm.DriverAddressRealm;
import com.evladex.chauffeur.model.realm.SaasCompanyRealm;
import com.evladex.chauffeur.model.realm.SaasOfficeRealmV3;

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
 * Subclasses the model so code typed against SaasCompanyRealm can hold a managed instance, and
 * overrides every accessor of the proxy interface to read and write the bound row instead of Java
 * fields. Equality and hashing use the realm path, table name and row index, never column values.
 */
@SuppressWarnings("all")
public class com_evladex_chauffeur_model_realm_SaasCompanyRealmRealmProxy extends SaasCompanyRealm
    implements RealmObjectProxy, com_evladex_chauffeur_model_realm_SaasCompanyRealmRealmProxyInterface {

    /**
     * Lookup table from each persisted property to its column index in the opened realm file. The
     * instance accessors read columns only through these fields. The static insert paths get an
     * instance from the realm schema, so no column number is ever written into the code.
     */
    static final class SaasCompanyRealmColumnInfo extends ColumnInfo {
        /**
         * Index of the required integer id column. The expected schema does not declare it as a
         * primary key or index, so nothing in this class looks rows up by it.
         */
        long idIndex;
        long nameIndex;
        long sponsoringIndex;
        long price_discount_for_sponsorIndex;
        long price_discount_for_referralIndex;
        long self_credit_accountIndex;
        long localeIndex;
        long generic_autocomplete_urlIndex;
        long allow_free_ride_in_advanceIndex;
        long hpp_enabledIndex;
        /**
         * Index of the list column that links to SaasOfficeRealmV3 rows. The getter wraps it in an
         * OsList-backed RealmList instead of reading a scalar.
         */
        long saas_officesIndex;
        long has_zonesIndex;
        long driver_can_have_agendaIndex;
        long driver_can_access_reportingIndex;
        long driver_can_create_personal_rideIndex;
        long driver_can_access_average_noteIndex;
        long driver_can_access_connection_timeIndex;
        long driver_can_access_acceptance_rateIndex;
        long statistics_display_enabledIndex;
        long driver_can_see_others_driversIndex;
        long driver_can_see_company_nameIndex;
        long driver_can_create_asap_free_rideIndex;
        /**
         * Index of the second list column, which links to DriverAddressRealm rows. It is handled
         * exactly like the offices list.
         */
        long driver_addressesIndex;
        long automatic_wait_ride_state_updateIndex;
        long automatic_started_ride_state_updateIndex;
        long automatic_finished_ride_state_updateIndex;
        long automatic_switch_to_way_to_statusIndex;
        long show_min_before_rideIndex;
        long bluetooth_driver_status_device_typeIndex;
        /**
         * Index of the single-object link to a BoundsRealm row. An empty link is read back as a
         * null reference.
         */
        long boundsIndex;
        long gallevo_sdk_keyIndex;
        long switch_count_downIndex;
        long driverSpaceUrlIndex;
        long is_deliveryIndex;
        /**
         * Index of the last column in declaration order, a single-object link to an
         * AutocompleteRealm row.
         */
        long autocompleteIndex;

        /**
         * Resolves all 35 column indices from the schema of an opened realm. The indices come from
         * the file rather than from declaration order, so accessors stay correct even if the
         * stored layout differs from the order used here.
         */
        SaasCompanyRealmColumnInfo(OsSchemaInfo schemaInfo) {
            // Reserves room for 35 column entries. This must match the 35 addColumnDetails calls
            // below and the 35 properties in createExpectedObjectSchemaInfo, so all three change
            // together.
            super(35);
            // Fetches the object schema stored under the internal class name. For every property
            // here, the Java field name and the internal column name passed to addColumnDetails
            // are the same string.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("SaasCompanyRealm");
            this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.nameIndex = addColumnDetails("name", "name", objectSchemaInfo);
            this.sponsoringIndex = addColumnDetails("sponsoring", "sponsoring", objectSchemaInfo);
            this.price_discount_for_sponsorIndex = addColumnDetails("price_discount_for_sponsor", "price_discount_for_sponsor", objectSchemaInfo);
            this.price_discount_for_referralIndex = addColumnDetails("price_discount_for_referral", "price_discount_for_referral", objectSchemaInfo);
            this.self_credit_accountIndex = addColumnDetails("self_credit_account", "self_credit_account", objectSchemaInfo);
            this.localeIndex = addColumnDetails("locale", "locale", objectSchemaInfo);
            this.generic_autocomplete_urlIndex = addColumnDetails("generic_autocomplete_url", "generic_autocomplete_url", objectSchemaInfo);
            this.allow_free_ride_in_advanceIndex = addColumnDetails("allow_free_ride_in_advance", "allow_free_ride_in_advance", objectSchemaInfo);
            this.hpp_enabledIndex = addColumnDetails("hpp_enabled", "hpp_enabled", objectSchemaInfo);
            this.saas_officesIndex = addColumnDetails("saas_offices", "saas_offices", objectSchemaInfo);
            this.has_zonesIndex = addColumnDetails("has_zones", "has_zones", objectSchemaInfo);
            this.driver_can_have_agendaIndex = addColumnDetails("driver_can_have_agenda", "driver_can_have_agenda", objectSchemaInfo);
            this.driver_can_access_reportingIndex = addColumnDetails("driver_can_access_reporting", "driver_can_access_reporting", objectSchemaInfo);
            this.driver_can_create_personal_rideIndex = addColumnDetails("driver_can_create_personal_ride", "driver_can_create_personal_ride", objectSchemaInfo);
            this.driver_can_access_average_noteIndex = addColumnDetails("driver_can_access_average_note", "driver_can_access_average_note", objectSchemaInfo);
            this.driver_can_access_connection_timeIndex = addColumnDetails("driver_can_access_connection_time", "driver_can_access_connection_time", objectSchemaInfo);
            this.driver_can_access_acceptance_rateIndex = addColumnDetails("driver_can_access_acceptance_rate", "driver_can_access_acceptance_rate", objectSchemaInfo);
            this.statistics_display_enabledIndex = addColumnDetails("statistics_display_enabled", "statistics_display_enabled", objectSchemaInfo);
            this.driver_can_see_others_driversIndex = addColumnDetails("driver_can_see_others_drivers", "driver_can_see_others_drivers", objectSchemaInfo);
            this.driver_can_see_company_nameIndex = addColumnDetails("driver_can_see_company_name", "driver_can_see_company_name", objectSchemaInfo);
            this.driver_can_create_asap_free_rideIndex = addColumnDetails("driver_can_create_asap_free_ride", "driver_can_create_asap_free_ride", objectSchemaInfo);
            this.driver_addressesIndex = addColumnDetails("driver_addresses", "driver_addresses", objectSchemaInfo);
            this.automatic_wait_ride_state_updateIndex = addColumnDetails("automatic_wait_ride_state_update", "automatic_wait_ride_state_update", objectSchemaInfo);
            this.automatic_started_ride_state_updateIndex = addColumnDetails("automatic_started_ride_state_update", "automatic_started_ride_state_update", objectSchemaInfo);
            this.automatic_finished_ride_state_updateIndex = addColumnDetails("automatic_finished_ride_state_update", "automatic_finished_ride_state_update", objectSchemaInfo);
            this.automatic_switch_to_way_to_statusIndex = addColumnDetails("automatic_switch_to_way_to_status", "automatic_switch_to_way_to_status", objectSchemaInfo);
            this.show_min_before_rideIndex = addColumnDetails("show_min_before_ride", "show_min_before_ride", objectSchemaInfo);
            this.bluetooth_driver_status_device_typeIndex = addColumnDetails("bluetooth_driver_status_device_type", "bluetooth_driver_status_device_type", objectSchemaInfo);
            this.boundsIndex = addColumnDetails("bounds", "bounds", objectSchemaInfo);
            this.gallevo_sdk_keyIndex = addColumnDetails("gallevo_sdk_key", "gallevo_sdk_key", objectSchemaInfo);
            this.switch_count_downIndex = addColumnDetails("switch_count_down", "switch_count_down", objectSchemaInfo);
            this.driverSpaceUrlIndex = addColumnDetails("driverSpaceUrl", "driverSpaceUrl", objectSchemaInfo);
            this.is_deliveryIndex = addColumnDetails("is_delivery", "is_delivery", objectSchemaInfo);
            this.autocompleteIndex = addColumnDetails("autocomplete", "autocomplete", objectSchemaInfo);
        }

        /**
         * Clone constructor used by copy(boolean). The base constructor takes src's shared details
         * and the mutability flag, then copy(src, this) fills the typed index fields, which the
         * base class does not know about.
         */
        SaasCompanyRealmColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns an independent ColumnInfo holding the same indices, mutable or not according to
         * the flag. Later changes to either instance's index fields do not affect the other.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new SaasCompanyRealmColumnInfo(this, mutable);
        }

        /**
         * Assigns every index field from src to dst. A field left out here would stay 0 in the
         * destination and quietly address column 0, so every new column needs a line here as well
         * as in the schema constructor. Both arguments must be SaasCompanyRealmColumnInfo, or the
         * casts throw ClassCastException.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final SaasCompanyRealmColumnInfo src = (SaasCompanyRealmColumnInfo) rawSrc;
            final SaasCompanyRealmColumnInfo dst = (SaasCompanyRealmColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.nameIndex = src.nameIndex;
            dst.sponsoringIndex = src.sponsoringIndex;
            dst.price_discount_for_sponsorIndex = src.price_discount_for_sponsorIndex;
            dst.price_discount_for_referralIndex = src.price_discount_for_referralIndex;
            dst.self_credit_accountIndex = src.self_credit_accountIndex;
            dst.localeIndex = src.localeIndex;
            dst.generic_autocomplete_urlIndex = src.generic_autocomplete_urlIndex;
            dst.allow_free_ride_in_advanceIndex = src.allow_free_ride_in_advanceIndex;
            dst.hpp_enabledIndex = src.hpp_enabledIndex;
            dst.saas_officesIndex = src.saas_officesIndex;
            dst.has_zonesIndex = src.has_zonesIndex;
            dst.driver_can_have_agendaIndex = src.driver_can_have_agendaIndex;
            dst.driver_can_access_reportingIndex = src.driver_can_access_reportingIndex;
            dst.driver_can_create_personal_rideIndex = src.driver_can_create_personal_rideIndex;
            dst.driver_can_access_average_noteIndex = src.driver_can_access_average_noteIndex;
            dst.driver_can_access_connection_timeIndex = src.driver_can_access_connection_timeIndex;
            dst.driver_can_access_acceptance_rateIndex = src.driver_can_access_acceptance_rateIndex;
            dst.statistics_display_enabledIndex = src.statistics_display_enabledIndex;
            dst.driver_can_see_others_driversIndex = src.driver_can_see_others_driversIndex;
            dst.driver_can_see_company_nameIndex = src.driver_can_see_company_nameIndex;
            dst.driver_can_create_asap_free_rideIndex = src.driver_can_create_asap_free_rideIndex;
            dst.driver_addressesIndex = src.driver_addressesIndex;
            dst.automatic_wait_ride_state_updateIndex = src.automatic_wait_ride_state_updateIndex;
            dst.automatic_started_ride_state_updateIndex = src.automatic_started_ride_state_updateIndex;
            dst.automatic_finished_ride_state_updateIndex = src.automatic_finished_ride_state_updateIndex;
            dst.automatic_switch_to_way_to_statusIndex = src.automatic_switch_to_way_to_statusIndex;
            dst.show_min_before_rideIndex = src.show_min_before_rideIndex;
            dst.bluetooth_driver_status_device_typeIndex = src.bluetooth_driver_status_device_typeIndex;
            dst.boundsIndex = src.boundsIndex;
            dst.gallevo_sdk_keyIndex = src.gallevo_sdk_keyIndex;
            dst.switch_count_downIndex = src.switch_count_downIndex;
            dst.driverSpaceUrlIndex = src.driverSpaceUrlIndex;
            dst.is_deliveryIndex = src.is_deliveryIndex;
            dst.autocompleteIndex = src.autocompleteIndex;
        }
    }

    /**
     * Built once when the class loads and handed out by getExpectedObjectSchemaInfo, so every
     * caller compares against the same schema object.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Typed column indices for this proxy's realm, taken from the object context during injection.
     * The field is null until realm$injectObjectContext runs.
     */
    private SaasCompanyRealmColumnInfo columnInfo;
    /**
     * Holds the realm, the row, the construction flag, whether defaults are accepted and which
     * fields are excluded. Every accessor reads through it, so it must be non-null before any
     * accessor is called.
     */
    private ProxyState<SaasCompanyRealm> proxyState;
    /**
     * Wrapper for the offices list column, created on the first read. Later calls to
     * realmGet$saas_offices on this proxy return this same RealmList instance.
     */
    private RealmList<SaasOfficeRealmV3> saas_officesRealmList;
    /**
     * Wrapper for the driver addresses list column, created on the first read and reused
     * afterwards, like the offices list.
     */
    private RealmList<DriverAddressRealm> driver_addressesRealmList;

    /**
     * The body assumes realm$injectObjectContext has already created proxyState; otherwise this
     * line throws NullPointerException. Marking construction finished moves every setter from the
     * default-value branch to the normal write branch. Setter calls made earlier, such as those
     * from the superclass constructor, are therefore stored as defaults.
     */
    com_evladex_chauffeur_model_realm_SaasCompanyRealmRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Binds this proxy to the realm, row, column indices and flags held in the current object
     * context. The early return makes a second call do nothing, so an already bound proxy is never
     * rebound to another row.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // The context carries the realm, row, column info and flags for the proxy being created.
        // Reading it here is how a proxy built with a no-argument constructor receives them.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context was prepared for the SaasCompanyRealm table. Any other
        // ColumnInfo type throws ClassCastException here.
        this.columnInfo = (SaasCompanyRealmColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<SaasCompanyRealm>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // When false, setters called during construction return without writing. This is how
        // copy() drops the model's defaults before it copies the real values.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // Names of link fields whose defaults are skipped during construction.
        // createOrUpdateUsingJsonObject lists here every link key that the JSON itself will set.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the required integer column as a long and narrows it to int. Values written through
     * the int setter always fit, but a larger stored value such as 4294967297 would come back as
     * 1.
     */
    @Override
    public int realmGet$id() {
        // checkIfValid throws if the realm is closed or used from a thread other than its own,
        // before the native row is touched.
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.idIndex);
    }

    /**
     * Every setter has the same shape. While the proxy is under construction it writes a default
     * value, or nothing when defaults are rejected, through the table. Afterwards it checks the
     * realm and writes through the row. The id column is required, so there is no null branch.
     */
    @Override
    public void realmSet$id(int value) {
        // True only between injection and the end of the constructor. During that window the row
        // belongs to an object the realm is still creating.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Writes through the table with the row index rather than through the row object. The
            // final true marks the value as a default rather than an ordinary change.
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.idIndex, row.getIndex(), value, true);
            return;
        }
        // After construction, a write needs a valid realm and an open write transaction; Realm
        // throws if the transaction is missing.
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.idIndex, value);
    }

    /**
     * Returns the nullable string column as stored; an empty column comes back as Java null.
     */
    @Override
    public String realmGet$name() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.nameIndex);
    }

    /**
     * Accepts null because the column is declared nullable. Both the construction branch and the
     * normal branch route null to setNull instead of setString.
     */
    @Override
    public void realmSet$name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // setNull takes only the column, row index and default flag, so this null case never
            // reaches setString.
            if (value == null) {
                row.getTable().setNull(columnInfo.nameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.nameIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.nameIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.nameIndex, value);
        }
    }

    /**
     * Required boolean column with no null state, so the primitive read from the row is returned
     * directly.
     */
    @Override
    public boolean realmGet$sponsoring() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.sponsoringIndex);
    }

    /**
     * A JSON null for this field is rejected with IllegalArgumentException before this setter is
     * reached, because a boolean column cannot hold null.
     */
    @Override
    public void realmSet$sponsoring(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.sponsoringIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.sponsoringIndex, value);
    }

    /**
     * Stored as a nullable string, not a number. Parsing or arithmetic on the discount text is
     * left to callers, and toString prints the text unchanged.
     */
    @Override
    public String realmGet$price_discount_for_sponsor() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.price_discount_for_sponsorIndex);
    }

    /**
     * Null clears the column through setNull. A default applied during construction is stored only
     * when the object context accepts defaults.
     */
    @Override
    public void realmSet$price_discount_for_sponsor(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.price_discount_for_sponsorIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.price_discount_for_sponsorIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.price_discount_for_sponsorIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.price_discount_for_sponsorIndex, value);
        }
    }

    /**
     * Second discount column, also a nullable string. It is read exactly as stored, with no
     * conversion.
     */
    @Override
    public String realmGet$price_discount_for_referral() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.price_discount_for_referralIndex);
    }

    /**
     * Same null routing as the other nullable strings. A JSON null or an absent key are both
     * allowed for this field.
     */
    @Override
    public void realmSet$price_discount_for_referral(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.price_discount_for_referralIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.price_discount_for_referralIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.price_discount_for_referralIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.price_discount_for_referralIndex, value);
        }
    }

    /**
     * Required boolean. insert and insertOrUpdate always write it, because a primitive has no null
     * value to skip.
     */
    @Override
    public boolean realmGet$self_credit_account() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.self_credit_accountIndex);
    }

    /**
     * Outside construction the row write happens only after checkIfValid, so a closed realm fails
     * here rather than in native code.
     */
    @Override
    public void realmSet$self_credit_account(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.self_credit_accountIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.self_credit_accountIndex, value);
    }

    /**
     * Locale text stored as given, with no validation of its format.
     */
    @Override
    public String realmGet$locale() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.localeIndex);
    }

    /**
     * Null stores an empty column, which the getter returns as null.
     */
    @Override
    public void realmSet$locale(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.localeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.localeIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.localeIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.localeIndex, value);
        }
    }

    /**
     * Nullable string column. insert skips it when null, while insertOrUpdate writes an explicit
     * null.
     */
    @Override
    public String realmGet$generic_autocomplete_url() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.generic_autocomplete_urlIndex);
    }

    /**
     * Follows the shared nullable-string pattern. During construction a null default is stored
     * with the default flag set.
     */
    @Override
    public void realmSet$generic_autocomplete_url(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.generic_autocomplete_urlIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.generic_autocomplete_urlIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.generic_autocomplete_urlIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.generic_autocomplete_urlIndex, value);
        }
    }

    /**
     * The column is declared STRING, not BOOLEAN, so it can be null or any text. A JSON null maps
     * to null rather than an error.
     */
    @Override
    public String realmGet$allow_free_ride_in_advance() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.allow_free_ride_in_advanceIndex);
    }

    /**
     * Any string is accepted, including an empty one. JSON import uses getString, which also turns
     * numbers and booleans into their text form.
     */
    @Override
    public void realmSet$allow_free_ride_in_advance(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.allow_free_ride_in_advanceIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.allow_free_ride_in_advanceIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.allow_free_ride_in_advanceIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.allow_free_ride_in_advanceIndex, value);
        }
    }

    /**
     * Required boolean read straight from the row.
     */
    @Override
    public boolean realmGet$hpp_enabled() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.hpp_enabledIndex);
    }

    /**
     * Null is impossible for the primitive parameter. Both JSON paths throw before calling this
     * when the input holds null.
     */
    @Override
    public void realmSet$hpp_enabled(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.hpp_enabledIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.hpp_enabledIndex, value);
    }

    /**
     * Returns a live list view of the offices link column. The first call wraps the native OsList
     * and stores the wrapper, and every later call returns that same RealmList.
     */
    @Override
    public RealmList<SaasOfficeRealmV3> realmGet$saas_offices() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (saas_officesRealmList != null) {
            // The cached wrapper stays tied to this proxy's row, so it reflects list changes
            // without being rebuilt.
            return saas_officesRealmList;
        } else {
            // getModelList returns the native list of links in this row's column. The RealmList
            // built from it reads and writes that list directly.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.saas_officesIndex);
            saas_officesRealmList = new RealmList<SaasOfficeRealmV3>(SaasOfficeRealmV3.class, osList, proxyState.getRealm$realm());
            return saas_officesRealmList;
        }
    }

    /**
     * Replaces the whole offices link list with the elements of value, and a null value clears it.
     * Only target row indices are stored, so every element must end up a managed object of this
     * realm.
     */
    @Override
    public void realmSet$saas_offices(RealmList<SaasOfficeRealmV3> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // An excluded field is left for the JSON import to fill, so no default list is applied
            // to it.
            if (proxyState.getExcludeFields$realm().contains("saas_offices")) {
                return;
            }
            // An unmanaged default list is rebuilt into a new list: unmanaged items are copied
            // into the realm with copyToRealm, and managed or null items are kept as they are.
            // Unlike the scalar setters, this branch does not return, so the code below then
            // writes the list.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<SaasOfficeRealmV3> original = value;
                value = new RealmList<SaasOfficeRealmV3>();
                for (SaasOfficeRealmV3 item : original) {
                    // Managed items are kept without copying, so a default list can point at rows
                    // that already exist.
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Reached both after construction and from the construction branch above; in both cases
        // the realm must be valid before the list is touched.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.saas_officesIndex);
        // Length of the requested contents, with null counted as empty. For example, null against
        // a stored list of 0 rows takes the equal-length branch and writes nothing.
        int objects = (value != null) ? value.size() : 0;
        // When the lengths match, slots are overwritten in place with setRow. For a stored list of
        // 3 rows and a value of 3 items, indices 0 to 2 each get the new target row.
        if (objects == osList.size()) {
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                // checkValidObject rejects an element that is not a valid managed object of this
                // realm before the cast below reads its row index.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // For different lengths the list is emptied and rebuilt. With a stored list of 3 and a
            // value of 2, removeAll leaves 0 rows and two addRow calls append the items in order.
            osList.removeAll();
            // A null value against a non-empty list stops here, leaving the list empty.
            if (value == null) {
                return;
            }
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Required boolean column, returned as stored.
     */
    @Override
    public boolean realmGet$has_zones() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.has_zonesIndex);
    }

    /**
     * Uses the same construction and normal branches as the other boolean setters. A JSON null for
     * this key is rejected before this setter is called.
     */
    @Override
    public void realmSet$has_zones(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.has_zonesIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.has_zonesIndex, value);
    }

    /**
     * Required boolean; detached copies and copy() carry it over at every depth, because it is a
     * scalar.
     */
    @Override
    public boolean realmGet$driver_can_have_agenda() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.driver_can_have_agendaIndex);
    }

    /**
     * Outside construction the value goes straight to the row; there is no separate null case to
     * handle.
     */
    @Override
    public void realmSet$driver_can_have_agenda(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.driver_can_have_agendaIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.driver_can_have_agendaIndex, value);
    }

    /**
     * Required boolean, read directly from its column index.
     */
    @Override
    public boolean realmGet$driver_can_access_reporting() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.driver_can_access_reportingIndex);
    }

    /**
     * During construction the value is stored as a default, and only when the object context
     * accepts defaults.
     */
    @Override
    public void realmSet$driver_can_access_reporting(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.driver_can_access_reportingIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.driver_can_access_reportingIndex, value);
    }

    /**
     * Required boolean column.
     */
    @Override
    public boolean realmGet$driver_can_create_personal_ride() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.driver_can_create_personal_rideIndex);
    }

    /**
     * A JSON boolean, or a string such as "true", reaches this setter through getBoolean. Other
     * values throw JSONException before it is called.
     */
    @Override
    public void realmSet$driver_can_create_personal_ride(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.driver_can_create_personal_rideIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.driver_can_create_personal_rideIndex, value);
    }

    /**
     * Required boolean, read through the cached column index.
     */
    @Override
    public boolean realmGet$driver_can_access_average_note() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.driver_can_access_average_noteIndex);
    }

    /**
     * Follows the shared primitive setter pattern; a rejected default leaves the column as the new
     * row had it.
     */
    @Override
    public void realmSet$driver_can_access_average_note(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.driver_can_access_average_noteIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.driver_can_access_average_noteIndex, value);
    }

    /**
     * Required boolean column, returned as stored.
     */
    @Override
    public boolean realmGet$driver_can_access_connection_time() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.driver_can_access_connection_timeIndex);
    }

    /**
     * Written unconditionally by both insert paths and by every copy helper, because it cannot be
     * null.
     */
    @Override
    public void realmSet$driver_can_access_connection_time(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.driver_can_access_connection_timeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.driver_can_access_connection_timeIndex, value);
    }

    /**
     * Required boolean read from the row.
     */
    @Override
    public boolean realmGet$driver_can_access_acceptance_rate() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.driver_can_access_acceptance_rateIndex);
    }

    /**
     * Construction writes use the table with the default flag; later writes go through the row.
     */
    @Override
    public void realmSet$driver_can_access_acceptance_rate(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.driver_can_access_acceptance_rateIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.driver_can_access_acceptance_rateIndex, value);
    }

    /**
     * Required boolean column.
     */
    @Override
    public boolean realmGet$statistics_display_enabled() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.statistics_display_enabledIndex);
    }

    /**
     * Same pattern as the other flags. The value must be written inside a write transaction once
     * construction is over.
     */
    @Override
    public void realmSet$statistics_display_enabled(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.statistics_display_enabledIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.statistics_display_enabledIndex, value);
    }

    /**
     * Required boolean, read directly.
     */
    @Override
    public boolean realmGet$driver_can_see_others_drivers() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.driver_can_see_others_driversIndex);
    }

    /**
     * A JSON null for this key throws IllegalArgumentException in both JSON importers, so this
     * setter never sees a missing value.
     */
    @Override
    public void realmSet$driver_can_see_others_drivers(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.driver_can_see_others_driversIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.driver_can_see_others_driversIndex, value);
    }

    /**
     * Required boolean column.
     */
    @Override
    public boolean realmGet$driver_can_see_company_name() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.driver_can_see_company_nameIndex);
    }

    /**
     * Uses the primitive setter pattern with no null branch.
     */
    @Override
    public void realmSet$driver_can_see_company_name(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.driver_can_see_company_nameIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.driver_can_see_company_nameIndex, value);
    }

    /**
     * Last of the required boolean flags before the second list column in declaration order.
     */
    @Override
    public boolean realmGet$driver_can_create_asap_free_ride() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.driver_can_create_asap_free_rideIndex);
    }

    /**
     * During construction, a call rejected because defaults are not accepted returns without
     * touching the row.
     */
    @Override
    public void realmSet$driver_can_create_asap_free_ride(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.driver_can_create_asap_free_rideIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.driver_can_create_asap_free_rideIndex, value);
    }

    /**
     * Live list view of the driver address links, created on first use and cached in
     * driver_addressesRealmList so repeated calls return the same instance.
     */
    @Override
    public RealmList<DriverAddressRealm> realmGet$driver_addresses() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (driver_addressesRealmList != null) {
            // Returns the cached wrapper, which stays bound to this row's native list.
            return driver_addressesRealmList;
        } else {
            // The native list of links to DriverAddressRealm rows, stored in this row's column.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.driver_addressesIndex);
            driver_addressesRealmList = new RealmList<DriverAddressRealm>(DriverAddressRealm.class, osList, proxyState.getRealm$realm());
            return driver_addressesRealmList;
        }
    }

    /**
     * Replaces the address link list with value, or clears it for null, by the same rules as the
     * offices setter. Unmanaged items in a default list are copied into the realm first.
     */
    @Override
    public void realmSet$driver_addresses(RealmList<DriverAddressRealm> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Skipped when the JSON importer has said it will fill this list itself.
            if (proxyState.getExcludeFields$realm().contains("driver_addresses")) {
                return;
            }
            // An unmanaged default list is rebuilt from managed items. The code below still runs
            // afterwards to write the list.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<DriverAddressRealm> original = value;
                value = new RealmList<DriverAddressRealm>();
                for (DriverAddressRealm item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        // copyToRealm stores the unmanaged address and returns its managed
                        // counterpart, whose row index is what the list keeps.
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        // Reads the current native list so its length can be compared with the requested contents.
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.driver_addressesIndex);
        int objects = (value != null) ? value.size() : 0;
        // With equal lengths each slot is overwritten in place; for example, 2 stored and 2 given
        // means two setRow calls and no removals.
        if (objects == osList.size()) {
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                // Each element must be a valid managed object of this realm before its row index
                // is taken.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Unequal lengths: clear, then append. A null value stops right after the clear.
            osList.removeAll();
            if (value == null) {
                return;
            }
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Required integer column, narrowed to int on read. Both JSON importers reject a null for it.
     */
    @Override
    public int realmGet$automatic_wait_ride_state_update() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.automatic_wait_ride_state_updateIndex);
    }

    /**
     * An int parameter widens to long without loss, so any value written here reads back
     * unchanged.
     */
    @Override
    public void realmSet$automatic_wait_ride_state_update(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.automatic_wait_ride_state_updateIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.automatic_wait_ride_state_updateIndex, value);
    }

    /**
     * Required integer, stored as a 64-bit value and returned as int.
     */
    @Override
    public int realmGet$automatic_started_ride_state_update() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.automatic_started_ride_state_updateIndex);
    }

    /**
     * Same pattern as the other required integer setters, with no null case.
     */
    @Override
    public void realmSet$automatic_started_ride_state_update(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.automatic_started_ride_state_updateIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.automatic_started_ride_state_updateIndex, value);
    }

    /**
     * Required integer column, narrowed to int on read.
     */
    @Override
    public int realmGet$automatic_finished_ride_state_update() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.automatic_finished_ride_state_updateIndex);
    }

    /**
     * During construction the value is stored as a default only if defaults are accepted.
     */
    @Override
    public void realmSet$automatic_finished_ride_state_update(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.automatic_finished_ride_state_updateIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.automatic_finished_ride_state_updateIndex, value);
    }

    /**
     * Last of the four required integer columns; it is always written by the insert paths.
     */
    @Override
    public int realmGet$automatic_switch_to_way_to_status() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.automatic_switch_to_way_to_statusIndex);
    }

    /**
     * Writes the int through setLong after checkIfValid once construction is over.
     */
    @Override
    public void realmSet$automatic_switch_to_way_to_status(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.automatic_switch_to_way_to_statusIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.automatic_switch_to_way_to_statusIndex, value);
    }

    /**
     * Nullable integer column. isNull is checked first, so an empty column is returned as Java
     * null rather than a number.
     */
    @Override
    public Integer realmGet$show_min_before_ride() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.show_min_before_rideIndex)) {
            return null;
        }
        // Narrowed with an int cast. The setter stores only int values widened to long; for
        // example 15 is stored as 15L and read back as 15.
        return (int) proxyState.getRow$realm().getLong(columnInfo.show_min_before_rideIndex);
    }

    /**
     * Null stores an empty column. A non-null value is unboxed and widened to long, because
     * integer columns hold 64-bit values.
     */
    @Override
    public void realmSet$show_min_before_ride(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.show_min_before_rideIndex, row.getIndex(), true);
            } else {
                // (long)value unboxes the Integer and runs only in the non-null branch, so
                // unboxing cannot meet a null here.
                row.getTable().setLong(columnInfo.show_min_before_rideIndex, row.getIndex(), (long)value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.show_min_before_rideIndex);
        } else {
            // Outside construction the same split applies: setNull for null, setLong for a value.
            proxyState.getRow$realm().setLong(columnInfo.show_min_before_rideIndex, (long)value);
        }
    }

    /**
     * Nullable string, returned as stored.
     */
    @Override
    public String realmGet$bluetooth_driver_status_device_type() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.bluetooth_driver_status_device_typeIndex);
    }

    /**
     * Null goes to setNull in both branches, non-null text to setString.
     */
    @Override
    public void realmSet$bluetooth_driver_status_device_type(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.bluetooth_driver_status_device_typeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.bluetooth_driver_status_device_typeIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.bluetooth_driver_status_device_typeIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.bluetooth_driver_status_device_typeIndex, value);
        }
    }

    /**
     * Returns the linked BoundsRealm, or null when the link column is empty. getLink gives the
     * target row index, and realm.get wraps that row as BoundsRealm with acceptDefaultValue false
     * and no excluded fields.
     */
    @Override
    public BoundsRealm realmGet$bounds() {
        proxyState.getRealm$realm().checkIfValid();
        // Checked before getLink so an empty link never reaches the row lookup.
        if (proxyState.getRow$realm().isNullLink(columnInfo.boundsIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(BoundsRealm.class, proxyState.getRow$realm().getLink(columnInfo.boundsIndex), false, Collections.<String>emptyList());
    }

    /**
     * Sets or clears the single bounds link. Only a row index is stored, so value must already be,
     * or be turned into, a managed object of this realm.
     */
    @Override
    public void realmSet$bounds(BoundsRealm value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // When the JSON importer will set bounds itself, the default is not applied, so no
            // default row is created for it.
            if (proxyState.getExcludeFields$realm().contains("bounds")) {
                return;
            }
            // During construction, an unmanaged default object is copied into the realm first so
            // there is a row to point at.
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // Null clears the link; the row it pointed to stays in its table.
                row.nullifyLink(columnInfo.boundsIndex);
                return;
            }
            proxyState.checkValidObject(value);
            // Stores the target's row index as a default value, like the construction branch of
            // the scalar setters.
            row.getTable().setLink(columnInfo.boundsIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.boundsIndex);
            return;
        }
        // Outside construction, unmanaged values are not copied automatically. checkValidObject
        // throws for them, so callers must pass an object already managed by this realm.
        proxyState.checkValidObject(value);
        // Points this row's link column at the target row index.
        proxyState.getRow$realm().setLink(columnInfo.boundsIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * Nullable string column, returned as stored or as null.
     */
    @Override
    public String realmGet$gallevo_sdk_key() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.gallevo_sdk_keyIndex);
    }

    /**
     * Same null routing as the other nullable strings. toString prints this value as is.
     */
    @Override
    public void realmSet$gallevo_sdk_key(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.gallevo_sdk_keyIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.gallevo_sdk_keyIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.gallevo_sdk_keyIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.gallevo_sdk_keyIndex, value);
        }
    }

    /**
     * Second nullable integer. The isNull check makes an empty column read as null instead of a
     * number.
     */
    @Override
    public Integer realmGet$switch_count_down() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.switch_count_downIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.switch_count_downIndex);
    }

    /**
     * Null clears the column; other values are unboxed and stored as long.
     */
    @Override
    public void realmSet$switch_count_down(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.switch_count_downIndex, row.getIndex(), true);
            } else {
                // The unboxing cast is reached only when value is non-null.
                row.getTable().setLong(columnInfo.switch_count_downIndex, row.getIndex(), (long)value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.switch_count_downIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.switch_count_downIndex, (long)value);
        }
    }

    /**
     * Nullable string, read as stored.
     */
    @Override
    public String realmGet$driverSpaceUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.driverSpaceUrlIndex);
    }

    /**
     * Follows the nullable string pattern in both the construction and the normal branches.
     */
    @Override
    public void realmSet$driverSpaceUrl(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.driverSpaceUrlIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.driverSpaceUrlIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.driverSpaceUrlIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.driverSpaceUrlIndex, value);
        }
    }

    /**
     * Required boolean column, returned as stored.
     */
    @Override
    public boolean realmGet$is_delivery() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.is_deliveryIndex);
    }

    /**
     * Primitive setter with the shared construction handling and no null case.
     */
    @Override
    public void realmSet$is_delivery(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.is_deliveryIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.is_deliveryIndex, value);
    }

    /**
     * Returns the linked AutocompleteRealm, or null when the link column is empty. Like the bounds
     * getter, it wraps the target row through realm.get.
     */
    @Override
    public AutocompleteRealm realmGet$autocomplete() {
        proxyState.getRealm$realm().checkIfValid();
        // An empty link is reported as null before any lookup.
        if (proxyState.getRow$realm().isNullLink(columnInfo.autocompleteIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(AutocompleteRealm.class, proxyState.getRow$realm().getLink(columnInfo.autocompleteIndex), false, Collections.<String>emptyList());
    }

    /**
     * Sets or clears the autocomplete link by the same rules as the bounds setter.
     */
    @Override
    public void realmSet$autocomplete(AutocompleteRealm value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // An excluded autocomplete default is skipped because the JSON will supply it.
            if (proxyState.getExcludeFields$realm().contains("autocomplete")) {
                return;
            }
            // An unmanaged default is copied into the realm so that its row index can be stored.
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // Clearing the link does not delete the linked row.
                row.nullifyLink(columnInfo.autocompleteIndex);
                return;
            }
            proxyState.checkValidObject(value);
            row.getTable().setLink(columnInfo.autocompleteIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.autocompleteIndex);
            return;
        }
        // A value that is not a valid managed object of this realm is rejected before its row
        // index is read.
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.autocompleteIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * Declares the schema this class expects: 35 persisted properties, made up of 7 integers, 9
     * strings, 15 booleans, 2 list links and 2 object links. The order here must match the column
     * constructor and the builder count.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // 35 persisted properties and 0 computed ones. The first number must match the number of
        // add calls below and the size passed to the ColumnInfo base.
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("SaasCompanyRealm", 35, 0);
        // The three flags after the type are primary key, indexed and required. id is therefore a
        // required integer with no primary key and no index.
        builder.addPersistedProperty("id", RealmFieldType.INTEGER, false, false, true);
        // Strings are declared with required false, which is what lets their setters store null.
        builder.addPersistedProperty("name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("sponsoring", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("price_discount_for_sponsor", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("price_discount_for_referral", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("self_credit_account", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("locale", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("generic_autocomplete_url", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("allow_free_ride_in_advance", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("hpp_enabled", RealmFieldType.BOOLEAN, false, false, true);
        // List link to the SaasOfficeRealmV3 table; link properties take no nullability flag.
        builder.addPersistedLinkProperty("saas_offices", RealmFieldType.LIST, "SaasOfficeRealmV3");
        builder.addPersistedProperty("has_zones", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("driver_can_have_agenda", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("driver_can_access_reporting", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("driver_can_create_personal_ride", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("driver_can_access_average_note", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("driver_can_access_connection_time", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("driver_can_access_acceptance_rate", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("statistics_display_enabled", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("driver_can_see_others_drivers", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("driver_can_see_company_name", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("driver_can_create_asap_free_ride", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedLinkProperty("driver_addresses", RealmFieldType.LIST, "DriverAddressRealm");
        builder.addPersistedProperty("automatic_wait_ride_state_update", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("automatic_started_ride_state_update", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("automatic_finished_ride_state_update", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("automatic_switch_to_way_to_status", RealmFieldType.INTEGER, false, false, true);
        // One of the two optional integers, with switch_count_down. Their accessors use Integer so
        // that null can round-trip.
        builder.addPersistedProperty("show_min_before_ride", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("bluetooth_driver_status_device_type", RealmFieldType.STRING, false, false, false);
        // Single-object link that may be empty; the getter reports an empty link as null.
        builder.addPersistedLinkProperty("bounds", RealmFieldType.OBJECT, "BoundsRealm");
        builder.addPersistedProperty("gallevo_sdk_key", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("switch_count_down", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("driverSpaceUrl", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("is_delivery", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedLinkProperty("autocomplete", RealmFieldType.OBJECT, "AutocompleteRealm");
        return builder.build();
    }

    /**
     * Returns the schema built at class load, without rebuilding it.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds typed column indices for one opened realm, resolved against that realm's own schema.
     */
    public static SaasCompanyRealmColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new SaasCompanyRealmColumnInfo(schemaInfo);
    }

    /**
     * Name of the model class inside the realm, which is also the key used to find its object
     * schema.
     */
    public static String getSimpleClassName() {
        return "SaasCompanyRealm";
    }

    /**
     * The same internal name, exposed as a compile-time constant for code that needs it in a
     * constant expression.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "SaasCompanyRealm";
    }

    /**
     * Creates a managed object with createObjectInternal, then applies each key present in json. A
     * missing key keeps the value set during construction. A JSON null for a required column
     * throws IllegalArgumentException, while a JSON null for a nullable column, list or link
     * stores null or clears it. Nested objects and list items are built by the linked classes'
     * createOrUpdateUsingJsonObject with the same update flag. Needs an open write transaction,
     * because it creates rows.
     */
    public static SaasCompanyRealm createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // A capacity of 4 covers the four link fields, the only fields that can be excluded.
        final List<String> excludeFields = new ArrayList<String>(4);
        if (json.has("saas_offices")) {
            excludeFields.add("saas_offices");
        }
        if (json.has("driver_addresses")) {
            excludeFields.add("driver_addresses");
        }
        if (json.has("bounds")) {
            excludeFields.add("bounds");
        }
        if (json.has("autocomplete")) {
            excludeFields.add("autocomplete");
        }
        // acceptDefaultValue is true, so scalar defaults from construction are kept. Link defaults
        // named in excludeFields are skipped, so no rows are created for link defaults that the
        // JSON would replace.
        SaasCompanyRealm obj = realm.createObjectInternal(SaasCompanyRealm.class, true, excludeFields);

        // The managed object is used through the proxy interface, so each realmSet$ call writes
        // straight to the row.
        final com_evladex_chauffeur_model_realm_SaasCompanyRealmRealmProxyInterface objProxy = (com_evladex_chauffeur_model_realm_SaasCompanyRealmRealmProxyInterface) obj;
        // Each key is handled only when present, so a partial object updates only the fields it
        // names. For example, {"id":7} sets id and leaves every other column at its construction
        // value.
        if (json.has("id")) {
            // isNull is true for an explicit JSON null. The object created above is not removed
            // before the exception propagates.
            if (json.isNull("id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
            } else {
                // getInt also accepts numeric strings and doubles and truncates them; for example,
                // 7.9 becomes 7.
                objProxy.realmSet$id((int) json.getInt("id"));
            }
        }
        if (json.has("name")) {
            if (json.isNull("name")) {
                objProxy.realmSet$name(null);
            } else {
                // getString turns any non-null value into text, so 12 in the JSON is stored as
                // "12".
                objProxy.realmSet$name((String) json.getString("name"));
            }
        }
        if (json.has("sponsoring")) {
            if (json.isNull("sponsoring")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'sponsoring' to null.");
            } else {
                // getBoolean also accepts the strings "true" and "false"; any other value throws
                // JSONException.
                objProxy.realmSet$sponsoring((boolean) json.getBoolean("sponsoring"));
            }
        }
        if (json.has("price_discount_for_sponsor")) {
            if (json.isNull("price_discount_for_sponsor")) {
                objProxy.realmSet$price_discount_for_sponsor(null);
            } else {
                objProxy.realmSet$price_discount_for_sponsor((String) json.getString("price_discount_for_sponsor"));
            }
        }
        if (json.has("price_discount_for_referral")) {
            if (json.isNull("price_discount_for_referral")) {
                objProxy.realmSet$price_discount_for_referral(null);
            } else {
                objProxy.realmSet$price_discount_for_referral((String) json.getString("price_discount_for_referral"));
            }
        }
        if (json.has("self_credit_account")) {
            if (json.isNull("self_credit_account")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'self_credit_account' to null.");
            } else {
                objProxy.realmSet$self_credit_account((boolean) json.getBoolean("self_credit_account"));
            }
        }
        if (json.has("locale")) {
            if (json.isNull("locale")) {
                objProxy.realmSet$locale(null);
            } else {
                objProxy.realmSet$locale((String) json.getString("locale"));
            }
        }
        if (json.has("generic_autocomplete_url")) {
            if (json.isNull("generic_autocomplete_url")) {
                objProxy.realmSet$generic_autocomplete_url(null);
            } else {
                objProxy.realmSet$generic_autocomplete_url((String) json.getString("generic_autocomplete_url"));
            }
        }
        if (json.has("allow_free_ride_in_advance")) {
            if (json.isNull("allow_free_ride_in_advance")) {
                objProxy.realmSet$allow_free_ride_in_advance(null);
            } else {
                objProxy.realmSet$allow_free_ride_in_advance((String) json.getString("allow_free_ride_in_advance"));
            }
        }
        if (json.has("hpp_enabled")) {
            if (json.isNull("hpp_enabled")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'hpp_enabled' to null.");
            } else {
                objProxy.realmSet$hpp_enabled((boolean) json.getBoolean("hpp_enabled"));
            }
        }
        if (json.has("saas_offices")) {
            if (json.isNull("saas_offices")) {
                // An explicit null clears the managed list through the setter's removeAll path.
                objProxy.realmSet$saas_offices(null);
            } else {
                // Existing elements are removed first, so the array replaces the list rather than
                // adding to it; an empty array leaves the list empty.
                objProxy.realmGet$saas_offices().clear();
                JSONArray array = json.getJSONArray("saas_offices");
                for (int i = 0; i < array.length(); i++) {
                    // Each array element must be a JSON object, or getJSONObject throws
                    // JSONException.
                    SaasOfficeRealmV3 item = com_evladex_chauffeur_model_realm_SaasOfficeRealmV3RealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    // realmGet$saas_offices is called for each item but returns the cached
                    // wrapper, so no new list object is built each time.
                    objProxy.realmGet$saas_offices().add(item);
                }
            }
        }
        if (json.has("has_zones")) {
            if (json.isNull("has_zones")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'has_zones' to null.");
            } else {
                objProxy.realmSet$has_zones((boolean) json.getBoolean("has_zones"));
            }
        }
        if (json.has("driver_can_have_agenda")) {
            if (json.isNull("driver_can_have_agenda")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'driver_can_have_agenda' to null.");
            } else {
                objProxy.realmSet$driver_can_have_agenda((boolean) json.getBoolean("driver_can_have_agenda"));
            }
        }
        if (json.has("driver_can_access_reporting")) {
            if (json.isNull("driver_can_access_reporting")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'driver_can_access_reporting' to null.");
            } else {
                objProxy.realmSet$driver_can_access_reporting((boolean) json.getBoolean("driver_can_access_reporting"));
            }
        }
        if (json.has("driver_can_create_personal_ride")) {
            if (json.isNull("driver_can_create_personal_ride")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'driver_can_create_personal_ride' to null.");
            } else {
                objProxy.realmSet$driver_can_create_personal_ride((boolean) json.getBoolean("driver_can_create_personal_ride"));
            }
        }
        if (json.has("driver_can_access_average_note")) {
            if (json.isNull("driver_can_access_average_note")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'driver_can_access_average_note' to null.");
            } else {
                objProxy.realmSet$driver_can_access_average_note((boolean) json.getBoolean("driver_can_access_average_note"));
            }
        }
        if (json.has("driver_can_access_connection_time")) {
            if (json.isNull("driver_can_access_connection_time")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'driver_can_access_connection_time' to null.");
            } else {
                objProxy.realmSet$driver_can_access_connection_time((boolean) json.getBoolean("driver_can_access_connection_time"));
            }
        }
        if (json.has("driver_can_access_acceptance_rate")) {
            if (json.isNull("driver_can_access_acceptance_rate")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'driver_can_access_acceptance_rate' to null.");
            } else {
                objProxy.realmSet$driver_can_access_acceptance_rate((boolean) json.getBoolean("driver_can_access_acceptance_rate"));
            }
        }
        if (json.has("statistics_display_enabled")) {
            if (json.isNull("statistics_display_enabled")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'statistics_display_enabled' to null.");
            } else {
                objProxy.realmSet$statistics_display_enabled((boolean) json.getBoolean("statistics_display_enabled"));
            }
        }
        if (json.has("driver_can_see_others_drivers")) {
            if (json.isNull("driver_can_see_others_drivers")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'driver_can_see_others_drivers' to null.");
            } else {
                objProxy.realmSet$driver_can_see_others_drivers((boolean) json.getBoolean("driver_can_see_others_drivers"));
            }
        }
        if (json.has("driver_can_see_company_name")) {
            if (json.isNull("driver_can_see_company_name")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'driver_can_see_company_name' to null.");
            } else {
                objProxy.realmSet$driver_can_see_company_name((boolean) json.getBoolean("driver_can_see_company_name"));
            }
        }
        if (json.has("driver_can_create_asap_free_ride")) {
            if (json.isNull("driver_can_create_asap_free_ride")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'driver_can_create_asap_free_ride' to null.");
            } else {
                objProxy.realmSet$driver_can_create_asap_free_ride((boolean) json.getBoolean("driver_can_create_asap_free_ride"));
            }
        }
        if (json.has("driver_addresses")) {
            if (json.isNull("driver_addresses")) {
                objProxy.realmSet$driver_addresses(null);
            } else {
                // The address list is replaced, not appended to, by the same steps as the offices
                // list above.
                objProxy.realmGet$driver_addresses().clear();
                JSONArray array = json.getJSONArray("driver_addresses");
                for (int i = 0; i < array.length(); i++) {
                    // Each address element is created or updated by the address class and then
                    // appended in array order.
                    DriverAddressRealm item = com_evladex_chauffeur_model_realm_DriverAddressRealmRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$driver_addresses().add(item);
                }
            }
        }
        if (json.has("automatic_wait_ride_state_update")) {
            if (json.isNull("automatic_wait_ride_state_update")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'automatic_wait_ride_state_update' to null.");
            } else {
                objProxy.realmSet$automatic_wait_ride_state_update((int) json.getInt("automatic_wait_ride_state_update"));
            }
        }
        if (json.has("automatic_started_ride_state_update")) {
            if (json.isNull("automatic_started_ride_state_update")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'automatic_started_ride_state_update' to null.");
            } else {
                objProxy.realmSet$automatic_started_ride_state_update((int) json.getInt("automatic_started_ride_state_update"));
            }
        }
        if (json.has("automatic_finished_ride_state_update")) {
            if (json.isNull("automatic_finished_ride_state_update")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'automatic_finished_ride_state_update' to null.");
            } else {
                objProxy.realmSet$automatic_finished_ride_state_update((int) json.getInt("automatic_finished_ride_state_update"));
            }
        }
        if (json.has("automatic_switch_to_way_to_status")) {
            if (json.isNull("automatic_switch_to_way_to_status")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'automatic_switch_to_way_to_status' to null.");
            } else {
                objProxy.realmSet$automatic_switch_to_way_to_status((int) json.getInt("automatic_switch_to_way_to_status"));
            }
        }
        if (json.has("show_min_before_ride")) {
            if (json.isNull("show_min_before_ride")) {
                objProxy.realmSet$show_min_before_ride(null);
            } else {
                // Nullable integer: a number is stored through the Integer setter, and null clears
                // the column.
                objProxy.realmSet$show_min_before_ride((int) json.getInt("show_min_before_ride"));
            }
        }
        if (json.has("bluetooth_driver_status_device_type")) {
            if (json.isNull("bluetooth_driver_status_device_type")) {
                objProxy.realmSet$bluetooth_driver_status_device_type(null);
            } else {
                objProxy.realmSet$bluetooth_driver_status_device_type((String) json.getString("bluetooth_driver_status_device_type"));
            }
        }
        if (json.has("bounds")) {
            if (json.isNull("bounds")) {
                objProxy.realmSet$bounds(null);
            } else {
                // The nested object is created or updated by the bounds class and then linked. The
                // setter receives a managed object, so no extra copy is made.
                BoundsRealm boundsObj = com_evladex_chauffeur_model_realm_BoundsRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("bounds"), update);
                objProxy.realmSet$bounds(boundsObj);
            }
        }
        if (json.has("gallevo_sdk_key")) {
            if (json.isNull("gallevo_sdk_key")) {
                objProxy.realmSet$gallevo_sdk_key(null);
            } else {
                objProxy.realmSet$gallevo_sdk_key((String) json.getString("gallevo_sdk_key"));
            }
        }
        if (json.has("switch_count_down")) {
            if (json.isNull("switch_count_down")) {
                objProxy.realmSet$switch_count_down(null);
            } else {
                objProxy.realmSet$switch_count_down((int) json.getInt("switch_count_down"));
            }
        }
        if (json.has("driverSpaceUrl")) {
            if (json.isNull("driverSpaceUrl")) {
                objProxy.realmSet$driverSpaceUrl(null);
            } else {
                objProxy.realmSet$driverSpaceUrl((String) json.getString("driverSpaceUrl"));
            }
        }
        if (json.has("is_delivery")) {
            if (json.isNull("is_delivery")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'is_delivery' to null.");
            } else {
                objProxy.realmSet$is_delivery((boolean) json.getBoolean("is_delivery"));
            }
        }
        if (json.has("autocomplete")) {
            if (json.isNull("autocomplete")) {
                objProxy.realmSet$autocomplete(null);
            } else {
                // The autocomplete object is built by its own class from the nested JSON object
                // before being linked.
                AutocompleteRealm autocompleteObj = com_evladex_chauffeur_model_realm_AutocompleteRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("autocomplete"), update);
                objProxy.realmSet$autocomplete(autocompleteObj);
            }
        }
        // Returns the managed object, which already holds every change applied above.
        return obj;
    }

    /**
     * Parses one JSON object from reader into a new unmanaged SaasCompanyRealm, then copies the
     * finished object into the realm with a single copyToRealm call. Keys may appear in any order
     * and unknown names are skipped. A null for a required field consumes the null token and
     * throws IllegalArgumentException.
     */
    @SuppressWarnings("cast")
    public static SaasCompanyRealm createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        // A plain model instance rather than a proxy, so the setters called here only fill Java
        // fields until the final copy.
        final SaasCompanyRealm obj = new SaasCompanyRealm();
        final com_evladex_chauffeur_model_realm_SaasCompanyRealmRealmProxyInterface objProxy = (com_evladex_chauffeur_model_realm_SaasCompanyRealmRealmProxyInterface) obj;
        // The reader must be positioned at the start of an object, or beginObject throws.
        reader.beginObject();
        // Loops over name/value pairs until the closing brace; each branch must consume exactly
        // one value so the next nextName call lines up.
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                if (reader.peek() == JsonToken.NULL) {
                    // skipValue consumes the null token so the reader is past the value even
                    // though an exception follows.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
                } else {
                    objProxy.realmSet$id((int) reader.nextInt());
                }
            } else if (name.equals("name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$name(null);
                } else {
                    objProxy.realmSet$name((String) reader.nextString());
                }
            } else if (name.equals("sponsoring")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'sponsoring' to null.");
                } else {
                    objProxy.realmSet$sponsoring((boolean) reader.nextBoolean());
                }
            } else if (name.equals("price_discount_for_sponsor")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$price_discount_for_sponsor(null);
                } else {
                    objProxy.realmSet$price_discount_for_sponsor((String) reader.nextString());
                }
            } else if (name.equals("price_discount_for_referral")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$price_discount_for_referral(null);
                } else {
                    objProxy.realmSet$price_discount_for_referral((String) reader.nextString());
                }
            } else if (name.equals("self_credit_account")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'self_credit_account' to null.");
                } else {
                    objProxy.realmSet$self_credit_account((boolean) reader.nextBoolean());
                }
            } else if (name.equals("locale")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$locale(null);
                } else {
                    objProxy.realmSet$locale((String) reader.nextString());
                }
            } else if (name.equals("generic_autocomplete_url")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$generic_autocomplete_url(null);
                } else {
                    objProxy.realmSet$generic_autocomplete_url((String) reader.nextString());
                }
            } else if (name.equals("allow_free_ride_in_advance")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$allow_free_ride_in_advance(null);
                } else {
                    objProxy.realmSet$allow_free_ride_in_advance((String) reader.nextString());
                }
            } else if (name.equals("hpp_enabled")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'hpp_enabled' to null.");
                } else {
                    objProxy.realmSet$hpp_enabled((boolean) reader.nextBoolean());
                }
            } else if (name.equals("saas_offices")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$saas_offices(null);
                } else {
                    // A fresh unmanaged list is installed before items are appended, replacing
                    // whatever list the model held.
                    objProxy.realmSet$saas_offices(new RealmList<SaasOfficeRealmV3>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // The child parser reads one element object from the same reader and
                        // leaves it positioned after that element.
                        SaasOfficeRealmV3 item = com_evladex_chauffeur_model_realm_SaasOfficeRealmV3RealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$saas_offices().add(item);
                    }
                    // Closes the array; the reader is then positioned at the next key of the
                    // enclosing object.
                    reader.endArray();
                }
            } else if (name.equals("has_zones")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'has_zones' to null.");
                } else {
                    objProxy.realmSet$has_zones((boolean) reader.nextBoolean());
                }
            } else if (name.equals("driver_can_have_agenda")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'driver_can_have_agenda' to null.");
                } else {
                    objProxy.realmSet$driver_can_have_agenda((boolean) reader.nextBoolean());
                }
            } else if (name.equals("driver_can_access_reporting")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'driver_can_access_reporting' to null.");
                } else {
                    objProxy.realmSet$driver_can_access_reporting((boolean) reader.nextBoolean());
                }
            } else if (name.equals("driver_can_create_personal_ride")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'driver_can_create_personal_ride' to null.");
                } else {
                    objProxy.realmSet$driver_can_create_personal_ride((boolean) reader.nextBoolean());
                }
            } else if (name.equals("driver_can_access_average_note")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'driver_can_access_average_note' to null.");
                } else {
                    objProxy.realmSet$driver_can_access_average_note((boolean) reader.nextBoolean());
                }
            } else if (name.equals("driver_can_access_connection_time")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'driver_can_access_connection_time' to null.");
                } else {
                    objProxy.realmSet$driver_can_access_connection_time((boolean) reader.nextBoolean());
                }
            } else if (name.equals("driver_can_access_acceptance_rate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'driver_can_access_acceptance_rate' to null.");
                } else {
                    objProxy.realmSet$driver_can_access_acceptance_rate((boolean) reader.nextBoolean());
                }
            } else if (name.equals("statistics_display_enabled")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'statistics_display_enabled' to null.");
                } else {
                    objProxy.realmSet$statistics_display_enabled((boolean) reader.nextBoolean());
                }
            } else if (name.equals("driver_can_see_others_drivers")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'driver_can_see_others_drivers' to null.");
                } else {
                    objProxy.realmSet$driver_can_see_others_drivers((boolean) reader.nextBoolean());
                }
            } else if (name.equals("driver_can_see_company_name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'driver_can_see_company_name' to null.");
                } else {
                    objProxy.realmSet$driver_can_see_company_name((boolean) reader.nextBoolean());
                }
            } else if (name.equals("driver_can_create_asap_free_ride")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'driver_can_create_asap_free_ride' to null.");
                } else {
                    objProxy.realmSet$driver_can_create_asap_free_ride((boolean) reader.nextBoolean());
                }
            } else if (name.equals("driver_addresses")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$driver_addresses(null);
                } else {
                    objProxy.realmSet$driver_addresses(new RealmList<DriverAddressRealm>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // Address elements are parsed from the shared reader one at a time and
                        // appended in order.
                        DriverAddressRealm item = com_evladex_chauffeur_model_realm_DriverAddressRealmRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$driver_addresses().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("automatic_wait_ride_state_update")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'automatic_wait_ride_state_update' to null.");
                } else {
                    objProxy.realmSet$automatic_wait_ride_state_update((int) reader.nextInt());
                }
            } else if (name.equals("automatic_started_ride_state_update")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'automatic_started_ride_state_update' to null.");
                } else {
                    objProxy.realmSet$automatic_started_ride_state_update((int) reader.nextInt());
                }
            } else if (name.equals("automatic_finished_ride_state_update")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'automatic_finished_ride_state_update' to null.");
                } else {
                    objProxy.realmSet$automatic_finished_ride_state_update((int) reader.nextInt());
                }
            } else if (name.equals("automatic_switch_to_way_to_status")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'automatic_switch_to_way_to_status' to null.");
                } else {
                    objProxy.realmSet$automatic_switch_to_way_to_status((int) reader.nextInt());
                }
            } else if (name.equals("show_min_before_ride")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$show_min_before_ride(null);
                } else {
                    objProxy.realmSet$show_min_before_ride((int) reader.nextInt());
                }
            } else if (name.equals("bluetooth_driver_status_device_type")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$bluetooth_driver_status_device_type(null);
                } else {
                    objProxy.realmSet$bluetooth_driver_status_device_type((String) reader.nextString());
                }
            } else if (name.equals("bounds")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$bounds(null);
                } else {
                    // The bounds object is parsed by its own class, which consumes the whole
                    // nested object from the reader.
                    BoundsRealm boundsObj = com_evladex_chauffeur_model_realm_BoundsRealmRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$bounds(boundsObj);
                }
            } else if (name.equals("gallevo_sdk_key")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$gallevo_sdk_key(null);
                } else {
                    objProxy.realmSet$gallevo_sdk_key((String) reader.nextString());
                }
            } else if (name.equals("switch_count_down")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$switch_count_down(null);
                } else {
                    objProxy.realmSet$switch_count_down((int) reader.nextInt());
                }
            } else if (name.equals("driverSpaceUrl")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$driverSpaceUrl(null);
                } else {
                    objProxy.realmSet$driverSpaceUrl((String) reader.nextString());
                }
            } else if (name.equals("is_delivery")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'is_delivery' to null.");
                } else {
                    objProxy.realmSet$is_delivery((boolean) reader.nextBoolean());
                }
            } else if (name.equals("autocomplete")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$autocomplete(null);
                } else {
                    AutocompleteRealm autocompleteObj = com_evladex_chauffeur_model_realm_AutocompleteRealmRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$autocomplete(autocompleteObj);
                }
            } else {
                // Names outside the schema are skipped together with their value, including nested
                // objects or arrays.
                reader.skipValue();
            }
        }
        // Consumes the closing brace of this object.
        reader.endObject();
        // copyToRealm copies the unmanaged object and its linked objects into the realm and
        // returns the managed proxy; it needs an open write transaction.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns a managed counterpart of object in realm. A proxy managed by a realm on another
     * thread is rejected, and one managed by a realm with the same file path is returned
     * unchanged. Anything else is looked up in cache and, if absent, copied field by field with
     * copy.
     */
    public static SaasCompanyRealm copyOrUpdate(Realm realm, SaasCompanyRealm object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            // An unmanaged instance has no realm and falls through to copying.
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = realmObjectProxy.realmGet$proxyState().getRealm$realm();
                // Realm objects belong to the thread of their realm, so an object from another
                // thread's realm is refused with IllegalArgumentException.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // The same path means the same file, so the object already lives there and needs
                // no copy; an object from a different file on the same thread is copied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // cache maps source objects to copies already made, so a source reached twice in one
        // operation gives one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (SaasCompanyRealm) cachedRealmObject;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new managed row with defaults rejected, then copies every field from newObject.
     * Links are resolved through cache first, and otherwise through the linked classes'
     * copyOrUpdate with the same update flag and cache.
     */
    public static SaasCompanyRealm copy(Realm realm, SaasCompanyRealm newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (SaasCompanyRealm) cachedRealmObject;
        } else {
            // rejecting default values
            SaasCompanyRealm realmObject = realm.createObjectInternal(SaasCompanyRealm.class, false, Collections.<String>emptyList());
            // Registered before any link is followed, so a cycle leading back to newObject
            // resolves to this row instead of recursing without end.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            final com_evladex_chauffeur_model_realm_SaasCompanyRealmRealmProxyInterface realmObjectSource = (com_evladex_chauffeur_model_realm_SaasCompanyRealmRealmProxyInterface) newObject;
            final com_evladex_chauffeur_model_realm_SaasCompanyRealmRealmProxyInterface realmObjectCopy = (com_evladex_chauffeur_model_realm_SaasCompanyRealmRealmProxyInterface) realmObject;
            // Values are read through the proxy interface, which works for plain instances and for
            // proxies managed by another realm.
            realmObjectCopy.realmSet$id(realmObjectSource.realmGet$id());
            realmObjectCopy.realmSet$name(realmObjectSource.realmGet$name());
            realmObjectCopy.realmSet$sponsoring(realmObjectSource.realmGet$sponsoring());
            realmObjectCopy.realmSet$price_discount_for_sponsor(realmObjectSource.realmGet$price_discount_for_sponsor());
            realmObjectCopy.realmSet$price_discount_for_referral(realmObjectSource.realmGet$price_discount_for_referral());
            realmObjectCopy.realmSet$self_credit_account(realmObjectSource.realmGet$self_credit_account());
            realmObjectCopy.realmSet$locale(realmObjectSource.realmGet$locale());
            realmObjectCopy.realmSet$generic_autocomplete_url(realmObjectSource.realmGet$generic_autocomplete_url());
            realmObjectCopy.realmSet$allow_free_ride_in_advance(realmObjectSource.realmGet$allow_free_ride_in_advance());
            realmObjectCopy.realmSet$hpp_enabled(realmObjectSource.realmGet$hpp_enabled());

            // A null source list leaves the copy's list as created. It is empty, because the
            // setter skipped defaults during construction.
            RealmList<SaasOfficeRealmV3> saas_officesList = realmObjectSource.realmGet$saas_offices();
            if (saas_officesList != null) {
                RealmList<SaasOfficeRealmV3> saas_officesRealmList = realmObjectCopy.realmGet$saas_offices();
                // Cleared before filling, so the copy holds exactly the source's elements in the
                // source's order.
                saas_officesRealmList.clear();
                for (int i = 0; i < saas_officesList.size(); i++) {
                    SaasOfficeRealmV3 saas_officesItem = saas_officesList.get(i);
                    // An element already copied in this operation is reused; otherwise the offices
                    // class's copyOrUpdate decides whether to reuse, reject or copy it.
                    SaasOfficeRealmV3 cachesaas_offices = (SaasOfficeRealmV3) cache.get(saas_officesItem);
                    if (cachesaas_offices != null) {
                        saas_officesRealmList.add(cachesaas_offices);
                    } else {
                        saas_officesRealmList.add(com_evladex_chauffeur_model_realm_SaasOfficeRealmV3RealmProxy.copyOrUpdate(realm, saas_officesItem, update, cache));
                    }
                }
            }

            realmObjectCopy.realmSet$has_zones(realmObjectSource.realmGet$has_zones());
            realmObjectCopy.realmSet$driver_can_have_agenda(realmObjectSource.realmGet$driver_can_have_agenda());
            realmObjectCopy.realmSet$driver_can_access_reporting(realmObjectSource.realmGet$driver_can_access_reporting());
            realmObjectCopy.realmSet$driver_can_create_personal_ride(realmObjectSource.realmGet$driver_can_create_personal_ride());
            realmObjectCopy.realmSet$driver_can_access_average_note(realmObjectSource.realmGet$driver_can_access_average_note());
            realmObjectCopy.realmSet$driver_can_access_connection_time(realmObjectSource.realmGet$driver_can_access_connection_time());
            realmObjectCopy.realmSet$driver_can_access_acceptance_rate(realmObjectSource.realmGet$driver_can_access_acceptance_rate());
            realmObjectCopy.realmSet$statistics_display_enabled(realmObjectSource.realmGet$statistics_display_enabled());
            realmObjectCopy.realmSet$driver_can_see_others_drivers(realmObjectSource.realmGet$driver_can_see_others_drivers());
            realmObjectCopy.realmSet$driver_can_see_company_name(realmObjectSource.realmGet$driver_can_see_company_name());
            realmObjectCopy.realmSet$driver_can_create_asap_free_ride(realmObjectSource.realmGet$driver_can_create_asap_free_ride());

            RealmList<DriverAddressRealm> driver_addressesList = realmObjectSource.realmGet$driver_addresses();
            if (driver_addressesList != null) {
                RealmList<DriverAddressRealm> driver_addressesRealmList = realmObjectCopy.realmGet$driver_addresses();
                driver_addressesRealmList.clear();
                for (int i = 0; i < driver_addressesList.size(); i++) {
                    DriverAddressRealm driver_addressesItem = driver_addressesList.get(i);
                    // Address elements use the same reuse-or-copy rule as the offices list.
                    DriverAddressRealm cachedriver_addresses = (DriverAddressRealm) cache.get(driver_addressesItem);
                    if (cachedriver_addresses != null) {
                        driver_addressesRealmList.add(cachedriver_addresses);
                    } else {
                        driver_addressesRealmList.add(com_evladex_chauffeur_model_realm_DriverAddressRealmRealmProxy.copyOrUpdate(realm, driver_addressesItem, update, cache));
                    }
                }
            }

            realmObjectCopy.realmSet$automatic_wait_ride_state_update(realmObjectSource.realmGet$automatic_wait_ride_state_update());
            realmObjectCopy.realmSet$automatic_started_ride_state_update(realmObjectSource.realmGet$automatic_started_ride_state_update());
            realmObjectCopy.realmSet$automatic_finished_ride_state_update(realmObjectSource.realmGet$automatic_finished_ride_state_update());
            realmObjectCopy.realmSet$automatic_switch_to_way_to_status(realmObjectSource.realmGet$automatic_switch_to_way_to_status());
            realmObjectCopy.realmSet$show_min_before_ride(realmObjectSource.realmGet$show_min_before_ride());
            realmObjectCopy.realmSet$bluetooth_driver_status_device_type(realmObjectSource.realmGet$bluetooth_driver_status_device_type());

            // A null source link clears the copy's link; otherwise the target is taken from cache
            // or copied.
            BoundsRealm boundsObj = realmObjectSource.realmGet$bounds();
            if (boundsObj == null) {
                realmObjectCopy.realmSet$bounds(null);
            } else {
                // Reusing the cached copy keeps two links to the same source object pointing at
                // one row.
                BoundsRealm cachebounds = (BoundsRealm) cache.get(boundsObj);
                if (cachebounds != null) {
                    realmObjectCopy.realmSet$bounds(cachebounds);
                } else {
                    realmObjectCopy.realmSet$bounds(com_evladex_chauffeur_model_realm_BoundsRealmRealmProxy.copyOrUpdate(realm, boundsObj, update, cache));
                }
            }

            realmObjectCopy.realmSet$gallevo_sdk_key(realmObjectSource.realmGet$gallevo_sdk_key());
            realmObjectCopy.realmSet$switch_count_down(realmObjectSource.realmGet$switch_count_down());
            realmObjectCopy.realmSet$driverSpaceUrl(realmObjectSource.realmGet$driverSpaceUrl());
            realmObjectCopy.realmSet$is_delivery(realmObjectSource.realmGet$is_delivery());

            // The autocomplete link follows the same null, cache and copy sequence as bounds.
            AutocompleteRealm autocompleteObj = realmObjectSource.realmGet$autocomplete();
            if (autocompleteObj == null) {
                realmObjectCopy.realmSet$autocomplete(null);
            } else {
                AutocompleteRealm cacheautocomplete = (AutocompleteRealm) cache.get(autocompleteObj);
                if (cacheautocomplete != null) {
                    realmObjectCopy.realmSet$autocomplete(cacheautocomplete);
                } else {
                    realmObjectCopy.realmSet$autocomplete(com_evladex_chauffeur_model_realm_AutocompleteRealmRealmProxy.copyOrUpdate(realm, autocompleteObj, update, cache));
                }
            }
            // Returns the managed object registered in cache at the start of the copy.
            return realmObject;
        }
    }

    /**
     * Writes object as a new row through native table calls, without building a proxy, and returns
     * the new row index. An object already managed by this realm path only returns its current
     * index. Null values in nullable columns are skipped, and linked objects are inserted
     * recursively unless cache already holds their row. Needs an open write transaction.
     */
    public static long insert(Realm realm, SaasCompanyRealm object, Map<RealmModel,Long> cache) {
        // For an object managed by the realm with this path, the existing row index is returned
        // and nothing is written.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(SaasCompanyRealm.class);
        // The native table pointer is fetched once and reused by every static nativeSet call
        // below.
        long tableNativePtr = table.getNativePtr();
        SaasCompanyRealmColumnInfo columnInfo = (SaasCompanyRealmColumnInfo) realm.getSchema().getColumnInfo(SaasCompanyRealm.class);
        // createRow appends an empty row and returns its index; the columns are then filled in
        // declaration order.
        long rowIndex = OsObject.createRow(table);
        // Caching the index before links are followed lets cyclic references point back at this
        // row instead of inserting it again.
        cache.put(object, rowIndex);
        // The final false marks each write as an ordinary value rather than a default.
        Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, ((com_evladex_chauffeur_model_realm_SaasCompanyRealmRealmProxyInterface)object).realmGet$id(), false);
        String realmGet$name = ((com_evladex_chauffeur_model_realm_SaasCompanyRealmRealmProxyInterface)object).realmGet$name();
        // A null string is skipped, leaving the new row's column in its initial state.
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.sponsoringIndex, rowIndex, ((com_evladex_chauffeur_model_realm_SaasCompanyRealmRealmProxyInterface)object).realmGet$sponsoring(), false);
        String realmGet$price_discount_for_sponsor = ((com_evladex_chauffeur_model_realm_SaasCompanyRealmRealmProxyInterface)object).realmGet$price_discount_for_sponsor();
        if (realmGet$price_discount_for_sponsor != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.price_discount_for_sponsorIndex, rowIndex, realmGet$price_discount_for_sponsor, false);
        }
        String realmGet$price_discount_for_referral = ((com_evladex_chauffeur_model_realm_SaasCompanyRealmRealmProxyInterface)object).realmGet$price_discount_for_referral();
        if (realmGet$price_discount_for_referral != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.price_discount_for_referralIndex, rowIndex, realmGet$price_discount_for_referral, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.self_credit_accountIndex, rowIndex, ((com_evladex_chauffeur_model_realm_SaasCompanyRealmRealmProxyInterface)object).realmGet$self_credit_account(), false);
        String realmGet$locale = ((com_evladex_chauffeur_model_realm_SaasCompanyRealmRealmProxyInterface)object).realmGet$locale();
        if (realmGet$locale != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.localeIndex, rowIndex, realmGet$locale, false);
        }
        String realmGet$generic_autocomplete_url = ((com_evladex_chauffeur_model_realm_SaasCompanyRealmRealmProxyInterface)object).realmGet$generic_autocomplete_url();
        if (realmGet$generic_autocomplete_url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.generic_autocomplete_urlIndex, rowIndex, realmGet$generic_autocomplete_url, false);
        }
        String realmGet$allow_free_ride_in_advance = ((com_evladex_chauffeur_model_realm_SaasCompanyRealmRealmProxyInterface)object).realmGet$allow_free_ride_in_advance();
        if (realmGet$allow_free_ride_in_advance != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.allow_free_ride_in_advanceIndex, rowIndex, realmGet$allow_free_ride_in_advance, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.hpp_enabledIndex, rowIndex, ((com_evladex_chauffeur_model_realm_SaasCompanyRealmRealmProxyInterface)object).realmGet$hpp_enabled(), false);

        RealmList<SaasOfficeRealmV3> saas_offices = ((com_evladex_chauffeur_model_realm_SaasCompanyRealmRealmProxyInterface)object).realmGet$saas_offices();
        if (saas_offices != null) {
            // The OsList is bound to the new row's list column. That list starts empty, so
            // elements are only appended.
            OsList saas_officesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.saas_officesIndex);
            for (SaasOfficeRealmV3 saas_officesItem : saas_offices) {
                // An item already written in this batch reuses its row index; the same office
                // linked twice gives two list entries pointing at one row.
                Long cacheItemIndexsaas_offices = cache.get(saas_officesItem);
                if (cacheItemIndexsaas_offices == null) {
                    // An item not yet in cache is inserted by the offices class, which records it
                    // in cache as well.
                    cacheItemIndexsaas_offices = com_evladex_chauffeur_model_realm_SaasOfficeRealmV3RealmProxy.insert(realm, saas_officesItem, cache);
                }
                saas_officesOsList.addRow(cacheItemIndexsaas_offices);
            }
        }

        Table.nativeSetBoolean(tableNativePtr, columnInfo.has_zonesIndex, rowIndex, ((com_evladex_chauffeur_model_realm_SaasCompanyRealmRealmProxyInterface)object).realmGet$has_zones(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.driver_can_have_agendaIndex, rowIndex, ((com_evladex_chauffeur_model_realm_SaasCompanyRealmRealmProxyInterface)object).realmGet$driver_can_have_agenda(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.driver_can_access_reportingIndex, rowIndex, ((com_evladex_chauffeur_model_realm_SaasCompanyRealmRealmProxyInterface)object).realmGet$driver_can_access_reporting(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.driver_can_create_personal_rideIndex, rowIndex, ((com_evladex_chauffeur_model_realm_SaasCompanyRealmRealmProxyInterface)object).realmGet$driver_can_create_personal_ride(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.driver_can_access_average_noteIndex, rowIndex, ((com_evladex_chauffeur_model_realm_SaasCompanyRealmRealmProxyInterface)object).realmGet$driver_can_access_average_note(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.driver_can_access_connection_timeIndex, rowIndex, ((com_evladex_chauffeur_model_realm_SaasCompanyRealmRealmProxyInterface)object).realmGet$driver_can_access_connection_time(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.driver_can_access_acceptance_rateIndex, rowIndex, ((com_evladex_chauffeur_model_realm_SaasCompanyRealmRealmProxyInterface)object).realmGet$driver_can_access_acceptance_rate(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.statistics_display_enabledIndex, rowIndex, ((com_evladex_chauffeur_model_realm_SaasCompanyRealmRealmProxyInterface)object).realmGet$statistics_display_enabled(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.driver_can_see_others_driversIndex, rowIndex, ((com_evladex_chauffeur_model_realm_SaasCompanyRealmRealmProxyInterface)object).realmGet$driver_can_see_others_drivers(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.driver_can_see_company_nameIndex, rowIndex, ((com_evladex_chauffeur_model_realm_SaasCompanyRealmRealmProxyInterface)object).realmGet$driver_can_see_company_name(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.driver_can_create_asap_free_rideIndex, rowIndex, ((com_evladex_chauffeur_model_realm_SaasCompanyRealmRealmProxyInterface)object).realmGet$driver_can_create_asap_free_ride(), false);

        RealmList<DriverAddressRealm> driver_addresses = ((com_evladex_chauffeur_model_realm_SaasCompanyRealmRealmProxyInterface)object).realmGet$driver_addresses();
        if (driver_addresses != null) {
            OsList driver_addressesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.driver_addressesIndex);
            for (DriverAddressRealm driver_addressesItem : driver_addresses) {
                Long cacheItemIndexdriver_addresses = cache.get(driver_addressesItem);
                if (cacheItemIndexdriver_addresses == null) {
                    // An address not seen before is inserted by its own class, and the returned
                    // row index is appended.
                    cacheItemIndexdriver_addresses = com_evladex_chauffeur_model_realm_DriverAddressRealmRealmProxy.insert(realm, driver_addressesItem, cache);
                }
                driver_addressesOsList.addRow(cacheItemIndexdriver_addresses);
            }
        }

        Table.nativeSetLong(tableNativePtr, columnInfo.automatic_wait_ride_state_updateIndex, rowIndex, ((com_evladex_chauffeur_model_realm_SaasCompanyRealmRealmProxyInterface)object).realmGet$automatic_wait_ride_state_update(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.automatic_started_ride_state_updateIndex, rowIndex, ((com_evladex_chauffeur_model_realm_SaasCompanyRealmRealmProxyInterface)object).realmGet$automatic_started_ride_state_update(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.automatic_finished_ride_state_updateIndex, rowIndex, ((com_evladex_chauffeur_model_realm_SaasCompanyRealmRealmProxyInterface)object).realmGet$automatic_finished_ride_state_update(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.automatic_switch_to_way_to_statusIndex, rowIndex, ((com_evladex_chauffeur_model_realm_SaasCompanyRealmRealmProxyInterface)object).realmGet$automatic_switch_to_way_to_status(), false);
        Integer realmGet$show_min_before_ride = ((com_evladex_chauffeur_model_realm_SaasCompanyRealmRealmProxyInterface)object).realmGet$show_min_before_ride();
        // The nullable integer is written only when present; otherwise the column keeps its
        // initial state.
        if (realmGet$show_min_before_ride != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.show_min_before_rideIndex, rowIndex, realmGet$show_min_before_ride, false);
        }
        String realmGet$bluetooth_driver_status_device_type = ((com_evladex_chauffeur_model_realm_SaasCompanyRealmRealmProxyInterface)object).realmGet$bluetooth_driver_status_device_type();
        if (realmGet$bluetooth_driver_status_device_type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bluetooth_driver_status_device_typeIndex, rowIndex, realmGet$bluetooth_driver_status_device_type, false);
        }

        BoundsRealm boundsObj = ((com_evladex_chauffeur_model_realm_SaasCompanyRealmRealmProxyInterface)object).realmGet$bounds();
        if (boundsObj != null) {
            Long cachebounds = cache.get(boundsObj);
            if (cachebounds == null) {
                // A bounds object not yet written is inserted first, so that the link can store
                // its row index.
                cachebounds = com_evladex_chauffeur_model_realm_BoundsRealmRealmProxy.insert(realm, boundsObj, cache);
            }
            // Links the new row to the bounds row by index, as an ordinary value.
            Table.nativeSetLink(tableNativePtr, columnInfo.boundsIndex, rowIndex, cachebounds, false);
        }

        String realmGet$gallevo_sdk_key = ((com_evladex_chauffeur_model_realm_SaasCompanyRealmRealmProxyInterface)object).realmGet$gallevo_sdk_key();
        if (realmGet$gallevo_sdk_key != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.gallevo_sdk_keyIndex, rowIndex, realmGet$gallevo_sdk_key, false);
        }
        Integer realmGet$switch_count_down = ((com_evladex_chauffeur_model_realm_SaasCompanyRealmRealmProxyInterface)object).realmGet$switch_count_down();
        if (realmGet$switch_count_down != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.switch_count_downIndex, rowIndex, realmGet$switch_count_down, false);
        }
        String realmGet$driverSpaceUrl = ((com_evladex_chauffeur_model_realm_SaasCompanyRealmRealmProxyInterface)object).realmGet$driverSpaceUrl();
        if (realmGet$driverSpaceUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.driverSpaceUrlIndex, rowIndex, realmGet$driverSpaceUrl, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.is_deliveryIndex, rowIndex, ((com_evladex_chauffeur_model_realm_SaasCompanyRealmRealmProxyInterface)object).realmGet$is_delivery(), false);

        AutocompleteRealm autocompleteObj = ((com_evladex_chauffeur_model_realm_SaasCompanyRealmRealmProxyInterface)object).realmGet$autocomplete();
        if (autocompleteObj != null) {
            Long cacheautocomplete = cache.get(autocompleteObj);
            if (cacheautocomplete == null) {
                // The autocomplete target is inserted on demand, then linked by row index.
                cacheautocomplete = com_evladex_chauffeur_model_realm_AutocompleteRealmRealmProxy.insert(realm, autocompleteObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.autocompleteIndex, rowIndex, cacheautocomplete, false);
        }
        // Returns the index of the newly created row.
        return rowIndex;
    }

    /**
     * Inserts every object from the iterator, reusing one table pointer and one column lookup for
     * the whole loop. Objects already in cache are skipped, and objects already managed by this
     * realm path only record their existing index. Nothing is returned; callers read the row
     * indices from cache.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(SaasCompanyRealm.class);
        long tableNativePtr = table.getNativePtr();
        SaasCompanyRealmColumnInfo columnInfo = (SaasCompanyRealmColumnInfo) realm.getSchema().getColumnInfo(SaasCompanyRealm.class);
        SaasCompanyRealm object = null;
        while (objects.hasNext()) {
            object = (SaasCompanyRealm) objects.next();
            // An object written earlier, for example as a linked child of a previous element, is
            // not inserted a second time.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                // Records the existing row so later links to this object resolve without a new
                // row.
                cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            // Each new object gets a fresh row, cached before its links are followed.
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, ((com_evladex_chauffeur_model_realm_SaasCompanyRealmRealmProxyInterface)object).realmGet$id(), false);
            String realmGet$name = ((com_evladex_chauffeur_model_realm_SaasCompanyRealmRealmProxyInterface)object).realmGet$name();
            if (realmGet$name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.sponsoringIndex, rowIndex, ((com_evladex_chauffeur_model_realm_SaasCompanyRealmRealmProxyInterface)object).realmGet$sponsoring(), false);
            String realmGet$price_discount_for_sponsor = ((com_evladex_chauffeur_model_realm_SaasCompanyRealmRealmProxyInterface)object).realmGet$price_discount_for_sponsor();
            if (realmGet$price_discount_for_sponsor != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.price_discount_for_sponsorIndex, rowIndex, realmGet$price_discount_for_sponsor, false);
            }
            String realmGet$price_discount_for_referral = ((com_evladex_chauffeur_model_realm_SaasCompanyRealmRealmProxyInterface)object).realmGet$price_discount_for_referral();
            if (realmGet$price_discount_for_referral != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.price_discount_for_referralIndex, rowIndex, realmGet$price_discount_for_referral, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.self_credit_accountIndex, rowIndex, ((com_evladex_chauffeur_model_realm_SaasCompanyRealmRealmProxyInterface)object).realmGet$self_credit_account(), false);
            String realmGet$locale = ((com_evladex_chauffeur_model_realm_SaasCompanyRealmRealmProxyInterface)object).realmGet$locale();
            if (realmGet$locale != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.localeIndex, rowIndex, realmGet$locale, false);
            }
            String realmGet$generic_autocomplete_url = ((com_evladex_chauffeur_model_realm_SaasCompanyRealmRealmProxyInterface)object).realmGet$generic_autocomplete_url();
            if (realmGet$generic_autocomplete_url != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.generic_autocomplete_urlIndex, rowIndex, realmGet$generic_autocomplete_url, false);
            }
            String realmGet$allow_free_ride_in_advance = ((com_evladex_chauffeur_model_realm_SaasCompanyRealmRealmProxyInterface)object).realmGet$allow_free_ride_in_advance();
            if (realmGet$allow_free_ride_in_advance != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.allow_free_ride_in_advanceIndex, rowIndex, realmGet$allow_free_ride_in_advance, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.hpp_enabledIndex, rowIndex, ((com_evladex_chauffeur_model_realm_SaasCompanyRealmRealmProxyInterface)object).realmGet$hpp_enabled(), false);

            RealmList<SaasOfficeRealmV3> saas_offices = ((com_evladex_chauffeur_model_realm_SaasCompanyRealmRealmProxyInterface)object).realmGet$saas_offices();
            if (saas_offices != null) {
                OsList saas_officesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.saas_officesIndex);
                for (SaasOfficeRealmV3 saas_officesItem : saas_offices) {
                    Long cacheItemIndexsaas_offices = cache.get(saas_officesItem);
                    if (cacheItemIndexsaas_offices == null) {
                        cacheItemIndexsaas_offices = com_evladex_chauffeur_model_realm_SaasOfficeRealmV3RealmProxy.insert(realm, saas_officesItem, cache);
                    }
                    saas_officesOsList.addRow(cacheItemIndexsaas_offices);
                }
            }

            Table.nativeSetBoolean(tableNativePtr, columnInfo.has_zonesIndex, rowIndex, ((com_evladex_chauffeur_model_realm_SaasCompanyRealmRealmProxyInterface)object).realmGet$has_zones(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.driver_can_have_agendaIndex, rowIndex, ((com_evladex_chauffeur_model_realm_SaasCompanyRealmRealmProxyInterface)object).realmGet$driver_can_have_agenda(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.driver_can_access_reportingIndex, rowIndex, ((com_evladex_chauffeur_model_realm_SaasCompanyRealmRealmProxyInterface)object).realmGet$driver_can_access_reporting(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.driver_can_create_personal_rideIndex, rowIndex, ((com_evladex_chauffeur_model_realm_SaasCompanyRealmRealmProxyInterface)object).realmGet$driver_can_create_personal_ride(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.driver_can_access_average_noteIndex, rowIndex, ((com_evladex_chauffeur_model_realm_SaasCompanyRealmRealmProxyInterface)object).realmGet$driver_can_access_average_note(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.driver_can_access_connection_timeIndex, rowIndex, ((com_evladex_chauffeur_model_realm_SaasCompanyRealmRealmProxyInterface)object).realmGet$driver_can_access_connection_time(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.driver_can_access_acceptance_rateIndex, rowIndex, ((com_evladex_chauffeur_model_realm_SaasCompanyRealmRealmProxyInterface)object).realmGet$driver_can_access_acceptance_rate(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.statistics_display_enabledIndex, rowIndex, ((com_evladex_chauffeur_model_realm_SaasCompanyRealmRealmProxyInterface)object).realmGet$statistics_display_enabled(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.driver_can_see_others_driversIndex, rowIndex, ((com_evladex_chauffeur_model_realm_SaasCompanyRealmRealmProxyInterface)object).realmGet$driver_can_see_others_drivers(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.driver_can_see_company_nameIndex, rowIndex, ((com_evladex_chauffeur_model_realm_SaasCompanyRealmRealmProxyInterface)object).realmGet$driver_can_see_company_name(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.driver_can_create_asap_free_rideIndex, rowIndex, ((com_evladex_chauffeur_model_realm_SaasCompanyRealmRealmProxyInterface)object).realmGet$driver_can_create_asap_free_ride(), false);

            RealmList<DriverAddressRealm> driver_addresses = ((com_evladex_chauffeur_model_realm_SaasCompanyRealmRealmProxyInterface)object).realmGet$driver_addresses();
            if (driver_addresses != null) {
                OsList driver_addressesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.driver_addressesIndex);
                for (DriverAddressRealm driver_addressesItem : driver_addresses) {
                    Long cacheItemIndexdriver_addresses = cache.get(driver_addressesItem);
                    if (cacheItemIndexdriver_addresses == null) {
                        cacheItemIndexdriver_addresses = com_evladex_chauffeur_model_realm_DriverAddressRealmRealmProxy.insert(realm, driver_addressesItem, cache);
                    }
                    driver_addressesOsList.addRow(cacheItemIndexdriver_addresses);
                }
            }

            Table.nativeSetLong(tableNativePtr, columnInfo.automatic_wait_ride_state_updateIndex, rowIndex, ((com_evladex_chauffeur_model_realm_SaasCompanyRealmRealmProxyInterface)object).realmGet$automatic_wait_ride_state_update(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.automatic_started_ride_state_updateIndex, rowIndex, ((com_evladex_chauffeur_model_realm_SaasCompanyRealmRealmProxyInterface)object).realmGet$automatic_started_ride_state_update(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.automatic_finished_ride_state_updateIndex, rowIndex, ((com_evladex_chauffeur_model_realm_SaasCompanyRealmRealmProxyInterface)object).realmGet$automatic_finished_ride_state_update(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.automatic_switch_to_way_to_statusIndex, rowIndex, ((com_evladex_chauffeur_model_realm_SaasCompanyRealmRealmProxyInterface)object).realmGet$automatic_switch_to_way_to_status(), false);
            Integer realmGet$show_min_before_ride = ((com_evladex_chauffeur_model_realm_SaasCompanyRealmRealmProxyInterface)object).realmGet$show_min_before_ride();
            if (realmGet$show_min_before_ride != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.show_min_before_rideIndex, rowIndex, realmGet$show_min_before_ride, false);
            }
            String realmGet$bluetooth_driver_status_device_type = ((com_evladex_chauffeur_model_realm_SaasCompanyRealmRealmProxyInterface)object).realmGet$bluetooth_driver_status_device_type();
            if (realmGet$bluetooth_driver_status_device_type != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.bluetooth_driver_status_device_typeIndex, rowIndex, realmGet$bluetooth_driver_status_device_type, false);
            }

            BoundsRealm boundsObj = ((com_evladex_chauffeur_model_realm_SaasCompanyRealmRealmProxyInterface)object).realmGet$bounds();
            if (boundsObj != null) {
                Long cachebounds = cache.get(boundsObj);
                if (cachebounds == null) {
                    cachebounds = com_evladex_chauffeur_model_realm_BoundsRealmRealmProxy.insert(realm, boundsObj, cache);
                }
                // table.setLink writes the same link that the single-object path writes with
                // nativeSetLink.
                table.setLink(columnInfo.boundsIndex, rowIndex, cachebounds, false);
            }

            String realmGet$gallevo_sdk_key = ((com_evladex_chauffeur_model_realm_SaasCompanyRealmRealmProxyInterface)object).realmGet$gallevo_sdk_key();
            if (realmGet$gallevo_sdk_key != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.gallevo_sdk_keyIndex, rowIndex, realmGet$gallevo_sdk_key, false);
            }
            Integer realmGet$switch_count_down = ((com_evladex_chauffeur_model_realm_SaasCompanyRealmRealmProxyInterface)object).realmGet$switch_count_down();
            if (realmGet$switch_count_down != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.switch_count_downIndex, rowIndex, realmGet$switch_count_down, false);
            }
            String realmGet$driverSpaceUrl = ((com_evladex_chauffeur_model_realm_SaasCompanyRealmRealmProxyInterface)object).realmGet$driverSpaceUrl();
            if (realmGet$driverSpaceUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.driverSpaceUrlIndex, rowIndex, realmGet$driverSpaceUrl, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.is_deliveryIndex, rowIndex, ((com_evladex_chauffeur_model_realm_SaasCompanyRealmRealmProxyInterface)object).realmGet$is_delivery(), false);

            AutocompleteRealm autocompleteObj = ((com_evladex_chauffeur_model_realm_SaasCompanyRealmRealmProxyInterface)object).realmGet$autocomplete();
            if (autocompleteObj != null) {
                Long cacheautocomplete = cache.get(autocompleteObj);
                if (cacheautocomplete == null) {
                    cacheautocomplete = com_evladex_chauffeur_model_realm_AutocompleteRealmRealmProxy.insert(realm, autocompleteObj, cache);
                }
                table.setLink(columnInfo.autocompleteIndex, rowIndex, cacheautocomplete, false);
            }
        }
    }

    /**
     * Follows the insert flow, but null values are written explicitly with nativeSetNull, empty
     * links are cleared with nativeNullifyLink, and linked objects go through their own
     * insertOrUpdate. The expected schema has no primary key, so each object not already managed
     * by this realm gets a new row.
     */
    public static long insertOrUpdate(Realm realm, SaasCompanyRealm object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(SaasCompanyRealm.class);
        long tableNativePtr = table.getNativePtr();
        SaasCompanyRealmColumnInfo columnInfo = (SaasCompanyRealmColumnInfo) realm.getSchema().getColumnInfo(SaasCompanyRealm.class);
        // A new row is created and cached before any link is followed.
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, ((com_evladex_chauffeur_model_realm_SaasCompanyRealmRealmProxyInterface)object).realmGet$id(), false);
        String realmGet$name = ((com_evladex_chauffeur_model_realm_SaasCompanyRealmRealmProxyInterface)object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        } else {
            // An explicit null write, where insert would leave the column untouched.
            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.sponsoringIndex, rowIndex, ((com_evladex_chauffeur_model_realm_SaasCompanyRealmRealmProxyInterface)object).realmGet$sponsoring(), false);
        String realmGet$price_discount_for_sponsor = ((com_evladex_chauffeur_model_realm_SaasCompanyRealmRealmProxyInterface)object).realmGet$price_discount_for_sponsor();
        if (realmGet$price_discount_for_sponsor != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.price_discount_for_sponsorIndex, rowIndex, realmGet$price_discount_for_sponsor, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.price_discount_for_sponsorIndex, rowIndex, false);
        }
        String realmGet$price_discount_for_referral = ((com_evladex_chauffeur_model_realm_SaasCompanyRealmRealmProxyInterface)object).realmGet$price_discount_for_referral();
        if (realmGet$price_discount_for_referral != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.price_discount_for_referralIndex, rowIndex, realmGet$price_discount_for_referral, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.price_discount_for_referralIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.self_credit_accountIndex, rowIndex, ((com_evladex_chauffeur_model_realm_SaasCompanyRealmRealmProxyInterface)object).realmGet$self_credit_account(), false);
        String realmGet$locale = ((com_evladex_chauffeur_model_realm_SaasCompanyRealmRealmProxyInterface)object).realmGet$locale();
        if (realmGet$locale != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.localeIndex, rowIndex, realmGet$locale, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.localeIndex, rowIndex, false);
        }
        String realmGet$generic_autocomplete_url = ((com_evladex_chauffeur_model_realm_SaasCompanyRealmRealmProxyInterface)object).realmGet$generic_autocomplete_url();
        if (realmGet$generic_autocomplete_url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.generic_autocomplete_urlIndex, rowIndex, realmGet$generic_autocomplete_url, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.generic_autocomplete_urlIndex, rowIndex, false);
        }
        String realmGet$allow_free_ride_in_advance = ((com_evladex_chauffeur_model_realm_SaasCompanyRealmRealmProxyInterface)object).realmGet$allow_free_ride_in_advance();
        if (realmGet$allow_free_ride_in_advance != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.allow_free_ride_in_advanceIndex, rowIndex, realmGet$allow_free_ride_in_advance, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.allow_free_ride_in_advanceIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.hpp_enabledIndex, rowIndex, ((com_evladex_chauffeur_model_realm_SaasCompanyRealmRealmProxyInterface)object).realmGet$hpp_enabled(), false);

        // Wraps the list column of the row being written. The branch below either overwrites slots
        // in place or clears the list and rebuilds it.
        OsList saas_officesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.saas_officesIndex);
        RealmList<SaasOfficeRealmV3> saas_offices = ((com_evladex_chauffeur_model_realm_SaasCompanyRealmRealmProxyInterface)object).realmGet$saas_offices();
        if (saas_offices != null && saas_offices.size() == saas_officesOsList.size()) {
            // For lists of equal lengths, set each element directly.
            int objectCount = saas_offices.size();
            for (int i = 0; i < objectCount; i++) {
                SaasOfficeRealmV3 saas_officesItem = saas_offices.get(i);
                Long cacheItemIndexsaas_offices = cache.get(saas_officesItem);
                if (cacheItemIndexsaas_offices == null) {
                    // Children go through insertOrUpdate too, with the same cache, so shared
                    // children are written once.
                    cacheItemIndexsaas_offices = com_evladex_chauffeur_model_realm_SaasOfficeRealmV3RealmProxy.insertOrUpdate(realm, saas_officesItem, cache);
                }
                saas_officesOsList.setRow(i, cacheItemIndexsaas_offices);
            }
        } else {
            // Clears the list and appends each element; a null source list leaves it empty.
            saas_officesOsList.removeAll();
            if (saas_offices != null) {
                for (SaasOfficeRealmV3 saas_officesItem : saas_offices) {
                    Long cacheItemIndexsaas_offices = cache.get(saas_officesItem);
                    if (cacheItemIndexsaas_offices == null) {
                        cacheItemIndexsaas_offices = com_evladex_chauffeur_model_realm_SaasOfficeRealmV3RealmProxy.insertOrUpdate(realm, saas_officesItem, cache);
                    }
                    saas_officesOsList.addRow(cacheItemIndexsaas_offices);
                }
            }
        }

        Table.nativeSetBoolean(tableNativePtr, columnInfo.has_zonesIndex, rowIndex, ((com_evladex_chauffeur_model_realm_SaasCompanyRealmRealmProxyInterface)object).realmGet$has_zones(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.driver_can_have_agendaIndex, rowIndex, ((com_evladex_chauffeur_model_realm_SaasCompanyRealmRealmProxyInterface)object).realmGet$driver_can_have_agenda(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.driver_can_access_reportingIndex, rowIndex, ((com_evladex_chauffeur_model_realm_SaasCompanyRealmRealmProxyInterface)object).realmGet$driver_can_access_reporting(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.driver_can_create_personal_rideIndex, rowIndex, ((com_evladex_chauffeur_model_realm_SaasCompanyRealmRealmProxyInterface)object).realmGet$driver_can_create_personal_ride(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.driver_can_access_average_noteIndex, rowIndex, ((com_evladex_chauffeur_model_realm_SaasCompanyRealmRealmProxyInterface)object).realmGet$driver_can_access_average_note(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.driver_can_access_connection_timeIndex, rowIndex, ((com_evladex_chauffeur_model_realm_SaasCompanyRealmRealmProxyInterface)object).realmGet$driver_can_access_connection_time(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.driver_can_access_acceptance_rateIndex, rowIndex, ((com_evladex_chauffeur_model_realm_SaasCompanyRealmRealmProxyInterface)object).realmGet$driver_can_access_acceptance_rate(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.statistics_display_enabledIndex, rowIndex, ((com_evladex_chauffeur_model_realm_SaasCompanyRealmRealmProxyInterface)object).realmGet$statistics_display_enabled(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.driver_can_see_others_driversIndex, rowIndex, ((com_evladex_chauffeur_model_realm_SaasCompanyRealmRealmProxyInterface)object).realmGet$driver_can_see_others_drivers(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.driver_can_see_company_nameIndex, rowIndex, ((com_evladex_chauffeur_model_realm_SaasCompanyRealmRealmProxyInterface)object).realmGet$driver_can_see_company_name(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.driver_can_create_asap_free_rideIndex, rowIndex, ((com_evladex_chauffeur_model_realm_SaasCompanyRealmRealmProxyInterface)object).realmGet$driver_can_create_asap_free_ride(), false);

        OsList driver_addressesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.driver_addressesIndex);
        RealmList<DriverAddressRealm> driver_addresses = ((com_evladex_chauffeur_model_realm_SaasCompanyRealmRealmProxyInterface)object).realmGet$driver_addresses();
        if (driver_addresses != null && driver_addresses.size() == driver_addressesOsList.size()) {
            // For lists of equal lengths, set each element directly.
            int objectCount = driver_addresses.size();
            for (int i = 0; i < objectCount; i++) {
                DriverAddressRealm driver_addressesItem = driver_addresses.get(i);
                Long cacheItemIndexdriver_addresses = cache.get(driver_addressesItem);
                if (cacheItemIndexdriver_addresses == null) {
                    cacheItemIndexdriver_addresses = com_evladex_chauffeur_model_realm_DriverAddressRealmRealmProxy.insertOrUpdate(realm, driver_addressesItem, cache);
                }
                driver_addressesOsList.setRow(i, cacheItemIndexdriver_addresses);
            }
        } else {
            // The address list is cleared and rebuilt in source order, or left empty for a null
            // source.
            driver_addressesOsList.removeAll();
            if (driver_addresses != null) {
                for (DriverAddressRealm driver_addressesItem : driver_addresses) {
                    Long cacheItemIndexdriver_addresses = cache.get(driver_addressesItem);
                    if (cacheItemIndexdriver_addresses == null) {
                        cacheItemIndexdriver_addresses = com_evladex_chauffeur_model_realm_DriverAddressRealmRealmProxy.insertOrUpdate(realm, driver_addressesItem, cache);
                    }
                    driver_addressesOsList.addRow(cacheItemIndexdriver_addresses);
                }
            }
        }

        Table.nativeSetLong(tableNativePtr, columnInfo.automatic_wait_ride_state_updateIndex, rowIndex, ((com_evladex_chauffeur_model_realm_SaasCompanyRealmRealmProxyInterface)object).realmGet$automatic_wait_ride_state_update(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.automatic_started_ride_state_updateIndex, rowIndex, ((com_evladex_chauffeur_model_realm_SaasCompanyRealmRealmProxyInterface)object).realmGet$automatic_started_ride_state_update(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.automatic_finished_ride_state_updateIndex, rowIndex, ((com_evladex_chauffeur_model_realm_SaasCompanyRealmRealmProxyInterface)object).realmGet$automatic_finished_ride_state_update(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.automatic_switch_to_way_to_statusIndex, rowIndex, ((com_evladex_chauffeur_model_realm_SaasCompanyRealmRealmProxyInterface)object).realmGet$automatic_switch_to_way_to_status(), false);
        Integer realmGet$show_min_before_ride = ((com_evladex_chauffeur_model_realm_SaasCompanyRealmRealmProxyInterface)object).realmGet$show_min_before_ride();
        if (realmGet$show_min_before_ride != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.show_min_before_rideIndex, rowIndex, realmGet$show_min_before_ride, false);
        } else {
            // An absent value becomes an explicit null in the column.
            Table.nativeSetNull(tableNativePtr, columnInfo.show_min_before_rideIndex, rowIndex, false);
        }
        String realmGet$bluetooth_driver_status_device_type = ((com_evladex_chauffeur_model_realm_SaasCompanyRealmRealmProxyInterface)object).realmGet$bluetooth_driver_status_device_type();
        if (realmGet$bluetooth_driver_status_device_type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bluetooth_driver_status_device_typeIndex, rowIndex, realmGet$bluetooth_driver_status_device_type, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.bluetooth_driver_status_device_typeIndex, rowIndex, false);
        }

        BoundsRealm boundsObj = ((com_evladex_chauffeur_model_realm_SaasCompanyRealmRealmProxyInterface)object).realmGet$bounds();
        if (boundsObj != null) {
            Long cachebounds = cache.get(boundsObj);
            if (cachebounds == null) {
                cachebounds = com_evladex_chauffeur_model_realm_BoundsRealmRealmProxy.insertOrUpdate(realm, boundsObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.boundsIndex, rowIndex, cachebounds, false);
        } else {
            // A null link is cleared explicitly instead of being left as it was.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.boundsIndex, rowIndex);
        }

        String realmGet$gallevo_sdk_key = ((com_evladex_chauffeur_model_realm_SaasCompanyRealmRealmProxyInterface)object).realmGet$gallevo_sdk_key();
        if (realmGet$gallevo_sdk_key != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.gallevo_sdk_keyIndex, rowIndex, realmGet$gallevo_sdk_key, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.gallevo_sdk_keyIndex, rowIndex, false);
        }
        Integer realmGet$switch_count_down = ((com_evladex_chauffeur_model_realm_SaasCompanyRealmRealmProxyInterface)object).realmGet$switch_count_down();
        if (realmGet$switch_count_down != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.switch_count_downIndex, rowIndex, realmGet$switch_count_down, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.switch_count_downIndex, rowIndex, false);
        }
        String realmGet$driverSpaceUrl = ((com_evladex_chauffeur_model_realm_SaasCompanyRealmRealmProxyInterface)object).realmGet$driverSpaceUrl();
        if (realmGet$driverSpaceUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.driverSpaceUrlIndex, rowIndex, realmGet$driverSpaceUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.driverSpaceUrlIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.is_deliveryIndex, rowIndex, ((com_evladex_chauffeur_model_realm_SaasCompanyRealmRealmProxyInterface)object).realmGet$is_delivery(), false);

        AutocompleteRealm autocompleteObj = ((com_evladex_chauffeur_model_realm_SaasCompanyRealmRealmProxyInterface)object).realmGet$autocomplete();
        if (autocompleteObj != null) {
            Long cacheautocomplete = cache.get(autocompleteObj);
            if (cacheautocomplete == null) {
                cacheautocomplete = com_evladex_chauffeur_model_realm_AutocompleteRealmRealmProxy.insertOrUpdate(realm, autocompleteObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.autocompleteIndex, rowIndex, cacheautocomplete, false);
        } else {
            // An explicit unlink for an empty autocomplete reference.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.autocompleteIndex, rowIndex);
        }
        // Returns the row index that was written.
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, with the same skip rules as the batch insert and the same
     * explicit null writes as the single-object form.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(SaasCompanyRealm.class);
        long tableNativePtr = table.getNativePtr();
        SaasCompanyRealmColumnInfo columnInfo = (SaasCompanyRealmColumnInfo) realm.getSchema().getColumnInfo(SaasCompanyRealm.class);
        SaasCompanyRealm object = null;
        while (objects.hasNext()) {
            object = (SaasCompanyRealm) objects.next();
            // Objects already handled in this batch, directly or as linked children, are skipped.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                // A managed object of this realm keeps its row, which is only recorded in cache.
                cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            // Every other object receives a new row, cached before its fields and links are
            // written.
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, ((com_evladex_chauffeur_model_realm_SaasCompanyRealmRealmProxyInterface)object).realmGet$id(), false);
            String realmGet$name = ((com_evladex_chauffeur_model_realm_SaasCompanyRealmRealmProxyInterface)object).realmGet$name();
            if (realmGet$name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.sponsoringIndex, rowIndex, ((com_evladex_chauffeur_model_realm_SaasCompanyRealmRealmProxyInterface)object).realmGet$sponsoring(), false);
            String realmGet$price_discount_for_sponsor = ((com_evladex_chauffeur_model_realm_SaasCompanyRealmRealmProxyInterface)object).realmGet$price_discount_for_sponsor();
            if (realmGet$price_discount_for_sponsor != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.price_discount_for_sponsorIndex, rowIndex, realmGet$price_discount_for_sponsor, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.price_discount_for_sponsorIndex, rowIndex, false);
            }
            String realmGet$price_discount_for_referral = ((com_evladex_chauffeur_model_realm_SaasCompanyRealmRealmProxyInterface)object).realmGet$price_discount_for_referral();
            if (realmGet$price_discount_for_referral != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.price_discount_for_referralIndex, rowIndex, realmGet$price_discount_for_referral, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.price_discount_for_referralIndex, rowIndex, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.self_credit_accountIndex, rowIndex, ((com_evladex_chauffeur_model_realm_SaasCompanyRealmRealmProxyInterface)object).realmGet$self_credit_account(), false);
            String realmGet$locale = ((com_evladex_chauffeur_model_realm_SaasCompanyRealmRealmProxyInterface)object).realmGet$locale();
            if (realmGet$locale != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.localeIndex, rowIndex, realmGet$locale, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.localeIndex, rowIndex, false);
            }
            String realmGet$generic_autocomplete_url = ((com_evladex_chauffeur_model_realm_SaasCompanyRealmRealmProxyInterface)object).realmGet$generic_autocomplete_url();
            if (realmGet$generic_autocomplete_url != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.generic_autocomplete_urlIndex, rowIndex, realmGet$generic_autocomplete_url, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.generic_autocomplete_urlIndex, rowIndex, false);
            }
            String realmGet$allow_free_ride_in_advance = ((com_evladex_chauffeur_model_realm_SaasCompanyRealmRealmProxyInterface)object).realmGet$allow_free_ride_in_advance();
            if (realmGet$allow_free_ride_in_advance != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.allow_free_ride_in_advanceIndex, rowIndex, realmGet$allow_free_ride_in_advance, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.allow_free_ride_in_advanceIndex, rowIndex, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.hpp_enabledIndex, rowIndex, ((com_evladex_chauffeur_model_realm_SaasCompanyRealmRealmProxyInterface)object).realmGet$hpp_enabled(), false);

            OsList saas_officesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.saas_officesIndex);
            RealmList<SaasOfficeRealmV3> saas_offices = ((com_evladex_chauffeur_model_realm_SaasCompanyRealmRealmProxyInterface)object).realmGet$saas_offices();
            if (saas_offices != null && saas_offices.size() == saas_officesOsList.size()) {
                // For lists of equal lengths, set each element directly.
                int objectCount = saas_offices.size();
                for (int i = 0; i < objectCount; i++) {
                    SaasOfficeRealmV3 saas_officesItem = saas_offices.get(i);
                    Long cacheItemIndexsaas_offices = cache.get(saas_officesItem);
                    if (cacheItemIndexsaas_offices == null) {
                        cacheItemIndexsaas_offices = com_evladex_chauffeur_model_realm_SaasOfficeRealmV3RealmProxy.insertOrUpdate(realm, saas_officesItem, cache);
                    }
                    saas_officesOsList.setRow(i, cacheItemIndexsaas_offices);
                }
            } else {
                saas_officesOsList.removeAll();
                if (saas_offices != null) {
                    for (SaasOfficeRealmV3 saas_officesItem : saas_offices) {
                        Long cacheItemIndexsaas_offices = cache.get(saas_officesItem);
                        if (cacheItemIndexsaas_offices == null) {
                            cacheItemIndexsaas_offices = com_evladex_chauffeur_model_realm_SaasOfficeRealmV3RealmProxy.insertOrUpdate(realm, saas_officesItem, cache);
                        }
                        saas_officesOsList.addRow(cacheItemIndexsaas_offices);
                    }
                }
            }

            Table.nativeSetBoolean(tableNativePtr, columnInfo.has_zonesIndex, rowIndex, ((com_evladex_chauffeur_model_realm_SaasCompanyRealmRealmProxyInterface)object).realmGet$has_zones(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.driver_can_have_agendaIndex, rowIndex, ((com_evladex_chauffeur_model_realm_SaasCompanyRealmRealmProxyInterface)object).realmGet$driver_can_have_agenda(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.driver_can_access_reportingIndex, rowIndex, ((com_evladex_chauffeur_model_realm_SaasCompanyRealmRealmProxyInterface)object).realmGet$driver_can_access_reporting(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.driver_can_create_personal_rideIndex, rowIndex, ((com_evladex_chauffeur_model_realm_SaasCompanyRealmRealmProxyInterface)object).realmGet$driver_can_create_personal_ride(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.driver_can_access_average_noteIndex, rowIndex, ((com_evladex_chauffeur_model_realm_SaasCompanyRealmRealmProxyInterface)object).realmGet$driver_can_access_average_note(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.driver_can_access_connection_timeIndex, rowIndex, ((com_evladex_chauffeur_model_realm_SaasCompanyRealmRealmProxyInterface)object).realmGet$driver_can_access_connection_time(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.driver_can_access_acceptance_rateIndex, rowIndex, ((com_evladex_chauffeur_model_realm_SaasCompanyRealmRealmProxyInterface)object).realmGet$driver_can_access_acceptance_rate(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.statistics_display_enabledIndex, rowIndex, ((com_evladex_chauffeur_model_realm_SaasCompanyRealmRealmProxyInterface)object).realmGet$statistics_display_enabled(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.driver_can_see_others_driversIndex, rowIndex, ((com_evladex_chauffeur_model_realm_SaasCompanyRealmRealmProxyInterface)object).realmGet$driver_can_see_others_drivers(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.driver_can_see_company_nameIndex, rowIndex, ((com_evladex_chauffeur_model_realm_SaasCompanyRealmRealmProxyInterface)object).realmGet$driver_can_see_company_name(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.driver_can_create_asap_free_rideIndex, rowIndex, ((com_evladex_chauffeur_model_realm_SaasCompanyRealmRealmProxyInterface)object).realmGet$driver_can_create_asap_free_ride(), false);

            OsList driver_addressesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.driver_addressesIndex);
            RealmList<DriverAddressRealm> driver_addresses = ((com_evladex_chauffeur_model_realm_SaasCompanyRealmRealmProxyInterface)object).realmGet$driver_addresses();
            if (driver_addresses != null && driver_addresses.size() == driver_addressesOsList.size()) {
                // For lists of equal lengths, set each element directly.
                int objectCount = driver_addresses.size();
                for (int i = 0; i < objectCount; i++) {
                    DriverAddressRealm driver_addressesItem = driver_addresses.get(i);
                    Long cacheItemIndexdriver_addresses = cache.get(driver_addressesItem);
                    if (cacheItemIndexdriver_addresses == null) {
                        cacheItemIndexdriver_addresses = com_evladex_chauffeur_model_realm_DriverAddressRealmRealmProxy.insertOrUpdate(realm, driver_addressesItem, cache);
                    }
                    driver_addressesOsList.setRow(i, cacheItemIndexdriver_addresses);
                }
            } else {
                driver_addressesOsList.removeAll();
                if (driver_addresses != null) {
                    for (DriverAddressRealm driver_addressesItem : driver_addresses) {
                        Long cacheItemIndexdriver_addresses = cache.get(driver_addressesItem);
                        if (cacheItemIndexdriver_addresses == null) {
                            cacheItemIndexdriver_addresses = com_evladex_chauffeur_model_realm_DriverAddressRealmRealmProxy.insertOrUpdate(realm, driver_addressesItem, cache);
                        }
                        driver_addressesOsList.addRow(cacheItemIndexdriver_addresses);
                    }
                }
            }

            Table.nativeSetLong(tableNativePtr, columnInfo.automatic_wait_ride_state_updateIndex, rowIndex, ((com_evladex_chauffeur_model_realm_SaasCompanyRealmRealmProxyInterface)object).realmGet$automatic_wait_ride_state_update(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.automatic_started_ride_state_updateIndex, rowIndex, ((com_evladex_chauffeur_model_realm_SaasCompanyRealmRealmProxyInterface)object).realmGet$automatic_started_ride_state_update(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.automatic_finished_ride_state_updateIndex, rowIndex, ((com_evladex_chauffeur_model_realm_SaasCompanyRealmRealmProxyInterface)object).realmGet$automatic_finished_ride_state_update(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.automatic_switch_to_way_to_statusIndex, rowIndex, ((com_evladex_chauffeur_model_realm_SaasCompanyRealmRealmProxyInterface)object).realmGet$automatic_switch_to_way_to_status(), false);
            Integer realmGet$show_min_before_ride = ((com_evladex_chauffeur_model_realm_SaasCompanyRealmRealmProxyInterface)object).realmGet$show_min_before_ride();
            if (realmGet$show_min_before_ride != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.show_min_before_rideIndex, rowIndex, realmGet$show_min_before_ride, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.show_min_before_rideIndex, rowIndex, false);
            }
            String realmGet$bluetooth_driver_status_device_type = ((com_evladex_chauffeur_model_realm_SaasCompanyRealmRealmProxyInterface)object).realmGet$bluetooth_driver_status_device_type();
            if (realmGet$bluetooth_driver_status_device_type != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.bluetooth_driver_status_device_typeIndex, rowIndex, realmGet$bluetooth_driver_status_device_type, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.bluetooth_driver_status_device_typeIndex, rowIndex, false);
            }

            BoundsRealm boundsObj = ((com_evladex_chauffeur_model_realm_SaasCompanyRealmRealmProxyInterface)object).realmGet$bounds();
            if (boundsObj != null) {
                Long cachebounds = cache.get(boundsObj);
                if (cachebounds == null) {
                    cachebounds = com_evladex_chauffeur_model_realm_BoundsRealmRealmProxy.insertOrUpdate(realm, boundsObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.boundsIndex, rowIndex, cachebounds, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.boundsIndex, rowIndex);
            }

            String realmGet$gallevo_sdk_key = ((com_evladex_chauffeur_model_realm_SaasCompanyRealmRealmProxyInterface)object).realmGet$gallevo_sdk_key();
            if (realmGet$gallevo_sdk_key != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.gallevo_sdk_keyIndex, rowIndex, realmGet$gallevo_sdk_key, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.gallevo_sdk_keyIndex, rowIndex, false);
            }
            Integer realmGet$switch_count_down = ((com_evladex_chauffeur_model_realm_SaasCompanyRealmRealmProxyInterface)object).realmGet$switch_count_down();
            if (realmGet$switch_count_down != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.switch_count_downIndex, rowIndex, realmGet$switch_count_down, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.switch_count_downIndex, rowIndex, false);
            }
            String realmGet$driverSpaceUrl = ((com_evladex_chauffeur_model_realm_SaasCompanyRealmRealmProxyInterface)object).realmGet$driverSpaceUrl();
            if (realmGet$driverSpaceUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.driverSpaceUrlIndex, rowIndex, realmGet$driverSpaceUrl, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.driverSpaceUrlIndex, rowIndex, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.is_deliveryIndex, rowIndex, ((com_evladex_chauffeur_model_realm_SaasCompanyRealmRealmProxyInterface)object).realmGet$is_delivery(), false);

            AutocompleteRealm autocompleteObj = ((com_evladex_chauffeur_model_realm_SaasCompanyRealmRealmProxyInterface)object).realmGet$autocomplete();
            if (autocompleteObj != null) {
                Long cacheautocomplete = cache.get(autocompleteObj);
                if (cacheautocomplete == null) {
                    cacheautocomplete = com_evladex_chauffeur_model_realm_AutocompleteRealmRealmProxy.insertOrUpdate(realm, autocompleteObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.autocompleteIndex, rowIndex, cacheautocomplete, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.autocompleteIndex, rowIndex);
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object, following links down to maxDepth. Scalars are
     * always copied. Lists are copied while currentDepth is below maxDepth and set to null at
     * maxDepth. Single links recurse with currentDepth + 1 and so become null once that exceeds
     * maxDepth. cache maps each managed object to its copy and the smallest depth at which that
     * copy was filled.
     */
    public static SaasCompanyRealm createDetachedCopy(SaasCompanyRealm realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // With maxDepth 0, only this object's scalars are copied: both lists are set to null, and
        // bounds and autocomplete are requested at depth 1, which exceeds 0 and returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        SaasCompanyRealm unmanagedObject;
        if (cachedObject != null) {
            // Reuse the cached object, or refill it when it is now reached at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // The copy was already filled at this depth or a smaller one, so its links already
                // reach at least as far as this call would.
                return (SaasCompanyRealm)cachedObject.object;
            }
            // The object is reached now at a smaller depth than before, so the same instance is
            // refilled to let its links go deeper. For example, first seen at depth 2 and now at
            // depth 1, it is rewritten with children at depth 2.
            unmanagedObject = (SaasCompanyRealm)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            unmanagedObject = new SaasCompanyRealm();
            // Cached before any field is copied, so a cycle back to realmObject returns this
            // instance.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        com_evladex_chauffeur_model_realm_SaasCompanyRealmRealmProxyInterface unmanagedCopy = (com_evladex_chauffeur_model_realm_SaasCompanyRealmRealmProxyInterface) unmanagedObject;
        com_evladex_chauffeur_model_realm_SaasCompanyRealmRealmProxyInterface realmSource = (com_evladex_chauffeur_model_realm_SaasCompanyRealmRealmProxyInterface) realmObject;
        // Each scalar is read from the managed source and set on the plain instance, which stores
        // it in a Java field.
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$name(realmSource.realmGet$name());
        unmanagedCopy.realmSet$sponsoring(realmSource.realmGet$sponsoring());
        unmanagedCopy.realmSet$price_discount_for_sponsor(realmSource.realmGet$price_discount_for_sponsor());
        unmanagedCopy.realmSet$price_discount_for_referral(realmSource.realmGet$price_discount_for_referral());
        unmanagedCopy.realmSet$self_credit_account(realmSource.realmGet$self_credit_account());
        unmanagedCopy.realmSet$locale(realmSource.realmGet$locale());
        unmanagedCopy.realmSet$generic_autocomplete_url(realmSource.realmGet$generic_autocomplete_url());
        unmanagedCopy.realmSet$allow_free_ride_in_advance(realmSource.realmGet$allow_free_ride_in_advance());
        unmanagedCopy.realmSet$hpp_enabled(realmSource.realmGet$hpp_enabled());

        // Deep copy of saas_offices
        if (currentDepth == maxDepth) {
            // At the depth limit the list is set to null rather than empty, which marks where the
            // copy stops.
            unmanagedCopy.realmSet$saas_offices(null);
        } else {
            RealmList<SaasOfficeRealmV3> managedsaas_officesList = realmSource.realmGet$saas_offices();
            RealmList<SaasOfficeRealmV3> unmanagedsaas_officesList = new RealmList<SaasOfficeRealmV3>();
            unmanagedCopy.realmSet$saas_offices(unmanagedsaas_officesList);
            // Elements are one level deeper than this object, so their own links are cut one level
            // sooner.
            int nextDepth = currentDepth + 1;
            int size = managedsaas_officesList.size();
            for (int i = 0; i < size; i++) {
                SaasOfficeRealmV3 item = com_evladex_chauffeur_model_realm_SaasOfficeRealmV3RealmProxy.createDetachedCopy(managedsaas_officesList.get(i), nextDepth, maxDepth, cache);
                unmanagedsaas_officesList.add(item);
            }
        }

        unmanagedCopy.realmSet$has_zones(realmSource.realmGet$has_zones());
        unmanagedCopy.realmSet$driver_can_have_agenda(realmSource.realmGet$driver_can_have_agenda());
        unmanagedCopy.realmSet$driver_can_access_reporting(realmSource.realmGet$driver_can_access_reporting());
        unmanagedCopy.realmSet$driver_can_create_personal_ride(realmSource.realmGet$driver_can_create_personal_ride());
        unmanagedCopy.realmSet$driver_can_access_average_note(realmSource.realmGet$driver_can_access_average_note());
        unmanagedCopy.realmSet$driver_can_access_connection_time(realmSource.realmGet$driver_can_access_connection_time());
        unmanagedCopy.realmSet$driver_can_access_acceptance_rate(realmSource.realmGet$driver_can_access_acceptance_rate());
        unmanagedCopy.realmSet$statistics_display_enabled(realmSource.realmGet$statistics_display_enabled());
        unmanagedCopy.realmSet$driver_can_see_others_drivers(realmSource.realmGet$driver_can_see_others_drivers());
        unmanagedCopy.realmSet$driver_can_see_company_name(realmSource.realmGet$driver_can_see_company_name());
        unmanagedCopy.realmSet$driver_can_create_asap_free_ride(realmSource.realmGet$driver_can_create_asap_free_ride());

        // Deep copy of driver_addresses
        if (currentDepth == maxDepth) {
            // At the depth limit the address list is also set to null.
            unmanagedCopy.realmSet$driver_addresses(null);
        } else {
            RealmList<DriverAddressRealm> manageddriver_addressesList = realmSource.realmGet$driver_addresses();
            RealmList<DriverAddressRealm> unmanageddriver_addressesList = new RealmList<DriverAddressRealm>();
            unmanagedCopy.realmSet$driver_addresses(unmanageddriver_addressesList);
            int nextDepth = currentDepth + 1;
            int size = manageddriver_addressesList.size();
            for (int i = 0; i < size; i++) {
                // Each address is detached at nextDepth through its own class, sharing the same
                // cache.
                DriverAddressRealm item = com_evladex_chauffeur_model_realm_DriverAddressRealmRealmProxy.createDetachedCopy(manageddriver_addressesList.get(i), nextDepth, maxDepth, cache);
                unmanageddriver_addressesList.add(item);
            }
        }

        unmanagedCopy.realmSet$automatic_wait_ride_state_update(realmSource.realmGet$automatic_wait_ride_state_update());
        unmanagedCopy.realmSet$automatic_started_ride_state_update(realmSource.realmGet$automatic_started_ride_state_update());
        unmanagedCopy.realmSet$automatic_finished_ride_state_update(realmSource.realmGet$automatic_finished_ride_state_update());
        unmanagedCopy.realmSet$automatic_switch_to_way_to_status(realmSource.realmGet$automatic_switch_to_way_to_status());
        unmanagedCopy.realmSet$show_min_before_ride(realmSource.realmGet$show_min_before_ride());
        unmanagedCopy.realmSet$bluetooth_driver_status_device_type(realmSource.realmGet$bluetooth_driver_status_device_type());

        // Deep copy of bounds
        unmanagedCopy.realmSet$bounds(com_evladex_chauffeur_model_realm_BoundsRealmRealmProxy.createDetachedCopy(realmSource.realmGet$bounds(), currentDepth + 1, maxDepth, cache));

        // The remaining scalars are copied whatever the depth.
        unmanagedCopy.realmSet$gallevo_sdk_key(realmSource.realmGet$gallevo_sdk_key());
        unmanagedCopy.realmSet$switch_count_down(realmSource.realmGet$switch_count_down());
        unmanagedCopy.realmSet$driverSpaceUrl(realmSource.realmGet$driverSpaceUrl());
        unmanagedCopy.realmSet$is_delivery(realmSource.realmGet$is_delivery());

        // Deep copy of autocomplete
        unmanagedCopy.realmSet$autocomplete(com_evladex_chauffeur_model_realm_AutocompleteRealmRealmProxy.createDetachedCopy(realmSource.realmGet$autocomplete(), currentDepth + 1, maxDepth, cache));

        // Returns the cached instance, which any other references to realmObject within this copy
        // also receive.
        return unmanagedObject;
    }

    /**
     * Formats every column as {name:value} pairs inside "SaasCompanyRealm = proxy[...]". Null
     * values print as null, lists as their element count and links as their class name.
     */
    @Override
    public String toString() {
        // A deleted object, or one whose realm is closed, prints as "Invalid object" instead of
        // throwing from the getters.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("SaasCompanyRealm = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sponsoring:");
        stringBuilder.append(realmGet$sponsoring());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{price_discount_for_sponsor:");
        stringBuilder.append(realmGet$price_discount_for_sponsor() != null ? realmGet$price_discount_for_sponsor() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{price_discount_for_referral:");
        stringBuilder.append(realmGet$price_discount_for_referral() != null ? realmGet$price_discount_for_referral() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{self_credit_account:");
        stringBuilder.append(realmGet$self_credit_account());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{locale:");
        stringBuilder.append(realmGet$locale() != null ? realmGet$locale() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{generic_autocomplete_url:");
        stringBuilder.append(realmGet$generic_autocomplete_url() != null ? realmGet$generic_autocomplete_url() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{allow_free_ride_in_advance:");
        stringBuilder.append(realmGet$allow_free_ride_in_advance() != null ? realmGet$allow_free_ride_in_advance() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{hpp_enabled:");
        stringBuilder.append(realmGet$hpp_enabled());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{saas_offices:");
        // Lists are shown by element count only, for example RealmList<SaasOfficeRealmV3>[2], so
        // linked rows are not walked.
        stringBuilder.append("RealmList<SaasOfficeRealmV3>[").append(realmGet$saas_offices().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{has_zones:");
        stringBuilder.append(realmGet$has_zones());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{driver_can_have_agenda:");
        stringBuilder.append(realmGet$driver_can_have_agenda());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{driver_can_access_reporting:");
        stringBuilder.append(realmGet$driver_can_access_reporting());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{driver_can_create_personal_ride:");
        stringBuilder.append(realmGet$driver_can_create_personal_ride());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{driver_can_access_average_note:");
        stringBuilder.append(realmGet$driver_can_access_average_note());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{driver_can_access_connection_time:");
        stringBuilder.append(realmGet$driver_can_access_connection_time());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{driver_can_access_acceptance_rate:");
        stringBuilder.append(realmGet$driver_can_access_acceptance_rate());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{statistics_display_enabled:");
        stringBuilder.append(realmGet$statistics_display_enabled());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{driver_can_see_others_drivers:");
        stringBuilder.append(realmGet$driver_can_see_others_drivers());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{driver_can_see_company_name:");
        stringBuilder.append(realmGet$driver_can_see_company_name());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{driver_can_create_asap_free_ride:");
        stringBuilder.append(realmGet$driver_can_create_asap_free_ride());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{driver_addresses:");
        stringBuilder.append("RealmList<DriverAddressRealm>[").append(realmGet$driver_addresses().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{automatic_wait_ride_state_update:");
        stringBuilder.append(realmGet$automatic_wait_ride_state_update());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{automatic_started_ride_state_update:");
        stringBuilder.append(realmGet$automatic_started_ride_state_update());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{automatic_finished_ride_state_update:");
        stringBuilder.append(realmGet$automatic_finished_ride_state_update());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{automatic_switch_to_way_to_status:");
        stringBuilder.append(realmGet$automatic_switch_to_way_to_status());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{show_min_before_ride:");
        stringBuilder.append(realmGet$show_min_before_ride() != null ? realmGet$show_min_before_ride() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{bluetooth_driver_status_device_type:");
        stringBuilder.append(realmGet$bluetooth_driver_status_device_type() != null ? realmGet$bluetooth_driver_status_device_type() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{bounds:");
        // Links show only the class name or null, which keeps the output short even for deep
        // graphs.
        stringBuilder.append(realmGet$bounds() != null ? "BoundsRealm" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{gallevo_sdk_key:");
        stringBuilder.append(realmGet$gallevo_sdk_key() != null ? realmGet$gallevo_sdk_key() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{switch_count_down:");
        stringBuilder.append(realmGet$switch_count_down() != null ? realmGet$switch_count_down() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{driverSpaceUrl:");
        stringBuilder.append(realmGet$driverSpaceUrl() != null ? realmGet$driverSpaceUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{is_delivery:");
        stringBuilder.append(realmGet$is_delivery());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{autocomplete:");
        stringBuilder.append(realmGet$autocomplete() != null ? "AutocompleteRealm" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        // One string covering all 35 fields in declaration order.
        return stringBuilder.toString();
    }

    /**
     * Exposes the internal state that the static helpers use to reach this proxy's realm and row.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the realm path, table name and row index, the same identity that equals compares.
     * Column values are not involved, so the hash does not change when fields change.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // Standard 17/31 combination of the three identity parts; a null path or table name
        // contributes 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XOR-ing its halves. For example, index 5 gives
        // 5, while 4294967297 gives 4294967296 before the cast and 0 after it.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they refer to the same row of the same table in the same realm
     * file.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact proxy class, so a plain unmanaged SaasCompanyRealm never equals a
        // managed proxy, even with identical values.
        if (o == null || getClass() != o.getClass()) return false;
        com_evladex_chauffeur_model_realm_SaasCompanyRealmRealmProxy aSaasCompanyRealm = (com_evladex_chauffeur_model_realm_SaasCompanyRealmRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aSaasCompanyRealm.proxyState.getRealm$realm().getPath();
        // Null-aware comparison of the realm file paths; different files are never equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aSaasCompanyRealm.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The same path and table but a different row index means a different object.
        if (proxyState.getRow$realm().getIndex() != aSaasCompanyRealm.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }
}
