package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.RealmProxyMediator;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The annotation makes this mediator stand for the default module, so every model class listed
 * below belongs to that module's schema. The class list here and the schema map above must name
 * exactly the same classes.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // The map is built fresh on every call, so callers may modify the returned map without
        // touching later results. The initial capacity of 66 matches the number of model classes
        // registered here; with the default load factor the table still resizes once, which only
        // costs time and never changes contents.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(66);
        // Each entry pairs a model class with the schema info from its own proxy class. The key
        // and the proxy must name the same model, or the schema checked for one class would
        // describe another.
        infoMap.put(com.evladex.chauffeur.model.realm.DeliveryCustomerRealm.class, io.realm.com_evladex_chauffeur_model_realm_DeliveryCustomerRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.evladex.chauffeur.model.realm.DriverAddressRealm.class, io.realm.com_evladex_chauffeur_model_realm_DriverAddressRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.evladex.chauffeur.model.realm.ZoneDescriptionV3Realm.class, io.realm.com_evladex_chauffeur_model_realm_ZoneDescriptionV3RealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.evladex.chauffeur.model.realm.CarRealm.class, io.realm.com_evladex_chauffeur_model_realm_CarRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.evladex.chauffeur.model.realm.SaasOfficeRealm.class, io.realm.com_evladex_chauffeur_model_realm_SaasOfficeRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.evladex.chauffeur.model.realm.PassengerRealm.class, io.realm.com_evladex_chauffeur_model_realm_PassengerRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.evladex.chauffeur.model.realm.AddressPickUpRealm.class, io.realm.com_evladex_chauffeur_model_realm_AddressPickUpRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.evladex.chauffeur.model.realm.DriverNoteRealm.class, io.realm.com_evladex_chauffeur_model_realm_DriverNoteRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.evladex.chauffeur.model.realm.DriverRealmV3.class, io.realm.com_evladex_chauffeur_model_realm_DriverRealmV3RealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.evladex.chauffeur.model.realm.SaasCompanyRealm.class, io.realm.com_evladex_chauffeur_model_realm_SaasCompanyRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.evladex.chauffeur.model.realm.TimeWindowRuleRealm.class, io.realm.com_evladex_chauffeur_model_realm_TimeWindowRuleRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.evladex.chauffeur.model.realm.InvoiceRideInfosRealm.class, io.realm.com_evladex_chauffeur_model_realm_InvoiceRideInfosRealmRealmProxy.getExpectedObjectSchemaInfo());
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
        // This class comes from an API data-transfer package rather than a model package, yet it
        // is registered and persisted like every other model. Removing it from this map without
        // also removing it from the set below would leave the two lists out of step.
        infoMap.put(com.evladex.driver.api.dto.AutocompleteLatLngDto.class, io.realm.com_evladex_driver_api_dto_AutocompleteLatLngDtoRealmProxy.getExpectedObjectSchemaInfo());
        // Some simple names, such as VehicleType and VehicleTypeRealm or Zone and ZoneV3Realm,
        // appear in both model packages. They are distinct keys because they are distinct classes,
        // so both entries stay in the map.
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
        // The map holds one entry per class in MODEL_CLASSES. Adding or removing a model means
        // editing both this method and the static block below in the same way.
        return infoMap;
    }

    /**
     * This holds the fixed set of model classes the mediator handles, and it is built once when
     * the class is loaded. It is read-only after the static block finishes, so callers can share
     * it without taking a copy.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // The capacity of 66 is only a sizing hint and has no effect on which classes the set
        // contains. A duplicate add would be ignored silently, so a class listed twice still
        // counts once.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(66);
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
        // Wrapping the set makes any add or remove through MODEL_CLASSES throw
        // UnsupportedOperationException. The local modelClasses variable is not reachable once
        // this block ends, so the contents stay fixed from here on.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }
}
