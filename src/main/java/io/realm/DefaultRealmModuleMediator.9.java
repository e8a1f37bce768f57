package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.RealmProxyMediator;

import org.json.JSONException;
import org.json.JSONObject;

@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Maps a model class to its generated proxy and lets that proxy build or update a managed
     * object from a JSON object. The update flag is handed to the proxy unchanged, so whether an
     * existing row is overwritten is up to the proxy.
     */
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Guard clause: a null class or one this mediator does not manage fails here, before any
        // of the comparisons below run.
        checkClass(clazz);

        // Matching uses equals on the exact Class object. A subclass of a listed model, or any
        // other class, matches no branch and ends in the exception at the bottom.
        if (clazz.equals(com.evladex.chauffeur.model.realm.DeliveryCustomerRealm.class)) {
            // The proxy's return value is passed through clazz.cast, so the caller gets the
            // requested type. A proxy that returned some other type would fail here with a
            // ClassCastException instead of leaking an unchecked value.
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
            // DriverNoteRealm and the two driver models further down (DriverRealmV3 and
            // DriverRealm) are separate classes with their own proxies. Each needs its own branch,
            // because the equals test never treats one as another.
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
            // SaasOfficeRealmV3 is matched on its own, apart from SaasOfficeRealm above. A class
            // added next to an existing one needs a new branch, or it falls through to the
            // exception.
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
            // The exception comes from the base mediator and is thrown, not returned. That way the
            // compiler sees every path of the method as either returning or throwing.
            throw getMissingProxyClassException(clazz);
        }
    }

}
