/*
 * Routes each per-model persistence operation to the proxy class of one of 66 model classes: 37
 * chauffeur model classes, one api dto class and 28 data model classes. Every override tests the
 * incoming Class against the same ordered list with exact equals checks, calls the matching
 * proxy's static method, and throws the base class's missing-proxy exception when nothing matches.
 * The schema side builds the expected schema map, column info and simple names, while
 * copyOrUpdate, insert, insertOrUpdate, the two JSON builders and createDetachedCopy move object
 * data. Adding a model means touching the schema map, the class set and every routing chain.
 */
package io.realm;

import android.util.JsonReader;

import com.evladex.chauffeur.model.realm.AddressDropOffRealm;
import com.evladex.chauffeur.model.realm.AddressPickUpRealm;
import com.evladex.chauffeur.model.realm.ArrayZonesRealm;
import com.evladex.chauffeur.model.realm.AutocompleteRealm;
import com.evladex.chauffeur.model.realm.AvailableActionRealm;
import com.evladex.chauffeur.model.realm.BoundsRealm;
import com.evladex.chauffeur.model.realm.CASlotRealm;
import com.evladex.chauffeur.model.realm.CarRealm;
import com.evladex.chauffeur.model.realm.CenterPointRealm;
import com.evladex.chauffeur.model.realm.CenterRealm;
import com.evladex.chauffeur.model.realm.CompanieRealm;
import com.evladex.chauffeur.model.realm.DeliveryCustomerRealm;
import com.evladex.chauffeur.model.realm.DriverAddressRealm;
import com.evladex.chauffeur.model.realm.DriverBatchApiKeysRealm;
import com.evladex.chauffeur.model.realm.DriverNoteRealm;
import com.evladex.chauffeur.model.realm.DriverRealm;
import com.evladex.chauffeur.model.realm.DriverRealmV3;
import com.evladex.chauffeur.model.realm.IntegerRealm;
import com.evladex.chauffeur.model.realm.InvoiceRideInfosRealm;
import com.evladex.chauffeur.model.realm.LegalRideInfosRealm;
import com.evladex.chauffeur.model.realm.OrderPackageTypeRealm;
import com.evladex.chauffeur.model.realm.PackageTypesRealm;
import com.evladex.chauffeur.model.realm.PassengerRealm;
import com.evladex.chauffeur.model.realm.RASlotRealm;
import com.evladex.chauffeur.model.realm.RideOptionsRealm;
import com.evladex.chauffeur.model.realm.RideRealm;
import com.evladex.chauffeur.model.realm.SaasCompanyRealm;
import com.evladex.chauffeur.model.realm.SaasOfficeRealm;
import com.evladex.chauffeur.model.realm.SaasOfficeRealmV3;
import com.evladex.chauffeur.model.realm.SignatureRealm;
import com.evladex.chauffeur.model.realm.StopsRideInfosRealm;
import com.evladex.chauffeur.model.realm.StringRealm;
import com.evladex.chauffeur.model.realm.TimeWindowRuleRealm;
import com.evladex.chauffeur.model.realm.VehicleRealm;
import com.evladex.chauffeur.model.realm.VehicleTypeRealm;
import com.evladex.chauffeur.model.realm.ZoneDescriptionV3Realm;
import com.evladex.chauffeur.model.realm.ZoneV3Realm;
import com.evladex.driver.api.dto.AutocompleteLatLngDto;
import com.evladex.driver.data.models.Action;
import com.evladex.driver.data.models.ActionAutomation;
import com.evladex.driver.data.models.Address;
import com.evladex.driver.data.models.Agenda;
import com.evladex.driver.data.models.Break;
import com.evladex.driver.data.models.Contact;
import com.evladex.driver.data.models.Coordinate;
import com.evladex.driver.data.models.Currency;
import com.evladex.driver.data.models.Customer;
import com.evladex.driver.data.models.Job;
import com.evladex.driver.data.models.LegalInformation;
import com.evladex.driver.data.models.MenuWebLinkModel;
import com.evladex.driver.data.models.Option;
import com.evladex.driver.data.models.PackageType;
import com.evladex.driver.data.models.PriceCorrection;
import com.evladex.driver.data.models.Report;
import com.evladex.driver.data.models.Request;
import com.evladex.driver.data.models.SaasOfficeDetails;
import com.evladex.driver.data.models.Shape;
import com.evladex.driver.data.models.Statistics;
import com.evladex.driver.data.models.StatisticsResponse;
import com.evladex.driver.data.models.SurgePriceZone;
import com.evladex.driver.data.models.TimeWindow;
import com.evladex.driver.data.models.UrlLanguageModel;
import com.evladex.driver.data.models.VehicleType;
import com.evladex.driver.data.models.WebLinksModel;
import com.evladex.driver.data.models.Zone;
import com.evladex.driver.data.models.ZoneDescription;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;

import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The annotation makes this mediator stand for the default module, so every model class listed
 * below belongs to that module's schema. The class list and the schema map below must name
 * exactly the same classes.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Builds a new map on each call instead of caching one, so a caller that changes the result
     * cannot affect later calls or MODEL_CLASSES. Each value comes from the matching proxy's
     * static getExpectedObjectSchemaInfo. The keys are the model classes themselves, never the
     * proxy classes.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // The capacity of 66 equals the number of puts below. HashMap rounds 66 up to 128 buckets,
        // and with the default 0.75 load factor its resize threshold is 96, so all 66 entries go
        // in without a rehash.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(66);
        // Entries follow the same order as every routing chain: the 37 chauffeur classes, then the
        // one api dto class, then the 28 data model classes. A HashMap ignores insertion order,
        // but keeping the order the same makes a missing or extra class easy to spot against the
        // other lists.
        infoMap.put(com.evladex.chauffeur.model.realm.DeliveryCustomerRealm.class, io.realm.com_evladex_chauffeur_model_realm_DeliveryCustomerRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.evladex.chauffeur.model.realm.DriverAddressRealm.class, io.realm.com_evladex_chauffeur_model_realm_DriverAddressRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.evladex.chauffeur.model.realm.ZoneDescriptionV3Realm.class, io.realm.com_evladex_chauffeur_model_realm_ZoneDescriptionV3RealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.evladex.chauffeur.model.realm.CarRealm.class, io.realm.com_evladex_chauffeur_model_realm_CarRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.evladex.chauffeur.model.realm.SaasOfficeRealm.class, io.realm.com_evladex_chauffeur_model_realm_SaasOfficeRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.evladex.chauffeur.model.realm.PassengerRealm.class, io.realm.com_evladex_chauffeur_model_realm_PassengerRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.evladex.chauffeur.model.realm.AddressPickUpRealm.class, io.realm.com_evladex_chauffeur_model_realm_AddressPickUpRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.evladex.chauffeur.model.realm.DriverNoteRealm.class, io.realm.com_evladex_chauffeur_model_realm_DriverNoteRealmRealmProxy.getExpectedObjectSchemaInfo());
        // DriverRealmV3 and DriverRealm, which comes five entries later, are separate keys. Class
        // keys compare by identity, so a shared name prefix never makes one replace the other.
        infoMap.put(com.evladex.chauffeur.model.realm.DriverRealmV3.class, io.realm.com_evladex_chauffeur_model_realm_DriverRealmV3RealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.evladex.chauffeur.model.realm.SaasCompanyRealm.class, io.realm.com_evladex_chauffeur_model_realm_SaasCompanyRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.evladex.chauffeur.model.realm.TimeWindowRuleRealm.class, io.realm.com_evladex_chauffeur_model_realm_TimeWindowRuleRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.evladex.chauffeur.model.realm.InvoiceRideInfosRealm.class, io.realm.com_evladex_chauffeur_model_realm_InvoiceRideInfosRealmRealmProxy.getExpectedObjectSchemaInfo());
        // SaasOfficeRealmV3 and SaasOfficeRealm, the fifth entry, are likewise two distinct keys
        // with two distinct proxies.
        infoMap.put(com.evladex.chauffeur.model.realm.SaasOfficeRealmV3.class, io.realm.com_evladex_chauffeur_model_realm_SaasOfficeRealmV3RealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.evladex.chauffeur.model.realm.CenterPointRealm.class, io.realm.com_evladex_chauffeur_model_realm_CenterPointRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.evladex.chauffeur.model.realm.RideRealm.class, io.realm.com_evladex_chauffeur_model_realm_RideRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.evladex.chauffeur.model.realm.StringRealm.class, io.realm.com_evladex_chauffeur_model_realm_StringRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.evladex.chauffeur.model.realm.RideOptionsRealm.class, io.realm.com_evladex_chauffeur_model_realm_RideOptionsRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.evladex.chauffeur.model.realm.DriverRealm.class, io.realm.com_evladex_chauffeur_model_realm_DriverRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.evladex.chauffeur.model.realm.AvailableActionRealm.class, io.realm.com_evladex_chauffeur_model_realm_AvailableActionRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.evladex.chauffeur.model.realm.AutocompleteRealm.class, io.realm.com_evladex_chauffeur_model_realm_AutocompleteRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.evladex.chauffeur.model.realm.CenterRealm.class, io.realm.com_evladex_chauffeur_model_realm_CenterRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.evladex.chauffeur.model.realm.VehicleRealm.class, io.realm.com_evladex_chauffeur_model_realm_VehicleRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.evladex.chauffeur.model.realm.ZoneV3Realm.class, io.realm.com_evladex_chauffeur_model_realm_ZoneV3RealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.evladex.chauffeur.model.realm.SignatureRealm.class, io.realm.com_evladex_chauffeur_model_realm_SignatureRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.evladex.chauffeur.model.realm.PackageTypesRealm.class, io.realm.com_evladex_chauffeur_model_realm_PackageTypesRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.evladex.chauffeur.model.realm.LegalRideInfosRealm.class, io.realm.com_evladex_chauffeur_model_realm_LegalRideInfosRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.evladex.chauffeur.model.realm.OrderPackageTypeRealm.class, io.realm.com_evladex_chauffeur_model_realm_OrderPackageTypeRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.evladex.chauffeur.model.realm.BoundsRealm.class, io.realm.com_evladex_chauffeur_model_realm_BoundsRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.evladex.chauffeur.model.realm.RASlotRealm.class, io.realm.com_evladex_chauffeur_model_realm_RASlotRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.evladex.chauffeur.model.realm.AddressDropOffRealm.class, io.realm.com_evladex_chauffeur_model_realm_AddressDropOffRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.evladex.chauffeur.model.realm.CompanieRealm.class, io.realm.com_evladex_chauffeur_model_realm_CompanieRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.evladex.chauffeur.model.realm.DriverBatchApiKeysRealm.class, io.realm.com_evladex_chauffeur_model_realm_DriverBatchApiKeysRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.evladex.chauffeur.model.realm.ArrayZonesRealm.class, io.realm.com_evladex_chauffeur_model_realm_ArrayZonesRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.evladex.chauffeur.model.realm.StopsRideInfosRealm.class, io.realm.com_evladex_chauffeur_model_realm_StopsRideInfosRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.evladex.chauffeur.model.realm.IntegerRealm.class, io.realm.com_evladex_chauffeur_model_realm_IntegerRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.evladex.chauffeur.model.realm.VehicleTypeRealm.class, io.realm.com_evladex_chauffeur_model_realm_VehicleTypeRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.evladex.chauffeur.model.realm.CASlotRealm.class, io.realm.com_evladex_chauffeur_model_realm_CASlotRealmRealmProxy.getExpectedObjectSchemaInfo());
        // This is the only class from the api.dto package. Its proxy name begins with
        // com_evladex_driver_api_dto instead of com_evladex_driver_data_models, so copying a
        // neighbouring data-model line and changing only the simple name would point at a proxy
        // that is not there.
        infoMap.put(com.evladex.driver.api.dto.AutocompleteLatLngDto.class, io.realm.com_evladex_driver_api_dto_AutocompleteLatLngDtoRealmProxy.getExpectedObjectSchemaInfo());
        // VehicleType here and VehicleTypeRealm in the chauffeur group are two different model
        // classes, each with its own proxy and schema entry.
        infoMap.put(com.evladex.driver.data.models.VehicleType.class, io.realm.com_evladex_driver_data_models_VehicleTypeRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.evladex.driver.data.models.Report.class, io.realm.com_evladex_driver_data_models_ReportRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.evladex.driver.data.models.ActionAutomation.class, io.realm.com_evladex_driver_data_models_ActionAutomationRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.evladex.driver.data.models.Currency.class, io.realm.com_evladex_driver_data_models_CurrencyRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.evladex.driver.data.models.StatisticsResponse.class, io.realm.com_evladex_driver_data_models_StatisticsResponseRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.evladex.driver.data.models.Zone.class, io.realm.com_evladex_driver_data_models_ZoneRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.evladex.driver.data.models.Statistics.class, io.realm.com_evladex_driver_data_models_StatisticsRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.evladex.driver.data.models.Action.class, io.realm.com_evladex_driver_data_models_ActionRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.evladex.driver.data.models.PackageType.class, io.realm.com_evladex_driver_data_models_PackageTypeRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.evladex.driver.data.models.UrlLanguageModel.class, io.realm.com_evladex_driver_data_models_UrlLanguageModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.evladex.driver.data.models.Address.class, io.realm.com_evladex_driver_data_models_AddressRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.evladex.driver.data.models.PriceCorrection.class, io.realm.com_evladex_driver_data_models_PriceCorrectionRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.evladex.driver.data.models.Job.class, io.realm.com_evladex_driver_data_models_JobRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.evladex.driver.data.models.SaasOfficeDetails.class, io.realm.com_evladex_driver_data_models_SaasOfficeDetailsRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.evladex.driver.data.models.Shape.class, io.realm.com_evladex_driver_data_models_ShapeRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.evladex.driver.data.models.Coordinate.class, io.realm.com_evladex_driver_data_models_CoordinateRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.evladex.driver.data.models.Request.class, io.realm.com_evladex_driver_data_models_RequestRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.evladex.driver.data.models.Customer.class, io.realm.com_evladex_driver_data_models_CustomerRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.evladex.driver.data.models.Agenda.class, io.realm.com_evladex_driver_data_models_AgendaRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.evladex.driver.data.models.ZoneDescription.class, io.realm.com_evladex_driver_data_models_ZoneDescriptionRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.evladex.driver.data.models.TimeWindow.class, io.realm.com_evladex_driver_data_models_TimeWindowRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.evladex.driver.data.models.SurgePriceZone.class, io.realm.com_evladex_driver_data_models_SurgePriceZoneRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.evladex.driver.data.models.Break.class, io.realm.com_evladex_driver_data_models_BreakRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.evladex.driver.data.models.WebLinksModel.class, io.realm.com_evladex_driver_data_models_WebLinksModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.evladex.driver.data.models.Option.class, io.realm.com_evladex_driver_data_models_OptionRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.evladex.driver.data.models.MenuWebLinkModel.class, io.realm.com_evladex_driver_data_models_MenuWebLinkModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.evladex.driver.data.models.Contact.class, io.realm.com_evladex_driver_data_models_ContactRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.evladex.driver.data.models.LegalInformation.class, io.realm.com_evladex_driver_data_models_LegalInformationRealmProxy.getExpectedObjectSchemaInfo());
        // At this point the map holds 66 entries, one for each branch in the routing chains below.
        return infoMap;
    }

    /**
     * Holds the fixed set of model classes this mediator serves. It is built once when the class
     * is loaded, and getModelClasses hands the same instance to every caller.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // The set is filled through a local variable, so the static field is assigned once,
        // already wrapped. A capacity of 66 again keeps all 66 adds under the 96-element resize
        // threshold.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(66);
        // A HashSet ignores a duplicate add, so listing a class twice would leave the size below
        // 66 without any error. Each of the 66 classes added here appears once, matching the 66
        // schema map keys.
        modelClasses.add(com.evladex.chauffeur.model.realm.DeliveryCustomerRealm.class);
        modelClasses.add(com.evladex.chauffeur.model.realm.DriverAddressRealm.class);
        modelClasses.add(com.evladex.chauffeur.model.realm.ZoneDescriptionV3Realm.class);
        modelClasses.add(com.evladex.chauffeur.model.realm.CarRealm.class);
        modelClasses.add(com.evladex.chauffeur.model.realm.SaasOfficeRealm.class);
        modelClasses.add(com.evladex.chauffeur.model.realm.PassengerRealm.class);
        modelClasses.add(com.evladex.chauffeur.model.realm.AddressPickUpRealm.class);
        modelClasses.add(com.evladex.chauffeur.model.realm.DriverNoteRealm.class);
        modelClasses.add(com.evladex.chauffeur.model.realm.DriverRealmV3.class);
        modelClasses.add(com.evladex.chauffeur.model.realm.SaasCompanyRealm.class);
        modelClasses.add(com.evladex.chauffeur.model.realm.TimeWindowRuleRealm.class);
        modelClasses.add(com.evladex.chauffeur.model.realm.InvoiceRideInfosRealm.class);
        modelClasses.add(com.evladex.chauffeur.model.realm.SaasOfficeRealmV3.class);
        modelClasses.add(com.evladex.chauffeur.model.realm.CenterPointRealm.class);
        modelClasses.add(com.evladex.chauffeur.model.realm.RideRealm.class);
        modelClasses.add(com.evladex.chauffeur.model.realm.StringRealm.class);
        modelClasses.add(com.evladex.chauffeur.model.realm.RideOptionsRealm.class);
        modelClasses.add(com.evladex.chauffeur.model.realm.DriverRealm.class);
        modelClasses.add(com.evladex.chauffeur.model.realm.AvailableActionRealm.class);
        modelClasses.add(com.evladex.chauffeur.model.realm.AutocompleteRealm.class);
        modelClasses.add(com.evladex.chauffeur.model.realm.CenterRealm.class);
        modelClasses.add(com.evladex.chauffeur.model.realm.VehicleRealm.class);
        modelClasses.add(com.evladex.chauffeur.model.realm.ZoneV3Realm.class);
        modelClasses.add(com.evladex.chauffeur.model.realm.SignatureRealm.class);
        modelClasses.add(com.evladex.chauffeur.model.realm.PackageTypesRealm.class);
        modelClasses.add(com.evladex.chauffeur.model.realm.LegalRideInfosRealm.class);
        modelClasses.add(com.evladex.chauffeur.model.realm.OrderPackageTypeRealm.class);
        modelClasses.add(com.evladex.chauffeur.model.realm.BoundsRealm.class);
        modelClasses.add(com.evladex.chauffeur.model.realm.RASlotRealm.class);
        modelClasses.add(com.evladex.chauffeur.model.realm.AddressDropOffRealm.class);
        modelClasses.add(com.evladex.chauffeur.model.realm.CompanieRealm.class);
        modelClasses.add(com.evladex.chauffeur.model.realm.DriverBatchApiKeysRealm.class);
        modelClasses.add(com.evladex.chauffeur.model.realm.ArrayZonesRealm.class);
        modelClasses.add(com.evladex.chauffeur.model.realm.StopsRideInfosRealm.class);
        modelClasses.add(com.evladex.chauffeur.model.realm.IntegerRealm.class);
        modelClasses.add(com.evladex.chauffeur.model.realm.VehicleTypeRealm.class);
        modelClasses.add(com.evladex.chauffeur.model.realm.CASlotRealm.class);
        // The api dto class sits at position 38 of 66, between the two data groups, just as in the
        // map and in every chain.
        modelClasses.add(com.evladex.driver.api.dto.AutocompleteLatLngDto.class);
        modelClasses.add(com.evladex.driver.data.models.VehicleType.class);
        modelClasses.add(com.evladex.driver.data.models.Report.class);
        modelClasses.add(com.evladex.driver.data.models.ActionAutomation.class);
        modelClasses.add(com.evladex.driver.data.models.Currency.class);
        modelClasses.add(com.evladex.driver.data.models.StatisticsResponse.class);
        modelClasses.add(com.evladex.driver.data.models.Zone.class);
        modelClasses.add(com.evladex.driver.data.models.Statistics.class);
        modelClasses.add(com.evladex.driver.data.models.Action.class);
        modelClasses.add(com.evladex.driver.data.models.PackageType.class);
        modelClasses.add(com.evladex.driver.data.models.UrlLanguageModel.class);
        modelClasses.add(com.evladex.driver.data.models.Address.class);
        modelClasses.add(com.evladex.driver.data.models.PriceCorrection.class);
        modelClasses.add(com.evladex.driver.data.models.Job.class);
        modelClasses.add(com.evladex.driver.data.models.SaasOfficeDetails.class);
        modelClasses.add(com.evladex.driver.data.models.Shape.class);
        modelClasses.add(com.evladex.driver.data.models.Coordinate.class);
        modelClasses.add(com.evladex.driver.data.models.Request.class);
        modelClasses.add(com.evladex.driver.data.models.Customer.class);
        modelClasses.add(com.evladex.driver.data.models.Agenda.class);
        modelClasses.add(com.evladex.driver.data.models.ZoneDescription.class);
        modelClasses.add(com.evladex.driver.data.models.TimeWindow.class);
        modelClasses.add(com.evladex.driver.data.models.SurgePriceZone.class);
        modelClasses.add(com.evladex.driver.data.models.Break.class);
        modelClasses.add(com.evladex.driver.data.models.WebLinksModel.class);
        modelClasses.add(com.evladex.driver.data.models.Option.class);
        modelClasses.add(com.evladex.driver.data.models.MenuWebLinkModel.class);
        modelClasses.add(com.evladex.driver.data.models.Contact.class);
        modelClasses.add(com.evladex.driver.data.models.LegalInformation.class);
        // After this wrap, add, remove or clear on the returned set throws
        // UnsupportedOperationException. No caller can change the classes the mediator claims to
        // handle.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Returns column info for one model class by passing the caller's OsSchemaInfo to that class's
     * proxy. Matching uses Class.equals, not isAssignableFrom, so only the exact model class is
     * accepted; a proxy subclass passed here would miss every test and reach the exception.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // checkClass runs before any comparison, so a class it rejects never reaches the chain or
        // any proxy.
        checkClass(clazz);

        if (clazz.equals(com.evladex.chauffeur.model.realm.DeliveryCustomerRealm.class)) {
            // Each branch hands the same schemaInfo to the proxy for the matched class and returns
            // its result unchanged. The proxy class name is the model's package and simple name
            // with dots replaced by underscores, plus RealmProxy. For example,
            // com.evladex.chauffeur.model.realm.CarRealm maps to
            // com_evladex_chauffeur_model_realm_CarRealmRealmProxy.
            return io.realm.com_evladex_chauffeur_model_realm_DeliveryCustomerRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.evladex.chauffeur.model.realm.DriverAddressRealm.class)) {
            // This is the second test in the chain, so a DriverAddressRealm request costs two
            // equals checks. The last entry, LegalInformation, costs 66. The order affects only
            // that cost, because each class appears exactly once.
            return io.realm.com_evladex_chauffeur_model_realm_DriverAddressRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.evladex.chauffeur.model.realm.ZoneDescriptionV3Realm.class)) {
            return io.realm.com_evladex_chauffeur_model_realm_ZoneDescriptionV3RealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.evladex.chauffeur.model.realm.CarRealm.class)) {
            // CarRealm is the fourth test. The other schema and routing chains keep this position
            // too, so the same index can be used to compare lists line by line.
            return io.realm.com_evladex_chauffeur_model_realm_CarRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.evladex.chauffeur.model.realm.SaasOfficeRealm.class)) {
            return io.realm.com_evladex_chauffeur_model_realm_SaasOfficeRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.evladex.chauffeur.model.realm.PassengerRealm.class)) {
            return io.realm.com_evladex_chauffeur_model_realm_PassengerRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.evladex.chauffeur.model.realm.AddressPickUpRealm.class)) {
            return io.realm.com_evladex_chauffeur_model_realm_AddressPickUpRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.evladex.chauffeur.model.realm.DriverNoteRealm.class)) {
            return io.realm.com_evladex_chauffeur_model_realm_DriverNoteRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.evladex.chauffeur.model.realm.DriverRealmV3.class)) {
            // DriverRealmV3 is the ninth test and DriverRealm the eighteenth. Because equals
            // compares class identity, swapping these two tests would not change which branch a
            // DriverRealm request takes.
            return io.realm.com_evladex_chauffeur_model_realm_DriverRealmV3RealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.evladex.chauffeur.model.realm.SaasCompanyRealm.class)) {
            return io.realm.com_evladex_chauffeur_model_realm_SaasCompanyRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.evladex.chauffeur.model.realm.TimeWindowRuleRealm.class)) {
            return io.realm.com_evladex_chauffeur_model_realm_TimeWindowRuleRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.evladex.chauffeur.model.realm.InvoiceRideInfosRealm.class)) {
            return io.realm.com_evladex_chauffeur_model_realm_InvoiceRideInfosRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.evladex.chauffeur.model.realm.SaasOfficeRealmV3.class)) {
            // SaasOfficeRealmV3 at test thirteen and SaasOfficeRealm at test five each call their
            // own proxy's createColumnInfo, so their column layouts are resolved separately.
            return io.realm.com_evladex_chauffeur_model_realm_SaasOfficeRealmV3RealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.evladex.chauffeur.model.realm.CenterPointRealm.class)) {
            return io.realm.com_evladex_chauffeur_model_realm_CenterPointRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.evladex.chauffeur.model.realm.RideRealm.class)) {
            return io.realm.com_evladex_chauffeur_model_realm_RideRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.evladex.chauffeur.model.realm.StringRealm.class)) {
            // StringRealm and IntegerRealm (test thirty-five) are ordinary model classes here,
            // routed the same way as every other entry.
            return io.realm.com_evladex_chauffeur_model_realm_StringRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.evladex.chauffeur.model.realm.RideOptionsRealm.class)) {
            return io.realm.com_evladex_chauffeur_model_realm_RideOptionsRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.evladex.chauffeur.model.realm.DriverRealm.class)) {
            return io.realm.com_evladex_chauffeur_model_realm_DriverRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.evladex.chauffeur.model.realm.AvailableActionRealm.class)) {
            return io.realm.com_evladex_chauffeur_model_realm_AvailableActionRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.evladex.chauffeur.model.realm.AutocompleteRealm.class)) {
            return io.realm.com_evladex_chauffeur_model_realm_AutocompleteRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.evladex.chauffeur.model.realm.CenterRealm.class)) {
            return io.realm.com_evladex_chauffeur_model_realm_CenterRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.evladex.chauffeur.model.realm.VehicleRealm.class)) {
            return io.realm.com_evladex_chauffeur_model_realm_VehicleRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.evladex.chauffeur.model.realm.ZoneV3Realm.class)) {
            // ZoneV3Realm, test twenty-three, is unrelated to Zone at test forty-four in the data
            // group. Each has its own proxy, so a column-info request for one never returns the
            // other's layout.
            return io.realm.com_evladex_chauffeur_model_realm_ZoneV3RealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.evladex.chauffeur.model.realm.SignatureRealm.class)) {
            return io.realm.com_evladex_chauffeur_model_realm_SignatureRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.evladex.chauffeur.model.realm.PackageTypesRealm.class)) {
            return io.realm.com_evladex_chauffeur_model_realm_PackageTypesRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.evladex.chauffeur.model.realm.LegalRideInfosRealm.class)) {
            return io.realm.com_evladex_chauffeur_model_realm_LegalRideInfosRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.evladex.chauffeur.model.realm.OrderPackageTypeRealm.class)) {
            return io.realm.com_evladex_chauffeur_model_realm_OrderPackageTypeRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.evladex.chauffeur.model.realm.BoundsRealm.class)) {
            return io.realm.com_evladex_chauffeur_model_realm_BoundsRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.evladex.chauffeur.model.realm.RASlotRealm.class)) {
            return io.realm.com_evladex_chauffeur_model_realm_RASlotRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.evladex.chauffeur.model.realm.AddressDropOffRealm.class)) {
            return io.realm.com_evladex_chauffeur_model_realm_AddressDropOffRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.evladex.chauffeur.model.realm.CompanieRealm.class)) {
            return io.realm.com_evladex_chauffeur_model_realm_CompanieRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.evladex.chauffeur.model.realm.DriverBatchApiKeysRealm.class)) {
            return io.realm.com_evladex_chauffeur_model_realm_DriverBatchApiKeysRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.evladex.chauffeur.model.realm.ArrayZonesRealm.class)) {
            return io.realm.com_evladex_chauffeur_model_realm_ArrayZonesRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.evladex.chauffeur.model.realm.StopsRideInfosRealm.class)) {
            return io.realm.com_evladex_chauffeur_model_realm_StopsRideInfosRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.evladex.chauffeur.model.realm.IntegerRealm.class)) {
            return io.realm.com_evladex_chauffeur_model_realm_IntegerRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.evladex.chauffeur.model.realm.VehicleTypeRealm.class)) {
            // VehicleTypeRealm is test thirty-six. VehicleType from the data group follows at
            // thirty-nine after CASlotRealm and the dto class.
            return io.realm.com_evladex_chauffeur_model_realm_VehicleTypeRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.evladex.chauffeur.model.realm.CASlotRealm.class)) {
            // CASlotRealm is the last of the 37 chauffeur classes. Every later test concerns the
            // api dto or data model packages.
            return io.realm.com_evladex_chauffeur_model_realm_CASlotRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.evladex.driver.api.dto.AutocompleteLatLngDto.class)) {
            // This is the one api dto branch at position 38. Its proxy name carries the api_dto
            // package segment instead of data_models.
            return io.realm.com_evladex_driver_api_dto_AutocompleteLatLngDtoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.evladex.driver.data.models.VehicleType.class)) {
            return io.realm.com_evladex_driver_data_models_VehicleTypeRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.evladex.driver.data.models.Report.class)) {
            return io.realm.com_evladex_driver_data_models_ReportRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.evladex.driver.data.models.ActionAutomation.class)) {
            return io.realm.com_evladex_driver_data_models_ActionAutomationRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.evladex.driver.data.models.Currency.class)) {
            return io.realm.com_evladex_driver_data_models_CurrencyRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.evladex.driver.data.models.StatisticsResponse.class)) {
            return io.realm.com_evladex_driver_data_models_StatisticsResponseRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.evladex.driver.data.models.Zone.class)) {
            return io.realm.com_evladex_driver_data_models_ZoneRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.evladex.driver.data.models.Statistics.class)) {
            return io.realm.com_evladex_driver_data_models_StatisticsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.evladex.driver.data.models.Action.class)) {
            return io.realm.com_evladex_driver_data_models_ActionRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.evladex.driver.data.models.PackageType.class)) {
            return io.realm.com_evladex_driver_data_models_PackageTypeRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.evladex.driver.data.models.UrlLanguageModel.class)) {
            return io.realm.com_evladex_driver_data_models_UrlLanguageModelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.evladex.driver.data.models.Address.class)) {
            return io.realm.com_evladex_driver_data_models_AddressRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.evladex.driver.data.models.PriceCorrection.class)) {
            return io.realm.com_evladex_driver_data_models_PriceCorrectionRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.evladex.driver.data.models.Job.class)) {
            return io.realm.com_evladex_driver_data_models_JobRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.evladex.driver.data.models.SaasOfficeDetails.class)) {
            return io.realm.com_evladex_driver_data_models_SaasOfficeDetailsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.evladex.driver.data.models.Shape.class)) {
            return io.realm.com_evladex_driver_data_models_ShapeRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.evladex.driver.data.models.Coordinate.class)) {
            return io.realm.com_evladex_driver_data_models_CoordinateRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.evladex.driver.data.models.Request.class)) {
            return io.realm.com_evladex_driver_data_models_RequestRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.evladex.driver.data.models.Customer.class)) {
            return io.realm.com_evladex_driver_data_models_CustomerRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.evladex.driver.data.models.Agenda.class)) {
            return io.realm.com_evladex_driver_data_models_AgendaRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.evladex.driver.data.models.ZoneDescription.class)) {
            return io.realm.com_evladex_driver_data_models_ZoneDescriptionRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.evladex.driver.data.models.TimeWindow.class)) {
            return io.realm.com_evladex_driver_data_models_TimeWindowRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.evladex.driver.data.models.SurgePriceZone.class)) {
            return io.realm.com_evladex_driver_data_models_SurgePriceZoneRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.evladex.driver.data.models.Break.class)) {
            return io.realm.com_evladex_driver_data_models_BreakRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.evladex.driver.data.models.WebLinksModel.class)) {
            return io.realm.com_evladex_driver_data_models_WebLinksModelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.evladex.driver.data.models.Option.class)) {
            return io.realm.com_evladex_driver_data_models_OptionRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.evladex.driver.data.models.MenuWebLinkModel.class)) {
            return io.realm.com_evladex_driver_data_models_MenuWebLinkModelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.evladex.driver.data.models.Contact.class)) {
            return io.realm.com_evladex_driver_data_models_ContactRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.evladex.driver.data.models.LegalInformation.class)) {
            // LegalInformation is the 66th and last test. A request for it runs 65 failed equals
            // checks first.
            return io.realm.com_evladex_driver_data_models_LegalInformationRealmProxy.createColumnInfo(schemaInfo);
        } else {
            // This is reached only when clazz passed checkClass but matches none of the 66
            // classes. The base class builds the exception and it is thrown here, so the method
            // never returns null.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Maps each model class to a fixed string literal instead of calling clazz.getSimpleName(), so
     * the result needs no reflection. Renaming a model class without editing its literal here
     * leaves the old name in use.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        // As in createColumnInfo, the check comes first, so an unaccepted class fails before the
        // 66 comparisons.
        checkClass(clazz);

        // All 66 literals are distinct. That includes close pairs such as VehicleTypeRealm and
        // VehicleType, PackageTypesRealm and PackageType, ZoneDescriptionV3Realm and
        // ZoneDescription, and ZoneV3Realm and Zone. Two classes given the same literal would
        // share one name.
        if (clazz.equals(com.evladex.chauffeur.model.realm.DeliveryCustomerRealm.class)) {
            return "DeliveryCustomerRealm";
        } else if (clazz.equals(com.evladex.chauffeur.model.realm.DriverAddressRealm.class)) {
            return "DriverAddressRealm";
        } else if (clazz.equals(com.evladex.chauffeur.model.realm.ZoneDescriptionV3Realm.class)) {
            return "ZoneDescriptionV3Realm";
        } else if (clazz.equals(com.evladex.chauffeur.model.realm.CarRealm.class)) {
            return "CarRealm";
        } else if (clazz.equals(com.evladex.chauffeur.model.realm.SaasOfficeRealm.class)) {
            return "SaasOfficeRealm";
        } else if (clazz.equals(com.evladex.chauffeur.model.realm.PassengerRealm.class)) {
            return "PassengerRealm";
        } else if (clazz.equals(com.evladex.chauffeur.model.realm.AddressPickUpRealm.class)) {
            return "AddressPickUpRealm";
        } else if (clazz.equals(com.evladex.chauffeur.model.realm.DriverNoteRealm.class)) {
            return "DriverNoteRealm";
        } else if (clazz.equals(com.evladex.chauffeur.model.realm.DriverRealmV3.class)) {
            // The V3 suffix stays in the literal, which keeps "DriverRealmV3" apart from
            // "DriverRealm" returned a few branches later.
            return "DriverRealmV3";
        } else if (clazz.equals(com.evladex.chauffeur.model.realm.SaasCompanyRealm.class)) {
            return "SaasCompanyRealm";
        } else if (clazz.equals(com.evladex.chauffeur.model.realm.TimeWindowRuleRealm.class)) {
            return "TimeWindowRuleRealm";
        } else if (clazz.equals(com.evladex.chauffeur.model.realm.InvoiceRideInfosRealm.class)) {
            return "InvoiceRideInfosRealm";
        } else if (clazz.equals(com.evladex.chauffeur.model.realm.SaasOfficeRealmV3.class)) {
            // "SaasOfficeRealmV3" and "SaasOfficeRealm" differ only in the suffix, and both are
            // kept whole.
            return "SaasOfficeRealmV3";
        } else if (clazz.equals(com.evladex.chauffeur.model.realm.CenterPointRealm.class)) {
            return "CenterPointRealm";
        } else if (clazz.equals(com.evladex.chauffeur.model.realm.RideRealm.class)) {
            return "RideRealm";
        } else if (clazz.equals(com.evladex.chauffeur.model.realm.StringRealm.class)) {
            return "StringRealm";
        } else if (clazz.equals(com.evladex.chauffeur.model.realm.RideOptionsRealm.class)) {
            return "RideOptionsRealm";
        } else if (clazz.equals(com.evladex.chauffeur.model.realm.DriverRealm.class)) {
            return "DriverRealm";
        } else if (clazz.equals(com.evladex.chauffeur.model.realm.AvailableActionRealm.class)) {
            return "AvailableActionRealm";
        } else if (clazz.equals(com.evladex.chauffeur.model.realm.AutocompleteRealm.class)) {
            return "AutocompleteRealm";
        } else if (clazz.equals(com.evladex.chauffeur.model.realm.CenterRealm.class)) {
            return "CenterRealm";
        } else if (clazz.equals(com.evladex.chauffeur.model.realm.VehicleRealm.class)) {
            return "VehicleRealm";
        } else if (clazz.equals(com.evladex.chauffeur.model.realm.ZoneV3Realm.class)) {
            return "ZoneV3Realm";
        } else if (clazz.equals(com.evladex.chauffeur.model.realm.SignatureRealm.class)) {
            return "SignatureRealm";
        } else if (clazz.equals(com.evladex.chauffeur.model.realm.PackageTypesRealm.class)) {
            return "PackageTypesRealm";
        } else if (clazz.equals(com.evladex.chauffeur.model.realm.LegalRideInfosRealm.class)) {
            return "LegalRideInfosRealm";
        } else if (clazz.equals(com.evladex.chauffeur.model.realm.OrderPackageTypeRealm.class)) {
            return "OrderPackageTypeRealm";
        } else if (clazz.equals(com.evladex.chauffeur.model.realm.BoundsRealm.class)) {
            return "BoundsRealm";
        } else if (clazz.equals(com.evladex.chauffeur.model.realm.RASlotRealm.class)) {
            return "RASlotRealm";
        } else if (clazz.equals(com.evladex.chauffeur.model.realm.AddressDropOffRealm.class)) {
            return "AddressDropOffRealm";
        } else if (clazz.equals(com.evladex.chauffeur.model.realm.CompanieRealm.class)) {
            // The literal matches the class name exactly, including its spelling, since nothing
            // here derives the string from the class.
            return "CompanieRealm";
        } else if (clazz.equals(com.evladex.chauffeur.model.realm.DriverBatchApiKeysRealm.class)) {
            return "DriverBatchApiKeysRealm";
        } else if (clazz.equals(com.evladex.chauffeur.model.realm.ArrayZonesRealm.class)) {
            return "ArrayZonesRealm";
        } else if (clazz.equals(com.evladex.chauffeur.model.realm.StopsRideInfosRealm.class)) {
            return "StopsRideInfosRealm";
        } else if (clazz.equals(com.evladex.chauffeur.model.realm.IntegerRealm.class)) {
            return "IntegerRealm";
        } else if (clazz.equals(com.evladex.chauffeur.model.realm.VehicleTypeRealm.class)) {
            return "VehicleTypeRealm";
        } else if (clazz.equals(com.evladex.chauffeur.model.realm.CASlotRealm.class)) {
            return "CASlotRealm";
        } else if (clazz.equals(com.evladex.driver.api.dto.AutocompleteLatLngDto.class)) {
            // The returned name drops the package, so the chauffeur, api.dto and data model
            // classes all share one flat set of names. The literals must stay unique across all
            // three packages, not just within one.
            return "AutocompleteLatLngDto";
        } else if (clazz.equals(com.evladex.driver.data.models.VehicleType.class)) {
            // "VehicleType" and "VehicleTypeRealm" (returned for the chauffeur class) are the only
            // names that separate these two vehicle type models.
            return "VehicleType";
        } else if (clazz.equals(com.evladex.driver.data.models.Report.class)) {
            return "Report";
        } else if (clazz.equals(com.evladex.driver.data.models.ActionAutomation.class)) {
            return "ActionAutomation";
        } else if (clazz.equals(com.evladex.driver.data.models.Currency.class)) {
            return "Currency";
        } else if (clazz.equals(com.evladex.driver.data.models.StatisticsResponse.class)) {
            return "StatisticsResponse";
        } else if (clazz.equals(com.evladex.driver.data.models.Zone.class)) {
            return "Zone";
        } else if (clazz.equals(com.evladex.driver.data.models.Statistics.class)) {
            return "Statistics";
        } else if (clazz.equals(com.evladex.driver.data.models.Action.class)) {
            return "Action";
        } else if (clazz.equals(com.evladex.driver.data.models.PackageType.class)) {
            return "PackageType";
        } else if (clazz.equals(com.evladex.driver.data.models.UrlLanguageModel.class)) {
            return "UrlLanguageModel";
        } else if (clazz.equals(com.evladex.driver.data.models.Address.class)) {
            return "Address";
        } else if (clazz.equals(com.evladex.driver.data.models.PriceCorrection.class)) {
            return "PriceCorrection";
        } else if (clazz.equals(com.evladex.driver.data.models.Job.class)) {
            return "Job";
        } else if (clazz.equals(com.evladex.driver.data.models.SaasOfficeDetails.class)) {
            return "SaasOfficeDetails";
        } else if (clazz.equals(com.evladex.driver.data.models.Shape.class)) {
            return "Shape";
        } else if (clazz.equals(com.evladex.driver.data.models.Coordinate.class)) {
            return "Coordinate";
        } else if (clazz.equals(com.evladex.driver.data.models.Request.class)) {
            return "Request";
        } else if (clazz.equals(com.evladex.driver.data.models.Customer.class)) {
            return "Customer";
        } else if (clazz.equals(com.evladex.driver.data.models.Agenda.class)) {
            return "Agenda";
        } else if (clazz.equals(com.evladex.driver.data.models.ZoneDescription.class)) {
            return "ZoneDescription";
        } else if (clazz.equals(com.evladex.driver.data.models.TimeWindow.class)) {
            return "TimeWindow";
        } else if (clazz.equals(com.evladex.driver.data.models.SurgePriceZone.class)) {
            return "SurgePriceZone";
        } else if (clazz.equals(com.evladex.driver.data.models.Break.class)) {
            return "Break";
        } else if (clazz.equals(com.evladex.driver.data.models.WebLinksModel.class)) {
            return "WebLinksModel";
        } else if (clazz.equals(com.evladex.driver.data.models.Option.class)) {
            return "Option";
        } else if (clazz.equals(com.evladex.driver.data.models.MenuWebLinkModel.class)) {
            return "MenuWebLinkModel";
        } else if (clazz.equals(com.evladex.driver.data.models.Contact.class)) {
            return "Contact";
        } else if (clazz.equals(com.evladex.driver.data.models.LegalInformation.class)) {
            return "LegalInformation";
        } else {
            // An unlisted class gets no derived fallback name; the method throws instead.
            throw getMissingProxyClassException(clazz);
        }
    }

    // Creates the generated proxy for the given model class while the realm object context is set.
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // The context is fetched once and kept in a local, so the finally block clears the same
        // object that set filled, whichever branch runs.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Everything after fetching the context sits inside try. The context is therefore cleared
        // even when the BaseRealm cast, checkClass or the missing-proxy branch throws.
        try {
            // The context must be filled before any proxy is constructed below. The proxy
            // constructors take no arguments, so in this method the context is the only carrier of
            // the realm, row, column info, default-value flag and excluded field list. Swapping
            // this line with the chain would leave those values unset during construction.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // The check runs after the context is set but still inside try, so a rejected class
            // still triggers the clear.
            checkClass(clazz);

            // Each branch builds a fresh proxy with new. Two calls for the same row therefore
            // return two distinct objects, not a shared one.
            if (clazz.equals(com.evladex.chauffeur.model.realm.DeliveryCustomerRealm.class)) {
                // clazz.cast checks at run time that the new proxy is an instance of the requested
                // class, and returns it typed as E without an unchecked cast.
                return clazz.cast(new com_evladex_chauffeur_model_realm_DeliveryCustomerRealmRealmProxy());
            } else if (clazz.equals(com.evladex.chauffeur.model.realm.DriverAddressRealm.class)) {
                return clazz.cast(new com_evladex_chauffeur_model_realm_DriverAddressRealmRealmProxy());
            } else if (clazz.equals(com.evladex.chauffeur.model.realm.ZoneDescriptionV3Realm.class)) {
                return clazz.cast(new com_evladex_chauffeur_model_realm_ZoneDescriptionV3RealmRealmProxy());
            } else if (clazz.equals(com.evladex.chauffeur.model.realm.CarRealm.class)) {
                return clazz.cast(new com_evladex_chauffeur_model_realm_CarRealmRealmProxy());
            } else if (clazz.equals(com.evladex.chauffeur.model.realm.SaasOfficeRealm.class)) {
                return clazz.cast(new com_evladex_chauffeur_model_realm_SaasOfficeRealmRealmProxy());
            } else if (clazz.equals(com.evladex.chauffeur.model.realm.PassengerRealm.class)) {
                return clazz.cast(new com_evladex_chauffeur_model_realm_PassengerRealmRealmProxy());
            } else if (clazz.equals(com.evladex.chauffeur.model.realm.AddressPickUpRealm.class)) {
                return clazz.cast(new com_evladex_chauffeur_model_realm_AddressPickUpRealmRealmProxy());
            } else if (clazz.equals(com.evladex.chauffeur.model.realm.DriverNoteRealm.class)) {
                return clazz.cast(new com_evladex_chauffeur_model_realm_DriverNoteRealmRealmProxy());
            } else if (clazz.equals(com.evladex.chauffeur.model.realm.DriverRealmV3.class)) {
                return clazz.cast(new com_evladex_chauffeur_model_realm_DriverRealmV3RealmProxy());
            } else if (clazz.equals(com.evladex.chauffeur.model.realm.SaasCompanyRealm.class)) {
                return clazz.cast(new com_evladex_chauffeur_model_realm_SaasCompanyRealmRealmProxy());
            } else if (clazz.equals(com.evladex.chauffeur.model.realm.TimeWindowRuleRealm.class)) {
                return clazz.cast(new com_evladex_chauffeur_model_realm_TimeWindowRuleRealmRealmProxy());
            } else if (clazz.equals(com.evladex.chauffeur.model.realm.InvoiceRideInfosRealm.class)) {
                return clazz.cast(new com_evladex_chauffeur_model_realm_InvoiceRideInfosRealmRealmProxy());
            } else if (clazz.equals(com.evladex.chauffeur.model.realm.SaasOfficeRealmV3.class)) {
                return clazz.cast(new com_evladex_chauffeur_model_realm_SaasOfficeRealmV3RealmProxy());
            } else if (clazz.equals(com.evladex.chauffeur.model.realm.CenterPointRealm.class)) {
                return clazz.cast(new com_evladex_chauffeur_model_realm_CenterPointRealmRealmProxy());
            } else if (clazz.equals(com.evladex.chauffeur.model.realm.RideRealm.class)) {
                return clazz.cast(new com_evladex_chauffeur_model_realm_RideRealmRealmProxy());
            } else if (clazz.equals(com.evladex.chauffeur.model.realm.StringRealm.class)) {
                return clazz.cast(new com_evladex_chauffeur_model_realm_StringRealmRealmProxy());
            } else if (clazz.equals(com.evladex.chauffeur.model.realm.RideOptionsRealm.class)) {
                return clazz.cast(new com_evladex_chauffeur_model_realm_RideOptionsRealmRealmProxy());
            } else if (clazz.equals(com.evladex.chauffeur.model.realm.DriverRealm.class)) {
                // DriverRealm is the eighteenth branch. A DriverRealmV3 request never reaches it,
                // because the ninth branch already matched and returned.
                return clazz.cast(new com_evladex_chauffeur_model_realm_DriverRealmRealmProxy());
            } else if (clazz.equals(com.evladex.chauffeur.model.realm.AvailableActionRealm.class)) {
                return clazz.cast(new com_evladex_chauffeur_model_realm_AvailableActionRealmRealmProxy());
            } else if (clazz.equals(com.evladex.chauffeur.model.realm.AutocompleteRealm.class)) {
                return clazz.cast(new com_evladex_chauffeur_model_realm_AutocompleteRealmRealmProxy());
            } else if (clazz.equals(com.evladex.chauffeur.model.realm.CenterRealm.class)) {
                return clazz.cast(new com_evladex_chauffeur_model_realm_CenterRealmRealmProxy());
            } else if (clazz.equals(com.evladex.chauffeur.model.realm.VehicleRealm.class)) {
                return clazz.cast(new com_evladex_chauffeur_model_realm_VehicleRealmRealmProxy());
            } else if (clazz.equals(com.evladex.chauffeur.model.realm.ZoneV3Realm.class)) {
                return clazz.cast(new com_evladex_chauffeur_model_realm_ZoneV3RealmRealmProxy());
            } else if (clazz.equals(com.evladex.chauffeur.model.realm.SignatureRealm.class)) {
                return clazz.cast(new com_evladex_chauffeur_model_realm_SignatureRealmRealmProxy());
            } else if (clazz.equals(com.evladex.chauffeur.model.realm.PackageTypesRealm.class)) {
                return clazz.cast(new com_evladex_chauffeur_model_realm_PackageTypesRealmRealmProxy());
            } else if (clazz.equals(com.evladex.chauffeur.model.realm.LegalRideInfosRealm.class)) {
                return clazz.cast(new com_evladex_chauffeur_model_realm_LegalRideInfosRealmRealmProxy());
            } else if (clazz.equals(com.evladex.chauffeur.model.realm.OrderPackageTypeRealm.class)) {
                return clazz.cast(new com_evladex_chauffeur_model_realm_OrderPackageTypeRealmRealmProxy());
            } else if (clazz.equals(com.evladex.chauffeur.model.realm.BoundsRealm.class)) {
                return clazz.cast(new com_evladex_chauffeur_model_realm_BoundsRealmRealmProxy());
            } else if (clazz.equals(com.evladex.chauffeur.model.realm.RASlotRealm.class)) {
                return clazz.cast(new com_evladex_chauffeur_model_realm_RASlotRealmRealmProxy());
            } else if (clazz.equals(com.evladex.chauffeur.model.realm.AddressDropOffRealm.class)) {
                return clazz.cast(new com_evladex_chauffeur_model_realm_AddressDropOffRealmRealmProxy());
            } else if (clazz.equals(com.evladex.chauffeur.model.realm.CompanieRealm.class)) {
                return clazz.cast(new com_evladex_chauffeur_model_realm_CompanieRealmRealmProxy());
            } else if (clazz.equals(com.evladex.chauffeur.model.realm.DriverBatchApiKeysRealm.class)) {
                return clazz.cast(new com_evladex_chauffeur_model_realm_DriverBatchApiKeysRealmRealmProxy());
            } else if (clazz.equals(com.evladex.chauffeur.model.realm.ArrayZonesRealm.class)) {
                return clazz.cast(new com_evladex_chauffeur_model_realm_ArrayZonesRealmRealmProxy());
            } else if (clazz.equals(com.evladex.chauffeur.model.realm.StopsRideInfosRealm.class)) {
                return clazz.cast(new com_evladex_chauffeur_model_realm_StopsRideInfosRealmRealmProxy());
            } else if (clazz.equals(com.evladex.chauffeur.model.realm.IntegerRealm.class)) {
                return clazz.cast(new com_evladex_chauffeur_model_realm_IntegerRealmRealmProxy());
            } else if (clazz.equals(com.evladex.chauffeur.model.realm.VehicleTypeRealm.class)) {
                return clazz.cast(new com_evladex_chauffeur_model_realm_VehicleTypeRealmRealmProxy());
            } else if (clazz.equals(com.evladex.chauffeur.model.realm.CASlotRealm.class)) {
                return clazz.cast(new com_evladex_chauffeur_model_realm_CASlotRealmRealmProxy());
            } else if (clazz.equals(com.evladex.driver.api.dto.AutocompleteLatLngDto.class)) {
                // The one dto branch, at position 38, builds a proxy from the io.realm package
                // like every other branch, even though the model lives in the api.dto package.
                return clazz.cast(new com_evladex_driver_api_dto_AutocompleteLatLngDtoRealmProxy());
            } else if (clazz.equals(com.evladex.driver.data.models.VehicleType.class)) {
                return clazz.cast(new com_evladex_driver_data_models_VehicleTypeRealmProxy());
            } else if (clazz.equals(com.evladex.driver.data.models.Report.class)) {
                return clazz.cast(new com_evladex_driver_data_models_ReportRealmProxy());
            } else if (clazz.equals(com.evladex.driver.data.models.ActionAutomation.class)) {
                return clazz.cast(new com_evladex_driver_data_models_ActionAutomationRealmProxy());
            } else if (clazz.equals(com.evladex.driver.data.models.Currency.class)) {
                return clazz.cast(new com_evladex_driver_data_models_CurrencyRealmProxy());
            } else if (clazz.equals(com.evladex.driver.data.models.StatisticsResponse.class)) {
                return clazz.cast(new com_evladex_driver_data_models_StatisticsResponseRealmProxy());
            } else if (clazz.equals(com.evladex.driver.data.models.Zone.class)) {
                return clazz.cast(new com_evladex_driver_data_models_ZoneRealmProxy());
            } else if (clazz.equals(com.evladex.driver.data.models.Statistics.class)) {
                return clazz.cast(new com_evladex_driver_data_models_StatisticsRealmProxy());
            } else if (clazz.equals(com.evladex.driver.data.models.Action.class)) {
                return clazz.cast(new com_evladex_driver_data_models_ActionRealmProxy());
            } else if (clazz.equals(com.evladex.driver.data.models.PackageType.class)) {
                return clazz.cast(new com_evladex_driver_data_models_PackageTypeRealmProxy());
            } else if (clazz.equals(com.evladex.driver.data.models.UrlLanguageModel.class)) {
                return clazz.cast(new com_evladex_driver_data_models_UrlLanguageModelRealmProxy());
            } else if (clazz.equals(com.evladex.driver.data.models.Address.class)) {
                return clazz.cast(new com_evladex_driver_data_models_AddressRealmProxy());
            } else if (clazz.equals(com.evladex.driver.data.models.PriceCorrection.class)) {
                return clazz.cast(new com_evladex_driver_data_models_PriceCorrectionRealmProxy());
            } else if (clazz.equals(com.evladex.driver.data.models.Job.class)) {
                return clazz.cast(new com_evladex_driver_data_models_JobRealmProxy());
            } else if (clazz.equals(com.evladex.driver.data.models.SaasOfficeDetails.class)) {
                return clazz.cast(new com_evladex_driver_data_models_SaasOfficeDetailsRealmProxy());
            } else if (clazz.equals(com.evladex.driver.data.models.Shape.class)) {
                return clazz.cast(new com_evladex_driver_data_models_ShapeRealmProxy());
            } else if (clazz.equals(com.evladex.driver.data.models.Coordinate.class)) {
                return clazz.cast(new com_evladex_driver_data_models_CoordinateRealmProxy());
            } else if (clazz.equals(com.evladex.driver.data.models.Request.class)) {
                return clazz.cast(new com_evladex_driver_data_models_RequestRealmProxy());
            } else if (clazz.equals(com.evladex.driver.data.models.Customer.class)) {
                return clazz.cast(new com_evladex_driver_data_models_CustomerRealmProxy());
            } else if (clazz.equals(com.evladex.driver.data.models.Agenda.class)) {
                return clazz.cast(new com_evladex_driver_data_models_AgendaRealmProxy());
            } else if (clazz.equals(com.evladex.driver.data.models.ZoneDescription.class)) {
                return clazz.cast(new com_evladex_driver_data_models_ZoneDescriptionRealmProxy());
            } else if (clazz.equals(com.evladex.driver.data.models.TimeWindow.class)) {
                return clazz.cast(new com_evladex_driver_data_models_TimeWindowRealmProxy());
            } else if (clazz.equals(com.evladex.driver.data.models.SurgePriceZone.class)) {
                return clazz.cast(new com_evladex_driver_data_models_SurgePriceZoneRealmProxy());
            } else if (clazz.equals(com.evladex.driver.data.models.Break.class)) {
                return clazz.cast(new com_evladex_driver_data_models_BreakRealmProxy());
            } else if (clazz.equals(com.evladex.driver.data.models.WebLinksModel.class)) {
                return clazz.cast(new com_evladex_driver_data_models_WebLinksModelRealmProxy());
            } else if (clazz.equals(com.evladex.driver.data.models.Option.class)) {
                return clazz.cast(new com_evladex_driver_data_models_OptionRealmProxy());
            } else if (clazz.equals(com.evladex.driver.data.models.MenuWebLinkModel.class)) {
                return clazz.cast(new com_evladex_driver_data_models_MenuWebLinkModelRealmProxy());
            } else if (clazz.equals(com.evladex.driver.data.models.Contact.class)) {
                return clazz.cast(new com_evladex_driver_data_models_ContactRealmProxy());
            } else if (clazz.equals(com.evladex.driver.data.models.LegalInformation.class)) {
                return clazz.cast(new com_evladex_driver_data_models_LegalInformationRealmProxy());
            } else {
                // The exception is thrown from inside try, so the finally clear still runs before
                // it reaches the caller.
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Runs on every exit path, normal return or exception, so the next newInstance call
            // never sees a realm, row or column info left over from this one.
            objectContext.clear();
        }
    }

    /**
     * Returns the shared set built in the static block. No copy is made per call, and the
     * unmodifiable wrapper keeps callers from changing it.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    /**
     * Works out the model class from obj itself instead of taking it as a parameter. The update
     * flag and cache map are passed unchanged to the matching proxy's static copyOrUpdate, so
     * nested copies in one call share a single cache.
     */
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (obj instanceof RealmObjectProxy) ? (Class<E>) obj.getClass().getSuperclass() : (Class<E>) obj.getClass();

        // Unlike createColumnInfo, there is no checkClass step before this chain. An unlisted
        // class is caught only by the final else. Trace: a managed CarRealm proxy becomes CarRealm
        // through getSuperclass and matches at the fourth test.
        if (clazz.equals(com.evladex.chauffeur.model.realm.DeliveryCustomerRealm.class)) {
            // The explicit cast to the model type selects the proxy method's typed parameter.
            // clazz.cast then turns the returned model back into E for the caller.
            return clazz.cast(com_evladex_chauffeur_model_realm_DeliveryCustomerRealmRealmProxy.copyOrUpdate(realm, (com.evladex.chauffeur.model.realm.DeliveryCustomerRealm) obj, update, cache));
        } else if (clazz.equals(com.evladex.chauffeur.model.realm.DriverAddressRealm.class)) {
            return clazz.cast(com_evladex_chauffeur_model_realm_DriverAddressRealmRealmProxy.copyOrUpdate(realm, (com.evladex.chauffeur.model.realm.DriverAddressRealm) obj, update, cache));
        } else if (clazz.equals(com.evladex.chauffeur.model.realm.ZoneDescriptionV3Realm.class)) {
            return clazz.cast(com_evladex_chauffeur_model_realm_ZoneDescriptionV3RealmRealmProxy.copyOrUpdate(realm, (com.evladex.chauffeur.model.realm.ZoneDescriptionV3Realm) obj, update, cache));
        } else if (clazz.equals(com.evladex.chauffeur.model.realm.CarRealm.class)) {
            return clazz.cast(com_evladex_chauffeur_model_realm_CarRealmRealmProxy.copyOrUpdate(realm, (com.evladex.chauffeur.model.realm.CarRealm) obj, update, cache));
        } else if (clazz.equals(com.evladex.chauffeur.model.realm.SaasOfficeRealm.class)) {
            return clazz.cast(com_evladex_chauffeur_model_realm_SaasOfficeRealmRealmProxy.copyOrUpdate(realm, (com.evladex.chauffeur.model.realm.SaasOfficeRealm) obj, update, cache));
        } else if (clazz.equals(com.evladex.chauffeur.model.realm.PassengerRealm.class)) {
            return clazz.cast(com_evladex_chauffeur_model_realm_PassengerRealmRealmProxy.copyOrUpdate(realm, (com.evladex.chauffeur.model.realm.PassengerRealm) obj, update, cache));
        } else if (clazz.equals(com.evladex.chauffeur.model.realm.AddressPickUpRealm.class)) {
            return clazz.cast(com_evladex_chauffeur_model_realm_AddressPickUpRealmRealmProxy.copyOrUpdate(realm, (com.evladex.chauffeur.model.realm.AddressPickUpRealm) obj, update, cache));
        } else if (clazz.equals(com.evladex.chauffeur.model.realm.DriverNoteRealm.class)) {
            return clazz.cast(com_evladex_chauffeur_model_realm_DriverNoteRealmRealmProxy.copyOrUpdate(realm, (com.evladex.chauffeur.model.realm.DriverNoteRealm) obj, update, cache));
        } else if (clazz.equals(com.evladex.chauffeur.model.realm.DriverRealmV3.class)) {
            // A DriverRealmV3 object stops here at test nine. Its proxy handles copying, and the
            // DriverRealm branch further down is never consulted.
            return clazz.cast(com_evladex_chauffeur_model_realm_DriverRealmV3RealmProxy.copyOrUpdate(realm, (com.evladex.chauffeur.model.realm.DriverRealmV3) obj, update, cache));
        } else if (clazz.equals(com.evladex.chauffeur.model.realm.SaasCompanyRealm.class)) {
            return clazz.cast(com_evladex_chauffeur_model_realm_SaasCompanyRealmRealmProxy.copyOrUpdate(realm, (com.evladex.chauffeur.model.realm.SaasCompanyRealm) obj, update, cache));
        } else if (clazz.equals(com.evladex.chauffeur.model.realm.TimeWindowRuleRealm.class)) {
            return clazz.cast(com_evladex_chauffeur_model_realm_TimeWindowRuleRealmRealmProxy.copyOrUpdate(realm, (com.evladex.chauffeur.model.realm.TimeWindowRuleRealm) obj, update, cache));
        } else if (clazz.equals(com.evladex.chauffeur.model.realm.InvoiceRideInfosRealm.class)) {
            return clazz.cast(com_evladex_chauffeur_model_realm_InvoiceRideInfosRealmRealmProxy.copyOrUpdate(realm, (com.evladex.chauffeur.model.realm.InvoiceRideInfosRealm) obj, update, cache));
        } else if (clazz.equals(com.evladex.chauffeur.model.realm.SaasOfficeRealmV3.class)) {
            return clazz.cast(com_evladex_chauffeur_model_realm_SaasOfficeRealmV3RealmProxy.copyOrUpdate(realm, (com.evladex.chauffeur.model.realm.SaasOfficeRealmV3) obj, update, cache));
        } else if (clazz.equals(com.evladex.chauffeur.model.realm.CenterPointRealm.class)) {
            return clazz.cast(com_evladex_chauffeur_model_realm_CenterPointRealmRealmProxy.copyOrUpdate(realm, (com.evladex.chauffeur.model.realm.CenterPointRealm) obj, update, cache));
        } else if (clazz.equals(com.evladex.chauffeur.model.realm.RideRealm.class)) {
            return clazz.cast(com_evladex_chauffeur_model_realm_RideRealmRealmProxy.copyOrUpdate(realm, (com.evladex.chauffeur.model.realm.RideRealm) obj, update, cache));
        } else if (clazz.equals(com.evladex.chauffeur.model.realm.StringRealm.class)) {
            return clazz.cast(com_evladex_chauffeur_model_realm_StringRealmRealmProxy.copyOrUpdate(realm, (com.evladex.chauffeur.model.realm.StringRealm) obj, update, cache));
        } else if (clazz.equals(com.evladex.chauffeur.model.realm.RideOptionsRealm.class)) {
            return clazz.cast(com_evladex_chauffeur_model_realm_RideOptionsRealmRealmProxy.copyOrUpdate(realm, (com.evladex.chauffeur.model.realm.RideOptionsRealm) obj, update, cache));
        } else if (clazz.equals(com.evladex.chauffeur.model.realm.DriverRealm.class)) {
            return clazz.cast(com_evladex_chauffeur_model_realm_DriverRealmRealmProxy.copyOrUpdate(realm, (com.evladex.chauffeur.model.realm.DriverRealm) obj, update, cache));
        } else if (clazz.equals(com.evladex.chauffeur.model.realm.AvailableActionRealm.class)) {
            return clazz.cast(com_evladex_chauffeur_model_realm_AvailableActionRealmRealmProxy.copyOrUpdate(realm, (com.evladex.chauffeur.model.realm.AvailableActionRealm) obj, update, cache));
        } else if (clazz.equals(com.evladex.chauffeur.model.realm.AutocompleteRealm.class)) {
            return clazz.cast(com_evladex_chauffeur_model_realm_AutocompleteRealmRealmProxy.copyOrUpdate(realm, (com.evladex.chauffeur.model.realm.AutocompleteRealm) obj, update, cache));
        } else if (clazz.equals(com.evladex.chauffeur.model.realm.CenterRealm.class)) {
            return clazz.cast(com_evladex_chauffeur_model_realm_CenterRealmRealmProxy.copyOrUpdate(realm, (com.evladex.chauffeur.model.realm.CenterRealm) obj, update, cache));
        } else if (clazz.equals(com.evladex.chauffeur.model.realm.VehicleRealm.class)) {
            return clazz.cast(com_evladex_chauffeur_model_realm_VehicleRealmRealmProxy.copyOrUpdate(realm, (com.evladex.chauffeur.model.realm.VehicleRealm) obj, update, cache));
        } else if (clazz.equals(com.evladex.chauffeur.model.realm.ZoneV3Realm.class)) {
            return clazz.cast(com_evladex_chauffeur_model_realm_ZoneV3RealmRealmProxy.copyOrUpdate(realm, (com.evladex.chauffeur.model.realm.ZoneV3Realm) obj, update, cache));
        } else if (clazz.equals(com.evladex.chauffeur.model.realm.SignatureRealm.class)) {
            return clazz.cast(com_evladex_chauffeur_model_realm_SignatureRealmRealmProxy.copyOrUpdate(realm, (com.evladex.chauffeur.model.realm.SignatureRealm) obj, update, cache));
        } else if (clazz.equals(com.evladex.chauffeur.model.realm.PackageTypesRealm.class)) {
            return clazz.cast(com_evladex_chauffeur_model_realm_PackageTypesRealmRealmProxy.copyOrUpdate(realm, (com.evladex.chauffeur.model.realm.PackageTypesRealm) obj, update, cache));
        } else if (clazz.equals(com.evladex.chauffeur.model.realm.LegalRideInfosRealm.class)) {
            return clazz.cast(com_evladex_chauffeur_model_realm_LegalRideInfosRealmRealmProxy.copyOrUpdate(realm, (com.evladex.chauffeur.model.realm.LegalRideInfosRealm) obj, update, cache));
        } else if (clazz.equals(com.evladex.chauffeur.model.realm.OrderPackageTypeRealm.class)) {
            return clazz.cast(com_evladex_chauffeur_model_realm_OrderPackageTypeRealmRealmProxy.copyOrUpdate(realm, (com.evladex.chauffeur.model.realm.OrderPackageTypeRealm) obj, update, cache));
        } else if (clazz.equals(com.evladex.chauffeur.model.realm.BoundsRealm.class)) {
            return clazz.cast(com_evladex_chauffeur_model_realm_BoundsRealmRealmProxy.copyOrUpdate(realm, (com.evladex.chauffeur.model.realm.BoundsRealm) obj, update, cache));
        } else if (clazz.equals(com.evladex.chauffeur.model.realm.RASlotRealm.class)) {
            return clazz.cast(com_evladex_chauffeur_model_realm_RASlotRealmRealmProxy.copyOrUpdate(realm, (com.evladex.chauffeur.model.realm.RASlotRealm) obj, update, cache));
        } else if (clazz.equals(com.evladex.chauffeur.model.realm.AddressDropOffRealm.class)) {
            return clazz.cast(com_evladex_chauffeur_model_realm_AddressDropOffRealmRealmProxy.copyOrUpdate(realm, (com.evladex.chauffeur.model.realm.AddressDropOffRealm) obj, update, cache));
        } else if (clazz.equals(com.evladex.chauffeur.model.realm.CompanieRealm.class)) {
            return clazz.cast(com_evladex_chauffeur_model_realm_CompanieRealmRealmProxy.copyOrUpdate(realm, (com.evladex.chauffeur.model.realm.CompanieRealm) obj, update, cache));
        } else if (clazz.equals(com.evladex.chauffeur.model.realm.DriverBatchApiKeysRealm.class)) {
            return clazz.cast(com_evladex_chauffeur_model_realm_DriverBatchApiKeysRealmRealmProxy.copyOrUpdate(realm, (com.evladex.chauffeur.model.realm.DriverBatchApiKeysRealm) obj, update, cache));
        } else if (clazz.equals(com.evladex.chauffeur.model.realm.ArrayZonesRealm.class)) {
            return clazz.cast(com_evladex_chauffeur_model_realm_ArrayZonesRealmRealmProxy.copyOrUpdate(realm, (com.evladex.chauffeur.model.realm.ArrayZonesRealm) obj, update, cache));
        } else if (clazz.equals(com.evladex.chauffeur.model.realm.StopsRideInfosRealm.class)) {
            return clazz.cast(com_evladex_chauffeur_model_realm_StopsRideInfosRealmRealmProxy.copyOrUpdate(realm, (com.evladex.chauffeur.model.realm.StopsRideInfosRealm) obj, update, cache));
        } else if (clazz.equals(com.evladex.chauffeur.model.realm.IntegerRealm.class)) {
            return clazz.cast(com_evladex_chauffeur_model_realm_IntegerRealmRealmProxy.copyOrUpdate(realm, (com.evladex.chauffeur.model.realm.IntegerRealm) obj, update, cache));
        } else if (clazz.equals(com.evladex.chauffeur.model.realm.VehicleTypeRealm.class)) {
            return clazz.cast(com_evladex_chauffeur_model_realm_VehicleTypeRealmRealmProxy.copyOrUpdate(realm, (com.evladex.chauffeur.model.realm.VehicleTypeRealm) obj, update, cache));
        } else if (clazz.equals(com.evladex.chauffeur.model.realm.CASlotRealm.class)) {
            return clazz.cast(com_evladex_chauffeur_model_realm_CASlotRealmRealmProxy.copyOrUpdate(realm, (com.evladex.chauffeur.model.realm.CASlotRealm) obj, update, cache));
        } else if (clazz.equals(com.evladex.driver.api.dto.AutocompleteLatLngDto.class)) {
            // The dto object is routed through the io.realm proxy for the api.dto class, with the
            // same update flag and cache as every other branch.
            return clazz.cast(com_evladex_driver_api_dto_AutocompleteLatLngDtoRealmProxy.copyOrUpdate(realm, (com.evladex.driver.api.dto.AutocompleteLatLngDto) obj, update, cache));
        } else if (clazz.equals(com.evladex.driver.data.models.VehicleType.class)) {
            return clazz.cast(com_evladex_driver_data_models_VehicleTypeRealmProxy.copyOrUpdate(realm, (com.evladex.driver.data.models.VehicleType) obj, update, cache));
        } else if (clazz.equals(com.evladex.driver.data.models.Report.class)) {
            return clazz.cast(com_evladex_driver_data_models_ReportRealmProxy.copyOrUpdate(realm, (com.evladex.driver.data.models.Report) obj, update, cache));
        } else if (clazz.equals(com.evladex.driver.data.models.ActionAutomation.class)) {
            return clazz.cast(com_evladex_driver_data_models_ActionAutomationRealmProxy.copyOrUpdate(realm, (com.evladex.driver.data.models.ActionAutomation) obj, update, cache));
        } else if (clazz.equals(com.evladex.driver.data.models.Currency.class)) {
            return clazz.cast(com_evladex_driver_data_models_CurrencyRealmProxy.copyOrUpdate(realm, (com.evladex.driver.data.models.Currency) obj, update, cache));
        } else if (clazz.equals(com.evladex.driver.data.models.StatisticsResponse.class)) {
            return clazz.cast(com_evladex_driver_data_models_StatisticsResponseRealmProxy.copyOrUpdate(realm, (com.evladex.driver.data.models.StatisticsResponse) obj, update, cache));
        } else if (clazz.equals(com.evladex.driver.data.models.Zone.class)) {
            return clazz.cast(com_evladex_driver_data_models_ZoneRealmProxy.copyOrUpdate(realm, (com.evladex.driver.data.models.Zone) obj, update, cache));
        } else if (clazz.equals(com.evladex.driver.data.models.Statistics.class)) {
            return clazz.cast(com_evladex_driver_data_models_StatisticsRealmProxy.copyOrUpdate(realm, (com.evladex.driver.data.models.Statistics) obj, update, cache));
        } else if (clazz.equals(com.evladex.driver.data.models.Action.class)) {
            return clazz.cast(com_evladex_driver_data_models_ActionRealmProxy.copyOrUpdate(realm, (com.evladex.driver.data.models.Action) obj, update, cache));
        } else if (clazz.equals(com.evladex.driver.data.models.PackageType.class)) {
            return clazz.cast(com_evladex_driver_data_models_PackageTypeRealmProxy.copyOrUpdate(realm, (com.evladex.driver.data.models.PackageType) obj, update, cache));
        } else if (clazz.equals(com.evladex.driver.data.models.UrlLanguageModel.class)) {
            return clazz.cast(com_evladex_driver_data_models_UrlLanguageModelRealmProxy.copyOrUpdate(realm, (com.evladex.driver.data.models.UrlLanguageModel) obj, update, cache));
        } else if (clazz.equals(com.evladex.driver.data.models.Address.class)) {
            return clazz.cast(com_evladex_driver_data_models_AddressRealmProxy.copyOrUpdate(realm, (com.evladex.driver.data.models.Address) obj, update, cache));
        } else if (clazz.equals(com.evladex.driver.data.models.PriceCorrection.class)) {
            return clazz.cast(com_evladex_driver_data_models_PriceCorrectionRealmProxy.copyOrUpdate(realm, (com.evladex.driver.data.models.PriceCorrection) obj, update, cache));
        } else if (clazz.equals(com.evladex.driver.data.models.Job.class)) {
            return clazz.cast(com_evladex_driver_data_models_JobRealmProxy.copyOrUpdate(realm, (com.evladex.driver.data.models.Job) obj, update, cache));
        } else if (clazz.equals(com.evladex.driver.data.models.SaasOfficeDetails.class)) {
            return clazz.cast(com_evladex_driver_data_models_SaasOfficeDetailsRealmProxy.copyOrUpdate(realm, (com.evladex.driver.data.models.SaasOfficeDetails) obj, update, cache));
        } else if (clazz.equals(com.evladex.driver.data.models.Shape.class)) {
            return clazz.cast(com_evladex_driver_data_models_ShapeRealmProxy.copyOrUpdate(realm, (com.evladex.driver.data.models.Shape) obj, update, cache));
        } else if (clazz.equals(com.evladex.driver.data.models.Coordinate.class)) {
            return clazz.cast(com_evladex_driver_data_models_CoordinateRealmProxy.copyOrUpdate(realm, (com.evladex.driver.data.models.Coordinate) obj, update, cache));
        } else if (clazz.equals(com.evladex.driver.data.models.Request.class)) {
            return clazz.cast(com_evladex_driver_data_models_RequestRealmProxy.copyOrUpdate(realm, (com.evladex.driver.data.models.Request) obj, update, cache));
        } else if (clazz.equals(com.evladex.driver.data.models.Customer.class)) {
            return clazz.cast(com_evladex_driver_data_models_CustomerRealmProxy.copyOrUpdate(realm, (com.evladex.driver.data.models.Customer) obj, update, cache));
        } else if (clazz.equals(com.evladex.driver.data.models.Agenda.class)) {
            return clazz.cast(com_evladex_driver_data_models_AgendaRealmProxy.copyOrUpdate(realm, (com.evladex.driver.data.models.Agenda) obj, update, cache));
        } else if (clazz.equals(com.evladex.driver.data.models.ZoneDescription.class)) {
            return clazz.cast(com_evladex_driver_data_models_ZoneDescriptionRealmProxy.copyOrUpdate(realm, (com.evladex.driver.data.models.ZoneDescription) obj, update, cache));
        } else if (clazz.equals(com.evladex.driver.data.models.TimeWindow.class)) {
            return clazz.cast(com_evladex_driver_data_models_TimeWindowRealmProxy.copyOrUpdate(realm, (com.evladex.driver.data.models.TimeWindow) obj, update, cache));
        } else if (clazz.equals(com.evladex.driver.data.models.SurgePriceZone.class)) {
            return clazz.cast(com_evladex_driver_data_models_SurgePriceZoneRealmProxy.copyOrUpdate(realm, (com.evladex.driver.data.models.SurgePriceZone) obj, update, cache));
        } else if (clazz.equals(com.evladex.driver.data.models.Break.class)) {
            return clazz.cast(com_evladex_driver_data_models_BreakRealmProxy.copyOrUpdate(realm, (com.evladex.driver.data.models.Break) obj, update, cache));
        } else if (clazz.equals(com.evladex.driver.data.models.WebLinksModel.class)) {
            return clazz.cast(com_evladex_driver_data_models_WebLinksModelRealmProxy.copyOrUpdate(realm, (com.evladex.driver.data.models.WebLinksModel) obj, update, cache));
        } else if (clazz.equals(com.evladex.driver.data.models.Option.class)) {
            return clazz.cast(com_evladex_driver_data_models_OptionRealmProxy.copyOrUpdate(realm, (com.evladex.driver.data.models.Option) obj, update, cache));
        } else if (clazz.equals(com.evladex.driver.data.models.MenuWebLinkModel.class)) {
            return clazz.cast(com_evladex_driver_data_models_MenuWebLinkModelRealmProxy.copyOrUpdate(realm, (com.evladex.driver.data.models.MenuWebLinkModel) obj, update, cache));
        } else if (clazz.equals(com.evladex.driver.data.models.Contact.class)) {
            return clazz.cast(com_evladex_driver_data_models_ContactRealmProxy.copyOrUpdate(realm, (com.evladex.driver.data.models.Contact) obj, update, cache));
        } else if (clazz.equals(com.evladex.driver.data.models.LegalInformation.class)) {
            return clazz.cast(com_evladex_driver_data_models_LegalInformationRealmProxy.copyOrUpdate(realm, (com.evladex.driver.data.models.LegalInformation) obj, update, cache));
        } else {
            // The message comes from the base class, and the exception carries the computed clazz.
            // For a proxy that is the model class, not the proxy class.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Writes one object through its proxy's static insert. The caller's cache map, keyed by model
     * object with Long values, is passed on untouched, so one batch of calls can share it.
     */
    @Override
    public void insert(Realm realm, RealmModel object, Map<RealmModel,Long> cache) {
        // Managed objects are proxies; their model class is the superclass.
        @SuppressWarnings("unchecked")
        Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy)?object.getClass().getSuperclass():object.getClass());

        // No checkClass step precedes this chain. The instanceof test above already reduced a
        // proxy to its model class, so a managed RideRealm proxy and an unmanaged RideRealm both
        // land on the same branch.
        if (clazz.equals(DeliveryCustomerRealm.class)) {
            com_evladex_chauffeur_model_realm_DeliveryCustomerRealmRealmProxy.insert(realm, (DeliveryCustomerRealm) object, cache);
        } else if (clazz.equals(DriverAddressRealm.class)) {
            com_evladex_chauffeur_model_realm_DriverAddressRealmRealmProxy.insert(realm, (DriverAddressRealm) object, cache);
        } else if (clazz.equals(ZoneDescriptionV3Realm.class)) {
            com_evladex_chauffeur_model_realm_ZoneDescriptionV3RealmRealmProxy.insert(realm, (ZoneDescriptionV3Realm) object, cache);
        } else if (clazz.equals(CarRealm.class)) {
            // For an unmanaged CarRealm, clazz is the object's own class and matches here
            // directly. For a managed one it is the proxy's superclass, which is also CarRealm.
            com_evladex_chauffeur_model_realm_CarRealmRealmProxy.insert(realm, (CarRealm) object, cache);
        } else if (clazz.equals(SaasOfficeRealm.class)) {
            com_evladex_chauffeur_model_realm_SaasOfficeRealmRealmProxy.insert(realm, (SaasOfficeRealm) object, cache);
        } else if (clazz.equals(PassengerRealm.class)) {
            com_evladex_chauffeur_model_realm_PassengerRealmRealmProxy.insert(realm, (PassengerRealm) object, cache);
        } else if (clazz.equals(AddressPickUpRealm.class)) {
            com_evladex_chauffeur_model_realm_AddressPickUpRealmRealmProxy.insert(realm, (AddressPickUpRealm) object, cache);
        } else if (clazz.equals(DriverNoteRealm.class)) {
            com_evladex_chauffeur_model_realm_DriverNoteRealmRealmProxy.insert(realm, (DriverNoteRealm) object, cache);
        } else if (clazz.equals(DriverRealmV3.class)) {
            com_evladex_chauffeur_model_realm_DriverRealmV3RealmProxy.insert(realm, (DriverRealmV3) object, cache);
        } else if (clazz.equals(SaasCompanyRealm.class)) {
            com_evladex_chauffeur_model_realm_SaasCompanyRealmRealmProxy.insert(realm, (SaasCompanyRealm) object, cache);
        } else if (clazz.equals(TimeWindowRuleRealm.class)) {
            com_evladex_chauffeur_model_realm_TimeWindowRuleRealmRealmProxy.insert(realm, (TimeWindowRuleRealm) object, cache);
        } else if (clazz.equals(InvoiceRideInfosRealm.class)) {
            com_evladex_chauffeur_model_realm_InvoiceRideInfosRealmRealmProxy.insert(realm, (InvoiceRideInfosRealm) object, cache);
        } else if (clazz.equals(SaasOfficeRealmV3.class)) {
            com_evladex_chauffeur_model_realm_SaasOfficeRealmV3RealmProxy.insert(realm, (SaasOfficeRealmV3) object, cache);
        } else if (clazz.equals(CenterPointRealm.class)) {
            com_evladex_chauffeur_model_realm_CenterPointRealmRealmProxy.insert(realm, (CenterPointRealm) object, cache);
        } else if (clazz.equals(RideRealm.class)) {
            // RideRealm is the fifteenth test, and the same position holds in the collection
            // insert and both insertOrUpdate chains.
            com_evladex_chauffeur_model_realm_RideRealmRealmProxy.insert(realm, (RideRealm) object, cache);
        } else if (clazz.equals(StringRealm.class)) {
            com_evladex_chauffeur_model_realm_StringRealmRealmProxy.insert(realm, (StringRealm) object, cache);
        } else if (clazz.equals(RideOptionsRealm.class)) {
            com_evladex_chauffeur_model_realm_RideOptionsRealmRealmProxy.insert(realm, (RideOptionsRealm) object, cache);
        } else if (clazz.equals(DriverRealm.class)) {
            com_evladex_chauffeur_model_realm_DriverRealmRealmProxy.insert(realm, (DriverRealm) object, cache);
        } else if (clazz.equals(AvailableActionRealm.class)) {
            com_evladex_chauffeur_model_realm_AvailableActionRealmRealmProxy.insert(realm, (AvailableActionRealm) object, cache);
        } else if (clazz.equals(AutocompleteRealm.class)) {
            com_evladex_chauffeur_model_realm_AutocompleteRealmRealmProxy.insert(realm, (AutocompleteRealm) object, cache);
        } else if (clazz.equals(CenterRealm.class)) {
            com_evladex_chauffeur_model_realm_CenterRealmRealmProxy.insert(realm, (CenterRealm) object, cache);
        } else if (clazz.equals(VehicleRealm.class)) {
            com_evladex_chauffeur_model_realm_VehicleRealmRealmProxy.insert(realm, (VehicleRealm) object, cache);
        } else if (clazz.equals(ZoneV3Realm.class)) {
            com_evladex_chauffeur_model_realm_ZoneV3RealmRealmProxy.insert(realm, (ZoneV3Realm) object, cache);
        } else if (clazz.equals(SignatureRealm.class)) {
            com_evladex_chauffeur_model_realm_SignatureRealmRealmProxy.insert(realm, (SignatureRealm) object, cache);
        } else if (clazz.equals(PackageTypesRealm.class)) {
            com_evladex_chauffeur_model_realm_PackageTypesRealmRealmProxy.insert(realm, (PackageTypesRealm) object, cache);
        } else if (clazz.equals(LegalRideInfosRealm.class)) {
            com_evladex_chauffeur_model_realm_LegalRideInfosRealmRealmProxy.insert(realm, (LegalRideInfosRealm) object, cache);
        } else if (clazz.equals(OrderPackageTypeRealm.class)) {
            com_evladex_chauffeur_model_realm_OrderPackageTypeRealmRealmProxy.insert(realm, (OrderPackageTypeRealm) object, cache);
        } else if (clazz.equals(BoundsRealm.class)) {
            com_evladex_chauffeur_model_realm_BoundsRealmRealmProxy.insert(realm, (BoundsRealm) object, cache);
        } else if (clazz.equals(RASlotRealm.class)) {
            com_evladex_chauffeur_model_realm_RASlotRealmRealmProxy.insert(realm, (RASlotRealm) object, cache);
        } else if (clazz.equals(AddressDropOffRealm.class)) {
            com_evladex_chauffeur_model_realm_AddressDropOffRealmRealmProxy.insert(realm, (AddressDropOffRealm) object, cache);
        } else if (clazz.equals(CompanieRealm.class)) {
            com_evladex_chauffeur_model_realm_CompanieRealmRealmProxy.insert(realm, (CompanieRealm) object, cache);
        } else if (clazz.equals(DriverBatchApiKeysRealm.class)) {
            com_evladex_chauffeur_model_realm_DriverBatchApiKeysRealmRealmProxy.insert(realm, (DriverBatchApiKeysRealm) object, cache);
        } else if (clazz.equals(ArrayZonesRealm.class)) {
            com_evladex_chauffeur_model_realm_ArrayZonesRealmRealmProxy.insert(realm, (ArrayZonesRealm) object, cache);
        } else if (clazz.equals(StopsRideInfosRealm.class)) {
            com_evladex_chauffeur_model_realm_StopsRideInfosRealmRealmProxy.insert(realm, (StopsRideInfosRealm) object, cache);
        } else if (clazz.equals(IntegerRealm.class)) {
            com_evladex_chauffeur_model_realm_IntegerRealmRealmProxy.insert(realm, (IntegerRealm) object, cache);
        } else if (clazz.equals(VehicleTypeRealm.class)) {
            com_evladex_chauffeur_model_realm_VehicleTypeRealmRealmProxy.insert(realm, (VehicleTypeRealm) object, cache);
        } else if (clazz.equals(CASlotRealm.class)) {
            com_evladex_chauffeur_model_realm_CASlotRealmRealmProxy.insert(realm, (CASlotRealm) object, cache);
        } else if (clazz.equals(AutocompleteLatLngDto.class)) {
            // The simple name AutocompleteLatLngDto resolves through the api.dto import. It is the
            // only class in this chain imported from outside the two model packages.
            com_evladex_driver_api_dto_AutocompleteLatLngDtoRealmProxy.insert(realm, (AutocompleteLatLngDto) object, cache);
        } else if (clazz.equals(VehicleType.class)) {
            com_evladex_driver_data_models_VehicleTypeRealmProxy.insert(realm, (VehicleType) object, cache);
        } else if (clazz.equals(Report.class)) {
            com_evladex_driver_data_models_ReportRealmProxy.insert(realm, (Report) object, cache);
        } else if (clazz.equals(ActionAutomation.class)) {
            com_evladex_driver_data_models_ActionAutomationRealmProxy.insert(realm, (ActionAutomation) object, cache);
        } else if (clazz.equals(Currency.class)) {
            // Currency here is the data model class. The java.util types are imported one by one
            // and Currency is not among them, so there is no clash with java.util.Currency.
            com_evladex_driver_data_models_CurrencyRealmProxy.insert(realm, (Currency) object, cache);
        } else if (clazz.equals(StatisticsResponse.class)) {
            com_evladex_driver_data_models_StatisticsResponseRealmProxy.insert(realm, (StatisticsResponse) object, cache);
        } else if (clazz.equals(Zone.class)) {
            com_evladex_driver_data_models_ZoneRealmProxy.insert(realm, (Zone) object, cache);
        } else if (clazz.equals(Statistics.class)) {
            com_evladex_driver_data_models_StatisticsRealmProxy.insert(realm, (Statistics) object, cache);
        } else if (clazz.equals(Action.class)) {
            com_evladex_driver_data_models_ActionRealmProxy.insert(realm, (Action) object, cache);
        } else if (clazz.equals(PackageType.class)) {
            com_evladex_driver_data_models_PackageTypeRealmProxy.insert(realm, (PackageType) object, cache);
        } else if (clazz.equals(UrlLanguageModel.class)) {
            com_evladex_driver_data_models_UrlLanguageModelRealmProxy.insert(realm, (UrlLanguageModel) object, cache);
        } else if (clazz.equals(Address.class)) {
            // Address resolves to the data model import. AddressPickUpRealm and
            // AddressDropOffRealm are separate chauffeur classes, tested at positions seven and
            // thirty.
            com_evladex_driver_data_models_AddressRealmProxy.insert(realm, (Address) object, cache);
        } else if (clazz.equals(PriceCorrection.class)) {
            com_evladex_driver_data_models_PriceCorrectionRealmProxy.insert(realm, (PriceCorrection) object, cache);
        } else if (clazz.equals(Job.class)) {
            com_evladex_driver_data_models_JobRealmProxy.insert(realm, (Job) object, cache);
        } else if (clazz.equals(SaasOfficeDetails.class)) {
            com_evladex_driver_data_models_SaasOfficeDetailsRealmProxy.insert(realm, (SaasOfficeDetails) object, cache);
        } else if (clazz.equals(Shape.class)) {
            com_evladex_driver_data_models_ShapeRealmProxy.insert(realm, (Shape) object, cache);
        } else if (clazz.equals(Coordinate.class)) {
            com_evladex_driver_data_models_CoordinateRealmProxy.insert(realm, (Coordinate) object, cache);
        } else if (clazz.equals(Request.class)) {
            com_evladex_driver_data_models_RequestRealmProxy.insert(realm, (Request) object, cache);
        } else if (clazz.equals(Customer.class)) {
            com_evladex_driver_data_models_CustomerRealmProxy.insert(realm, (Customer) object, cache);
        } else if (clazz.equals(Agenda.class)) {
            com_evladex_driver_data_models_AgendaRealmProxy.insert(realm, (Agenda) object, cache);
        } else if (clazz.equals(ZoneDescription.class)) {
            com_evladex_driver_data_models_ZoneDescriptionRealmProxy.insert(realm, (ZoneDescription) object, cache);
        } else if (clazz.equals(TimeWindow.class)) {
            com_evladex_driver_data_models_TimeWindowRealmProxy.insert(realm, (TimeWindow) object, cache);
        } else if (clazz.equals(SurgePriceZone.class)) {
            com_evladex_driver_data_models_SurgePriceZoneRealmProxy.insert(realm, (SurgePriceZone) object, cache);
        } else if (clazz.equals(Break.class)) {
            com_evladex_driver_data_models_BreakRealmProxy.insert(realm, (Break) object, cache);
        } else if (clazz.equals(WebLinksModel.class)) {
            com_evladex_driver_data_models_WebLinksModelRealmProxy.insert(realm, (WebLinksModel) object, cache);
        } else if (clazz.equals(Option.class)) {
            com_evladex_driver_data_models_OptionRealmProxy.insert(realm, (Option) object, cache);
        } else if (clazz.equals(MenuWebLinkModel.class)) {
            com_evladex_driver_data_models_MenuWebLinkModelRealmProxy.insert(realm, (MenuWebLinkModel) object, cache);
        } else if (clazz.equals(Contact.class)) {
            com_evladex_driver_data_models_ContactRealmProxy.insert(realm, (Contact) object, cache);
        } else if (clazz.equals(LegalInformation.class)) {
            com_evladex_driver_data_models_LegalInformationRealmProxy.insert(realm, (LegalInformation) object, cache);
        } else {
            // An object of an unlisted class, managed or not, ends here and nothing is written for
            // it.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Inserts every element of objects and picks one proxy from the class of the first element.
     * That first element goes through the single-object insert, and the rest go to the same
     * proxy's iterator-based insert in one call.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        // Both stages share this one iterator. The element taken by next() below is not handed to
        // the bulk call a second time.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        // Declared outside the if, but assigned and used only inside it. For an empty collection
        // it stays null and is never read.
        RealmModel object = null;
        // One cache serves the whole batch, sized to the element count. For an empty collection it
        // is created and then discarded unused.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // An empty collection skips everything and returns without error and without any proxy
        // call.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // The model class is the superclass when object is a generated proxy,
            // otherwise it is the object's own class
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            // Routing depends on the first element only. Its class is found the same way as in the
            // single-object insert, so a managed or unmanaged first element gives the same branch.
            if (clazz.equals(DeliveryCustomerRealm.class)) {
                // The first element uses the object-plus-cache overload. Whatever this call adds
                // to the cache is seen by the iterator call that follows for the remaining
                // elements.
                com_evladex_chauffeur_model_realm_DeliveryCustomerRealmRealmProxy.insert(realm, (DeliveryCustomerRealm) object, cache);
            } else if (clazz.equals(DriverAddressRealm.class)) {
                com_evladex_chauffeur_model_realm_DriverAddressRealmRealmProxy.insert(realm, (DriverAddressRealm) object, cache);
            } else if (clazz.equals(ZoneDescriptionV3Realm.class)) {
                com_evladex_chauffeur_model_realm_ZoneDescriptionV3RealmRealmProxy.insert(realm, (ZoneDescriptionV3Realm) object, cache);
            } else if (clazz.equals(CarRealm.class)) {
                com_evladex_chauffeur_model_realm_CarRealmRealmProxy.insert(realm, (CarRealm) object, cache);
            } else if (clazz.equals(SaasOfficeRealm.class)) {
                com_evladex_chauffeur_model_realm_SaasOfficeRealmRealmProxy.insert(realm, (SaasOfficeRealm) object, cache);
            } else if (clazz.equals(PassengerRealm.class)) {
                com_evladex_chauffeur_model_realm_PassengerRealmRealmProxy.insert(realm, (PassengerRealm) object, cache);
            } else if (clazz.equals(AddressPickUpRealm.class)) {
                com_evladex_chauffeur_model_realm_AddressPickUpRealmRealmProxy.insert(realm, (AddressPickUpRealm) object, cache);
            } else if (clazz.equals(DriverNoteRealm.class)) {
                com_evladex_chauffeur_model_realm_DriverNoteRealmRealmProxy.insert(realm, (DriverNoteRealm) object, cache);
            } else if (clazz.equals(DriverRealmV3.class)) {
                com_evladex_chauffeur_model_realm_DriverRealmV3RealmProxy.insert(realm, (DriverRealmV3) object, cache);
            } else if (clazz.equals(SaasCompanyRealm.class)) {
                com_evladex_chauffeur_model_realm_SaasCompanyRealmRealmProxy.insert(realm, (SaasCompanyRealm) object, cache);
            } else if (clazz.equals(TimeWindowRuleRealm.class)) {
                com_evladex_chauffeur_model_realm_TimeWindowRuleRealmRealmProxy.insert(realm, (TimeWindowRuleRealm) object, cache);
            } else if (clazz.equals(InvoiceRideInfosRealm.class)) {
                com_evladex_chauffeur_model_realm_InvoiceRideInfosRealmRealmProxy.insert(realm, (InvoiceRideInfosRealm) object, cache);
            } else if (clazz.equals(SaasOfficeRealmV3.class)) {
                com_evladex_chauffeur_model_realm_SaasOfficeRealmV3RealmProxy.insert(realm, (SaasOfficeRealmV3) object, cache);
            } else if (clazz.equals(CenterPointRealm.class)) {
                com_evladex_chauffeur_model_realm_CenterPointRealmRealmProxy.insert(realm, (CenterPointRealm) object, cache);
            } else if (clazz.equals(RideRealm.class)) {
                com_evladex_chauffeur_model_realm_RideRealmRealmProxy.insert(realm, (RideRealm) object, cache);
            } else if (clazz.equals(StringRealm.class)) {
                com_evladex_chauffeur_model_realm_StringRealmRealmProxy.insert(realm, (StringRealm) object, cache);
            } else if (clazz.equals(RideOptionsRealm.class)) {
                com_evladex_chauffeur_model_realm_RideOptionsRealmRealmProxy.insert(realm, (RideOptionsRealm) object, cache);
            } else if (clazz.equals(DriverRealm.class)) {
                com_evladex_chauffeur_model_realm_DriverRealmRealmProxy.insert(realm, (DriverRealm) object, cache);
            } else if (clazz.equals(AvailableActionRealm.class)) {
                com_evladex_chauffeur_model_realm_AvailableActionRealmRealmProxy.insert(realm, (AvailableActionRealm) object, cache);
            } else if (clazz.equals(AutocompleteRealm.class)) {
                com_evladex_chauffeur_model_realm_AutocompleteRealmRealmProxy.insert(realm, (AutocompleteRealm) object, cache);
            } else if (clazz.equals(CenterRealm.class)) {
                com_evladex_chauffeur_model_realm_CenterRealmRealmProxy.insert(realm, (CenterRealm) object, cache);
            } else if (clazz.equals(VehicleRealm.class)) {
                com_evladex_chauffeur_model_realm_VehicleRealmRealmProxy.insert(realm, (VehicleRealm) object, cache);
            } else if (clazz.equals(ZoneV3Realm.class)) {
                com_evladex_chauffeur_model_realm_ZoneV3RealmRealmProxy.insert(realm, (ZoneV3Realm) object, cache);
            } else if (clazz.equals(SignatureRealm.class)) {
                com_evladex_chauffeur_model_realm_SignatureRealmRealmProxy.insert(realm, (SignatureRealm) object, cache);
            } else if (clazz.equals(PackageTypesRealm.class)) {
                com_evladex_chauffeur_model_realm_PackageTypesRealmRealmProxy.insert(realm, (PackageTypesRealm) object, cache);
            } else if (clazz.equals(LegalRideInfosRealm.class)) {
                com_evladex_chauffeur_model_realm_LegalRideInfosRealmRealmProxy.insert(realm, (LegalRideInfosRealm) object, cache);
            } else if (clazz.equals(OrderPackageTypeRealm.class)) {
                com_evladex_chauffeur_model_realm_OrderPackageTypeRealmRealmProxy.insert(realm, (OrderPackageTypeRealm) object, cache);
            } else if (clazz.equals(BoundsRealm.class)) {
                com_evladex_chauffeur_model_realm_BoundsRealmRealmProxy.insert(realm, (BoundsRealm) object, cache);
            } else if (clazz.equals(RASlotRealm.class)) {
                com_evladex_chauffeur_model_realm_RASlotRealmRealmProxy.insert(realm, (RASlotRealm) object, cache);
            } else if (clazz.equals(AddressDropOffRealm.class)) {
                com_evladex_chauffeur_model_realm_AddressDropOffRealmRealmProxy.insert(realm, (AddressDropOffRealm) object, cache);
            } else if (clazz.equals(CompanieRealm.class)) {
                com_evladex_chauffeur_model_realm_CompanieRealmRealmProxy.insert(realm, (CompanieRealm) object, cache);
            } else if (clazz.equals(DriverBatchApiKeysRealm.class)) {
                com_evladex_chauffeur_model_realm_DriverBatchApiKeysRealmRealmProxy.insert(realm, (DriverBatchApiKeysRealm) object, cache);
            } else if (clazz.equals(ArrayZonesRealm.class)) {
                com_evladex_chauffeur_model_realm_ArrayZonesRealmRealmProxy.insert(realm, (ArrayZonesRealm) object, cache);
            } else if (clazz.equals(StopsRideInfosRealm.class)) {
                com_evladex_chauffeur_model_realm_StopsRideInfosRealmRealmProxy.insert(realm, (StopsRideInfosRealm) object, cache);
            } else if (clazz.equals(IntegerRealm.class)) {
                com_evladex_chauffeur_model_realm_IntegerRealmRealmProxy.insert(realm, (IntegerRealm) object, cache);
            } else if (clazz.equals(VehicleTypeRealm.class)) {
                com_evladex_chauffeur_model_realm_VehicleTypeRealmRealmProxy.insert(realm, (VehicleTypeRealm) object, cache);
            } else if (clazz.equals(CASlotRealm.class)) {
                com_evladex_chauffeur_model_realm_CASlotRealmRealmProxy.insert(realm, (CASlotRealm) object, cache);
            } else if (clazz.equals(AutocompleteLatLngDto.class)) {
                com_evladex_driver_api_dto_AutocompleteLatLngDtoRealmProxy.insert(realm, (AutocompleteLatLngDto) object, cache);
            } else if (clazz.equals(VehicleType.class)) {
                com_evladex_driver_data_models_VehicleTypeRealmProxy.insert(realm, (VehicleType) object, cache);
            } else if (clazz.equals(Report.class)) {
                com_evladex_driver_data_models_ReportRealmProxy.insert(realm, (Report) object, cache);
            } else if (clazz.equals(ActionAutomation.class)) {
                com_evladex_driver_data_models_ActionAutomationRealmProxy.insert(realm, (ActionAutomation) object, cache);
            } else if (clazz.equals(Currency.class)) {
                com_evladex_driver_data_models_CurrencyRealmProxy.insert(realm, (Currency) object, cache);
            } else if (clazz.equals(StatisticsResponse.class)) {
                com_evladex_driver_data_models_StatisticsResponseRealmProxy.insert(realm, (StatisticsResponse) object, cache);
            } else if (clazz.equals(Zone.class)) {
                com_evladex_driver_data_models_ZoneRealmProxy.insert(realm, (Zone) object, cache);
            } else if (clazz.equals(Statistics.class)) {
                com_evladex_driver_data_models_StatisticsRealmProxy.insert(realm, (Statistics) object, cache);
            } else if (clazz.equals(Action.class)) {
                com_evladex_driver_data_models_ActionRealmProxy.insert(realm, (Action) object, cache);
            } else if (clazz.equals(PackageType.class)) {
                com_evladex_driver_data_models_PackageTypeRealmProxy.insert(realm, (PackageType) object, cache);
            } else if (clazz.equals(UrlLanguageModel.class)) {
                com_evladex_driver_data_models_UrlLanguageModelRealmProxy.insert(realm, (UrlLanguageModel) object, cache);
            } else if (clazz.equals(Address.class)) {
                com_evladex_driver_data_models_AddressRealmProxy.insert(realm, (Address) object, cache);
            } else if (clazz.equals(PriceCorrection.class)) {
                com_evladex_driver_data_models_PriceCorrectionRealmProxy.insert(realm, (PriceCorrection) object, cache);
            } else if (clazz.equals(Job.class)) {
                com_evladex_driver_data_models_JobRealmProxy.insert(realm, (Job) object, cache);
            } else if (clazz.equals(SaasOfficeDetails.class)) {
                com_evladex_driver_data_models_SaasOfficeDetailsRealmProxy.insert(realm, (SaasOfficeDetails) object, cache);
            } else if (clazz.equals(Shape.class)) {
                com_evladex_driver_data_models_ShapeRealmProxy.insert(realm, (Shape) object, cache);
            } else if (clazz.equals(Coordinate.class)) {
                com_evladex_driver_data_models_CoordinateRealmProxy.insert(realm, (Coordinate) object, cache);
            } else if (clazz.equals(Request.class)) {
                com_evladex_driver_data_models_RequestRealmProxy.insert(realm, (Request) object, cache);
            } else if (clazz.equals(Customer.class)) {
                com_evladex_driver_data_models_CustomerRealmProxy.insert(realm, (Customer) object, cache);
            } else if (clazz.equals(Agenda.class)) {
                com_evladex_driver_data_models_AgendaRealmProxy.insert(realm, (Agenda) object, cache);
            } else if (clazz.equals(ZoneDescription.class)) {
                com_evladex_driver_data_models_ZoneDescriptionRealmProxy.insert(realm, (ZoneDescription) object, cache);
            } else if (clazz.equals(TimeWindow.class)) {
                com_evladex_driver_data_models_TimeWindowRealmProxy.insert(realm, (TimeWindow) object, cache);
            } else if (clazz.equals(SurgePriceZone.class)) {
                com_evladex_driver_data_models_SurgePriceZoneRealmProxy.insert(realm, (SurgePriceZone) object, cache);
            } else if (clazz.equals(Break.class)) {
                com_evladex_driver_data_models_BreakRealmProxy.insert(realm, (Break) object, cache);
            } else if (clazz.equals(WebLinksModel.class)) {
                com_evladex_driver_data_models_WebLinksModelRealmProxy.insert(realm, (WebLinksModel) object, cache);
            } else if (clazz.equals(Option.class)) {
                com_evladex_driver_data_models_OptionRealmProxy.insert(realm, (Option) object, cache);
            } else if (clazz.equals(MenuWebLinkModel.class)) {
                com_evladex_driver_data_models_MenuWebLinkModelRealmProxy.insert(realm, (MenuWebLinkModel) object, cache);
            } else if (clazz.equals(Contact.class)) {
                com_evladex_driver_data_models_ContactRealmProxy.insert(realm, (Contact) object, cache);
            } else if (clazz.equals(LegalInformation.class)) {
                com_evladex_driver_data_models_LegalInformationRealmProxy.insert(realm, (LegalInformation) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            // Trace for three CarRealm objects: the first went through the single-object insert
            // above, leaving the iterator before element two. The CarRealm proxy's iterator insert
            // then receives elements two and three with the same cache. For a one-element
            // collection hasNext is false here, and no second call is made.
            if (iterator.hasNext()) {
                // This second chain repeats the 66 tests in the same order, using the clazz of the
                // first element. Later elements are never examined here, so their classes do not
                // influence which proxy gets the iterator.
                if (clazz.equals(DeliveryCustomerRealm.class)) {
                    // This overload takes the iterator itself. The proxy pulls the remaining
                    // elements, so this mediator never counts or inspects them.
                    com_evladex_chauffeur_model_realm_DeliveryCustomerRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(DriverAddressRealm.class)) {
                    com_evladex_chauffeur_model_realm_DriverAddressRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ZoneDescriptionV3Realm.class)) {
                    com_evladex_chauffeur_model_realm_ZoneDescriptionV3RealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(CarRealm.class)) {
                    com_evladex_chauffeur_model_realm_CarRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(SaasOfficeRealm.class)) {
                    com_evladex_chauffeur_model_realm_SaasOfficeRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(PassengerRealm.class)) {
                    com_evladex_chauffeur_model_realm_PassengerRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(AddressPickUpRealm.class)) {
                    com_evladex_chauffeur_model_realm_AddressPickUpRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(DriverNoteRealm.class)) {
                    com_evladex_chauffeur_model_realm_DriverNoteRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(DriverRealmV3.class)) {
                    com_evladex_chauffeur_model_realm_DriverRealmV3RealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(SaasCompanyRealm.class)) {
                    com_evladex_chauffeur_model_realm_SaasCompanyRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(TimeWindowRuleRealm.class)) {
                    com_evladex_chauffeur_model_realm_TimeWindowRuleRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(InvoiceRideInfosRealm.class)) {
                    com_evladex_chauffeur_model_realm_InvoiceRideInfosRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(SaasOfficeRealmV3.class)) {
                    com_evladex_chauffeur_model_realm_SaasOfficeRealmV3RealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(CenterPointRealm.class)) {
                    com_evladex_chauffeur_model_realm_CenterPointRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RideRealm.class)) {
                    com_evladex_chauffeur_model_realm_RideRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(StringRealm.class)) {
                    com_evladex_chauffeur_model_realm_StringRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RideOptionsRealm.class)) {
                    com_evladex_chauffeur_model_realm_RideOptionsRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(DriverRealm.class)) {
                    com_evladex_chauffeur_model_realm_DriverRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(AvailableActionRealm.class)) {
                    com_evladex_chauffeur_model_realm_AvailableActionRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(AutocompleteRealm.class)) {
                    com_evladex_chauffeur_model_realm_AutocompleteRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(CenterRealm.class)) {
                    com_evladex_chauffeur_model_realm_CenterRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(VehicleRealm.class)) {
                    com_evladex_chauffeur_model_realm_VehicleRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ZoneV3Realm.class)) {
                    com_evladex_chauffeur_model_realm_ZoneV3RealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(SignatureRealm.class)) {
                    com_evladex_chauffeur_model_realm_SignatureRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(PackageTypesRealm.class)) {
                    com_evladex_chauffeur_model_realm_PackageTypesRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(LegalRideInfosRealm.class)) {
                    com_evladex_chauffeur_model_realm_LegalRideInfosRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(OrderPackageTypeRealm.class)) {
                    com_evladex_chauffeur_model_realm_OrderPackageTypeRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(BoundsRealm.class)) {
                    com_evladex_chauffeur_model_realm_BoundsRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RASlotRealm.class)) {
                    com_evladex_chauffeur_model_realm_RASlotRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(AddressDropOffRealm.class)) {
                    com_evladex_chauffeur_model_realm_AddressDropOffRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(CompanieRealm.class)) {
                    com_evladex_chauffeur_model_realm_CompanieRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(DriverBatchApiKeysRealm.class)) {
                    com_evladex_chauffeur_model_realm_DriverBatchApiKeysRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ArrayZonesRealm.class)) {
                    com_evladex_chauffeur_model_realm_ArrayZonesRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(StopsRideInfosRealm.class)) {
                    com_evladex_chauffeur_model_realm_StopsRideInfosRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(IntegerRealm.class)) {
                    com_evladex_chauffeur_model_realm_IntegerRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(VehicleTypeRealm.class)) {
                    com_evladex_chauffeur_model_realm_VehicleTypeRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(CASlotRealm.class)) {
                    com_evladex_chauffeur_model_realm_CASlotRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(AutocompleteLatLngDto.class)) {
                    // The dto branch of the bulk stage passes the shared iterator and cache just
                    // like the model branches.
                    com_evladex_driver_api_dto_AutocompleteLatLngDtoRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(VehicleType.class)) {
                    com_evladex_driver_data_models_VehicleTypeRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Report.class)) {
                    com_evladex_driver_data_models_ReportRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ActionAutomation.class)) {
                    com_evladex_driver_data_models_ActionAutomationRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Currency.class)) {
                    com_evladex_driver_data_models_CurrencyRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(StatisticsResponse.class)) {
                    com_evladex_driver_data_models_StatisticsResponseRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Zone.class)) {
                    com_evladex_driver_data_models_ZoneRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Statistics.class)) {
                    com_evladex_driver_data_models_StatisticsRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Action.class)) {
                    com_evladex_driver_data_models_ActionRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(PackageType.class)) {
                    com_evladex_driver_data_models_PackageTypeRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(UrlLanguageModel.class)) {
                    com_evladex_driver_data_models_UrlLanguageModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Address.class)) {
                    com_evladex_driver_data_models_AddressRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(PriceCorrection.class)) {
                    com_evladex_driver_data_models_PriceCorrectionRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Job.class)) {
                    com_evladex_driver_data_models_JobRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(SaasOfficeDetails.class)) {
                    com_evladex_driver_data_models_SaasOfficeDetailsRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Shape.class)) {
                    com_evladex_driver_data_models_ShapeRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Coordinate.class)) {
                    com_evladex_driver_data_models_CoordinateRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Request.class)) {
                    com_evladex_driver_data_models_RequestRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Customer.class)) {
                    com_evladex_driver_data_models_CustomerRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Agenda.class)) {
                    com_evladex_driver_data_models_AgendaRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ZoneDescription.class)) {
                    com_evladex_driver_data_models_ZoneDescriptionRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(TimeWindow.class)) {
                    com_evladex_driver_data_models_TimeWindowRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(SurgePriceZone.class)) {
                    com_evladex_driver_data_models_SurgePriceZoneRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Break.class)) {
                    com_evladex_driver_data_models_BreakRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(WebLinksModel.class)) {
                    com_evladex_driver_data_models_WebLinksModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Option.class)) {
                    com_evladex_driver_data_models_OptionRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(MenuWebLinkModel.class)) {
                    com_evladex_driver_data_models_MenuWebLinkModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Contact.class)) {
                    com_evladex_driver_data_models_ContactRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(LegalInformation.class)) {
                    com_evladex_driver_data_models_LegalInformationRealmProxy.insert(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Follows the same routing as the single-object insert. The only difference is that each
     * branch calls the proxy's insertOrUpdate, so how an existing row is treated is left to the
     * proxy.
     */
    @Override
    @SuppressWarnings("cast")
    public void insertOrUpdate(Realm realm, RealmModel model, Map<RealmModel,Long> cache) {
        // This cast is correct because model is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz =  (model instanceof RealmObjectProxy) ? (Class<RealmModel>) model.getClass().getSuperclass() : (Class<RealmModel>) model.getClass();
        // For a managed DeliveryCustomerRealm proxy, clazz is DeliveryCustomerRealm through
        // getSuperclass, and the first test matches with one equals check.
        if (clazz.equals(DeliveryCustomerRealm.class)) {
            com_evladex_chauffeur_model_realm_DeliveryCustomerRealmRealmProxy.insertOrUpdate(realm, (DeliveryCustomerRealm) model, cache);
        } else if (clazz.equals(DriverAddressRealm.class)) {
            com_evladex_chauffeur_model_realm_DriverAddressRealmRealmProxy.insertOrUpdate(realm, (DriverAddressRealm) model, cache);
        } else if (clazz.equals(ZoneDescriptionV3Realm.class)) {
            com_evladex_chauffeur_model_realm_ZoneDescriptionV3RealmRealmProxy.insertOrUpdate(realm, (ZoneDescriptionV3Realm) model, cache);
        } else if (clazz.equals(CarRealm.class)) {
            com_evladex_chauffeur_model_realm_CarRealmRealmProxy.insertOrUpdate(realm, (CarRealm) model, cache);
        } else if (clazz.equals(SaasOfficeRealm.class)) {
            com_evladex_chauffeur_model_realm_SaasOfficeRealmRealmProxy.insertOrUpdate(realm, (SaasOfficeRealm) model, cache);
        } else if (clazz.equals(PassengerRealm.class)) {
            com_evladex_chauffeur_model_realm_PassengerRealmRealmProxy.insertOrUpdate(realm, (PassengerRealm) model, cache);
        } else if (clazz.equals(AddressPickUpRealm.class)) {
            com_evladex_chauffeur_model_realm_AddressPickUpRealmRealmProxy.insertOrUpdate(realm, (AddressPickUpRealm) model, cache);
        } else if (clazz.equals(DriverNoteRealm.class)) {
            com_evladex_chauffeur_model_realm_DriverNoteRealmRealmProxy.insertOrUpdate(realm, (DriverNoteRealm) model, cache);
        } else if (clazz.equals(DriverRealmV3.class)) {
            // A DriverRealmV3 model matches at test nine and calls the V3 proxy. Its data never
            // goes to the DriverRealm proxy at test eighteen.
            com_evladex_chauffeur_model_realm_DriverRealmV3RealmProxy.insertOrUpdate(realm, (DriverRealmV3) model, cache);
        } else if (clazz.equals(SaasCompanyRealm.class)) {
            com_evladex_chauffeur_model_realm_SaasCompanyRealmRealmProxy.insertOrUpdate(realm, (SaasCompanyRealm) model, cache);
        } else if (clazz.equals(TimeWindowRuleRealm.class)) {
            com_evladex_chauffeur_model_realm_TimeWindowRuleRealmRealmProxy.insertOrUpdate(realm, (TimeWindowRuleRealm) model, cache);
        } else if (clazz.equals(InvoiceRideInfosRealm.class)) {
            com_evladex_chauffeur_model_realm_InvoiceRideInfosRealmRealmProxy.insertOrUpdate(realm, (InvoiceRideInfosRealm) model, cache);
        } else if (clazz.equals(SaasOfficeRealmV3.class)) {
            com_evladex_chauffeur_model_realm_SaasOfficeRealmV3RealmProxy.insertOrUpdate(realm, (SaasOfficeRealmV3) model, cache);
        } else if (clazz.equals(CenterPointRealm.class)) {
            com_evladex_chauffeur_model_realm_CenterPointRealmRealmProxy.insertOrUpdate(realm, (CenterPointRealm) model, cache);
        } else if (clazz.equals(RideRealm.class)) {
            com_evladex_chauffeur_model_realm_RideRealmRealmProxy.insertOrUpdate(realm, (RideRealm) model, cache);
        } else if (clazz.equals(StringRealm.class)) {
            com_evladex_chauffeur_model_realm_StringRealmRealmProxy.insertOrUpdate(realm, (StringRealm) model, cache);
        } else if (clazz.equals(RideOptionsRealm.class)) {
            com_evladex_chauffeur_model_realm_RideOptionsRealmRealmProxy.insertOrUpdate(realm, (RideOptionsRealm) model, cache);
        } else if (clazz.equals(DriverRealm.class)) {
            com_evladex_chauffeur_model_realm_DriverRealmRealmProxy.insertOrUpdate(realm, (DriverRealm) model, cache);
        } else if (clazz.equals(AvailableActionRealm.class)) {
            com_evladex_chauffeur_model_realm_AvailableActionRealmRealmProxy.insertOrUpdate(realm, (AvailableActionRealm) model, cache);
        } else if (clazz.equals(AutocompleteRealm.class)) {
            com_evladex_chauffeur_model_realm_AutocompleteRealmRealmProxy.insertOrUpdate(realm, (AutocompleteRealm) model, cache);
        } else if (clazz.equals(CenterRealm.class)) {
            com_evladex_chauffeur_model_realm_CenterRealmRealmProxy.insertOrUpdate(realm, (CenterRealm) model, cache);
        } else if (clazz.equals(VehicleRealm.class)) {
            com_evladex_chauffeur_model_realm_VehicleRealmRealmProxy.insertOrUpdate(realm, (VehicleRealm) model, cache);
        } else if (clazz.equals(ZoneV3Realm.class)) {
            com_evladex_chauffeur_model_realm_ZoneV3RealmRealmProxy.insertOrUpdate(realm, (ZoneV3Realm) model, cache);
        } else if (clazz.equals(SignatureRealm.class)) {
            com_evladex_chauffeur_model_realm_SignatureRealmRealmProxy.insertOrUpdate(realm, (SignatureRealm) model, cache);
        } else if (clazz.equals(PackageTypesRealm.class)) {
            com_evladex_chauffeur_model_realm_PackageTypesRealmRealmProxy.insertOrUpdate(realm, (PackageTypesRealm) model, cache);
        } else if (clazz.equals(LegalRideInfosRealm.class)) {
            com_evladex_chauffeur_model_realm_LegalRideInfosRealmRealmProxy.insertOrUpdate(realm, (LegalRideInfosRealm) model, cache);
        } else if (clazz.equals(OrderPackageTypeRealm.class)) {
            com_evladex_chauffeur_model_realm_OrderPackageTypeRealmRealmProxy.insertOrUpdate(realm, (OrderPackageTypeRealm) model, cache);
        } else if (clazz.equals(BoundsRealm.class)) {
            com_evladex_chauffeur_model_realm_BoundsRealmRealmProxy.insertOrUpdate(realm, (BoundsRealm) model, cache);
        } else if (clazz.equals(RASlotRealm.class)) {
            com_evladex_chauffeur_model_realm_RASlotRealmRealmProxy.insertOrUpdate(realm, (RASlotRealm) model, cache);
        } else if (clazz.equals(AddressDropOffRealm.class)) {
            com_evladex_chauffeur_model_realm_AddressDropOffRealmRealmProxy.insertOrUpdate(realm, (AddressDropOffRealm) model, cache);
        } else if (clazz.equals(CompanieRealm.class)) {
            com_evladex_chauffeur_model_realm_CompanieRealmRealmProxy.insertOrUpdate(realm, (CompanieRealm) model, cache);
        } else if (clazz.equals(DriverBatchApiKeysRealm.class)) {
            com_evladex_chauffeur_model_realm_DriverBatchApiKeysRealmRealmProxy.insertOrUpdate(realm, (DriverBatchApiKeysRealm) model, cache);
        } else if (clazz.equals(ArrayZonesRealm.class)) {
            com_evladex_chauffeur_model_realm_ArrayZonesRealmRealmProxy.insertOrUpdate(realm, (ArrayZonesRealm) model, cache);
        } else if (clazz.equals(StopsRideInfosRealm.class)) {
            com_evladex_chauffeur_model_realm_StopsRideInfosRealmRealmProxy.insertOrUpdate(realm, (StopsRideInfosRealm) model, cache);
        } else if (clazz.equals(IntegerRealm.class)) {
            com_evladex_chauffeur_model_realm_IntegerRealmRealmProxy.insertOrUpdate(realm, (IntegerRealm) model, cache);
        } else if (clazz.equals(VehicleTypeRealm.class)) {
            com_evladex_chauffeur_model_realm_VehicleTypeRealmRealmProxy.insertOrUpdate(realm, (VehicleTypeRealm) model, cache);
        } else if (clazz.equals(CASlotRealm.class)) {
            com_evladex_chauffeur_model_realm_CASlotRealmRealmProxy.insertOrUpdate(realm, (CASlotRealm) model, cache);
        } else if (clazz.equals(AutocompleteLatLngDto.class)) {
            com_evladex_driver_api_dto_AutocompleteLatLngDtoRealmProxy.insertOrUpdate(realm, (AutocompleteLatLngDto) model, cache);
        } else if (clazz.equals(VehicleType.class)) {
            com_evladex_driver_data_models_VehicleTypeRealmProxy.insertOrUpdate(realm, (VehicleType) model, cache);
        } else if (clazz.equals(Report.class)) {
            com_evladex_driver_data_models_ReportRealmProxy.insertOrUpdate(realm, (Report) model, cache);
        } else if (clazz.equals(ActionAutomation.class)) {
            com_evladex_driver_data_models_ActionAutomationRealmProxy.insertOrUpdate(realm, (ActionAutomation) model, cache);
        } else if (clazz.equals(Currency.class)) {
            // Currency is again the data model class, for the same import reason as in insert.
            com_evladex_driver_data_models_CurrencyRealmProxy.insertOrUpdate(realm, (Currency) model, cache);
        } else if (clazz.equals(StatisticsResponse.class)) {
            com_evladex_driver_data_models_StatisticsResponseRealmProxy.insertOrUpdate(realm, (StatisticsResponse) model, cache);
        } else if (clazz.equals(Zone.class)) {
            com_evladex_driver_data_models_ZoneRealmProxy.insertOrUpdate(realm, (Zone) model, cache);
        } else if (clazz.equals(Statistics.class)) {
            com_evladex_driver_data_models_StatisticsRealmProxy.insertOrUpdate(realm, (Statistics) model, cache);
        } else if (clazz.equals(Action.class)) {
            com_evladex_driver_data_models_ActionRealmProxy.insertOrUpdate(realm, (Action) model, cache);
        } else if (clazz.equals(PackageType.class)) {
            com_evladex_driver_data_models_PackageTypeRealmProxy.insertOrUpdate(realm, (PackageType) model, cache);
        } else if (clazz.equals(UrlLanguageModel.class)) {
            com_evladex_driver_data_models_UrlLanguageModelRealmProxy.insertOrUpdate(realm, (UrlLanguageModel) model, cache);
        } else if (clazz.equals(Address.class)) {
            com_evladex_driver_data_models_AddressRealmProxy.insertOrUpdate(realm, (Address) model, cache);
        } else if (clazz.equals(PriceCorrection.class)) {
            com_evladex_driver_data_models_PriceCorrectionRealmProxy.insertOrUpdate(realm, (PriceCorrection) model, cache);
        } else if (clazz.equals(Job.class)) {
            com_evladex_driver_data_models_JobRealmProxy.insertOrUpdate(realm, (Job) model, cache);
        } else if (clazz.equals(SaasOfficeDetails.class)) {
            com_evladex_driver_data_models_SaasOfficeDetailsRealmProxy.insertOrUpdate(realm, (SaasOfficeDetails) model, cache);
        } else if (clazz.equals(Shape.class)) {
            com_evladex_driver_data_models_ShapeRealmProxy.insertOrUpdate(realm, (Shape) model, cache);
        } else if (clazz.equals(Coordinate.class)) {
            com_evladex_driver_data_models_CoordinateRealmProxy.insertOrUpdate(realm, (Coordinate) model, cache);
        } else if (clazz.equals(Request.class)) {
            com_evladex_driver_data_models_RequestRealmProxy.insertOrUpdate(realm, (Request) model, cache);
        } else if (clazz.equals(Customer.class)) {
            com_evladex_driver_data_models_CustomerRealmProxy.insertOrUpdate(realm, (Customer) model, cache);
        } else if (clazz.equals(Agenda.class)) {
            com_evladex_driver_data_models_AgendaRealmProxy.insertOrUpdate(realm, (Agenda) model, cache);
        } else if (clazz.equals(ZoneDescription.class)) {
            com_evladex_driver_data_models_ZoneDescriptionRealmProxy.insertOrUpdate(realm, (ZoneDescription) model, cache);
        } else if (clazz.equals(TimeWindow.class)) {
            com_evladex_driver_data_models_TimeWindowRealmProxy.insertOrUpdate(realm, (TimeWindow) model, cache);
        } else if (clazz.equals(SurgePriceZone.class)) {
            com_evladex_driver_data_models_SurgePriceZoneRealmProxy.insertOrUpdate(realm, (SurgePriceZone) model, cache);
        } else if (clazz.equals(Break.class)) {
            com_evladex_driver_data_models_BreakRealmProxy.insertOrUpdate(realm, (Break) model, cache);
        } else if (clazz.equals(WebLinksModel.class)) {
            com_evladex_driver_data_models_WebLinksModelRealmProxy.insertOrUpdate(realm, (WebLinksModel) model, cache);
        } else if (clazz.equals(Option.class)) {
            com_evladex_driver_data_models_OptionRealmProxy.insertOrUpdate(realm, (Option) model, cache);
        } else if (clazz.equals(MenuWebLinkModel.class)) {
            com_evladex_driver_data_models_MenuWebLinkModelRealmProxy.insertOrUpdate(realm, (MenuWebLinkModel) model, cache);
        } else if (clazz.equals(Contact.class)) {
            com_evladex_driver_data_models_ContactRealmProxy.insertOrUpdate(realm, (Contact) model, cache);
        } else if (clazz.equals(LegalInformation.class)) {
            com_evladex_driver_data_models_LegalInformationRealmProxy.insertOrUpdate(realm, (LegalInformation) model, cache);
        } else {
            // An unlisted class throws before any row is written for it.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Mirrors the collection insert, with the insertOrUpdate methods. When only one element is
     * present it uses an early return instead of a nested if.
     */
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        // A single iterator feeds both the first-element call and the bulk call, so each element
        // is handed over exactly once.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // The cache is created even for an empty collection, and is then discarded unused when the
        // if below is skipped.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // An empty collection returns without calling any proxy and without throwing.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") final Class<RealmModel> clazz = (object instanceof RealmObjectProxy) ? (Class<RealmModel>) object.getClass().getSuperclass() : (Class<RealmModel>) object.getClass();

            // Only the first element decides the branch, both in this chain and in the bulk chain
            // that follows.
            if (clazz.equals(DeliveryCustomerRealm.class)) {
                com_evladex_chauffeur_model_realm_DeliveryCustomerRealmRealmProxy.insertOrUpdate(realm, (DeliveryCustomerRealm) object, cache);
            } else if (clazz.equals(DriverAddressRealm.class)) {
                com_evladex_chauffeur_model_realm_DriverAddressRealmRealmProxy.insertOrUpdate(realm, (DriverAddressRealm) object, cache);
            } else if (clazz.equals(ZoneDescriptionV3Realm.class)) {
                com_evladex_chauffeur_model_realm_ZoneDescriptionV3RealmRealmProxy.insertOrUpdate(realm, (ZoneDescriptionV3Realm) object, cache);
            } else if (clazz.equals(CarRealm.class)) {
                com_evladex_chauffeur_model_realm_CarRealmRealmProxy.insertOrUpdate(realm, (CarRealm) object, cache);
            } else if (clazz.equals(SaasOfficeRealm.class)) {
                com_evladex_chauffeur_model_realm_SaasOfficeRealmRealmProxy.insertOrUpdate(realm, (SaasOfficeRealm) object, cache);
            } else if (clazz.equals(PassengerRealm.class)) {
                com_evladex_chauffeur_model_realm_PassengerRealmRealmProxy.insertOrUpdate(realm, (PassengerRealm) object, cache);
            } else if (clazz.equals(AddressPickUpRealm.class)) {
                com_evladex_chauffeur_model_realm_AddressPickUpRealmRealmProxy.insertOrUpdate(realm, (AddressPickUpRealm) object, cache);
            } else if (clazz.equals(DriverNoteRealm.class)) {
                com_evladex_chauffeur_model_realm_DriverNoteRealmRealmProxy.insertOrUpdate(realm, (DriverNoteRealm) object, cache);
            } else if (clazz.equals(DriverRealmV3.class)) {
                com_evladex_chauffeur_model_realm_DriverRealmV3RealmProxy.insertOrUpdate(realm, (DriverRealmV3) object, cache);
            } else if (clazz.equals(SaasCompanyRealm.class)) {
                com_evladex_chauffeur_model_realm_SaasCompanyRealmRealmProxy.insertOrUpdate(realm, (SaasCompanyRealm) object, cache);
            } else if (clazz.equals(TimeWindowRuleRealm.class)) {
                com_evladex_chauffeur_model_realm_TimeWindowRuleRealmRealmProxy.insertOrUpdate(realm, (TimeWindowRuleRealm) object, cache);
            } else if (clazz.equals(InvoiceRideInfosRealm.class)) {
                com_evladex_chauffeur_model_realm_InvoiceRideInfosRealmRealmProxy.insertOrUpdate(realm, (InvoiceRideInfosRealm) object, cache);
            } else if (clazz.equals(SaasOfficeRealmV3.class)) {
                com_evladex_chauffeur_model_realm_SaasOfficeRealmV3RealmProxy.insertOrUpdate(realm, (SaasOfficeRealmV3) object, cache);
            } else if (clazz.equals(CenterPointRealm.class)) {
                com_evladex_chauffeur_model_realm_CenterPointRealmRealmProxy.insertOrUpdate(realm, (CenterPointRealm) object, cache);
            } else if (clazz.equals(RideRealm.class)) {
                com_evladex_chauffeur_model_realm_RideRealmRealmProxy.insertOrUpdate(realm, (RideRealm) object, cache);
            } else if (clazz.equals(StringRealm.class)) {
                com_evladex_chauffeur_model_realm_StringRealmRealmProxy.insertOrUpdate(realm, (StringRealm) object, cache);
            } else if (clazz.equals(RideOptionsRealm.class)) {
                com_evladex_chauffeur_model_realm_RideOptionsRealmRealmProxy.insertOrUpdate(realm, (RideOptionsRealm) object, cache);
            } else if (clazz.equals(DriverRealm.class)) {
                com_evladex_chauffeur_model_realm_DriverRealmRealmProxy.insertOrUpdate(realm, (DriverRealm) object, cache);
            } else if (clazz.equals(AvailableActionRealm.class)) {
                com_evladex_chauffeur_model_realm_AvailableActionRealmRealmProxy.insertOrUpdate(realm, (AvailableActionRealm) object, cache);
            } else if (clazz.equals(AutocompleteRealm.class)) {
                com_evladex_chauffeur_model_realm_AutocompleteRealmRealmProxy.insertOrUpdate(realm, (AutocompleteRealm) object, cache);
            } else if (clazz.equals(CenterRealm.class)) {
                com_evladex_chauffeur_model_realm_CenterRealmRealmProxy.insertOrUpdate(realm, (CenterRealm) object, cache);
            } else if (clazz.equals(VehicleRealm.class)) {
                com_evladex_chauffeur_model_realm_VehicleRealmRealmProxy.insertOrUpdate(realm, (VehicleRealm) object, cache);
            } else if (clazz.equals(ZoneV3Realm.class)) {
                com_evladex_chauffeur_model_realm_ZoneV3RealmRealmProxy.insertOrUpdate(realm, (ZoneV3Realm) object, cache);
            } else if (clazz.equals(SignatureRealm.class)) {
                com_evladex_chauffeur_model_realm_SignatureRealmRealmProxy.insertOrUpdate(realm, (SignatureRealm) object, cache);
            } else if (clazz.equals(PackageTypesRealm.class)) {
                com_evladex_chauffeur_model_realm_PackageTypesRealmRealmProxy.insertOrUpdate(realm, (PackageTypesRealm) object, cache);
            } else if (clazz.equals(LegalRideInfosRealm.class)) {
                com_evladex_chauffeur_model_realm_LegalRideInfosRealmRealmProxy.insertOrUpdate(realm, (LegalRideInfosRealm) object, cache);
            } else if (clazz.equals(OrderPackageTypeRealm.class)) {
                com_evladex_chauffeur_model_realm_OrderPackageTypeRealmRealmProxy.insertOrUpdate(realm, (OrderPackageTypeRealm) object, cache);
            } else if (clazz.equals(BoundsRealm.class)) {
                com_evladex_chauffeur_model_realm_BoundsRealmRealmProxy.insertOrUpdate(realm, (BoundsRealm) object, cache);
            } else if (clazz.equals(RASlotRealm.class)) {
                com_evladex_chauffeur_model_realm_RASlotRealmRealmProxy.insertOrUpdate(realm, (RASlotRealm) object, cache);
            } else if (clazz.equals(AddressDropOffRealm.class)) {
                com_evladex_chauffeur_model_realm_AddressDropOffRealmRealmProxy.insertOrUpdate(realm, (AddressDropOffRealm) object, cache);
            } else if (clazz.equals(CompanieRealm.class)) {
                com_evladex_chauffeur_model_realm_CompanieRealmRealmProxy.insertOrUpdate(realm, (CompanieRealm) object, cache);
            } else if (clazz.equals(DriverBatchApiKeysRealm.class)) {
                com_evladex_chauffeur_model_realm_DriverBatchApiKeysRealmRealmProxy.insertOrUpdate(realm, (DriverBatchApiKeysRealm) object, cache);
            } else if (clazz.equals(ArrayZonesRealm.class)) {
                com_evladex_chauffeur_model_realm_ArrayZonesRealmRealmProxy.insertOrUpdate(realm, (ArrayZonesRealm) object, cache);
            } else if (clazz.equals(StopsRideInfosRealm.class)) {
                com_evladex_chauffeur_model_realm_StopsRideInfosRealmRealmProxy.insertOrUpdate(realm, (StopsRideInfosRealm) object, cache);
            } else if (clazz.equals(IntegerRealm.class)) {
                com_evladex_chauffeur_model_realm_IntegerRealmRealmProxy.insertOrUpdate(realm, (IntegerRealm) object, cache);
            } else if (clazz.equals(VehicleTypeRealm.class)) {
                com_evladex_chauffeur_model_realm_VehicleTypeRealmRealmProxy.insertOrUpdate(realm, (VehicleTypeRealm) object, cache);
            } else if (clazz.equals(CASlotRealm.class)) {
                com_evladex_chauffeur_model_realm_CASlotRealmRealmProxy.insertOrUpdate(realm, (CASlotRealm) object, cache);
            } else if (clazz.equals(AutocompleteLatLngDto.class)) {
                com_evladex_driver_api_dto_AutocompleteLatLngDtoRealmProxy.insertOrUpdate(realm, (AutocompleteLatLngDto) object, cache);
            } else if (clazz.equals(VehicleType.class)) {
                com_evladex_driver_data_models_VehicleTypeRealmProxy.insertOrUpdate(realm, (VehicleType) object, cache);
            } else if (clazz.equals(Report.class)) {
                com_evladex_driver_data_models_ReportRealmProxy.insertOrUpdate(realm, (Report) object, cache);
            } else if (clazz.equals(ActionAutomation.class)) {
                com_evladex_driver_data_models_ActionAutomationRealmProxy.insertOrUpdate(realm, (ActionAutomation) object, cache);
            } else if (clazz.equals(Currency.class)) {
                com_evladex_driver_data_models_CurrencyRealmProxy.insertOrUpdate(realm, (Currency) object, cache);
            } else if (clazz.equals(StatisticsResponse.class)) {
                com_evladex_driver_data_models_StatisticsResponseRealmProxy.insertOrUpdate(realm, (StatisticsResponse) object, cache);
            } else if (clazz.equals(Zone.class)) {
                com_evladex_driver_data_models_ZoneRealmProxy.insertOrUpdate(realm, (Zone) object, cache);
            } else if (clazz.equals(Statistics.class)) {
                com_evladex_driver_data_models_StatisticsRealmProxy.insertOrUpdate(realm, (Statistics) object, cache);
            } else if (clazz.equals(Action.class)) {
                com_evladex_driver_data_models_ActionRealmProxy.insertOrUpdate(realm, (Action) object, cache);
            } else if (clazz.equals(PackageType.class)) {
                com_evladex_driver_data_models_PackageTypeRealmProxy.insertOrUpdate(realm, (PackageType) object, cache);
            } else if (clazz.equals(UrlLanguageModel.class)) {
                com_evladex_driver_data_models_UrlLanguageModelRealmProxy.insertOrUpdate(realm, (UrlLanguageModel) object, cache);
            } else if (clazz.equals(Address.class)) {
                com_evladex_driver_data_models_AddressRealmProxy.insertOrUpdate(realm, (Address) object, cache);
            } else if (clazz.equals(PriceCorrection.class)) {
                com_evladex_driver_data_models_PriceCorrectionRealmProxy.insertOrUpdate(realm, (PriceCorrection) object, cache);
            } else if (clazz.equals(Job.class)) {
                com_evladex_driver_data_models_JobRealmProxy.insertOrUpdate(realm, (Job) object, cache);
            } else if (clazz.equals(SaasOfficeDetails.class)) {
                com_evladex_driver_data_models_SaasOfficeDetailsRealmProxy.insertOrUpdate(realm, (SaasOfficeDetails) object, cache);
            } else if (clazz.equals(Shape.class)) {
                com_evladex_driver_data_models_ShapeRealmProxy.insertOrUpdate(realm, (Shape) object, cache);
            } else if (clazz.equals(Coordinate.class)) {
                com_evladex_driver_data_models_CoordinateRealmProxy.insertOrUpdate(realm, (Coordinate) object, cache);
            } else if (clazz.equals(Request.class)) {
                com_evladex_driver_data_models_RequestRealmProxy.insertOrUpdate(realm, (Request) object, cache);
            } else if (clazz.equals(Customer.class)) {
                com_evladex_driver_data_models_CustomerRealmProxy.insertOrUpdate(realm, (Customer) object, cache);
            } else if (clazz.equals(Agenda.class)) {
                com_evladex_driver_data_models_AgendaRealmProxy.insertOrUpdate(realm, (Agenda) object, cache);
            } else if (clazz.equals(ZoneDescription.class)) {
                com_evladex_driver_data_models_ZoneDescriptionRealmProxy.insertOrUpdate(realm, (ZoneDescription) object, cache);
            } else if (clazz.equals(TimeWindow.class)) {
                com_evladex_driver_data_models_TimeWindowRealmProxy.insertOrUpdate(realm, (TimeWindow) object, cache);
            } else if (clazz.equals(SurgePriceZone.class)) {
                com_evladex_driver_data_models_SurgePriceZoneRealmProxy.insertOrUpdate(realm, (SurgePriceZone) object, cache);
            } else if (clazz.equals(Break.class)) {
                com_evladex_driver_data_models_BreakRealmProxy.insertOrUpdate(realm, (Break) object, cache);
            } else if (clazz.equals(WebLinksModel.class)) {
                com_evladex_driver_data_models_WebLinksModelRealmProxy.insertOrUpdate(realm, (WebLinksModel) object, cache);
            } else if (clazz.equals(Option.class)) {
                com_evladex_driver_data_models_OptionRealmProxy.insertOrUpdate(realm, (Option) object, cache);
            } else if (clazz.equals(MenuWebLinkModel.class)) {
                com_evladex_driver_data_models_MenuWebLinkModelRealmProxy.insertOrUpdate(realm, (MenuWebLinkModel) object, cache);
            } else if (clazz.equals(Contact.class)) {
                com_evladex_driver_data_models_ContactRealmProxy.insertOrUpdate(realm, (Contact) object, cache);
            } else if (clazz.equals(LegalInformation.class)) {
                com_evladex_driver_data_models_LegalInformationRealmProxy.insertOrUpdate(realm, (LegalInformation) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            // A one-element collection makes exactly one proxy call and returns here.
            if (!iterator.hasNext()) {
                return;
            }

            // Trace for a list of four Job objects: the first was written above, so the Job
            // proxy's iterator-based insertOrUpdate receives the last three, with the cache
            // already holding whatever the first call put in it.
            if (clazz.equals(DeliveryCustomerRealm.class)) {
                com_evladex_chauffeur_model_realm_DeliveryCustomerRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(DriverAddressRealm.class)) {
                com_evladex_chauffeur_model_realm_DriverAddressRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(ZoneDescriptionV3Realm.class)) {
                com_evladex_chauffeur_model_realm_ZoneDescriptionV3RealmRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(CarRealm.class)) {
                com_evladex_chauffeur_model_realm_CarRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(SaasOfficeRealm.class)) {
                com_evladex_chauffeur_model_realm_SaasOfficeRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(PassengerRealm.class)) {
                com_evladex_chauffeur_model_realm_PassengerRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(AddressPickUpRealm.class)) {
                com_evladex_chauffeur_model_realm_AddressPickUpRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(DriverNoteRealm.class)) {
                com_evladex_chauffeur_model_realm_DriverNoteRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(DriverRealmV3.class)) {
                com_evladex_chauffeur_model_realm_DriverRealmV3RealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(SaasCompanyRealm.class)) {
                com_evladex_chauffeur_model_realm_SaasCompanyRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(TimeWindowRuleRealm.class)) {
                com_evladex_chauffeur_model_realm_TimeWindowRuleRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(InvoiceRideInfosRealm.class)) {
                com_evladex_chauffeur_model_realm_InvoiceRideInfosRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(SaasOfficeRealmV3.class)) {
                com_evladex_chauffeur_model_realm_SaasOfficeRealmV3RealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(CenterPointRealm.class)) {
                com_evladex_chauffeur_model_realm_CenterPointRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(RideRealm.class)) {
                com_evladex_chauffeur_model_realm_RideRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(StringRealm.class)) {
                com_evladex_chauffeur_model_realm_StringRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(RideOptionsRealm.class)) {
                com_evladex_chauffeur_model_realm_RideOptionsRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(DriverRealm.class)) {
                com_evladex_chauffeur_model_realm_DriverRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(AvailableActionRealm.class)) {
                com_evladex_chauffeur_model_realm_AvailableActionRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(AutocompleteRealm.class)) {
                com_evladex_chauffeur_model_realm_AutocompleteRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(CenterRealm.class)) {
                com_evladex_chauffeur_model_realm_CenterRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(VehicleRealm.class)) {
                com_evladex_chauffeur_model_realm_VehicleRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(ZoneV3Realm.class)) {
                com_evladex_chauffeur_model_realm_ZoneV3RealmRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(SignatureRealm.class)) {
                com_evladex_chauffeur_model_realm_SignatureRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(PackageTypesRealm.class)) {
                com_evladex_chauffeur_model_realm_PackageTypesRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(LegalRideInfosRealm.class)) {
                com_evladex_chauffeur_model_realm_LegalRideInfosRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(OrderPackageTypeRealm.class)) {
                com_evladex_chauffeur_model_realm_OrderPackageTypeRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(BoundsRealm.class)) {
                com_evladex_chauffeur_model_realm_BoundsRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(RASlotRealm.class)) {
                com_evladex_chauffeur_model_realm_RASlotRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(AddressDropOffRealm.class)) {
                com_evladex_chauffeur_model_realm_AddressDropOffRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(CompanieRealm.class)) {
                com_evladex_chauffeur_model_realm_CompanieRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(DriverBatchApiKeysRealm.class)) {
                com_evladex_chauffeur_model_realm_DriverBatchApiKeysRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(ArrayZonesRealm.class)) {
                com_evladex_chauffeur_model_realm_ArrayZonesRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(StopsRideInfosRealm.class)) {
                com_evladex_chauffeur_model_realm_StopsRideInfosRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(IntegerRealm.class)) {
                com_evladex_chauffeur_model_realm_IntegerRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(VehicleTypeRealm.class)) {
                com_evladex_chauffeur_model_realm_VehicleTypeRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(CASlotRealm.class)) {
                com_evladex_chauffeur_model_realm_CASlotRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(AutocompleteLatLngDto.class)) {
                // The proxy class name is built in the same way as in the first chain, from the
                // full package path of the model, for example com_evladex_driver_api_dto for
                // AutocompleteLatLngDto.
                com_evladex_driver_api_dto_AutocompleteLatLngDtoRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(VehicleType.class)) {
                // VehicleType at position 39 routes to the data model proxy. A VehicleTypeRealm
                // list would have matched at position 36 instead.
                com_evladex_driver_data_models_VehicleTypeRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(Report.class)) {
                com_evladex_driver_data_models_ReportRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(ActionAutomation.class)) {
                com_evladex_driver_data_models_ActionAutomationRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(Currency.class)) {
                com_evladex_driver_data_models_CurrencyRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(StatisticsResponse.class)) {
                com_evladex_driver_data_models_StatisticsResponseRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(Zone.class)) {
                com_evladex_driver_data_models_ZoneRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(Statistics.class)) {
                com_evladex_driver_data_models_StatisticsRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(Action.class)) {
                com_evladex_driver_data_models_ActionRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(PackageType.class)) {
                com_evladex_driver_data_models_PackageTypeRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(UrlLanguageModel.class)) {
                com_evladex_driver_data_models_UrlLanguageModelRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(Address.class)) {
                com_evladex_driver_data_models_AddressRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(PriceCorrection.class)) {
                com_evladex_driver_data_models_PriceCorrectionRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(Job.class)) {
                com_evladex_driver_data_models_JobRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(SaasOfficeDetails.class)) {
                com_evladex_driver_data_models_SaasOfficeDetailsRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(Shape.class)) {
                com_evladex_driver_data_models_ShapeRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(Coordinate.class)) {
                com_evladex_driver_data_models_CoordinateRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(Request.class)) {
                com_evladex_driver_data_models_RequestRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(Customer.class)) {
                com_evladex_driver_data_models_CustomerRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(Agenda.class)) {
                com_evladex_driver_data_models_AgendaRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(ZoneDescription.class)) {
                com_evladex_driver_data_models_ZoneDescriptionRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(TimeWindow.class)) {
                com_evladex_driver_data_models_TimeWindowRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(SurgePriceZone.class)) {
                com_evladex_driver_data_models_SurgePriceZoneRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(Break.class)) {
                com_evladex_driver_data_models_BreakRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(WebLinksModel.class)) {
                com_evladex_driver_data_models_WebLinksModelRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(Option.class)) {
                com_evladex_driver_data_models_OptionRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(MenuWebLinkModel.class)) {
                com_evladex_driver_data_models_MenuWebLinkModelRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(Contact.class)) {
                com_evladex_driver_data_models_ContactRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(LegalInformation.class)) {
                com_evladex_driver_data_models_LegalInformationRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else {
                // For this clazz the first chain above has already run and matched a branch.
                throw getMissingProxyClassException(clazz);
            }
        }
    }

    /**
     * Builds or updates a managed object of clazz from an org.json JSONObject. The update flag
     * goes through unchanged, and a JSONException from a proxy reaches the caller, since nothing
     * here catches it.
     */
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // The check comes first, so a rejected class fails before any field of json is read.
        checkClass(clazz);

        // The tests name classes by full package path while the proxy calls use the proxies'
        // simple names; both name the same classes as the chains using imports.
        if (clazz.equals(com.evladex.chauffeur.model.realm.DeliveryCustomerRealm.class)) {
            // clazz.cast confirms the proxy's return value is an instance of the requested class
            // before it is returned as E.
            return clazz.cast(com_evladex_chauffeur_model_realm_DeliveryCustomerRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.evladex.chauffeur.model.realm.DriverAddressRealm.class)) {
            return clazz.cast(com_evladex_chauffeur_model_realm_DriverAddressRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.evladex.chauffeur.model.realm.ZoneDescriptionV3Realm.class)) {
            return clazz.cast(com_evladex_chauffeur_model_realm_ZoneDescriptionV3RealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.evladex.chauffeur.model.realm.CarRealm.class)) {
            return clazz.cast(com_evladex_chauffeur_model_realm_CarRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.evladex.chauffeur.model.realm.SaasOfficeRealm.class)) {
            return clazz.cast(com_evladex_chauffeur_model_realm_SaasOfficeRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.evladex.chauffeur.model.realm.PassengerRealm.class)) {
            return clazz.cast(com_evladex_chauffeur_model_realm_PassengerRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.evladex.chauffeur.model.realm.AddressPickUpRealm.class)) {
            return clazz.cast(com_evladex_chauffeur_model_realm_AddressPickUpRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.evladex.chauffeur.model.realm.DriverNoteRealm.class)) {
            return clazz.cast(com_evladex_chauffeur_model_realm_DriverNoteRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.evladex.chauffeur.model.realm.DriverRealmV3.class)) {
            return clazz.cast(com_evladex_chauffeur_model_realm_DriverRealmV3RealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.evladex.chauffeur.model.realm.SaasCompanyRealm.class)) {
            return clazz.cast(com_evladex_chauffeur_model_realm_SaasCompanyRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.evladex.chauffeur.model.realm.TimeWindowRuleRealm.class)) {
            return clazz.cast(com_evladex_chauffeur_model_realm_TimeWindowRuleRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.evladex.chauffeur.model.realm.InvoiceRideInfosRealm.class)) {
            return clazz.cast(com_evladex_chauffeur_model_realm_InvoiceRideInfosRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.evladex.chauffeur.model.realm.SaasOfficeRealmV3.class)) {
            return clazz.cast(com_evladex_chauffeur_model_realm_SaasOfficeRealmV3RealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.evladex.chauffeur.model.realm.CenterPointRealm.class)) {
            return clazz.cast(com_evladex_chauffeur_model_realm_CenterPointRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.evladex.chauffeur.model.realm.RideRealm.class)) {
            return clazz.cast(com_evladex_chauffeur_model_realm_RideRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.evladex.chauffeur.model.realm.StringRealm.class)) {
            return clazz.cast(com_evladex_chauffeur_model_realm_StringRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.evladex.chauffeur.model.realm.RideOptionsRealm.class)) {
            return clazz.cast(com_evladex_chauffeur_model_realm_RideOptionsRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.evladex.chauffeur.model.realm.DriverRealm.class)) {
            return clazz.cast(com_evladex_chauffeur_model_realm_DriverRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.evladex.chauffeur.model.realm.AvailableActionRealm.class)) {
            return clazz.cast(com_evladex_chauffeur_model_realm_AvailableActionRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.evladex.chauffeur.model.realm.AutocompleteRealm.class)) {
            return clazz.cast(com_evladex_chauffeur_model_realm_AutocompleteRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.evladex.chauffeur.model.realm.CenterRealm.class)) {
            return clazz.cast(com_evladex_chauffeur_model_realm_CenterRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.evladex.chauffeur.model.realm.VehicleRealm.class)) {
            return clazz.cast(com_evladex_chauffeur_model_realm_VehicleRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.evladex.chauffeur.model.realm.ZoneV3Realm.class)) {
            return clazz.cast(com_evladex_chauffeur_model_realm_ZoneV3RealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.evladex.chauffeur.model.realm.SignatureRealm.class)) {
            return clazz.cast(com_evladex_chauffeur_model_realm_SignatureRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.evladex.chauffeur.model.realm.PackageTypesRealm.class)) {
            return clazz.cast(com_evladex_chauffeur_model_realm_PackageTypesRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.evladex.chauffeur.model.realm.LegalRideInfosRealm.class)) {
            return clazz.cast(com_evladex_chauffeur_model_realm_LegalRideInfosRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.evladex.chauffeur.model.realm.OrderPackageTypeRealm.class)) {
            return clazz.cast(com_evladex_chauffeur_model_realm_OrderPackageTypeRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.evladex.chauffeur.model.realm.BoundsRealm.class)) {
            return clazz.cast(com_evladex_chauffeur_model_realm_BoundsRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.evladex.chauffeur.model.realm.RASlotRealm.class)) {
            return clazz.cast(com_evladex_chauffeur_model_realm_RASlotRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.evladex.chauffeur.model.realm.AddressDropOffRealm.class)) {
            return clazz.cast(com_evladex_chauffeur_model_realm_AddressDropOffRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.evladex.chauffeur.model.realm.CompanieRealm.class)) {
            return clazz.cast(com_evladex_chauffeur_model_realm_CompanieRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.evladex.chauffeur.model.realm.DriverBatchApiKeysRealm.class)) {
            return clazz.cast(com_evladex_chauffeur_model_realm_DriverBatchApiKeysRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.evladex.chauffeur.model.realm.ArrayZonesRealm.class)) {
            return clazz.cast(com_evladex_chauffeur_model_realm_ArrayZonesRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.evladex.chauffeur.model.realm.StopsRideInfosRealm.class)) {
            return clazz.cast(com_evladex_chauffeur_model_realm_StopsRideInfosRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.evladex.chauffeur.model.realm.IntegerRealm.class)) {
            return clazz.cast(com_evladex_chauffeur_model_realm_IntegerRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.evladex.chauffeur.model.realm.VehicleTypeRealm.class)) {
            return clazz.cast(com_evladex_chauffeur_model_realm_VehicleTypeRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.evladex.chauffeur.model.realm.CASlotRealm.class)) {
            return clazz.cast(com_evladex_chauffeur_model_realm_CASlotRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.evladex.driver.api.dto.AutocompleteLatLngDto.class)) {
            // The dto branch parses json with the api.dto proxy, whose column set comes from its
            // own schema entry.
            return clazz.cast(com_evladex_driver_api_dto_AutocompleteLatLngDtoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.evladex.driver.data.models.VehicleType.class)) {
            return clazz.cast(com_evladex_driver_data_models_VehicleTypeRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.evladex.driver.data.models.Report.class)) {
            return clazz.cast(com_evladex_driver_data_models_ReportRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.evladex.driver.data.models.ActionAutomation.class)) {
            return clazz.cast(com_evladex_driver_data_models_ActionAutomationRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.evladex.driver.data.models.Currency.class)) {
            return clazz.cast(com_evladex_driver_data_models_CurrencyRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.evladex.driver.data.models.StatisticsResponse.class)) {
            return clazz.cast(com_evladex_driver_data_models_StatisticsResponseRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.evladex.driver.data.models.Zone.class)) {
            return clazz.cast(com_evladex_driver_data_models_ZoneRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.evladex.driver.data.models.Statistics.class)) {
            return clazz.cast(com_evladex_driver_data_models_StatisticsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.evladex.driver.data.models.Action.class)) {
            return clazz.cast(com_evladex_driver_data_models_ActionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.evladex.driver.data.models.PackageType.class)) {
            return clazz.cast(com_evladex_driver_data_models_PackageTypeRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.evladex.driver.data.models.UrlLanguageModel.class)) {
            return clazz.cast(com_evladex_driver_data_models_UrlLanguageModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.evladex.driver.data.models.Address.class)) {
            return clazz.cast(com_evladex_driver_data_models_AddressRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.evladex.driver.data.models.PriceCorrection.class)) {
            return clazz.cast(com_evladex_driver_data_models_PriceCorrectionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.evladex.driver.data.models.Job.class)) {
            return clazz.cast(com_evladex_driver_data_models_JobRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.evladex.driver.data.models.SaasOfficeDetails.class)) {
            return clazz.cast(com_evladex_driver_data_models_SaasOfficeDetailsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.evladex.driver.data.models.Shape.class)) {
            return clazz.cast(com_evladex_driver_data_models_ShapeRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.evladex.driver.data.models.Coordinate.class)) {
            return clazz.cast(com_evladex_driver_data_models_CoordinateRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.evladex.driver.data.models.Request.class)) {
            return clazz.cast(com_evladex_driver_data_models_RequestRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.evladex.driver.data.models.Customer.class)) {
            return clazz.cast(com_evladex_driver_data_models_CustomerRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.evladex.driver.data.models.Agenda.class)) {
            return clazz.cast(com_evladex_driver_data_models_AgendaRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.evladex.driver.data.models.ZoneDescription.class)) {
            return clazz.cast(com_evladex_driver_data_models_ZoneDescriptionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.evladex.driver.data.models.TimeWindow.class)) {
            return clazz.cast(com_evladex_driver_data_models_TimeWindowRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.evladex.driver.data.models.SurgePriceZone.class)) {
            return clazz.cast(com_evladex_driver_data_models_SurgePriceZoneRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.evladex.driver.data.models.Break.class)) {
            return clazz.cast(com_evladex_driver_data_models_BreakRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.evladex.driver.data.models.WebLinksModel.class)) {
            return clazz.cast(com_evladex_driver_data_models_WebLinksModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.evladex.driver.data.models.Option.class)) {
            return clazz.cast(com_evladex_driver_data_models_OptionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.evladex.driver.data.models.MenuWebLinkModel.class)) {
            return clazz.cast(com_evladex_driver_data_models_MenuWebLinkModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.evladex.driver.data.models.Contact.class)) {
            return clazz.cast(com_evladex_driver_data_models_ContactRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.evladex.driver.data.models.LegalInformation.class)) {
            return clazz.cast(com_evladex_driver_data_models_LegalInformationRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else {
            // An unlisted class throws here after checkClass has accepted it, and json is left
            // unread.
            throw getMissingProxyClassException(clazz);
        }
    }

    // Builds a model object from a JSON stream by choosing the proxy class that matches the requested model class.
    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader)
        throws IOException{
        // The class check runs before the reader is touched, so a rejected class leaves the stream
        // position unchanged.
        checkClass(clazz);

        // Reads from an android.util.JsonReader. IOException from the proxy propagates to the
        // caller, and the reader is not closed here, so it stays with the caller.
        if (clazz.equals(DeliveryCustomerRealm.class)) {
            // There is no update flag on this path, unlike createOrUpdateUsingJsonObject; the
            // proxy gets only the realm and the reader.
            return clazz.cast(com_evladex_chauffeur_model_realm_DeliveryCustomerRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(DriverAddressRealm.class)) {
            return clazz.cast(com_evladex_chauffeur_model_realm_DriverAddressRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ZoneDescriptionV3Realm.class)) {
            return clazz.cast(com_evladex_chauffeur_model_realm_ZoneDescriptionV3RealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CarRealm.class)) {
            return clazz.cast(com_evladex_chauffeur_model_realm_CarRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(SaasOfficeRealm.class)) {
            return clazz.cast(com_evladex_chauffeur_model_realm_SaasOfficeRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(PassengerRealm.class)) {
            return clazz.cast(com_evladex_chauffeur_model_realm_PassengerRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(AddressPickUpRealm.class)) {
            return clazz.cast(com_evladex_chauffeur_model_realm_AddressPickUpRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(DriverNoteRealm.class)) {
            return clazz.cast(com_evladex_chauffeur_model_realm_DriverNoteRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(DriverRealmV3.class)) {
            return clazz.cast(com_evladex_chauffeur_model_realm_DriverRealmV3RealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(SaasCompanyRealm.class)) {
            return clazz.cast(com_evladex_chauffeur_model_realm_SaasCompanyRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(TimeWindowRuleRealm.class)) {
            return clazz.cast(com_evladex_chauffeur_model_realm_TimeWindowRuleRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(InvoiceRideInfosRealm.class)) {
            return clazz.cast(com_evladex_chauffeur_model_realm_InvoiceRideInfosRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(SaasOfficeRealmV3.class)) {
            return clazz.cast(com_evladex_chauffeur_model_realm_SaasOfficeRealmV3RealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CenterPointRealm.class)) {
            return clazz.cast(com_evladex_chauffeur_model_realm_CenterPointRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RideRealm.class)) {
            return clazz.cast(com_evladex_chauffeur_model_realm_RideRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(StringRealm.class)) {
            return clazz.cast(com_evladex_chauffeur_model_realm_StringRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RideOptionsRealm.class)) {
            return clazz.cast(com_evladex_chauffeur_model_realm_RideOptionsRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(DriverRealm.class)) {
            return clazz.cast(com_evladex_chauffeur_model_realm_DriverRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(AvailableActionRealm.class)) {
            return clazz.cast(com_evladex_chauffeur_model_realm_AvailableActionRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(AutocompleteRealm.class)) {
            return clazz.cast(com_evladex_chauffeur_model_realm_AutocompleteRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CenterRealm.class)) {
            return clazz.cast(com_evladex_chauffeur_model_realm_CenterRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(VehicleRealm.class)) {
            return clazz.cast(com_evladex_chauffeur_model_realm_VehicleRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ZoneV3Realm.class)) {
            return clazz.cast(com_evladex_chauffeur_model_realm_ZoneV3RealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(SignatureRealm.class)) {
            return clazz.cast(com_evladex_chauffeur_model_realm_SignatureRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(PackageTypesRealm.class)) {
            return clazz.cast(com_evladex_chauffeur_model_realm_PackageTypesRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(LegalRideInfosRealm.class)) {
            return clazz.cast(com_evladex_chauffeur_model_realm_LegalRideInfosRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(OrderPackageTypeRealm.class)) {
            return clazz.cast(com_evladex_chauffeur_model_realm_OrderPackageTypeRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(BoundsRealm.class)) {
            return clazz.cast(com_evladex_chauffeur_model_realm_BoundsRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RASlotRealm.class)) {
            return clazz.cast(com_evladex_chauffeur_model_realm_RASlotRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(AddressDropOffRealm.class)) {
            return clazz.cast(com_evladex_chauffeur_model_realm_AddressDropOffRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CompanieRealm.class)) {
            return clazz.cast(com_evladex_chauffeur_model_realm_CompanieRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(DriverBatchApiKeysRealm.class)) {
            return clazz.cast(com_evladex_chauffeur_model_realm_DriverBatchApiKeysRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ArrayZonesRealm.class)) {
            return clazz.cast(com_evladex_chauffeur_model_realm_ArrayZonesRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(StopsRideInfosRealm.class)) {
            return clazz.cast(com_evladex_chauffeur_model_realm_StopsRideInfosRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(IntegerRealm.class)) {
            return clazz.cast(com_evladex_chauffeur_model_realm_IntegerRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(VehicleTypeRealm.class)) {
            return clazz.cast(com_evladex_chauffeur_model_realm_VehicleTypeRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CASlotRealm.class)) {
            return clazz.cast(com_evladex_chauffeur_model_realm_CASlotRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(AutocompleteLatLngDto.class)) {
            // The dto branch reads the stream with the api.dto proxy at position 38, like every
            // model branch.
            return clazz.cast(com_evladex_driver_api_dto_AutocompleteLatLngDtoRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(VehicleType.class)) {
            return clazz.cast(com_evladex_driver_data_models_VehicleTypeRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Report.class)) {
            return clazz.cast(com_evladex_driver_data_models_ReportRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ActionAutomation.class)) {
            return clazz.cast(com_evladex_driver_data_models_ActionAutomationRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Currency.class)) {
            return clazz.cast(com_evladex_driver_data_models_CurrencyRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(StatisticsResponse.class)) {
            return clazz.cast(com_evladex_driver_data_models_StatisticsResponseRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Zone.class)) {
            return clazz.cast(com_evladex_driver_data_models_ZoneRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Statistics.class)) {
            return clazz.cast(com_evladex_driver_data_models_StatisticsRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Action.class)) {
            return clazz.cast(com_evladex_driver_data_models_ActionRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(PackageType.class)) {
            return clazz.cast(com_evladex_driver_data_models_PackageTypeRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(UrlLanguageModel.class)) {
            return clazz.cast(com_evladex_driver_data_models_UrlLanguageModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Address.class)) {
            return clazz.cast(com_evladex_driver_data_models_AddressRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(PriceCorrection.class)) {
            return clazz.cast(com_evladex_driver_data_models_PriceCorrectionRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Job.class)) {
            return clazz.cast(com_evladex_driver_data_models_JobRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(SaasOfficeDetails.class)) {
            return clazz.cast(com_evladex_driver_data_models_SaasOfficeDetailsRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Shape.class)) {
            return clazz.cast(com_evladex_driver_data_models_ShapeRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Coordinate.class)) {
            return clazz.cast(com_evladex_driver_data_models_CoordinateRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Request.class)) {
            return clazz.cast(com_evladex_driver_data_models_RequestRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Customer.class)) {
            return clazz.cast(com_evladex_driver_data_models_CustomerRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Agenda.class)) {
            return clazz.cast(com_evladex_driver_data_models_AgendaRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ZoneDescription.class)) {
            return clazz.cast(com_evladex_driver_data_models_ZoneDescriptionRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(TimeWindow.class)) {
            return clazz.cast(com_evladex_driver_data_models_TimeWindowRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(SurgePriceZone.class)) {
            return clazz.cast(com_evladex_driver_data_models_SurgePriceZoneRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Break.class)) {
            return clazz.cast(com_evladex_driver_data_models_BreakRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(WebLinksModel.class)) {
            return clazz.cast(com_evladex_driver_data_models_WebLinksModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Option.class)) {
            return clazz.cast(com_evladex_driver_data_models_OptionRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(MenuWebLinkModel.class)) {
            return clazz.cast(com_evladex_driver_data_models_MenuWebLinkModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Contact.class)) {
            return clazz.cast(com_evladex_driver_data_models_ContactRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(LegalInformation.class)) {
            return clazz.cast(com_evladex_driver_data_models_LegalInformationRealmProxy.createUsingJsonStream(realm, reader));
        } else {
            // The exception leaves the reader wherever it was, since no proxy consumed it.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Expects realmObject to be a managed proxy. The model class always comes from getSuperclass
     * with no instanceof test, unlike copyOrUpdate and the insert methods.
     */
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // For a CarRealm proxy this gives CarRealm. For an unmanaged CarRealm it gives whatever
        // CarRealm extends, which matches no test and reaches the throw at the end. The raw Class
        // type is why each result below needs an unchecked cast to E.
        Class clazz = realmObject.getClass().getSuperclass();

        // Each test is a separate if that returns, so the first match ends the method just as an
        // else-if chain would. The order changes only how many tests run, from 1 for
        // DeliveryCustomerRealm to 66 for LegalInformation.
        if (clazz.equals(DeliveryCustomerRealm.class)) {
            // 0 is passed as the starting depth alongside maxDepth, and the same cache map goes to
            // every proxy call made for one detach. With a raw clazz, cast returns Object, which
            // the (E) cast turns into the caller's type.
            return (E) clazz.cast(io.realm.com_evladex_chauffeur_model_realm_DeliveryCustomerRealmRealmProxy.createDetachedCopy((DeliveryCustomerRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(DriverAddressRealm.class)) {
            return (E) clazz.cast(io.realm.com_evladex_chauffeur_model_realm_DriverAddressRealmRealmProxy.createDetachedCopy((DriverAddressRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ZoneDescriptionV3Realm.class)) {
            return (E) clazz.cast(io.realm.com_evladex_chauffeur_model_realm_ZoneDescriptionV3RealmRealmProxy.createDetachedCopy((ZoneDescriptionV3Realm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(CarRealm.class)) {
            return (E) clazz.cast(io.realm.com_evladex_chauffeur_model_realm_CarRealmRealmProxy.createDetachedCopy((CarRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(SaasOfficeRealm.class)) {
            return (E) clazz.cast(io.realm.com_evladex_chauffeur_model_realm_SaasOfficeRealmRealmProxy.createDetachedCopy((SaasOfficeRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(PassengerRealm.class)) {
            return (E) clazz.cast(io.realm.com_evladex_chauffeur_model_realm_PassengerRealmRealmProxy.createDetachedCopy((PassengerRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(AddressPickUpRealm.class)) {
            return (E) clazz.cast(io.realm.com_evladex_chauffeur_model_realm_AddressPickUpRealmRealmProxy.createDetachedCopy((AddressPickUpRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(DriverNoteRealm.class)) {
            return (E) clazz.cast(io.realm.com_evladex_chauffeur_model_realm_DriverNoteRealmRealmProxy.createDetachedCopy((DriverNoteRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(DriverRealmV3.class)) {
            // A DriverRealmV3 proxy's superclass is DriverRealmV3, so it stops at this ninth test
            // and is copied by the V3 proxy.
            return (E) clazz.cast(io.realm.com_evladex_chauffeur_model_realm_DriverRealmV3RealmProxy.createDetachedCopy((DriverRealmV3) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(SaasCompanyRealm.class)) {
            return (E) clazz.cast(io.realm.com_evladex_chauffeur_model_realm_SaasCompanyRealmRealmProxy.createDetachedCopy((SaasCompanyRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(TimeWindowRuleRealm.class)) {
            return (E) clazz.cast(io.realm.com_evladex_chauffeur_model_realm_TimeWindowRuleRealmRealmProxy.createDetachedCopy((TimeWindowRuleRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(InvoiceRideInfosRealm.class)) {
            return (E) clazz.cast(io.realm.com_evladex_chauffeur_model_realm_InvoiceRideInfosRealmRealmProxy.createDetachedCopy((InvoiceRideInfosRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(SaasOfficeRealmV3.class)) {
            return (E) clazz.cast(io.realm.com_evladex_chauffeur_model_realm_SaasOfficeRealmV3RealmProxy.createDetachedCopy((SaasOfficeRealmV3) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(CenterPointRealm.class)) {
            return (E) clazz.cast(io.realm.com_evladex_chauffeur_model_realm_CenterPointRealmRealmProxy.createDetachedCopy((CenterPointRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RideRealm.class)) {
            return (E) clazz.cast(io.realm.com_evladex_chauffeur_model_realm_RideRealmRealmProxy.createDetachedCopy((RideRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(StringRealm.class)) {
            return (E) clazz.cast(io.realm.com_evladex_chauffeur_model_realm_StringRealmRealmProxy.createDetachedCopy((StringRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RideOptionsRealm.class)) {
            return (E) clazz.cast(io.realm.com_evladex_chauffeur_model_realm_RideOptionsRealmRealmProxy.createDetachedCopy((RideOptionsRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(DriverRealm.class)) {
            return (E) clazz.cast(io.realm.com_evladex_chauffeur_model_realm_DriverRealmRealmProxy.createDetachedCopy((DriverRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(AvailableActionRealm.class)) {
            return (E) clazz.cast(io.realm.com_evladex_chauffeur_model_realm_AvailableActionRealmRealmProxy.createDetachedCopy((AvailableActionRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(AutocompleteRealm.class)) {
            return (E) clazz.cast(io.realm.com_evladex_chauffeur_model_realm_AutocompleteRealmRealmProxy.createDetachedCopy((AutocompleteRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(CenterRealm.class)) {
            return (E) clazz.cast(io.realm.com_evladex_chauffeur_model_realm_CenterRealmRealmProxy.createDetachedCopy((CenterRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(VehicleRealm.class)) {
            return (E) clazz.cast(io.realm.com_evladex_chauffeur_model_realm_VehicleRealmRealmProxy.createDetachedCopy((VehicleRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ZoneV3Realm.class)) {
            return (E) clazz.cast(io.realm.com_evladex_chauffeur_model_realm_ZoneV3RealmRealmProxy.createDetachedCopy((ZoneV3Realm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(SignatureRealm.class)) {
            return (E) clazz.cast(io.realm.com_evladex_chauffeur_model_realm_SignatureRealmRealmProxy.createDetachedCopy((SignatureRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(PackageTypesRealm.class)) {
            return (E) clazz.cast(io.realm.com_evladex_chauffeur_model_realm_PackageTypesRealmRealmProxy.createDetachedCopy((PackageTypesRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(LegalRideInfosRealm.class)) {
            return (E) clazz.cast(io.realm.com_evladex_chauffeur_model_realm_LegalRideInfosRealmRealmProxy.createDetachedCopy((LegalRideInfosRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(OrderPackageTypeRealm.class)) {
            return (E) clazz.cast(io.realm.com_evladex_chauffeur_model_realm_OrderPackageTypeRealmRealmProxy.createDetachedCopy((OrderPackageTypeRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(BoundsRealm.class)) {
            return (E) clazz.cast(io.realm.com_evladex_chauffeur_model_realm_BoundsRealmRealmProxy.createDetachedCopy((BoundsRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RASlotRealm.class)) {
            return (E) clazz.cast(io.realm.com_evladex_chauffeur_model_realm_RASlotRealmRealmProxy.createDetachedCopy((RASlotRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(AddressDropOffRealm.class)) {
            return (E) clazz.cast(io.realm.com_evladex_chauffeur_model_realm_AddressDropOffRealmRealmProxy.createDetachedCopy((AddressDropOffRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(CompanieRealm.class)) {
            return (E) clazz.cast(io.realm.com_evladex_chauffeur_model_realm_CompanieRealmRealmProxy.createDetachedCopy((CompanieRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(DriverBatchApiKeysRealm.class)) {
            return (E) clazz.cast(io.realm.com_evladex_chauffeur_model_realm_DriverBatchApiKeysRealmRealmProxy.createDetachedCopy((DriverBatchApiKeysRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ArrayZonesRealm.class)) {
            return (E) clazz.cast(io.realm.com_evladex_chauffeur_model_realm_ArrayZonesRealmRealmProxy.createDetachedCopy((ArrayZonesRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(StopsRideInfosRealm.class)) {
            return (E) clazz.cast(io.realm.com_evladex_chauffeur_model_realm_StopsRideInfosRealmRealmProxy.createDetachedCopy((StopsRideInfosRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(IntegerRealm.class)) {
            return (E) clazz.cast(io.realm.com_evladex_chauffeur_model_realm_IntegerRealmRealmProxy.createDetachedCopy((IntegerRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(VehicleTypeRealm.class)) {
            return (E) clazz.cast(io.realm.com_evladex_chauffeur_model_realm_VehicleTypeRealmRealmProxy.createDetachedCopy((VehicleTypeRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(CASlotRealm.class)) {
            return (E) clazz.cast(io.realm.com_evladex_chauffeur_model_realm_CASlotRealmRealmProxy.createDetachedCopy((CASlotRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(AutocompleteLatLngDto.class)) {
            // The dto branch detaches through its own proxy and receives the same depth pair and
            // cache as the model branches.
            return (E) clazz.cast(io.realm.com_evladex_driver_api_dto_AutocompleteLatLngDtoRealmProxy.createDetachedCopy((AutocompleteLatLngDto) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(VehicleType.class)) {
            return (E) clazz.cast(io.realm.com_evladex_driver_data_models_VehicleTypeRealmProxy.createDetachedCopy((VehicleType) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(Report.class)) {
            return (E) clazz.cast(io.realm.com_evladex_driver_data_models_ReportRealmProxy.createDetachedCopy((Report) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ActionAutomation.class)) {
            return (E) clazz.cast(io.realm.com_evladex_driver_data_models_ActionAutomationRealmProxy.createDetachedCopy((ActionAutomation) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(Currency.class)) {
            return (E) clazz.cast(io.realm.com_evladex_driver_data_models_CurrencyRealmProxy.createDetachedCopy((Currency) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(StatisticsResponse.class)) {
            return (E) clazz.cast(io.realm.com_evladex_driver_data_models_StatisticsResponseRealmProxy.createDetachedCopy((StatisticsResponse) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(Zone.class)) {
            // Zone is reached only after 43 earlier tests, including ZoneDescriptionV3Realm and
            // ZoneV3Realm, which are different classes.
            return (E) clazz.cast(io.realm.com_evladex_driver_data_models_ZoneRealmProxy.createDetachedCopy((Zone) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(Statistics.class)) {
            return (E) clazz.cast(io.realm.com_evladex_driver_data_models_StatisticsRealmProxy.createDetachedCopy((Statistics) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(Action.class)) {
            return (E) clazz.cast(io.realm.com_evladex_driver_data_models_ActionRealmProxy.createDetachedCopy((Action) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(PackageType.class)) {
            return (E) clazz.cast(io.realm.com_evladex_driver_data_models_PackageTypeRealmProxy.createDetachedCopy((PackageType) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(UrlLanguageModel.class)) {
            return (E) clazz.cast(io.realm.com_evladex_driver_data_models_UrlLanguageModelRealmProxy.createDetachedCopy((UrlLanguageModel) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(Address.class)) {
            return (E) clazz.cast(io.realm.com_evladex_driver_data_models_AddressRealmProxy.createDetachedCopy((Address) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(PriceCorrection.class)) {
            return (E) clazz.cast(io.realm.com_evladex_driver_data_models_PriceCorrectionRealmProxy.createDetachedCopy((PriceCorrection) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(Job.class)) {
            return (E) clazz.cast(io.realm.com_evladex_driver_data_models_JobRealmProxy.createDetachedCopy((Job) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(SaasOfficeDetails.class)) {
            return (E) clazz.cast(io.realm.com_evladex_driver_data_models_SaasOfficeDetailsRealmProxy.createDetachedCopy((SaasOfficeDetails) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(Shape.class)) {
            return (E) clazz.cast(io.realm.com_evladex_driver_data_models_ShapeRealmProxy.createDetachedCopy((Shape) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(Coordinate.class)) {
            return (E) clazz.cast(io.realm.com_evladex_driver_data_models_CoordinateRealmProxy.createDetachedCopy((Coordinate) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(Request.class)) {
            return (E) clazz.cast(io.realm.com_evladex_driver_data_models_RequestRealmProxy.createDetachedCopy((Request) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(Customer.class)) {
            return (E) clazz.cast(io.realm.com_evladex_driver_data_models_CustomerRealmProxy.createDetachedCopy((Customer) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(Agenda.class)) {
            return (E) clazz.cast(io.realm.com_evladex_driver_data_models_AgendaRealmProxy.createDetachedCopy((Agenda) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ZoneDescription.class)) {
            return (E) clazz.cast(io.realm.com_evladex_driver_data_models_ZoneDescriptionRealmProxy.createDetachedCopy((ZoneDescription) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(TimeWindow.class)) {
            return (E) clazz.cast(io.realm.com_evladex_driver_data_models_TimeWindowRealmProxy.createDetachedCopy((TimeWindow) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(SurgePriceZone.class)) {
            return (E) clazz.cast(io.realm.com_evladex_driver_data_models_SurgePriceZoneRealmProxy.createDetachedCopy((SurgePriceZone) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(Break.class)) {
            return (E) clazz.cast(io.realm.com_evladex_driver_data_models_BreakRealmProxy.createDetachedCopy((Break) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(WebLinksModel.class)) {
            return (E) clazz.cast(io.realm.com_evladex_driver_data_models_WebLinksModelRealmProxy.createDetachedCopy((WebLinksModel) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(Option.class)) {
            return (E) clazz.cast(io.realm.com_evladex_driver_data_models_OptionRealmProxy.createDetachedCopy((Option) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(MenuWebLinkModel.class)) {
            return (E) clazz.cast(io.realm.com_evladex_driver_data_models_MenuWebLinkModelRealmProxy.createDetachedCopy((MenuWebLinkModel) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(Contact.class)) {
            return (E) clazz.cast(io.realm.com_evladex_driver_data_models_ContactRealmProxy.createDetachedCopy((Contact) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(LegalInformation.class)) {
            return (E) clazz.cast(io.realm.com_evladex_driver_data_models_LegalInformationRealmProxy.createDetachedCopy((LegalInformation) realmObject, 0, maxDepth, cache));
        }
        // This is reached when the superclass matched none of the 66 classes, for example when an
        // unmanaged object was passed in.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Answers a fixed yes to the base class question it overrides. Nothing in this class reads the
     * value.
     */
    @Override
    public boolean transformerApplied() {
        // This is a constant; it does not depend on any model class or on the state of the realm.
        return true;
    }
}
