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
import java.util.Map;

/**
 * Realm's annotation processor reads this annotation and generates this mediator. It maps each
 * model class in the module to its proxy class, so a model class missing here cannot be handled by
 * any of these methods.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Returns an unmanaged, standalone copy of a managed object. Its fields are read from the
     * Realm now, and later changes to the Realm do not show up in the copy. Linked objects are
     * copied down to maxDepth levels. The cache maps objects already copied to their copies, so an
     * object reached twice in one graph is copied once and cycles end.
     */
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // A managed object is an instance of its generated proxy, which extends the model class,
        // so the superclass is the model class used for the dispatch below. An object that is not
        // a proxy yields some other superclass here. It then matches no branch and reaches the
        // exception at the end.
        Class clazz = realmObject.getClass().getSuperclass();

        // Each branch compares with equals, not instanceof, so a class matches only its own
        // branch. Because of that, the order of the branches has no effect, and a subclass of a
        // model class never falls into its parent's branch. Every call passes 0 as the current
        // depth, since the object given is the root of the copied graph. Depth counts up from
        // there toward maxDepth.
        if (clazz.equals(DeliveryCustomerRealm.class)) {
            // The cast to E is unchecked, but clazz.cast checks at run time that the proxy
            // returned an instance of the model class.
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
        // DriverRealmV3 and DriverRealm are separate model classes with their own proxies. Each
        // one must keep its own branch, because the equals check will not send one to the other.
        if (clazz.equals(DriverRealmV3.class)) {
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
        // SaasOfficeRealmV3 and SaasOfficeRealm are distinct classes, and each is dispatched only
        // to its own proxy.
        if (clazz.equals(SaasOfficeRealmV3.class)) {
            return (E) clazz.cast(io.realm.com_evladex_chauffeur_model_realm_SaasOfficeRealmV3RealmProxy.createDetachedCopy((SaasOfficeRealmV3) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(CenterPointRealm.class)) {
            return (E) clazz.cast(io.realm.com_evladex_chauffeur_model_realm_CenterPointRealmRealmProxy.createDetachedCopy((CenterPointRealm) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RideRealm.class)) {
            return (E) clazz.cast(io.realm.com_evladex_chauffeur_model_realm_RideRealmRealmProxy.createDetachedCopy((RideRealm) realmObject, 0, maxDepth, cache));
        }
        // StringRealm and IntegerRealm are model classes in their own right. A list of them is
        // copied one element at a time through these branches, like any other linked object.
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
        // This class comes from the dto package, not the model packages, but it is still part of
        // this module. Its proxy name is built from its full package path like the others.
        if (clazz.equals(AutocompleteLatLngDto.class)) {
            return (E) clazz.cast(io.realm.com_evladex_driver_api_dto_AutocompleteLatLngDtoRealmProxy.createDetachedCopy((AutocompleteLatLngDto) realmObject, 0, maxDepth, cache));
        }
        // VehicleType and VehicleTypeRealm are different classes in different packages, and each
        // goes to its own proxy. The proxy names include the package, so the two do not clash.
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
        // Zone, ZoneV3Realm and ArrayZonesRealm are each matched by exact class, so none of them
        // stands in for another.
        if (clazz.equals(Zone.class)) {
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
        // This is reached only when the model class matches no branch above, either because it is
        // not part of this module or because the object given was not a proxy. In that case an
        // exception is thrown and nothing is returned.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Reports to Realm that the bytecode transformer has run on this module. Field access on model
     * objects is then routed through the proxies.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }
}
