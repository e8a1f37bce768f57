package io.realm;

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
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Realm module mediator, which routes model objects to their generated proxy classes.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        // A single iterator is used across both steps. Replacing it with a fresh one would make
        // the batch call see the first element again.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        // This stays null for an empty collection, and is then never used.
        RealmModel object = null;
        // One map is shared by the single-object call and the batch call below, so both see the
        // same object-to-row entries during this insert. It is sized to the element count because
        // each element may add one entry.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // An empty collection skips everything, so nothing is written and no exception is thrown.
        // If the first element is null, object.getClass() throws NullPointerException before any
        // routing.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // The model class is the superclass when object is a generated proxy,
            // otherwise it is the object's own class
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            // The match uses exact class equality, not instanceof. A plain subclass of a model
            // that is not its generated proxy matches no branch and falls through to the
            // exception. Each model class maps to exactly one proxy class, and the cast on each
            // line must name the same class its condition tests.
            if (clazz.equals(DeliveryCustomerRealm.class)) {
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
                // Routing is by class alone, so types from other packages are handled the same way
                // as the model-package classes as long as a generated proxy exists for them.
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
                // This runs before anything is written, so an unsupported class leaves the Realm
                // untouched by this call. The first element is the only one checked before the
                // throw.
                throw getMissingProxyClassException(clazz);
            }
            // Every element after the first goes to the proxy chosen for the first element, with
            // no per-element class check here. The collection is therefore expected to hold a
            // single model class; the type is never worked out again for later elements.
            if (iterator.hasNext()) {
                // This chain must list the same classes as the single-object chain above. If a
                // model were added only there, the first element would be written and then this
                // branch would throw for the rest, leaving a partial insert. Branch order does not
                // matter because the conditions are mutually exclusive.
                if (clazz.equals(DeliveryCustomerRealm.class)) {
                    // The iterator has already moved past the first element, so only the remaining
                    // elements are inserted here. The first element is never written twice.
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
                    // This is reached only if the two chains disagree, because the class was
                    // already accepted by the single-object chain. By this point the first element
                    // has already been inserted.
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

}
