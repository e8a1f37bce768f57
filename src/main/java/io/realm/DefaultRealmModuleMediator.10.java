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
import io.realm.internal.RealmProxyMediator;

import java.io.IOException;

/**
 * Each create call in this mediator hands the same Realm and JsonReader straight through to the
 * proxy of the matching class; the mediator reads nothing from the stream itself.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    // Builds a model object from a JSON stream by choosing the proxy class that matches the requested model class.
    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader)
        throws IOException{
        // checkClass runs before any branch, so a class rejected by the base mediator never
        // reaches a proxy and none of the reader is consumed.
        checkClass(clazz);

        // Matching uses equals on the exact Class, not isAssignableFrom, so a subclass of a listed
        // model falls through every branch to the exception at the end.
        if (clazz.equals(DeliveryCustomerRealm.class)) {
            // clazz.cast only checks the proxy's result against the requested class; if a branch
            // is paired with the wrong proxy it throws ClassCastException here instead of handing
            // back the wrong type.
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
            // StringRealm and IntegerRealm get their own proxies like any other model, so lists of
            // plain values stored through them are read through their branches too.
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
            // The exception is thrown, never returned, so callers get no null result for an
            // unknown class.
            throw getMissingProxyClassException(clazz);
        }
    }

}
