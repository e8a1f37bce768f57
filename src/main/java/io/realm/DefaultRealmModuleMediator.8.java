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
 * Classes of both model packages are handled by this one module mediator, so every class in either
 * package needs branches in both chains below.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * For example, a list of three Job objects gives one single-object call for the first Job. The
     * remaining two then go in one iterator call to the Job proxy, and both calls use the same
     * cache. A list mixing Job and Address objects is still routed entirely to the Job proxy.
     */
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        // The iterator is created once and shared by both steps, so that the first element is
        // consumed here and never handed to the iterator overload a second time.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        // This stays null when the collection is empty. It is only read inside the non-empty
        // branch.
        RealmModel object = null;
        // This single map is passed to the first-element call and to the iterator call, so both
        // see the same entries for the whole collection. It is sized from objects.size() so it
        // does not resize while filling up, assuming about one entry per element.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // The target class is decided once, from the first element only, and every later element
        // goes to the same proxy. The collection is therefore expected to hold a single model
        // class. An empty collection skips the whole block, so nothing is written and no exception
        // is thrown.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") final Class<RealmModel> clazz = (object instanceof RealmObjectProxy) ? (Class<RealmModel>) object.getClass().getSuperclass() : (Class<RealmModel>) object.getClass();

            // Each branch matches on exact class equality, not instanceof. A subclass of a listed
            // model only matches through the proxy-superclass step above. Because the classes are
            // distinct and matched exactly, the order of the branches does not change the result.
            // A new model class needs a branch here and in the chain below.
            if (clazz.equals(DeliveryCustomerRealm.class)) {
                // The cast matches the class just checked, so it cannot fail for an element of
                // exactly this class.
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
                // Classes from the api dto package are routed through this same mediator alongside
                // the realm model packages. Their proxy name follows the same pattern: the package
                // path joined by underscores, then RealmProxy.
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
                // A class with no branch throws here before any element has been written, so an
                // unknown first element leaves the realm unchanged by this call.
                throw getMissingProxyClassException(clazz);
            }
            // With a single-element collection, the first element has already been written, so the
            // method returns here without touching the second chain.
            if (!iterator.hasNext()) {
                return;
            }

            // This chain must list exactly the same classes as the chain above, since it reuses
            // the clazz found from the first element. The iterator has already moved past that
            // first element, so each proxy's iterator overload receives only the remaining
            // objects. A model added in one chain but not the other would save only the first
            // element of a collection, or fail after it.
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
                // This is reached only for a class that also has no branch above. Such a class
                // would already have thrown at the first chain, so the two chains must keep
                // identical class lists.
                throw getMissingProxyClassException(clazz);
            }
        }
    }

}
