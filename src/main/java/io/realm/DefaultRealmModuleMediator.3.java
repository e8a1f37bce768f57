package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;
import java.util.List;
import java.util.Set;

/**
 * Marks this mediator as the module holding every model class listed in newInstance, each paired
 * with its own generated proxy.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * The set returned by getModelClasses. Every class added here also needs a branch in
     * newInstance, or creating an instance of it ends in the missing-proxy exception.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;

    // Creates the generated proxy for the given model class while the realm object context is set.
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // The context object is per thread, so concurrent calls on different threads each fill and
        // clear their own copy. The proxy constructors below run while it is filled.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // The context is filled before the proxy is built, and the proxy is built only after
            // that. Building a proxy before this call would leave it without the row, realm or
            // column info set here.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // Unknown classes are rejected here before any proxy is built, but the context is
            // already set, so a throw from this check still reaches the clear in finally.
            checkClass(clazz);

            // Matching uses equals on the exact class, so a subclass of a model class matches no
            // branch and falls through to the missing-proxy exception.
            if (clazz.equals(com.evladex.chauffeur.model.realm.DeliveryCustomerRealm.class)) {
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
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Clearing in finally runs on every exit, including the missing-proxy exception, so
            // the thread-local context never carries this row, realm or excludeFields into the
            // next proxy built on the same thread.
            objectContext.clear();
        }
    }

    /**
     * Returns the shared static set itself, so every caller sees the same instance.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

}
