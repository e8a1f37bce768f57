package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmProxyMediator;

/**
 * The class is a Realm mediator that dispatches on the model class. Every model class must appear
 * in both methods below, in a branch comparing with equals(). Adding a branch to one method and
 * not the other breaks only that path, with an exception from getMissingProxyClassException at
 * runtime rather than a compile error.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // checkClass runs before any comparison, so its checks on the argument hold for every
        // branch. A class with no matching branch falls through to the final else and throws.
        checkClass(clazz);

        // Matching uses Class.equals, which is exact identity. A subclass of a listed model does
        // not match its parent's branch and reaches the final else.
        if (clazz.equals(com.evladex.chauffeur.model.realm.DeliveryCustomerRealm.class)) {
            // Each branch hands the same schemaInfo to the proxy for the matched class and returns
            // its result unchanged. The proxy class name is the model's package and simple name
            // with dots replaced by underscores, plus RealmProxy. For example,
            // com.evladex.chauffeur.model.realm.CarRealm maps to
            // com_evladex_chauffeur_model_realm_CarRealmRealmProxy.
            return io.realm.com_evladex_chauffeur_model_realm_DeliveryCustomerRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.evladex.chauffeur.model.realm.DriverAddressRealm.class)) {
            return io.realm.com_evladex_chauffeur_model_realm_DriverAddressRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.evladex.chauffeur.model.realm.ZoneDescriptionV3Realm.class)) {
            return io.realm.com_evladex_chauffeur_model_realm_ZoneDescriptionV3RealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.evladex.chauffeur.model.realm.CarRealm.class)) {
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
            return io.realm.com_evladex_chauffeur_model_realm_DriverRealmV3RealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.evladex.chauffeur.model.realm.SaasCompanyRealm.class)) {
            return io.realm.com_evladex_chauffeur_model_realm_SaasCompanyRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.evladex.chauffeur.model.realm.TimeWindowRuleRealm.class)) {
            return io.realm.com_evladex_chauffeur_model_realm_TimeWindowRuleRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.evladex.chauffeur.model.realm.InvoiceRideInfosRealm.class)) {
            return io.realm.com_evladex_chauffeur_model_realm_InvoiceRideInfosRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.evladex.chauffeur.model.realm.SaasOfficeRealmV3.class)) {
            return io.realm.com_evladex_chauffeur_model_realm_SaasOfficeRealmV3RealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.evladex.chauffeur.model.realm.CenterPointRealm.class)) {
            return io.realm.com_evladex_chauffeur_model_realm_CenterPointRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.evladex.chauffeur.model.realm.RideRealm.class)) {
            return io.realm.com_evladex_chauffeur_model_realm_RideRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.evladex.chauffeur.model.realm.StringRealm.class)) {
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
            return io.realm.com_evladex_chauffeur_model_realm_VehicleTypeRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.evladex.chauffeur.model.realm.CASlotRealm.class)) {
            return io.realm.com_evladex_chauffeur_model_realm_CASlotRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.evladex.driver.api.dto.AutocompleteLatLngDto.class)) {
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
            return io.realm.com_evladex_driver_data_models_LegalInformationRealmProxy.createColumnInfo(schemaInfo);
        } else {
            // Reached for any class without a branch. No ColumnInfo is ever returned for an
            // unknown class; the exception thrown here is the only outcome.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * The string returned for a class is its simple class name, and it must match that class's
     * branch in createColumnInfo. Branch order mirrors createColumnInfo, though the first equals()
     * match wins and order does not change results.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        // The same precondition as in createColumnInfo applies: checkClass runs first, and unknown
        // classes throw in the final else.
        checkClass(clazz);

        // The returned strings are the plain Java simple names, without the package. Two listed
        // classes that shared a simple name would get the same string here. In the current list
        // every simple name is distinct, for example Zone and ZoneV3Realm.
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
            return "DriverRealmV3";
        } else if (clazz.equals(com.evladex.chauffeur.model.realm.SaasCompanyRealm.class)) {
            return "SaasCompanyRealm";
        } else if (clazz.equals(com.evladex.chauffeur.model.realm.TimeWindowRuleRealm.class)) {
            return "TimeWindowRuleRealm";
        } else if (clazz.equals(com.evladex.chauffeur.model.realm.InvoiceRideInfosRealm.class)) {
            return "InvoiceRideInfosRealm";
        } else if (clazz.equals(com.evladex.chauffeur.model.realm.SaasOfficeRealmV3.class)) {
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
            return "AutocompleteLatLngDto";
        } else if (clazz.equals(com.evladex.driver.data.models.VehicleType.class)) {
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
            // Keeping this throw means an unlisted class never yields a name. Returning a default
            // string instead would let an unregistered class through silently.
            throw getMissingProxyClassException(clazz);
        }
    }
}
